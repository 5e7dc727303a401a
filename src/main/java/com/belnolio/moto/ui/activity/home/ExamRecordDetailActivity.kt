/*
 * Shows the result of a finished mock exam from values carried in the launching Intent, then
 * offers one follow-up action chosen by score and membership. start packs the extras,
 * showExamResult reads them, colours and fills the score views, and updateActionVisibility picks
 * the action layout. The two purchase entry points only record the chosen goods and source in
 * fields. A later WxPayResult event checks that source, asks the view model for a token and hands
 * it to showPaySuccess, whose RefreshUserView post comes back to this activity and re-runs
 * updateActionVisibility.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.TimeUtils
import com.android.baselib.util.user.UserTokenHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityExamRecordDetailBinding
import com.belnolio.moto.dialog.ExamRecordTipDialog
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.viewmodel.HomeViewModel

import listener.ClickListener
import customer.CustomerService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtil
import storage.KeyValueStore
import vip.OpenVipSource

class ExamRecordDetailActivity :
    MotoBaseActivity<HomeViewModel<ExamRecordDetailActivity>, ActivityExamRecordDetailBinding>(
        R.layout.activity_exam_record_detail
    ) {

    companion object {
        /**
         * The extra keys written here must match the ones showExamResult reads; a missing key
         * falls back to 0 there, or to null for costTime.
         */
        fun start(
            context: Context,
            examRecordId: Long,
            score: Int,
            costTime: String,
            answerCount: Int
        ) {
            val intent = Intent(context, ExamRecordDetailActivity::class.java)
            intent.putExtra("id", examRecordId)
            intent.putExtra("costTime", costTime)
            intent.putExtra("examScore", score)
            intent.putExtra("answerCount", answerCount)
            context.startActivity(intent)
        }
    }

    /**
     * Set by either purchase callback; while it is still null, showPaySuccess passes an empty
     * goods code to the dialog.
     */
    private var goods: GoodsVO? = null
    /**
     * Kept as a field so updateActionVisibility can use the score again when membership changes
     * after the result is shown.
     */
    private var examScore: Int = 0
    /**
     * Stays empty until a purchase is started from this screen, so onWxPayResult ignores pay
     * results started from other screens.
     */
    private var openVipSource: String = ""

    private fun showPaySuccess(token: String) {
        // The token is saved first, and the returned user's VIP expiry is formatted as a Chinese
        // year-month-day string for the success dialog.
        val userBean = UserTokenHelper.saveToken(token).user
        val vipExpiredTime = userBean.userVipObj.vipExpiredTime
        val expireTimeStr = TimeUtils.date2String(vipExpiredTime, "yyyy年MM月dd日")
        PaySuccessDialog.show(activity, goods?.goodsCode ?: "", expireTimeStr, object : PaySuccessDialog.ConfirmListener {
            override fun onConfirm() {}
        })
        // This activity also subscribes to RefreshUserView, so this post switches its own action
        // layouts to the member variant.
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }

    private fun ignorePayError(t: Throwable) {

    }

    override fun showExamResult() {
        // 设置下状态栏高度
        val vParams = binding.contentView.layoutParams
        // Sizes contentView to the status bar height so the content below it starts under the
        // status bar.
        vParams.height = getStatusBarHeight(activity)

        val costTime = intent.getStringExtra("costTime")
        examScore = intent.getIntExtra("examScore", 0)
        val answerCount = intent.getIntExtra("answerCount", 0)

        // 90 is the pass mark, the same threshold updateActionVisibility uses; this branch sets
        // the same visibilities that method would give a passing score.
        if (examScore >= 90) {
            binding.examScoreText.setTextColor(Color.parseColor("#4DB73D"))
            binding.scoreText.setTextColor(Color.parseColor("#4DB73D"))
            binding.titleText.text = "恭喜，本次考试及格了！"
            binding.examScoreText.setTextColor(Color.parseColor("#4DB73D"))

            if (UserTokenHelper.isVip()) {
                binding.reExamLayout.visibility = View.VISIBLE
                binding.upScoreLayout.visibility = View.GONE
                binding.realExamRoomLayout.visibility = View.GONE
            } else {
                binding.reExamLayout.visibility = View.GONE
                binding.upScoreLayout.visibility = View.GONE
                binding.realExamRoomLayout.visibility = View.VISIBLE
            }
        } else {
            binding.examScoreText.setTextColor(Color.parseColor("#FF4750"))
            binding.scoreText.setTextColor(Color.parseColor("#FF4750"))
            binding.titleText.text = "抱歉，本次考试不及格！"
            binding.examScoreText.setTextColor(Color.parseColor("#FF4750"))

            updateActionVisibility()
        }

        binding.examScoreText.text = examScore.toString()
        binding.answerCountText.text = "${answerCount}题"
        binding.costTimeText.text = costTime
        // If either stored value is 4, each wrong answer is taken to cost 2 points: 50 answered
        // with score 90 gives 50 - 45 = 5 wrong. Otherwise it costs 1 point: 100 answered with
        // score 90 gives 10 wrong.
        if (KeyValueStore.getDefault().getInt("car_type", 1) == 4 ||
            KeyValueStore.getDefault().getInt("course", 1) == 4
        ) {
            binding.errorCountText.text = "${answerCount - (examScore / 2)}题"
        } else {
            binding.errorCountText.text = "${answerCount - examScore}题"
        }

        // 根据成绩设置提示文本
        when {
            // Branches are checked from the top and the first match wins: 92 skips the 95 line and
            // takes the 90 line, and 49 falls through to else.
            examScore >= 95 -> binding.tipText.text = "“完美！你的分数超越了95%的人，继续保持这样的势头，你的未来无可限量！”"
            examScore >= 90 -> binding.tipText.text = "“太棒了！你的努力得到了应有的回报，这个分数是你坚持不懈的证明，继续保持！”"
            examScore >= 80 -> binding.tipText.text = "“很好！你已经接近目标了，继续努力，每一次的进步都是在为下一个成功打基础！”"
            examScore >= 50 -> binding.tipText.text = "“相信自己！找到问题的所在，调整学习策略，未来一定会更光明，勇敢面对挑战！”"
            else -> binding.tipText.text = "“别气馁！每一次失败都是成长的机会，认真反思和总结经验，下一次你一定会做得更好！”"
        }
    }

    /**
     * Exactly one of the three action layouts is left visible. Members always get re-exam whatever
     * the score, non-members who passed get the real exam room, and the rest get the score-boost
     * offer.
     */
    fun updateActionVisibility() {
        if (UserTokenHelper.isVip()) {
            // 会员
            binding.reExamLayout.visibility = View.VISIBLE
            binding.upScoreLayout.visibility = View.GONE
            binding.realExamRoomLayout.visibility = View.GONE
        } else {
            if (examScore >= 90) {
                // 非会员考试及格
                binding.reExamLayout.visibility = View.GONE
                binding.upScoreLayout.visibility = View.GONE
                binding.realExamRoomLayout.visibility = View.VISIBLE

            } else {
                // 非会员考试也未及格、显示提分特训（开通会员）
                binding.reExamLayout.visibility = View.GONE
                binding.upScoreLayout.visibility = View.VISIBLE
                binding.realExamRoomLayout.visibility = View.GONE
            }
        }
    }

    override fun setClickListeners() {
        binding.removeText.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // The membership check is taken once, at click time; the dialog's confirm callback
                // uses this captured value, not a fresh check.
                var isVip = UserTokenHelper.isVip()
                var tip = if (isVip)  "请联系客服删除记录" else "开通会员后，即可删除考试记录"
                ExamRecordTipDialog.show(activity!!, tip, object : ExamRecordTipDialog.TipListener {
                    override fun onConfirm() {
                        if (isVip) {
                            CustomerService.contact()
                        } else {
                            OpenVipV2Dialog.show(
                                activity,
                                OpenVipSource.EXAM_RECORD_DETAIL,
                                object : OpenVipV2Dialog.PurchaseListener {
                                    // Only records the choice. Whether payment succeeded is
                                    // handled later in onWxPayResult, which needs openVipSource
                                    // set here to accept the result.
                                    override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                                        // 记录要做的事
                                        goods = selectedGoods
                                        this@ExamRecordDetailActivity.openVipSource = openVipSource
                                    }
                                },
                            )
                        }
                    }

                    override fun onCancel() {}
                })
            }
        })

        // 再开一局
        binding.reExamButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                MockExamActivity.start(activity)
                // Closing this screen after starting a new exam means Back from the new exam does
                // not return to the old result.
                finishWithoutAnimation()
            }
        })

        // 提分特训，开通会员
        binding.upScoreLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                OpenVipV2Dialog.show(
                    activity,
                    OpenVipSource.EXAM_RECORD_DETAIL,
                    object : OpenVipV2Dialog.PurchaseListener {
                        // Same recording as the delete-record path, so a payment started from
                        // either entry is accepted by onWxPayResult.
                        override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                            // 记录要做的事
                            this@ExamRecordDetailActivity.openVipSource = openVipSource
                            goods = selectedGoods
                        }
                    },
                )
            }
        })

        // 真实考场
        binding.realExamRoomButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                // 跳转到真实考场
                RealExamMockActivity.start(activity)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this, !isDarkStatusBar(), true)
        // The isRegistered guard keeps a second register call from reaching EventBus for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering on destroy stops events from reaching this activity's views after they are
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread, where the layout visibilities may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserView(event: EventObject.RefreshUserView) {
        updateActionVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: EventObject.WxPayResult) {
        // The value check ties the result to a purchase started on this screen; only ERR_OK
        // continues, and then the view model's result is passed to showPaySuccess as a token.
        if (openVipSource == OpenVipSource.EXAM_RECORD_DETAIL.value) {
            // 从当前界面发起的支付
            if (event.resultCode == BaseResp.ErrCode.ERR_OK) {
                // 成功
                vm.fetchText({ showPaySuccess(it) }, { ignorePayError(it) })
            }
        }
    }
}
