/*
 * Gives typed access to the item_signs_list layout: two TextViews, titleText and countText, and
 * four ImageViews, signImage1 to signImage4. Callers inflate it through an inflate overload or
 * wrap an existing root with bind. Both routes reach ViewDataBinding with
 * R.layout.item_signs_list, which builds the concrete subclass; that subclass resolves the six
 * views by id and passes them to the constructor in the declared order.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ItemSignsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView signImage1;

  @NonNull
  public final ImageView signImage2;

  @NonNull
  public final ImageView signImage3;

  @NonNull
  public final ImageView signImage4;

  /**
   * The six views must arrive in the order titleText, countText, then signImage1 to signImage4.
   * Two TextViews or two ImageViews passed in swapped order would be stored under the wrong names
   * without any cast error.
   */
  public ItemSignsListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView countText, ImageView signImage1, ImageView signImage2, ImageView signImage3, ImageView signImage4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countText = countText;
    this.signImage1 = signImage1;
    this.signImage2 = signImage2;
    this.signImage3 = signImage3;
    this.signImage4 = signImage4;
  }

  @NonNull
  public static ItemSignsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignsListBinding>inflateInternal(inflater, R.layout.item_signs_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so attaching the root is up to the caller.
    return ViewDataBinding.<ItemSignsListBinding>inflateInternal(inflater, R.layout.item_signs_list, null, false, component);
  }

  public static ItemSignsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignsListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_signs_list.
    return (ItemSignsListBinding)bind(component, view, R.layout.item_signs_list);
  }
}
