/*
 * Concrete binding for activity_change_name. A static table maps four view ids to slots 1 to 4 of
 * the array that mapBindings fills. The constructor casts those slots into the parent's fields and
 * keeps slot 0 as the root LinearLayout. The dirtyFlags field tracks a pending rebind:
 * invalidateAll sets it to 1 and schedules a rebind, and executeBindings resets it to 0 without
 * changing any view.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public class ActivityChangeNameBindingImpl extends ActivityChangeNameBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.iv_top_back, 2);
    sViewsWithIds.put(R.id.et_name, 3);
    sViewsWithIds.put(R.id.tev_confirm, 4);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The initial value of -1 has every bit set, so hasPendingBindings is true until executeBindings
   * first runs.
   */
  public long dirtyFlags = -1L;

  public ActivityChangeNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at index 0 plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityChangeNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the parent's parameter order: name input 3, back image 2, confirm text 4,
    // divider 1.
    super(bindingComponent, root, 0, (EditText) bindings[3], (ImageView) bindings[2], (BackgroundTextView) bindings[4]
        , (View) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
