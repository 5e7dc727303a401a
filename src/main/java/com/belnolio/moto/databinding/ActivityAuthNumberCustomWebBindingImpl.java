/*
 * Concrete binding for activity_auth_number_custom_web. A static table maps six view ids to slots
 * 1 to 6 of the array that mapBindings fills. The constructor casts those slots into the parent's
 * fields and keeps slot 0 as the root LinearLayout. The dirtyFlags field records whether a rebind
 * is pending: invalidateAll sets it and schedules a rebind, and executeBindings only resets it to
 * 0.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class ActivityAuthNumberCustomWebBindingImpl extends ActivityAuthNumberCustomWebBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.rl_web, 2);
    sViewsWithIds.put(R.id.rl_back, 3);
    sViewsWithIds.put(R.id.tv_web_title, 4);
    sViewsWithIds.put(R.id.top_lin, 5);
    sViewsWithIds.put(R.id.web_view, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starting at -1 (every bit set) makes hasPendingBindings return true before the first
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public ActivityAuthNumberCustomWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root LinearLayout at index 0 plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityAuthNumberCustomWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (RelativeLayout) bindings[2], (View) bindings[5]
        , (View) bindings[1], (TextView) bindings[4], (WebView) bindings[6]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the tag that mapBindings read to locate the root keeps it off the view once the
    // binding is built.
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
