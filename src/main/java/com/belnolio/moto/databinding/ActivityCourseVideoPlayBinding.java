/*
 * Declares typed fields for three views of layout R.layout.h, an ImageView, a FrameLayout and a
 * plain View, plus static methods that inflate or bind that layout. Each method without a
 * component argument fills in DataBindingUtil's default component and forwards to the matching
 * component form. That form calls inflateInternal or bind with R.layout.h.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ActivityCourseVideoPlayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTopBack;
    @NonNull
    public final FrameLayout pagerPlayerContainer;
    @NonNull
    public final View contentView;

    /**
     * Stores the views the subclass found. _localFieldCount goes to the base class as the number
     * of observable fields it tracks.
     */
    public ActivityCourseVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView ivTopBack
    , FrameLayout pagerPlayerContainer
    , View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivTopBack = ivTopBack;
        this.pagerPlayerContainer = pagerPlayerContainer;
        this.contentView = contentView;
    }

    @NonNull
    public static ActivityCourseVideoPlayBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseVideoPlayBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflateAttachComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCourseVideoPlayBinding inflateAttachComponent(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCourseVideoPlayBinding>inflateInternal(inflater, R.layout.h, parent, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCourseVideoPlayBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new view is not attached anywhere and the caller
        // must add it.
        return ViewDataBinding.<ActivityCourseVideoPlayBinding>inflateInternal(inflater, R.layout.h, null, false, component);
    }

    public static ActivityCourseVideoPlayBinding bindRoot(@NonNull View view) {
        return bindRootWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCourseVideoPlayBinding bindRootWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from R.layout.h.
        return (ActivityCourseVideoPlayBinding)bind(component, view, R.layout.h);
    }
}
