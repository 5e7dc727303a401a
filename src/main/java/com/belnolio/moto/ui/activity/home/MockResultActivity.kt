/*
 * Shows the outcome of a mock exam. The companion's start writes the score, wrong and answered
 * counts and time taken as intent extras, and initView reads them back. initView colours the
 * score, picks a title and an encouragement line from score bands, and chooses which of three
 * action layouts to show. That choice depends on whether the score reaches 90 and on
 * UserTokenHelper.isVip(), and updateVipViews makes it again whenever a RefreshUserView event
 * arrives. Buying VIP from the up-score layout records the purchase source and goods through the
 * dialog listener. A later WxPayResult with code 0 is acted on only when that source matches: it
 * saves the token, shows a success dialog and posts RefreshUserView so the layouts switch.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.TimeUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityMockResultBinding
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.viewmodel.HomeViewModel
import io.reactivex.functions.Consumer
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtil
import vip.OpenVipSource

/**
 * 模拟考试结果
 */
class MockResultActivity : MotoBaseActivity<HomeViewModel<MockResultActivity>, ActivityMockResultBinding>(R.layout.activity_mock_result) {

    /**
     * Read from the intent in initView; a missing extra counts as 0.
     */
    private var errorCount = 0
    /**
     * Kept as a field because updateVipViews, which runs again after a VIP purchase, needs the
     * score to choose the non-VIP layout.
     */
    private var examScore = 0
    /**
     * Set by the purchase listener and read only to pass its goodsCode to the success dialog; null
     * yields an empty code.
     */
    private var selectedGoods: GoodsVO? = null

    override fun initData() {

    }

    override fun initView() {
        //状态栏处理
        binding.dividerView.layoutParams.height = getStatusBarHeight(this.getActivity())
        // The key must match the one written in start; a missing extra gives 0, which takes the
        // fail branch and the lowest tip band.
        examScore = intent.getIntExtra("examScore", 0)
        binding.examScoreText.text = examScore.toString()

        //考试结果标题设置
        if (examScore >= 90) {
            // 90 is the pass mark: a score of 92 takes this branch with the pass colour, while 89
            // takes the fail branch below.
            binding.examScoreText.setTextColor(Color.parseColor("#4DB73D"))
            binding.scoreText.setTextColor(Color.parseColor("#4DB73D"))
            binding.titleText.text = "恭喜，本次考试及格了！"

            //vip视图
            if (UserTokenHelper.isVip()) {
                // Same layout choice that updateVipViews makes for a passing score.
                binding.realExamRoomLayout.visibility = View.VISIBLE
                binding.upScoreLayout.visibility = View.GONE
                binding.reExamLayout.visibility = View.GONE
            } else {
                binding.realExamRoomLayout.visibility = View.GONE
                binding.upScoreLayout.visibility = View.GONE
                binding.reExamLayout.visibility = View.VISIBLE
            }
        } else {
            binding.examScoreText.setTextColor(Color.parseColor("#FF4750"))
            binding.scoreText.setTextColor(Color.parseColor("#FF4750"))
            binding.titleText.text = "抱歉，本次考试不及格！"

            //vip视图
            updateVipViews()
        }

        //鼓励话语设置
        when {
            // Bands are checked from the top, so each score lands in the first band it reaches: 96
            // gets the first line, 92 the second, 85 the third, 60 the fourth and 30 the last.
            examScore >= 95 -> {
                binding.tipText.text = "“完美！你的分数超越了95%的人，继续保持这样的势头，你的未来无可限量！”"
            }

            examScore >= 90 -> {
                binding.tipText.text = "“太棒了！你的努力得到了应有的回报，这个分数是你坚持不懈的证明，继续保持！”"
            }

            examScore >= 80 -> {
                binding.tipText.text = "“很好！你已经接近目标了，继续努力，每一次的进步都是在为下一个成功打基础！”"
            }

            examScore >= 50 -> {
                binding.tipText.text = "“相信自己！找到问题的所在，调整学习策略，未来一定会更光明，勇敢面对挑战！”"
            }

            else -> {
                binding.tipText.text = "“别气馁！每一次失败都是成长的机会，认真反思和总结经验，下一次你一定会做得更好！”"
            }
        }

        //错误题目数量设置
        errorCount = intent.getIntExtra("tvErrorCount", 0)
        binding.errorCountText.text = "${errorCount}题"

        //作答数量
        val answerCount = intent.getIntExtra("answerCount", 0)
        binding.answerCountText.text = "${answerCount}题"

        //耗时
        val costTime = intent.getStringExtra("costTime")
        binding.costTimeText.text = "${costTime.toString()}"
    }

    /**
     * 当vip激活成功之后，刷新vip视图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserView(p: EventObject.RefreshUserView) {
        // Runs on the main thread, as the annotation asks, so views can be changed directly;
        // onWxPayResult on this page posts this event after a successful purchase.
        updateVipViews()
    }

    /**
     * Exactly one of the three layouts ends visible. A VIP user gets the real exam room whatever
     * the score, a non-VIP user who passed gets re-exam, and a non-VIP user who failed gets the
     * up-score offer; an 85 without VIP, for example, shows upScoreLayout.
     */
    private fun updateVipViews() {
        if (UserTokenHelper.isVip()) {
            binding.realExamRoomLayout.visibility = View.VISIBLE
            binding.upScoreLayout.visibility = View.GONE
            binding.reExamLayout.visibility = View.GONE
        } else if (examScore >= 90) {
            binding.realExamRoomLayout.visibility = View.GONE
            binding.upScoreLayout.visibility = View.GONE
            binding.reExamLayout.visibility = View.VISIBLE
        } else {
            binding.realExamRoomLayout.visibility = View.GONE
            binding.upScoreLayout.visibility = View.VISIBLE
            binding.reExamLayout.visibility = View.GONE
        }
    }

    /** 开通会员的来源，只处理本页面发起的支付结果 */
    private var openVipSource = ""

    /**
     * 微信支付接口回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(p: EventObject.WxPayResult) {
        // openVipSource stays empty until a purchase starts from this page, so pay results that
        // arrive before then match no branch.
        when (openVipSource) {
            OpenVipSource.MOCK_EXAM_RESULT_UP_SCORE.value -> {
                when (p.resultCode) {
                    // Only result code 0 is acted on; any other code leaves the page unchanged.
                    0 -> {
                        viewModel.fetchText({ userToken ->
                            // 保存用户信息
                            val uToken = UserTokenHelper.saveToken(userToken)

                            // Formats the saved token's VIP expiry time with a year-month-day
                            // pattern for display in the dialog.
                            val expireTimeStr = TimeUtils.date2String(uToken.user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
                            //打开支付成功弹窗
                            PaySuccessDialog.show(this.getActivity(), selectedGoods?.goodsCode ?: "", expireTimeStr,
                                object : PaySuccessDialog.ConfirmListener {
                                    // Confirming needs no extra work here; the layout refresh
                                    // comes from the event posted below.
                                    override fun onConfirm() {
                                    }
                                })

                            //通知ui发生变化
                            EventBus.getDefault().post(EventObject.RefreshUserView())

                        }, Consumer<Throwable> { ignorePayError(it) })
                    }
                }
            }
        }
    }

    companion object MockResultLauncher {
        /**
         * The extra keys written here must match those read in initView, including tvErrorCount
         * for the wrong-answer count.
         */
        fun start(context: Context, examScore: Int, tvErrorCount: Int, answerCount: Int, costTime: String) {
            val intent = Intent(context, MockResultActivity::class.java)
            intent.putExtra("examScore", examScore)
            intent.putExtra("tvErrorCount", tvErrorCount)
            intent.putExtra("answerCount", answerCount)
            intent.putExtra("costTime", costTime)
            context.startActivity(intent)
        }

        /**
         * Receives the failure passed from fetchText after a payment; its body takes no action, so
         * the page stays as it was.
         */
        private fun ignorePayError(throwable: Throwable) {
        }
    }

    override fun initListeners() {
        //重新开始考试
        binding.reExamButton.setOnClickListener(object: ClickListener(){
            override fun onClick(v: android.view.View?) {
                // Starts a fresh mock exam and closes this result page, so pressing back does not
                // return to it.
                MockExamActivity.Starter.start(getActivity())
                this@MockResultActivity.finishWithoutAnimation()
            }
        })

        //vip 立即开通
        binding.upScoreLayout.setOnClickListener(object: ClickListener(){
            override fun onClick(v: android.view.View?) {
                OpenVipV2Dialog.show(
                    getActivity(),
                    OpenVipSource.MOCK_EXAM_RESULT_UP_SCORE,
                    object: OpenVipV2Dialog.PurchaseListener {
                        override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                            // Stores the source the dialog reports; onWxPayResult compares it with
                            // MOCK_EXAM_RESULT_UP_SCORE before reacting.
                            this@MockResultActivity.openVipSource = openVipSource
                            this@MockResultActivity.selectedGoods = selectedGoods
                        }
                    })
            }
        })

        binding.realExamRoomButton.setOnClickListener(object: ClickListener(){
            override fun onClick(v: android.view.View?) {
                RealExamMockActivity.start(getActivity())
            }
        })

        binding.mockRecordingText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: android.view.View?) {
                ExamRecordActivity.start(getActivity())
            }
        })
    }

    override fun onInitState(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBar(this, !isDarkMode(), true)

        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration lets the two @Subscribe methods receive events; the isRegistered check
            // prevents a second register call.
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        //注销eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            // Stops EventBus delivering events to this activity once it is destroyed.
            EventBus.getDefault().unregister(this)
        }
    }


}
