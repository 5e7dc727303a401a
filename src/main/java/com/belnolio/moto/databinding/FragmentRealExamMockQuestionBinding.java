/*
 * Holds references to six views of the fragment_real_exam_mock_question layout: one LinearLayout
 * and five TextViews, each assigned once in the constructor. The inflate overloads build the tree
 * from R.layout.fragment_real_exam_mock_question, and bind wraps an existing tree. Both go through
 * ViewDataBinding, which returns the concrete subclass registered for this layout.
 */
package com.belnolio.moto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.moto.R;

public abstract class FragmentRealExamMockQuestionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final TextView option1Text;

    @NonNull
    public final TextView option2Text;

    @NonNull
    public final TextView option3Text;

    @NonNull
    public final TextView option4Text;

    @NonNull
    public final TextView typeText;

    /**
     * Five TextView parameters come in a row. The caller must pass tevOption1 through tevOption4
     * and then tevType in this order, or the option fields point at the wrong views.
     */
    public FragmentRealExamMockQuestionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llyOption, TextView tevOption1, TextView tevOption2,
        TextView tevOption3, TextView tevOption4, TextView tevType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionLayout = llyOption;
        this.option1Text = tevOption1;
        this.option2Text = tevOption2;
        this.option3Text = tevOption3;
        this.option4Text = tevOption4;
        this.typeText = tevType;
    }

    /**
     * Inflates with the default component, no parent and attachToRoot false.
     */
    @NonNull
    public static FragmentRealExamMockQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged; a non-null root supplies the top view's
     * layout parameters.
     */
    @NonNull
    public static FragmentRealExamMockQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRealExamMockQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding class registered for this layout id; component may
        // be null.
        return ViewDataBinding.<FragmentRealExamMockQuestionBinding>inflateInternal(inflater, R.layout.fragment_real_exam_mock_question, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRealExamMockQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentRealExamMockQuestionBinding>inflateInternal(inflater, R.layout.fragment_real_exam_mock_question, null, false, component);
    }

    public static FragmentRealExamMockQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRealExamMockQuestionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding that ViewDataBinding returns for the view and this layout id to
        // FragmentRealExamMockQuestionBinding.
        return (FragmentRealExamMockQuestionBinding)bind(component, view, R.layout.fragment_real_exam_mock_question);
    }
}
