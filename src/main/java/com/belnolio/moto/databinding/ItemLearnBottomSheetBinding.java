/*
 * Gives typed access to the item_learn_bottom_sheet layout and its TextView tevPosition.
 * Inflating, or binding an existing root, goes through ViewDataBinding with
 * R.layout.item_learn_bottom_sheet, which builds the concrete subclass. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ItemLearnBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tevPosition;

  /**
   * tevPosition is final, so the same TextView stays in place for the binding's whole life.
   */
  public ItemLearnBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tevPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tevPosition = tevPosition;
  }

  @NonNull
  public static ItemLearnBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root; if false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<ItemLearnBottomSheetBinding>inflateInternal(inflater, R.layout.item_learn_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearnBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearnBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLearnBottomSheetBinding>inflateInternal(inflater, R.layout.item_learn_bottom_sheet, null, false, component);
  }

  public static ItemLearnBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearnBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_learn_bottom_sheet hierarchy for this cast to hold.
    return (ItemLearnBottomSheetBinding)bind(component, view, R.layout.item_learn_bottom_sheet);
  }
}
