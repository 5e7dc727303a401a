/*
 * Builds the settings-screen binding by mapping the layout's ids to fixed slots and casting each
 * slot into the parent's fields. The first constructor has mapBindings fill an 11-slot array from
 * the root. The second assigns the fields, clears the root tag, stores the binding on the root and
 * sets the single dirty bit. With no variables and no observed fields, a rebind only resets the
 * flag.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class ActivityMySetBindingImpl extends ActivityMySetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 go to ids and slot 0 is the root. For example, the view with id
        // R.id.ll_yhxy lands in bindings[10] and becomes userAgreementLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.tv_version_code, 3);
        sViewsWithIds.put(R.id.ll_my_profile, 4);
        sViewsWithIds.put(R.id.ll_close_ad, 5);
        sViewsWithIds.put(R.id.tv_close_ad, 6);
        sViewsWithIds.put(R.id.ll_clean_cache, 7);
        sViewsWithIds.put(R.id.ll_feedback, 8);
        sViewsWithIds.put(R.id.ll_yszc, 9);
        sViewsWithIds.put(R.id.ll_yhxy, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root plus ten ids and must stay above the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or this throws ClassCastException.
        // Local field count 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // The root LinearLayout occupies slot 0 and has no id entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with hasPendingBindings and executeBindings. requestRebind
                // schedules the pass that calls executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the initial -1, since only zero means nothing is pending.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing.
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
            // Resetting the flag is all a rebind does, because no view value depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * The -1 initial value is replaced by 1 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = -1L;
}
