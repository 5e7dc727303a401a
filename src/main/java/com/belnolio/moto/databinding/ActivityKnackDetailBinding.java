/*
 * Declares the twenty-four views of the knack detail layout and static helpers that yield a
 * binding for it. The option fields come in sets A to D: a BackgroundLinearLayout, a TextView and
 * an ImageView for each letter. The constructor stores the views a subclass has located.
 * inflateLayout and bind reach R.layout.activity_knack_detail through ViewDataBinding and cast the
 * result, with the non-deprecated overloads supplying DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.belnolio.moto.R;

public abstract class ActivityKnackDetailBinding extends ViewDataBinding {
    /**
     * One of four containers whose letter suffix matches tvOptionA to D and imgSelectOptionA to D.
     */
    @NonNull
    public final BackgroundLinearLayout bllOptionA;
    @NonNull
    public final BackgroundLinearLayout bllOptionB;
    @NonNull
    public final BackgroundLinearLayout bllOptionC;
    @NonNull
    public final BackgroundLinearLayout bllOptionD;
    @NonNull
    public final ImageView imgQuestionImgUrl;
    @NonNull
    public final ImageView imgSelectOptionA;
    @NonNull
    public final ImageView imgSelectOptionB;
    @NonNull
    public final ImageView imgSelectOptionC;
    @NonNull
    public final ImageView imgSelectOptionD;
    @NonNull
    public final ImageView ivTopBack;
    @NonNull
    public final LinearLayout llFooter;
    @NonNull
    public final BackgroundLinearLayout rlGo;
    @NonNull
    public final NestedScrollView scrollMid;
    @NonNull
    public final TextView tevGo;
    @NonNull
    public final TextView tvItemTitle;
    @NonNull
    public final TextView tvKnackExplain;
    @NonNull
    public final TextView tvKnackText;
    @NonNull
    public final TextView tvOptionA;
    @NonNull
    public final TextView tvOptionB;
    @NonNull
    public final TextView tvOptionC;
    @NonNull
    public final TextView tvOptionD;
    @NonNull
    public final TextView tvQuestionText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;
  /**
   * Takes twenty-four views after the three ViewDataBinding arguments. A subclass must pass them
   * in exactly this order: neighbouring parameters share types, so a swap would still compile but
   * would wire the wrong view.
   */
  public ActivityKnackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundLinearLayout bllOptionA, BackgroundLinearLayout bllOptionB,
      BackgroundLinearLayout bllOptionC, BackgroundLinearLayout bllOptionD,
      ImageView imgQuestionImgUrl, ImageView imgSelectOptionA, ImageView imgSelectOptionB,
      ImageView imgSelectOptionC, ImageView imgSelectOptionD, ImageView ivTopBack,
      LinearLayout llFooter, BackgroundLinearLayout rlGo, NestedScrollView scrollMid,
      TextView tevGo, TextView tvItemTitle, TextView tvKnackExplain, TextView tvKnackText,
      TextView tvOptionA, TextView tvOptionB, TextView tvOptionC, TextView tvOptionD,
      TextView tvQuestionText, TextView tvTitle, View view) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bllOptionA = bllOptionA;
    this.bllOptionB = bllOptionB;
    this.bllOptionC = bllOptionC;
    this.bllOptionD = bllOptionD;
    this.imgQuestionImgUrl = imgQuestionImgUrl;
    this.imgSelectOptionA = imgSelectOptionA;
    this.imgSelectOptionB = imgSelectOptionB;
    this.imgSelectOptionC = imgSelectOptionC;
    this.imgSelectOptionD = imgSelectOptionD;
    this.ivTopBack = ivTopBack;
    this.llFooter = llFooter;
    this.rlGo = rlGo;
    this.scrollMid = scrollMid;
    this.tevGo = tevGo;
    this.tvItemTitle = tvItemTitle;
    this.tvKnackExplain = tvKnackExplain;
    this.tvKnackText = tvKnackText;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvQuestionText = tvQuestionText;
    this.tvTitle = tvTitle;
    this.view = view;
  }
  @NonNull
  public static ActivityKnackDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Delegates using the static default component held by DataBindingUtil.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityKnackDetailBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root stands alone for the
    // caller to add.
    return (ActivityKnackDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_knack_detail, null, false, component);
  }
  @NonNull
  public static ActivityKnackDetailBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityKnackDetailBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params; the root is added to it only when attachToRoot is true.
    return (ActivityKnackDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_knack_detail, root, attachToRoot, component);
  }
  public static ActivityKnackDetailBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityKnackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_knack_detail layout. The layout id tells
    // ViewDataBinding which binding to create, and the result is cast to this type.
    return (ActivityKnackDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_knack_detail);
  }
}
