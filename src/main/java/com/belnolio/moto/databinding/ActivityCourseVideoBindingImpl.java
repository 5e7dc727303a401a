/*
 * Binding for R.layout.g whose root is itself a bound field, llyView, so unlike the other bindings
 * here it keeps no separate root field. Views found through sViewsWithIds are cast and passed to
 * the superclass. The root is then tagged and the single dirty flag set. No variables are bound,
 * so executeBindings only clears the flag.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class ActivityCourseVideoBindingImpl extends ActivityCourseVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.w7, 1);
        sViewsWithIds.put(R.id.Z0, 2);
        sViewsWithIds.put(R.id.i7, 3);
        sViewsWithIds.put(R.id.M0, 4);
        sViewsWithIds.put(R.id.I, 5);
        sViewsWithIds.put(R.id.J, 6);
        sViewsWithIds.put(R.id.k3, 7);
        sViewsWithIds.put(R.id.l3, 8);
    }

    public ActivityCourseVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityCourseVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds, not argument order. Slot 5 (R.id.I) becomes btvThree
        // and slot 6 (R.id.J) becomes btvTwo, while slot 0, the root, becomes llyView.
        super(bindingComponent, root, 0
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[5]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[1]
        );
        // Uses the field set by the super call, so this line must follow that call.
        this.llyView.setTag(null);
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
