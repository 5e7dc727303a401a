/*
 * Concrete binding for activity_exam_record. It walks the inflated tree once with mapBindings into
 * a twenty-three-slot array and passes each slot to the abstract parent's constructor. Slot 0 is
 * the root LinearLayout, and slots 1 to 22 come from the id table in the static block. No
 * variables or observable fields exist, so a single dirty bit tracks pending rebinds, and
 * executeBindings just clears it.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class ActivityExamRecordBindingImpl extends ActivityExamRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.lly_mydata, 3);
        sViewsWithIds.put(R.id.img_haed, 4);
        sViewsWithIds.put(R.id.tev_name, 5);
        sViewsWithIds.put(R.id.tev_phone, 6);
        sViewsWithIds.put(R.id.tev_one_click_login, 7);
        sViewsWithIds.put(R.id.tv_predict_score, 8);
        sViewsWithIds.put(R.id.tv_score, 9);
        sViewsWithIds.put(R.id.iv_exam_record_top, 10);
        sViewsWithIds.put(R.id.tev_teacher_content, 11);
        sViewsWithIds.put(R.id.ll_operate, 12);
        sViewsWithIds.put(R.id.tv_opreate, 13);
        sViewsWithIds.put(R.id.tev_goexamination, 14);
        sViewsWithIds.put(R.id.tev_cishu, 15);
        sViewsWithIds.put(R.id.tev_pass_count, 16);
        sViewsWithIds.put(R.id.tev_fenshu, 17);
        sViewsWithIds.put(R.id.tv_avg_title, 18);
        sViewsWithIds.put(R.id.lly_data, 19);
        sViewsWithIds.put(R.id.mRecyclerView, 20);
        sViewsWithIds.put(R.id.ll_no_content, 21);
        sViewsWithIds.put(R.id.tev_kaoshi, 22);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityExamRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are slot 0 for the root plus the ids numbered 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityExamRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the index order. For example, the
        // first view argument is bindings[4] (img_haed) for headImage, and kaoshiButton takes
        // bindings[22] (tev_kaoshi); changing an index in the static block requires updating the
        // matching cast here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root itself; its layout tag is then cleared because mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; any non-zero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so every id is accepted without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the bindings only reset the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
