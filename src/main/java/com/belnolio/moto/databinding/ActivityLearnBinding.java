/*
 * Holds typed references to the views of the activity_learn layout and offers static factories
 * that either inflate that layout or wrap a root that is already inflated. Every factory ends in
 * the base class's inflateInternal or bind with R.layout.activity_learn, and the base class
 * creates the concrete subclass that passes each view into the constructor. The overloads without
 * a component argument fetch DataBindingUtil.getDefaultComponent() and forward to the overload
 * that takes one, so all paths share one inflation route. The fields are final, so they are fixed
 * once the constructor returns.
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

/**
 * Abstract. Callers only see the fields declared here, while the instance they get back is the
 * subclass the base class builds for this layout.
 */
public abstract class ActivityLearnBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomLayoutBar;

  @NonNull
  public final ImageView imgKandaan;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final LinearLayout llKnack;

  @NonNull
  public final LinearLayout lly;

  @NonNull
  public final LinearLayout llyBottomItem;

  @NonNull
  public final LinearLayout llyKandaan;

  @NonNull
  public final LinearLayout llySetting;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final View maskView;

  @NonNull
  public final RelativeLayout relativelayoutTop;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final TextView tevKandaan;

  @NonNull
  public final TextView tevNextQuestion;

  @NonNull
  public final TextView tevPreviousQuestion;

  @NonNull
  public final TextView tevTimuNumber;

  @NonNull
  public final TextView tevTrue;

  @NonNull
  public final TextView tevWrong;

  @NonNull
  public final RelativeLayout toolbarTitle;

  @NonNull
  public final TextView tvClearLearnRecord;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBottomLayoutBar;

  /**
   * Takes the binding component, the root view and the number of observable fields the base class
   * should track, then one view per field in declaration order. Callers must keep this exact
   * order: seven TextViews and five RelativeLayouts share types, so a swapped pair would still
   * compile and silently point a field at the wrong view.
   */
  public ActivityLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, RelativeLayout bottomLayoutBar, ImageView imgKandaan,
      ImageView imgSetting, ImageView ivTopBack, LinearLayout llKnack, LinearLayout lly,
      LinearLayout llyBottomItem, LinearLayout llyKandaan, LinearLayout llySetting,
      RecyclerView mRecyclerView, ViewPager2 mViewPager, View maskView,
      RelativeLayout relativelayoutTop, RelativeLayout rlDetails, TextView tevKandaan,
      TextView tevNextQuestion, TextView tevPreviousQuestion, TextView tevTimuNumber,
      TextView tevTrue, TextView tevWrong, RelativeLayout toolbarTitle, TextView tvClearLearnRecord,
      View view, View viewBottomLayoutBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomLayoutBar = bottomLayoutBar;
    this.imgKandaan = imgKandaan;
    this.imgSetting = imgSetting;
    this.ivTopBack = ivTopBack;
    this.llKnack = llKnack;
    this.lly = lly;
    this.llyBottomItem = llyBottomItem;
    this.llyKandaan = llyKandaan;
    this.llySetting = llySetting;
    this.mRecyclerView = mRecyclerView;
    this.mViewPager = mViewPager;
    this.maskView = maskView;
    this.relativelayoutTop = relativelayoutTop;
    this.rlDetails = rlDetails;
    this.tevKandaan = tevKandaan;
    this.tevNextQuestion = tevNextQuestion;
    this.tevPreviousQuestion = tevPreviousQuestion;
    this.tevTimuNumber = tevTimuNumber;
    this.tevTrue = tevTrue;
    this.tevWrong = tevWrong;
    this.toolbarTitle = toolbarTitle;
    this.tvClearLearnRecord = tvClearLearnRecord;
    this.view = view;
    this.viewBottomLayoutBar = viewBottomLayoutBar;
  }

  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and its
    // layout_ attributes are not resolved against any parent. The caller has to attach it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityLearnBinding>inflateInternal(inflater, R.layout.activity_learn, null, false, component);
  }

  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root. The
    // fields still refer to views inside this layout, not to root.
    return ViewDataBinding.<ActivityLearnBinding>inflateInternal(inflater, R.layout.activity_learn, root, attachToRoot, component);
  }

  public static ActivityLearnBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_learn; the base bind returns a general binding, which
    // is cast to this type here.
    return (ActivityLearnBinding)bind(component, view, R.layout.activity_learn);
  }
}
