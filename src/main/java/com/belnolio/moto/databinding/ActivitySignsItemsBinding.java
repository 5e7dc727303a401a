/*
 * Gives typed access to the status bar view, title TextView and RecyclerView of the
 * activity_signs_items layout, and provides static ways to obtain the binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id and uses DataBindingUtil's
 * default component when none is given. bind attaches to a tree that was already inflated from the
 * same layout. The views arrive once through the constructor into final fields, so they stay fixed
 * for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.moto.R;

public abstract class ActivitySignsItemsBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is how many observable fields the binding watches.
   * ActivitySignsItemsBindingImpl passes 0.
   */
  public ActivitySignsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBarView, TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySignsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and does not add
    // the new view to it.
    return ViewDataBinding.<ActivitySignsItemsBinding>inflateInternal(inflater, R.layout.activity_signs_items, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivitySignsItemsBinding>inflateInternal(inflater, R.layout.activity_signs_items, null, false, component);
  }

  public static ActivitySignsItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignsItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_signs_items; a view from another layout
    // does not produce this type.
    return (ActivitySignsItemsBinding)bind(component, view, R.layout.activity_signs_items);
  }
}
