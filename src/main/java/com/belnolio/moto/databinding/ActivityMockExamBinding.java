/*
 * Declares typed references to the thirteen views of the activity_mock_exam layout. These include
 * a start button, a head image, a user row, and text views for car type, name, time, course, exam
 * record, scoring rule and tip. A generated subclass supplies the views through the constructor.
 * The static inflate and bind overloads either inflate that layout or wrap a view already inflated
 * from it, and each shorter overload fills in the default component before delegating.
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

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class ActivityMockExamBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundLinearLayout trueMockLayout;

  @NonNull
  public final BackgroundTextView startExamButton;

  @NonNull
  public final ImageFilterView headImage;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView courseText;

  @NonNull
  public final TextView examRecordText;

  @NonNull
  public final TextView scoreRuleText;

  /**
   * Unlike the other text fields, this one is a BackgroundTextView from the base library, not a
   * plain TextView.
   */
  @NonNull
  public final BackgroundTextView tipText;

  @NonNull
  public final View dividerView;

  /**
   * The thirteen views arrive in this fixed order, and the subclass constructor must match it
   * argument by argument. Swapping two TextView parameters would still compile but would wire the
   * wrong view to a field.
   */
  public ActivityMockExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundLinearLayout trueMockLayout, BackgroundTextView startExamButton,
      ImageFilterView headImage, ImageView topBackImage, LinearLayout userLayout,
      TextView carTypeText, TextView nameText, TextView timeText, TextView courseText,
      TextView examRecordText, TextView scoreRuleText, BackgroundTextView tipText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trueMockLayout = trueMockLayout;
    this.startExamButton = startExamButton;
    this.headImage = headImage;
    this.topBackImage = topBackImage;
    this.userLayout = userLayout;
    this.carTypeText = carTypeText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.courseText = courseText;
    this.examRecordText = examRecordText;
    this.scoreRuleText = scoreRuleText;
    this.tipText = tipText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns the binding the library creates for it.
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ActivityMockExamBinding>inflateInternal(inflater, R.layout.activity_mock_exam, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMockExamBinding>inflateInternal(inflater, R.layout.activity_mock_exam, null, false, component);
  }

  public static ActivityMockExamBinding bind(@NonNull View view) {
    // Wraps an existing view without inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for the layout id given here, and the cast expects
    // that binding to be this type.
    return (ActivityMockExamBinding)bind(component, view, R.layout.activity_mock_exam);
  }
}
