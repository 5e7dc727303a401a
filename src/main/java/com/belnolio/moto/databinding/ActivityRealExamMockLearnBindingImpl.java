/*
 * Concrete binding for activity_real_exam_mock_learn. It walks the inflated view tree once,
 * collects the views that carry ids into an array, and passes them to the abstract parent in the
 * parent's parameter order. The static map from view id to array slot decides where each view
 * lands, and the constructor reads those same slots, so the two must change together. The layout
 * has no variables and no watched fields, so a rebind only resets the dirty flag and updates no
 * view.
 */
package com.belnolio.moto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.moto.R;

public class ActivityRealExamMockLearnBindingImpl extends ActivityRealExamMockLearnBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing to bind from other layout
        // files.
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root view in slot 0. The highest slot is
        // 37, which is why an array size of 38 is passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lly1, 1);
        sViewsWithIds.put(R.id.tev_jk, 2);
        sViewsWithIds.put(R.id.tev_kt, 3);
        sViewsWithIds.put(R.id.tev_xx, 4);
        sViewsWithIds.put(R.id.tev_name, 5);
        sViewsWithIds.put(R.id.tev_xb, 6);
        sViewsWithIds.put(R.id.tev_car_type, 7);
        sViewsWithIds.put(R.id.tev_kemu_type, 8);
        sViewsWithIds.put(R.id.tv_remain_time, 9);
        sViewsWithIds.put(R.id.tev_time, 10);
        sViewsWithIds.put(R.id.tev_tm, 11);
        sViewsWithIds.put(R.id.layout_true_exam_view_pager, 12);
        sViewsWithIds.put(R.id.tev_nda, 13);
        sViewsWithIds.put(R.id.tev_you_answer, 14);
        sViewsWithIds.put(R.id.img_you_answer, 15);
        sViewsWithIds.put(R.id.tev_true_context, 16);
        // For example, R.id.img_answer goes to slot 17, and bindings[17] is the first view handed
        // to the parent constructor, so it becomes imgAnswer.
        sViewsWithIds.put(R.id.img_answer, 17);
        sViewsWithIds.put(R.id.tev_answer, 18);
        sViewsWithIds.put(R.id.tev_xz, 19);
        sViewsWithIds.put(R.id.lly_option1, 20);
        sViewsWithIds.put(R.id.lly_option2, 21);
        sViewsWithIds.put(R.id.tev_option1, 22);
        sViewsWithIds.put(R.id.tev_option2, 23);
        sViewsWithIds.put(R.id.tev_option3, 24);
        sViewsWithIds.put(R.id.tev_option4, 25);
        sViewsWithIds.put(R.id.layout_true_exam_recycler_view0, 26);
        sViewsWithIds.put(R.id.layout_true_exam_recycler_view1, 27);
        sViewsWithIds.put(R.id.layout_true_exam_recycler_view2, 28);
        sViewsWithIds.put(R.id.lly2, 29);
        sViewsWithIds.put(R.id.tev_question_type, 30);
        sViewsWithIds.put(R.id.tev_question_type_context, 31);
        sViewsWithIds.put(R.id.layout_true_exam_last_question, 32);
        sViewsWithIds.put(R.id.layout_true_exam_next_question, 33);
        sViewsWithIds.put(R.id.tev_submit, 34);
        sViewsWithIds.put(R.id.lly3, 35);
        sViewsWithIds.put(R.id.img_close, 36);
        sViewsWithIds.put(R.id.layout_true_exam_img0, 37);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityRealExamMockLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 38-slot array from the view tree using sViewsWithIds. A slot whose
        // id is not found in the tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public ActivityRealExamMockLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched. Each cast throws ClassCastException if the view found at
        // that slot is of a different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the layout root, which is taken as a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried in the inflated layout, after mapBindings has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the reset in executeBindings. Setting bit 0x1 and
        // then calling requestRebind queues executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean a rebind is queued but has not run yet. The field starts as all ones,
        // so this is true even before the first invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist to store: any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no view is touched because no expression reads any value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
