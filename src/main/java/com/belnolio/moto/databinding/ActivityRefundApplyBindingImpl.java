/*
 * Concrete binding for activity_refund_apply. It collects the layout's identified views into an
 * array in a single walk of the tree and hands them to the abstract parent in its parameter order.
 * The static id-to-slot map and the slot indexes read in the constructor have to agree, or a view
 * ends up in the wrong field. The layout has no variables or watched fields, so rebinding only
 * clears a flag.
 */
package com.belnolio.moto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.moto.R;

public class ActivityRefundApplyBindingImpl extends ActivityRefundApplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Slot 0 is kept for the root, so ids use slots 1 to 26 and the array size is 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.spinner_car_type, 3);
        sViewsWithIds.put(R.id.spinner_course, 4);
        sViewsWithIds.put(R.id.tv_exam_date, 5);
        sViewsWithIds.put(R.id.tv_exam_region, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.et_card, 9);
        sViewsWithIds.put(R.id.tv_score_no_pass, 10);
        sViewsWithIds.put(R.id.iv_score_no_pass, 11);
        sViewsWithIds.put(R.id.iv_score_no_pass_remove, 12);
        sViewsWithIds.put(R.id.tv_score_no_pass_example, 13);
        sViewsWithIds.put(R.id.tv_exam_cert, 14);
        sViewsWithIds.put(R.id.iv_exam_cert, 15);
        sViewsWithIds.put(R.id.iv_exam_cert_remove, 16);
        sViewsWithIds.put(R.id.tv_exam_cert_example, 17);
        sViewsWithIds.put(R.id.tv_my_info, 18);
        sViewsWithIds.put(R.id.iv_my_info, 19);
        sViewsWithIds.put(R.id.iv_my_info_remove, 20);
        sViewsWithIds.put(R.id.tv_my_info_example, 21);
        sViewsWithIds.put(R.id.tv_vip, 22);
        sViewsWithIds.put(R.id.iv_vip, 23);
        sViewsWithIds.put(R.id.iv_vip_remove, 24);
        sViewsWithIds.put(R.id.tv_vip_example, 25);
        // R.id.btv_submit goes to slot 26, and bindings[26], cast to BackgroundTextView, becomes
        // applyButton.
        sViewsWithIds.put(R.id.btv_submit, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityRefundApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 27-slot array by walking root and looking up each view's id in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityRefundApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are watched. A cast fails with ClassCastException if a slot holds a view
        // of another type.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[26]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[1]
            );
        // The root LinearLayout is always taken from slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so that DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // The constructor ends by queuing a first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x1 under the lock so that requestRebind sees pending work.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
