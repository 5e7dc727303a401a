/*
 * Concrete binding for the knack detail layout. A static table gives twenty-four view ids the
 * slots 1 to 24, and mapBindings fills a twenty-five-slot array with the root LinearLayout in slot
 * 0. The constructor hands the slots to ActivityKnackDetailBinding. With no variables or
 * observable fields, mDirtyFlags alone records whether a rebind is pending; invalidateAll sets it
 * and executeBindings clears it, both under the object's lock.
 */
package com.belnolio.moto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.moto.R;

public class ActivityKnackDetailBindingImpl extends ActivityKnackDetailBinding  {

    /**
     * Null: there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array, and each option letter takes a run of
        // three. For example, A uses 10 for bll_option_a, 11 for tv_option_a and 12 for
        // img_select_option_a, while D uses 19 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.scroll_mid, 4);
        sViewsWithIds.put(R.id.tv_item_title, 5);
        sViewsWithIds.put(R.id.tv_knack_text, 6);
        sViewsWithIds.put(R.id.tv_knack_explain, 7);
        sViewsWithIds.put(R.id.tv_question_text, 8);
        sViewsWithIds.put(R.id.img_question_img_url, 9);
        sViewsWithIds.put(R.id.bll_option_a, 10);
        sViewsWithIds.put(R.id.tv_option_a, 11);
        sViewsWithIds.put(R.id.img_select_option_a, 12);
        sViewsWithIds.put(R.id.bll_option_b, 13);
        sViewsWithIds.put(R.id.tv_option_b, 14);
        sViewsWithIds.put(R.id.img_select_option_b, 15);
        sViewsWithIds.put(R.id.bll_option_c, 16);
        sViewsWithIds.put(R.id.tv_option_c, 17);
        sViewsWithIds.put(R.id.img_select_option_c, 18);
        sViewsWithIds.put(R.id.bll_option_d, 19);
        sViewsWithIds.put(R.id.tv_option_d, 20);
        sViewsWithIds.put(R.id.img_select_option_d, 21);
        sViewsWithIds.put(R.id.ll_footer, 22);
        sViewsWithIds.put(R.id.rl_go, 23);
        sViewsWithIds.put(R.id.tev_go, 24);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityKnackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is the 24 mapped ids plus slot 0, and every value in the table must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityKnackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the base parameter order, which differs from slot order.
        // Slot 10 becomes bllOptionA, slot 9 becomes imgQuestionImgUrl, and slot 1, the plain
        // view, comes last. A cast that does not match the view's class throws ClassCastException
        // at construction.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[10]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[13]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[16]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag next links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set from its initializer; this leaves only bit 1 and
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

    @Override
    public boolean hasPendingBindings() {
        // Under the lock, any nonzero flag counts as pending: 1 after invalidateAll gives true,
        // and 0 after executeBindings gives false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, as the 0 passed as localFieldCount leaves no fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is given a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
