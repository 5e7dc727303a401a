/*
 * Gives typed, non-null access to twenty-two views of the activity_exam_record layout. They
 * include an ImageFilterView, two ImageViews, four linear containers, a RecyclerView, several
 * BackgroundTextViews and many TextViews. The constructor takes all of them by position after
 * passing the component, root and observed-field count to ViewDataBinding. Instances come only
 * from the static factories: the overloads without a component supply DataBindingUtil's default
 * component and call the deprecated overloads. Those overloads inflate or bind
 * R.layout.activity_exam_record through the ViewDataBinding helpers.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityExamRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView headImage;

  @NonNull
  public final ImageView examRecordTopIcon;

  @NonNull
  public final ImageView topBackIcon;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final BackgroundLinearLayout operateLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout myDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cishuText;

  @NonNull
  public final TextView fenshuText;

  @NonNull
  public final TextView goExamText;

  @NonNull
  public final BackgroundTextView kaoshiButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oneClickLoginText;

  @NonNull
  public final TextView passCountText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final BackgroundTextView teacherContentView;

  @NonNull
  public final TextView avgTitleText;

  @NonNull
  public final TextView operateText;

  @NonNull
  public final TextView predictScoreText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View contentView;

  /**
   * With twenty-two view arguments, several of the same type, the compiler cannot catch a
   * misordered call. Each argument must line up with the field of the same name, or text meant for
   * one TextView will land in another.
   */
  public ActivityExamRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView headImage, ImageView examRecordTopIcon,
      ImageView topBackIcon, LinearLayout noContentLayout, BackgroundLinearLayout operateLayout,
      LinearLayout dataLayout, LinearLayout myDataLayout, RecyclerView recyclerView,
      TextView cishuText, TextView fenshuText, TextView goExamText, BackgroundTextView kaoshiButton,
      TextView nameText, TextView oneClickLoginText, TextView passCountText, TextView phoneText,
      BackgroundTextView teacherContentView, TextView avgTitleText, TextView operateText,
      TextView predictScoreText, TextView scoreText, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.examRecordTopIcon = examRecordTopIcon;
    this.topBackIcon = topBackIcon;
    this.noContentLayout = noContentLayout;
    this.operateLayout = operateLayout;
    this.dataLayout = dataLayout;
    this.myDataLayout = myDataLayout;
    this.recyclerView = recyclerView;
    this.cishuText = cishuText;
    this.fenshuText = fenshuText;
    this.goExamText = goExamText;
    this.kaoshiButton = kaoshiButton;
    this.nameText = nameText;
    this.oneClickLoginText = oneClickLoginText;
    this.passCountText = passCountText;
    this.phoneText = phoneText;
    this.teacherContentView = teacherContentView;
    this.avgTitleText = avgTitleText;
    this.operateText = operateText;
    this.predictScoreText = predictScoreText;
    this.scoreText = scoreText;
    this.contentView = contentView;
  }

  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root, when not null, only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which XML is inflated, so it must stay
    // R.layout.activity_exam_record for the field casts to match.
    return ViewDataBinding.<ActivityExamRecordBinding>inflateInternal(inflater, R.layout.activity_exam_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root has no container layout parameters and the caller must attach
    // it.
    return ViewDataBinding.<ActivityExamRecordBinding>inflateInternal(inflater, R.layout.activity_exam_record, null, false, component);
  }

  public static ActivityExamRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class bind to this type, looked up by the same layout id.
    return (ActivityExamRecordBinding)bind(component, view, R.layout.activity_exam_record);
  }
}
