/*
 * Declares typed view fields for layout R.layout.f and the static entry points that produce a
 * binding for it. Each inflate method ends in inflateInternal with R.layout.f, and each bind
 * method ends in bind with the same layout id. The forms without a component argument pass
 * DataBindingUtil's default component, and subclasses supply the views through the constructor.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.moto.R;

public abstract class ActivityClassifyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTopBack;
    @NonNull
    public final RecyclerView rvClassify;
    @NonNull
    public final View contentView;

    /**
     * The subclass has already found and cast the views. This constructor only stores them and
     * does no null or type checks of its own.
     */
    public ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView ivTopBack
    , RecyclerView rvClassify
    , View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivTopBack = ivTopBack;
        this.rvClassify = rvClassify;
        this.contentView = contentView;
    }

    @NonNull
    public static ActivityClassifyBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassifyBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflateAttachComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityClassifyBinding inflateAttachComponent(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.f, parent, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityClassifyBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated view detached, and no parent
        // layout params are applied.
        return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.f, null, false, component);
    }

    public static ActivityClassifyBinding bindRoot(@NonNull View view) {
        return bindRootWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassifyBinding bindRootWithComponent(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for R.layout.f, so the view must come from that layout for
        // this cast to hold.
        return (ActivityClassifyBinding)bind(component, view, R.layout.f);
    }
}
