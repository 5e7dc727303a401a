/*
 * Concrete binding for activity_change_phone. A static table maps six view ids to slots 1 to 6 of
 * the array that mapBindings fills. The constructor casts those slots into the parent's fields and
 * keeps slot 0 as the root LinearLayout. The dirtyFlags field tracks a pending rebind:
 * invalidateAll sets it to 1 and schedules a rebind, and executeBindings resets it to 0 and
 * changes no view.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundEditText;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.iv_top_back, 2);
    sViewsWithIds.put(R.id.et_phone, 3);
    sViewsWithIds.put(R.id.et_code, 4);
    sViewsWithIds.put(R.id.tv_send_sms, 5);
    sViewsWithIds.put(R.id.tv_login, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts at -1, every bit set, so hasPendingBindings reports true until the first
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root LinearLayout at index 0 plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the parent's parameter order, not index order: code input 4, phone input 3,
    // back image 2, login text 6, SMS text 5, divider 1.
    super(bindingComponent, root, 0, (BackgroundEditText) bindings[4], (BackgroundEditText) bindings[3], (ImageView) bindings[2]
        , (BackgroundTextView) bindings[6], (TextView) bindings[5], (View) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag that mapBindings used to find the root is cleared once the root has been stored.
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
