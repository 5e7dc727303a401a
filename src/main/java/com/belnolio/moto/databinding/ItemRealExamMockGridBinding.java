/*
 * Gives typed access to the item_real_exam_mock_grid layout through the LinearLayout
 * itemBackground, the ImageView answerImage and the TextView answerText. Callers go through an
 * inflate overload or bind. Each ends in ViewDataBinding with R.layout.item_real_exam_mock_grid,
 * which creates the concrete subclass; that subclass resolves the three views by id and passes
 * them to the constructor.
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

public abstract class ItemRealExamMockGridBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemBackground;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final TextView answerText;

  /**
   * The subclass supplies the views in the order itemBackground, answerImage, answerText, and all
   * three fields are final, so they cannot be reassigned later.
   */
  public ItemRealExamMockGridBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemBackground, ImageView answerImage, TextView answerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBackground = itemBackground;
    this.answerImage = answerImage;
    this.answerText = answerText;
  }

  @NonNull
  public static ItemRealExamMockGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealExamMockGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root;
    // otherwise it stays detached.
    return ViewDataBinding.<ItemRealExamMockGridBinding>inflateInternal(inflater, R.layout.item_real_exam_mock_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealExamMockGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealExamMockGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRealExamMockGridBinding>inflateInternal(inflater, R.layout.item_real_exam_mock_grid, null, false, component);
  }

  public static ItemRealExamMockGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealExamMockGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of this layout.
    return (ItemRealExamMockGridBinding)bind(component, view, R.layout.item_real_exam_mock_grid);
  }
}
