/*
 * Typed holder for activity_refund_result. It exposes a divider view, an image and four TextViews:
 * state, review time, tip and action. The static factories inflate the layout or bind an existing
 * view of it. Shorter overloads fill in DataBindingUtil's default component and delegate to the
 * versions that take one. The Impl subclass supplies the six views from the array it maps.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ActivityRefundResultBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView reviewTimeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView actionButton;

  /**
   * The six views arrive in slot order 1 to 6 from the subclass's bindings array. For example, the
   * ImageView in slot 2 becomes stateImage.
   */
  public ActivityRefundResultBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, ImageView stateImage, TextView stateText, TextView reviewTimeText, TextView tipText, TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.stateImage = stateImage;
    this.stateText = stateText;
    this.reviewTimeText = reviewTimeText;
    this.tipText = tipText;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ActivityRefundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and attachToRoot decides whether the new view is also added to
    // it, as with LayoutInflater.
    return ViewDataBinding.<ActivityRefundResultBinding>inflateInternal(inflater, R.layout.activity_refund_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root stays unattached.
    return ViewDataBinding.<ActivityRefundResultBinding>inflateInternal(inflater, R.layout.activity_refund_result, null, false, component);
  }

  public static ActivityRefundResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_refund_result layout.
    return (ActivityRefundResultBinding)bind(component, view, R.layout.activity_refund_result);
  }
}
