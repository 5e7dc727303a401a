/*
 * Gives typed references to the views of the activity_real_exam_mock_learn layout, so callers can
 * reach them without findViewById. The static inflate methods inflate that layout, and the bind
 * methods wrap a view that is already inflated. Each of them passes this layout's id and a binding
 * component to the ViewDataBinding base, which builds the concrete subclass and returns it cast to
 * this type. The constructor only stores the views it receives. Every field is set once and never
 * reassigned, so the binding keeps pointing at the tree it was made from.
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
 * Has no variable setters or binding expressions, so it only holds view references and a subclass
 * supplies every one of them.
 */
public abstract class ActivityRealExamMockLearnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgYouAnswer;

  @NonNull
  public final ImageView layoutTrueExamImg0;

  @NonNull
  public final TextView layoutTrueExamLastQuestion;

  @NonNull
  public final TextView layoutTrueExamNextQuestion;

  @NonNull
  public final RecyclerView layoutTrueExamRecyclerView0;

  @NonNull
  public final RecyclerView layoutTrueExamRecyclerView1;

  @NonNull
  public final RecyclerView layoutTrueExamRecyclerView2;

  @NonNull
  public final ViewPager2 layoutTrueExamViewPager;

  /**
   * Gets the lly1 argument. For the five row layouts the field names differ from the parameter
   * names, so match them by the assignments in the constructor and not by name.
   */
  @NonNull
  public final LinearLayout firstOptionRow;

  @NonNull
  public final LinearLayout secondOptionRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final LinearLayout optionRowOne;

  @NonNull
  public final LinearLayout optionRowTwo;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final TextView jkText;

  @NonNull
  public final TextView kemuTypeText;

  @NonNull
  public final TextView ktText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ndaText;

  @NonNull
  public final TextView option1Text;

  @NonNull
  public final TextView option2Text;

  @NonNull
  public final TextView option3Text;

  @NonNull
  public final TextView option4Text;

  @NonNull
  public final TextView questionTypeText;

  @NonNull
  public final TextView questionTypeContextText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tmText;

  @NonNull
  public final TextView trueContextText;

  @NonNull
  public final TextView xbText;

  @NonNull
  public final TextView xxText;

  @NonNull
  public final TextView xzText;

  @NonNull
  public final TextView youAnswerText;

  @NonNull
  public final TextView remainTimeText;

  /**
   * Takes the binding component, the root view and the count of watched local fields, then one
   * view per field in the order the subclass passes them. Swapping two parameters of the same
   * type, such as two TextViews, would still compile but would wire the wrong views.
   */
  public ActivityRealExamMockLearnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAnswer, ImageView imgClose, ImageView imgYouAnswer,
      ImageView layoutTrueExamImg0, TextView layoutTrueExamLastQuestion,
      TextView layoutTrueExamNextQuestion, RecyclerView layoutTrueExamRecyclerView0,
      RecyclerView layoutTrueExamRecyclerView1, RecyclerView layoutTrueExamRecyclerView2,
      ViewPager2 layoutTrueExamViewPager, LinearLayout lly1, LinearLayout lly2, RelativeLayout lly3,
      LinearLayout llyOption1, LinearLayout llyOption2, TextView tevAnswer, TextView tevCarType,
      TextView tevJk, TextView tevKemuType, TextView tevKt, TextView tevName, TextView tevNda,
      TextView tevOption1, TextView tevOption2, TextView tevOption3, TextView tevOption4,
      TextView tevQuestionType, TextView tevQuestionTypeContext, TextView tevSubmit,
      TextView tevTime, TextView tevTm, TextView tevTrueContext, TextView tevXb, TextView tevXx,
      TextView tevXz, TextView tevYouAnswer, TextView tvRemainTime) {
    // The base is set up first; everything after it only copies references.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnswer = imgAnswer;
    this.imgClose = imgClose;
    this.imgYouAnswer = imgYouAnswer;
    this.layoutTrueExamImg0 = layoutTrueExamImg0;
    this.layoutTrueExamLastQuestion = layoutTrueExamLastQuestion;
    this.layoutTrueExamNextQuestion = layoutTrueExamNextQuestion;
    this.layoutTrueExamRecyclerView0 = layoutTrueExamRecyclerView0;
    this.layoutTrueExamRecyclerView1 = layoutTrueExamRecyclerView1;
    this.layoutTrueExamRecyclerView2 = layoutTrueExamRecyclerView2;
    this.layoutTrueExamViewPager = layoutTrueExamViewPager;
    this.firstOptionRow = lly1;
    this.secondOptionRow = lly2;
    this.thirdRow = lly3;
    this.optionRowOne = llyOption1;
    this.optionRowTwo = llyOption2;
    this.answerText = tevAnswer;
    this.carTypeText = tevCarType;
    this.jkText = tevJk;
    this.kemuTypeText = tevKemuType;
    this.ktText = tevKt;
    this.nameText = tevName;
    this.ndaText = tevNda;
    this.option1Text = tevOption1;
    this.option2Text = tevOption2;
    this.option3Text = tevOption3;
    this.option4Text = tevOption4;
    this.questionTypeText = tevQuestionType;
    this.questionTypeContextText = tevQuestionTypeContext;
    this.submitText = tevSubmit;
    this.timeText = tevTime;
    this.tmText = tevTm;
    this.trueContextText = tevTrueContext;
    this.xbText = tevXb;
    this.xxText = tevXx;
    this.xzText = tevXz;
    this.youAnswerText = tevYouAnswer;
    this.remainTimeText = tvRemainTime;
  }

  /**
   * Uses the default component registered on DataBindingUtil, which is null unless one was set.
   */
  public static ActivityRealExamMockLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealExamMockLearnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding.bind; the cast expects the returned binding to
    // belong to this layout.
    return (ActivityRealExamMockLearnBinding)bind(component, view, R.layout.activity_real_exam_mock_learn);
  }

  @NonNull
  public static ActivityRealExamMockLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes are not resolved against a container; use
    // the three-argument form when a parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealExamMockLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealExamMockLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id, which is what makes the cast to this
    // type hold.
    return (ActivityRealExamMockLearnBinding)inflateInternal(inflater, R.layout.activity_real_exam_mock_learn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRealExamMockLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return (ActivityRealExamMockLearnBinding)inflateInternal(inflater, R.layout.activity_real_exam_mock_learn, null, false, component);
  }
}
