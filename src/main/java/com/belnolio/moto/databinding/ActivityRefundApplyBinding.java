/*
 * Gives typed references to the views of the activity_refund_apply layout: three EditTexts, two
 * Spinners, several ImageView and TextView groups, a BackgroundTextView and a plain View. Callers
 * get an instance through the static inflate or bind methods. These pass this layout's id and a
 * binding component to the ViewDataBinding base, which builds the subclass and returns it cast to
 * this type. Fields are final and set once in the constructor, so the binding always refers to the
 * views of the tree it was made from.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

/**
 * Has no variable setters, so it holds view references only and reads or writes no values in them.
 */
public abstract class ActivityRefundApplyBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundTextView applyButton;

  /**
   * The three EditTexts arrive as card, name, phone in the parameter list, and a subclass must
   * pass them in that order.
   */
  @NonNull
  public final EditText cardEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView examCertImage;

  @NonNull
  public final ImageView examCertRemoveImage;

  @NonNull
  public final ImageView myInfoImage;

  @NonNull
  public final ImageView myInfoRemoveImage;

  @NonNull
  public final ImageView scoreNoPassImage;

  @NonNull
  public final ImageView scoreNoPassRemoveImage;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView vipRemoveImage;

  @NonNull
  public final Spinner carTypeSpinner;

  @NonNull
  public final Spinner courseSpinner;

  @NonNull
  public final TextView examCertText;

  @NonNull
  public final TextView examCertExampleText;

  @NonNull
  public final TextView examDateText;

  @NonNull
  public final TextView examRegionText;

  @NonNull
  public final TextView myInfoText;

  @NonNull
  public final TextView myInfoExampleText;

  @NonNull
  public final TextView scoreNoPassText;

  @NonNull
  public final TextView scoreNoPassExampleText;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextView vipExampleText;

  /**
   * Set from the constructor parameter named view, which is a plain View and not a widget.
   */
  @NonNull
  public final View dividerView;

  /**
   * Views follow the parameter order exactly. Many share a type (ImageView, TextView), so a
   * reordered argument would compile but bind the wrong view.
   */
  public ActivityRefundApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundTextView btvSubmit, EditText etCard, EditText etName, EditText etPhone,
      ImageView ivExamCert, ImageView ivExamCertRemove, ImageView ivMyInfo, ImageView ivMyInfoRemove,
      ImageView ivScoreNoPass, ImageView ivScoreNoPassRemove, ImageView ivTopBack, ImageView ivVip,
      ImageView ivVipRemove, Spinner spinnerCarType, Spinner spinnerCourse, TextView tvExamCert,
      TextView tvExamCertExample, TextView tvExamDate, TextView tvExamRegion, TextView tvMyInfo,
      TextView tvMyInfoExample, TextView tvScoreNoPass, TextView tvScoreNoPassExample, TextView tvVip,
      TextView tvVipExample, View view) {
    // The base is set up before any reference is copied.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = btvSubmit;
    this.cardEdit = etCard;
    this.nameEdit = etName;
    this.phoneEdit = etPhone;
    this.examCertImage = ivExamCert;
    this.examCertRemoveImage = ivExamCertRemove;
    this.myInfoImage = ivMyInfo;
    this.myInfoRemoveImage = ivMyInfoRemove;
    this.scoreNoPassImage = ivScoreNoPass;
    this.scoreNoPassRemoveImage = ivScoreNoPassRemove;
    this.topBackImage = ivTopBack;
    this.vipImage = ivVip;
    this.vipRemoveImage = ivVipRemove;
    this.carTypeSpinner = spinnerCarType;
    this.courseSpinner = spinnerCourse;
    this.examCertText = tvExamCert;
    this.examCertExampleText = tvExamCertExample;
    this.examDateText = tvExamDate;
    this.examRegionText = tvExamRegion;
    this.myInfoText = tvMyInfo;
    this.myInfoExampleText = tvMyInfoExample;
    this.scoreNoPassText = tvScoreNoPass;
    this.scoreNoPassExampleText = tvScoreNoPassExample;
    this.vipText = tvVip;
    this.vipExampleText = tvVipExample;
    this.dividerView = view;
  }

  public static ActivityRefundApplyBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind; the cast expects the result to belong to
    // this layout.
    return (ActivityRefundApplyBinding)bind(component, view, R.layout.activity_refund_apply);
  }

  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the fixed layout id.
    return (ActivityRefundApplyBinding)inflateInternal(inflater, R.layout.activity_refund_apply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ActivityRefundApplyBinding)inflateInternal(inflater, R.layout.activity_refund_apply, null, false, component);
  }
}
