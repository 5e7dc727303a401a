/*
 * Holds typed references to three views of the activity_account_manage layout (a back image, a
 * log-off row and a divider) and offers static entry points that either inflate that layout or
 * attach to a view already inflated from it. The shortcuts without a component pass
 * DataBindingUtil's default component to the component-taking variants. Those variants call
 * ViewDataBinding's inflateInternal or bind with the layout id and cast the result to this type.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ActivityAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout logoffAccountLayout;

  @NonNull
  public final View dividerView;

  public ActivityAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopBack, LinearLayout llLogoffAccount, View view) {
    // ViewDataBinding uses the local field count to size its table of observed fields, so it has
    // to be known before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBack = ivTopBack;
    this.logoffAccountLayout = llLogoffAccount;
    this.dividerView = view;
  }

  public static ActivityAccountManageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountManageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding class the data binding library builds for
    // the view, which is why the result can be cast to this type.
    return (ActivityAccountManageBinding)bind(component, view, R.layout.activity_account_manage);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountManageBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached, so the
    // caller must add binding.getRoot() to a container itself.
    return (ActivityAccountManageBinding)inflateInternal(inflater, R.layout.activity_account_manage, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountManageBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityAccountManageBinding)inflateInternal(inflater, R.layout.activity_account_manage, root, attachToRoot, component);
  }
}
