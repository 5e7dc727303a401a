/*
 * Runs a timed exam room: it loads the question list, shows it in a pager next to a ten-column
 * answer grid, grades answers in gradeAnswer, and hands the paper in through submitExam. The paper
 * is handed in when time runs out, on a confirm dialog, or on leaving. The questions list, the
 * grids list and currentIndex are shared by every path. Every pager page change calls
 * showQuestion, which grades the question being left and moves the grid highlight. The submitted
 * flag lets submitExam run only once and blocks further answers. rightCount and wrongCount grow
 * only in gradeAnswer, and they feed the score and the result dialogs.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.core.AppUtils
import app.core.ImageLoader
import app.core.QuestionStore
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.R
import com.belnolio.moto.adapter.RealExamMockQuestionAdapter
import com.belnolio.moto.adapter.RealExamMockRowColAdapter
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityRealExamMockLearnBinding
import com.belnolio.moto.dialog.RealExamMockAnswerErrorDialog
import com.belnolio.moto.dialog.RealExamMockErrorLearn
import com.belnolio.moto.dialog.RealExamMockResultDialog
import com.belnolio.moto.dialog.RealExamMockSubmitDialog
import com.belnolio.moto.dialog.RealExamMockTipDialog
import com.belnolio.moto.model.bo.RealExamMockGrid
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.viewmodel.HomeViewModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ClickListener
import statusbar.StatusBarUtil
import storage.KeyValueStore

/**
 * 真实考场：电脑考试界面。Judge and single-choice answers are graded on the click, multiple-choice
 * answers when the page is left; a wrong answer shows the correct one. The record goes to the server
 * as the mock exam's does, with source 2.
 */
class RealExamMockLearnActivity :
    MotoBaseActivity<HomeViewModel<RealExamMockLearnActivity>, ActivityRealExamMockLearnBinding>(R.layout.activity_real_exam_mock_learn) {

    companion object {
        /** Columns of the answer grid. */
        private const val COLUMNS = 10

        /**
         * The Intent carries no extras, because the room reads the course from KeyValueStore
         * itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RealExamMockLearnActivity::class.java))
        }
    }

    /**
     * Shared with the pager adapter; each index here matches the grid cell at the same index.
     */
    private val questions = mutableListOf<QuestionVO.Question>()
    /**
     * Holds one cell per question at the same index, then blank padding cells up to a whole row,
     * and the grid adapter draws from this list.
     */
    private val grids = mutableListOf<RealExamMockGrid>()
    private val gridAdapter = LayoutSelectAdapter(grids)
    /**
     * The page on screen; showQuestion grades this question before moving, so it must stay in step
     * with the pager.
     */
    private var currentIndex = 0
    /**
     * Raised only in gradeAnswer, and at most once per question, because grading locks the
     * question.
     */
    private var rightCount = 0
    private var wrongCount = 0
    /**
     * Set first in submitExam; after that, option clicks are ignored, no error dialog opens and
     * the back key works as usual.
     */
    private var submitted = false

    //考试总时长
    private val totalTime = 45 * 60

    //考试剩余时长
    private var remainingTime = totalTime
    /**
     * Kept so that submitExam and onDestroy can stop the countdown.
     */
    private var countdownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar so the room fills the screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        StatusBarUtil.setStatusBar(this, false, true)
    }

    override fun onInitState(savedInstanceState: Bundle?) {}

    override fun initView() {
        // Shows empty text when there is no user or no nickname.
        binding.nameText.text = UserTokenHelper.getTokenUser().user?.nickname ?: ""
        binding.carTypeText.text = "摩托车"
        // course defaults to 1; any other stored value shows the second course label.
        binding.kemuTypeText.text = if (KeyValueStore.prefs().getInt("course", 1) == 1) "科目一" else "科目四"
        // Shows the full 45 minutes before the countdown starts.
        binding.timeText.text = AppUtils.formatDuration(remainingTime)
        // The column header and the answer grid share COLUMNS, so header labels line up with the
        // grid cells.
        binding.layoutTrueExamRecyclerView0.layoutManager = GridLayoutManager(this, COLUMNS)
        binding.layoutTrueExamRecyclerView1.layoutManager = LinearLayoutManager(this)
        binding.layoutTrueExamRecyclerView2.layoutManager = GridLayoutManager(this, COLUMNS)
        binding.layoutTrueExamRecyclerView2.adapter = gridAdapter
        // Passes 45, the exam length in minutes.
        RealExamMockTipDialog.show(this, totalTime / 60)
        // The pager, grid and timer are set up only once the list arrives; until then the room
        // stays empty and no time runs.
        viewModel.fetchQuestionList(Consumer<BaseListInfo<QuestionVO.Question>> { list ->
            onQuestionsLoaded(list.items)
        })
    }

    private fun onQuestionsLoaded(items: List<QuestionVO.Question>) {
        questions.addAll(items)
        // Clears any earlier answer and graded flag so every question starts open, and copies each
        // question's type and correct answer into its grid cell.
        for (question in questions) {
            question.answerYou = 0
            question.isSelected = false
            grids.add(RealExamMockGrid(false, question.questionType, question.answer, 0))
        }
        // The grid is filled to whole rows; the empty cells (type -1) show nothing.
        val rows = (questions.size + COLUMNS - 1) / COLUMNS
        // Example: 95 questions give rows = (95 + 9) / 10 = 10, so 5 blank cells bring the grid to
        // 100 cells; 100 questions need no padding.
        while (grids.size < rows * COLUMNS) grids.add(RealExamMockGrid(false, -1, 0, 0))
        // Column labels 1 to 10 and row labels 1 to rows, both drawn by the same row/column
        // adapter.
        binding.layoutTrueExamRecyclerView0.adapter = RealExamMockRowColAdapter((1..COLUMNS).map { "${it}列" }.toMutableList())
        binding.layoutTrueExamRecyclerView1.adapter = RealExamMockRowColAdapter((1..rows).map { "第${it}行" }.toMutableList())
        binding.layoutTrueExamViewPager.adapter = RealExamMockQuestionAdapter(this, questions)
        // Swipes, the previous and next buttons, grid clicks and the automatic advance all reach
        // showQuestion through this callback.
        binding.layoutTrueExamViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showQuestion(position)
            }
        })
        // Draws the first question directly; a later onPageSelected(0) only redraws it, because
        // position then equals currentIndex and nothing is graded.
        if (questions.isNotEmpty()) showQuestion(0)
        // The clock starts only after the questions are in place.
        startCountdown()
    }

    private fun startCountdown() {
        // Launched in lifecycleScope, so the loop also ends when the activity is destroyed.
        countdownJob = lifecycleScope.launch(Dispatchers.Main) {
            while (remainingTime > 0) {
                // One tick per second: a full exam runs 2700 ticks, then falls through to
                // submitExam.
                delay(1000L)
                remainingTime--
                binding.timeText.text = AppUtils.formatDuration(remainingTime)
            }
            // 时间到自动交卷
            submitExam()
        }
    }

    /** Moves the room to question [position]; a multiple-choice answer left behind is graded first. */
    private fun showQuestion(position: Int) {
        // Grading the page being left is what scores a multiple-choice answer; a skipped question
        // still has answerYou 0, so it stays open.
        if (position != currentIndex) gradeAnswer(currentIndex)
        // Moves the highlight; this needs a grid cell at every question index, which the padding
        // in onQuestionsLoaded guarantees.
        grids[currentIndex].isSelect = false
        gridAdapter.notifyItemChanged(currentIndex)
        currentIndex = position
        grids[position].isSelect = true
        gridAdapter.notifyItemChanged(position)
        // When the change came from the pager, it is already on this page, so only grid clicks and
        // the first draw turn it here.
        if (binding.layoutTrueExamViewPager.currentItem != position) {
            binding.layoutTrueExamViewPager.setCurrentItem(position, false)
        }
        val question = questions[position]
        binding.tmText.text = "第${position + 1}题"
        // Type 0 puts the check mark and the cross on the first two option views and hides the
        // second row; every other type shows A to D.
        when (question.questionType) {
            0 -> {
                binding.questionTypeText.text = "判断题"
                binding.questionTypeContextText.text = "判断题，请判断对错！"
                binding.option1Text.text = "√"
                binding.option2Text.text = "×"
                binding.optionRowTwo.visibility = View.GONE
            }

            else -> {
                binding.questionTypeText.text = if (question.questionType == 1) "单选题" else "多选题"
                binding.questionTypeContextText.text = if (question.questionType == 1)
                    "单选题，请在备选答案中选择你认为正确的答案！" else "多选题，请选择全部正确的答案后翻到下一题！"
                binding.option1Text.text = "A"
                binding.option2Text.text = "B"
                binding.option3Text.text = "C"
                binding.option4Text.text = "D"
                binding.optionRowTwo.visibility = View.VISIBLE
            }
        }
        // mediaType 0 hides the media row; type 1 loads through loadUrlWithError, and any other
        // type loads through loadUrl.
        if (question.mediaType == 0) {
            binding.thirdRow.visibility = View.GONE
        } else {
            binding.thirdRow.visibility = View.VISIBLE
            if (question.mediaType == 1) ImageLoader.loadUrlWithError(binding.layoutTrueExamImg0, question.questionImgUrl)
            else ImageLoader.loadUrl(binding.layoutTrueExamImg0, question.questionImgUrl)
        }
        showAnswer(question)
    }

    /** The chosen answer, and once the question is graded, the correct one. */
    private fun showAnswer(question: QuestionVO.Question) {
        val judge = question.questionType == 0
        binding.youAnswerText.visibility = if (judge) View.GONE else View.VISIBLE
        // Judge answers appear as an image rather than letters, and only once an option is picked.
        binding.imgYouAnswer.visibility = if (judge && question.answerYou != 0) View.VISIBLE else View.GONE
        binding.youAnswerText.text = QuestionStore.formatOptionLetters(question.answerYou)
        // The image depends only on whether the pick is 0x10, the check-mark option.
        binding.imgYouAnswer.setImageResource(if (question.answerYou == 0x10) R.mipmap.f2 else R.mipmap.e2)
        // isSelected doubles as the graded flag, so the correct answer appears only after
        // gradeAnswer has locked the question.
        val graded = question.isSelected
        binding.answerText.visibility = if (graded && !judge) View.VISIBLE else View.GONE
        binding.imgAnswer.visibility = if (graded && judge) View.VISIBLE else View.GONE
        binding.answerText.text = QuestionStore.formatOptionLetters(question.answer)
        binding.imgAnswer.setImageResource(if (question.answer == 0x10) R.mipmap.f2 else R.mipmap.e2)
    }

    /** Option [bit] (0x10 A … 0x80 D; √ is A and × is B) pressed on the current question. */
    private fun chooseOption(bit: Int) {
        // Clicks before the questions load do nothing.
        val question = questions.getOrNull(currentIndex) ?: return
        // A graded question or a handed-in paper takes no more picks.
        if (question.isSelected || submitted) return
        if (question.questionType == 2) {
            // xor toggles one option: with 0x10 chosen, pressing B gives 0x30, and pressing A
            // again gives 0x20.
            question.answerYou = question.answerYou xor bit
        } else {
            question.answerYou = bit
            // A right answer moves on to the next question.
            if (gradeAnswer(currentIndex) && currentIndex + 1 < questions.size) {
                // This page change calls showQuestion, whose grading of the old index returns at
                // once because that question is already graded.
                binding.layoutTrueExamViewPager.setCurrentItem(currentIndex + 1, false)
                return
            }
        }
        // Reached for multiple choice, for a wrong answer, or for a right answer on the last
        // question; it redraws the pick and, once graded, the correct answer.
        showAnswer(question)
    }

    /**
     * Locks and scores the answer of question [index] and tells whether it is right; a question
     * without an answer stays open. A wrong answer goes to the error book and shows the right one.
     */
    private fun gradeAnswer(index: Int): Boolean {
        val question = questions.getOrNull(index) ?: return false
        // Also returns false for a question that is already graded, so chooseOption advances only
        // after a fresh right answer.
        if (question.isSelected || question.answerYou == 0) return false
        question.isSelected = true
        // The grid cell keeps the chosen mask next to the correct answer copied at load.
        grids[index].youanswer = question.answerYou
        gridAdapter.notifyItemChanged(index)
        // Only an exact mask match counts: picking A and C (0x50) when the answer is A, B and C
        // (0x70) counts as wrong.
        if (question.answerYou == question.answer) {
            rightCount++
            return true
        }
        wrongCount++
        QuestionStore.addErrorQuestion(question)
        // addErrorQuestion stores the question unanswered and clears the flag on this copy too.
        question.isSelected = true
        // Skipped during hand-in, because submitExam sets submitted before its last grading.
        if (!submitted) {
            RealExamMockErrorLearn.show(this, index + 1, question, object : RealExamMockErrorLearn.ErrorLearnListener {
                override fun onLearn() {}
            })
        }
        return false
    }

    private fun submitExam() {
        // Stops a second hand-in when the timer and a dialog both fire.
        if (submitted) return
        submitted = true
        // Scores an answer still pending on the current page, such as a multiple choice that has
        // not been left yet.
        gradeAnswer(currentIndex)
        // Stops the clock so remainingTime holds the moment of hand-in.
        countdownJob?.cancel()
        //100题时每题1分，否则每题2分
        val score = if (questions.size == 100) rightCount else rightCount * 2
        // Time used: five minutes into the exam, this is 2700 - 2400 = 300 seconds.
        val duration = AppUtils.formatDuration(totalTime - remainingTime)
        // Example: 50 questions with 45 right score 90, and 100 questions with 90 right also score
        // 90; only graded questions count as answered.
        viewModel.submitExamResult(duration, score, 1, rightCount + wrongCount, 2) {}
        // The result page closes itself after 30 seconds; either way the room is left.
        RealExamMockResultDialog.show(this, rightCount, questions.size, object : RealExamMockResultDialog.ResultListener {
            override fun onConfirm() {}
        }).setOnDismissListener { finish() }
    }

    private fun confirmSubmit() {
        // Counts ungraded questions, including a multiple-choice answer still on screen, because
        // that answer is graded only inside submitExam.
        val unanswered = questions.count { !it.isSelected }
        if (unanswered > 0) {
            // With gaps left, this dialog shows the counts so far before the paper is handed in.
            RealExamMockAnswerErrorDialog.show(this, wrongCount, rightCount, questions.size, object : RealExamMockAnswerErrorDialog.AnswerErrorListener {
                override fun onContinue() {
                    submitExam()
                }
            })
        } else {
            RealExamMockSubmitDialog.show(this, 2, object : RealExamMockSubmitDialog.SubmitListener {
                override fun onConfirm() {
                    submitExam()
                }
            })
        }
    }

    /**
     * Used by the close button and the back key; confirming hands the paper in.
     */
    private fun confirmLeave() {
        RealExamMockSubmitDialog.show(this, 1, object : RealExamMockSubmitDialog.SubmitListener {
            override fun onConfirm() {
                submitExam()
            }
        })
    }

    override fun initListeners() {
        val options = listOf(binding.option1Text, binding.option2Text, binding.option3Text, binding.option4Text)
        // Option view i sends 0x10 shl i, which gives 0x10, 0x20, 0x40 and 0x80 for the four
        // views.
        options.forEachIndexed { i, view -> view.setOnClickListener { chooseOption(0x10 shl i) } }
        binding.layoutTrueExamLastQuestion.setOnClickListener {
            // Moves are kept within the list; the page change then runs showQuestion and its
            // grading.
            if (currentIndex > 0) binding.layoutTrueExamViewPager.setCurrentItem(currentIndex - 1, false)
        }
        binding.layoutTrueExamNextQuestion.setOnClickListener {
            if (currentIndex + 1 < questions.size) binding.layoutTrueExamViewPager.setCurrentItem(currentIndex + 1, false)
        }
        gridAdapter.setClickListener(object : Adapter.ItemClickListener<RealExamMockGrid> {
            override fun onItemClick(v: View, item: RealExamMockGrid, position: Int) {
                // Padding cells past the last question ignore clicks.
                if (position < questions.size) binding.layoutTrueExamViewPager.setCurrentItem(position, false)
            }
        })
        binding.submitText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                confirmSubmit()
            }
        })
        binding.imgClose.setOnClickListener { confirmLeave() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Leaving the room hands the paper in, as in the exam itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && !submitted) {
            confirmLeave()
            return true
        }
        // After hand-in, the back key works as usual.
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // lifecycleScope would cancel the job on destroy anyway, and cancelling a finished job
        // does nothing.
        countdownJob?.cancel()
    }
}
