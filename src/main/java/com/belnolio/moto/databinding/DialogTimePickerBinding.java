/*
 * Holds the views of layout R.layout.l0 as final fields: one DateWheelLayout and two TextViews.
 * Static helpers either inflate that layout or wrap a view that is already inflated. Every helper
 * ends in the ViewDataBinding base, passing R.layout.l0. Helpers without a component argument pass
 * DataBindingUtil's default component, and the deprecated ones take it explicitly.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.belnolio.moto.R;

public abstract class DialogTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final DateWheelLayout dateView;

  @NonNull
  public final TextView tevCancel;

  @NonNull
  public final TextView tevConfirm;

  /**
   * Only stores views that have already been found in the layout. DialogTimePickerBindingImpl
   * passes 0 for _localFieldCount, because no observable fields are watched.
   */
  public DialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateWheelLayout dateView, TextView tevCancel, TextView tevConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.tevCancel = tevCancel;
    this.tevConfirm = tevConfirm;
  }

  @NonNull
  public static DialogTimePickerBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTimePickerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies layout parameters. When attachToRoot is true, the inflated layout is also
    // added to root.
    return inflateViewAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflateViewComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogTimePickerBinding)ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.l0, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogTimePickerBinding inflateViewAttachComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogTimePickerBinding)ViewDataBinding.<DialogTimePickerBinding>inflateInternal(inflater, R.layout.l0, root, attachToRoot, component);
  }

  public static DialogTimePickerBinding bindView(@NonNull View view) {
    return bindViewComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimePickerBinding bindViewComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from R.layout.l0 instead of inflating a new one. The layout id
    // tells the base which binding to build.
    return (DialogTimePickerBinding)bind(component, view, R.layout.l0);
  }
}
