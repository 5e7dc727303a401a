/*
 * Concrete binding for fragment_mine: it gathers the views of an inflated tree into a 26-slot
 * array by id and passes them by position to the FragmentMineBinding constructor, keeping the root
 * RelativeLayout itself. No values are bound into views. The lifecycle is a single dirty flag:
 * invalidateAll sets it during construction, and executeBindings clears it without changing any
 * view.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // Slot 0 is the root RelativeLayout, so ids start at 1, and the 25 ids fill slots 1 to 25.
        // For example, R.id.tv_version_code maps to 24, and bindings[24] becomes versionCodeText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.tv_kf, 2);
        sViewsWithIds.put(R.id.lly_mydata, 3);
        sViewsWithIds.put(R.id.ifv_head_img, 4);
        sViewsWithIds.put(R.id.ll_login, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.ll_user, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.rl_vip_benefit, 10);
        sViewsWithIds.put(R.id.tv_benefits_desc, 11);
        sViewsWithIds.put(R.id.btv_function, 12);
        sViewsWithIds.put(R.id.btv_now_get, 13);
        sViewsWithIds.put(R.id.bll_my_collect, 14);
        sViewsWithIds.put(R.id.tv_collect_count, 15);
        sViewsWithIds.put(R.id.bll_my_error, 16);
        sViewsWithIds.put(R.id.tv_error_count, 17);
        sViewsWithIds.put(R.id.bll_mock_record, 18);
        sViewsWithIds.put(R.id.tv_mock_count, 19);
        sViewsWithIds.put(R.id.ll_lxkf, 20);
        sViewsWithIds.put(R.id.ll_gwdz, 21);
        sViewsWithIds.put(R.id.ll_share, 22);
        sViewsWithIds.put(R.id.ll_update, 23);
        sViewsWithIds.put(R.id.tv_version_code, 24);
        sViewsWithIds.put(R.id.ll_my_set, 25);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * The 26 slots are the root plus the 25 mapped ids; the count must grow whenever the map does.
     */
    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the sViewsWithIds indices: for example, bindings[18], from bll_mock_record,
     * becomes mockRecordLayout. A mismatched index throws ClassCastException or quietly swaps two
     * views of the same type.
     */
    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BackgroundLinearLayout) bindings[18]
            , (BackgroundLinearLayout) bindings[14]
            , (BackgroundLinearLayout) bindings[16]
            , (BackgroundTextView) bindings[12]
            , (BackgroundTextView) bindings[13]
            , (ImageFilterView) bindings[4]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[24]
            , (View) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones initial value, and then requests a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true until executeBindings zeroes the flags; the check is done under the lock
        // that guards the writes.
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
     * All bits set at first; the constructor's invalidateAll call replaces that value with 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
