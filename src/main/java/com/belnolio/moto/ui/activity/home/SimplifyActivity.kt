/*
 * Sells VIP access for the simplify study set and then opens that set. The button opens
 * OpenVipV2Dialog, whose purchase callback records the chosen goods and source. A WeChat pay
 * result arriving over EventBus is acted on only when that source is SIMPLIFY and the result code
 * is 0. The view model then fetches a token. showPaySuccess stores it, shows the success dialog
 * and posts RefreshUserView, which this same activity receives to start LearnActivity and close
 * itself.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.TimeUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivitySimplifyBinding
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.viewmodel.HomeViewModel
import vip.OpenVipSource
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SimplifyActivity : MotoBaseActivity<HomeViewModel<SimplifyActivity>, ActivitySimplifyBinding>(R.layout.activity_simplify) {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    SimplifyActivity::class.java
                )
            )
        }
    }

    /**
     * 选中的套餐
     */
    private var selectedGoods: GoodsVO? = null

    /**
     * Set only by onPurchase, so that this screen's pay results can be told apart from those of
     * other VIP entry points.
     */
    private var openVipSource = ""

    override fun initView() {
        // Pairs with the unregister in onDestroy; without it EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        binding.topView.layoutParams.height = getStatusBarHeight(getActivity())
    }

    override fun initState(savedInstanceState: Bundle?) {

    }

    override fun setListeners() {
        binding.openVipButton.setOnClickListener(object :
            ClickListener() {
            override fun onClicked(v: View?) {
                OpenVipV2Dialog.show(getActivity(),
                    OpenVipSource.SIMPLIFY,
                    object : OpenVipV2Dialog.PurchaseListener {
                        // 点击购买, 会将选中的套餐传递进来
                        override fun onPurchase(
                            openVipSource: String,
                            selectedGoods: GoodsVO
                        ) {
                            this@SimplifyActivity.selectedGoods = selectedGoods
                            this@SimplifyActivity.openVipSource = openVipSource
                        }
                    })
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(p: EventObject.WxPayResult){
        if (openVipSource == OpenVipSource.SIMPLIFY.value) {
            if (p.resultCode == 0) {
                // On success the returned token string goes to showPaySuccess; failures go to
                // onError.
                viewModel.fetchText(::showPaySuccess, ::onError)
            }
        }
    }

    /**
     * 显示支付成功
     */
    private fun showPaySuccess(token: String) {
        // saveToken returns the stored user data. Its VIP expiry is formatted as a Chinese
        // year-month-day string with two-digit month and day.
        val userToken = UserTokenHelper.saveToken(token)
        val vipExpiredTime: String = TimeUtils.date2String(userToken.user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
        PaySuccessDialog.show(
            getActivity(),
            selectedGoods?.goodsCode ?:"",
            vipExpiredTime,
            object : PaySuccessDialog.ConfirmListener {
                override fun onConfirm() {
                }
            })
        // This post also reaches onRefreshUserView in this activity, which moves on to
        // LearnActivity.
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }

    /**
     * 请求错误
     */
    private fun onError(e: Throwable) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserView(p: EventObject.RefreshUserView) {
        // A sign-in posts this event too; only a VIP goes on to the set.
        if (!UserTokenHelper.isVip()) return
        // 先跳转到学习页面
        LearnActivity.start(getActivity(), "simplify")
        // Closes this screen after LearnActivity is started, so it is not left beneath the study
        // set.
        SimplifyActivity@this.finishWithoutAnimation()
    }
}
