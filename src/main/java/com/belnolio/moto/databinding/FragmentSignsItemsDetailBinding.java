/*
 * Gives typed access to the image and title text of fragment_signs_items_detail and the static
 * factory methods for it. Overloads without a component add DataBindingUtil's default and forward.
 * Inflation goes through inflateInternal with the layout id, and bind attaches to a view already
 * inflated from this layout. The concrete subclass finds the two views and passes them in.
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

public abstract class FragmentSignsItemsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Both views are stored in final fields fixed for the life of the binding, and _localFieldCount
   * goes straight to the base class.
   */
  public FragmentSignsItemsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentSignsItemsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, attachToRoot true adds the new view to it, while false only lets root
    // supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignsItemsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignsItemsDetailBinding>inflateInternal(inflater, R.layout.fragment_signs_items_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignsItemsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignsItemsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentSignsItemsDetailBinding>inflateInternal(inflater, R.layout.fragment_signs_items_detail, null, false, component);
  }

  public static FragmentSignsItemsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignsItemsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of this layout, because the generic result is cast to this type.
    return (FragmentSignsItemsDetailBinding)bind(component, view, R.layout.fragment_signs_items_detail);
  }
}
