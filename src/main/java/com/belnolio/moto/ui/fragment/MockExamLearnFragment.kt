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

    private lateinit var adapter: QuestionOptionAdapter

    //    当前的题
    private lateinit var question: QuestionVO.Question

    //    多选题是否可以提交
    var isSubmitted = false

    //    选择的答案
    var selectedAnswer = 0

    private var carType = 1

    private var pageSize = 5

    //题号
    private var questionSerialNumber = 1

    private val options = ArrayList<QuestionOption>()
    var selectedPositions = ArrayList<Int>()

    //    答题卡列表
    var bottomSheetItems: List<LearnBottomSheetItem> = mutableListOf()

    companion object {
        // Use this factory rather than the constructor. The question travels as JSON in the
        // arguments, so it is rebuilt from the Bundle when the fragment is re-created.
        fun newInstance(questionSerialNumber: Int, question: QuestionVO.Question): MockExamLearnFragment {
            val fragment = MockExamLearnFragment()
            val args = Bundle()
            args.putInt("questionSerialNumber", questionSerialNumber)
            args.putString("question", JsonUtils.toJson(question))
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
//        先从sp中获取当前的车型

        carType = KeyValueStore.prefs().getInt("car_type", 1)
        mViewDataBinding.knackTipLayout.visibility = View.GONE
        mViewDataBinding.explainSheetTrackView.visibility = View.GONE
        //加入选项
        if (question.option1.isNotEmpty()) {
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
        mViewDataBinding.rvQuestionOption.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = QuestionOptionAdapter(question.questionType, options)
        mViewDataBinding.rvQuestionOption.adapter = adapter
        adapter.notifyDataSetChanged()

        // 正确答案掩码
        adapter.answerMask = question.answer

        // An empty question text is replaced with a loading placeholder.
        if (StringUtils.isEmpty(question.questionText)) {
            question.questionText = "加载中。。。。。"
        }

        when (question.questionType) {
            0 -> {
                mViewDataBinding.questionType.text = "判断"
                mViewDataBinding.questionTitle.text = "          ${questionSerialNumber}、${question.questionText}"
                mViewDataBinding.multiAnswerBtn.visibility = View.GONE
                mViewDataBinding.llAnswerAndExplain.visibility = View.VISIBLE
            }
            1 -> {
                mViewDataBinding.questionType.text = "单选"
                mViewDataBinding.questionTitle.text = "          ${questionSerialNumber}、${question.questionText}"
                mViewDataBinding.multiAnswerBtn.visibility = View.GONE
            }
            2 -> {
                mViewDataBinding.questionType.text = "多选"
                mViewDataBinding.questionTitle.text = "          ${questionSerialNumber}、${question.questionText}"
                mViewDataBinding.multiAnswerBtn.visibility = View.VISIBLE
                // Turns the answer mask into a list of option numbers. formatOptionNumbers returns
                // them comma-separated, and each piece is parsed with toInt.
                val answers = QuestionStore.formatOptionNumbers(question.answer)
                    .split(",")
                    .map { it.toInt() }
                adapter.correctAnswers = ArrayList(answers)
            }
        }
        // Media type 0 means no media. Type 1 is an image, any other type an animation; loadUrl
        // decodes both.
        if (question.getMediaType() == 0) {
            mViewDataBinding.questionImg.visibility = View.GONE
        } else {
            mViewDataBinding.questionImg.visibility = View.VISIBLE
            if (question.getMediaType() == 1) {
                ImageLoader.loadUrl(mViewDataBinding.questionImg, question.getQuestionImgUrl())
            } else {
                ImageLoader.loadUrl(mViewDataBinding.questionImg, question.getQuestionImgUrl())
            }
        }

        //正确答案
        val correctLetters = QuestionStore.formatOptionLetters(question.answer)
        mViewDataBinding.rightAnswer.text = correctLetters
//        根据关键词去高亮数据 keyword  knackText
        if (StringUtils.isEmpty(question.knackTextKeyword)) {
            mViewDataBinding.tvKnack.text = question.knackText
        } else {
            val knack = question.knackText
            val keywords = question.knackTextKeyword
            val highlightAnswer = AppUtils.highlightKeywords(knack, keywords.split("|"), Color.RED)
            mViewDataBinding.tvKnack.text = highlightAnswer
        }

        mViewDataBinding.axisBottomLayout.visibility = View.GONE

        //      官方解析
        mViewDataBinding.officialExpl.text = Html.fromHtml(question.officialExpl)

        // 绑定答题状态并应用个性化设置
        bindAnswerState()
        applyTextSizes()
        applyThemeColors()
    }

    /** 根据当前题答题状态绑定界面 */
    private fun bindAnswerState() {
        // Three states. If the question was already answered, the stored answer is restored and
        // coloured green for right or red for wrong. If the answer label is empty, the question is
        // unanswered and the explanation stays hidden. Otherwise the label already holds an
        // answer, and the question is marked selected with the explanation shown.
        if (question.isSelected) {
            mViewDataBinding.llAnswerAndExplain.visibility = View.VISIBLE
            mViewDataBinding.selectedAnswer.text = QuestionStore.formatOptionLetters(question.answerYou)
            // Correctness is judged by comparing the whole stored mask with the answer mask.
            if (question.answer == question.answerYou) {
                mViewDataBinding.selectedAnswer.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                mViewDataBinding.selectedAnswer.setTextColor(Color.parseColor("#ffff4845"))
            }

            if (question.questionType == 2) {
                mViewDataBinding.multiAnswerBtn.visibility = View.GONE
                // For multi-select questions, the stored wrong positions are re-applied and the
                // adapter is put in review mode, so the result view comes back without needing a
                // new submit.
                adapter.wrongAnswers.addAll(question.positionNo)
                adapter.reviewing = true
                adapter.notifyDataSetChanged()
            } else {
                adapter.multiSelect = true
                // pendingSelect is true only when the stored answer is correct. updateSelection
                // then uses it, together with the stored position, to redraw the earlier choice.
                adapter.pendingSelect = (question.answer == question.answerYou)
                adapter.updateSelection(question.position)
            }
        } else if (StringUtils.isEmpty(mViewDataBinding.selectedAnswer.text.toString())) {
            mViewDataBinding.knackExplainTitle.visibility = View.GONE
            mViewDataBinding.llAnswerAndExplain.visibility = View.GONE
            question.isSelected = false
            if (question.questionType == 2) {
                mViewDataBinding.multiAnswerBtn.visibility = View.VISIBLE
                adapter.reviewing = false
            } else {
                adapter.multiSelect = false
            }
            adapter.notifyDataSetChanged()
        } else {
            mViewDataBinding.multiAnswerBtn.visibility = View.GONE
            mViewDataBinding.llAnswerAndExplain.visibility = View.VISIBLE
            question.isSelected = true
            mViewDataBinding.knackExplainTitle.visibility = View.VISIBLE
        }
        updateKnackButtons()
    }

    // ——————————————————— 学习设置 ———————————————————

    /** 应用字号设置：1-4 小→大，对应 TextView 的 R.dimen 资源 */
    private fun applyTextSizes() {
        val cQuestionType = mContext.resources.getDimension(R.dimen.Vd)
        val cQuestionBody = mContext.resources.getDimension(R.dimen.Xd)
        val cKneckTitleType = mContext.resources.getDimension(R.dimen.Zd)
        val cKneck = mContext.resources.getDimension(R.dimen.be)
        val cQuestionTitle = mContext.resources.getDimension(R.dimen.de)
        val cKnackBtn = mContext.resources.getDimension(R.dimen.fe)
        val cTabExplain = mContext.resources.getDimension(R.dimen.he)
        val cExpl = mContext.resources.getDimension(R.dimen.je)
        // fontSizeType goes from 1 (smallest) to 4 (largest). Any other value leaves the text
        // sizes as they are. Sizes are set in pixels because getDimension already returns pixels.
        when (QuestionStore.getLearnSetting().fontSizeType) {
            1 -> {
                mViewDataBinding.questionType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionType)
                mViewDataBinding.questionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.knackTitleType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.tvRereadPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.lookKnackLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.multiAnswerBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.yourAnswerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.rightAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.rightAnswerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.selectedAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.smallKnackExplainLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.smallKnackExplainContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.tvKnackType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionType)
                mViewDataBinding.tvKnack.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.aiExplanation.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.aiExplaOfficialDetailTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.officialExpl.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
            }

            2 -> {

                mViewDataBinding.questionType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.questionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.knackTitleType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.tvRereadPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.lookKnackLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.multiAnswerBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.yourAnswerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.rightAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.rightAnswerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.selectedAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.smallKnackExplainLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.smallKnackExplainContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.tvKnackType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionBody)
                mViewDataBinding.tvKnack.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.aiExplanation.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.aiExplaOfficialDetailTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.officialExpl.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
            }

            3 -> {

                mViewDataBinding.questionType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.questionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cTabExplain)
                mViewDataBinding.knackTitleType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.tvRereadPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.lookKnackLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.multiAnswerBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.yourAnswerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.rightAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.rightAnswerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.selectedAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.smallKnackExplainLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.smallKnackExplainContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.tvKnackType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneckTitleType)
                mViewDataBinding.tvKnack.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.aiExplanation.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.aiExplaOfficialDetailTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.officialExpl.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
            }

            4 -> {

                mViewDataBinding.questionType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.questionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cExpl)
                mViewDataBinding.knackTitleType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.tvRereadPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.lookKnackLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cQuestionTitle)
                mViewDataBinding.multiAnswerBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.yourAnswerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.rightAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.rightAnswerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.selectedAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.smallKnackExplainLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.smallKnackExplainContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.tvKnackType.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKneck)
                mViewDataBinding.tvKnack.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.aiExplanation.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.aiExplaOfficialDetailTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
                mViewDataBinding.officialExpl.setTextSize(TypedValue.COMPLEX_UNIT_PX, cKnackBtn)
            }
        }
    }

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
                        if (data.isSelected) {
                            when (position) {
                                // Each option index maps to one bit of the answer mask: 0→16,
                                // 1→32, 2→64, 3→128. The bit is subtracted only when
                                // data.isSelected says it is set, so the mask never goes negative.
                                // For example, picking options 0 and 2 gives 16+64=80.
                                0 -> selectedAnswer -= 0b10000
                                1 -> selectedAnswer -= 0b100000
                                2 -> selectedAnswer -= 0b1000000
                                3 -> selectedAnswer -= 0b10000000
                            }
                            selectedPositions.remove(position)
                            data.isSelected = false
                        } else {
                            when (position) {
                                // Adding the bit for a newly picked option. The mask uses the same
                                // encoding as question.answer, so comparing them as integers tests
                                // whether the exact set of options matches.
                                0 -> selectedAnswer += 0b10000
                                1 -> selectedAnswer += 0b100000
                                2 -> selectedAnswer += 0b1000000
                                3 -> selectedAnswer += 0b10000000
                            }
                            selectedPositions.add(position)
                            data.isSelected = true
                        }
                        adapter.notifyItemChanged(position)
                        // Submitting is allowed only with two or more options picked. A mask of
                        // zero or a single selected position keeps the button grey and isSubmitted
                        // false.
                        if (selectedAnswer == 0 || selectedPositions.size == 1) {
                            isSubmitted = false
                            mViewDataBinding.multiAnswerBtn.setTextColor(Color.parseColor("#666666"))
                            mViewDataBinding.multiAnswerBtn.setBackgroundResource(com.belnolio.moto.R.drawable.p)
                        } else {
                            isSubmitted = true
                            mViewDataBinding.multiAnswerBtn.setTextColor(Color.WHITE)
                            mViewDataBinding.multiAnswerBtn.setBackgroundResource(com.belnolio.moto.R.drawable.i)
                        }
                    }

                    else -> {
                        // A single-choice or true/false question locks on the first tap. The
                        // answer is stored on the question and the explanation is shown straight
                        // away.
                        question.isSelected = true
                        when (position) {
                            // Single and true/false answers use the same bit encoding as
                            // multi-select: position 2 becomes 0b1000000 (64), which can be
                            // compared directly with answerMask.
                            0 -> adapter.lastPosition = 0b10000
                            1 -> adapter.lastPosition = 0b100000
                            2 -> adapter.lastPosition = 0b1000000
                            3 -> adapter.lastPosition = 0b10000000
                        }
                        mViewDataBinding.selectedAnswer.text = QuestionStore.formatOptionLetters(adapter.lastPosition)
                        question.answerYou = adapter.lastPosition
                        adapter.multiSelect = true
                        mViewDataBinding.llAnswerAndExplain.visibility = View.VISIBLE
                        adapter.notifyDataSetChanged()
                        // The chosen option is correct only when its bit equals the whole answer
                        // mask. Otherwise the answer is treated as wrong.
                        if (adapter.lastPosition == adapter.answerMask) {
                            adapter.pendingSelect = true
                            mViewDataBinding.knackExplainTitle.visibility = View.VISIBLE
                            mViewDataBinding.selectedAnswer.setTextColor(Color.parseColor("#ff0fc601"))
                            notifyAnswerResult(true)
                        } else {
                            mViewDataBinding.knackExplainTitle.visibility = View.VISIBLE
                            mViewDataBinding.selectedAnswer.setTextColor(Color.parseColor("#ffff4845"))

                            notifyAnswerResult(false)
                        }
                        adapter.updateSelection(position)

                        question.position = position
                        // questionSerialNumber is 1-based, so the answer card receives a 0-based
                        // index. Serial 1 becomes index 0.
                        EventBus.getDefault().post(EventObject.UpdateQuestion(question, questionSerialNumber - 1))
                    }
                }
            }
        })

        mViewDataBinding.multiAnswerBtn.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                if (!isSubmitted) {
                    KeyValueStore.showToast("多选题，请选择多个选项")
                } else {
                    mViewDataBinding.multiAnswerBtn.visibility = View.GONE
                    isSubmitted = false
                    question.isSelected = true
                    mViewDataBinding.knackExplainTitle.visibility = View.VISIBLE
                    mViewDataBinding.selectedAnswer.text = QuestionStore.formatOptionLetters(selectedAnswer)
                    mViewDataBinding.llAnswerAndExplain.visibility = View.VISIBLE
                    adapter.lastPosition = selectedAnswer
                    adapter.reviewing = true
                    // After a submit, the adapter switches to review mode whether the answer is
                    // right or wrong, and lastPosition holds the submitted mask.
                    if (selectedAnswer == adapter.answerMask) {
                        notifyAnswerResult(true)
                    } else {
                        // Wrong picks are the selected positions that aren't in correctAnswers.
                        // They are stored on the question so bindAnswerState can mark them again
                        // when the page is rebuilt.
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
        mViewDataBinding.explainSheetRereadLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                if (StringUtils.isEmpty(question.questionAudioUrl)) return
                // Tapping while audio is playing stops it instead of restarting. A question with
                // no audio URL does nothing.
                if (AudioPlayer.getInstance(mContext).isPlaying) {
                    AudioPlayer.getInstance(mContext).stopPlayback()
                    return
                }
                AudioPlayer.getInstance(mContext).apply {
                    setListener(object : AudioPlayer.PlayerListener {
                        override fun onStart() {
                            // While the audio plays, the icon shows an animation and the label
                            // turns orange. onStop puts back the still icon and the blue colour.
                            Glide.with(mContext).asDrawable().load(com.belnolio.moto.R.raw.c).into(mViewDataBinding.explainSheetRereadIv)
                            mViewDataBinding.tvRereadPlay.setTextColor(Color.parseColor("#FF4115"))
                        }

                        override fun onStop() {
                            mViewDataBinding.explainSheetRereadIv.setImageResource(com.belnolio.moto.R.mipmap.R0)
                            mViewDataBinding.tvRereadPlay.setTextColor(Color.parseColor("#1578FF"))
                        }

                    })

                }.playUrl(question.questionAudioUrl)
            }

        })


        //查看技巧按钮
        mViewDataBinding.lookKnackBtn.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Non-VIP users with no free uses left get the VIP dialog event. Everyone else
                // sees the knack, with the remaining count refreshed.
                if (!UserTokenHelper.isVip() && QuestionStore.getFreeKnackRemaining() <= 0) {
                    EventBus.getDefault().post(EventObject.LearnOpenVipDialog(OpenVipSource.MOCK_EXAM_LEARN_LOOK_KNACK))
                } else {
                    mViewDataBinding.lookKnackBtn.visibility = View.GONE
                    mViewDataBinding.looKKnackFreeLayout.visibility = View.GONE
                    mViewDataBinding.freeKnackMore.visibility = View.VISIBLE
                    mViewDataBinding.knackGuideLayout.visibility = View.VISIBLE
                    mViewDataBinding.tvFreeRemaining.text = QuestionStore.getFreeKnackRemaining().toString()
                    EventBus.getDefault().post(EventObject.ShowKnackDialog(question))
                }
            }
        })
    }

    /**
     * Picks the knack area layout. VIP users always see the guide. Non-VIP users with free uses
     * see the guide only for questions already unlocked as free. With no free uses left, the look
     * button and the free-use prompt are shown.
     */
    private fun updateKnackButtons() {
        if (UserTokenHelper.isVip()) {
            mViewDataBinding.lookKnackBtn.visibility = View.GONE
            mViewDataBinding.freeKnackMore.visibility = View.GONE
            mViewDataBinding.looKKnackFreeLayout.visibility = View.GONE
            mViewDataBinding.knackGuideLayout.visibility = View.VISIBLE
        } else {
            val freeRemaining = QuestionStore.getFreeKnackRemaining()
            if (freeRemaining > 0) {
                mViewDataBinding.tvFreeRemaining.text = freeRemaining.toString()
                if (QuestionStore.isFreeKnack(question.questionId)) {
                    mViewDataBinding.lookKnackBtn.visibility = View.GONE
                    mViewDataBinding.freeKnackMore.visibility = View.VISIBLE
                    mViewDataBinding.looKKnackFreeLayout.visibility = View.GONE
                    mViewDataBinding.knackGuideLayout.visibility = View.VISIBLE
                } else {
                    mViewDataBinding.lookKnackBtn.visibility = View.VISIBLE
                    mViewDataBinding.freeKnackMore.visibility = View.VISIBLE
                    mViewDataBinding.looKKnackFreeLayout.visibility = View.GONE
                    mViewDataBinding.knackGuideLayout.visibility = View.GONE
                }
            } else {
                mViewDataBinding.lookKnackBtn.visibility = View.VISIBLE
                mViewDataBinding.freeKnackMore.visibility = View.GONE
                mViewDataBinding.looKKnackFreeLayout.visibility = View.VISIBLE
                mViewDataBinding.knackGuideLayout.visibility = View.GONE
            }
        }
    }

    private fun applyThemeColors() {
        val cColorWrite = Color.parseColor("#F6F6F6")
        val cTextPrimary = Color.parseColor("#333333")
        val cTextSecondary = Color.parseColor("#666666")
        val cTextTertiary = Color.parseColor("#B0BFC6")
        val cTextQuaternary = Color.parseColor("#999999")
        val cColorDark = Color.parseColor("#343434")
        // themeType goes from 1 to 3. Any other value leaves the colours from the layout
        // unchanged.
        when (QuestionStore.getLearnSetting().themeType) {
            1 -> {

                mViewDataBinding.questionTitle.setTextColor(cTextPrimary)
                mViewDataBinding.lookKnackLabel.setTextColor(cTextPrimary)
                mViewDataBinding.yourAnswerLayout.setBackgroundColor(cColorWrite)
                mViewDataBinding.yourAnswerLabel.setTextColor(cTextPrimary)
                mViewDataBinding.rightAnswerLabel.setTextColor(cTextPrimary)
                mViewDataBinding.knackLayout.setBackgroundColor(cColorWrite)
                mViewDataBinding.smallKnackExplainLabel.setTextColor(cTextPrimary)
                mViewDataBinding.smallKnackExplainContent.setTextColor(cTextPrimary)
                mViewDataBinding.tvKnackType.backgroundView.backgroundColor = cColorWrite
                mViewDataBinding.tvKnackType.backgroundView.applyTo(mViewDataBinding.tvKnackType)
                mViewDataBinding.tvKnackType.setTextColor(cTextSecondary)
                mViewDataBinding.tvKnack.setTextColor(cTextPrimary)
                mViewDataBinding.aiExplanation.setTextColor(cTextPrimary)
                mViewDataBinding.explainLayout.setBackgroundColor(cColorWrite)
                mViewDataBinding.aiExplaOfficialDetailTitle.setTextColor(cTextPrimary)
                mViewDataBinding.officialExpl.setTextColor(cTextPrimary)
            }

            2 -> {

                mViewDataBinding.questionTitle.setTextColor(cTextPrimary)
                mViewDataBinding.lookKnackLabel.setTextColor(cTextPrimary)
                mViewDataBinding.yourAnswerLayout.setBackgroundColor(cTextTertiary)
                mViewDataBinding.yourAnswerLabel.setTextColor(cTextPrimary)
                mViewDataBinding.rightAnswerLabel.setTextColor(cTextPrimary)
                mViewDataBinding.knackLayout.setBackgroundColor(cTextTertiary)
                mViewDataBinding.smallKnackExplainLabel.setTextColor(cTextPrimary)
                mViewDataBinding.smallKnackExplainContent.setTextColor(cTextPrimary)
                mViewDataBinding.tvKnackType.backgroundView.backgroundColor = cTextTertiary
                mViewDataBinding.tvKnackType.backgroundView.applyTo(mViewDataBinding.tvKnackType)
                mViewDataBinding.tvKnackType.setTextColor(cTextSecondary)
                mViewDataBinding.tvKnack.setTextColor(cTextSecondary)
                mViewDataBinding.aiExplanation.setTextColor(cTextSecondary)
                mViewDataBinding.explainLayout.setBackgroundColor(cTextTertiary)
                mViewDataBinding.aiExplaOfficialDetailTitle.setTextColor(cTextPrimary)
                mViewDataBinding.officialExpl.setTextColor(cTextSecondary)
            }

            3 -> {

                mViewDataBinding.questionTitle.setTextColor(cTextQuaternary)
                mViewDataBinding.lookKnackLabel.setTextColor(cTextQuaternary)
                mViewDataBinding.yourAnswerLayout.setBackgroundColor(cColorDark)
                mViewDataBinding.yourAnswerLabel.setTextColor(cTextQuaternary)
                mViewDataBinding.rightAnswerLabel.setTextColor(cTextQuaternary)
                mViewDataBinding.knackLayout.setBackgroundColor(cColorDark)
                mViewDataBinding.smallKnackExplainLabel.setTextColor(cTextQuaternary)
                mViewDataBinding.smallKnackExplainContent.setTextColor(cTextQuaternary)
                mViewDataBinding.tvKnackType.backgroundView.backgroundColor = cColorDark
                mViewDataBinding.tvKnackType.backgroundView.applyTo(mViewDataBinding.tvKnackType)
                mViewDataBinding.tvKnack.setTextColor(cTextQuaternary)
                mViewDataBinding.aiExplanation.setTextColor(cTextQuaternary)
                mViewDataBinding.explainLayout.setBackgroundColor(cColorDark)
                mViewDataBinding.aiExplaOfficialDetailTitle.setTextColor(cTextQuaternary)
                mViewDataBinding.officialExpl.setTextColor(cTextQuaternary)
            }
        }
    }


    /**
     * 通知答题结果
     *
     * @param isCorrect 是否正确
     */
    private fun notifyAnswerResult(isCorrect: Boolean) {
        // Only wrong answers are added to the error question store. Both outcomes send a status to
        // the bottom bar: 1 for right, 2 for wrong.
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

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers only if not yet registered, so a repeated onCreate doesn't add a second
        // subscription. onDestroy unregisters the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {

            // question is lateinit and only assigned here, from the JSON put in by newInstance.
            // Without those arguments, initView and the click handlers would fail when they first
            // read it.
            question =
                JsonUtils.fromJson(it.getString("question", ""), QuestionVO.Question::class.java) as QuestionVO.Question

            val serialNumber = it.getInt("questionSerialNumber", 1)

            questionSerialNumber = serialNumber


        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFreeKnackView(p: EventObject.RefreshFreeKnackView) {
        updateKnackButtons()
    }

    /**
     * When the learning settings change, colours and text sizes are applied again, so pages
     * already created pick up the new choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnSettingResult(event: EventObject.LearnSettingResult) {
        applyThemeColors()
        applyTextSizes()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Stops shared audio playback, so it doesn't keep playing after the page is destroyed.
        // onPause does the same when the page leaves the screen.
        AudioPlayer.getInstance(mContext).stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance(mContext).stopPlayback()
    }


}
