/*
 * Shows one refund application's status. The state arrives as a JSON string extra, which initView
 * parses into refundState; the layout and the action button both read that field. State 1 and
 * state 2 each show their own image, title and the tip. Any other value, including a failed parse,
 * shows the rejection layout with the review time, the reason and a resubmit label. The button
 * reopens the apply form only for state 3 and otherwise just closes the screen.
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityRefundResultBinding
import com.belnolio.moto.model.vo.RefundStateVO
import com.belnolio.moto.viewmodel.MineViewModel
import listener.ClickListener
import common.JsonUtils
import statusbar.StatusBarUtil

/**
 * 退款申请结果页
 */
class RefundResultActivity : MotoBaseActivity<MineViewModel<RefundResultActivity>, ActivityRefundResultBinding>(R.layout.activity_refund_result) {

    override fun initArgs(bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen negates isButtonViewLight, unlike the other two screens.
        StatusBarUtil.setStatusBarStyle(this, !isButtonViewLight, true)
    }

    override fun initView() {
        binding.dividerView.layoutParams.height = getStatusBarHeight(activity)
        // The extra must be present or "!!" throws; ResultStarter.start always supplies it.
        val queryRefundStateInfo = intent.getStringExtra("queryRefundStateInfo")!!
        // refundState is nullable, so the checks below use safe calls. A null result fails both
        // equality tests and falls to the rejection branch.
        refundState = JsonUtils.fromJson(queryRefundStateInfo, RefundStateVO::class.java)
        if (refundState?.state == 1) { // 退款状态 1-待审核 2-退款成功 3-退款失败，可以再次申请
            binding.stateImage.setImageResource(R.mipmap.ic_refund_reviewing)
            binding.stateText.text = "审核中"
            binding.reviewTimeText.visibility = View.GONE
            binding.tipText.text = refundState?.tip
        } else if (refundState?.state == 2) {
            binding.stateImage.setImageResource(R.mipmap.ic_refund_result)
            binding.stateText.text = "退款成功"
            binding.reviewTimeText.visibility = View.GONE
            binding.tipText.text = refundState?.tip
        } else { // 3-审核不通过
            binding.stateImage.setImageResource(R.mipmap.ic_refund_result)
            binding.stateText.text = "审核不通过"
            binding.reviewTimeText.visibility = View.VISIBLE
            binding.reviewTimeText.text = "审核时间： " + refundState?.opDate
            // 审核意见
            binding.tipText.text = "原因：" + refundState?.tip
            binding.actionButton.text = "重新提交"
        }
    }

    override fun initData() {

    }

    override fun initListeners() {
        binding.actionButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // Only a state of exactly 3 leads back to RefundApplyActivity; every other state
                // just finishes.
                if (refundState?.state == 3) { // 审核不通过，可以再次申请
                    RefundApplyActivity.start(activity)
                    finishWithoutAnimation()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Null until initView parses the extra.
     */
    var refundState: RefundStateVO? = null

    companion object ResultStarter {
        fun start(context: Context, refundState: RefundStateVO) {
            val intent = Intent(context, RefundResultActivity::class.java)
            // same key that initView reads
            intent.putExtra("queryRefundStateInfo", JsonUtils.toJson(refundState))
            context.startActivity(intent)
        }
    }
}
