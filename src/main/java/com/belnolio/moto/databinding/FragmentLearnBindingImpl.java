/*
 * Concrete binding for fragment_learn: it collects the views of an inflated tree into an array
 * indexed by view id, then passes them by position to the FragmentLearnBinding constructor.
 * Nothing is bound into the views, so the binding lifecycle reduces to one dirty flag.
 * Construction sets that flag and requests a rebind; executeBindings clears it without touching
 * any view; hasPendingBindings reports whether the clear has happened yet. Every method here reads
 * or writes mDirtyFlags only inside synchronized(this).
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public class FragmentLearnBindingImpl extends FragmentLearnBinding  {

    /**
     * Null, which tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // Indices start at 1 because slot 0 of the bindings array holds the root NestedScrollView,
        // which needs no entry here. The 39 ids fill slots 1 to 39. For example, R.id.btn_confirm
        // maps to slot 16, and the constructor passes bindings[16] as the Button that becomes
        // confirmButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tev_type, 1);
        sViewsWithIds.put(R.id.tev_content, 2);
        sViewsWithIds.put(R.id.ll_listen_knack, 3);
        sViewsWithIds.put(R.id.tv_listen_knack, 4);
        sViewsWithIds.put(R.id.ll_read_question, 5);
        sViewsWithIds.put(R.id.iv_read_question, 6);
        sViewsWithIds.put(R.id.tv_read_question, 7);
        sViewsWithIds.put(R.id.ll_collect, 8);
        sViewsWithIds.put(R.id.iv_collect, 9);
        sViewsWithIds.put(R.id.tv_collect, 10);
        sViewsWithIds.put(R.id.ll_remove, 11);
        sViewsWithIds.put(R.id.img_remove, 12);
        sViewsWithIds.put(R.id.tv_remove, 13);
        sViewsWithIds.put(R.id.img_question_img_url, 14);
        sViewsWithIds.put(R.id.mRecyclerView, 15);
        sViewsWithIds.put(R.id.btn_confirm, 16);
        sViewsWithIds.put(R.id.lly_wrong_prompt, 17);
        sViewsWithIds.put(R.id.view0, 18);
        sViewsWithIds.put(R.id.tev_daan, 19);
        sViewsWithIds.put(R.id.tev_answer, 20);
        sViewsWithIds.put(R.id.lly_you_choose_answer, 21);
        sViewsWithIds.put(R.id.tev_nixuanze, 22);
        sViewsWithIds.put(R.id.tev_you_choose_answer, 23);
        sViewsWithIds.put(R.id.view1, 24);
        sViewsWithIds.put(R.id.tv_sjjq, 25);
        sViewsWithIds.put(R.id.lly_free, 26);
        sViewsWithIds.put(R.id.tv_free_count, 27);
        sViewsWithIds.put(R.id.tev_free_end, 28);
        sViewsWithIds.put(R.id.btv_feedback, 29);
        sViewsWithIds.put(R.id.lly_opne_vip, 30);
        sViewsWithIds.put(R.id.ll_knack, 31);
        sViewsWithIds.put(R.id.tev_knack_text, 32);
        sViewsWithIds.put(R.id.ll_knack_text_explain, 33);
        sViewsWithIds.put(R.id.ll_knack_text_explain_title, 34);
        sViewsWithIds.put(R.id.tev_knack_text_explain_title, 35);
        sViewsWithIds.put(R.id.tev_knack_text_explain, 36);
        sViewsWithIds.put(R.id.view2, 37);
        sViewsWithIds.put(R.id.tev_gfjs, 38);
        sViewsWithIds.put(R.id.tev_official_expl, 39);
    }
    /**
     * The root view taken from slot 0; it is kept here because FragmentLearnBinding has no field
     * for it.
     */
    @NonNull
    public final NestedScrollView mboundView0;

    /**
     * Builds the bindings array with mapBindings over root, sized 40: the root at index 0 plus
     * indices 1 to 39 from sViewsWithIds. Adding a layout id means updating the map, this count
     * and the positional casts together.
     */
    public FragmentLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot that sViewsWithIds assigned to that view's id. A wrong index either
     * throws ClassCastException here or binds a view of the same type to the wrong field. The 0
     * passed as the local field count means no observable objects are tracked.
     */
    public FragmentLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (BackgroundTextView) bindings[29]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (BackgroundLinearLayout) bindings[26]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[21]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[19]
            , (BackgroundTextView) bindings[28]
            , (TextView) bindings[38]
            , (TextView) bindings[32]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (TextView) bindings[22]
            , (TextView) bindings[39]
            , (BackgroundTextView) bindings[1]
            , (TextView) bindings[23]
            , (TextView) bindings[10]
            , (TextView) bindings[27]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[25]
            , (View) bindings[18]
            , (View) bindings[24]
            , (View) bindings[37]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Drops the tag the root carried from inflation; setRootTag then records this binding on
        // the root view so it can be found from there later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules one executeBindings pass.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0 alone, overwriting the all-ones starting value, and then
     * requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings has cleared the flags. The
     * read is done under the same lock as the writes.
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
     * Stores nothing: the variable argument is ignored, and the method returns true for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so this returns false and no field change
     * ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; no view is written. After this runs, hasPendingBindings returns false
     * until invalidateAll is called again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces that value with 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
