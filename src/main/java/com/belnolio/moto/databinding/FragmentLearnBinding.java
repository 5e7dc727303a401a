/*
 * Declares the typed view holder for the fragment_learn layout, with one final field per
 * identified view, each assigned once in the constructor. Callers get an instance in one of two
 * ways: the static inflate overloads build the view tree from R.layout.fragment_learn, and bind
 * wraps a tree that already exists. Both routes end in ViewDataBinding, which supplies the
 * concrete subclass registered for the layout. The constructor only stores references, so the
 * subclass must hand views over in exactly the parameter order declared here.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.moto.R;

public abstract class FragmentLearnBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final BackgroundTextView feedbackText;

    @NonNull
    public final ImageView questionImage;

    @NonNull
    public final ImageView removeImage;

    @NonNull
    public final ImageView collectIcon;

    @NonNull
    public final ImageView readQuestionIcon;

    @NonNull
    public final LinearLayout collectLayout;

    @NonNull
    public final LinearLayout knackLayout;

    @NonNull
    public final LinearLayout knackTextExplainLayout;

    @NonNull
    public final LinearLayout knackTextExplainTitleLayout;

    @NonNull
    public final LinearLayout listenKnackLayout;

    @NonNull
    public final LinearLayout readQuestionLayout;

    @NonNull
    public final LinearLayout removeLayout;

    /**
     * Filled from the view with id lly_free; it uses the library's BackgroundLinearLayout, so code
     * that changes its background or corners must use that type rather than a plain LinearLayout.
     */
    @NonNull
    public final BackgroundLinearLayout freeLayout;

    /**
     * Filled from the view with id lly_opne_vip; search for that id, not the field name, when
     * matching this field to the layout.
     */
    @NonNull
    public final LinearLayout vipOpenLayout;

    @NonNull
    public final LinearLayout wrongPromptLayout;

    @NonNull
    public final LinearLayout youChooseAnswerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView answerText;

    @NonNull
    public final TextView contentText;

    /**
     * Filled from the constructor argument tevDaan, which is the view with id tev_daan; the field
     * name differs from the id.
     */
    @NonNull
    public final TextView solutionText;

    @NonNull
    public final BackgroundTextView freeEndText;

    @NonNull
    public final TextView gfjsText;

    @NonNull
    public final TextView knackText;

    @NonNull
    public final TextView knackTextExplainText;

    @NonNull
    public final TextView knackTextExplainTitleText;

    /**
     * Filled from tevNixuanze, the view with id tev_nixuanze.
     */
    @NonNull
    public final TextView noChoiceText;

    @NonNull
    public final TextView officialExplanationText;

    @NonNull
    public final BackgroundTextView typeText;

    @NonNull
    public final TextView youChooseAnswerText;

    @NonNull
    public final TextView collectText;

    @NonNull
    public final TextView freeCountText;

    @NonNull
    public final TextView listenKnackText;

    @NonNull
    public final TextView readQuestionText;

    @NonNull
    public final TextView removeText;

    @NonNull
    public final TextView sjjqText;

    /**
     * firstView, secondView and thirdView hold the plain Views with ids view0, view1 and view2, in
     * that order.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    /**
     * Copies each view argument into its field and passes _bindingComponent, _root and
     * _localFieldCount straight to ViewDataBinding. Many parameters share a type: ten are
     * LinearLayout and sixteen are plain TextView. Because of that, putting arguments in a
     * different order still compiles but silently wires fields to the wrong views.
     */
    public FragmentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConfirm, BackgroundTextView btvFeedback, ImageView imgQuestionImgUrl,
        ImageView imgRemove, ImageView ivCollect, ImageView ivReadQuestion, LinearLayout llCollect,
        LinearLayout llKnack, LinearLayout llKnackTextExplain, LinearLayout llKnackTextExplainTitle,
        LinearLayout llListenKnack, LinearLayout llReadQuestion, LinearLayout llRemove,
        BackgroundLinearLayout llyFree, LinearLayout llyOpneVip, LinearLayout llyWrongPrompt,
        LinearLayout llyYouChooseAnswer, RecyclerView mRecyclerView, TextView tevAnswer,
        TextView tevContent, TextView tevDaan, BackgroundTextView tevFreeEnd, TextView tevGfjs,
        TextView tevKnackText, TextView tevKnackTextExplain, TextView tevKnackTextExplainTitle,
        TextView tevNixuanze, TextView tevOfficialExpl, BackgroundTextView tevType,
        TextView tevYouChooseAnswer, TextView tvCollect, TextView tvFreeCount, TextView tvListenKnack,
        TextView tvReadQuestion, TextView tvRemove, TextView tvSjjq, View view0, View view1,
        View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = btnConfirm;
        this.feedbackText = btvFeedback;
        this.questionImage = imgQuestionImgUrl;
        this.removeImage = imgRemove;
        this.collectIcon = ivCollect;
        this.readQuestionIcon = ivReadQuestion;
        this.collectLayout = llCollect;
        this.knackLayout = llKnack;
        this.knackTextExplainLayout = llKnackTextExplain;
        this.knackTextExplainTitleLayout = llKnackTextExplainTitle;
        this.listenKnackLayout = llListenKnack;
        this.readQuestionLayout = llReadQuestion;
        this.removeLayout = llRemove;
        this.freeLayout = llyFree;
        this.vipOpenLayout = llyOpneVip;
        this.wrongPromptLayout = llyWrongPrompt;
        this.youChooseAnswerLayout = llyYouChooseAnswer;
        this.recyclerView = mRecyclerView;
        this.answerText = tevAnswer;
        this.contentText = tevContent;
        this.solutionText = tevDaan;
        this.freeEndText = tevFreeEnd;
        this.gfjsText = tevGfjs;
        this.knackText = tevKnackText;
        this.knackTextExplainText = tevKnackTextExplain;
        this.knackTextExplainTitleText = tevKnackTextExplainTitle;
        this.noChoiceText = tevNixuanze;
        this.officialExplanationText = tevOfficialExpl;
        this.typeText = tevType;
        this.youChooseAnswerText = tevYouChooseAnswer;
        this.collectText = tvCollect;
        this.freeCountText = tvFreeCount;
        this.listenKnackText = tvListenKnack;
        this.readQuestionText = tvReadQuestion;
        this.removeText = tvRemove;
        this.sjjqText = tvSjjq;
        this.firstView = view0;
        this.secondView = view1;
        this.thirdView = view2;
    }

    /**
     * Goes through the two-argument overload with the default component, so the view tree is
     * inflated with no parent and attachToRoot false.
     */
    @NonNull
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged and adds the default component. When root is
     * given, it supplies layout parameters for the top view; when attachToRoot is also true, the
     * top view is added to root as well.
     */
    @NonNull
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_learn through ViewDataBinding.inflateInternal, which returns the
     * binding class registered for that layout id; component may be null and is handed on
     * unchanged.
     */
    @Deprecated
    @NonNull
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentLearnBinding>inflateInternal(inflater, R.layout.fragment_learn, null, false, component);
    }

    /**
     * Wraps an existing view tree using the default component instead of inflating a new one.
     */
    public static FragmentLearnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding's static bind with the fragment_learn layout id, then casts the
     * result to FragmentLearnBinding.
     */
    @Deprecated
    public static FragmentLearnBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLearnBinding)bind(component, view, R.layout.fragment_learn);
    }
}
