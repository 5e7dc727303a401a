/*
 * Holds typed references to the views of the activity_error_collect_empty layout and creates
 * instances by inflating that layout or binding an already inflated view. Each of the six view
 * fields is non-null and set once in the constructor, which passes the binding component, root
 * view and observed-field count on to ViewDataBinding. The short inflate and bind overloads fetch
 * DataBindingUtil's default component and call the deprecated overloads that take an explicit
 * component. Those overloads call the ViewDataBinding helpers with
 * R.layout.activity_error_collect_empty.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityErrorCollectEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBackIcon;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final BackgroundTextView goLearnButton;

  @NonNull
  public final TextView topTitleText;

  @NonNull
  public final View layoutView;

  /**
   * Views are matched by position, so callers must pass them in exactly this order; swapping the
   * two plain TextViews still compiles but binds the wrong widget to each field.
   */
  public ActivityErrorCollectEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView topBackIcon, LinearLayout noContentLayout,
      TextView contentText, BackgroundTextView goLearnButton, TextView topTitleText,
      View layoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBackIcon = topBackIcon;
    this.noContentLayout = noContentLayout;
    this.contentText = contentText;
    this.goLearnButton = goLearnButton;
    this.topTitleText = topTitleText;
    this.layoutView = layoutView;
  }

  @NonNull
  public static ActivityErrorCollectEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityErrorCollectEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityErrorCollectEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorCollectEmptyBinding>inflateInternal(inflater, R.layout.activity_error_collect_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityErrorCollectEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<ActivityErrorCollectEmptyBinding>inflateInternal(inflater, R.layout.activity_error_collect_empty, null, false, component);
  }

  public static ActivityErrorCollectEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorCollectEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityErrorCollectEmptyBinding)bind(component, view, R.layout.activity_error_collect_empty);
  }
}
