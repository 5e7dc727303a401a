/*
 * Holds typed references to six views of the activity_change_phone layout: phone and code inputs,
 * an SMS-send text, a login text, a back image and a divider. It offers static overloads that
 * inflate that layout or attach to an already inflated view. The overloads without a component
 * supply DataBindingUtil's default component to the overloads that take one. Those overloads call
 * ViewDataBinding with the layout id, which decides the binding subclass that is built.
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

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundEditText codeEdit;

  @NonNull
  public final BackgroundEditText phoneEdit;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final BackgroundTextView loginText;

  @NonNull
  public final TextView sendSmsText;

  @NonNull
  public final View dividerView;

  public ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundEditText etCode, BackgroundEditText etPhone, ImageView ivTopBack,
      BackgroundTextView tvLogin, TextView tvSendSms, View view) {
    // The superclass needs the local field count to size its observer table, so it is called
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = etCode;
    this.phoneEdit = etPhone;
    this.topBack = ivTopBack;
    this.loginText = tvLogin;
    this.sendSmsText = tvSendSms;
    this.dividerView = view;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // parameters and the caller attaches the result.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent returns a detached tree whose XML layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the layout id selects the binding class that is built for the view.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
