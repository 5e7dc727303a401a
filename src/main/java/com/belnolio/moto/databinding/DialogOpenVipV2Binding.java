/*
 * Holds typed references to the views of the dialog_open_vip_v2 layout and the static entry points
 * that inflate it or wrap a view already inflated from it. It has the same fields as the
 * dialog_open_vip binding, except that there are no day90 views and only one plain View,
 * spaceView. inflate and bind call ViewDataBinding with R.layout.dialog_open_vip_v2, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on. Every field is
 * final and assigned once in the constructor.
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

public abstract class DialogOpenVipV2Binding extends ViewDataBinding {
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

  /**
   * Filled from the viewSpace1 parameter; this is the only plain View field in this binding.
   */
  @NonNull
  public final View spaceView;

  /**
   * Takes the binding component, root view and observed-field count for ViewDataBinding, then one
   * view per field in the listed order. Several parameters share a type, such as the two
   * BackgroundLinearLayout rows and the many TextViews, so a caller passing them out of order
   * compiles but binds fields to the wrong views.
   */
  public DialogOpenVipV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundLinearLayout bllPay, FrameLayout flBenefitsDesc, ImageView ivWx, ImageView ivZfb,
      BackgroundLinearLayout llDay30, BackgroundLinearLayout llForever, LinearLayout llVipGoods,
      LinearLayout llWx, LinearLayout llZfb, RelativeLayout rlForever, TextView tvBenefitsDesc,
      BackgroundTextView tvBgbt, TextView tvDay30OriginalPrice, TextView tvDay30PriceDesc,
      TextView tvDay30RealPrice, TextView tvDay30Title, TextView tvForeverOriginalPrice,
      TextView tvForeverPriceDesc, TextView tvForeverRealPrice, TextView tvForeverTitle,
      TextView tvSubmitPrice, TextView tvVipXy, View viewSpace1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payLayout = bllPay;
    this.benefitsDescFrame = flBenefitsDesc;
    this.wxIcon = ivWx;
    this.zfbIcon = ivZfb;
    this.day30Layout = llDay30;
    this.foreverLayout = llForever;
    this.vipGoodsLayout = llVipGoods;
    this.wxLayout = llWx;
    this.zfbLayout = llZfb;
    this.foreverRelativeLayout = rlForever;
    this.benefitsDescText = tvBenefitsDesc;
    // bottomButton comes from tvBgbt, the only BackgroundTextView parameter.
    this.bottomButton = tvBgbt;
    this.day30OriginalPriceText = tvDay30OriginalPrice;
    this.day30PriceDescText = tvDay30PriceDesc;
    this.day30RealPriceText = tvDay30RealPrice;
    this.day30TitleText = tvDay30Title;
    this.foreverOriginalPriceText = tvForeverOriginalPrice;
    this.foreverPriceDescText = tvForeverPriceDesc;
    this.foreverRealPriceText = tvForeverRealPrice;
    this.foreverTitleText = tvForeverTitle;
    this.submitPriceText = tvSubmitPrice;
    this.vipXyText = tvVipXy;
    this.spaceView = viewSpace1;
  }

  @NonNull
  public static DialogOpenVipV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the deprecated overload with the default component. The
    // caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenVipV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated detached, and LayoutInflater
    // does not apply layout params declared on its top view.
    return ViewDataBinding.<DialogOpenVipV2Binding>inflateInternal(inflater, R.layout.dialog_open_vip_v2, null, false, component);
  }

  @NonNull
  public static DialogOpenVipV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, root must be non-null,
    // because the inflated layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenVipV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_open_vip_v2 and returns the binding created for
    // that layout.
    return ViewDataBinding.<DialogOpenVipV2Binding>inflateInternal(inflater, R.layout.dialog_open_vip_v2, root, attachToRoot, component);
  }

  public static DialogOpenVipV2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.dialog_open_vip_v2, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenVipV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_open_vip_v2 inflation.
    return (DialogOpenVipV2Binding)bind(component, view, R.layout.dialog_open_vip_v2);
  }
}
