package com.belnolio.moto.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppUtils
import app.core.AudioPlayer
import app.core.ImageLoader
import app.core.QuestionStore
import com.android.baselib.ui.base.BindingFragment
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.StringUtils
import com.belnolio.moto.R
import com.belnolio.moto.adapter.QuestionOptionAdapter
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.FragmentLearnBinding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.bo.LearnBottomSheetItem
import com.belnolio.moto.model.bo.QuestionOption
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.viewmodel.HomeViewModel
import common.JsonUtils
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import vip.OpenVipSource

/**
 * Shows one question from the error or collection list. Owns the per-question answer state for
 * single-choice, judgement and multi-choice questions, and reports each change to its host through
 * the default EventBus.
 */
class ErrorCollectLearnFragment : BindingFragment<HomeViewModel<ErrorCollectLearnFragment>, FragmentLearnBinding>() {

    /**
     * Arrives through the "type" argument. 1 shows the collect toggle and the remove-from-errors
     * button. Any other value shows only "取消收藏", and tapping it removes the question from the host
     * list.
     */
    private var type: Int = 1

    /**
     * This is 1-based, and the default is 1. Events sent to the host carry questionSerialNumber -
     * 1 as the list index.
     */
    private var questionSerialNumber: Int = 1

    private lateinit var questionOptionAdapter: QuestionOptionAdapter

    /**
     * This is only true while a multi-choice question has a non-zero selectedMask and more than
     * one selected position. The submit button checks it before grading.
     */
    var canSubmit: Boolean = false

    /**
     * Zero-based option indices for the current multi-choice selection. They are kept in step with
     * selectedMask so wrong picks can be listed on submit.
     */
    var selectedPositions = ArrayList<Int>()

    private val options = ArrayList<QuestionOption>()

    /**
     * Collects one status entry per graded answer in this fragment. It is used only to count
     * totals for BottomAnswerStatus.
     */
    var bottomSheetItems = mutableListOf<LearnBottomSheetItem>()

    /**
     * While true, an unanswered question is shown in review mode with the answer panel open and
     * further option taps ignored.
     */
    var isKandaan = false

    // 多选已选位值之和：A=16，B=32，C=64，D=128
    var selectedMask = 0
    /**
     * Comes from the "question" argument JSON in onCreate. It is lateinit, so every view callback
     * relies on arguments having been set through newInstance.
     */
    private lateinit var question: QuestionVO.Question

    override fun getLayoutId(): Int {
        return R.layout.p0
    }

    override fun initData() {
    }

    /**
     * Builds the option list, the question header, the media and the explanation, then applies the
     * answer, font and theme state. The options list is appended to and never cleared, so running
     * this twice on the same instance would duplicate options.
     */
    override fun initView() {

        if (type == 1) {
            binding.k.visibility = View.GONE
            binding.m.visibility = View.VISIBLE
            if (question.userCollectFlag) {
                binding.E.text = "已收藏"
                binding.e.setImageResource(R.mipmap.G0)
            } else {
                binding.E.text = "收藏"
                binding.e.setImageResource(R.mipmap.Z0)
            }
        } else {
            binding.k.visibility = View.VISIBLE
            binding.m.visibility = View.GONE
            binding.E.text = "取消收藏"
            binding.e.setImageResource(R.mipmap.G0)
        }

        // 处理选项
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
        binding.r.setLayoutManager(
            LinearLayoutManager(mActivity).also { it.orientation = RecyclerView.VERTICAL }
        )
        questionOptionAdapter = QuestionOptionAdapter(question.questionType, options)
        binding.r.adapter = questionOptionAdapter
        questionOptionAdapter.notifyDataSetChanged()

        // 设置答案遮罩值
        questionOptionAdapter.answerMask = question.answer
        // A blank question text is replaced by a loading placeholder so the header never shows
        // just the serial number.
        if (StringUtils.isEmpty(question.questionText)) {
            question.questionText = "加载中。。。。。"
        }

        when (question.questionType) {
            0 -> {
                binding.C.text = "判断"
                // The leading spaces leave room for the type label drawn over the start of the
                // text.
                binding.t.text = "          $questionSerialNumber、${question.questionText}"
                binding.a.visibility = View.GONE
                binding.p.visibility = View.VISIBLE
            }

            1 -> {
                binding.C.text = "单选"
                binding.t.text = "          $questionSerialNumber、${question.questionText}"
                binding.a.visibility = View.GONE
            }

            2 -> {
                binding.C.text = "多选"
                binding.t.text = "          $questionSerialNumber、${question.questionText}"
                binding.a.visibility = View.VISIBLE
                // formatOptionNumbers is expected to return comma-separated integers. An empty or
                // non-numeric piece would make toInt throw here.
                val correctAnswers =
                    QuestionStore.formatOptionNumbers(question.answer)
                        .split(",").map { it.toInt() }
                questionOptionAdapter.correctAnswers = ArrayList(correctAnswers)
            }
        }

        if (0 == question.mediaType) {
            binding.c.visibility = View.GONE
        } else {
            binding.c.visibility = View.VISIBLE
            if (question.mediaType == 1) {
                ImageLoader.loadUrl(binding.c, question.questionImgUrl)
            } else {
                ImageLoader.loadUrl(binding.c, question.questionImgUrl)
            }
        }

        binding.s.text = QuestionStore.formatOptionLetters(question.answer)

        if (StringUtils.isEmpty(question.knackTextKeyword)) {
            binding.x.text = question.knackText
        } else {
            val result: SpannableString = AppUtils.highlightKeywords(
                question.knackText,
                question.knackTextKeyword.split("|"),
                Color.RED
            )
            binding.x.text = result
        }
        binding.i.visibility = View.GONE
        binding.B.text = Html.fromHtml(question.officialExpl)

        // This must run after the adapter is attached and the answer mask is set, because it
        // restores earlier selections into the adapter.
        updateAnswerState()
        updateTextSizes()
        updateThemeColors()
    }

    override fun initListener() {
        super.initListener()

        // Option tap. Multi-choice taps toggle a bit in selectedMask. Any other type grades the
        // answer on the first tap and locks the question.
        questionOptionAdapter.setClickListener(object : Adapter.ItemClickListener<QuestionOption> {
            override fun onItemClick(view: View, data: QuestionOption, position: Int) {
                // Once answered or in review mode, taps are ignored so the graded result cannot
                // change.
                if (question.isSelected) {
                    return
                }
                if (question.questionType == 2) {
                    if (data.isSelected) {
                        // 取消选择
                        when (position) {
                            // Each position maps to one bit of the answer mask: A=16, B=32, C=64,
                            // D=128. For example, picking A and C gives 80. Positions beyond 3 add
                            // no bit.
                            0 -> {
                                // A
                                selectedMask -= 16
                            }

                            1 -> {
                                // B
                                selectedMask -= 32
                            }

                            2 -> {
                                // C
                                selectedMask -= 64
                            }

                            3 -> {
                                // D
                                selectedMask -= 128
                            }

                        }
                        selectedPositions.remove(position)
                        data.isSelected = false
                    } else {
                        // 选择
                        when (position) {
                            0 -> {
                                // A
                                selectedMask += 16
                            }

                            1 -> {
                                // B
                                selectedMask += 32
                            }

                            2 -> {
                                // C
                                selectedMask += 64
                            }

                            3 -> {
                                // D
                                selectedMask += 128
                            }

                        }
                        selectedPositions.add(position)
                        data.isSelected = true
                    }
                    questionOptionAdapter.notifyItemChanged(position)
                    // Submission needs at least two picks. One selected option keeps the submit
                    // button greyed out.
                    if (selectedMask != 0 && selectedPositions.size != 1) {
                        canSubmit = true
                        binding.a.setTextColor(Color.WHITE)
                        binding.a.setBackgroundResource(R.drawable.i)
                    } else {
                        canSubmit = false
                        binding.a.setTextColor(Color.parseColor("#666666"))
                        binding.a.setBackgroundResource(R.drawable.p)
                    }
                } else {
                    // The question is locked before grading, so a second tap returns early at the
                    // isSelected check.
                    question.isSelected = true
                    when (position) {
                        0 -> {
                            // A
                            questionOptionAdapter.lastPosition = 16
                        }

                        1 -> {
                            // B
                            questionOptionAdapter.lastPosition = 32
                        }

                        2 -> {
                            // C
                            questionOptionAdapter.lastPosition = 64
                        }

                        3 -> {
                            // D
                            questionOptionAdapter.lastPosition = 128
                        }
                    }

                    binding.D.text =
                        QuestionStore.formatOptionLetters(questionOptionAdapter.lastPosition)
                    question.answerYou = questionOptionAdapter.lastPosition

                    questionOptionAdapter.multiSelect = true
                    binding.p.visibility = View.VISIBLE
                    questionOptionAdapter.notifyDataSetChanged()
                    val selectedOption = questionOptionAdapter.lastPosition
                    // For single answers, the tapped option's bit is compared with the full answer
                    // mask. For example, tapping B (32) is correct only when the answer is 32.
                    if (selectedOption == questionOptionAdapter.answerMask) {
                        questionOptionAdapter.pendingSelect = true
                        binding.q.visibility = View.VISIBLE
                        binding.D.setTextColor(Color.parseColor("#ff0fc601"))
                        recordAnswer(true)
                    } else {
                        binding.q.visibility = View.VISIBLE
                        binding.D.setTextColor(Color.parseColor("#ffff4845"))
                        recordAnswer(false)
                    }
                    //设置选中
                    questionOptionAdapter.updateSelection(position)
                    question.position = position
                    // The host receives the updated question with its answer state, so the list
                    // keeps the result when this page is recreated.
                    EventBus.getDefault().post(
                        EventObject.UpdateQuestion(
                            question,questionSerialNumber - 1
                        )
                    )
                }
            }
        })

        binding.a.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // The toast appears both with no selection and with a single selection, since
                // canSubmit is false in both cases.
                if (!canSubmit) {
                    ToastUtil.show("多选题，请选择多个选项")
                    return
                }
                binding.a.visibility = View.GONE
                canSubmit = false
                question.isSelected = true
                binding.q.visibility = View.VISIBLE
                binding.D.text = QuestionStore.formatOptionLetters(selectedMask)
                binding.p.visibility = View.VISIBLE
                questionOptionAdapter.lastPosition = selectedMask
                questionOptionAdapter.reviewing = true
                // The answer is correct only when the selected bits match the answer exactly. A
                // subset such as A only (16) for an answer of A+C (80) counts as wrong.
                if (selectedMask == questionOptionAdapter.answerMask) {
                    recordAnswer(true)
                } else {
                    val wrongAnswers = mutableListOf<Int>()
                    // Wrong picks are only the selected positions that are not in the correct
                    // list. Correct options the user left out are not added.
                    for (position in selectedPositions) {
                        if (!questionOptionAdapter.correctAnswers.contains(position)) {
                            wrongAnswers.add(position)
                        }
                    }
                    questionOptionAdapter.wrongAnswers = ArrayList(wrongAnswers)
                    question.positionNo.addAll(questionOptionAdapter.wrongAnswers)
                    question.answerYou = selectedMask
                    recordAnswer(false)
                }
                questionOptionAdapter.notifyDataSetChanged()
                // This runs on both branches. After a wrong answer, positionNo receives the wrong
                // positions a second time, so duplicates can appear.
                question.positionNo.addAll(questionOptionAdapter.wrongAnswers)
                question.answerYou = selectedMask
                EventBus.getDefault().post(
                    EventObject.UpdateQuestion(
                        question,questionSerialNumber - 1
                    )
                )
            }
        })

        binding.k.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // Listening to the knack is allowed for VIP users or while free knack uses remain.
                // Otherwise the VIP dialog opens with the listen source.
                if (UserTokenHelper.isVip() || QuestionStore.getFreeKnackRemaining() > 0) {
                    EventBus.getDefault().post(EventObject.ShowKnackDialog(question))
                } else {
                    EventBus.getDefault().post(
                        EventObject.LearnOpenVipDialog(OpenVipSource.LEARN_LISTEN_KNACK)
                    )
                }
            }
        })
        binding.l.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // A blank audio URL makes the tap do nothing. A tap during playback stops it
                // instead of restarting.
                if (StringUtils.isEmpty(question.questionAudioUrl)) {
                    return
                }
                if (AudioPlayer.getInstance(mActivity).isPlaying()) {
                    AudioPlayer.getInstance(mActivity).stopPlayback()
                    return
                }
                AudioPlayer.getInstance(mActivity).setListener(PlaybackListener(this@ErrorCollectLearnFragment))
                    .playUrl(question.questionAudioUrl)
            }
        })
        binding.m.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // The question is removed from the store first, and then the host is told which
                // list index to drop.
                QuestionStore.removeErrorQuestion(question.questionId)
                EventBus.getDefault().post(EventObject.RemoveErrorCollect(questionSerialNumber - 1))
            }
        })

        binding.g.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // Only type 1 toggles collection and keeps the page. Other types remove the
                // question from the host list.
                if (type == 1) {

                    // 收藏逻辑
                    if (question.userCollectFlag) {
                        QuestionStore.removeCollectQuestion(question.questionId)
                        binding.E.text = "收藏"
                        binding.e.setImageResource(R.mipmap.Z0)
                        question.userCollectFlag = false
                    } else {
                        binding.E.text = "已收藏"
                        binding.e.setImageResource(R.mipmap.G0)
                        question.userCollectFlag = true
                        // The flag is set before the question is stored, so the stored copy
                        // already reads as collected.
                        QuestionStore.addCollectQuestion(question)
                    }
                    EventBus.getDefault().post(
                        EventObject.UpdateQuestion(
                            question,questionSerialNumber - 1
                        )
                    )
                } else {
                    // 取消收藏
                    QuestionStore.removeCollectQuestion(question.questionId)
                    EventBus.getDefault().post(EventObject.RemoveErrorCollect(questionSerialNumber - 1))
                }
            }
        })
        binding.o.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // Non-VIP users with no free uses get the VIP dialog and the knack stays hidden.
                if (!UserTokenHelper.isVip() && QuestionStore.getFreeKnackRemaining() <= 0) {
                    EventBus.getDefault().post(
                        EventObject.LearnOpenVipDialog(OpenVipSource.LEARN_LOOK_KNACK)
                    )
                    return
                }
                binding.o.visibility = View.GONE
                binding.v.visibility = View.GONE
                binding.n.visibility = View.VISIBLE
                binding.h.visibility = View.VISIBLE
                // The remaining count is read after the check and before ShowKnackDialog is
                // posted. It may not yet reflect a use taken by the dialog handler.
                binding.F.text = QuestionStore.getFreeKnackRemaining().toString()
                EventBus.getDefault().post(EventObject.ShowKnackDialog(question))
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandaanEvent(kandan: EventObject.Kandaan) {
        this.isKandaan = kandan.flag
        updateAnswerState()
    }

    /**
     * Syncs the answer panel and the adapter with question.isSelected, isKandaan and whether an
     * answer text is already shown. The VIP views are always refreshed at the end.
     */
    fun updateAnswerState() {
        if (question.isSelected) {
            binding.p.visibility = View.VISIBLE
            binding.D.text = QuestionStore.formatOptionLetters(question.answerYou)
            // The whole stored answer value is compared with answerYou, which is the option bit or
            // the multi-choice mask.
            if (question.answer == question.answerYou) {
                binding.D.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                binding.D.setTextColor(Color.parseColor("#ffff4845"))
            }
            if (question.questionType == 2) {
                binding.a.visibility = View.GONE
                // Wrong positions are restored from the question so the multi-choice review marks
                // them again after recreation.
                questionOptionAdapter.wrongAnswers.addAll(question.positionNo)
                questionOptionAdapter.reviewing = true
                questionOptionAdapter.notifyDataSetChanged()
            } else {
                questionOptionAdapter.multiSelect = true

                questionOptionAdapter.pendingSelect = question.answer == question.answerYou

                questionOptionAdapter.updateSelection(question.position)
            }
        } else if (isKandaan) {
            // In review mode, the result line is shown only if an answer was already displayed.
            // Review mode also marks the question as selected.
            if (StringUtils.isEmpty(binding.D.text.toString())) {
                binding.q.visibility = View.GONE
            } else {
                binding.q.visibility = View.VISIBLE
            }
            if (question.questionType == 2) {
                binding.a.visibility = View.GONE
                questionOptionAdapter.reviewing = true
            } else {
                questionOptionAdapter.multiSelect = true
            }
            questionOptionAdapter.notifyDataSetChanged()
            question.isSelected = true
            binding.p.visibility = View.VISIBLE
        } else {
            // When no answer text is shown, the page is reset to answerable. This also clears
            // isSelected that an earlier review mode may have set.
            if (StringUtils.isEmpty(binding.D.text.toString())) {
                binding.q.visibility = View.GONE
                binding.p.visibility = View.GONE
                question.isSelected = false
                if (question.questionType == 2) {
                    binding.a.visibility = View.VISIBLE
                    questionOptionAdapter.reviewing = false
                } else {
                    questionOptionAdapter.multiSelect = false
                }
                questionOptionAdapter.notifyDataSetChanged()
            } else {
                binding.a.visibility = View.GONE
                binding.p.visibility = View.VISIBLE
                question.isSelected = true
                binding.q.visibility = View.VISIBLE
            }
        }
        updateVipViews()
    }

    /**
     * fontSizeType selects one of four size steps from 1 to 4. Any other value leaves the layout
     * sizes unchanged. Sizes are in raw pixels because getDimension has already converted them.
     */
    fun updateTextSizes() {
        val smallSize = mActivity.resources.getDimension(com.android.baselib.R.dimen.Vd)
        val mediumSize = mActivity.resources.getDimension(com.android.baselib.R.dimen.Xd)
        val standardSize = mActivity.resources.getDimension(com.android.baselib.R.dimen.Zd)
        val largeSize = mActivity.resources.getDimension(com.android.baselib.R.dimen.be)
        val extraLargeSize = mActivity.resources.getDimension(com.android.baselib.R.dimen.de)
        val xxLargeSize = mActivity.resources.getDimension(com.android.baselib.R.dimen.fe)
        val xxxLargeSize = mActivity.resources.getDimension(com.android.baselib.R.dimen.he)
        val section4Size = mActivity.resources.getDimension(com.android.baselib.R.dimen.je)
        val learnSettingEntity = QuestionStore.getLearnSetting()
        when (learnSettingEntity.fontSizeType) {
            1 -> {
                binding.C.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize)
                binding.t.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.G.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.H.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.E.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.I.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.a.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.u.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.s.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.A.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.D.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.J.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.z.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.b.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize)
                binding.x.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.y.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.w.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.B.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
            }
            2 -> {
                binding.C.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.t.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.G.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.H.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.E.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.I.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.a.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.u.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.s.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.A.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.D.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.J.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.z.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.b.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.x.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.y.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.w.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.B.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
            }
            3 -> {
                binding.C.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.t.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxxLargeSize)
                binding.G.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.H.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.E.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.I.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.a.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.u.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.s.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.A.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.D.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.J.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.z.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.b.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.x.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.y.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.w.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.B.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
            }
            4 -> {
                binding.C.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.t.setTextSize(TypedValue.COMPLEX_UNIT_PX, section4Size)
                binding.G.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.H.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.E.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.I.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.a.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.u.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.s.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.A.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.D.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.J.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.z.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.b.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.x.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.y.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.w.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.B.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration check prevents a duplicate register, which EventBus would reject when
        // onCreate runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            question = JsonUtils.fromJson(it.getString("question", ""), QuestionVO.Question::class.java)
            questionSerialNumber = it.getInt("questionSerialNumber", 1)
            type = it.getInt("type", 1)
            // A missing "iskandaan" key reads as false. A missing "question" key hands an empty
            // string to fromJson.
            isKandaan = it.getBoolean("iskandaan")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Playback goes through a shared instance, so it is stopped explicitly when leaving or
        // pausing the page. Otherwise audio would keep playing for a page that is gone.
        AudioPlayer.getInstance(mActivity).stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance(mActivity).stopPlayback()
    }

    /**
     * Knack entry visibility. VIP users see the knack directly. Free-use users see the remaining
     * count and see the knack directly only if this question was already unlocked. With no free
     * uses left, only the VIP entry shows.
     */
    fun updateVipViews() {
        if (UserTokenHelper.isVip()) {
            binding.o.visibility = View.GONE
            binding.n.visibility = View.GONE
            binding.v.visibility = View.GONE
            binding.h.visibility = View.VISIBLE
        } else {
            val freeKnackLeft = QuestionStore.getFreeKnackRemaining()
            if (freeKnackLeft > 0) {
                binding.F.text = freeKnackLeft.toString()
                if (QuestionStore.isFreeKnack(question.questionId)) {
                    binding.o.visibility = View.GONE
                    binding.n.visibility = View.VISIBLE
                    binding.v.visibility = View.GONE
                    binding.h.visibility = View.VISIBLE
                } else {
                    binding.o.visibility = View.VISIBLE
                    binding.n.visibility = View.VISIBLE
                    binding.v.visibility = View.GONE
                    binding.h.visibility = View.GONE
                }
            } else {
                binding.o.visibility = View.VISIBLE
                binding.n.visibility = View.GONE
                binding.v.visibility = View.VISIBLE
                binding.h.visibility = View.GONE
            }
        }
    }

    fun updateThemeColors() {
        val lightBackgroundColor = Color.parseColor("#F6F6F6")
        val textColor333 = Color.parseColor("#333333")
        val textColor666 = Color.parseColor("#666666")
        val strokeColor = Color.parseColor("#B0BFC6")
        val textColor999 = Color.parseColor("#999999")
        val darkBackgroundColor = Color.parseColor("#343434")
        val learnSettingEntity = QuestionStore.getLearnSetting()
        // themeType ranges from 1 to 3. Theme 3 leaves the text color of b unchanged. Any other
        // value applies no colors.
        when (learnSettingEntity.themeType) {
            1 -> {
                binding.t.setTextColor(textColor333)
                binding.E.setTextColor(textColor333)
                binding.I.setTextColor(textColor333)
                binding.K.setBackgroundColor(lightBackgroundColor)
                binding.u.setTextColor(textColor333)
                binding.A.setTextColor(textColor333)
                binding.L.setBackgroundColor(lightBackgroundColor)
                binding.J.setTextColor(textColor333)
                binding.z.setTextColor(textColor333)
                binding.b.getBackgroundView().color = lightBackgroundColor
                binding.b.getBackgroundView().applyTo(binding.b)
                binding.b.setTextColor(textColor666)
                binding.x.setTextColor(textColor333)
                binding.y.setTextColor(textColor333)
                binding.M.setBackgroundColor(lightBackgroundColor)
                binding.w.setTextColor(textColor333)
                binding.B.setTextColor(textColor333)
            }
            2 -> {
                binding.t.setTextColor(textColor333)
                binding.E.setTextColor(textColor333)
                binding.I.setTextColor(textColor333)
                binding.K.setBackgroundColor(strokeColor)
                binding.u.setTextColor(textColor333)
                binding.A.setTextColor(textColor333)
                binding.L.setBackgroundColor(strokeColor)
                binding.J.setTextColor(textColor333)
                binding.z.setTextColor(textColor333)
                binding.b.getBackgroundView().color = strokeColor
                binding.b.getBackgroundView().applyTo(binding.b)
                binding.b.setTextColor(textColor666)
                binding.x.setTextColor(textColor666)
                binding.y.setTextColor(textColor666)
                binding.M.setBackgroundColor(strokeColor)
                binding.w.setTextColor(textColor333)
                binding.B.setTextColor(textColor666)
            }
            3 -> {
                binding.t.setTextColor(textColor999)
                binding.E.setTextColor(textColor999)
                binding.I.setTextColor(textColor999)
                binding.K.setBackgroundColor(darkBackgroundColor)
                binding.u.setTextColor(textColor999)
                binding.A.setTextColor(textColor999)
                binding.L.setBackgroundColor(darkBackgroundColor)
                binding.J.setTextColor(textColor999)
                binding.z.setTextColor(textColor999)
                binding.b.getBackgroundView().color = darkBackgroundColor
                binding.b.getBackgroundView().applyTo(binding.b)
                binding.x.setTextColor(textColor999)
                binding.y.setTextColor(textColor999)
                binding.M.setBackgroundColor(darkBackgroundColor)
                binding.w.setTextColor(textColor999)
                binding.B.setTextColor(textColor999)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFreeKnackView(event: EventObject.RefreshFreeKnackView) {
        updateVipViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnSettingResult(event: EventObject.LearnSettingResult) {
        updateThemeColors()
        updateTextSizes()
    }

    /**
     * Status 1 means correct and 2 means wrong. Counts cover only answers recorded by this
     * fragment instance, not the whole list. Wrong answers are also re-added to the error store.
     */
    private fun recordAnswer(isCorrect: Boolean) {
        val questionStatus = if (isCorrect) 1 else 2
        bottomSheetItems.add(LearnBottomSheetItem(question.questionId, questionStatus))
        var correctCount = 0
        bottomSheetItems.forEach { bottomSheet ->
            if (bottomSheet.questionStatus == 1) {
                correctCount++
            }
        }
        var wrongCount = 0
        bottomSheetItems.forEach { bottomSheet ->
            if (bottomSheet.questionStatus == 2) {
                wrongCount++
            }
        }
        EventBus.getDefault().post(EventObject.BottomAnswerStatus(questionStatus, correctCount, wrongCount))

        if (!isCorrect) {
            QuestionStore.addErrorQuestion(question)
        }
    }

    companion object {
        /**
         * This is the only path that fills the arguments onCreate reads. The question is passed as
         * JSON, so the fragment works on its own deserialized copy.
         */
        fun newInstance(questionSerialNumber: Int, question: QuestionVO.Question, isKandaan: Boolean, type: Int): ErrorCollectLearnFragment {
            val fragment = ErrorCollectLearnFragment()
            val args = Bundle()
            args.putInt("questionSerialNumber", questionSerialNumber)
            args.putBoolean("iskandaan", isKandaan)
            args.putString("question", JsonUtils.toJson(question))
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
