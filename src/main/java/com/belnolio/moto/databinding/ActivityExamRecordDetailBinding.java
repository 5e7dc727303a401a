/*
 * Holds the fifteen identified views of the activity_exam_record_detail layout as non-null final
 * fields: one ImageView, three LinearLayouts, two BackgroundTextViews, eight TextViews and one
 * plain View. The constructor receives them by position after forwarding the component, root and
 * observed-field count to ViewDataBinding. The static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * use R.layout.activity_exam_record_detail with inflateInternal or the base bind.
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

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityExamRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBackIcon;

  @NonNull
  public final LinearLayout reExamLayout;

  @NonNull
  public final LinearLayout realExamRoomLayout;

  @NonNull
  public final LinearLayout upScoreLayout;

  @NonNull
  public final TextView examScoreText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView answerCountText;

  @NonNull
  public final TextView costTimeText;

  @NonNull
  public final TextView errorCountText;

  @NonNull
  public final BackgroundTextView reExamButton;

  @NonNull
  public final BackgroundTextView realExamRoomButton;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View contentView;

  /**
   * Eight of the parameters are TextViews, so a misordered call compiles silently; keep each
   * argument matched to the field of the same name.
   */
  public ActivityExamRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView topBackIcon, LinearLayout reExamLayout,
      LinearLayout realExamRoomLayout, LinearLayout upScoreLayout, TextView examScoreText,
      TextView scoreText, TextView answerCountText, TextView costTimeText, TextView errorCountText,
      BackgroundTextView reExamButton, BackgroundTextView realExamRoomButton, TextView removeText,
      TextView tipText, TextView titleText, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBackIcon = topBackIcon;
    this.reExamLayout = reExamLayout;
    this.realExamRoomLayout = realExamRoomLayout;
    this.upScoreLayout = upScoreLayout;
    this.examScoreText = examScoreText;
    this.scoreText = scoreText;
    this.answerCountText = answerCountText;
    this.costTimeText = costTimeText;
    this.errorCountText = errorCountText;
    this.reExamButton = reExamButton;
    this.realExamRoomButton = realExamRoomButton;
    this.removeText = removeText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.contentView = contentView;
  }

  @NonNull
  public static ActivityExamRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExamRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExamRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamRecordDetailBinding>inflateInternal(inflater, R.layout.activity_exam_record_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExamRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root must be added to a container
    // by the caller.
    return ViewDataBinding.<ActivityExamRecordDetailBinding>inflateInternal(inflater, R.layout.activity_exam_record_detail, null, false, component);
  }

  public static ActivityExamRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class bind result for this layout id; the view should be the root inflated
    // from activity_exam_record_detail.
    return (ActivityExamRecordDetailBinding)bind(component, view, R.layout.activity_exam_record_detail);
  }
}
