/*
 * Typed holder for the views of the activity_knack_learn layout, with one final field per view
 * that carries an id. The matching Impl subclass supplies those views from the array it maps. The
 * static factories either inflate the layout, optionally under a parent, or wrap a view that is
 * already inflated. Each shorter overload fills in DataBindingUtil's default component and
 * delegates to the longer one, so all paths end in inflateInternal or bind with
 * R.layout.activity_knack_learn.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ActivityKnackLearnBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final LinearLayout llChangeCourse;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvQuestionTotal;

  @NonNull
  public final LinearLayout llSimplify;

  @NonNull
  public final TextView btnStart;

  /**
   * The view arguments arrive in the order the subclass reads them from its bindings array,
   * indices 1 through 9. _localFieldCount is the number of observable fields the superclass
   * tracks.
   */
  public ActivityKnackLearnBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBarView, LinearLayout llCity, TextView tvCityName, LinearLayout llChangeCourse, TextView tvCarType, TextView tvCourse, TextView tvQuestionTotal, LinearLayout llSimplify, TextView btnStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.llCity = llCity;
    this.tvCityName = tvCityName;
    this.llChangeCourse = llChangeCourse;
    this.tvCarType = tvCarType;
    this.tvCourse = tvCourse;
    this.tvQuestionTotal = tvQuestionTotal;
    this.llSimplify = llSimplify;
    this.btnStart = btnStart;
  }

  @NonNull
  public static ActivityKnackLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it. When root is null, the view stays detached either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnackLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKnackLearnBinding>inflateInternal(inflater, R.layout.activity_knack_learn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKnackLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnackLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<ActivityKnackLearnBinding>inflateInternal(inflater, R.layout.activity_knack_learn, null, false, component);
  }

  public static ActivityKnackLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnackLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_knack_learn layout. The cast assumes that
    // the binding found or made for that view is of this type.
    return (ActivityKnackLearnBinding)bind(component, view, R.layout.activity_knack_learn);
  }
}
