/*
 * Binds the tab item layout: icon is found by its id, and a text view without an id shows the
 * TabInfo title. setTabInfo stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes the flags and clears them under the lock, then
 * writes the title whenever either bit is set.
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

import com.belnolio.moto.R;
import com.belnolio.moto.model.bo.TabInfo;

public class ItemTablayoutBindingImpl extends ItemTablayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only icon has an id; the title view takes slot 2 without one.
        sViewsWithIds.put(R.id.icon, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemTablayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the icon and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTablayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them; 0x2 alone already makes
                // executeBindings write the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    public void setTabInfo(@Nullable TabInfo tabInfo) {
        this.mTabInfo = tabInfo;
        synchronized(this) {
            // Or-ed in, so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together: a setTabInfo after this point sets 0x1
            // again and asks for another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabInfo tabInfo = mTabInfo;
        String tabInfoTitle = null;
        // 0x3 covers both bits and also the initial all-ones value, so the first pass always
        // writes the title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tabInfo != null) {
                tabInfoTitle = tabInfo.getTitle();
            }
            // A null TabInfo leaves tabInfoTitle null, and setText(null) empties the view.
            mboundView2.setText(tabInfoTitle);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
