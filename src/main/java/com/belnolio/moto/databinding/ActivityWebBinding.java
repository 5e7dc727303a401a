/*
 * Gives typed access to the activity_web layout's top view, a RelativeLayout named backLayout, a
 * title TextView, a ProgressBar and a WebView. A binding is obtained from inflate, which creates
 * the tree through ViewDataBinding.inflateInternal, or from bind on a view already inflated from
 * that layout. The component-free overloads supply DataBindingUtil.getDefaultComponent(). The view
 * fields are final and fixed when the binding is built.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * The five view arguments follow the slot order the subclass reads them in: topView, backLayout,
   * webTitle, progressBar, webView.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, View topView, RelativeLayout backLayout, TextView webTitle, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.backLayout = backLayout;
    this.webTitle = webTitle;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view becomes a child of root.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new tree is detached until the caller adds getRoot().
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view under the activity_web id, cast to this type; view must come
    // from that layout.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
