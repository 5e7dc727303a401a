/*
 * Fills the fields of FragmentHomeBinding from a 43-entry array built by mapBindings. Slot 0 is
 * the root LinearLayout, and slots 1 to 42 come from the id table in sViewsWithIds. The
 * constructor casts each slot to the type its field expects, ties the root to the binding and
 * requests a first pass. The dirty-flag methods only track whether a pass is pending, because the
 * binding has no variables and watches no fields.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids in R.layout.n0 and values are slots in the bindings array. Each id and
        // each slot appears once. Adding a view therefore takes a new slot, a larger count in
        // mapBindings and a matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.w7, 1);
        sViewsWithIds.put(R.id.o6, 2);
        sViewsWithIds.put(R.id.p3, 3);
        sViewsWithIds.put(R.id.z2, 4);
        sViewsWithIds.put(R.id.a0, 5);
        sViewsWithIds.put(R.id.w6, 6);
        sViewsWithIds.put(R.id.E6, 7);
        sViewsWithIds.put(R.id.p6, 8);
        sViewsWithIds.put(R.id.x6, 9);
        sViewsWithIds.put(R.id.M2, 10);
        sViewsWithIds.put(R.id.V4, 11);
        sViewsWithIds.put(R.id.U4, 12);
        sViewsWithIds.put(R.id.H5, 13);
        sViewsWithIds.put(R.id.t5, 14);
        sViewsWithIds.put(R.id.F2, 15);
        sViewsWithIds.put(R.id.A4, 16);
        sViewsWithIds.put(R.id.D7, 17);
        sViewsWithIds.put(R.id.G2, 18);
        sViewsWithIds.put(R.id.B4, 19);
        sViewsWithIds.put(R.id.E7, 20);
        sViewsWithIds.put(R.id.H2, 21);
        sViewsWithIds.put(R.id.C4, 22);
        sViewsWithIds.put(R.id.F7, 23);
        // From slot 26 on, containers and images take adjacent slots: brlVideo at 26 with ivSpkc
        // at 27, brlYct at 28 with ivYct at 29, brlSjkj at 30 with ivSjkj at 31, and brlJjt at 32
        // with ivJingjian at 33.
        sViewsWithIds.put(R.id.e, 24);
        sViewsWithIds.put(R.id.d, 25);
        sViewsWithIds.put(R.id.t, 26);
        sViewsWithIds.put(R.id.Y0, 27);
        sViewsWithIds.put(R.id.u, 28);
        sViewsWithIds.put(R.id.d1, 29);
        sViewsWithIds.put(R.id.s, 30);
        sViewsWithIds.put(R.id.X0, 31);
        sViewsWithIds.put(R.id.q, 32);
        sViewsWithIds.put(R.id.R0, 33);
        sViewsWithIds.put(R.id.r, 34);
        sViewsWithIds.put(R.id.M6, 35);
        sViewsWithIds.put(R.id.z, 36);
        sViewsWithIds.put(R.id.H1, 37);
        sViewsWithIds.put(R.id.h2, 38);
        sViewsWithIds.put(R.id.X1, 39);
        sViewsWithIds.put(R.id.u1, 40);
        sViewsWithIds.put(R.id.t6, 41);
        sViewsWithIds.put(R.id.R2, 42);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 43 covers the root at slot 0 plus the 42 table entries at slots 1 to 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, while slots follow the table. So the first
        // argument, bllKnackLearn, reads slot 25 (R.id.d), and the second, bllMock, reads slot 24
        // (R.id.e). A cast throws ClassCastException if the view found for a slot has another
        // class.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[25]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[24]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[32]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[34]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[30]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[26]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[28]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[36]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            );
        // Slot 0 always holds the layout's root, typed as LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags is initialized with every bit set. This call runs after that initializer,
        // sets the flag to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this one bit is ever set, and any non-zero value means a pass is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no field change is reported and none
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass updates no view. It only clears the flag, so hasPendingBindings returns
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
