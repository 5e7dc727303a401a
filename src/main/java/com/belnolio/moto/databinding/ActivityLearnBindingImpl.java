/*
 * Concrete binding for activity_learn that finds every view in one pass over the inflated tree and
 * hands them to the abstract parent. The static table maps view ids to slots in the array that
 * mapBindings fills. Slot 0 is the root LinearLayout, and slots 1 to 25 become the parent's
 * fields. The layout declares no variables and no observed fields, so the dirty flag only records
 * that a rebind is pending, and executeBindings just clears it.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.moto.R;

public class ActivityLearnBindingImpl extends ActivityLearnBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include entries to resolve.
        sIncludes = null;
        // Each key is a view id and each value is that view's slot in the bindings array. The
        // constructor reads the slots back by number, so changing a value here means changing the
        // matching cast too. For example, R.id.mViewPager lands in slot 11 and is read as
        // bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.rl_details, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.iv_top_back, 4);
        sViewsWithIds.put(R.id.llyKandaan, 5);
        sViewsWithIds.put(R.id.img_kandaan, 6);
        sViewsWithIds.put(R.id.tev_kandaan, 7);
        sViewsWithIds.put(R.id.llySetting, 8);
        sViewsWithIds.put(R.id.imgSetting, 9);
        sViewsWithIds.put(R.id.relativelayout_top, 10);
        sViewsWithIds.put(R.id.mViewPager, 11);
        sViewsWithIds.put(R.id.mask_view, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.bottom_layout_bar, 14);
        sViewsWithIds.put(R.id.view_bottom_layout_bar, 15);
        sViewsWithIds.put(R.id.lly, 16);
        sViewsWithIds.put(R.id.tev_previous_question, 17);
        sViewsWithIds.put(R.id.tevTrue, 18);
        sViewsWithIds.put(R.id.tevWrong, 19);
        sViewsWithIds.put(R.id.tev_timu_number, 20);
        sViewsWithIds.put(R.id.tev_next_question, 21);
        sViewsWithIds.put(R.id.llKnack, 22);
        sViewsWithIds.put(R.id.llyBottomItem, 23);
        sViewsWithIds.put(R.id.mRecyclerView, 24);
        sViewsWithIds.put(R.id.tv_clear_learn_record, 25);
    }
    /**
     * Starts as -1L with all bits set; the constructor's invalidateAll then narrows it to the
     * single bit 0x1. Any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 26: slot 0 for the root plus the 25 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's order, not slot order; for example, bottomLayout
     * comes first and is read from slot 13. The 0 tells the base class that no observable fields
     * are tracked.
     */
    public ActivityLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[24]
            , (ViewPager2) bindings[11]
            , (View) bindings[12]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[25]
            , (View) bindings[1]
            , (View) bindings[15]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag from the root view once it has been mapped into slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, which is how a later bind on the same view returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, the same lock hasPendingBindings and
        // executeBindings use. requestRebind is called only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored, and every id and value gets true
        // back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields nothing is ever registered, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag. No view properties are set because nothing in the layout
        // is bound to data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
