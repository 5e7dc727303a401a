/*
 * Runs a paged practice screen over either the stored wrong-answer list or the stored favourites
 * list, chosen by the "type" extra, with a grid answer card in a bottom sheet that follows the
 * pager position. initView loads the questions from QuestionStore, builds one card item per
 * question with only the first one selected, and attaches the pager adapter and page callback.
 * bottomSheetBehavior and bottomSheetItemAdapter are lateinit and are assigned in initView, so
 * initListener and every event handler need initView to have run first. currentIndex and
 * selectedSheetIndex are shared by the page callback, the card click handler and the EventBus
 * subscribers, and they index questions and bottomSheetItems in parallel. Answer results,
 * removals, setting changes and payment results arrive as EventBus events, which are received
 * between registration in onCreate and unregistration in onDestroy.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.core.AudioPlayer
import app.core.QuestionStore

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.android.baselib.util.user.UserTokenHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnolio.moto.R
import com.belnolio.moto.adapter.BottomSheetItemAdapter
import com.belnolio.moto.adapter.ErrorCollectLearnAdapter
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityLearnBinding
import com.belnolio.moto.dialog.CommonDialog
import com.belnolio.moto.dialog.KnackDialog
import com.belnolio.moto.dialog.LearnSettingDialog
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.bo.LearnBottomSheetItem
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.viewmodel.HomeViewModel

import io.reactivex.functions.Consumer

import storage.KeyValueStore
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.LogUtils
import statusbar.StatusBarUtil
import vip.OpenVipSource

/**
 * Uses HomeViewModel, whose fetchText supplies the token after a payment, and the activity_learn
 * binding, which provides every view touched here.
 */
class ErrorCollectLearnActivity()
    :
    MotoBaseActivity<HomeViewModel<ErrorCollectLearnActivity>, ActivityLearnBinding>(R.layout.activity_learn) {

    /**
     * Pager position of the question on screen. The page callback and the card click handler
     * update it, and the event handlers use it to index questions and bottomSheetItems.
     */
    private var currentIndex: Int = 0

    /**
     * Card index that currently carries isSelected, kept so the old highlight can be cleared.
     * Example: moving from page 2 to page 5 selects item 5, clears item 2, then stores 5.
     */
    private var selectedSheetIndex: Int = 0

    /**
     * 做题正确数
     */
    private var rightCount: Int = 0

    /**
     * 做题错误数
     */
    private var errorCount: Int = 0

    /**
     * 当前课程
     */
    private var course: Int = 5

    /**
     * 当前车型
     */
    private var carType: Int = 1

    /**
     * 题目数量
     */
    private var questionCount: Int = 0

    /**
     * Shares the bottomSheetItems list itself, so a change to an item shows only after refreshItem
     * or notifyDataSetChanged.
     */
    private lateinit var bottomSheetItemAdapter: BottomSheetItemAdapter

    /**
     * Replaced by a new instance in onRemoveErrorCollect when a question other than the last is
     * removed, so useAltIds must be copied onto each new instance.
     */
    private lateinit var errorCollectLearnAdapter: ErrorCollectLearnAdapter

    /**
     * Its state decides whether back closes the screen or only collapses the sheet.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * One item per question, in the same order as questions, so a pager position is also a card
     * index.
     */
    private val bottomSheetItems: MutableList<LearnBottomSheetItem> = mutableListOf()

    /**
     * Keeps the card highlight and the position label in step with both swipes and setCurrentItem
     * calls.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentIndex = position
            // 列表有题目并且当前index上的未选中
            if (CollectionUtils.isNotEmpty(bottomSheetItems) && !bottomSheetItems[position].isSelected) {
                // The new item is marked before the old one is cleared. If the page is already the
                // selected item, this branch is skipped, so nothing is cleared by mistake.
                bottomSheetItems[position].isSelected = true
                bottomSheetItemAdapter.refreshItem(position)
                bottomSheetItems[selectedSheetIndex].isSelected = false
                bottomSheetItemAdapter.refreshItem(selectedSheetIndex)
            }
            // Stored even when the highlight did not change, so the next page change clears the
            // right item.
            selectedSheetIndex = position
            // 设置当前索引
            binding.tevTimuNumber.text = "${position + 1}/${questionCount}"
        }
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    /**
     * Filled in initView from QuestionStore. onUpdateQuestion overwrites entries and
     * onRemoveErrorCollect removes them.
     */
    private var questions: MutableList<QuestionVO.Question> = mutableListOf()

    /**
     * type = 1 错题，否则为收藏
     * 默认为错题
     */
    private var type: Int = 1

    /**
     * The show-answer toggle. It is sent to other screens and to the adapter's useAltIds.
     */
    private var showAnswers: Boolean = false

    /**
     * 微信支付的标记
     */
    private var openVipSource: String = ""

    /**
     * Goods chosen in the last purchase dialog. While it is null, onPaySuccess passes an empty
     * goods code.
     */
    private var goods: GoodsVO? = null

    /**
     * Expands the sheet from any state other than expanded, such as collapsed, dragging or
     * settling, and shows the mask. An expanded sheet is collapsed instead.
     */
    private fun toggleBottomSheet(view: View) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.maskView.visibility = View.VISIBLE
        } else {
            collapseBottomSheet()
        }
    }

    /**
     * A non-VIP user with no free knack views left gets the purchase dialog instead. Otherwise the
     * knack dialog opens for the question on screen.
     */
    private fun onKnackClick(view: View) {
        // 非会员判断免费次数
        if (!UserTokenHelper.isVip() &&
            QuestionStore.getFreeKnackRemaining() <= 0) {
            openVipDialog(OpenVipSource.LEARN_BOTTOM_KNACK)
            return
        }
        showKnackDialog(questions[currentIndex])
    }

    private fun onMaskClick(view: View) {
        collapseBottomSheet()
    }

    /**
     * Flips showAnswers and swaps the icon and label colour. It then posts the new value to other
     * subscribers and redraws every page so the adapter's useAltIds takes effect.
     */
    fun onShowAnswersClick(view: View) {
        if (showAnswers) {
            showAnswers = false
            binding.imgKandaan.setImageResource(R.mipmap.ic_show_answer_off)
            binding.tevKandaan.setTextColor(Color.parseColor("#ffffffff"))
        } else {
            showAnswers = true
            binding.imgKandaan.setImageResource(R.mipmap.ic_show_answer_on)
            binding.tevKandaan.setTextColor(Color.parseColor("#25EC17"))
        }
        EventBus.getDefault().post(EventObject.Kandaan(showAnswers))
        errorCollectLearnAdapter.useAltIds = showAnswers
        errorCollectLearnAdapter.notifyDataSetChanged()
    }

    /**
     * 切换到下一页
     */
    private fun goToNextPage() {
        // Animated move by one page. On the last page ViewPager2 clamps the target, so the page
        // does not change.
        binding.mViewPager.setCurrentItem(currentIndex + 1, true)
    }

    /**
     * 支付成功后的回调
     */
    private fun onPaySuccess(s: String) {
        // Saves the token string returned by fetchText. It then formats the new VIP expiry date
        // with a year-month-day pattern for the success dialog.
        val saveToken = UserTokenHelper.saveToken(s)
        val expireTimeStr = TimeUtils.date2String(saveToken.user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
        val goodCode: String = goods?.goodsCode ?: ""
        PaySuccessDialog.show(activity, goodCode, expireTimeStr, PaySuccessCallback())
        // Posts RefreshUserView so other subscribers redraw the user state.
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }

    /**
     * 支付失败回调
     */
    private fun onPayError(e: Throwable) {

    }

    override fun initObserver() {
    }

    override fun initView() {
        // Sizes the spacer view to the status bar height so the toolbar content sits below it.
        binding.view.layoutParams.height = getStatusBarHeight(activity)
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.o))
        // A missing extra gives 1, the wrong-answer list. Any other value loads favourites.
        type = intent.getIntExtra("type", 1)
        carType = KeyValueStore.getDefaultStore().getInt("car_type", 1)
        course = KeyValueStore.getDefaultStore().getInt("course", 5)
        // Both labels start at 0. Later values come from BottomAnswerStatus events, not from these
        // fields.
        binding.tevTrue.text = "$rightCount"
        binding.tevWrong.text = "$errorCount"
        bottomSheetItemAdapter = BottomSheetItemAdapter(bottomSheetItems)
        // 列表设置
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 6)
        binding.mRecyclerView.adapter = bottomSheetItemAdapter
        // In wrong-answer mode, userCollectFlag is set on each question by matching questionId
        // against the favourites. For example, a wrong question whose id is also a favourite gets
        // true. Favourites mode keeps the flags as stored.
        if (type == 1) {
            questions = QuestionStore.getErrorQuestions()
            val collectList: MutableList<QuestionVO.Question> = QuestionStore.getCollectQuestions()
            questions.forEach { question ->
                question.userCollectFlag = collectList.any { it.questionId == question.questionId }
            }
        } else {
            questions = QuestionStore.getCollectQuestions()
        }
        // Each card item starts with status 0, and only index 0 is selected, to match currentIndex
        // and selectedSheetIndex, which both start at 0.
        questions.forEachIndexed { index, question ->
            bottomSheetItems.add(LearnBottomSheetItem(question.questionId, 0, index == 0))
        }
        bottomSheetItemAdapter.notifyDataSetChanged()
        questionCount = questions.size
        // With 3 questions the label reads 1/3. With none it reads 1/0.
        binding.tevTimuNumber.text = "${currentIndex + 1}/${questionCount}"
        // useAltIds is set before the adapter is attached, so the first pages drawn already follow
        // showAnswers.
        errorCollectLearnAdapter = ErrorCollectLearnAdapter(this, questions, type, binding.mViewPager)
        errorCollectLearnAdapter.useAltIds = showAnswers
        binding.mViewPager.adapter = errorCollectLearnAdapter
        // onRemoveErrorCollect registers this same callback again each time it swaps adapters.
        binding.mViewPager.registerOnPageChangeCallback(pageChangeCallback)
        errorCollectLearnAdapter.notifyDataSetChanged()
        binding.mViewPager.setCurrentItem(currentIndex, false)
        // Child 0 of a ViewPager2 is its internal RecyclerView. Clearing its animator makes
        // notifyItemChanged in onUpdateQuestion redraw a page without the change animation.
        val child = binding.mViewPager.getChildAt(0)
        (child as RecyclerView).itemAnimator = null
        // The stored theme is also applied again whenever LearnSettingResult arrives.
        applyTheme()
    }

    /**
     * 打开开通会员的弹框
     */
    private fun openVipDialog(source: OpenVipSource) {
        // The listener only records the source and goods of the purchase. onWxPayResult handles
        // the payment result later, and only when the recorded source is LEARN_BOTTOM_KNACK.
        OpenVipV2Dialog.show(activity, source, object : OpenVipV2Dialog.PurchaseListener {
            // 记录点击购买的 source 标记
            override fun onPurchase(
                openVipSource: String,
                selectedGoods: GoodsVO
            ) {
                this@ErrorCollectLearnActivity.openVipSource = openVipSource
                this@ErrorCollectLearnActivity.goods = selectedGoods
            }
        })
    }

    /**
     * 答题后更新题卡状态和对错数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomAnswerStatus(p: EventObject.BottomAnswerStatus) {
        // Updates the card at currentIndex, so the event is taken to refer to the question on
        // screen. Below, state 1 counts as right, state 2 triggers the knack, and any state other
        // than 1 plays the wrong sound.
        bottomSheetItems[currentIndex].questionStatus = p.state
        bottomSheetItemAdapter.refreshItem(currentIndex)
        // 错题显示
        binding.tevWrong.text = "${p.errorCount}"
        binding.tevTrue.text = "${p.rightCount}"
        // 只要是做过的题
        questions[currentIndex].isSelected = true
        // Settings are read on each answer, so a change made in the settings dialog applies from
        // the next answer on.
        val learnSetting = QuestionStore.getLearnSetting()
        // After a right answer with auto-next on, the pager moves forward after 600 ms, which
        // leaves the result visible briefly.
        if (p.state == 1 && learnSetting.isRightAutoNext) {
            // 跳转到下一页
            Handler(Looper.getMainLooper()).postDelayed({
                goToNextPage()
            }, 600)
        }
        if (learnSetting.isAnswerPlayVoice) {
            if (p.state != 1) {
                AudioPlayer.getInstance(activity).playRawResource(R.raw.answer_wrong)
            } else {
                AudioPlayer.getInstance(activity).playRawResource(R.raw.answer_right)
            }
        }
        // The knack opens by itself only on a wrong answer, when the setting is on and free views
        // remain. VIP status is not checked on this path.
        if (p.state == 2
            && learnSetting.isErrorShowKnack
            && QuestionStore.getFreeKnackRemaining() > 0) {
            showKnackDialog(questions[currentIndex])
        }
    }

    /**
     * 显示知识点对话框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowKnackDialog(p: EventObject.ShowKnackDialog) {
        // Shows the knack for the question carried in the event, which need not be the one at
        // currentIndex.
        showKnackDialog(p.question)
    }

    /**
     * For a non-VIP user, a question id not yet in the free knack list is added and
     * RefreshFreeKnackView is posted. Reopening the same question therefore adds nothing. The
     * dialog opens in every case, and its confirm button offers the VIP purchase.
     */
    private fun showKnackDialog(question: QuestionVO.Question) {
        // 会员或免费知识点查看
        if (!QuestionStore.isFreeKnack(question.questionId)
            && !UserTokenHelper.isVip()) {
            QuestionStore.addFreeKnackQid(question.questionId)
            EventBus.getDefault().post(EventObject.RefreshFreeKnackView())
        }
        KnackDialog.show(activity, question, object : KnackDialog.KnackDialogCallback {
            override fun onConfirm() {
                openVipDialog(OpenVipSource.LEARN_KNACK_DIALOG)
            }
        })
    }

    /**
     * Replaces the question at the event position and redraws only that page. A position outside
     * questions makes set throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateQuestion(data: EventObject.UpdateQuestion) {
        val position = data.position
        val question = data.question
        questions.set(position, question)
        errorCollectLearnAdapter.notifyItemChanged(data.position)
    }

    override fun initListener() {
        // Finishes only when the sheet is collapsed; otherwise it collapses the sheet. The
        // hardware back key follows the same rule in onKeyDown.
        binding.ivTopBack.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    finish()
                } else {
                    collapseBottomSheet()
                }
            }
        })
        binding.imgSetting.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                // LearnSettingCallback overrides nothing. Setting changes reach this screen
                // through onLearnSettingResult.
                LearnSettingDialog.show(activity, 1, LearnSettingCallback())
            }
        })
        // On every state change, peek height and bar height are resized together. Collapsed uses
        // the collapsed dimension and hides the mask. Every other state, including dragging and
        // settling, uses the expanded dimension, shows the mask and scrolls the grid to the
        // current card.
        bottomSheetBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.peekHeight = resources.getDimension(com.android.baselib.R.dimen.bottom_sheet_peek_collapsed).toInt()
                    binding.bottomLayoutBar.layoutParams.height = resources.getDimension(com.android.baselib.R.dimen.bottom_sheet_peek_collapsed).toInt()
                    binding.maskView.visibility = View.GONE
                } else {
                    bottomSheetBehavior.peekHeight = resources.getDimension(com.android.baselib.R.dimen.bottom_sheet_peek_expanded).toInt()
                    binding.bottomLayoutBar.layoutParams.height = resources.getDimension(com.android.baselib.R.dimen.bottom_sheet_peek_expanded).toInt()
                    binding.maskView.visibility = View.VISIBLE
                    binding.mRecyclerView.scrollToPosition(currentIndex)
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Moves the highlight only when the tapped item differs from selectedSheetIndex and is not
        // already selected. It then always jumps to that page without animation and collapses the
        // sheet. When the page changes, pageChangeCallback finds the item already selected and
        // only updates the label.
        bottomSheetItemAdapter.setClickListener(object : Adapter.ItemClickListener<LearnBottomSheetItem> {
            override fun onItemClick(
                view: View,
                data: LearnBottomSheetItem,
                position: Int
            ) {
                if (selectedSheetIndex != position) {
                    // 设置当前index上的为选中状态
                    if (!data.isSelected) {
                        data.isSelected = true
                        bottomSheetItemAdapter.refreshItem(position)
                        bottomSheetItems[selectedSheetIndex].isSelected = false
                        bottomSheetItemAdapter.refreshItem(selectedSheetIndex)
                        selectedSheetIndex = position
                    }
                }
                currentIndex = position
                binding.mViewPager.setCurrentItem(currentIndex, false)
                collapseBottomSheet()
            }
        })
        binding.tevPreviousQuestion.setOnClickListener { view ->
            onPrevClick(view)
        }
        binding.tevNextQuestion.setOnClickListener { view ->
            onNextClick(view)
        }
        binding.lly.setOnClickListener { view ->
            toggleBottomSheet(view)
        }
        binding.llKnack.setOnClickListener { view ->
            onKnackClick(view)
        }
        binding.maskView.setOnClickListener { view ->
            onMaskClick(view)
        }
        binding.llyKandaan.setOnClickListener { view ->
            onShowAnswersClick(view)
        }
        // Clearing needs confirmation. Cancel leaves everything as it is.
        binding.tvClearLearnRecord.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                CommonDialog.show(activity, "提示", "确认清空做题记录吗？", "确认", object : CommonDialog.CommonDialogListener {

                    // Resets card states, counters and question selection flags, then selects item
                    // 0. This fails when the list is empty, because item 0 does not exist. The
                    // pager is then moved back to the first page.
                    override fun onConfirm() {
                        currentIndex = 0
                        selectedSheetIndex = 0
                        val length = bottomSheetItems.size
                        // Only items with a status or a highlight are reset and refreshed, so
                        // untouched cells are not redrawn.
                        for (i in 0 until length) {
                            val item = bottomSheetItems[i]
                            if (item.questionStatus != 0 || item.isSelected) {
                                item.isSelected = false
                                item.questionStatus = 0
                                bottomSheetItemAdapter.refreshItem(i)
                            }
                        }
                        // 重新设置当前bottomSheet的index为选中状态
                        bottomSheetItems[currentIndex].isSelected = true
                        bottomSheetItemAdapter.refreshItem(currentIndex)
                        binding.mRecyclerView.scrollToPosition(currentIndex)
                        // Only the labels are reset here. The rightCount and errorCount fields are
                        // not touched.
                        binding.tevTrue.text = "0"
                        binding.tevWrong.text = "0"
                        binding.tevTimuNumber.text = "1/" + questionCount
                        binding.mViewPager.setCurrentItem(currentIndex, false)
                        // 再把所有题目的选择状态重置为否
                        for (question in questions) {
                            if (question.isSelected) {
                                question.isSelected = false
                            }
                        }
                        // 收起bottomSheet
                        collapseBottomSheet()
                    }

                    override fun onCancel() {

                    }
                })
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The check prevents registering this instance twice, which EventBus rejects with an
     * exception.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        StatusBarUtil.setStatusBar(this, !this.isDarkMode, true)
    }

    /**
     * Unregistering stops events from reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Back is always consumed: it finishes the screen when the sheet is collapsed and collapses
     * the sheet otherwise. Other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                finish()
            } else {
                collapseBottomSheet()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 折叠bottomSheet
     */
    private fun collapseBottomSheet() {
        // The mask is hidden here as well as in the sheet callback, so it goes away without
        // waiting for the state change to finish.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.maskView.visibility = View.GONE
        }
    }

    /**
     * 应用主题
     */
    private fun applyTheme() {
        // Themes 1, 2 and 3 each set the backgrounds of the toolbar, spacer, bars and pager, and
        // choose icon drawables. Theme 1 shows viewBottomLayoutBar, while 2 and 3 hide it. Any
        // other value changes nothing and leaves the previous styling.
        val tempSetting = QuestionStore.getLearnSetting()
        when (tempSetting.themeType) {
            1 -> {
                // 浅色
                binding.lly.setBackgroundColor(Color.WHITE)
                binding.llyBottomItem.setBackgroundColor(Color.WHITE)
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.view.setBackgroundColor(Color.parseColor("#1578FF"))
                binding.mViewPager.setBackgroundColor(Color.WHITE)
                binding.viewBottomLayoutBar.visibility = View.VISIBLE
                // 设置上一题、下一题和题号的图标
                var d: Drawable? = ContextCompat.getDrawable(this, R.mipmap.ic_prev_default)
                binding.tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null)
                d = ContextCompat.getDrawable(this, R.mipmap.ic_next_default)
                binding.tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null)
                d = ContextCompat.getDrawable(this, R.mipmap.ic_position_default)
                binding.tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null)
            }
            2 -> {
                // 柔和
                binding.lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.llyBottomItem.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.view.setBackgroundColor(Color.parseColor("#607D8B"))
                binding.mViewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                // 设置上一题、下一题和题号的图标
                var d: Drawable? = ContextCompat.getDrawable(this, R.mipmap.ic_prev_alt)
                binding.tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null)
                d = ContextCompat.getDrawable(this, R.mipmap.ic_next_alt)
                binding.tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null)
                d = ContextCompat.getDrawable(this, R.mipmap.ic_position_alt)
                binding.tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null)
            }
            3 -> {
                // 暗黑
                binding.lly.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.llyBottomItem.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.view.setBackgroundColor(Color.parseColor("#1A1819"))
                binding.mViewPager.setBackgroundColor(Color.parseColor("#434343"))
                binding.viewBottomLayoutBar.visibility = View.GONE
                // 设置上一题、下一题和题号的图标
                var d: Drawable? = ContextCompat.getDrawable(this, R.mipmap.ic_prev_alt)
                binding.tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null)
                d = ContextCompat.getDrawable(this, R.mipmap.ic_prev_alt)
                binding.tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null)
                d = ContextCompat.getDrawable(this, R.mipmap.ic_position_alt)
                binding.tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null)
            }
            else -> {}
        }
    }

    /**
     * 学习设置界面中的修改会发出该事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnSettingResult(p: EventObject.LearnSettingResult) {
        applyTheme()
    }

    /**
     * 开通会员
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnOpenVipDialog(p: EventObject.LearnOpenVipDialog) {
        // Opens the purchase dialog with the source carried by the event, so the later payment
        // check compares against that source.
        openVipDialog(p.openVipSourceEnum)
    }

    /**
     * 上一题/下一题
     */
    private fun onPrevClick(view: View) {
        // Stops at the first page. Otherwise it moves with ViewPager2's default animation.
        if (currentIndex == 0) return
        binding.mViewPager.setCurrentItem(currentIndex - 1)
    }

    private fun onNextClick(view: View) {
        // With 5 questions the last index is 4, so Next on page 4 does nothing.
        if (currentIndex == questionCount - 1) return
        binding.mViewPager.setCurrentItem(currentIndex + 1)
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(p: EventObject.WxPayResult) {
        // Purchases started from any other source, such as the knack dialog, are ignored here.
        // Only resultCode 0 goes on to refresh the token.
        if (openVipSource == OpenVipSource.LEARN_BOTTOM_KNACK.code) {
            // 支付成功后刷新用户信息
            if (p.resultCode == 0) {
                // Fetches a token string through the view model and hands it to onPaySuccess.
                // Errors go to onPayError.
                viewModel.fetchText(
                    Consumer<String> { s ->
                    onPaySuccess(s)
                }, Consumer<Throwable> { e ->
                    onPayError(e)
                })
            }
        }
    }

    /**
     * 移除错题/收藏后刷新题卡和页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveErrorCollect(p: EventObject.RemoveErrorCollect) {
        // questionCount is decremented first, so p.position != questionCount means the removed
        // question was not the last. Example: with 5 questions, removing position 2 gives a count
        // of 4. Since 2 != 4, the question is removed from questions, a new adapter is attached,
        // and the pager shows position 2, which is now the next question, labelled 3/4. Removing
        // position 4 makes 4 == 4 and takes the path below.
        LogUtils.d("移除索引（非题目序号）：${p.position}")
        bottomSheetItems.removeAt(currentIndex)
        bottomSheetItemAdapter.notifyDataSetChanged()
        // 移除一个
        questionCount -= 1
        // 这里角标会被覆盖，要删除question中对应的
        if (p.position != questionCount) {
            questions.removeAt(p.position)
            errorCollectLearnAdapter = ErrorCollectLearnAdapter(this, questions, type, binding.mViewPager)
            errorCollectLearnAdapter.useAltIds = showAnswers
            binding.mViewPager.adapter = errorCollectLearnAdapter
            binding.mViewPager.registerOnPageChangeCallback(pageChangeCallback)
            // 已经移除了，currentIndex不推荐用，不如用p.position
            binding.mViewPager.setCurrentItem(p.position, false)
            binding.tevTimuNumber.text = "${p.position + 1}/${questionCount}"
            return
        }
        // Reached only when the last question was removed. If it was also the only one, the screen
        // closes.
        if (questionCount == 0) {
            // 全部消除了，这里返回
            finish()
            return
        }
        // The adapter drops its current item itself. The view returns to page 0 with the label
        // 1/N, while the last card index is recorded as selected.
        errorCollectLearnAdapter.removeCurrentItem()
        // 设置当前题目为最后一项
        selectedSheetIndex = questionCount - 1
        binding.tevTimuNumber.text = "1/" + questionCount
        binding.mViewPager.setCurrentItem(0, false)
    }

    companion object {

        /**
         * Type 1 opens the wrong-answer list. Any other value opens favourites, as read in
         * initView.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, ErrorCollectLearnActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }
}
