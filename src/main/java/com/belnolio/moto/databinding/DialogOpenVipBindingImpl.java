/*
 * Concrete binding for dialog_open_vip. It walks the inflated view tree once, collects the views
 * into an array of fixed slots, and hands each slot to the parent constructor so the typed fields
 * are filled. The layout has no binding variables or observed fields, so the dirty-flag methods
 * only track whether a rebind is pending, and executeBindings writes nothing to the views.
 * invalidateAll runs at the end of construction and schedules the first, empty rebind.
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

public class DialogOpenVipBindingImpl extends DialogOpenVipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the bindings array. Slot 0 is not listed
        // because it holds the top view. Slots 1 to 29 must stay unique and below the count passed
        // to mapBindings.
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
        sViewsWithIds.put(R.id.ll_day90, 10);
        sViewsWithIds.put(R.id.tv_day90_title, 11);
        sViewsWithIds.put(R.id.tv_day90_real_price, 12);
        sViewsWithIds.put(R.id.tv_day90_original_price, 13);
        sViewsWithIds.put(R.id.tv_day90_price_desc, 14);
        sViewsWithIds.put(R.id.view_space2, 15);
        sViewsWithIds.put(R.id.ll_day30, 16);
        sViewsWithIds.put(R.id.tv_day30_title, 17);
        sViewsWithIds.put(R.id.tv_day30_real_price, 18);
        sViewsWithIds.put(R.id.tv_day30_original_price, 19);
        sViewsWithIds.put(R.id.tv_day30_price_desc, 20);
        sViewsWithIds.put(R.id.fl_benefits_desc, 21);
        sViewsWithIds.put(R.id.tv_benefits_desc, 22);
        sViewsWithIds.put(R.id.ll_wx, 23);
        sViewsWithIds.put(R.id.iv_wx, 24);
        sViewsWithIds.put(R.id.ll_zfb, 25);
        sViewsWithIds.put(R.id.iv_zfb, 26);
        // Example: the view with id bll_pay goes to slot 27. The second constructor then passes
        // bindings[27] as the first view argument, which becomes payLayout.
        sViewsWithIds.put(R.id.bll_pay, 27);
        sViewsWithIds.put(R.id.tv_submit_price, 28);
        sViewsWithIds.put(R.id.tv_vip_xy, 29);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public DialogOpenVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 30 entries, one per slot 0 to 29. Adding a view to the
        // layout needs a new id entry here, a larger count and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public DialogOpenVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed, then the views in the
        // parent's parameter order, which differs from slot order. Each cast must match the view's
        // class in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (BackgroundLinearLayout) bindings[27]
            , (FrameLayout) bindings[21]
            , (ImageView) bindings[24]
            , (ImageView) bindings[26]
            , (BackgroundLinearLayout) bindings[16]
            , (BackgroundLinearLayout) bindings[10]
            , (BackgroundLinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[22]
            , (BackgroundTextView) bindings[8]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (View) bindings[9]
            , (View) bindings[15]
            );
        // Slot 0 is the layout's top LinearLayout, which has no entry in the id map.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the top view's tag only after mapBindings has already walked the tree.
        this.rootLayout.setTag(null);
        // Records this binding on root so DataBindingUtil.getBinding can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind. Only the 0x1 bit is used, since there
                // are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings through ViewDataBinding rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts
            // with all bits set and invalidateAll sets it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field ever triggers a rebind; with a local field count of
        // 0, none are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. There are no expressions, so a rebind changes no view, and
            // code that writes to the view fields directly is not overwritten.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
