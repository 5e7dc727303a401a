/*
 * Declares typed references to the twenty-one views of the activity_mock_exam_learn layout. These
 * are top-bar pieces, a ViewPager2, a mask view, a bottom bar with text views for counts, rate,
 * title and actions, and a RecyclerView inside a bottom item layout. A generated subclass passes
 * all of them into the constructor. The static inflate and bind overloads either inflate that
 * layout or wrap a view already inflated from it, and each short overload fills in the default
 * data binding component.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.moto.R;

public abstract class ActivityMockExamLearnBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomLayoutBar;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomItemLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View maskView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final TextView trueCountText;

  @NonNull
  public final TextView wrongCountText;

  @NonNull
  public final RelativeLayout toolbarTitleLayout;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView rightRateText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView submitExamText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View footerView;

  @NonNull
  public final View bottomLayoutBarView;

  /**
   * All twenty-one views arrive in this fixed order. Many share a type (five RelativeLayout, eight
   * TextView and three View parameters), so a misordered argument would still compile but would
   * bind the wrong view.
   */
  public ActivityMockExamLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, RelativeLayout bottomLayoutBar, ImageView topBackImage,
      LinearLayout contentLayout, LinearLayout bottomItemLayout, RecyclerView recyclerView,
      ViewPager2 viewPager, View maskView, RelativeLayout topLayout, RelativeLayout detailsLayout,
      TextView questionNumberText, TextView trueCountText, TextView wrongCountText,
      RelativeLayout toolbarTitleLayout, TextView collectText, TextView rightRateText,
      TextView settingText, TextView submitExamText, TextView titleText, View footerView,
      View bottomLayoutBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomLayoutBar = bottomLayoutBar;
    this.topBackImage = topBackImage;
    this.contentLayout = contentLayout;
    this.bottomItemLayout = bottomItemLayout;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
    this.maskView = maskView;
    this.topLayout = topLayout;
    this.detailsLayout = detailsLayout;
    this.questionNumberText = questionNumberText;
    this.trueCountText = trueCountText;
    this.wrongCountText = wrongCountText;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.collectText = collectText;
    this.rightRateText = rightRateText;
    this.settingText = settingText;
    this.submitExamText = submitExamText;
    this.titleText = titleText;
    this.footerView = footerView;
    this.bottomLayoutBarView = bottomLayoutBarView;
  }

  @NonNull
  public static ActivityMockExamLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, which inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMockExamLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockExamLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the library builds for that
    // layout. With attachToRoot true, the new view is added to root.
    return ViewDataBinding.<ActivityMockExamLearnBinding>inflateInternal(inflater, R.layout.activity_mock_exam_learn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMockExamLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMockExamLearnBinding>inflateInternal(inflater, R.layout.activity_mock_exam_learn, null, false, component);
  }

  public static ActivityMockExamLearnBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockExamLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The library creates the binding registered for this layout id, and the cast expects it to be
    // this type.
    return (ActivityMockExamLearnBinding)bind(component, view, R.layout.activity_mock_exam_learn);
  }
}
