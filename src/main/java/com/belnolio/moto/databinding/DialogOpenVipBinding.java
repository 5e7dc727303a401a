/*
 * Holds typed references to the views of the dialog_open_vip layout and offers static ways to
 * inflate that layout or to wrap a view already inflated from it. The inflate and bind calls go
 * through ViewDataBinding with R.layout.dialog_open_vip. They return an object whose constructor
 * fills every field below exactly once, so the final fields point at the same views for the life
 * of the binding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class DialogOpenVipBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundLinearLayout payLayout;

  @NonNull
  public final FrameLayout benefitsDescFrame;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final ImageView zfbIcon;

  @NonNull
  public final BackgroundLinearLayout day30Layout;

  @NonNull
  public final BackgroundLinearLayout day90Layout;

  @NonNull
  public final BackgroundLinearLayout foreverLayout;

  @NonNull
  public final LinearLayout vipGoodsLayout;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final LinearLayout zfbLayout;

  @NonNull
  public final RelativeLayout foreverRelativeLayout;

  @NonNull
  public final TextView benefitsDescText;

  @NonNull
  public final BackgroundTextView bottomButton;

  @NonNull
  public final TextView day30OriginalPriceText;

  @NonNull
  public final TextView day30PriceDescText;

  @NonNull
  public final TextView day30RealPriceText;

  @NonNull
  public final TextView day30TitleText;

  @NonNull
  public final TextView day90OriginalPriceText;

  @NonNull
  public final TextView day90PriceDescText;

  @NonNull
  public final TextView day90RealPriceText;

  @NonNull
  public final TextView day90TitleText;

  @NonNull
  public final TextView foreverOriginalPriceText;

  @NonNull
  public final TextView foreverPriceDescText;

  @NonNull
  public final TextView foreverRealPriceText;

  @NonNull
  public final TextView foreverTitleText;

  @NonNull
  public final TextView submitPriceText;

  @NonNull
  public final TextView vipXyText;

  @NonNull
  public final View firstSpaceView;

  @NonNull
  public final View secondSpaceView;

  /**
   * Takes the binding component, the root view and the count of observed local fields for
   * ViewDataBinding, then one view per field in the listed order. A caller must keep that order
   * exactly, because many parameters share a type: the three BackgroundLinearLayout rows, for
   * example, or the many TextViews. A swap would compile but point fields at the wrong views.
   */
  public DialogOpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundLinearLayout bllPay, FrameLayout flBenefitsDesc, ImageView ivWx, ImageView ivZfb,
      BackgroundLinearLayout llDay30, BackgroundLinearLayout llDay90,
      BackgroundLinearLayout llForever, LinearLayout llVipGoods, LinearLayout llWx,
      LinearLayout llZfb, RelativeLayout rlForever, TextView tvBenefitsDesc,
      BackgroundTextView tvBgbt, TextView tvDay30OriginalPrice, TextView tvDay30PriceDesc,
      TextView tvDay30RealPrice, TextView tvDay30Title, TextView tvDay90OriginalPrice,
      TextView tvDay90PriceDesc, TextView tvDay90RealPrice, TextView tvDay90Title,
      TextView tvForeverOriginalPrice, TextView tvForeverPriceDesc, TextView tvForeverRealPrice,
      TextView tvForeverTitle, TextView tvSubmitPrice, TextView tvVipXy, View viewSpace1,
      View viewSpace2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payLayout = bllPay;
    this.benefitsDescFrame = flBenefitsDesc;
    this.wxIcon = ivWx;
    this.zfbIcon = ivZfb;
    this.day30Layout = llDay30;
    this.day90Layout = llDay90;
    this.foreverLayout = llForever;
    this.vipGoodsLayout = llVipGoods;
    this.wxLayout = llWx;
    this.zfbLayout = llZfb;
    this.foreverRelativeLayout = rlForever;
    this.benefitsDescText = tvBenefitsDesc;
    // bottomButton is filled from the tvBgbt parameter, the only BackgroundTextView in the list.
    this.bottomButton = tvBgbt;
    this.day30OriginalPriceText = tvDay30OriginalPrice;
    this.day30PriceDescText = tvDay30PriceDesc;
    this.day30RealPriceText = tvDay30RealPrice;
    this.day30TitleText = tvDay30Title;
    this.day90OriginalPriceText = tvDay90OriginalPrice;
    this.day90PriceDescText = tvDay90PriceDesc;
    this.day90RealPriceText = tvDay90RealPrice;
    this.day90TitleText = tvDay90Title;
    this.foreverOriginalPriceText = tvForeverOriginalPrice;
    this.foreverPriceDescText = tvForeverPriceDesc;
    this.foreverRealPriceText = tvForeverRealPrice;
    this.foreverTitleText = tvForeverTitle;
    this.submitPriceText = tvSubmitPrice;
    this.vipXyText = tvVipXy;
    // The two plain View fields take viewSpace1 and viewSpace2 in that order.
    this.firstSpaceView = viewSpace1;
    this.secondSpaceView = viewSpace2;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by going through the deprecated overload with the default
    // component. That overload uses a null root and attachToRoot false, so the caller must add the
    // returned root view to a dialog or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_open_vip and returns the binding created for it.
    // With a null root, LayoutInflater does not apply layout params declared on the layout's top
    // view.
    return ViewDataBinding.<DialogOpenVipBinding>inflateInternal(inflater, R.layout.dialog_open_vip, null, false, component);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form but with the default component. When attachToRoot is true,
    // the inflated layout is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenVipBinding>inflateInternal(inflater, R.layout.dialog_open_vip, root, attachToRoot, component);
  }

  public static DialogOpenVipBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from R.layout.dialog_open_vip, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up or creates the binding for this view and layout id.
    // The cast holds only when view is the root of a dialog_open_vip inflation.
    return (DialogOpenVipBinding)bind(component, view, R.layout.dialog_open_vip);
  }
}
