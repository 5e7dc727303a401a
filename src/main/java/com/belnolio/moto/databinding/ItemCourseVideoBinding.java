/*
 * Exposes the cover ImageFilterView and the title, play count and duration texts of
 * item_course_video as typed fields, plus factory methods. Short overloads add DataBindingUtil's
 * default component and forward. Inflation runs through inflateInternal with the layout id, while
 * bind wraps a root already inflated from it. The concrete subclass looks up the four views and
 * supplies them to the constructor.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ItemCourseVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ifvCoverUrl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView duration;

  /**
   * The views come in already found and stay fixed in final fields, while _localFieldCount goes to
   * the base class.
   */
  public ItemCourseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageFilterView ifvCoverUrl, TextView title, TextView playCount, TextView duration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ifvCoverUrl = ifvCoverUrl;
    this.title = title;
    this.playCount = playCount;
    this.duration = duration;
  }

  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, attachToRoot true adds the new view to it, and false uses it only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseVideoBinding>inflateInternal(inflater, R.layout.item_course_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return ViewDataBinding.<ItemCourseVideoBinding>inflateInternal(inflater, R.layout.item_course_video, null, false, component);
  }

  public static ItemCourseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_course_video inflation, since the result is cast to
    // this type.
    return (ItemCourseVideoBinding)bind(component, view, R.layout.item_course_video);
  }
}
