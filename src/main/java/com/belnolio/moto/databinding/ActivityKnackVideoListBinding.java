/*
 * Typed holder for the two views of activity_knack_video_list: a status-bar spacer view and a
 * RecyclerView. The static methods either inflate that layout or attach to a view that already
 * holds it. Overloads without a component use DataBindingUtil's default component and forward to
 * the versions that take one. The Impl subclass fills the two fields from its mapped views.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.moto.R;

public abstract class ActivityKnackVideoListBinding extends ViewDataBinding {
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * viewStatusBar and rvVideo come from slots 1 and 2 of the subclass's bindings array. The
   * superclass is told how many observable fields to track.
   */
  public ActivityKnackVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewStatusBar, RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStatusBar = viewStatusBar;
    this.rvVideo = rvVideo;
  }

  @NonNull
  public static ActivityKnackVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnackVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_knack_video_list, and root and attachToRoot
    // behave as they do for LayoutInflater.
    return ViewDataBinding.<ActivityKnackVideoListBinding>inflateInternal(inflater, R.layout.activity_knack_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKnackVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnackVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent, because a null root and attachToRoot false are passed.
    return ViewDataBinding.<ActivityKnackVideoListBinding>inflateInternal(inflater, R.layout.activity_knack_video_list, null, false, component);
  }

  public static ActivityKnackVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnackVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_knack_video_list layout.
    return (ActivityKnackVideoListBinding)bind(component, view, R.layout.activity_knack_video_list);
  }
}
