/*
 * Gives typed access to the top view, title TextView, ViewPager2 and WebView of the
 * activity_signs_items_detali layout. Callers get an instance from an inflate overload, which
 * inflates the layout through ViewDataBinding.inflateInternal, or from bind on an already inflated
 * view. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one. The four view fields are final and set only
 * in the constructor.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.moto.R;

public abstract class ActivitySignsItemsDetaliBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WebView webView;

  /**
   * The view arguments must come in this order, because the subclass fills them from fixed slots
   * of its mapped array.
   */
  public ActivitySignsItemsDetaliBinding(Object _bindingComponent, View _root, int _localFieldCount, View topView, TextView titleText, ViewPager2 viewPager, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySignsItemsDetaliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignsItemsDetaliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to root depends only on attachToRoot; root may be null when
    // not attaching.
    return ViewDataBinding.<ActivitySignsItemsDetaliBinding>inflateInternal(inflater, R.layout.activity_signs_items_detali, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignsItemsDetaliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignsItemsDetaliBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is unattached; add getRoot() to a container before it can be shown.
    return ViewDataBinding.<ActivitySignsItemsDetaliBinding>inflateInternal(inflater, R.layout.activity_signs_items_detali, null, false, component);
  }

  public static ActivitySignsItemsDetaliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignsItemsDetaliBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under the activity_signs_items_detali id and casts it, so view
    // must come from that layout.
    return (ActivitySignsItemsDetaliBinding)bind(component, view, R.layout.activity_signs_items_detali);
  }
}
