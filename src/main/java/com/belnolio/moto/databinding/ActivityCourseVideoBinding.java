/*
 * Holds typed references to nine views of layout R.layout.g and offers static ways to inflate or
 * bind that layout. The views are two BackgroundTextViews, two ImageViews, a LinearLayout, two
 * RecyclerViews, a TextView and a plain View. Inflate calls go through inflateInternal and bind
 * calls through bind. When no component is given, DataBindingUtil's default component is used.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityCourseVideoBinding extends ViewDataBinding {

    @NonNull
    public final BackgroundTextView btvThree;
    @NonNull
    public final BackgroundTextView btvTwo;
    @NonNull
    public final ImageView ivCourse;
    @NonNull
    public final ImageView ivTopBack;
    @NonNull
    public final LinearLayout llyView;
    @NonNull
    public final RecyclerView rvKm2;
    @NonNull
    public final RecyclerView rvKm3;
    @NonNull
    public final TextView tvTopTitle;
    @NonNull
    public final View contentView;

    /**
     * _localFieldCount tells the base class how many observable fields to track, and the subclass
     * passes 0. The views are stored as given, with no checks.
     */
    public ActivityCourseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
    , BackgroundTextView btvThree
    , BackgroundTextView btvTwo
    , ImageView ivCourse
    , ImageView ivTopBack
    , LinearLayout llyView
    , RecyclerView rvKm2
    , RecyclerView rvKm3
    , TextView tvTopTitle
    , View contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btvThree = btvThree;
        this.btvTwo = btvTwo;
        this.ivCourse = ivCourse;
        this.ivTopBack = ivTopBack;
        this.llyView = llyView;
        this.rvKm2 = rvKm2;
        this.rvKm3 = rvKm3;
        this.tvTopTitle = tvTopTitle;
        this.contentView = contentView;
    }

    @NonNull
    public static ActivityCourseVideoBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseVideoBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // When attachToRoot is true and parent is non-null, the inflated view is added to parent.
        // Otherwise a non-null parent only supplies layout params.
        return inflateAttachComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCourseVideoBinding inflateAttachComponent(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCourseVideoBinding>inflateInternal(inflater, R.layout.g, parent, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCourseVideoBinding inflateComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCourseVideoBinding>inflateInternal(inflater, R.layout.g, null, false, component);
    }

    public static ActivityCourseVideoBinding bindRoot(@NonNull View view) {
        return bindRootWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCourseVideoBinding bindRootWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.g. The result of bind is cast to this type, so a
        // binding for another layout would fail the cast.
        return (ActivityCourseVideoBinding)bind(component, view, R.layout.g);
    }
}
