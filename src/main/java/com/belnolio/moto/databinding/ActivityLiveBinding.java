/*
 * Holds typed references to the views of the activity_live layout, including a BackgroundTextView
 * and four ImageFilterView images, and provides factories that inflate the layout or wrap an
 * existing root. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the overloads that take one. Those end in the base class's inflateInternal or bind
 * with R.layout.activity_live. The fields are final and set once in the constructor.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageFilterView imgHead;

  @NonNull
  public final ImageFilterView imgUser1;

  @NonNull
  public final ImageFilterView imgUser2;

  @NonNull
  public final ImageFilterView imgUser3;

  @NonNull
  public final BackgroundTextView liveRoom;

  @NonNull
  public final FrameLayout pagerPlayerContainer;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView viewerCountText;

  @NonNull
  public final View view;

  @NonNull
  public final View bottomView;

  /**
   * Parameter names differ from the field names, and the mapping is purely by position. For
   * example, the sixth view argument, llyLiveRoom, becomes liveRoom, and rlyTime becomes
   * timeLayout. Four ImageFilterViews and three TextViews share types, so their order must match
   * the caller's exactly.
   */
  public ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageFilterView imgHaed, ImageFilterView imgUser1, ImageFilterView imgUser2,
      ImageFilterView imgUser3, BackgroundTextView llyLiveRoom, FrameLayout pagerPlayerContainer,
      RelativeLayout rlyTime, TextView tevName, TextView tevTime, TextView tvViewerCount, View view,
      View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgHead = imgHaed;
    this.imgUser1 = imgUser1;
    this.imgUser2 = imgUser2;
    this.imgUser3 = imgUser3;
    this.liveRoom = llyLiveRoom;
    this.pagerPlayerContainer = pagerPlayerContainer;
    this.timeLayout = rlyTime;
    this.nameText = tevName;
    this.timeText = tevTime;
    this.viewerCountText = tvViewerCount;
    this.view = view;
    this.bottomView = viewBottom;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached, and the caller must attach
    // it.
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
  }

  public static ActivityLiveBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_live root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base bind to this layout's type.
    return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
  }
}
