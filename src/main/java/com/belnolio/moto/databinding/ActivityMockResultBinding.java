/*
 * Exposes the views of the activity_mock_result layout as typed fields and offers static entry
 * points that either inflate that layout or attach to a view already holding it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_mock_result, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * ActivityMockResultBindingImpl finds each view and hands it to the constructor, which only stores
 * it in a final field, so the references never change after construction.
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

public abstract class ActivityMockResultBinding extends ViewDataBinding {
  /**
   * Bound from the view with id tv_answer_count, slot 8 in ActivityMockResultBindingImpl.
   */
  @NonNull
  public final TextView answerCountText;

  /**
   * Bound from the view with id tv_re_exam, slot 13.
   */
  @NonNull
  public final BackgroundTextView reExamButton;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout reExamLayout;

  @NonNull
  public final LinearLayout realExamRoomLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Bound from the view with id ll_up_score, slot 14.
   */
  @NonNull
  public final LinearLayout upScoreLayout;

  @NonNull
  public final TextView costTimeText;

  @NonNull
  public final TextView errorCountText;

  @NonNull
  public final TextView examScoreText;

  @NonNull
  public final TextView mockRecordingText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final BackgroundTextView realExamRoomButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from the view whose id is simply view, slot 1.
   */
  @NonNull
  public final View dividerView;

  /**
   * The parameter order is fixed by the super call in ActivityMockResultBindingImpl, which passes
   * binding slots in this exact order. Swapping two parameters of the same type, such as two of
   * the eight TextView ones, would still compile but would put the wrong view in each field.
   */
  public ActivityMockResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topBack, LinearLayout reExamLayout, LinearLayout realExamRoomLayout,
      LinearLayout topLayout, LinearLayout upScoreLayout, TextView examScoreText,
      TextView mockRecordingText, TextView scoreText, TextView answerCountText, TextView costTimeText,
      TextView errorCountText, BackgroundTextView reExamButton, BackgroundTextView realExamRoomButton,
      TextView tipText, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerCountText = answerCountText;
    this.reExamButton = reExamButton;
    this.topBack = topBack;
    this.reExamLayout = reExamLayout;
    this.realExamRoomLayout = realExamRoomLayout;
    this.topLayout = topLayout;
    this.upScoreLayout = upScoreLayout;
    this.costTimeText = costTimeText;
    this.errorCountText = errorCountText;
    this.examScoreText = examScoreText;
    this.mockRecordingText = mockRecordingText;
    this.scoreText = scoreText;
    this.realExamRoomButton = realExamRoomButton;
    this.tipText = tipText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ActivityMockResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root is used for layout parameters, and attachToRoot decides whether the new view is also
   * added to it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityMockResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMockResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMockResultBinding>inflateInternal(inflater, R.layout.activity_mock_result, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ActivityMockResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMockResultBinding>inflateInternal(inflater, R.layout.activity_mock_result, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one. The result is cast
   * to this class.
   */
  public static ActivityMockResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMockResultBinding)bind(component, view, R.layout.activity_mock_result);
  }
}
