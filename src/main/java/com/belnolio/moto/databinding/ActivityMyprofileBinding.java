/*
 * Exposes the views of the activity_myprofile layout as typed fields and offers static factories
 * that inflate that layout or attach to an existing view. Every inflate path reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_myprofile, and the shorter overloads
 * supply DataBindingUtil.getDefaultComponent() as the component. ActivityMyprofileBindingImpl
 * looks up the views and passes them in, and the constructor just stores each one in a final
 * field.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityMyprofileBinding extends ViewDataBinding {
  /**
   * Bound from the view with id btv_logout, slot 10 in ActivityMyprofileBindingImpl.
   */
  @NonNull
  public final BackgroundTextView logoutButton;

  /**
   * Bound from the view with id img_haed, slot 4, cast to ImageFilterView.
   */
  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final LinearLayout accountManageLayout;

  /**
   * Bound from the view with id ll_head_img, slot 3.
   */
  @NonNull
  public final LinearLayout headImgLayout;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Bound from the view with id tev_name, slot 6.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView topBack;

  /**
   * Bound from the view whose id is view, slot 1.
   */
  @NonNull
  public final View dividerView;

  /**
   * Parameter order must match the super call in ActivityMyprofileBindingImpl. Four LinearLayout
   * and two TextView parameters share types, so a reorder among them compiles but misassigns
   * views.
   */
  public ActivityMyprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundTextView logoutButton, ImageFilterView avatarImage, ImageView topBack,
      LinearLayout accountManageLayout, LinearLayout headImgLayout, LinearLayout nicknameLayout,
      LinearLayout phoneLayout, TextView nameText, TextView phoneText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.avatarImage = avatarImage;
    this.accountManageLayout = accountManageLayout;
    this.headImgLayout = headImgLayout;
    this.nicknameLayout = nicknameLayout;
    this.phoneLayout = phoneLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.topBack = topBack;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the view is returned
   * unattached.
   */
  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyprofileBinding>inflateInternal(inflater, R.layout.activity_myprofile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root.
   */
  @Deprecated
  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyprofileBinding>inflateInternal(inflater, R.layout.activity_myprofile, null, false, component);
  }

  /**
   * Binds to an existing activity_myprofile view and casts the result to this class.
   */
  public static ActivityMyprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyprofileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyprofileBinding)bind(component, view, R.layout.activity_myprofile);
  }
}
