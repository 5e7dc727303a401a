/*
 * Holds typed references to six views of the activity_auth_number_custom_web layout, among them a
 * WebView, its title text and two rows. It exposes overloaded static factories to inflate that
 * layout or attach to an existing view. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the ones that take it, which work by layout
 * id. A concrete subclass sets the final fields once, through the constructor.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ActivityAuthNumberCustomWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout webLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final WebView webView;

  public ActivityAuthNumberCustomWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlBack, RelativeLayout rlWeb, View topLin, View topView,
      TextView tvWebTitle, WebView webView) {
    // ViewDataBinding sizes its table of observed fields from this count, so the superclass call
    // has to come before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = rlBack;
    this.webLayout = rlWeb;
    this.topLine = topLin;
    this.topView = topView;
    this.webTitle = tvWebTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAuthNumberCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthNumberCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal hand back this binding type directly,
    // whereas the bind overload below needs a cast.
    return ViewDataBinding.<ActivityAuthNumberCustomWebBinding>inflateInternal(inflater, R.layout.activity_auth_number_custom_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthNumberCustomWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthNumberCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree; the caller attaches
    // binding.getRoot() wherever it is shown.
    return ViewDataBinding.<ActivityAuthNumberCustomWebBinding>inflateInternal(inflater, R.layout.activity_auth_number_custom_web, null, false, component);
  }

  public static ActivityAuthNumberCustomWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthNumberCustomWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for this view, which keeps the
    // cast consistent.
    return (ActivityAuthNumberCustomWebBinding)bind(component, view, R.layout.activity_auth_number_custom_web);
  }
}
