/*
 * Concrete binding for activity_live that collects its views into a 14-slot array in one tree walk
 * and passes them to the abstract parent. Slot 0 holds the root LinearLayout, and slots 1 to 13
 * come from the id table. Nothing in the layout is data-bound, so the dirty flag only marks a
 * pending rebind that executeBindings clears.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve.
        sIncludes = null;
        // Maps view ids to slots that the constructor reads back by number. For example,
        // R.id.tx_name goes to slot 3, is passed as tevName, and ends up in nameText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.tx_name, 3);
        sViewsWithIds.put(R.id.img_user1, 4);
        sViewsWithIds.put(R.id.img_user2, 5);
        sViewsWithIds.put(R.id.img_user3, 6);
        sViewsWithIds.put(R.id.tv_viewer_count, 7);
        sViewsWithIds.put(R.id.img_close, 8);
        sViewsWithIds.put(R.id.pagerPlayerContainer, 9);
        sViewsWithIds.put(R.id.rlyTime, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        sViewsWithIds.put(R.id.view_bottom, 12);
        sViewsWithIds.put(R.id.llyLiveRoom, 13);
    }
    /**
     * All bits set at first; the constructor's invalidateAll reduces it to 0x1, and any nonzero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root in slot 0 plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order; imgClose comes first but is read from
        // slot 8. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageFilterView) bindings[2]
            , (ImageFilterView) bindings[4]
            , (ImageFilterView) bindings[5]
            , (ImageFilterView) bindings[6]
            , (BackgroundTextView) bindings[13]
            , (FrameLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (View) bindings[1]
            , (View) bindings[12]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's tag after mapBindings has placed the root in slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so a later bind on the same view returns it.
        setRootTag(root);
        // Schedules the initial binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use;
        // requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to hold; every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding pass, since no view property depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
