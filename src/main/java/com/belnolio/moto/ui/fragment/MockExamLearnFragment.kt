/*
 * Shows one mock-exam question and takes the user's answer to it. newInstance packs the serial
 * number and the question (as JSON) into arguments; onCreate unpacks them, and initView builds the
 * options, text, media, answer, knack and explanation from that question, then replays any earlier
 * answer through bindAnswerState. Single and true/false questions are decided on the first tap.
 * Multiple-choice taps add or remove bits in selectedAnswer until the confirm button submits the
 * combined mask. Results go out as EventBus posts carrying the question, which is changed in
 * place, and wrong answers also go to QuestionStore.addErrorQuestion; font size and theme are
 * reapplied whenever a LearnSettingResult event arrives.
 */
package com.belnolio.moto.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.R
import com.android.baselib.ui.base.BindingFragment
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.belnolio.moto.adapter.QuestionOptionAdapter
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.FragmentLearnBinding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.bo.LearnBottomSheetItem
import com.belnolio.moto.model.bo.QuestionOption
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.viewmodel.HomeViewModel
import app.core.AppUtils
import app.core.AudioPlayer
import app.core.ImageLoader
import app.core.QuestionStore
import common.JsonUtils
import listener.ClickListener
import storage.KeyValueStore
import vip.OpenVipSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MockExamLearnFragment : BindingFragment<HomeViewModel<MockExamLearnFragment>, FragmentLearnBinding>() {
    override fun getLayoutId(): Int {
        return com.belnolio.moto.R.layout.p0
    }

    /**
     * Assigned in initView. bindAnswerState and initListener both read it, so neither can run
     * before initView has created it.
     */
    private lateinit var adapter: QuestionOptionAdapter

    //    当前的题
    private lateinit var question: QuestionVO.Question

    //    多选题是否可以提交
    var isSubmitted = false

    //    选择的答案
    var selectedAnswer = 0

    /**
     * Read from the "car_type" preference in initView, defaulting to 1 when the key is missing.
     */
    private var carType = 1

    private var pageSize = 5

    //题号
    private var questionSerialNumber = 1

    /**
     * Holds one entry for each non-empty option1..option4, in that order. The adapter's row
     * positions index this list, and the click handler maps positions 0–3 to the mask bits.
     */
    private val options = ArrayList<QuestionOption>()
    /**
     * Zero-based rows currently ticked on a multiple-choice question. Its size decides whether
     * confirm is enabled. On a wrong submit, the rows not in adapter.correctAnswers become
     * wrongAnswers.
     */
    var selectedPositions = ArrayList<Int>()

    //    答题卡列表
    var bottomSheetItems: List<LearnBottomSheetItem> = mutableListOf()

    companion object {
        // The serial number is shown as-is in the question text, and events send
        // questionSerialNumber - 1. A fragment numbered 1 therefore reports index 0.
        fun newInstance(questionSerialNumber: Int, question: QuestionVO.Question): MockExamLearnFragment {
            val fragment = MockExamLearnFragment()
            val args = Bundle()
            args.putInt("questionSerialNumber", questionSerialNumber)
            args.putString("question", JsonUtils.toJson(question))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Order matters here. options must be filled before the adapter is built, and bindAnswerState,
     * applyTextSizes and applyThemeColors run last, so their visibility and styling override what
     * the type switch set above.
     */
    override fun initView() {
//        先从sp中获取当前的车型

        carType = KeyValueStore.prefs().getInt("car_type", 1)
        // Listening to the knack and removing the question are always hidden on this screen,
        // whatever the question type.
        mViewDataBinding.listenKnackLayout.visibility = View.GONE
        mViewDataBinding.removeLayout.visibility = View.GONE
        // The exam screen collects in its own bar; the page's collect control has no handler here.
        mViewDataBinding.collectLayout.visibility = View.GONE
        //加入选项
        if (question.option1.isNotEmpty()) {
            // Empty option texts are skipped. A true/false question with option3 and option4 empty
            // gets just two rows.
            options.add(QuestionOption(false, question.option1))
        }
        if (question.option2.isNotEmpty()) {
            options.add(QuestionOption(false, question.option2))
        }
        if (question.option3.isNotEmpty()) {
            options.add(QuestionOption(false, question.option3))
        }
        if (question.option4.isNotEmpty()) {
            options.add(QuestionOption(false, question.option4))
        }
        mViewDataBinding.recyclerView.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter shares the options list. The click handler flips isSelected on these same
        // QuestionOption objects and then asks the adapter to redraw.
        adapter = QuestionOptionAdapter(question.questionType, options)
        mViewDataBinding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        // 正确答案掩码
        adapter.answerMask = question.answer

        // The placeholder is written into the question object itself, so later UpdateQuestion
        // posts carry it as the question text.
        if (StringUtils.isEmpty(question.questionText)) {
            question.questionText = "加载中。。。。。"
        }

        // Types 0 and 1 are answered by a single tap and hide confirm; type 2 needs confirm. Any
        // other type value sets no type label and leaves confirm as the layout has it.
        when (question.questionType) {
            0 -> {
                mViewDataBinding.typeText.text = "判断"
                mViewDataBinding.contentText.text = "          ${questionSerialNumber}、${question.questionText}"
                mViewDataBinding.confirmButton.visibility = View.GONE
                // This only shows the prompt up front. bindAnswerState hides it again when the
                // question is unanswered and no chosen answer is displayed.
                mViewDataBinding.wrongPromptLayout.visibility = View.VISIBLE
            }
            1 -> {
                mViewDataBinding.typeText.text = "单选"
                mViewDataBinding.contentText.text = "          ${questionSerialNumber}、${question.questionText}"
                mViewDataBinding.confirmButton.visibility = View.GONE
            }
            2 -> {
                mViewDataBinding.typeText.text = "多选"
                mViewDataBinding.contentText.text = "          ${questionSerialNumber}、${question.questionText}"
                mViewDataBinding.confirmButton.visibility = View.VISIBLE
                // The answer mask is turned into comma-separated option numbers and parsed. A
                // piece that is not a plain integer makes toInt throw, so initView fails for such
                // an answer.
                val answers = QuestionStore.formatOptionNumbers(question.answer)
                    .split(",")
                    .map { it.toInt() }
                // Used by the confirm handler to split the ticked rows into right and wrong ones.
                adapter.correctAnswers = ArrayList(answers)
            }
        }
        // Media type 0 means no media. Type 1 is an image, any other type an animation; loadUrl
        // decodes both.
        if (question.getMediaType() == 0) {
            mViewDataBinding.questionImage.visibility = View.GONE
        } else {
            mViewDataBinding.questionImage.visibility = View.VISIBLE
            if (question.getMediaType() == 1) {
                ImageLoader.loadUrl(mViewDataBinding.questionImage, question.getQuestionImgUrl())
            } else {
                ImageLoader.loadUrl(mViewDataBinding.questionImage, question.getQuestionImgUrl())
            }
        }

        //正确答案
        val correctLetters = QuestionStore.formatOptionLetters(question.answer)
        // The correct answer is filled in before the user answers. bindAnswerState and the click
        // handlers decide when the surrounding prompt becomes visible.
        mViewDataBinding.answerText.text = correctLetters
//        根据关键词去高亮数据 keyword  knackText
        if (StringUtils.isEmpty(question.knackTextKeyword)) {
            mViewDataBinding.knackText.text = question.knackText
        } else {
            val knack = question.knackText
            val keywords = question.knackTextKeyword
            val highlightAnswer = AppUtils.highlightKeywords(knack, keywords.split("|"), Color.RED)
            mViewDataBinding.knackText.text = highlightAnswer
        }

        // The knack explanation block is always hidden here; nothing shown in this fragment makes
        // it visible again.
        mViewDataBinding.knackTextExplainLayout.visibility = View.GONE

        //      官方解析
        mViewDataBinding.officialExplanationText.text = Html.fromHtml(question.officialExpl)

        // 绑定答题状态并应用个性化设置
        bindAnswerState()
        applyTextSizes()
        applyThemeColors()
    }

    /** 根据当前题答题状态绑定界面 */
    private fun bindAnswerState() {
        // There are three cases. An already-answered question replays its result. An unanswered
        // one with no displayed choice is reset to the unanswered look. An unanswered one whose
        // choice text is already shown is marked answered.
        if (question.isSelected) {
            mViewDataBinding.wrongPromptLayout.visibility = View.VISIBLE
            mViewDataBinding.youChooseAnswerText.text = QuestionStore.formatOptionLetters(question.answerYou)
            // Green when answerYou equals the answer mask exactly, red otherwise. For example,
            // answer 16 with answerYou 32 shows red.
            if (question.answer == question.answerYou) {
                mViewDataBinding.youChooseAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                mViewDataBinding.youChooseAnswerText.setTextColor(Color.parseColor("#ffff4845"))
            }

            // Multiple-choice replay: the stored wrong rows from positionNo go into the adapter,
            // and reviewing mode redraws every row with its result.
            if (question.questionType == 2) {
                mViewDataBinding.confirmButton.visibility = View.GONE
                adapter.wrongAnswers.addAll(question.positionNo)
                adapter.reviewing = true
                adapter.notifyDataSetChanged()
            } else {
                // Single and true/false replay sets the same adapter flags as a live tap in
                // onItemClick, then reselects the stored row.
                adapter.multiSelect = true
                adapter.pendingSelect = (question.answer == question.answerYou)
                adapter.updateSelection(question.position)
            }
        } else if (StringUtils.isEmpty(mViewDataBinding.youChooseAnswerText.text.toString())) {
            mViewDataBinding.youChooseAnswerLayout.visibility = View.GONE
            mViewDataBinding.wrongPromptLayout.visibility = View.GONE
            // Written explicitly so the click handler's early return does not block a fresh
            // answer.
            question.isSelected = false
            if (question.questionType == 2) {
                mViewDataBinding.confirmButton.visibility = View.VISIBLE
                adapter.reviewing = false
            } else {
                adapter.multiSelect = false
            }
            adapter.notifyDataSetChanged()
        } else {
            mViewDataBinding.confirmButton.visibility = View.GONE
            mViewDataBinding.wrongPromptLayout.visibility = View.VISIBLE
            // Marks the model answered when the view already shows a chosen answer, so later taps
            // are ignored.
            question.isSelected = true
            mViewDataBinding.youChooseAnswerLayout.visibility = View.VISIBLE
        }
        // The knack controls are refreshed in all three cases, since their state depends on VIP
        // status and free uses, not on the answer.
        updateKnackButtons()
    }

    // ——————————————————— 学习设置 ———————————————————

    /** 应用字号设置：1-4 小→大，对应 TextView 的 R.dimen 资源 */
    private fun applyTextSizes() {
        // getDimension returns pixels, which is why every setTextSize below passes
        // COMPLEX_UNIT_PX. Any other unit would scale the value a second time.
        val cQuestionType = mContext.resources.getDimension(R.dimen.Vd)
        val cQuestionBody = mContext.resources.getDimension(R.dimen.Xd)
        val cKneckTitleType = mContext.resources.getDimension(R.dimen.Zd)
        val cKneck = mContext.resources.getDimension(R.dimen.be)
        val cQuestionTitle = mContext.resources.getDimension(R.dimen.de)
        val cKnackBtn = mContext.resources.getDimension(R.dimen.fe)
        val cTabExplain = mContext.resources.getDimension(R.dimen.he)
        val cExpl = mContext.resources.getDimension(R.dimen.je)
        // Each level moves every view to a different dimension. For example, contentText uses
        // cKneckTitleType at 1, cQuestionTitle at 2, cTabExplain at 3 and cExpl at 4. A
        // fontSizeType outside 1–4 leaves all sizes as they are.
        when (QuestionStore.getLearnSetting().fontSizeType) {
            1 -> {
                mViewDataBinding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionType)
                mViewDataBinding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.listenKnackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.readQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.noChoiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.solutionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.youChooseAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.sjjqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.knackTextExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionType)
                mViewDataBinding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.knackTextExplainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.officialExplanationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
            }

            2 -> {

                mViewDataBinding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.listenKnackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.readQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.noChoiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.solutionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.youChooseAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.sjjqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.knackTextExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.knackTextExplainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.officialExplanationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
            }

            3 -> {

                mViewDataBinding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cTabExplain)
                mViewDataBinding.listenKnackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.readQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.noChoiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.solutionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.youChooseAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.sjjqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.knackTextExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.knackTextExplainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.officialExplanationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
            }

            4 -> {

                mViewDataBinding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cExpl)
                mViewDataBinding.listenKnackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.readQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.noChoiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.solutionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.youChooseAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.sjjqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.knackTextExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.knackTextExplainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.officialExplanationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
            }
        }
    }

    /**
     * Registers the option, confirm, replay and knack listeners. It reads adapter, so it depends
     * on initView having already run.
     */
    override fun initListener() {
        super.initListener()
        adapter.setClickListener(object : Adapter.ItemClickListener<QuestionOption> {
            override fun onItemClick(view: View, data: QuestionOption, position: Int) {
                //判断是否已经点击过选项
                if (question.isSelected) {
                    return
                }

                when (question.questionType) {
                    2 -> {
                        // A tap toggles the row. Deselecting subtracts its bit and selecting adds
                        // it, so selectedAnswer stays the sum of the ticked rows' distinct bits. A
                        // position above 3 changes no bit but is still tracked in
                        // selectedPositions.
                        if (data.isSelected) {
                            when (position) {
                                0 -> selectedAnswer -= 0b10000
                                1 -> selectedAnswer -= 0b100000
                                2 -> selectedAnswer -= 0b1000000
                                3 -> selectedAnswer -= 0b10000000
                            }
                            // On a list of Int, Kotlin's remove takes the element, so this removes
                            // the value position, not the item at that index.
                            selectedPositions.remove(position)
                            data.isSelected = false
                        } else {
                            when (position) {
                                0 -> selectedAnswer += 0b10000
                                1 -> selectedAnswer += 0b100000
                                2 -> selectedAnswer += 0b1000000
                                3 -> selectedAnswer += 0b10000000
                            }
                            selectedPositions.add(position)
                            data.isSelected = true
                        }
                        adapter.notifyItemChanged(position)
                        // Confirm is enabled only with two or more picks. No picks gives mask 0,
                        // and one pick gives size 1; picking rows 0 and 1 gives size 2 and mask
                        // 48, which enables it with white text on drawable i.
                        if (selectedAnswer == 0 || selectedPositions.size == 1) {
                            isSubmitted = false
                            mViewDataBinding.confirmButton.setTextColor(Color.parseColor("#666666"))
                            mViewDataBinding.confirmButton.setBackgroundResource(com.belnolio.moto.R.drawable.p)
                        } else {
                            isSubmitted = true
                            mViewDataBinding.confirmButton.setTextColor(Color.WHITE)
                            mViewDataBinding.confirmButton.setBackgroundResource(com.belnolio.moto.R.drawable.i)
                        }
                    }

                    else -> {
                        // Marked answered first, so a second tap hits the early return even while
                        // this one is still redrawing.
                        question.isSelected = true
                        when (position) {
                            // Uses the same bit encoding as multiple choice, so a single-row
                            // answer can be compared directly with answerMask. For example, row 1
                            // gives 32.
                            0 -> adapter.lastPosition = 0b10000
                            1 -> adapter.lastPosition = 0b100000
                            2 -> adapter.lastPosition = 0b1000000
                            3 -> adapter.lastPosition = 0b10000000
                        }
                        mViewDataBinding.youChooseAnswerText.text = QuestionStore.formatOptionLetters(adapter.lastPosition)
                        question.answerYou = adapter.lastPosition
                        adapter.multiSelect = true
                        mViewDataBinding.wrongPromptLayout.visibility = View.VISIBLE
                        adapter.notifyDataSetChanged()
                        // Correct only when the tapped bit equals the whole answer mask. If the
                        // answer is 32, only a tap on row 1 matches.
                        if (adapter.lastPosition == adapter.answerMask) {
                            adapter.pendingSelect = true
                            mViewDataBinding.youChooseAnswerLayout.visibility = View.VISIBLE
                            mViewDataBinding.youChooseAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
                            notifyAnswerResult(true)
                        } else {
                            mViewDataBinding.youChooseAnswerLayout.visibility = View.VISIBLE
                            mViewDataBinding.youChooseAnswerText.setTextColor(Color.parseColor("#ffff4845"))

                            // The wrong path also stores the question in the error list, inside
                            // notifyAnswerResult.
                            notifyAnswerResult(false)
                        }
                        adapter.updateSelection(position)

                        // The zero-based row is saved so that bindAnswerState can reselect it when
                        // the view is rebuilt.
                        question.position = position
                        // Posts the updated question with a zero-based index. A fragment with
                        // serial number 3 posts index 2.
                        EventBus.getDefault().post(EventObject.UpdateQuestion(question, questionSerialNumber - 1))
                    }
                }
            }
        })

        mViewDataBinding.confirmButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Reached whenever fewer than two options are ticked, since isSubmitted is only
                // set with two or more.
                if (!isSubmitted) {
                    KeyValueStore.showToast("多选题，请选择多个选项")
                } else {
                    mViewDataBinding.confirmButton.visibility = View.GONE
                    // Marking the question answered and hiding confirm stops any further option
                    // taps or submits for this question.
                    isSubmitted = false
                    question.isSelected = true
                    mViewDataBinding.youChooseAnswerLayout.visibility = View.VISIBLE
                    mViewDataBinding.youChooseAnswerText.text = QuestionStore.formatOptionLetters(selectedAnswer)
                    mViewDataBinding.wrongPromptLayout.visibility = View.VISIBLE
                    adapter.lastPosition = selectedAnswer
                    adapter.reviewing = true
                    // Correct only on an exact mask match; a partial pick counts as wrong. For
                    // example, with answer 80 (rows 0 and 2), ticking rows 0 and 1 gives 48, which
                    // is wrong.
                    if (selectedAnswer == adapter.answerMask) {
                        notifyAnswerResult(true)
                    } else {
                        // The ticked rows that are not among the correct ones are kept in
                        // positionNo. bindAnswerState reads them back to redraw the review.
                        adapter.wrongAnswers = ArrayList(selectedPositions.filter { it !in adapter.correctAnswers })
                        question.positionNo.addAll(adapter.wrongAnswers)
                        question.answerYou = selectedAnswer
                        notifyAnswerResult(false)
                    }
                    adapter.notifyDataSetChanged()
                    question.positionNo.addAll(adapter.wrongAnswers)
                    question.answerYou = selectedAnswer

                    // 更新答题卡
                    EventBus.getDefault().post(EventObject.UpdateQuestion(question, questionSerialNumber - 1))
                }
            }
        })

        //重播按钮
        mViewDataBinding.readQuestionLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // A question without an audio URL ignores the tap entirely.
                if (StringUtils.isEmpty(question.questionAudioUrl)) return
                // The button toggles playback: a tap during playback only stops it, and the onStop
                // callback restores the idle icon.
                if (AudioPlayer.getInstance(mContext).isPlaying) {
                    AudioPlayer.getInstance(mContext).stopPlayback()
                    return
                }
                // A new listener is set on each tap before playUrl. onStart loads the animated raw
                // resource through Glide and recolors the label, and onStop restores the static
                // mipmap icon and label color.
                AudioPlayer.getInstance(mContext).apply {
                    setListener(object : AudioPlayer.PlayerListener {
                        override fun onStart() {
                            Glide.with(mContext).asDrawable().load(com.belnolio.moto.R.raw.c).into(mViewDataBinding.readQuestionIcon)
                            mViewDataBinding.readQuestionText.setTextColor(Color.parseColor("#FF4115"))
                        }

                        override fun onStop() {
                            mViewDataBinding.readQuestionIcon.setImageResource(com.belnolio.moto.R.mipmap.R0)
                            mViewDataBinding.readQuestionText.setTextColor(Color.parseColor("#1578FF"))
                        }

                    })

                }.playUrl(question.questionAudioUrl)
            }

        })


        //查看技巧按钮
        mViewDataBinding.vipOpenLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // The knack opens for VIP users or while free uses remain. Otherwise a VIP dialog
                // is requested with this screen's source tag.
                if (!UserTokenHelper.isVip() && QuestionStore.getFreeKnackRemaining() <= 0) {
                    EventBus.getDefault().post(EventObject.LearnOpenVipDialog(OpenVipSource.MOCK_EXAM_LEARN_LOOK_KNACK))
                } else {
                    // Opening the knack shows the knack and the current free count, then asks the
                    // host through EventBus to show the knack dialog for this question.
                    mViewDataBinding.vipOpenLayout.visibility = View.GONE
                    mViewDataBinding.freeEndText.visibility = View.GONE
                    mViewDataBinding.freeLayout.visibility = View.VISIBLE
                    mViewDataBinding.knackLayout.visibility = View.VISIBLE
                    mViewDataBinding.freeCountText.text = QuestionStore.getFreeKnackRemaining().toString()
                    EventBus.getDefault().post(EventObject.ShowKnackDialog(question))
                }
            }
        })
    }

    /**
     * Chooses one of four states. VIP users see the knack with no prompts. With free uses left, a
     * question already counted as free shows the knack and the count, while any other question
     * shows the open button and the count but hides the knack. With no free uses left, only the
     * open button and the "free ended" text are shown.
     */
    private fun updateKnackButtons() {
        if (UserTokenHelper.isVip()) {
            mViewDataBinding.vipOpenLayout.visibility = View.GONE
            mViewDataBinding.freeLayout.visibility = View.GONE
            mViewDataBinding.freeEndText.visibility = View.GONE
            mViewDataBinding.knackLayout.visibility = View.VISIBLE
        } else {
            val freeRemaining = QuestionStore.getFreeKnackRemaining()
            if (freeRemaining > 0) {
                mViewDataBinding.freeCountText.text = freeRemaining.toString()
                if (QuestionStore.isFreeKnack(question.questionId)) {
                    mViewDataBinding.vipOpenLayout.visibility = View.GONE
                    mViewDataBinding.freeLayout.visibility = View.VISIBLE
                    mViewDataBinding.freeEndText.visibility = View.GONE
                    mViewDataBinding.knackLayout.visibility = View.VISIBLE
                } else {
                    mViewDataBinding.vipOpenLayout.visibility = View.VISIBLE
                    mViewDataBinding.freeLayout.visibility = View.VISIBLE
                    mViewDataBinding.freeEndText.visibility = View.GONE
                    mViewDataBinding.knackLayout.visibility = View.GONE
                }
            } else {
                mViewDataBinding.vipOpenLayout.visibility = View.VISIBLE
                mViewDataBinding.freeLayout.visibility = View.GONE
                mViewDataBinding.freeEndText.visibility = View.VISIBLE
                mViewDataBinding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Three themes are handled, and any other themeType changes nothing. Theme 3 switches
     * backgrounds to the dark color and text to the lighter grey, and it leaves feedbackText's
     * text color as set before.
     */
    private fun applyThemeColors() {
        val cColorWrite = Color.parseColor("#F6F6F6")
        val cTextPrimary = Color.parseColor("#333333")
        val cTextSecondary = Color.parseColor("#666666")
        val cTextTertiary = Color.parseColor("#B0BFC6")
        val cTextQuaternary = Color.parseColor("#999999")
        val cColorDark = Color.parseColor("#343434")
        when (QuestionStore.getLearnSetting().themeType) {
            1 -> {

                mViewDataBinding.contentText.setTextColor(cTextPrimary)
                mViewDataBinding.collectText.setTextColor(cTextPrimary)
                mViewDataBinding.firstView.setBackgroundColor(cColorWrite)
                mViewDataBinding.noChoiceText.setTextColor(cTextPrimary)
                mViewDataBinding.solutionText.setTextColor(cTextPrimary)
                mViewDataBinding.knackLayout.setBackgroundColor(cColorWrite)
                mViewDataBinding.sjjqText.setTextColor(cTextPrimary)
                mViewDataBinding.knackTextExplainTitleText.setTextColor(cTextPrimary)
                // For feedbackText, each theme assigns backgroundView.backgroundColor and then
                // calls applyTo with the view.
                mViewDataBinding.feedbackText.backgroundView.backgroundColor = cColorWrite
                mViewDataBinding.feedbackText.backgroundView.applyTo(mViewDataBinding.feedbackText)
                mViewDataBinding.feedbackText.setTextColor(cTextSecondary)
                mViewDataBinding.knackText.setTextColor(cTextPrimary)
                mViewDataBinding.knackTextExplainText.setTextColor(cTextPrimary)
                mViewDataBinding.thirdView.setBackgroundColor(cColorWrite)
                mViewDataBinding.gfjsText.setTextColor(cTextPrimary)
                mViewDataBinding.officialExplanationText.setTextColor(cTextPrimary)
            }

            2 -> {

                mViewDataBinding.contentText.setTextColor(cTextPrimary)
                mViewDataBinding.collectText.setTextColor(cTextPrimary)
                mViewDataBinding.firstView.setBackgroundColor(cTextTertiary)
                mViewDataBinding.noChoiceText.setTextColor(cTextPrimary)
                mViewDataBinding.solutionText.setTextColor(cTextPrimary)
                mViewDataBinding.knackLayout.setBackgroundColor(cTextTertiary)
                mViewDataBinding.sjjqText.setTextColor(cTextPrimary)
                mViewDataBinding.knackTextExplainTitleText.setTextColor(cTextPrimary)
                mViewDataBinding.feedbackText.backgroundView.backgroundColor = cTextTertiary
                mViewDataBinding.feedbackText.backgroundView.applyTo(mViewDataBinding.feedbackText)
                mViewDataBinding.feedbackText.setTextColor(cTextSecondary)
                mViewDataBinding.knackText.setTextColor(cTextSecondary)
                mViewDataBinding.knackTextExplainText.setTextColor(cTextSecondary)
                mViewDataBinding.thirdView.setBackgroundColor(cTextTertiary)
                mViewDataBinding.gfjsText.setTextColor(cTextPrimary)
                mViewDataBinding.officialExplanationText.setTextColor(cTextSecondary)
            }

            3 -> {

                mViewDataBinding.contentText.setTextColor(cTextQuaternary)
                mViewDataBinding.collectText.setTextColor(cTextQuaternary)
                mViewDataBinding.firstView.setBackgroundColor(cColorDark)
                mViewDataBinding.noChoiceText.setTextColor(cTextQuaternary)
                mViewDataBinding.solutionText.setTextColor(cTextQuaternary)
                mViewDataBinding.knackLayout.setBackgroundColor(cColorDark)
                mViewDataBinding.sjjqText.setTextColor(cTextQuaternary)
                mViewDataBinding.knackTextExplainTitleText.setTextColor(cTextQuaternary)
                mViewDataBinding.feedbackText.backgroundView.backgroundColor = cColorDark
                mViewDataBinding.feedbackText.backgroundView.applyTo(mViewDataBinding.feedbackText)
                mViewDataBinding.knackText.setTextColor(cTextQuaternary)
                mViewDataBinding.knackTextExplainText.setTextColor(cTextQuaternary)
                mViewDataBinding.thirdView.setBackgroundColor(cColorDark)
                mViewDataBinding.gfjsText.setTextColor(cTextQuaternary)
                mViewDataBinding.officialExplanationText.setTextColor(cTextQuaternary)
            }
        }
    }


    /**
     * 通知答题结果
     *
     * @param isCorrect 是否正确
     */
    private fun notifyAnswerResult(isCorrect: Boolean) {
        // Both outcomes post BottomAnswerStatus with null extras. Only a wrong answer calls
        // addErrorQuestion, and the isSelected guards mean each question reaches here at most
        // once.
        if (isCorrect) {
            //正确
            EventBus.getDefault().post(EventObject.BottomAnswerStatus(1, null, null))
        } else {
            //错误
            EventBus.getDefault().post(EventObject.BottomAnswerStatus(2, null, null))
            //只有答错的才加入错题库
            QuestionStore.addErrorQuestion(question)
        }

    }

    /**
     * Intentionally left empty: all data comes from the arguments read in onCreate and is shown in
     * initView.
     */
    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {

            // question is lateinit and only assigned here, from the JSON put in by newInstance.
            // Without those arguments, initView and the click handlers would fail when they first
            // read it.
            question =
                JsonUtils.fromJson(it.getString("question", ""), QuestionVO.Question::class.java) as QuestionVO.Question

            // Defaults to 1 when the argument is missing, which makes the posted index 0.
            val serialNumber = it.getInt("questionSerialNumber", 1)

            questionSerialNumber = serialNumber


        }

    }

    /**
     * Re-runs the knack visibility logic when another screen changes VIP status or the free count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFreeKnackView(p: EventObject.RefreshFreeKnackView) {
        updateKnackButtons()
    }

    /**
     * Colors and sizes touch separate properties, so the order of these two calls does not matter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnSettingResult(event: EventObject.LearnSettingResult) {
        applyThemeColors()
        applyTextSizes()
    }

    /**
     * Unregistering stops events from reaching a destroyed fragment, and stopping playback keeps
     * audio from outliving the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AudioPlayer.getInstance(mContext).stopPlayback()
    }

    /**
     * Audio stops as soon as the fragment is paused, for example when the user leaves the screen,
     * and not only when it is destroyed.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance(mContext).stopPlayback()
    }


}
