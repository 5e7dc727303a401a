/*
 * Shows one question from the error or collection list as a page, builds its options, and grades
 * either a single tap or a multi-choice submission against the answer bit mask. The question, its
 * 1-based serial number, a type flag and the isKandaan flag arrive as Bundle arguments in
 * onCreate. initView then fills the views, and updateAnswerState restores any earlier answer.
 * Answers, collection changes and removals are written to QuestionStore and announced over
 * EventBus with the zero-based index serial - 1, so the host can update its own copy of the list.
 * Other EventBus events switch isKandaan and refresh the knack access views, the font sizes and
 * the theme colors.
 */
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

class ErrorCollectLearnFragment : BindingFragment<HomeViewModel<ErrorCollectLearnFragment>, FragmentLearnBinding>() {

    /**
     * When type is 1 the page shows the remove control and a collect toggle. Any other value shows
     * the listen-knack control instead, and the collect control then only removes the question
     * from the collection.
     */
    private var type: Int = 1

    /**
     * A 1-based number shown before the question text. Every posted event uses
     * questionSerialNumber - 1, so page 3 reports index 2.
     */
    private var questionSerialNumber: Int = 1

    private lateinit var questionOptionAdapter: QuestionOptionAdapter

    /**
     * True only while a multi-choice question has two or more options picked. The confirm handler
     * refuses to grade while it is false.
     */
    var canSubmit: Boolean = false

    /**
     * Option positions picked on a multi-choice question, kept in step with selectedMask. On
     * submit, any picked position that is not in the adapter's correctAnswers becomes a wrong
     * answer.
     */
    var selectedPositions = ArrayList<Int>()

    /**
     * Filled once in initView with the non-empty option texts only. Click positions are therefore
     * indexes into this filtered list.
     */
    private val options = ArrayList<QuestionOption>()

    /**
     * Answer results recorded by this fragment instance. recordAnswer counts the correct and wrong
     * entries from this list alone.
     */
    var bottomSheetItems = mutableListOf<LearnBottomSheetItem>()

    /**
     * While true, option taps are ignored and updateAnswerState draws the page in its review
     * layout.
     */
    var isKandaan = false

    // 多选已选位值之和：A=16，B=32，C=64，D=128
    var selectedMask = 0
    /**
     * This is lateinit and is assigned only from the arguments in onCreate. A fragment built
     * without newInstance therefore throws UninitializedPropertyAccessException when initView
     * reads it. Its isSelected, answerYou, position and positionNo fields carry the answer state
     * that updateAnswerState restores.
     */
    private lateinit var question: QuestionVO.Question

    override fun getLayoutId(): Int {
        return R.layout.p0
    }

    override fun initData() {
    }

    /**
     * Builds the page from question. initListener reads questionOptionAdapter, which is created
     * here, so initListener has to run after this method. The method ends by restoring any earlier
     * answer and then applying the stored font size and theme.
     */
    override fun initView() {

        if (type == 1) {
            binding.listenKnackLayout.visibility = View.GONE
            binding.removeLayout.visibility = View.VISIBLE
            // For type 1 the label and icon follow userCollectFlag. The collect click handler
            // later flips the label, the icon and the flag together.
            if (question.userCollectFlag) {
                binding.collectText.text = "已收藏"
                binding.collectIcon.setImageResource(R.mipmap.G0)
            } else {
                binding.collectText.text = "收藏"
                binding.collectIcon.setImageResource(R.mipmap.Z0)
            }
        } else {
            binding.listenKnackLayout.visibility = View.VISIBLE
            binding.removeLayout.visibility = View.GONE
            binding.collectText.text = "取消收藏"
            binding.collectIcon.setImageResource(R.mipmap.G0)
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
        // A vertical list with one row per entry in options.
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(mActivity).also { it.orientation = RecyclerView.VERTICAL }
        )
        // The adapter receives the question type and the same options list. Selection flags that
        // the click handler sets on QuestionOption items therefore show up when the rows are
        // rebound.
        questionOptionAdapter = QuestionOptionAdapter(question.questionType, options)
        binding.recyclerView.adapter = questionOptionAdapter
        questionOptionAdapter.notifyDataSetChanged()

        // 设置答案遮罩值
        questionOptionAdapter.answerMask = question.answer
        if (StringUtils.isEmpty(question.questionText)) {
            question.questionText = "加载中。。。。。"
        }

        // questionType values 0, 1 and 2 each get their own label. Only type 2 keeps the confirm
        // button visible. Any other value leaves the label and the button as the layout sets them.
        when (question.questionType) {
            0 -> {
                binding.typeText.text = "判断"
                binding.contentText.text = "          $questionSerialNumber、${question.questionText}"
                binding.confirmButton.visibility = View.GONE
                // A type 0 question shows the wrong-prompt layout at once. updateAnswerState may
                // hide it again when no answer text has been shown.
                binding.wrongPromptLayout.visibility = View.VISIBLE
            }

            1 -> {
                binding.typeText.text = "单选"
                binding.contentText.text = "          $questionSerialNumber、${question.questionText}"
                binding.confirmButton.visibility = View.GONE
            }

            2 -> {
                binding.typeText.text = "多选"
                binding.contentText.text = "          $questionSerialNumber、${question.questionText}"
                binding.confirmButton.visibility = View.VISIBLE
                // The string from formatOptionNumbers is split on commas and each piece is parsed
                // with toInt, which throws NumberFormatException for any piece that is not a
                // number. The resulting numbers are later matched against option positions from
                // selectedPositions.
                val correctAnswers =
                    QuestionStore.formatOptionNumbers(question.answer)
                        .split(",").map { it.toInt() }
                questionOptionAdapter.correctAnswers = ArrayList(correctAnswers)
            }
        }

        // mediaType 0 hides the image. Any other value shows the image view and loads
        // questionImgUrl into it.
        if (0 == question.mediaType) {
            binding.questionImage.visibility = View.GONE
        } else {
            binding.questionImage.visibility = View.VISIBLE
            if (question.mediaType == 1) {
                ImageLoader.loadUrl(binding.questionImage, question.questionImgUrl)
            } else {
                ImageLoader.loadUrl(binding.questionImage, question.questionImgUrl)
            }
        }

        // The correct answer is formatted from the mask by formatOptionLetters. The same helper
        // formats the user's own choice further down.
        binding.answerText.text = QuestionStore.formatOptionLetters(question.answer)

        // knackTextKeyword holds keywords separated by '|'; for example "a|b" becomes ["a", "b"],
        // and each keyword is highlighted in red inside knackText. With no keywords, the plain
        // text is shown.
        if (StringUtils.isEmpty(question.knackTextKeyword)) {
            binding.knackText.text = question.knackText
        } else {
            val result: SpannableString = AppUtils.highlightKeywords(
                question.knackText,
                question.knackTextKeyword.split("|"),
                Color.RED
            )
            binding.knackText.text = result
        }
        binding.knackTextExplainLayout.visibility = View.GONE
        // officialExpl is parsed as HTML, so its markup renders as styled text.
        binding.officialExplanationText.text = Html.fromHtml(question.officialExpl)

        // This runs after the adapter and the answer labels are set, because it reads
        // question.isSelected and the text already shown to choose between the answered, review
        // and fresh layouts.
        updateAnswerState()
        updateTextSizes()
        updateThemeColors()
    }

    /**
     * Wires up the option taps, the multi-choice confirm button, and the knack, audio, remove and
     * collect controls. Each answer path sets question.isSelected and then posts UpdateQuestion,
     * so the host keeps the changed question.
     */
    override fun initListener() {
        super.initListener()

        questionOptionAdapter.setClickListener(object : Adapter.ItemClickListener<QuestionOption> {
            override fun onItemClick(view: View, data: QuestionOption, position: Int) {
                // Once the question is answered, or while isKandaan is true, taps do nothing. A
                // single-choice question is therefore graded only on its first tap.
                if (question.isSelected || isKandaan) {
                    return
                }
                // On a multi-choice question each tap toggles one option and adds or subtracts its
                // bit. For example, tapping A then C gives 16 + 64 = 80, and tapping A again gives
                // 64. Positions above 3 change no bits.
                if (question.questionType == 2) {
                    if (data.isSelected) {
                        // 取消选择
                        when (position) {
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
                        // With an Int argument on a List<Int>, Kotlin's remove deletes the value
                        // position, not the item at that index.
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
                    // Two or more picks enable the button. A alone (mask 16, one position) keeps
                    // it grey with the inactive background, while A and B (mask 48, two positions)
                    // turn the text white on the active background.
                    if (selectedMask != 0 && selectedPositions.size != 1) {
                        canSubmit = true
                        binding.confirmButton.setTextColor(Color.WHITE)
                        binding.confirmButton.setBackgroundResource(R.drawable.i)
                    } else {
                        canSubmit = false
                        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
                        binding.confirmButton.setBackgroundResource(R.drawable.p)
                    }
                } else {
                    // For single-choice and true/false questions, the first tap locks the
                    // question, so the isSelected check above blocks later taps.
                    question.isSelected = true
                    // The tapped position becomes the same bit scale that answerMask uses;
                    // position 1 gives 32, so a question whose answer is 32 is graded correct. A
                    // position above 3 leaves lastPosition at its earlier value.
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

                    binding.youChooseAnswerText.text =
                        QuestionStore.formatOptionLetters(questionOptionAdapter.lastPosition)
                    // answerYou keeps the bit value, so updateAnswerState can compare it directly
                    // with question.answer later.
                    question.answerYou = questionOptionAdapter.lastPosition

                    // These adapter flags are set before the full rebind and before
                    // updateSelection. pendingSelect is set only when the pick matched answerMask.
                    questionOptionAdapter.multiSelect = true
                    binding.wrongPromptLayout.visibility = View.VISIBLE
                    questionOptionAdapter.notifyDataSetChanged()
                    val selectedOption = questionOptionAdapter.lastPosition
                    if (selectedOption == questionOptionAdapter.answerMask) {
                        questionOptionAdapter.pendingSelect = true
                        binding.youChooseAnswerLayout.visibility = View.VISIBLE
                        binding.youChooseAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
                        recordAnswer(true)
                    } else {
                        binding.youChooseAnswerLayout.visibility = View.VISIBLE
                        binding.youChooseAnswerText.setTextColor(Color.parseColor("#ffff4845"))
                        recordAnswer(false)
                    }
                    //设置选中
                    questionOptionAdapter.updateSelection(position)
                    // The tapped position is saved on question, so updateAnswerState can pass it
                    // to updateSelection when the page is rebuilt.
                    question.position = position
                    // UpdateQuestion carries the changed question and its zero-based index for the
                    // host.
                    EventBus.getDefault().post(
                        EventObject.UpdateQuestion(
                            question,questionSerialNumber - 1
                        )
                    )
                }
            }
        })

        // Grades a multi-choice answer once canSubmit is true. The whole selectedMask must equal
        // answerMask, so picking only part of the correct set counts as wrong.
        binding.confirmButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (!canSubmit) {
                    ToastUtil.show("多选题，请选择多个选项")
                    return
                }
                // Hiding the button and clearing canSubmit before grading means a question can be
                // submitted only once.
                binding.confirmButton.visibility = View.GONE
                canSubmit = false
                question.isSelected = true
                binding.youChooseAnswerLayout.visibility = View.VISIBLE
                binding.youChooseAnswerText.text = QuestionStore.formatOptionLetters(selectedMask)
                binding.wrongPromptLayout.visibility = View.VISIBLE
                questionOptionAdapter.lastPosition = selectedMask
                questionOptionAdapter.reviewing = true
                if (selectedMask == questionOptionAdapter.answerMask) {
                    recordAnswer(true)
                } else {
                    // Wrong answers are the picked positions that are missing from correctAnswers;
                    // for example, picks [0, 2] against correct answers [0, 1] give [2].
                    val wrongAnswers = mutableListOf<Int>()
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
                // positionNo and answerYou are stored on the question so that updateAnswerState
                // can mark the same wrong rows and show the same choice when the page is rebuilt.
                question.positionNo.addAll(questionOptionAdapter.wrongAnswers)
                question.answerYou = selectedMask
                EventBus.getDefault().post(
                    EventObject.UpdateQuestion(
                        question,questionSerialNumber - 1
                    )
                )
            }
        })

        // Posts ShowKnackDialog only for VIP users or while free knack uses remain. Otherwise it
        // asks the host for the VIP dialog with the listen-knack source.
        binding.listenKnackLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (UserTokenHelper.isVip() || QuestionStore.getFreeKnackRemaining() > 0) {
                    EventBus.getDefault().post(EventObject.ShowKnackDialog(question))
                } else {
                    EventBus.getDefault().post(
                        EventObject.LearnOpenVipDialog(OpenVipSource.LEARN_LISTEN_KNACK)
                    )
                }
            }
        })
        // With no audio URL the tap does nothing. A tap during playback stops it instead of
        // restarting it. Otherwise PlaybackListener is attached before playUrl, so its onStart and
        // onStop update this page's icon and label.
        binding.readQuestionLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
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
        // Removes the question from the error store and asks the host to drop the page at index
        // serial - 1.
        binding.removeLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                QuestionStore.removeErrorQuestion(question.questionId)
                EventBus.getDefault().post(EventObject.RemoveErrorCollect(questionSerialNumber - 1))
            }
        })

        // For type 1 the tap flips userCollectFlag, updates the store, the label and the icon, and
        // posts UpdateQuestion. For any other type it only removes the question from the
        // collection and asks the host to drop this page.
        binding.collectLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (type == 1) {

                    // 收藏逻辑
                    if (question.userCollectFlag) {
                        QuestionStore.removeCollectQuestion(question.questionId)
                        binding.collectText.text = "收藏"
                        binding.collectIcon.setImageResource(R.mipmap.Z0)
                        question.userCollectFlag = false
                    } else {
                        binding.collectText.text = "已收藏"
                        binding.collectIcon.setImageResource(R.mipmap.G0)
                        question.userCollectFlag = true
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
        // Uses the same access rule as the listen control. When access is allowed, it reveals the
        // knack, shows the current free count and posts ShowKnackDialog.
        binding.vipOpenLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                if (!UserTokenHelper.isVip() && QuestionStore.getFreeKnackRemaining() <= 0) {
                    EventBus.getDefault().post(
                        EventObject.LearnOpenVipDialog(OpenVipSource.LEARN_LOOK_KNACK)
                    )
                    return
                }
                binding.vipOpenLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.VISIBLE
                binding.freeCountText.text = QuestionStore.getFreeKnackRemaining().toString()
                EventBus.getDefault().post(EventObject.ShowKnackDialog(question))
            }
        })
    }

    /**
     * Runs on the main thread. It stores the new flag and redraws the page through
     * updateAnswerState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandaanEvent(kandan: EventObject.Kandaan) {
        this.isKandaan = kandan.flag
        updateAnswerState()
    }

    /**
     * Chooses among three layouts: answered (isSelected), review (isKandaan) and unanswered. An
     * answered page shows the user's choice in green when answerYou equals answer and in red
     * otherwise. Multi-choice pages mark the positionNo rows as wrong, and other question types
     * reselect the saved position. Every branch ends with updateVipViews.
     */
    fun updateAnswerState() {
        if (question.isSelected) {
            binding.wrongPromptLayout.visibility = View.VISIBLE
            binding.youChooseAnswerText.text = QuestionStore.formatOptionLetters(question.answerYou)
            if (question.answer == question.answerYou) {
                binding.youChooseAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                binding.youChooseAnswerText.setTextColor(Color.parseColor("#ffff4845"))
            }
            if (question.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                questionOptionAdapter.wrongAnswers.addAll(question.positionNo)
                questionOptionAdapter.reviewing = true
                questionOptionAdapter.notifyDataSetChanged()
            } else {
                questionOptionAdapter.multiSelect = true

                // pendingSelect follows whether the saved answer was correct, matching what the
                // tap handler set on the first answer.
                questionOptionAdapter.pendingSelect = question.answer == question.answerYou

                questionOptionAdapter.updateSelection(question.position)
            }
        } else if (isKandaan) {
            // In review mode, the result line is shown only if an answer was already displayed.
            // Review mode leaves isSelected as it was, so leaving review can reset the page.
            if (StringUtils.isEmpty(binding.youChooseAnswerText.text.toString())) {
                binding.youChooseAnswerLayout.visibility = View.GONE
            } else {
                binding.youChooseAnswerLayout.visibility = View.VISIBLE
            }
            if (question.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                questionOptionAdapter.reviewing = true
            } else {
                questionOptionAdapter.multiSelect = true
            }
            questionOptionAdapter.notifyDataSetChanged()
            binding.wrongPromptLayout.visibility = View.VISIBLE
        } else {
            // When no answer text is shown, the page is reset to answerable and isSelected is
            // cleared.
            if (StringUtils.isEmpty(binding.youChooseAnswerText.text.toString())) {
                binding.youChooseAnswerLayout.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.GONE
                question.isSelected = false
                if (question.questionType == 2) {
                    binding.confirmButton.visibility = View.VISIBLE
                    questionOptionAdapter.reviewing = false
                } else {
                    questionOptionAdapter.multiSelect = false
                }
                questionOptionAdapter.notifyDataSetChanged()
            } else {
                // An answer text is already shown, so the page stays in its answered layout and
                // isSelected is set back to true.
                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE
                question.isSelected = true
                binding.youChooseAnswerLayout.visibility = View.VISIBLE
            }
        }
        updateVipViews()
    }

    /**
     * Reads eight pixel sizes from resources and assigns them according to fontSizeType 1 to 4.
     * Each step moves most views one size up; for example, contentText goes standard, extraLarge,
     * xxxLarge, section4. Any other value leaves the sizes unchanged. COMPLEX_UNIT_PX is used
     * because getDimension returns pixels.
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
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.listenKnackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.readQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.solutionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.noChoiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.youChooseAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.sjjqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.knackTextExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.knackTextExplainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.officialExplanationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
            }
            2 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.listenKnackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.readQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.solutionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.noChoiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.youChooseAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.sjjqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.knackTextExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumSize)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.knackTextExplainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.officialExplanationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
            }
            3 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxxLargeSize)
                binding.listenKnackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.readQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.solutionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.noChoiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.youChooseAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.sjjqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.knackTextExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, standardSize)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.knackTextExplainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.officialExplanationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
            }
            4 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, section4Size)
                binding.listenKnackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.readQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraLargeSize)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.solutionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.noChoiceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.youChooseAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.sjjqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.knackTextExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.feedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.knackTextExplainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
                binding.officialExplanationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, xxLargeSize)
            }
        }
    }

    /**
     * Registers with EventBus only if not already registered, then reads the arguments that
     * newInstance writes; the keys here must match the keys used there. If there are no arguments,
     * question stays unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            question = JsonUtils.fromJson(it.getString("question", ""), QuestionVO.Question::class.java)
            questionSerialNumber = it.getInt("questionSerialNumber", 1)
            type = it.getInt("type", 1)
            isKandaan = it.getBoolean("iskandaan")
        }
    }

    /**
     * Unregisters from EventBus and stops audio, so no event or playback reaches this fragment
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        AudioPlayer.getInstance(mActivity).stopPlayback()
    }

    /**
     * Pausing the page also stops audio, so playback does not continue behind another page.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance(mActivity).stopPlayback()
    }

    /**
     * VIP users always see the knack. Without VIP but with free uses left, the count is shown, and
     * the knack appears only if QuestionStore.isFreeKnack is true for this question; otherwise the
     * unlock button is shown beside the count. With no free uses left, the end text and the unlock
     * button show and the knack stays hidden.
     */
    fun updateVipViews() {
        if (UserTokenHelper.isVip()) {
            binding.vipOpenLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else {
            val freeKnackLeft = QuestionStore.getFreeKnackRemaining()
            if (freeKnackLeft > 0) {
                binding.freeCountText.text = freeKnackLeft.toString()
                if (QuestionStore.isFreeKnack(question.questionId)) {
                    binding.vipOpenLayout.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.knackLayout.visibility = View.VISIBLE
                } else {
                    binding.vipOpenLayout.visibility = View.VISIBLE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.knackLayout.visibility = View.GONE
                }
            } else {
                binding.vipOpenLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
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
        // themeType ranges from 1 to 3. Theme 3 leaves the text color of feedbackText unchanged. Any other
        // value applies no colors.
        when (learnSettingEntity.themeType) {
            1 -> {
                binding.contentText.setTextColor(textColor333)
                binding.collectText.setTextColor(textColor333)
                binding.removeText.setTextColor(textColor333)
                binding.firstView.setBackgroundColor(lightBackgroundColor)
                binding.solutionText.setTextColor(textColor333)
                binding.noChoiceText.setTextColor(textColor333)
                binding.secondView.setBackgroundColor(lightBackgroundColor)
                binding.sjjqText.setTextColor(textColor333)
                binding.knackTextExplainTitleText.setTextColor(textColor333)
                // The feedback color is set on its background object and then applied back to the
                // view.
                binding.feedbackText.getBackgroundView().color = lightBackgroundColor
                binding.feedbackText.getBackgroundView().applyTo(binding.feedbackText)
                binding.feedbackText.setTextColor(textColor666)
                binding.knackText.setTextColor(textColor333)
                binding.knackTextExplainText.setTextColor(textColor333)
                binding.thirdView.setBackgroundColor(lightBackgroundColor)
                binding.gfjsText.setTextColor(textColor333)
                binding.officialExplanationText.setTextColor(textColor333)
            }
            2 -> {
                binding.contentText.setTextColor(textColor333)
                binding.collectText.setTextColor(textColor333)
                binding.removeText.setTextColor(textColor333)
                binding.firstView.setBackgroundColor(strokeColor)
                binding.solutionText.setTextColor(textColor333)
                binding.noChoiceText.setTextColor(textColor333)
                binding.secondView.setBackgroundColor(strokeColor)
                binding.sjjqText.setTextColor(textColor333)
                binding.knackTextExplainTitleText.setTextColor(textColor333)
                binding.feedbackText.getBackgroundView().color = strokeColor
                binding.feedbackText.getBackgroundView().applyTo(binding.feedbackText)
                binding.feedbackText.setTextColor(textColor666)
                binding.knackText.setTextColor(textColor666)
                binding.knackTextExplainText.setTextColor(textColor666)
                binding.thirdView.setBackgroundColor(strokeColor)
                binding.gfjsText.setTextColor(textColor333)
                binding.officialExplanationText.setTextColor(textColor666)
            }
            3 -> {
                binding.contentText.setTextColor(textColor999)
                binding.collectText.setTextColor(textColor999)
                binding.removeText.setTextColor(textColor999)
                binding.firstView.setBackgroundColor(darkBackgroundColor)
                binding.solutionText.setTextColor(textColor999)
                binding.noChoiceText.setTextColor(textColor999)
                binding.secondView.setBackgroundColor(darkBackgroundColor)
                binding.sjjqText.setTextColor(textColor999)
                binding.knackTextExplainTitleText.setTextColor(textColor999)
                binding.feedbackText.getBackgroundView().color = darkBackgroundColor
                binding.feedbackText.getBackgroundView().applyTo(binding.feedbackText)
                binding.knackText.setTextColor(textColor999)
                binding.knackTextExplainText.setTextColor(textColor999)
                binding.thirdView.setBackgroundColor(darkBackgroundColor)
                binding.gfjsText.setTextColor(textColor999)
                binding.officialExplanationText.setTextColor(textColor999)
            }
        }
    }

    /**
     * Redraws the knack access views when a RefreshFreeKnackView event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFreeKnackView(event: EventObject.RefreshFreeKnackView) {
        updateVipViews()
    }

    /**
     * Reapplies the theme colors and then the font sizes, each read fresh from QuestionStore's
     * learn settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnSettingResult(event: EventObject.LearnSettingResult) {
        updateThemeColors()
        updateTextSizes()
    }

    /**
     * Status 1 means correct and 2 means wrong. After adding the new item, the method counts both
     * statuses over this fragment's list and posts them with the new status; for example, after
     * one wrong answer the event carries (2, 0, 1). Wrong answers are also added to the error
     * store.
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
         * Serializes the question to JSON and stores it with the serial number, type and isKandaan
         * under the keys that onCreate reads. onCreate parses a new object from that JSON, so the
         * host sees changes made on this page only through the posted events.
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
