/*
 * Static factories for an item_classify_tag binding that exposes no child views, only the root
 * kept by ViewDataBinding. Overloads without a component supply DataBindingUtil's default and
 * forward. Inflation goes through inflateInternal with the layout id, and bind wraps a view
 * already inflated from this layout.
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

public abstract class ItemClassifyTagBinding extends ViewDataBinding {
  /**
   * There are no view fields to set, so the root and the local field count go straight to the base
   * class.
   */
  public ItemClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the generic result to this binding type, so no cast is needed on
    // return.
    return ViewDataBinding.<ItemClassifyTagBinding>inflateInternal(inflater, R.layout.item_classify_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root and must add it to a
    // container.
    return ViewDataBinding.<ItemClassifyTagBinding>inflateInternal(inflater, R.layout.item_classify_tag, null, false, component);
  }

  public static ItemClassifyTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, since a binding of another type fails at the cast.
    return (ItemClassifyTagBinding)bind(component, view, R.layout.item_classify_tag);
  }
}
