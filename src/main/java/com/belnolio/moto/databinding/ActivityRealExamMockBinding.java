/*
 * Exposes the views of the activity_real_exam_mock layout as typed fields and offers static
 * factories that inflate that layout or attach to an existing view. All inflate overloads funnel
 * into ViewDataBinding.inflateInternal with R.layout.activity_real_exam_mock, and
 * DataBindingUtil.getDefaultComponent() stands in whenever no component is given.
 * ActivityRealExamMockBindingImpl supplies the views, and the constructor stores each one in a
 * final field.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityRealExamMockBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundTextView confirmButton;

  /**
   * Not looked up by id: it is the layout's root view, slot 0 in ActivityRealExamMockBindingImpl.
   */
  @NonNull
  public final LinearLayout confirmedLayout;

  @NonNull
  public final ImageView topBack;

  /**
   * Bound from the view with id sw_bg_text, slot 3.
   */
  @NonNull
  public final SwitchCompat bgTextSwitch;

  /**
   * Bound from the view with id tev_name, slot 4.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * ActivityRealExamMockBindingImpl passes slots in this order. nameText and titleText share a
   * type, so swapping them compiles but swaps the views.
   */
  public ActivityRealExamMockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundTextView confirmButton, LinearLayout confirmedLayout, ImageView topBack,
      SwitchCompat bgTextSwitch, TextView nameText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.confirmedLayout = confirmedLayout;
    this.topBack = topBack;
    this.bgTextSwitch = bgTextSwitch;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityRealExamMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot chooses whether the inflated view joins root or only takes its layout parameters.
   */
  @NonNull
  public static ActivityRealExamMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealExamMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealExamMockBinding>inflateInternal(inflater, R.layout.activity_real_exam_mock, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityRealExamMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRealExamMockBinding>inflateInternal(inflater, R.layout.activity_real_exam_mock, null, false, component);
  }

  /**
   * Wraps an existing activity_real_exam_mock view instead of inflating one.
   */
  public static ActivityRealExamMockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealExamMockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRealExamMockBinding)bind(component, view, R.layout.activity_real_exam_mock);
  }
}
