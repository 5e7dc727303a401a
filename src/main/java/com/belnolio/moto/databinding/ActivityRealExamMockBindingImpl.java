/*
 * Builds the real-exam binding from a 6-slot array that mapBindings fills using five id entries
 * plus the root. Unlike the other screens, this binding keeps no separate root field: slot 0 goes
 * straight to confirmedLayout. The constructor then clears that view's tag, records the binding on
 * the root and marks the single dirty bit, and executeBindings only resets it.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class ActivityRealExamMockBindingImpl extends ActivityRealExamMockBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5 and slot 0 is the root. For example, R.id.btv_confirm fills
        // bindings[5], which becomes confirmButton.
        sViewsWithIds.put(R.id.iv_top_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.sw_bg_text, 3);
        sViewsWithIds.put(R.id.tev_name, 4);
        sViewsWithIds.put(R.id.btv_confirm, 5);
    }

    public ActivityRealExamMockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus five ids and must stay above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityRealExamMockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is cast to LinearLayout for confirmedLayout, so the layout's root
        // must be that class. Any mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // confirmedLayout is the root, so this clears the root's plain tag before setRootTag
        // stores the binding on it.
        this.confirmedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit. requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every id.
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
    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = -1L;
}
