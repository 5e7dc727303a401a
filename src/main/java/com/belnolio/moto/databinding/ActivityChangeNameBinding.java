/*
 * Holds typed references to four views of the activity_change_name layout: a name input, a back
 * image, a confirm text and a divider. It offers static overloads that inflate that layout or
 * attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on to the overloads that take one. Those overloads call
 * ViewDataBinding with the layout id, so the correct binding subclass is built.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityChangeNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final BackgroundTextView confirmText;

  @NonNull
  public final View dividerView;

  public ActivityChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivTopBack, BackgroundTextView tevConfirm, View view) {
    // The superclass sizes its table of observed fields from this count, so the call has to
    // precede storing the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = etName;
    this.topBack = ivTopBack;
    this.confirmText = tevConfirm;
    this.dividerView = view;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller gets a detached tree and must add
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, null, false, component);
  }

  public static ActivityChangeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is consistent because the layout id chooses which binding class is created for the
    // view.
    return (ActivityChangeNameBinding)bind(component, view, R.layout.activity_change_name);
  }
}
