/*
 * Gives typed access to the dialog_learn_setting layout. The layout has three row LinearLayouts,
 * each paired with a SwitchCompat (rightAutoNext, answerPlayVoice, errorShowKnack). It also has
 * four TextViews named xhText, zcText, dhText and tdText, and three more LinearLayouts, bz, hy and
 * yj, each paired with an ImageView. The inflate overloads build the tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from this layout. Each
 * layout and switch or image is a separate final field, so a row and the control inside it can be
 * handled independently.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class DialogLearnSettingBinding extends ViewDataBinding {
  /**
   * The row container for the switch below; a separate field from the SwitchCompat itself.
   */
  @NonNull
  public final LinearLayout rightAutoNextLayout;

  @NonNull
  public final SwitchCompat rightAutoNextSwitch;

  @NonNull
  public final LinearLayout answerPlayVoiceLayout;

  @NonNull
  public final SwitchCompat answerPlayVoiceSwitch;

  @NonNull
  public final LinearLayout errorShowKnackLayout;

  @NonNull
  public final SwitchCompat errorShowKnackSwitch;

  /**
   * xhText, zcText, dhText and tdText are four TextViews set in the constructor in that order,
   * matching slots 7 to 10 in the subclass.
   */
  @NonNull
  public final TextView xhText;

  @NonNull
  public final TextView zcText;

  @NonNull
  public final TextView dhText;

  @NonNull
  public final TextView tdText;

  /**
   * bzLayout, hyLayout and yjLayout each come with an ImageView field, and each pair follows the
   * other in the constructor arguments.
   */
  @NonNull
  public final LinearLayout bzLayout;

  @NonNull
  public final ImageView bzImage;

  @NonNull
  public final LinearLayout hyLayout;

  @NonNull
  public final ImageView hyImage;

  @NonNull
  public final LinearLayout yjLayout;

  @NonNull
  public final ImageView yjImage;

  /**
   * There are sixteen views, and the argument order must match the subclass casts exactly. A swap
   * between two views of the same type, such as two LinearLayouts, would compile but wire the
   * wrong view.
   */
  public DialogLearnSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rightAutoNextLayout, SwitchCompat rightAutoNextSwitch, LinearLayout answerPlayVoiceLayout, SwitchCompat answerPlayVoiceSwitch, LinearLayout errorShowKnackLayout, SwitchCompat errorShowKnackSwitch, TextView xhText, TextView zcText, TextView dhText, TextView tdText, LinearLayout bzLayout, ImageView bzImage, LinearLayout hyLayout, ImageView hyImage, LinearLayout yjLayout, ImageView yjImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightAutoNextLayout = rightAutoNextLayout;
    this.rightAutoNextSwitch = rightAutoNextSwitch;
    this.answerPlayVoiceLayout = answerPlayVoiceLayout;
    this.answerPlayVoiceSwitch = answerPlayVoiceSwitch;
    this.errorShowKnackLayout = errorShowKnackLayout;
    this.errorShowKnackSwitch = errorShowKnackSwitch;
    this.xhText = xhText;
    this.zcText = zcText;
    this.dhText = dhText;
    this.tdText = tdText;
    this.bzLayout = bzLayout;
    this.bzImage = bzImage;
    this.hyLayout = hyLayout;
    this.hyImage = hyImage;
    this.yjLayout = yjLayout;
    this.yjImage = yjImage;
  }

  @NonNull
  public static DialogLearnSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLearnSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The dialog view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogLearnSettingBinding>inflateInternal(inflater, R.layout.dialog_learn_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLearnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLearnSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached, so the caller places getRoot() into the dialog itself.
    return ViewDataBinding.<DialogLearnSettingBinding>inflateInternal(inflater, R.layout.dialog_learn_setting, null, false, component);
  }

  public static DialogLearnSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLearnSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding; view must come from dialog_learn_setting.
    return (DialogLearnSettingBinding)bind(component, view, R.layout.dialog_learn_setting);
  }
}
