/*
 * Gives typed access to the item_knack_video_play layout, whose one exposed view is the
 * FrameLayout held in pagerPlayerContainer. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated root with bind. Every route ends in ViewDataBinding with
 * R.layout.item_knack_video_play, which creates the concrete subclass; that subclass finds the
 * FrameLayout and passes it to the constructor.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class ItemKnackVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout pagerPlayerContainer;

  /**
   * The FrameLayout arrives as U2 and is stored as pagerPlayerContainer, while _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public ItemKnackVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout U2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerPlayerContainer = U2;
  }

  @NonNull
  public static ItemKnackVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKnackVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKnackVideoPlayBinding>inflateInternal(inflater, R.layout.item_knack_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKnackVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKnackVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ItemKnackVideoPlayBinding>inflateInternal(inflater, R.layout.item_knack_video_play, null, false, component);
  }

  public static ItemKnackVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKnackVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ItemKnackVideoPlayBinding)bind(component, view, R.layout.item_knack_video_play);
  }
}
