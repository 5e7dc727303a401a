/*
 * Exposes the five identified views of the activity_exam_pre layout as non-null final fields and
 * builds instances from that layout. The constructor stores the views it receives after handing
 * the component, root and observed-field count to ViewDataBinding. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and call the deprecated
 * overloads. Those overloads call inflateInternal or bind with R.layout.activity_exam_pre.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityExamPreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBackIcon;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final BackgroundTextView openButton;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final View contentView;

  /**
   * Order matters: back icon, background RelativeLayout, open button, type text, then the plain
   * contentView.
   */
  public ActivityExamPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topBackIcon, RelativeLayout bgLayout, BackgroundTextView openButton,
      TextView typeText, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBackIcon = topBackIcon;
    this.bgLayout = bgLayout;
    this.openButton = openButton;
    this.typeText = typeText;
    this.contentView = contentView;
  }

  @NonNull
  public static ActivityExamPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamPreBinding>inflateInternal(inflater, R.layout.activity_exam_pre, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExamPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityExamPreBinding>inflateInternal(inflater, R.layout.activity_exam_pre, null, false, component);
  }

  public static ActivityExamPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamPreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExamPreBinding)bind(component, view, R.layout.activity_exam_pre);
  }
}
