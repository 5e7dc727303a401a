/*
 * Exposes the title text, close image and list view of the dialog_live_room_more layout as typed
 * fields, and offers static ways to get a binding for it. The short inflate and bind overloads add
 * DataBindingUtil's default component and forward to the component-taking ones. Those pass the
 * layout id to inflateInternal or to the base bind. The concrete subclass finds the three views
 * and hands them to the constructor.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.moto.R;

public abstract class DialogLiveRoomMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive already located by the subclass, which passes 0 for _localFieldCount, so the
   * base class keeps no observer slots.
   */
  public DialogLiveRoomMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView closeImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogLiveRoomMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveRoomMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveRoomMoreBinding>inflateInternal(inflater, R.layout.dialog_live_room_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveRoomMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root unattached and without parent
    // layout params, so the caller must add it.
    return ViewDataBinding.<DialogLiveRoomMoreBinding>inflateInternal(inflater, R.layout.dialog_live_room_more, null, false, component);
  }

  public static DialogLiveRoomMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveRoomMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_live_room_more, because the generic result
    // is cast down to this type.
    return (DialogLiveRoomMoreBinding)bind(component, view, R.layout.dialog_live_room_more);
  }
}
