/*
 * Builds the mock-result binding by locating the layout's views through a fixed table that maps
 * each id to a slot, and keeps one dirty flag that drives rebinding. The first constructor has
 * mapBindings fill a 17-slot array from the root. The second casts the slots into the parent's
 * fields, clears the root tag, records the binding on the root and marks everything dirty.
 * setVariable stores nothing and onFieldChange tracks nothing, so executeBindings only clears the
 * flag and writes no values into the views.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class ActivityMockResultBindingImpl extends ActivityMockResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids take slots 1 to 16. For example, mapBindings
        // puts the view with id R.id.tv_re_exam into bindings[13], and the constructor casts it to
        // BackgroundTextView for reExamButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.tev_mock_recording, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tev_exam_score, 6);
        sViewsWithIds.put(R.id.tev_score, 7);
        sViewsWithIds.put(R.id.tv_answer_count, 8);
        sViewsWithIds.put(R.id.tv_error_count, 9);
        sViewsWithIds.put(R.id.tv_cost_time, 10);
        sViewsWithIds.put(R.id.tv_tip, 11);
        sViewsWithIds.put(R.id.ll_re_exam, 12);
        sViewsWithIds.put(R.id.tv_re_exam, 13);
        sViewsWithIds.put(R.id.ll_up_score, 14);
        sViewsWithIds.put(R.id.ll_real_exam_room, 15);
        sViewsWithIds.put(R.id.tv_real_exam_room, 16);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMockResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the 16 mapped ids. It must stay larger than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityMockResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never tracks anything. Each cast
        // must match the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[13]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Slot 0 holds the root LinearLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag. setRootTag then records this binding on the root view so
        // later lookups from that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag is set only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit this binding uses. requestRebind then schedules a pass
                // that calls executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent
            // across threads.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1, with all bits set. The constructor's invalidateAll replaces it with 1 before
     * the first rebind.
     */
    public  long mDirtyFlags = -1L;
}
