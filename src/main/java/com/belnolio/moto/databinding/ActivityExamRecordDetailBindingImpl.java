/*
 * Wires the views of the exam record detail layout to its binding base class. A static table gives
 * fifteen view ids the slots 1 to 15 of an array whose slot 0 is the root LinearLayout.
 * mapBindings fills that array from the view tree, and the constructor passes each slot on. With
 * no variables, a dirty-flag long is the only state: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.belnolio.moto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.moto.R;

public class ActivityExamRecordDetailBindingImpl extends ActivityExamRecordDetailBinding  {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array; numbering starts at 1 because slot 0 holds
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.tv_record_name, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_record_score, 5);
        sViewsWithIds.put(R.id.tv_record_time, 6);
        sViewsWithIds.put(R.id.tv_record_duration, 7);
        sViewsWithIds.put(R.id.tv_record_correct, 8);
        sViewsWithIds.put(R.id.tv_record_wrong, 9);
        sViewsWithIds.put(R.id.tv_record_tip, 10);
        sViewsWithIds.put(R.id.ll_left_action, 11);
        sViewsWithIds.put(R.id.tev_left_action, 12);
        sViewsWithIds.put(R.id.ll_right_action, 13);
        sViewsWithIds.put(R.id.ll_right_action_content, 14);
        sViewsWithIds.put(R.id.tev_right_action, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityExamRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the 15 mapped ids plus the root slot, so the highest slot, 15, stays in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityExamRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so bindings[2]
        // (iv_top_back) comes first and bindings[1] last; the count of 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[12]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer set every bit of mDirtyFlags; this narrows it to bit 1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This lock pairs with the writes in invalidateAll and executeBindings; for example, a flag of
     * 1 after construction gives true, and 0 after executeBindings gives false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
