/*
 * Refund entry screen. The apply button sends forever-VIP users, after a refund-status query, to
 * the result screen when a tip exists and to the apply form otherwise. Other users get a dialog
 * that leads to OpenVipV2Dialog, whose purchase callback stores the source and goods on this
 * activity. The activity listens on EventBus from onCreate to onDestroy. A WeChat pay result is
 * handled only if the stored source equals the REFUND code, so the purchase callback must run
 * before the result arrives. On success the token is refreshed and saved, a pay-success dialog
 * shows the new expiry date, and RefreshUserView is posted.
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.StringUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityRefundBinding
import com.belnolio.moto.dialog.CommonDialog
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.RefundStateVO
import com.belnolio.moto.viewmodel.MineViewModel
import vip.OpenVipSource
import io.reactivex.functions.Consumer
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import statusbar.StatusBarUtil

/**
 * 退款申请首页
 */
class RefundActivity : MotoBaseActivity<MineViewModel<RefundActivity>, ActivityRefundBinding>(R.layout.activity_refund) {

    override fun initArgs(bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, isButtonViewLight, true)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy stops the bus from holding and calling a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView() {
        binding.dividerView.layoutParams.height = getStatusBarHeight(activity)
    }

    override fun initData() {

    }

    /**
     * The MAIN thread mode lets the handler show dialogs and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(payResult: EventObject.WxPayResult) {
        // openVipSource starts as "", so pay results from purchases not started through this
        // screen's dialog are ignored.
        if (openVipSource == OpenVipSource.REFUND.code) {
            val errorCode = payResult.resultCode
            // A null or non-zero result code ends handling with no feedback.
            if (errorCode != null && errorCode == 0) { // 支付成功
                // On success the token string is saved and parsed into the user object. The error
                // consumer is empty, so a failed refresh shows no dialog and posts no event.
                viewModel.refreshToken(Consumer { userInfo: String ->
                    val userVO = UserTokenHelper.saveToken(userInfo)
                    // The VIP expiry is formatted with the "yyyy年MM月dd日" pattern for the dialog.
                    val expireTimeStr = TimeUtils.date2String(userVO.user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
                    // If no goods were recorded, an empty code is passed.
                    val goodsCode: String = selectedGoods?.goodsCode ?: ""
                    PaySuccessDialog.show(activity, goodsCode, expireTimeStr, PaySuccessListener())
                    // Other subscribers to RefreshUserView can reload their user display after the
                    // purchase.
                    EventBus.getDefault().post(EventObject.RefreshUserView())
                }, Consumer { _: Throwable -> })
            }
        }
    }

    override fun initListeners() {
        binding.applyButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                if (UserTokenHelper.isForeverVip()) {
                    // A non-empty tip marks an existing application, which goes to the result
                    // screen; otherwise the apply form opens. Either way this screen closes
                    // without an animation.
                    viewModel.getRefundStatus(Consumer { refundState: RefundStateVO ->
                        if (!StringUtils.isEmpty(refundState.tip)) {
                            RefundResultActivity.start(activity, refundState)
                            finishWithoutAnimation()
                        } else {
                            RefundApplyActivity.start(activity)
                            finishWithoutAnimation()
                        }
                    })
                } else {
                    // Users who are not forever VIP reach the refund flow only by buying through
                    // this dialog chain.
                    CommonDialog.show(activity, "提示", "您还未开通永久会员，无法申请退款", "开通永久会员", OpenVipDialogListener(this@RefundActivity))
                }
            }
        })
        binding.applyRecordText.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // The record link makes the same status query but with no VIP check; an empty tip
                // only shows "暂无申请记录".
                viewModel.getRefundStatus(Consumer { refundState: RefundStateVO ->
                    if (StringUtils.isEmpty(refundState.tip)) {
                        ToastUtil.show("暂无申请记录")
                    } else {
                        RefundResultActivity.start(activity, refundState)
                        finishWithoutAnimation()
                    }
                })
            }
        })
    }

    /**
     * Written by OpenVipSelectListener and read by onWxPayResult, which passes its goodsCode to
     * the success dialog.
     */
    var selectedGoods: GoodsVO? = null
    /**
     * Written by OpenVipSelectListener; onWxPayResult compares it with OpenVipSource.REFUND.code.
     */
    var openVipSource: String = ""

    /**
     * On confirm it opens the purchase dialog tagged with the REFUND source; cancel does nothing.
     */
    private class OpenVipDialogListener constructor(private val activity: RefundActivity) : CommonDialog.CommonDialogListener {

        override fun onConfirm() {
            OpenVipV2Dialog.show(activity.activity, OpenVipSource.REFUND, OpenVipSelectListener(activity))
        }

        override fun onCancel() {}

        class OpenVipSelectListener constructor(private val activity: RefundActivity) : OpenVipV2Dialog.PurchaseListener {

            /**
             * Stores the choice on the activity so the later pay-result event can be matched and
             * the goods shown.
             */
            override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                activity.openVipSource = openVipSource
                activity.selectedGoods = selectedGoods
            }
        }
    }

    private class PaySuccessListener : PaySuccessDialog.ConfirmListener {
        /**
         * The success dialog's confirm needs no further action on this screen.
         */
        override fun onConfirm() {
        }
    }
    companion object RefundStarter {
        fun start(context: Context) {
            context.startActivity(Intent(context, RefundActivity::class.java))
        }
    }
}
