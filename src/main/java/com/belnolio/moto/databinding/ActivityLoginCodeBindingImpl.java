/*
 * Concrete binding for activity_login_code that gathers its views into a 9-slot array in one tree
 * walk and hands them to the abstract parent by position. Slot 0 is the root LinearLayout, and
 * slots 1 to 8 come from the id table. Nothing is data-bound, so the dirty flag only tracks a
 * single pending pass that executeBindings clears.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundEditText;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Maps view ids to array slots. R.id.code_edit is in slot 3 and R.id.phone_edit in slot 2,
        // and the constructor passes bindings[3] first because the parent expects the code input
        // before the phone input.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.phone_edit, 2);
        sViewsWithIds.put(R.id.code_edit, 3);
        sViewsWithIds.put(R.id.send_sms_text, 4);
        sViewsWithIds.put(R.id.iv_agree, 5);
        sViewsWithIds.put(R.id.tv_yhxy, 6);
        sViewsWithIds.put(R.id.tv_ysxy, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
    }
    /**
     * All bits set until invalidateAll narrows it to 0x1; nonzero means a rebind is pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityLoginCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityLoginCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (BackgroundEditText) bindings[3]
            , (BackgroundEditText) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (BackgroundTextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's tag after the root has been mapped into slot 0.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view for later bind calls.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings; requestRebind is called
        // after release.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because no view property depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
