/*
 * Holds typed references to nine views of the activity_city_list_select layout: a clearable city
 * input, a custom list inside a NestedScrollView, a SideBar, catalog and dialog texts, a city
 * label, a back image and a divider. It offers static overloads that inflate that layout or attach
 * to an existing view. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to those that take one. Those overloads call ViewDataBinding with the
 * layout id, so the binding class built matches this type.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;
import com.belnolio.moto.widget.citylist.CleanableEditView;
import com.belnolio.moto.widget.citylist.MyListView;
import com.belnolio.moto.widget.citylist.SideBar;

public abstract class ActivityCityListSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView catalogText;

  @NonNull
  public final CleanableEditView cityInput;

  @NonNull
  public final MyListView countryList;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final View dividerView;

  public ActivityCityListSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView catalog, CleanableEditView cityInputText,
      MyListView countryLvcountry, TextView dialog, ImageView ivTopBack,
      NestedScrollView scrollView, SideBar sidrbar, TextView tevCity, View view) {
    // ViewDataBinding allocates one observer slot per local field from this count, so the
    // superclass call must run before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogText = catalog;
    this.cityInput = cityInputText;
    this.countryList = countryLvcountry;
    this.dialogText = dialog;
    this.topBack = ivTopBack;
    this.scrollView = scrollView;
    this.sideBar = sidrbar;
    this.cityText = tevCity;
    this.dividerView = view;
  }

  @NonNull
  public static ActivityCityListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller attaches binding.getRoot().
    return ViewDataBinding.<ActivityCityListSelectBinding>inflateInternal(inflater, R.layout.activity_city_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree, so the caller must place the root
    // view into its own container.
    return ViewDataBinding.<ActivityCityListSelectBinding>inflateInternal(inflater, R.layout.activity_city_list_select, null, false, component);
  }

  public static ActivityCityListSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding class that the lookup creates, which is why the cast to
    // this type holds.
    return (ActivityCityListSelectBinding)bind(component, view, R.layout.activity_city_list_select);
  }
}
