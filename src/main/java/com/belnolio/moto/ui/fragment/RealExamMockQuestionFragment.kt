/*
 * Builds a read-only page from a serial number and a question that newInstance serializes to JSON.
 * initView reads both back from the arguments, shows the numbered text and, for choice questions,
 * the four labelled option rows. Text size comes from a stored preference.
 */
package com.belnolio.moto.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.android.baselib.ui.base.BindingFragment
import com.belnolio.moto.R
import com.belnolio.moto.databinding.FragmentRealExamMockQuestionBinding
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.viewmodel.HomeViewModel
import common.JsonUtils
import storage.KeyValueStore

/**
 * One page of the exam room: the numbered question and, for choice questions, its options A to D.
 * Answers are given on the room's own buttons, so the page only shows the question.
 */
class RealExamMockQuestionFragment : BindingFragment<HomeViewModel<RealExamMockQuestionFragment>, FragmentRealExamMockQuestionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_real_exam_mock_question
    }

    companion object {
        fun newInstance(questionSerialNumber: Int, question: QuestionVO.Question): RealExamMockQuestionFragment {
            val fragment = RealExamMockQuestionFragment()
            val args = Bundle()
            args.putInt("questionSerialNumber", questionSerialNumber)
            args.putString("question", JsonUtils.toJson(question))
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // requireArguments throws if the fragment was created without the bundle from newInstance.
        val serialNumber = requireArguments().getInt("questionSerialNumber")
        val question = JsonUtils.fromJson(requireArguments().getString("question"), QuestionVO.Question::class.java)
        // The number and the question share typeText, e.g. serial 3 gives 3、 followed by the
        // question text.
        binding.typeText.text = "${serialNumber}、${question.questionText}"
        // Judge questions (type 0) are answered with the room's √ and × buttons and have no options.
        if (question.questionType == 0) {
            binding.optionLayout.visibility = View.GONE
        } else {
            // Every non-judge type, single or multiple choice, shows all four option rows.
            binding.optionLayout.visibility = View.VISIBLE
            binding.option1Text.text = "A、${question.option1}"
            binding.option2Text.text = "B、${question.option2}"
            binding.option3Text.text = "C、${question.option3}"
            binding.option4Text.text = "D、${question.option4}"
        }
        // The big-font switch of the room's entry page.
        val size = if (KeyValueStore.prefs().getString("real_exam_mock_enable_big_fontsize", "") == "Y") 24f else 18f
        // Any value other than exactly Y, a missing key included, gives 18sp; the same size goes
        // to the question and all four options.
        for (text in listOf(binding.typeText, binding.option1Text, binding.option2Text, binding.option3Text, binding.option4Text)) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }
}
