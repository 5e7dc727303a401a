/*
 * Exposes the views of the activity_my_set layout as typed fields and offers static entry points
 * that either inflate that layout or attach to an existing view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_my_set, and the overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). ActivityMySetBindingImpl
 * supplies the views, and the constructor only stores each one in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ActivityMySetBinding extends ViewDataBinding {
  /**
   * Bound from the view with id ll_clean_cache, slot 7 in ActivityMySetBindingImpl.
   */
  @NonNull
  public final LinearLayout cleanCacheLayout;

  @NonNull
  public final LinearLayout closeAdLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout myProfileLayout;

  /**
   * Bound from the view with id ll_yhxy, slot 10.
   */
  @NonNull
  public final LinearLayout userAgreementLayout;

  /**
   * Bound from the view with id ll_yszc, slot 9.
   */
  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final TextView closeAdText;

  /**
   * Bound from the view with id tv_version_code, slot 3.
   */
  @NonNull
  public final TextView versionCodeText;

  @NonNull
  public final ImageView topBack;

  /**
   * Bound from the view whose id is view, slot 1.
   */
  @NonNull
  public final View dividerView;

  /**
   * ActivityMySetBindingImpl passes slots in this parameter order. Six parameters share the
   * LinearLayout type, so reordering them compiles but attaches the wrong rows to the fields.
   */
  public ActivityMySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topBack, LinearLayout cleanCacheLayout, LinearLayout closeAdLayout,
      LinearLayout feedbackLayout, LinearLayout myProfileLayout, LinearLayout userAgreementLayout,
      LinearLayout privacyPolicyLayout, TextView closeAdText, TextView versionCodeText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanCacheLayout = cleanCacheLayout;
    this.closeAdLayout = closeAdLayout;
    this.feedbackLayout = feedbackLayout;
    this.myProfileLayout = myProfileLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.closeAdText = closeAdText;
    this.versionCodeText = versionCodeText;
    this.topBack = topBack;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ActivityMySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root, and otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySetBinding>inflateInternal(inflater, R.layout.activity_my_set, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is not yet in any hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityMySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMySetBinding>inflateInternal(inflater, R.layout.activity_my_set, null, false, component);
  }

  /**
   * Attaches to an already inflated activity_my_set view rather than creating one.
   */
  public static ActivityMySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMySetBinding)bind(component, view, R.layout.activity_my_set);
  }
}
