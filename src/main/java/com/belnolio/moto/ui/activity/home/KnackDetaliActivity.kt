/*
 * Shows one tip from the knowledge section: the title, tip text, keyword highlighting and
 * explanation all come from Intent extras written by start. It also shows one sample question
 * fetched for the tip's id, with its correct options marked. initView stores the extras in fields
 * that loadData and the button listener read later. The question request goes out with knackId, so
 * it uses whatever initView stored there (0 if no extra was given). The bottom button either opens
 * LearnActivity in the "knack|<id>" mode or shows a toast when the question count is 0.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.text.parseAsHtml
import com.android.baselib.network.protocol.BaseListInfo
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityKnackDetailBinding
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.viewmodel.HomeViewModel
import app.core.ImageLoader
import app.core.QuestionStore
import app.core.AppUtils
import listener.ClickListener
import preview.ImagePreview
import statusbar.StatusBarUtil
import storage.KeyValueStore

/**
 * @Description: 知识技巧详情
 */
class KnackDetaliActivity : MotoBaseActivity<HomeViewModel<KnackDetaliActivity>, ActivityKnackDetailBinding>(R.layout.activity_knack_detail) {

    /**
     * Question-set id read from the "knackId" extra, 0 when it is absent; it feeds both the
     * question fetch and the LearnActivity mode string.
     */
    private var knackId: Long = 0L
    /**
     * Number of applicable questions; it appears in the button label, and a value of 0 turns the
     * button into a toast instead of navigation.
     */
    private var questionCount = 0
    private var parentTitle: String? = ""
    private var itemTitle: String? = ""
    private var knackText: String? = ""
    /**
     * Keywords joined by '|', e.g. "a|b" highlights both "a" and "b" inside knackText; null or
     * empty shows the text without highlighting.
     */
    private var knackTextKeyword: String? = ""
    private var knackExplain: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, isDarkMode(), true)
    }

    /**
     * The fetched list is handed to showQuestion, which renders only its first item.
     */
    override fun loadData() {
        viewModel.fetchKnackQuestions(knackId) {
            showQuestion(it)
        }
    }

    /**
     * Renders the first item as a read-only sample question with the correct answers already
     * marked; an empty list returns early and leaves the views untouched. The cast assumes the
     * item is a QuestionVO.Question.
     */
    private fun showQuestion(it: BaseListInfo<*>) {
        if (ObjectUtils.isEmpty(it.items)) return
        val question = it.items[0] as QuestionVO.Question
        // The type code chooses the bracketed prefix for the question text: 0, 1 and 2 get the
        // judgement, single-choice and multiple-choice labels, and any other code yields "【】"
        // followed by the text.
        val type = when (question.questionType) {
            0 -> "判断题"
            1 -> "单选题"
            2 -> "多选题"
            else -> ""
        }
        val finalQuestion = "【$type】${question.questionText}"
        binding.tvQuestionText.text = finalQuestion
        // mediaType 0 hides the image. Type 1 loads it with the error-image variant and any other
        // value uses plain loadUrl. Every non-zero type makes the image tappable, and the tap
        // opens a preview that is given the same type.
        if (question.mediaType == 0) {
            binding.imgQuestionImgUrl.visibility = View.GONE
        } else {
            binding.imgQuestionImgUrl.visibility = View.VISIBLE
            if (question.mediaType == 1) {
                ImageLoader.loadUrlWithError(binding.imgQuestionImgUrl, question.questionImgUrl)
            } else {
                ImageLoader.loadUrl(binding.imgQuestionImgUrl, question.questionImgUrl)
            }
            binding.imgQuestionImgUrl.setOnClickListener(object : ClickListener() {
                override fun onSingleClick(view: View?) {
                    ImagePreview.show(activity, question.questionImgUrl, question.mediaType)
                }
            })
        }
        // 填充选项
        if (question.option1.isNotEmpty()) {
            // Option rows are only switched to visible here, for non-empty texts; an empty option
            // keeps whatever visibility the row already has.
            binding.bllOptionA.visibility = View.VISIBLE
            binding.tvOptionA.text = "A.  ${question.option1}"
        }
        if (question.option2.isNotEmpty()) {
            binding.bllOptionB.visibility = View.VISIBLE
            binding.tvOptionB.text = "B.  ${question.option2}"
        }
        if (question.option3.isNotEmpty()) {
            binding.bllOptionC.visibility = View.VISIBLE
            binding.tvOptionC.text = "C.  ${question.option3}"
        }
        if (question.option4.isNotEmpty()) {
            binding.bllOptionD.visibility = View.VISIBLE
            binding.tvOptionD.text = "D.  ${question.option4}"
        }
        // 处理答案
        val value = QuestionStore.formatOptionLetters(question.answer)
        // Splitting on an empty string yields single characters plus an empty string at each end,
        // e.g. "AC" gives ["", "A", "C", ""]; the empty pieces and anything other than A–D fall
        // into the empty else branch.
        val answerArr = value.split("")
        answerArr.forEach {
            when (it) {
                "A" -> {
                    // Each correct option gets the same pale background, green text and
                    // right-answer icon; changing the backgroundView colour only shows once
                    // applyTo re-applies it to the row.
                    binding.bllOptionA.backgroundView.solidColor = Color.parseColor("#EBF9EB")
                    binding.bllOptionA.backgroundView.applyTo(binding.bllOptionA)
                    binding.tvOptionA.setTextColor(Color.parseColor("#0FC601"))
                    binding.imgSelectOptionA.visibility = View.VISIBLE
                    binding.imgSelectOptionA.setImageResource(R.mipmap.ic_answer_right)
                }

                "B" -> {
                    binding.bllOptionB.backgroundView.solidColor = Color.parseColor("#EBF9EB")
                    binding.bllOptionB.backgroundView.applyTo(binding.bllOptionB)
                    binding.tvOptionB.setTextColor(Color.parseColor("#0FC601"))
                    binding.imgSelectOptionB.visibility = View.VISIBLE
                    binding.imgSelectOptionB.setImageResource(R.mipmap.ic_answer_right)
                }

                "C" -> {
                    binding.bllOptionC.backgroundView.solidColor = Color.parseColor("#EBF9EB")
                    binding.bllOptionC.backgroundView.applyTo(binding.bllOptionC)
                    binding.tvOptionC.setTextColor(Color.parseColor("#0FC601"))
                    binding.imgSelectOptionC.visibility = View.VISIBLE
                    binding.imgSelectOptionC.setImageResource(R.mipmap.ic_answer_right)
                }

                "D" -> {
                    binding.bllOptionD.backgroundView.solidColor = Color.parseColor("#EBF9EB")
                    binding.bllOptionD.backgroundView.applyTo(binding.bllOptionD)
                    binding.tvOptionD.setTextColor(Color.parseColor("#0FC601"))
                    binding.imgSelectOptionD.visibility = View.VISIBLE
                    binding.imgSelectOptionD.setImageResource(R.mipmap.ic_answer_right)
                }
                else -> {

                }
            }
        }
    }

    override fun initView() {
        // Sizes the spacer view to the status bar height so the content starts below it.
        binding.view.layoutParams.height = getStatusBarHeight(activity)
        parentTitle = intent.getStringExtra("parentTitle")
        binding.tvTitle.text = parentTitle ?: ""
        itemTitle = intent.getStringExtra("itemTitle")
        knackText = intent.getStringExtra("knackText")
        knackTextKeyword = intent.getStringExtra("knackTextKeyword")
        knackExplain = intent.getStringExtra("knackExplain")
        knackId = intent.getLongExtra("knackId", 0L)
        questionCount = intent.getIntExtra("questionCount", 0)
        binding.tvItemTitle.text = itemTitle
        if (!StringUtils.isEmpty(knackTextKeyword)) {
            // Each '|'-separated keyword is highlighted in red wherever it occurs in knackText.
            val keywords = AppUtils.highlightKeywords(knackText, knackTextKeyword?.split("|"), Color.RED)
            binding.tvKnackText.text = keywords
        } else {
            binding.tvKnackText.text = knackText
        }
        // The explanation is rendered as HTML; a null extra leaves the view with null text.
        binding.tvKnackExplain.text = knackExplain?.parseAsHtml()
        binding.tevGo.text = "适用题目（${questionCount}题）"
    }

    override fun setListeners() {
        binding.rlGo.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // With no questions, a toast replaces navigation; otherwise LearnActivity opens in
                // mode "knack|<id>", e.g. knackId 12 gives "knack|12".
                if (questionCount == 0) {
                    KeyValueStore.showToast("暂无题目")
                } else
                    LearnActivity.start(activity, "knack|${knackId}")
            }
        })
    }

    companion object {
        /**
         * The extra keys written here must match the ones initView reads. knackTextKeyword and
         * knackExplain may be null, which initView turns into unhighlighted text and a null
         * explanation.
         */
        fun start(
            context: Context,
            parentTitle: String,
            itemTitle: String,
            knackText: String,
            knackTextKeyword: String?,
            knackExplain: String?,
            knackId: Long,
            questionCount: Int,
        ) {
            val intent = Intent(context, KnackDetaliActivity::class.java)
            intent.putExtra("parentTitle", parentTitle)
            intent.putExtra("itemTitle", itemTitle)
            intent.putExtra("knackText", knackText)
            intent.putExtra("knackTextKeyword", knackTextKeyword)
            intent.putExtra("knackExplain", knackExplain)
            intent.putExtra("knackId", knackId)
            intent.putExtra("questionCount", questionCount)
            context.startActivity(intent)
        }
    }
}
