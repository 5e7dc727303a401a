/*
 * Gives typed access to the item_real_exam_mock_row_col layout, whose one exposed view is the
 * TextView held in two. Every inflate overload and bind call passes
 * R.layout.item_real_exam_mock_row_col to ViewDataBinding. That call builds the concrete subclass,
 * which finds the TextView and passes it to the constructor.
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

public abstract class ItemRealExamMockRowColBinding extends ViewDataBinding {
  @NonNull
  public final TextView two;

  /**
   * Stores the TextView in the final field two, while _localFieldCount is forwarded unchanged.
   */
  public ItemRealExamMockRowColBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.two = two;
  }

  @NonNull
  public static ItemRealExamMockRowColBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealExamMockRowColBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only given layout
    // parameters from it.
    return ViewDataBinding.<ItemRealExamMockRowColBinding>inflateInternal(inflater, R.layout.item_real_exam_mock_row_col, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealExamMockRowColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealExamMockRowColBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller adds the root to a parent.
    return ViewDataBinding.<ItemRealExamMockRowColBinding>inflateInternal(inflater, R.layout.item_real_exam_mock_row_col, null, false, component);
  }

  public static ItemRealExamMockRowColBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealExamMockRowColBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of this layout.
    return (ItemRealExamMockRowColBinding)bind(component, view, R.layout.item_real_exam_mock_row_col);
  }
}
