/*
 * Fills the sixteen DialogLearnSettingBinding fields from a LinearLayout root. mapBindings scans
 * the tree once into a seventeen-slot array keyed by sViewsWithIds. The private constructor casts
 * slots 1 to 16 in the superclass's argument order and keeps slot 0 as the root. The layout binds
 * no variables, so mDirtyFlags holds one bit, guarded by this object's lock, that marks the
 * pending binding pass.
 */
package com.belnolio.moto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public class DialogLearnSettingBindingImpl extends DialogLearnSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 follow the constructor's argument order; each layout id comes right before
        // the switch or image it holds.
        sViewsWithIds.put(R.id.right_auto_next_layout, 1);
        sViewsWithIds.put(R.id.right_auto_next_switch, 2);
        sViewsWithIds.put(R.id.answer_play_voice_layout, 3);
        sViewsWithIds.put(R.id.answer_play_voice_switch, 4);
        sViewsWithIds.put(R.id.error_show_knack_layout, 5);
        sViewsWithIds.put(R.id.error_show_knack_switch, 6);
        // The four TextViews take slots 7 to 10, in the same order as xhText, zcText, dhText,
        // tdText.
        sViewsWithIds.put(R.id.xh_text, 7);
        sViewsWithIds.put(R.id.zc_text, 8);
        sViewsWithIds.put(R.id.dh_text, 9);
        sViewsWithIds.put(R.id.td_text, 10);
        // The bz, hy and yj layout-image pairs take 11-12, 13-14 and 15-16.
        sViewsWithIds.put(R.id.bz_layout, 11);
        sViewsWithIds.put(R.id.bz_image, 12);
        sViewsWithIds.put(R.id.hy_layout, 13);
        sViewsWithIds.put(R.id.hy_image, 14);
        sViewsWithIds.put(R.id.yj_layout, 15);
        sViewsWithIds.put(R.id.yj_image, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogLearnSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = the root at 0 plus sixteen mapped views. A new view needs a new entry and a higher
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogLearnSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails here if a view's type in the layout differs from the type given for its
        // slot.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (SwitchCompat) bindings[2]
            , (LinearLayout) bindings[3]
            , (SwitchCompat) bindings[4]
            , (LinearLayout) bindings[5]
            , (SwitchCompat) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[16]
            );
        // The root in slot 0 must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used while scanning the root.
        this.mboundView0.setTag(null);
        // Records this binding on root so bind on the same view can find it.
        setRootTag(root);
        // Queues the first pass and leaves hasPendingBindings true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything, since no variable or observed field exists.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the pass only clears the dirty bit.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1. Field initializers run before
     * the constructor body even though this one is declared last.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
