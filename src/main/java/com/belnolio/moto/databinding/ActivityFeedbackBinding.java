/*
 * Declares the view fields of the feedback layout and static ways to obtain a binding for it. A
 * subclass passes views it has already found to the constructor, which stores them in final
 * fields. The inflateLayout and bind helpers instead let ViewDataBinding inflate
 * R.layout.activity_feedback or attach to an existing root, then cast the result. Each
 * non-deprecated helper forwards to a deprecated one, using DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText edit;
    @NonNull
    public final TextView editLength;
    @NonNull
    public final ImageView ivTopBack;
    @NonNull
    public final BackgroundTextView tevSubmit;
    @NonNull
    public final View view;
  /**
   * _localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields it can
   * track.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, TextView editLength, ImageView ivTopBack, BackgroundTextView tevSubmit,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.editLength = editLength;
    this.ivTopBack = ivTopBack;
    this.tevSubmit = tevSubmit;
    this.view = view;
  }
  @NonNull
  public static ActivityFeedbackBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and its layout
    // attributes have no container to resolve against.
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }
  @NonNull
  public static ActivityFeedbackBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout params unless attachToRoot is true; in that case the root is
    // also added to it.
    return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_feedback layout; the result is cast to this type.
    return (ActivityFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.activity_feedback);
  }
}
