/*
 * Gives typed access to the item_question_option layout through three views: the LinearLayout
 * llyBg, the ImageView imgSelect and the TextView tevAoption. Instances come from an inflate
 * overload or from bind on an existing root. ViewDataBinding builds the concrete subclass, which
 * resolves the three views by id and passes them to the constructor in that order.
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

import com.belnolio.moto.R;

public abstract class ItemQuestionOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyBg;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tevAoption;

  /**
   * Parameter order must match the order in which the subclass passes its binding slots 1 to 3; a
   * type mismatch makes the subclass's cast throw ClassCastException.
   */
  public ItemQuestionOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llyBg, ImageView imgSelect, TextView tevAoption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyBg = llyBg;
    this.imgSelect = imgSelect;
    this.tevAoption = tevAoption;
  }

  @NonNull
  public static ItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionOptionBinding>inflateInternal(inflater, R.layout.item_question_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, leaving it to the caller to add the root to a parent.
    return ViewDataBinding.<ItemQuestionOptionBinding>inflateInternal(inflater, R.layout.item_question_option, null, false, component);
  }

  public static ItemQuestionOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_question_option for the cast to succeed.
    return (ItemQuestionOptionBinding)bind(component, view, R.layout.item_question_option);
  }
}
