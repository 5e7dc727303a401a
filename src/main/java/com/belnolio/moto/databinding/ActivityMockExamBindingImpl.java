/*
 * Concrete binding for the activity_mock_exam layout. mapBindings fills a fourteen-slot array from
 * the root view: slot 0 is the root LinearLayout, and the static id table places views in slots 1
 * to 13. The constructor casts each slot into the parent's fields. No variables or observables are
 * bound, so the class only keeps a dirty flag, which construction and invalidateAll set to 1,
 * hasPendingBindings reports and executeBindings clears.
 */
package com.belnolio.moto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.moto.R;

public class ActivityMockExamBindingImpl extends ActivityMockExamBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Thirteen ids map to slots 1 through 13. The count of 14 passed to mapBindings leaves
        // slot 0 for the root.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.tv_exam_record, 3);
        sViewsWithIds.put(R.id.ll_user, 4);
        sViewsWithIds.put(R.id.ifv_head_img, 5);
        sViewsWithIds.put(R.id.tev_name, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tev_car_type, 8);
        sViewsWithIds.put(R.id.tv_course, 9);
        sViewsWithIds.put(R.id.tev_time, 10);
        sViewsWithIds.put(R.id.tv_score_rule, 11);
        sViewsWithIds.put(R.id.btv_start_exam, 12);
        sViewsWithIds.put(R.id.bll_true_mock, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMockExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityMockExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parent field order, for example slot 13 to trueMockLayout, slot 12 to
        // startExamButton and slot 1 to dividerView. Any change to the table must move the
        // matching index here.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[13]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[12]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 overwrites the all-ones initial value, so exactly one pending rebind
                // is recorded.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction or invalidateAll until executeBindings resets the
            // flag.
            if (mDirtyFlags != 0) {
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
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
