/*
 * Ties the views of one screen layout to typed fields and uses mDirtyFlags to track whether a
 * rebind is pending. The view constructor maps the view tree into ten slots through sViewsWithIds.
 * The array constructor casts the slots for the superclass, keeps slot 0 as rootLayout, tags the
 * root and marks the binding dirty. With no variables or observed fields, executeBindings only
 * clears the flag.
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

public class ActivityCityListSelectBindingImpl extends ActivityCityListSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.w7, 1);
        sViewsWithIds.put(R.id.Z0, 2);
        sViewsWithIds.put(R.id.N, 3);
        sViewsWithIds.put(R.id.m3, 4);
        sViewsWithIds.put(R.id.M, 5);
        sViewsWithIds.put(R.id.F3, 6);
        sViewsWithIds.put(R.id.P, 7);
        sViewsWithIds.put(R.id.R, 8);
        sViewsWithIds.put(R.id.o3, 9);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityCityListSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root plus indices 1 to 9 from sViewsWithIds, so the count
        // must be the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityCityListSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange returns false. Each cast
        // must match the view type in the layout, or a ClassCastException is thrown. For example,
        // slot 1, from R.id.w7, goes in as the last argument, a plain View.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (com.belnolio.moto.widget.citylist.CleanableEditView) bindings[3]
                , (com.belnolio.moto.widget.citylist.MyListView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (com.belnolio.moto.widget.citylist.SideBar) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that a later lookup for that view returns it.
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
