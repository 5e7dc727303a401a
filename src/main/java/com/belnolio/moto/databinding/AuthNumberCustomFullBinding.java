/*
 * Gives a binding type for the auth_number_custom_full layout that exposes no views beyond the
 * root. The inflate overloads create the tree through ViewDataBinding.inflateInternal with the
 * layout id. bind wraps a view already inflated from it. Forms without a component pass
 * DataBindingUtil.getDefaultComponent() on to the forms that take one.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class AuthNumberCustomFullBinding extends ViewDataBinding {
  /**
   * Takes only the root and the field count, since the layout has no id-mapped views.
   */
  public AuthNumberCustomFullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AuthNumberCustomFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthNumberCustomFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when attachToRoot is true; root may be null otherwise.
    return ViewDataBinding.<AuthNumberCustomFullBinding>inflateInternal(inflater, R.layout.auth_number_custom_full, root, attachToRoot, component);
  }

  @NonNull
  public static AuthNumberCustomFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthNumberCustomFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller attaches getRoot().
    return ViewDataBinding.<AuthNumberCustomFullBinding>inflateInternal(inflater, R.layout.auth_number_custom_full, null, false, component);
  }

  public static AuthNumberCustomFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthNumberCustomFullBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must have been inflated from auth_number_custom_full.
    return (AuthNumberCustomFullBinding)bind(component, view, R.layout.auth_number_custom_full);
  }
}
