/*
 * Base binding for the tab item layout, exposing its icon view and a TabInfo variable. Every
 * static inflate and bind overload routes to ViewDataBinding with R.layout.item_tablayout, and the
 * overloads without a component pass DataBindingUtil's default component. The subclass decides how
 * a TabInfo set through setTabInfo reaches the views.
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

import com.belnolio.moto.R;
import com.belnolio.moto.model.bo.TabInfo;

public abstract class ItemTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Written by the subclass setter and read back by getTabInfo; it is null until a TabInfo is set.
   */
  @Nullable
  protected TabInfo mTabInfo;

  public ItemTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setTabInfo(@Nullable TabInfo tabInfo);

  @Nullable
  public TabInfo getTabInfo() {
    return mTabInfo;
  }

  @NonNull
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTablayoutBinding>inflateInternal(inflater, R.layout.item_tablayout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without a parent's layout params.
    return ViewDataBinding.<ItemTablayoutBinding>inflateInternal(inflater, R.layout.item_tablayout, null, false, component);
  }

  public static ItemTablayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTablayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_tablayout, because the result is cast to this type.
    return (ItemTablayoutBinding)bind(component, view, R.layout.item_tablayout);
  }
}
