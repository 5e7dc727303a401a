/*
 * Gives typed references to the four identified views of the activity_refund layout: a
 * BackgroundTextView, an ImageView, a TextView and a plain View. The static inflate and bind
 * methods pass this layout's id and a binding component to the ViewDataBinding base, which builds
 * the subclass. The constructor stores each view once in a final field.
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

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityRefundBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundTextView applyButton;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final TextView applyRecordText;

  @NonNull
  public final View dividerView;

  /**
   * Arguments must arrive in this order, which the subclass follows.
   */
  public ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundTextView btvApply, ImageView ivTopBack, TextView tvApplyRecord, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = btvApply;
    this.topBackImage = ivTopBack;
    this.applyRecordText = tvApplyRecord;
    this.dividerView = view;
  }

  public static ActivityRefundBinding bind(@NonNull View view) {
    // Uses the default component, null unless one is registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundBinding)bind(component, view, R.layout.activity_refund);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id.
    return (ActivityRefundBinding)inflateInternal(inflater, R.layout.activity_refund, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRefundBinding)inflateInternal(inflater, R.layout.activity_refund, null, false, component);
  }
}
