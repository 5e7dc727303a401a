/*
 * Maps R.layout.o0 onto FragmentKnackBinding. mapBindings fills a 10-entry array from the id
 * table. The constructor casts slots 1 to 9 into the parent's fields and keeps slot 0, a
 * NestedScrollView, as rootScrollView. The dirty flag only records that a pass is pending, and a
 * pass clears it without touching any view.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class FragmentKnackBindingImpl extends FragmentKnackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table gives slot 8 to R.id.R2, which becomes mRecyclerView. FragmentHomeBindingImpl
        // maps the same id to its own mRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h3, 1);
        sViewsWithIds.put(R.id.K2, 2);
        sViewsWithIds.put(R.id.P4, 3);
        sViewsWithIds.put(R.id.d4, 4);
        sViewsWithIds.put(R.id.h4, 5);
        sViewsWithIds.put(R.id.c0, 6);
        sViewsWithIds.put(R.id.t2, 7);
        sViewsWithIds.put(R.id.R2, 8);
        sViewsWithIds.put(R.id.n1, 9);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentKnackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers the root at slot 0 and the nine ids at slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentKnackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, img, reads slot 6 (R.id.c0), and the last, tevTopTille,
        // reads slot 3 (R.id.P4). A mismatched view class makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag links the root view to this
        // binding.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // dirtyFlags starts with every bit set. This call runs after that initializer, leaves the
        // flag at 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit used, and any non-zero value means a pass is pending.
                dirtyFlags = 0x1L;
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
            // Reports every variable id as set while storing nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does here, so hasPendingBindings turns false until
            // the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
