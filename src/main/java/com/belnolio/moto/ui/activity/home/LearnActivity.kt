/*
 * Runs a sequential practice session over one question category, resuming at the position and
 * answer states saved under keys built from car type, course and category. initView fetches the
 * category's full id list, builds one answer-card item and one empty placeholder question per id,
 * and then loads the 30-question page that holds the saved position. As the pager moves,
 * onPageSelected persists the position, moves the card's selection flag and fetches any
 * neighbouring page that is still a placeholder. EventBus subscribers apply answer results, theme
 * changes, question updates and payment results. The VIP and knack dialogs feed back through the
 * goods field and the free-knack counters.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.belnolio.moto.R
import com.belnolio.moto.adapter.BottomSheetItemAdapter
import com.belnolio.moto.adapter.LearnAdapter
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
import com.belnolio.moto.model.vo.NewRuleFlagVO
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.viewmodel.HomeViewModel
import vip.OpenVipSource
import listener.ClickListener
import storage.KeyValueStore
import common.JsonUtils
import statusbar.StatusBarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Desc：顺序练习页面
 */
class LearnActivity : MotoBaseActivity<HomeViewModel<LearnActivity>, ActivityLearnBinding>(R.layout.u) {

    /**
     * Category passed in through the start intent. It forms part of both storage keys and is sent
     * with every fetch.
     */
    private var classifyType = ""
    /**
     * Zero-based position of the question on screen. onPageSelected saves it under the learn_index
     * key on every page change.
     */
    private var currentIndex = 0
    /**
     * Index of the answer-card item whose isSelected flag is set. When selection moves, the flag
     * at this index is cleared.
     */
    private var selectedItemIndex = 0

    /**
     * One-based page of 30 questions that holds currentIndex. For example, index 45 gives (45 /
     * 30) + 1 = 2.
     */
    private var pageNum = 1
    /**
     * Number of ids returned by fetchClassifyRules. This is also the size of questions and
     * bottomSheetItems, and the number of pager positions.
     */
    private var totalCount = 0

    /**
     * Seeded from saved states on start. Afterwards they are only shown from the counts carried by
     * BottomAnswerStatus, so these fields are not updated again.
     */
    private var rightCount = 0
    private var errorCount = 0

    /**
     * Goods picked in the VIP dialog. onWxPayResult reads its code after a payment.
     */
    private var goods: GoodsVO? = null

    /**
     * Show-answer toggle. It is copied into the adapter's useAltIds and posted as a Kandaan event.
     */
    private var showAnswers = false

    /**
     * One item per question in rule order, so index i here, in questions and in the pager all
     * refer to the same question.
     */
    private var bottomSheetItems = mutableListOf<LearnBottomSheetItem>()
    private lateinit var bottomSheetItemAdapter: BottomSheetItemAdapter

    /**
     * 保存当前试题数据
     */
    private var questions = mutableListOf<QuestionVO.Question>()
    /**
     * Assigned only when a page load returns. Code that runs before that must check isInitialized,
     * as the show-answer click does.
     */
    private lateinit var learnAdapter: LearnAdapter

    /**
     * Both values come from the key-value store, defaulting to 1 and 5. Together with classifyType
     * they make the saved state per car type, course and category.
     */
    private var carType = 1
    private var course = 5

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun initViews() {

    }

    override fun initView() {
        // Sizes the top spacer view to the status bar height.
        getBinding().view.layoutParams.height = getStatusBarHeight(getActivity())
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.o))

        classifyType = intent.getStringExtra("classifyType") ?: ""
        carType = KeyValueStore.mmkv().getInt("car_type", 1)
        course = KeyValueStore.mmkv().getInt("course", 5)
        // With carType 1, course 5 and classifyType "A", this reads the key "learn_index_1_5_A",
        // defaulting to 0.
        currentIndex = KeyValueStore.mmkv().getInt("learn_index_${carType}_${course}_$classifyType", 0)

        // Saved answer states as a JSON list of LearnBottomSheetItem. A null parse result falls
        // back to an empty list.
        val learnBottomSheetItems: MutableList<LearnBottomSheetItem> = JsonUtils.fromJson(
            KeyValueStore.mmkv().getString("learn_answer_status_${carType}_${course}_$classifyType", ""),
            object : TypeToken<List<LearnBottomSheetItem>>() {}.type
        ) ?: mutableListOf()
        // State 1 counts as right and 2 as wrong. State 0 marks an unanswered question, as in new
        // items and after clearing.
        rightCount = learnBottomSheetItems.count { it.questionStatus == 1 }
        errorCount = learnBottomSheetItems.count { it.questionStatus == 2 }

        getBinding().tevTrue.text = rightCount.toString()
        getBinding().tevWrong.text = errorCount.toString()

        // 底部答题卡的ITEM
        bottomSheetItemAdapter = BottomSheetItemAdapter(bottomSheetItems)
        // The answer card is a grid of six question cells per row.
        val mGridLayoutManager = GridLayoutManager(this, 6)
        getBinding().mRecyclerView.layoutManager = mGridLayoutManager
        getBinding().mRecyclerView.adapter = bottomSheetItemAdapter

        // Builds the answer card from the category's ids. A saved state is matched by questionId,
        // not by position, and only the item at the restored index starts out selected.
        getViewModel().fetchClassifyRules(classifyType) {
            it.items.forEachIndexed { index, any ->
                val t = any as NewRuleFlagVO
                val itemIndex = currentIndex == index
                val find = learnBottomSheetItems.find { learnBottomSheetItem ->
                    learnBottomSheetItem.questionId == t.questionId
                }
                if (find != null) {
                    bottomSheetItems.add(LearnBottomSheetItem(t.questionId, find.questionStatus, itemIndex))
                } else {
                    bottomSheetItems.add(LearnBottomSheetItem(t.questionId, 0, itemIndex))
                }
            }
            bottomSheetItemAdapter.notifyDataSetChanged()

            totalCount = it.items.size
            // Clamps a saved index that is past the end. For example, saved 120 with 100 questions
            // becomes 99.
            if (currentIndex >= totalCount) {
                currentIndex = totalCount - 1
            }
            // Page derived after clamping so that the first load fetches the page containing the
            // restored question.
            pageNum = (currentIndex / 30) + 1
            getBinding().tevTimuNumber.text = "${currentIndex + 1}/$totalCount"
            selectedItemIndex = currentIndex
            // Fills questions with totalCount placeholders, so page loads can write at absolute
            // indexes. A questionId of 0L marks a slot not yet loaded.
            repeat(totalCount) {
                questions.add(it, QuestionVO.Question())
            }
            // Runs only after the placeholders exist, since loadQuestions assigns questions[i] by
            // absolute index.
            loadQuestions()
        }

        // Applied at once, while the question fetch is still pending.
        applyTheme()
    }

    /**
     * 加载当前页试题，并标记已收藏的题目
     */
    private fun loadQuestions() {
        // Favourites are read once, before the request, and matched by questionId to set
        // userCollectFlag on each record.
        val collectQuestions = QuestionStore.getCollectQuestions()
        getViewModel().fetchQuestions(pageNum, classifyType) {
            // Maps page-relative records onto absolute indexes. With pageSize 30 and pageNum 2, i
            // runs from 30 to 59 and reads records[i - 30]. The size check skips slots past a
            // short last page, so 12 records fill only 30 to 41.
            for (i in it.pageSize * (it.pageNum - 1) until it.pageSize * it.pageNum) {
                if (i - (it.pageSize * (it.pageNum - 1)) < it.records.size) {
                    val question = it.records[i - (it.pageSize * (it.pageNum - 1))]
                    val anyMatch = collectQuestions.any { collectQuestion -> collectQuestion.questionId == question.questionId }
                    question.userCollectFlag = anyMatch
                    questions[i] = question
                }
            }
            // The adapter is rebuilt over the shared questions list on every load, including the
            // reload after clearing records. It is set to the show-answer toggle so new pages match
            // it.
            learnAdapter = LearnAdapter(this, questions, classifyType)
            learnAdapter.useAltIds = showAnswers
            getBinding().mViewPager.adapter = learnAdapter
            // The callback is registered only once an adapter exists, so onPageSelected can rely
            // on learnAdapter being set.
            getBinding().mViewPager.registerOnPageChangeCallback(pageChangeCallback)
            learnAdapter.notifyDataSetChanged()
            // Jumps straight to the restored question without a scroll animation.
            getBinding().mViewPager.setCurrentItem(currentIndex, false)

            // ViewPager2's first child is its internal RecyclerView. Removing its item animator
            // stops the change animation when single pages are refreshed.
            val recyclerView = getBinding().mViewPager.getChildAt(0) as RecyclerView
            recyclerView.itemAnimator = null
        }
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Keeps the answer card, counter text and saved position in step with the pager, and fills
        // in unloaded neighbours.
        override fun onPageSelected(position: Int) {
            currentIndex = position
            // Items may still be empty if the pager moves before the rules callback has filled
            // them.
            if (CollectionUtils.isNotEmpty(bottomSheetItems)) {
                // Sets the flag on the new item and clears it on the previous one, refreshing only
                // those two cells.
                if (!bottomSheetItems[position].isSelected) {
                    bottomSheetItems[position].isSelected = true
                    bottomSheetItemAdapter.refreshItem(position)
                    bottomSheetItems[selectedItemIndex].isSelected = false
                    bottomSheetItemAdapter.refreshItem(selectedItemIndex)
                }
            }
            // Prefetches a neighbour that is still a placeholder. For example, selecting 30 while
            // 29 is empty loads page (29 / 30) + 1 = 1.
            if (position != 0 && questions[position - 1].questionId == 0L) {
                loadQuestionPage(position - 1)
            }
            if (position != totalCount - 1 && questions[position + 1].questionId == 0L) {
                loadQuestionPage(position + 1)
            }
            selectedItemIndex = position

            getBinding().tevTimuNumber.text = "${position + 1}/$totalCount"
            // Saved on every change, so leaving the screen resumes at this question.
            KeyValueStore.mmkv().putInt("learn_index_${carType}_${course}_$classifyType", position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Does nothing when the sheet is already collapsed. Otherwise it collapses the sheet and hides
     * the dimming mask.
     */
    private fun collapseBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            getBinding().maskView.visibility = View.GONE
        }
    }

    /**
     * Theme types 1, 2 and 3 each set the background colours and the icons of the three bottom
     * labels. Any other value leaves the views as they are.
     */
    private fun applyTheme() {
        when (QuestionStore.getLearnSetting().themeType) {
            1 -> {
                getBinding().llyBottomItem.setBackgroundColor(Color.WHITE)
                getBinding().lly.setBackgroundColor(Color.WHITE)
                getBinding().toolbarTitle.setBackgroundColor(Color.parseColor("#1578FF"))
                getBinding().view.setBackgroundColor(Color.parseColor("#1578FF"))
                getBinding().mViewPager.setBackgroundColor(Color.WHITE)
                getBinding().viewBottomLayoutBar.visibility = View.VISIBLE

                val leftLeftDrawable2 = ContextCompat.getDrawable(this, R.mipmap.P0)
                getBinding().tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, leftLeftDrawable2, null, null)
                val leftLeftDrawable3 = ContextCompat.getDrawable(this, R.mipmap.K0)
                getBinding().tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, leftLeftDrawable3, null, null)
                val leftLeftDrawable4 = ContextCompat.getDrawable(this, R.mipmap.X0)
                getBinding().tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, leftLeftDrawable4, null, null)
            }

            2 -> {
                getBinding().llyBottomItem.setBackgroundColor(Color.parseColor("#B0BFC6"))
                getBinding().lly.setBackgroundColor(Color.parseColor("#B0BFC6"))
                getBinding().toolbarTitle.setBackgroundColor(Color.parseColor("#607D8B"))

                getBinding().view.setBackgroundColor(Color.parseColor("#607D8B"))
                getBinding().mViewPager.setBackgroundColor(Color.parseColor("#CFD8DD"))

                getBinding().viewBottomLayoutBar.visibility = View.GONE

                val leftLeftDrawable2 = ContextCompat.getDrawable(this, R.mipmap.Q0)
                getBinding().tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, leftLeftDrawable2, null, null)
                val leftLeftDrawable3 = ContextCompat.getDrawable(this, R.mipmap.L0)
                getBinding().tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, leftLeftDrawable3, null, null)
                val leftLeftDrawable4 = ContextCompat.getDrawable(this, R.mipmap.Y0)
                getBinding().tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, leftLeftDrawable4, null, null)
            }

            3 -> {
                getBinding().llyBottomItem.setBackgroundColor(Color.parseColor("#1A1819"))
                getBinding().lly.setBackgroundColor(Color.parseColor("#1A1819"))
                getBinding().toolbarTitle.setBackgroundColor(Color.parseColor("#1A1819"))

                getBinding().view.setBackgroundColor(Color.parseColor("#1A1819"))
                getBinding().mViewPager.setBackgroundColor(Color.parseColor("#434343"))

                getBinding().viewBottomLayoutBar.visibility = View.GONE

                val leftLeftDrawable2 = ContextCompat.getDrawable(this, R.mipmap.Q0)
                getBinding().tevPreviousQuestion.setCompoundDrawablesWithIntrinsicBounds(null, leftLeftDrawable2, null, null)
                val leftLeftDrawable3 = ContextCompat.getDrawable(this, R.mipmap.Q0)
                getBinding().tevNextQuestion.setCompoundDrawablesWithIntrinsicBounds(null, leftLeftDrawable3, null, null)
                val leftLeftDrawable4 = ContextCompat.getDrawable(this, R.mipmap.Y0)
                getBinding().tevTimuNumber.setCompoundDrawablesWithIntrinsicBounds(null, leftLeftDrawable4, null, null)
            }
        }
    }

    /**
     * Uses bottomSheetBehavior and bottomSheetItemAdapter, which are lateinit and assigned in
     * initView, so initView has to run first.
     */
    override fun initListeners() {
        getBinding().ivTopBack.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // Back closes the screen only when the sheet is collapsed. Otherwise it collapses
                // the sheet.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) finish() else collapseBottomSheet()
            }
        })

        getBinding().imgSetting.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                LearnSettingDialog.show(getActivity(), 1, object : LearnSettingDialog.LearnSettingListener() {})
            }
        })

        // The peek height and bar height switch between two dimensions. In any state other than
        // collapsed, the mask is shown and the grid scrolls to the current question.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.peekHeight = resources.getDimension(com.android.baselib.R.dimen.o).toInt()
                    getBinding().bottomLayoutBar.layoutParams.height = resources.getDimension(com.android.baselib.R.dimen.o).toInt()
                    getBinding().maskView.visibility = View.GONE
                } else {
                    bottomSheetBehavior.peekHeight = resources.getDimension(com.android.baselib.R.dimen.n2).toInt()
                    getBinding().bottomLayoutBar.layoutParams.height = resources.getDimension(com.android.baselib.R.dimen.n2).toInt()
                    getBinding().maskView.visibility = View.VISIBLE

                    getBinding().mRecyclerView.scrollToPosition(currentIndex)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        bottomSheetItemAdapter.setClickListener(object : Adapter.ItemClickListener<LearnBottomSheetItem> {
            // Moves the selection flag to the tapped cell, jumps the pager there without animation
            // and closes the sheet. The pager jump then also triggers onPageSelected.
            override fun onItemClick(view: View, data: LearnBottomSheetItem, position: Int) {
                if (selectedItemIndex != position) {
                    if (!data.isSelected) {
                        data.isSelected = true
                        bottomSheetItemAdapter.refreshItem(position)
                        bottomSheetItems[selectedItemIndex].isSelected = false
                        bottomSheetItemAdapter.refreshItem(selectedItemIndex)

                        selectedItemIndex = position
                    }
                }

                currentIndex = position
                getBinding().mViewPager.setCurrentItem(currentIndex, false)

                collapseBottomSheet()
            }
        })

        getBinding().tevPreviousQuestion.setOnClickListener {
            // Ignored on the first question. The next button is likewise ignored on the last one.
            if (currentIndex == 0) return@setOnClickListener
            getBinding().mViewPager.setCurrentItem(currentIndex - 1)
        }
        getBinding().tevNextQuestion.setOnClickListener {
            if (currentIndex == totalCount - 1) return@setOnClickListener
            getBinding().mViewPager.setCurrentItem(currentIndex + 1)
        }

        // 底部答题卡模块
        getBinding().llyBottomItem.setOnClickListener {
            // Toggles the sheet between expanded, which shows the mask, and collapsed.
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                getBinding().maskView.visibility = View.VISIBLE
            } else collapseBottomSheet()
        }

        // 点击图标，会弹出拔高技巧解析
        getBinding().llKnack.setOnClickListener {
            // A non-VIP user with no free knack views left gets the VIP dialog instead of the
            // knack.
            if (!UserTokenHelper.isVip() && QuestionStore.getFreeKnackRemaining() <= 0) {
                showOpenVipDialog(OpenVipSource.LEARN_BOTTOM_KNACK)
            } else {
                showKnackDialog(questions[currentIndex])
            }
        }

        getBinding().maskView.setOnClickListener {
            collapseBottomSheet()
        }

        getBinding().llyKandaan.setOnClickListener {
            // Flips the toggle and its icon and colour, then broadcasts the new value.
            if (showAnswers) {
                showAnswers = false
                getBinding().imgKandaan.setImageResource(R.mipmap.a1)
                getBinding().tevKandaan.setTextColor(Color.parseColor("#ffffffff"))
            } else {
                showAnswers = true
                getBinding().imgKandaan.setImageResource(R.mipmap.H0)
                getBinding().tevKandaan.setTextColor(Color.parseColor("#25EC17"))
            }
            EventBus.getDefault().post(EventObject.Kandaan(showAnswers))
            // After the show-answer toggle changes, every page is rebound so that all of them follow
            // it.
            if (::learnAdapter.isInitialized) {
                learnAdapter.useAltIds = showAnswers
                learnAdapter.notifyDataSetChanged()
            }
        }

        getBinding().tvClearLearnRecord.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                CommonDialog.show(getActivity(), "提示", "确认清空做题记录吗？", "确认",
                    object : CommonDialog.CommonDialogListener {
                        // Resets every answer state and selection in memory, writes index 0 and an
                        // empty status string to the store, zeroes the counters and reloads from
                        // page 1. That reload rebuilds the adapter.
                        override fun onConfirm() {
                            currentIndex = 0
                            selectedItemIndex = 0
                            for (i in 0 until bottomSheetItems.size) {
                                // Only changed cells are refreshed.
                                if (bottomSheetItems[i].questionStatus != 0 || bottomSheetItems[i].isSelected) {
                                    bottomSheetItems[i].isSelected = false
                                    bottomSheetItems[i].questionStatus = 0
                                    bottomSheetItemAdapter.refreshItem(i)
                                }
                            }
                            // Selection is placed on the first item, matching currentIndex 0.
                            bottomSheetItems[currentIndex].isSelected = true
                            bottomSheetItemAdapter.refreshItem(currentIndex)
                            getBinding().mRecyclerView.scrollToPosition(currentIndex)

                            KeyValueStore.mmkv().putInt("learn_index_${carType}_${course}_$classifyType", 0)
                            KeyValueStore.mmkv().putString("learn_answer_status_${carType}_${course}_$classifyType", "")

                            getBinding().tevTrue.text = "0"
                            getBinding().tevWrong.text = "0"
                            getBinding().tevTimuNumber.text = "1/$totalCount"

                            // Clears each question's isSelected flag, which onBottomAnswerStatus
                            // sets once a question is answered.
                            questions.forEachIndexed { index, question ->
                                if (question.isSelected) question.isSelected = false
                            }
                            pageNum = 1
                            loadQuestions()

                            collapseBottomSheet()
                        }

                        override fun onCancel() {}
                    })
            }
        })
    }

    override fun initBundle(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus rejects a second registration of the same subscriber, so the check prevents a
        // crash on re-creation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Status bar icons follow the activity's dark-theme check.
        StatusBarUtil.setStatusBarMode(this, !isDarkTheme(), true)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Handles hardware back the same way as the top back button and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                finish()
            } else collapseBottomSheet()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * All subscribers run on the main thread because they touch views and the shared lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnOpenVipDialog(p: EventObject.LearnOpenVipDialog) {
        showOpenVipDialog(p.openVipSourceEnum)
    }

    /**
     * Loads the page that holds one position and refreshes each filled slot individually. For
     * example, position 59 gives (59 / 30) + 1 = 2, covering indexes 30 to 59.
     */
    private fun loadQuestionPage(position: Int) {
        val currentPage = (position / 30) + 1
        val collectQuestions = QuestionStore.getCollectQuestions()
        getViewModel().fetchQuestions(currentPage, classifyType) {
            for (i in it.pageSize * (it.pageNum - 1) until it.pageSize * it.pageNum) {
                if (i - (it.pageSize * (it.pageNum - 1)) < it.records.size) {
                    val question = it.records[i - (it.pageSize * (it.pageNum - 1))]
                    question.userCollectFlag = collectQuestions.any { collectQuestion -> collectQuestion.questionId == question.questionId }
                    questions[i] = question
                    learnAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnSettingResult(p: EventObject.LearnSettingResult) {
        applyTheme()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowKnackDialog(p: EventObject.ShowKnackDialog) {
        showKnackDialog(p.question)
    }

    /**
     * 答完题目，需要更新题目列表的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomAnswerStatus(p: EventObject.BottomAnswerStatus) {
        // The answer is assumed to belong to the question on screen, so currentIndex picks both
        // the card item and the question. Counts come from the event, not from recounting.
        bottomSheetItems[currentIndex].questionStatus = p.state
        bottomSheetItemAdapter.refreshItem(currentIndex)
        getBinding().tevWrong.text = p.errorCount.toString()
        getBinding().tevTrue.text = p.rightCount.toString()
        questions[currentIndex].isSelected = true

        val setting = QuestionStore.getLearnSetting()
        if (p.state == 1 && setting.isRightAutoNext) {
            // After 600 ms the pager advances from whatever currentIndex holds at that moment.
            Handler(Looper.getMainLooper()).postDelayed({
                getBinding().mViewPager.setCurrentItem(currentIndex + 1, true)
            }, 600)
        }

        // A separate sound is played for a right answer and for a wrong one.
        if (setting.isAnswerPlayVoice) {
            if (p.state == 1) {
                AudioPlayer.getInstance(getActivity()).playRawResource(R.raw.a)
            } else {
                AudioPlayer.getInstance(getActivity()).playRawResource(R.raw.b)
            }
        }

        // 当答题错误，且有拔高技巧解析
        if (p.state == 2 && setting.isErrorShowKnack && QuestionStore.getFreeKnackRemaining() > 0) {
            showKnackDialog(questions[currentIndex])
        }
    }

    /**
     * 更新指定位置的题目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateQuestion(data: EventObject.UpdateQuestion) {
        // Replaces the question at the given position and refreshes only that page.
        questions[data.position] = data.question
        learnAdapter.notifyItemChanged(data.position)
    }

    /**
     * 支付成功后刷新用户信息并弹出支付成功页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(p: EventObject.WxPayResult) {
        // A result code of 0 counts as success. It refetches the user data, saves the token and
        // shows the new VIP expiry date with the code of the goods picked earlier.
        if (p.resultCode == 0) {
            getViewModel().fetchText({
                val expireTimeStr = TimeUtils.date2String(UserTokenHelper.saveToken(it).user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
                PaySuccessDialog.show(getActivity(), goods?.goodsCode ?: "", expireTimeStr, object : PaySuccessDialog.ConfirmListener {
                    override fun onConfirm() {}
                })

                // Posted so that other screens refresh their user display.
                EventBus.getDefault().post(EventObject.RefreshUserView())
            }, {})

        }
    }

    private fun showKnackDialog(question: QuestionVO.Question) {

        // For a non-VIP user, the first view of each question's knack is recorded as used and the
        // free count views are told to refresh. A repeat view of the same question is not recorded
        // again.
        if (!QuestionStore.isFreeKnack(question.questionId) && !UserTokenHelper.isVip()) {
            QuestionStore.addFreeKnackQid(question.questionId)

            EventBus.getDefault().post(EventObject.RefreshFreeKnackView())
        }

        // Confirming inside the knack dialog leads to the VIP purchase dialog.
        KnackDialog.show(getActivity(), question, object : KnackDialog.KnackDialogCallback {
            override fun onConfirm() {
                showOpenVipDialog(OpenVipSource.LEARN_KNACK_DIALOG)
            }
        })
    }

    private fun showOpenVipDialog(source: OpenVipSource) {
        OpenVipV2Dialog.show(getActivity(), source, object : OpenVipV2Dialog.PurchaseListener {
            // Keeps the chosen goods for onWxPayResult.
            override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                goods = selectedGoods
            }
        })
    }

    companion object {
        /**
         * Opens the screen for one category. An empty category is used if the extra is missing.
         */
        fun start(context: Context, classifyType: String) {
            val intent = Intent(context, LearnActivity::class.java)
            intent.putExtra("classifyType", classifyType)
            context.startActivity(intent)
        }
    }
}
