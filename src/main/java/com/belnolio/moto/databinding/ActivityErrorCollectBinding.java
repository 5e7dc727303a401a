/*
 * Declares typed fields for eight views of layout R.layout.i, with static methods to inflate that
 * layout or bind an existing view of it. The views are an ImageView, two LinearLayouts, four
 * TextViews and a plain View. The inflate methods end in inflateInternal and the bind methods in
 * bind. DataBindingUtil's default component is used wherever the caller gives none, and the
 * subclass supplies the views through the constructor.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ActivityErrorCollectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTopBack;
    @NonNull
    public final LinearLayout llyCollect;
    @NonNull
    public final LinearLayout llyError;
    @NonNull
    public final TextView tvClearCollect;
    @NonNull
    public final TextView tvClearError;
    @NonNull
    public final TextView tvCollectCount;
    @NonNull
    public final TextView tvErrorCount;
    @NonNull
    public final View contentView;

    /**
     * Takes views in field declaration order. The subclass must cast each slot to the matching
     * type first, since these final fields are assigned only here.
     */
    public ActivityErrorCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView ivTopBack
    , LinearLayout llyCollect
    , LinearLayout llyError
    , TextView tvClearCollect
    , TextView tvClearError
    , TextView tvCollectCount
    , TextView tvErrorCount
    , View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivTopBack = ivTopBack;
        this.llyCollect = llyCollect;
        this.llyError = llyError;
        this.tvClearCollect = tvClearCollect;
        this.tvClearError = tvClearError;
        this.tvCollectCount = tvCollectCount;
        this.tvErrorCount = tvErrorCount;
        this.contentView = contentView;
    }

    @NonNull
    public static ActivityErrorCollectBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Same as inflateComponent with the default component: the view is inflated with no parent
        // and is not attached.
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityErrorCollectBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflateAttachComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityErrorCollectBinding inflateAttachComponent(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        // A non-null parent supplies layout params, and attachToRoot decides whether the view is
        // also added to it.
        return ViewDataBinding.<ActivityErrorCollectBinding>inflateInternal(inflater, R.layout.i, parent, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityErrorCollectBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityErrorCollectBinding>inflateInternal(inflater, R.layout.i, null, false, component);
    }

    public static ActivityErrorCollectBinding bindRoot(@NonNull View view) {
        return bindRootWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityErrorCollectBinding bindRootWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.i for this cast to hold.
        return (ActivityErrorCollectBinding)bind(component, view, R.layout.i);
    }
}
