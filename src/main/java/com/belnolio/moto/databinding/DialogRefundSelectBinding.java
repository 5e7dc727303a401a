/*
 * Holds the two TextViews of the dialog_refund_select layout, albumText and cancelText, and the
 * static inflate and bind entry points for it. Each entry point goes to ViewDataBinding with
 * R.layout.dialog_refund_select, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.belnolio.moto.R;

public abstract class DialogRefundSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView cancelText;

  /**
   * Takes tvAlbum before tvCancel. Both are TextViews, so swapping them at a call site compiles
   * but crosses the two fields.
   */
  public DialogRefundSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlbum, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumText = tvAlbum;
    this.cancelText = tvCancel;
  }

  @NonNull
  public static DialogRefundSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the deprecated overload with the default component, so the caller
    // must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means LayoutInflater applies no parent layout params to
    // the top view.
    return ViewDataBinding.<DialogRefundSelectBinding>inflateInternal(inflater, R.layout.dialog_refund_select, null, false, component);
  }

  @NonNull
  public static DialogRefundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null, because the inflated layout is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRefundSelectBinding>inflateInternal(inflater, R.layout.dialog_refund_select, root, attachToRoot, component);
  }

  public static DialogRefundSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_refund_select inflation.
    return (DialogRefundSelectBinding)bind(component, view, R.layout.dialog_refund_select);
  }
}
