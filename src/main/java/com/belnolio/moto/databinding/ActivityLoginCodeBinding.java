/*
 * Holds typed references to the eight views of the activity_login_code layout: two
 * BackgroundEditText inputs, two images, a BackgroundTextView and three TextViews. It also offers
 * factories that inflate the layout or wrap an existing root. The component-less overloads fetch
 * the default component and forward to the overloads that take one, which end in the base class's
 * inflateInternal or bind with R.layout.activity_login_code.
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

import com.android.baselib.ui.widget.conner.BackgroundEditText;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundEditText codeEdit;

  @NonNull
  public final BackgroundEditText phoneEdit;

  @NonNull
  public final ImageView agreeImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final BackgroundTextView loginText;

  @NonNull
  public final TextView sendSmsText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView privacyPolicyText;

  /**
   * Maps arguments to fields purely by position; for example, etCode becomes codeEdit and tvYhxy
   * becomes userAgreementText. etCode and etPhone share a type, so swapping them would compile but
   * bind the wrong inputs.
   */
  public ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundEditText etCode, BackgroundEditText etPhone, ImageView ivAgree, ImageView ivBack,
      BackgroundTextView tvLogin, TextView tvSendSms, TextView tvYhxy, TextView tvYsxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = etCode;
    this.phoneEdit = etPhone;
    this.agreeImage = ivAgree;
    this.backImage = ivBack;
    this.loginText = tvLogin;
    this.sendSmsText = tvSendSms;
    this.userAgreementText = tvYhxy;
    this.privacyPolicyText = tvYsxy;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached root with a null parent; the caller must attach it.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, null, false, component);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_login_code root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base bind to this type.
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
