/*
 * Binding for R.layout.i that locates the root and eight views with ids, passes the eight to the
 * superclass and keeps the root as rootLayout. A single dirty flag records whether a rebind is
 * pending. Since there are no variables or observed fields, rebinding only clears that flag.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class ActivityErrorCollectBindingImpl extends ActivityErrorCollectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.w7, 1);
        sViewsWithIds.put(R.id.Z0, 2);
        sViewsWithIds.put(R.id.w5, 3);
        sViewsWithIds.put(R.id.u2, 4);
        sViewsWithIds.put(R.id.S5, 5);
        sViewsWithIds.put(R.id.v5, 6);
        sViewsWithIds.put(R.id.q2, 7);
        sViewsWithIds.put(R.id.B5, 8);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityErrorCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityErrorCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pair with fields by number, not by order. Slot 7 (R.id.q2) becomes llyCollect and
        // slot 4 (R.id.u2) becomes llyError. Slot 3 (R.id.w5) becomes tvClearError and slot 6
        // (R.id.v5) becomes tvClearCollect.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under. Any
        // nonzero value counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, because the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
