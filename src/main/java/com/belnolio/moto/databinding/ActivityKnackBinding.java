/*
 * Holds the ImageView, TabLayout, ViewPager2 and plain View of the knack layout, and offers static
 * helpers that produce a binding for it. The constructor stores the views a subclass has found.
 * inflateLayout inflates R.layout.activity_knack through ViewDataBinding.inflateInternal, while
 * bind attaches to an existing root; each casts the result to this type. The non-deprecated
 * overloads forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belnolio.moto.R;

public abstract class ActivityKnackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTopBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager2 viewPager;
  /**
   * The fields are final, so they are set only here, in the order of the parameter list after the
   * three ViewDataBinding arguments.
   */
  public ActivityKnackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBack, TabLayout tabLayout, View view, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBack = ivTopBack;
    this.tabLayout = tabLayout;
    this.view = view;
    this.viewPager = viewPager;
  }
  @NonNull
  public static ActivityKnackBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityKnackBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached for the caller to place.
    return (ActivityKnackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_knack, null, false, component);
  }
  @NonNull
  public static ActivityKnackBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityKnackBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params; when attachToRoot is true, the root is also added to it.
    return (ActivityKnackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_knack, root, attachToRoot, component);
  }
  public static ActivityKnackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityKnackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_knack layout, and the layout id tells
    // ViewDataBinding which binding to build.
    return (ActivityKnackBinding)ViewDataBinding.bind(component, view, R.layout.activity_knack);
  }
}
