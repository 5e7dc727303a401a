/*
 * Gives typed access to the top view and the TextView named openVipButton in the activity_simplify
 * layout. The inflate overloads create the view tree through ViewDataBinding.inflateInternal with
 * the layout id. The bind overloads wrap a tree that was already inflated. The forms without a
 * component pass DataBindingUtil.getDefaultComponent() on to the forms that take one.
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

public abstract class ActivitySimplifyBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final TextView openVipButton;

  /**
   * Receives the views already cast by the subclass; the fields keep these exact instances.
   */
  public ActivitySimplifyBinding(Object _bindingComponent, View _root, int _localFieldCount, View topView, TextView openVipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.openVipButton = openVipButton;
  }

  @NonNull
  public static ActivitySimplifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimplifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySimplifyBinding>inflateInternal(inflater, R.layout.activity_simplify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimplifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimplifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivitySimplifyBinding>inflateInternal(inflater, R.layout.activity_simplify, null, false, component);
  }

  public static ActivitySimplifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimplifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_simplify.
    return (ActivitySimplifyBinding)bind(component, view, R.layout.activity_simplify);
  }
}
