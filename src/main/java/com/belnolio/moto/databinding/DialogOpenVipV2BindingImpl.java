/*
 * Concrete binding for dialog_open_vip_v2. mapBindings collects the views into 24 slots, and the
 * constructor hands them to the parent so its typed fields are filled. No variables or observed
 * fields exist, so the dirty flag only tells whether a rebind is pending, and executeBindings
 * merely clears it. The constructor ends with invalidateAll, which schedules the first, empty
 * rebind.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public class DialogOpenVipV2BindingImpl extends DialogOpenVipV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the top view,
        // and slots 1 to 23 must stay unique and below the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_vip_goods, 1);
        sViewsWithIds.put(R.id.rl_forever, 2);
        sViewsWithIds.put(R.id.ll_forever, 3);
        sViewsWithIds.put(R.id.tv_forever_title, 4);
        sViewsWithIds.put(R.id.tv_forever_real_price, 5);
        sViewsWithIds.put(R.id.tv_forever_original_price, 6);
        sViewsWithIds.put(R.id.tv_forever_price_desc, 7);
        sViewsWithIds.put(R.id.tv_bgbt, 8);
        sViewsWithIds.put(R.id.view_space1, 9);
        sViewsWithIds.put(R.id.ll_day30, 10);
        sViewsWithIds.put(R.id.tv_day30_title, 11);
        sViewsWithIds.put(R.id.tv_day30_real_price, 12);
        sViewsWithIds.put(R.id.tv_day30_original_price, 13);
        sViewsWithIds.put(R.id.tv_day30_price_desc, 14);
        sViewsWithIds.put(R.id.fl_benefits_desc, 15);
        sViewsWithIds.put(R.id.tv_benefits_desc, 16);
        sViewsWithIds.put(R.id.ll_wx, 17);
        sViewsWithIds.put(R.id.iv_wx, 18);
        sViewsWithIds.put(R.id.ll_zfb, 19);
        sViewsWithIds.put(R.id.iv_zfb, 20);
        // Example: bll_pay goes to slot 21, and bindings[21] becomes payLayout. Likewise tv_vip_xy
        // goes to slot 23 and becomes vipXyText.
        sViewsWithIds.put(R.id.bll_pay, 21);
        sViewsWithIds.put(R.id.tv_submit_price, 22);
        sViewsWithIds.put(R.id.tv_vip_xy, 23);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public DialogOpenVipV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 24 covers slots 0 to 23. A new view needs an id entry above, a larger count
        // and a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public DialogOpenVipV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then the views in parent parameter order, which is not slot
        // order. A cast that does not match the layout's view class throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (BackgroundLinearLayout) bindings[21]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (BackgroundLinearLayout) bindings[10]
            , (BackgroundLinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[16]
            , (BackgroundTextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (View) bindings[9]
            );
        // Slot 0 is the top LinearLayout, which has no entry in the id map.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root so DataBindingUtil.getBinding can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no expression writes to the views, so values
            // set directly on the view fields stay.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
