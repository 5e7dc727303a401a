/*
 * Gives typed access to the item_live_room_more_dialog layout and its ImageView ivCover. The
 * static inflate and bind methods are the entry points. Each passes
 * R.layout.item_live_room_more_dialog to ViewDataBinding, which instantiates the concrete subclass
 * and supplies the located ImageView to the constructor.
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

import com.belnolio.moto.R;

public abstract class ItemLiveRoomMoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * The subclass passes the ImageView it resolved by id; this class only stores it.
   */
  public ItemLiveRoomMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemLiveRoomMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRoomMoreDialogBinding>inflateInternal(inflater, R.layout.item_live_room_more_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveRoomMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so attaching the returned root is left to the
    // caller.
    return ViewDataBinding.<ItemLiveRoomMoreDialogBinding>inflateInternal(inflater, R.layout.item_live_room_more_dialog, null, false, component);
  }

  public static ItemLiveRoomMoreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomMoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout.
    return (ItemLiveRoomMoreDialogBinding)bind(component, view, R.layout.item_live_room_more_dialog);
  }
}
