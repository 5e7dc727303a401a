/*
 * Runs a timed mock driving-theory exam: a ViewPager2 shows one question per page, and a bottom
 * sheet holds a six-column answer card whose cells mirror the questions by index. The question
 * list arrives asynchronously through the view model; only then are the answer card, collect
 * flags, pager adapter and page callback built. The pager callback, answer-card clicks and
 * EventBus handlers all share currentIndex, lastIndex and the sheetItems/questions lists to keep
 * the highlighted cell, counters and collect button in step with the visible question. When the
 * 45-minute countdown runs out or the user confirms submission, the score is posted and the result
 * screen opens.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.util.user.UserTokenHelper
import com.android.baselib.R as BaseR
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnolio.moto.R
import com.belnolio.moto.adapter.BottomSheetItemAdapter
import com.belnolio.moto.adapter.MockExamLearnAdapter
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityMockExamLearnBinding
import com.belnolio.moto.dialog.LearnSettingDialog
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.dialog.SubmitExamDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.bo.LearnBottomSheetItem
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.viewmodel.HomeViewModel
import app.core.AppUtils
import app.core.QuestionStore
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtil

class MockExamLearnActivity :
    MotoBaseActivity<HomeViewModel<MockExamLearnActivity>, ActivityMockExamLearnBinding>(R.layout.activity_mock_exam_learn) {

    /**
     * Kept so onDestroy can dismiss a still-open submit dialog.
     */
    private var submitExamDialog: SubmitExamDialog? = null
    /**
     * Set by the purchase callback in onOpenVipDialog and read by onWxPayResult for the success
     * dialog; stays null if no goods were chosen.
     */
    private var goods: GoodsVO? = null

    /**
     * Holds the running countdown so startCountdown will not launch a second one and onDestroy can
     * cancel it.
     */
    private var countdownJob: Job? = null

    /**
     * Shows remainingTime each second and decrements it; after the loop leaves at -1, the exam is
     * submitted from the coroutine on the main thread. A second call does nothing while the job is
     * active or once the time is negative, so an expired exam is never restarted.
     */
    private fun startCountdown() {
        if (countdownJob?.isActive == true || remainingTime < 0) return
        countdownJob = lifecycleScope.launch(Dispatchers.Main) {
            while (remainingTime >= 0) {
                binding.titleText.text = AppUtils.formatDuration(remainingTime)
                delay(1000L) // 延时1秒
                remainingTime--
            }
            // 提交试卷
            submitExam()
        }
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var bottomSheetItemAdapter: BottomSheetItemAdapter
    /**
     * One entry per question, in the same order as questions, so both lists share every index.
     */
    private val sheetItems = mutableListOf<LearnBottomSheetItem>()
    private lateinit var mockExamLearnAdapter: MockExamLearnAdapter
    private val questions = mutableListOf<QuestionVO.Question>()

    //当前选择的问题
    private var currentIndex = 0
    /**
     * Index of the cell currently highlighted in the answer card, used to clear the old highlight
     * when another cell is selected.
     */
    private var lastIndex = 0

    //答对
    private var correctCount = 0

    //答错
    private var wrongCount = 0

    //正确率
    private var correctRate = 0

    //考试总时长
    private val totalTime = 45 * 60

    //考试剩余时长
    private var remainingTime = totalTime

    companion object {
        /**
         * Opens the exam with no extras; every question comes from fetchQuestionList.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MockExamLearnActivity::class.java))
        }
    }

    /**
     * Does nothing if already collapsed; otherwise collapses the sheet and hides the mask at once.
     */
    private fun collapseBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.maskView.visibility = View.GONE
        }
    }

    /**
     * Colours the views for themeType 1, 2 or 3 from the stored learn setting; any other value
     * leaves them as they are. In this class it runs only from onLearnSettingResult.
     */
    private fun applyTheme() {
        when (QuestionStore.getLearnSetting().themeType) {
            1 -> {
                binding.contentLayout.setBackgroundColor(Color.WHITE)
                binding.bottomItemLayout.setBackgroundColor(Color.WHITE)
                binding.toolbarTitleLayout.setBackgroundColor("#1578FF".toColorInt())
                binding.footerView.setBackgroundColor("#1578FF".toColorInt())
                binding.viewPager.setBackgroundColor(Color.WHITE)
                binding.bottomLayoutBarView.visibility = View.VISIBLE
                val drawable: Drawable? = ContextCompat.getDrawable(this, R.mipmap.ic_answer_card_light)
                binding.questionNumberText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }

            2 -> {
                binding.contentLayout.setBackgroundColor("#B0BFC6".toColorInt())
                binding.bottomItemLayout.setBackgroundColor("#B0BFC6".toColorInt())
                binding.toolbarTitleLayout.setBackgroundColor("#607D8B".toColorInt())
                binding.footerView.setBackgroundColor("#607D8B".toColorInt())
                binding.viewPager.setBackgroundColor("#CFD8DD".toColorInt())
                binding.bottomLayoutBarView.visibility = View.GONE
                val drawable: Drawable? = ContextCompat.getDrawable(this, R.mipmap.ic_answer_card_dark)
                binding.questionNumberText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }

            3 -> {
                binding.contentLayout.setBackgroundColor("#1A1819".toColorInt())
                binding.bottomItemLayout.setBackgroundColor("#1A1819".toColorInt())
                binding.toolbarTitleLayout.setBackgroundColor("#1A1819".toColorInt())
                binding.footerView.setBackgroundColor("#1A1819".toColorInt())
                binding.viewPager.setBackgroundColor("#434343".toColorInt())
                binding.bottomLayoutBarView.visibility = View.GONE
                val drawable: Drawable? = ContextCompat.getDrawable(this, R.mipmap.ic_answer_card_dark)
                binding.questionNumberText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            }
        }
    }

    /**
     * Reads questions[currentIndex], so it must only run once the list holds that index.
     */
    private fun updateCollectButton() {
        if (questions[currentIndex].userCollectFlag) {
            binding.collectText.text = "已收藏"
            val drawable: Drawable? = ContextCompat.getDrawable(activity, R.mipmap.ic_collected)
            binding.collectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        } else {
            binding.collectText.text = "收藏"
            val drawable: Drawable? = ContextCompat.getDrawable(activity, R.mipmap.ic_uncollected)
            binding.collectText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }
    }

    /**
     * Reads the counters last set by onBottomAnswerStatus. For example, 45 correct on a
     * 50-question paper scores 90, while 45 correct on a 100-question paper scores 45. The elapsed
     * time is the countdown already used, and the activity finishes right after opening the result
     * screen, without waiting for the upload callback.
     */
    private fun submitExam() {
        //100题时每题1分，否则每题2分
        val score = if (questions.size == 100) correctCount else correctCount * 2
        val totalQuestion = correctCount + wrongCount
        // 格式化用时
        val duration = AppUtils.formatDuration(totalTime - remainingTime)
        viewModel.submitExamResult(duration, score, 1, totalQuestion, 1) {}
        MockResultActivity.start(activity, score, wrongCount, totalQuestion, duration)
        finishWithoutAnimation()
    }


    /**
     * Adds the question to the stored free list and asks listeners to refresh only when it is not
     * yet free and the user is not VIP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowKnackDialog(p: EventObject.ShowKnackDialog) {
        if (!QuestionStore.isFreeKnack(p.question.questionId) && !UserTokenHelper.isVip()) {
            QuestionStore.addFreeKnackQid(p.question.questionId)
            EventBus.getDefault().post(EventObject.RefreshFreeKnackView())
        }
    }

    /**
     * Marks the current question's cell with the posted state and recounts all cells, so repeated
     * events for the same question do not double count. Status 1 counts as correct and 2 as wrong.
     * If both counts are 0, 0.0 / 0 is NaN and toInt gives 0, so the rate shows 0%.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomAnswerStatus(p: EventObject.BottomAnswerStatus) {
        val bo = sheetItems[currentIndex]
        bo.questionStatus = p.state.toInt()
        bottomSheetItemAdapter.refreshItem(currentIndex)

        correctCount = sheetItems.count { it.questionStatus == 1 }
        wrongCount = sheetItems.count { it.questionStatus == 2 }
        binding.wrongCountText.text = wrongCount.toString()
        binding.trueCountText.text = correctCount.toString()

        correctRate = ((correctCount.toDouble() / (correctCount + wrongCount)) * 100).toInt()
        binding.rightRateText.text = "$correctRate%"

        questions[currentIndex].isSelected = true
    }

    override fun initData() {}

    /**
     * Replaces the question at the posted position and redraws only that page.
     * mockExamLearnAdapter is assigned only once the question list arrives, so this handler
     * expects that to have happened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateQuestion(data: EventObject.UpdateQuestion) {
        questions[data.position] = data.question

        mockExamLearnAdapter.notifyItemChanged(data.position)
    }

    /**
     * The timer starts before the question list is fetched, so loading time counts against the
     * exam. The answer card adapter is attached empty and filled in the fetch callback.
     */
    override fun initView() {
        binding.footerView.layoutParams.height = getStatusBarHeight(activity)
        startCountdown()

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.bottom_layout))

        bottomSheetItemAdapter = BottomSheetItemAdapter(sheetItems)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 6)
        binding.recyclerView.adapter = bottomSheetItemAdapter
        // Read once, before the fetch, and used to set each question's collect flag by matching
        // questionId.
        val localQuestions = QuestionStore.getCollectQuestions()
        viewModel.fetchQuestionList(Consumer<BaseListInfo<QuestionVO.Question>> { list: BaseListInfo<QuestionVO.Question> ->
            questions.addAll(list.items as MutableList<QuestionVO.Question>)
            // Builds one unanswered, unselected sheet item per question and marks it as collected
            // if any stored question has the same id.
            for (question in questions) {
                sheetItems.add(
                    LearnBottomSheetItem(
                        question.questionId,
                        0, false
                    )
                )
                var isCollect = false
                for (local in localQuestions) {
                    if (question.questionId == local.questionId) {
                        isCollect = true
                        break
                    }
                }
                question.userCollectFlag = isCollect
            }
            bottomSheetItemAdapter.notifyDataSetChanged()
            // Shows position as 1-based over the total, e.g. "1/100".
            binding.questionNumberText.text = "${currentIndex + 1}/${questions.size}"
            lastIndex = currentIndex
            updateCollectButton()
            mockExamLearnAdapter = MockExamLearnAdapter(this@MockExamLearnActivity, questions)
            binding.viewPager.adapter = mockExamLearnAdapter
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Highlights the new cell and clears the one at lastIndex only if the new cell is
                // not already highlighted, then records the position as lastIndex and refreshes
                // the collect button and counter.
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    if (CollectionUtils.isNotEmpty(sheetItems)) {
                        if (!sheetItems[position].isSelected) {
                            sheetItems[position].isSelected = true
                            bottomSheetItemAdapter.refreshItem(position)

                            sheetItems[lastIndex].isSelected = false
                            bottomSheetItemAdapter.refreshItem(lastIndex)
                        }
                    }
                    updateCollectButton()
                    lastIndex = position
                    binding.questionNumberText.text = "${position + 1}/${questions.size}"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            mockExamLearnAdapter.notifyDataSetChanged()
            // Jumps without animation to currentIndex, which is 0 on first load.
            binding.viewPager.setCurrentItem(currentIndex, false)
            // ViewPager2 draws its pages through an internal RecyclerView as its first child;
            // removing its item animator stops notifyItemChanged from animating when a question is
            // replaced.
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            recyclerView.itemAnimator = null
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(p: EventObject.WxPayResult) {
        // Only resultCode 0 reloads the token. The new VIP expiry date is formatted for the
        // success dialog, and a global refresh event is posted.
        if (p.resultCode == 0) {
            viewModel.fetchText({
                val token = UserTokenHelper.saveToken(it)
                val expiredTime = TimeUtils.date2String(token.user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
                PaySuccessDialog.show(activity, goods?.goodsCode ?: "", expiredTime, object : PaySuccessDialog.ConfirmListener {
                    override fun onConfirm() {}
                })
                //Vip购买成功后，发送全局事件刷新用户信息
                EventBus.getDefault().post(EventObject.RefreshUserView())
            }) {}
        }
    }

    override fun initListeners() {
        binding.settingText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                // Opens the settings dialog with a listener that overrides nothing; any theme
                // change comes back through onLearnSettingResult.
                LearnSettingDialog.show(activity, 2, object : LearnSettingDialog.LearnSettingListener() {
                })
            }
        })

        // A collapsed sheet uses the collapsed peek height and hides the mask. Every other state,
        // including dragging and settling, switches to the expanded height, shows the mask and
        // scrolls the grid to the current question.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.peekHeight = resources.getDimension(BaseR.dimen.peek_height_collapsed).toInt()
                    binding.bottomLayoutBar.layoutParams.height = resources.getDimension(BaseR.dimen.peek_height_collapsed).toInt()
                    binding.maskView.visibility = View.GONE
                } else {
                    bottomSheetBehavior.peekHeight = resources.getDimension(BaseR.dimen.peek_height_expanded).toInt()
                    binding.bottomLayoutBar.layoutParams.height = resources.getDimension(BaseR.dimen.peek_height_expanded).toInt()
                    binding.maskView.visibility = View.VISIBLE
                    binding.recyclerView.scrollToPosition(currentIndex)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        bottomSheetItemAdapter.setClickListener(object : Adapter.ItemClickListener<LearnBottomSheetItem> {
            // The highlight moves only when the tapped cell differs from lastIndex and is not yet
            // selected. The pager is then moved to the tapped question, which also runs
            // onPageSelected when the page changes, and the sheet collapses.
            override fun onItemClick(view: View, data: LearnBottomSheetItem, position: Int) {

                if (lastIndex != position) {
                    if (!data.isSelected) {
                        data.isSelected = true
                        bottomSheetItemAdapter.refreshItem(position)

                        sheetItems[lastIndex].isSelected = false
                        bottomSheetItemAdapter.refreshItem(lastIndex)

                        lastIndex = position
                    }
                }
                currentIndex = position
                binding.viewPager.setCurrentItem(currentIndex, false)
                collapseBottomSheet()
            }
        })

        // Tapping the content toggles the answer card between expanded and collapsed.
        binding.contentLayout.setOnClickListener {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                binding.maskView.visibility = View.VISIBLE
            } else {
                collapseBottomSheet()
            }
        }

        binding.maskView.setOnClickListener {
            collapseBottomSheet()
        }

        binding.submitExamText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                // Shows the current correct rate; only onFinish submits, while onRetry leaves the
                // exam running.
                submitExamDialog = SubmitExamDialog.show(activity, correctRate, object : SubmitExamDialog.Listener {
                    override fun onRetry() {}

                    override fun onFinish() {
                        submitExam()
                    }
                })
            }
        })

        // Toggles the current question in the local collection store and its in-memory flag
        // together, so the button and the store stay in agreement.
        binding.collectText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                val question = questions[currentIndex]
                if (question.userCollectFlag) {
                    QuestionStore.removeCollectQuestion(question.questionId)
                    question.userCollectFlag = false
                } else {
                    QuestionStore.addCollectQuestion(question)
                    question.userCollectFlag = true
                }
                updateCollectButton()
            }
        })
    }

    override fun onInitState(bundle: Bundle?) {}
    /**
     * Registers for EventBus once; the isRegistered check keeps a repeated call from registering
     * twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super<MotoBaseActivity>.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, !isDarkMode(), true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Stops the countdown so it cannot submit after the activity is gone, removes the EventBus
     * registration made in onCreate and closes any open submit dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        submitExamDialog?.dismiss()
    }

    /**
     * Remembers the goods picked in the VIP dialog so a later WeChat pay success can show its
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipDialog(p: EventObject.LearnOpenVipDialog) {
        OpenVipV2Dialog.show(activity, p.openVipSourceEnum, object : OpenVipV2Dialog.PurchaseListener {
            override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                goods = selectedGoods
            }
        })
    }


    /**
     * Applies the chosen theme straight away when the settings dialog reports a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnSettingResult(p: EventObject.LearnSettingResult) {
        applyTheme()
    }


}
