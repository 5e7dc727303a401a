/*
 * Renders one QuestionVO.Question from its JSON argument and turns option taps into a bit mask
 * that grade compares with question.answer. onCreate reads the arguments and registers with
 * EventBus. initView builds the options, texts and media and restores any earlier answer, and
 * initListener wires answering, collecting and the knack entry. The fragment opens no dialog
 * itself: it posts UpdateQuestion, BottomAnswerStatus, LearnOpenVipDialog and ShowKnackDialog for
 * subscribers, and reacts to LearnSettingResult and Kandaan events.
 */
package com.belnolio.moto.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ImageLoader
import app.core.QuestionStore
import com.android.baselib.ui.base.BindingFragment
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.R
import com.belnolio.moto.adapter.QuestionOptionAdapter
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.FragmentLearnBinding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.bo.LearnBottomSheetItem
import com.belnolio.moto.model.bo.QuestionOption
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.viewmodel.HomeViewModel
import com.google.gson.reflect.TypeToken
import common.JsonUtils
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.KeyValueStore
import vip.OpenVipSource

/**
 * One page of the practice pager (LearnActivity): shows the question with its options, grades the
 * answer by the option masks (A=16, B=32, C=64, D=128), keeps the answer card of the classifyType
 * under learn_answer_status_{car}_{course}_{classifyType}, adds wrong answers to the error book and
 * posts BottomAnswerStatus with the card's totals.
 */
class LearnFragment : BindingFragment<HomeViewModel<LearnFragment>, FragmentLearnBinding>() {

    private lateinit var question: QuestionVO.Question
    private lateinit var adapter: QuestionOptionAdapter
    private val options = ArrayList<QuestionOption>()
    private var questionSerialNumber = 1
    private var classifyType = ""
    private var isKandaan = false
    /**
     * Bits of the options ticked so far on a multiple-choice question; zero means nothing is
     * ticked and keeps the confirm button inert.
     */
    private var selectedMask = 0

    override fun getLayoutId(): Int = R.layout.p0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionSerialNumber = it.getInt("questionSerialNumber", 1)
            classifyType = it.getString("type", "")
            isKandaan = it.getBoolean("iskandaan")
            // A missing or unparsable question becomes a default Question, so the lateinit field
            // is always set before initView.
            question = JsonUtils.fromJson(it.getString("question", ""), QuestionVO.Question::class.java) ?: QuestionVO.Question()
        }
        // The isRegistered check keeps a second call from registering twice, which EventBus
        // refuses with an exception; onDestroy undoes it behind the same check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        listOf(question.option1, question.option2, question.option3, question.option4)
            .filter { !it.isNullOrEmpty() }.forEach { options.add(QuestionOption(false, it)) }
        adapter = QuestionOptionAdapter(question.questionType, options)
        adapter.answerMask = question.answer
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter

        // Types 0 and 1 get their own labels; every other value, 2 included, is labelled as
        // multiple choice.
        binding.typeText.text = when (question.questionType) {
            0 -> "判断"
            1 -> "单选"
            else -> "多选"
        }
        binding.contentText.text = "          ${questionSerialNumber}、${question.questionText ?: "加载中。。。。。"}"
        // Only multiple choice needs a confirm step; judge and single-choice questions are graded
        // on the first tap.
        binding.confirmButton.visibility = if (question.questionType == 2) View.VISIBLE else View.GONE
        // mediaType 0 hides the image, 1 loads it with the error variant of ImageLoader, and any
        // other value uses plain loadUrl.
        if (question.mediaType == 0) {
            binding.questionImage.visibility = View.GONE
        } else {
            binding.questionImage.visibility = View.VISIBLE
            if (question.mediaType == 1) ImageLoader.loadUrlWithError(binding.questionImage, question.questionImgUrl)
            else ImageLoader.loadUrl(binding.questionImage, question.questionImgUrl)
        }
        binding.answerText.text = QuestionStore.formatOptionLetters(question.answer)
        binding.officialExplanationText.text = Html.fromHtml(question.officialExpl ?: "")
        binding.knackText.text = question.knackText
        binding.collectText.text = if (question.userCollectFlag) "已收藏" else "收藏"
        binding.collectIcon.isSelected = question.userCollectFlag
        binding.freeCountText.text = QuestionStore.getFreeKnackRemaining().toString()
        binding.readQuestionLayout.visibility = View.GONE
        // Called here so a question whose JSON already carries an answer is shown marked when the
        // page is built again.
        showAnswerState()
        applySetting()
    }

    override fun initListener() {
        adapter.setClickListener(object : Adapter.ItemClickListener<QuestionOption> {
            override fun onItemClick(view: View, data: QuestionOption, position: Int) {
                // Once graded (isSelected) or while Kandaan is on, taps change nothing.
                if (question.isSelected || isKandaan) return
                if (question.questionType == 2) {
                    data.isSelected = !data.isSelected
                    // Position p toggles bit 16 shl p: ticking A then C gives 0 xor 16 xor 64 =
                    // 80, and tapping A again gives 80 xor 16 = 64.
                    selectedMask = selectedMask xor (16 shl position)
                    adapter.notifyItemChanged(position)
                } else {
                    grade(16 shl position)
                }
            }
        })
        binding.confirmButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                if (!question.isSelected && selectedMask != 0) grade(selectedMask)
            }
        })
        binding.collectLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // Only the removing branch changes userCollectFlag in this method; the label and
                // icon below are read back from the flag after the store call either way.
                if (question.userCollectFlag) {
                    question.userCollectFlag = false
                    QuestionStore.removeCollectQuestion(question.questionId)
                } else {
                    QuestionStore.addCollectQuestion(question)
                }
                binding.collectText.text = if (question.userCollectFlag) "已收藏" else "收藏"
                binding.collectIcon.isSelected = question.userCollectFlag
                // Serial numbers start at 1, so the zero-based index sent with the updated
                // question is one less.
                EventBus.getDefault().post(EventObject.UpdateQuestion(question, questionSerialNumber - 1))
            }
        })
        binding.knackLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // The VIP event is posted only when all three hold: not a VIP, no free knack views
                // left and this question not already free.
                if (!UserTokenHelper.isVip() && QuestionStore.getFreeKnackRemaining() <= 0 && !QuestionStore.isFreeKnack(question.questionId)) {
                    EventBus.getDefault().post(EventObject.LearnOpenVipDialog(OpenVipSource.LEARN_LOOK_KNACK))
                } else {
                    EventBus.getDefault().post(EventObject.ShowKnackDialog(question))
                }
            }
        })
    }

    /**
     * Grades the chosen mask against question.answer, marks the options and records the result.
     */
    private fun grade(mask: Int) {
        // The chosen mask is kept on the question itself, so the UpdateQuestion posted below
        // carries it.
        question.answerYou = mask
        // Exact equality: a multiple-choice answer missing one correct option, 16 against 80,
        // counts as wrong.
        val right = mask == question.answer
        // The error book stores its copy unanswered (addErrorQuestion clears the flag).
        if (!right) QuestionStore.addErrorQuestion(question)
        question.isSelected = true
        markOptions()
        showAnswerState()

        // One answer card per car type, course and classifyType; with the defaults the key is
        // learn_answer_status_1_5_ followed by classifyType.
        val key = "learn_answer_status_${KeyValueStore.getInstance().getInt("car_type", 1)}_${KeyValueStore.getInstance().getInt("course", 5)}_$classifyType"
        val items: MutableList<LearnBottomSheetItem> = JsonUtils.parseJson(
            KeyValueStore.getInstance().getString(key, ""), object : TypeToken<MutableList<LearnBottomSheetItem>>() {}.type
        ) ?: mutableListOf()
        // Removing before adding keeps one entry per question, holding its latest result (1 right,
        // 2 wrong) at the end of the list.
        items.removeAll { it.questionId == question.questionId }
        items.add(LearnBottomSheetItem(question.questionId, if (right) 1 else 2))
        KeyValueStore.getInstance().putString(key, JsonUtils.toJson(items))

        EventBus.getDefault().post(EventObject.UpdateQuestion(question, questionSerialNumber - 1))
        // Totals come from the whole card, e.g. entries with statuses 1, 2, 1 post 2 right and 1
        // wrong alongside this answer's status.
        EventBus.getDefault().post(EventObject.BottomAnswerStatus(if (right) 1 else 2,
            items.count { it.questionStatus == 1 }, items.count { it.questionStatus == 2 }))
    }

    private fun markOptions() {
        val mask = question.answerYou
        if (question.questionType == 2) {
            // Indices whose bits are set in the answer, e.g. answer 80 gives [0, 2]; with a chosen
            // mask of 48 the wrong list is [1], since B was ticked but is not correct.
            val correct = (0..3).filter { question.answer and (16 shl it) != 0 }
            adapter.correctAnswers = ArrayList(correct)
            adapter.wrongAnswers = ArrayList((0..3).filter { mask and (16 shl it) != 0 && it !in correct })
            // reviewing, like multiSelect in the other branch, also tells showAnswerState that the
            // options are already marked.
            adapter.reviewing = true
        } else {
            adapter.multiSelect = true
            adapter.lastPosition = mask
            adapter.pendingSelect = mask == question.answer
            // The index whose single bit equals the mask, or -1 when no single bit matches, e.g.
            // 64 gives 2.
            adapter.selectedIndex = (0..3).firstOrNull { mask == (16 shl it) } ?: -1
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The explanation shows once the question is answered or while "看答案" is on.
     */
    private fun showAnswerState() {
        // A selected question whose answerYou is 0 still counts as unanswered.
        val answered = question.isSelected && question.answerYou != 0
        // markOptions runs from here at most once per page, since it sets multiSelect or
        // reviewing, which this guard checks.
        if (answered && !adapter.multiSelect && !adapter.reviewing) markOptions()
        // The chosen-answer row needs a real answer; Kandaan mode alone does not show it.
        binding.youChooseAnswerLayout.visibility = if (answered) View.VISIBLE else View.GONE
        binding.youChooseAnswerText.text = QuestionStore.formatOptionLetters(question.answerYou)
        binding.wrongPromptLayout.visibility = if (answered || isKandaan) View.VISIBLE else View.GONE
    }

    /** The setting's font size on the question text and its theme on the texts and bands, as the sibling pages apply them. */
    private fun applySetting() {
        val setting = QuestionStore.getLearnSetting()
        val sizes = intArrayOf(R.dimen.Zd, R.dimen.de, R.dimen.he, R.dimen.je)
        // fontSizeType 1 to 4 picks the matching dimension in sizes; any other value leaves the
        // layout's text size.
        if (setting.fontSizeType in 1..4) binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(sizes[setting.fontSizeType - 1]))
        val text = Color.parseColor(if (setting.themeType == 3) "#999999" else "#333333")
        listOf(binding.contentText, binding.collectText, binding.solutionText, binding.noChoiceText, binding.sjjqText,
            binding.knackText, binding.gfjsText, binding.officialExplanationText).forEach { it.setTextColor(text) }
        val band = Color.parseColor(when (setting.themeType) { 2 -> "#B0BFC6"; 3 -> "#343434"; else -> "#F6F6F6" })
        listOf(binding.firstView, binding.secondView, binding.thirdView).forEach { it.setBackgroundColor(band) }
        binding.knackLayout.setBackgroundResource(when (setting.themeType) { 2 -> R.drawable.bg_option_theme_second; 3 -> R.drawable.bg_option_theme_third; else -> R.drawable.bg_option_theme_first })
    }

    /** A settings change repaints the options and the question page in the new theme and font size. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnSettingResult(event: EventObject.LearnSettingResult) {
        adapter.notifyDataSetChanged()
        applySetting()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandaan(event: EventObject.Kandaan) {
        // The flag both blocks answering in the option listener and, through showAnswerState,
        // shows the explanation band.
        isKandaan = event.flag
        showAnswerState()
    }

    companion object {
        /**
         * The argument keys here must match those onCreate reads; the question travels as JSON.
         */
        fun newInstance(questionSerialNumber: Int, question: QuestionVO.Question, classifyType: String, isKandaan: Boolean): LearnFragment {
            val fragment = LearnFragment()
            val args = Bundle()
            args.putInt("questionSerialNumber", questionSerialNumber)
            args.putString("question", JsonUtils.toJson(question))
            args.putString("type", classifyType)
            args.putBoolean("iskandaan", isKandaan)
            fragment.arguments = args
            return fragment
        }
    }
}
