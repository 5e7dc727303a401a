/*
 * Holds typed references to three views of the activity_logoff_account layout and offers factories
 * that inflate it or wrap an existing root. The overloads without a component fetch
 * DataBindingUtil's default component and forward to those that take one, which end in
 * inflateInternal or bind with R.layout.activity_logoff_account.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityLogoffAccountBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundTextView logoffAccountButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View view;

  /**
   * Maps by position: btvLogoffAccount becomes logoffAccountButton and ivTopBack becomes
   * backImage. The local field count is passed to the base class unchanged.
   */
  public ActivityLogoffAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundTextView btvLogoffAccount, ImageView ivTopBack, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoffAccountButton = btvLogoffAccount;
    this.backImage = ivTopBack;
    this.view = view;
  }

  @NonNull
  public static ActivityLogoffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ActivityLogoffAccountBinding>inflateInternal(inflater, R.layout.activity_logoff_account, null, false, component);
  }

  @NonNull
  public static ActivityLogoffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityLogoffAccountBinding>inflateInternal(inflater, R.layout.activity_logoff_account, root, attachToRoot, component);
  }

  public static ActivityLogoffAccountBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_logoff_account root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoffAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base bind to this layout's type.
    return (ActivityLogoffAccountBinding)bind(component, view, R.layout.activity_logoff_account);
  }
}
