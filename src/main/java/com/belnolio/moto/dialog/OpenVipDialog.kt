/*
 * Shows a bottom dialog where the user picks one of up to three VIP goods and a payment channel,
 * then starts the purchase. initView calls loadGoods2, which fills the goods fields and rebuilds
 * the card row. initListener wires the card clicks, the payment toggles and the pay button. The
 * card handlers and getSelectedGoods read the goods fields that loadGoods2 sets. selectedVipType
 * and paymentType are the state that pay reads: pay either sends a temp user to one-key login or
 * asks HomeViewModel for a WeChat or Alipay payment. The nested classes handle the login result
 * and the Alipay outcome.
 */
package com.belnolio.moto.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import listener.ClickListener
import com.alipay.sdk.app.PayTask
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.belnolio.moto.R
import com.belnolio.moto.databinding.DialogOpenVipBinding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.WxPayReqVO
import com.belnolio.moto.ui.activity.home.WebActivity
import com.belnolio.moto.viewmodel.HomeViewModel
import app.core.AppUtils
import app.core.LoginHelper
import app.core.WxPayHelper
import executor.TaskExecutor
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import storage.KeyValueStore
import task.AbstractPayTask
import vip.OpenVipSource
import za.VipType

/**
 * activity supplies resources and is passed to login, to Alipay's PayTask and to the success
 * dialog. openVipSourceEnum is only reported back, as a source string, through
 * listener.onPurchase.
 */
class OpenVipDialog(private val activity: Activity, private val openVipSourceEnum: OpenVipSource, private val listener: OnVipPurchaseListener) :
    BaseBottomDialog<DialogOpenVipBinding>(activity, R.layout.dialog_open_vip) {
    /**
     * Being lateinit, any access before onCreate assigns it throws
     * UninitializedPropertyAccessException; the login and Alipay callbacks also reach it through
     * the dialog reference.
     */
    private lateinit var viewModel: HomeViewModel<OpenVipDialog>

    /**
     * Each goods field stays null unless loadGoods2 finds an entry with the matching goodsCode; a
     * later entry with the same code overwrites an earlier one.
     */
    private var foreverGoods: GoodsVO? = null
    private var day90Goods: GoodsVO? = null
    private var day30Goods: GoodsVO? = null

    private var goodsList: List<GoodsVO> = emptyList()
    /**
     * Each card handler returns early when its type is already selected, so tapping the current
     * card does nothing.
     */
    private  var selectedVipType: VipType = VipType.FOREVER_VIP //默认终身会员
    /**
     * pay tests 1 and 2 separately, so any other value starts no payment but still notifies the
     * listener and dismisses.
     */
    private  var paymentType: Int = 1  // 1: 微信, 2: 支付宝

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the view model already exists when the base class runs
        // its setup.
        viewModel = HomeViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        loadGoods2()
    }

    override fun initData() {
    }

    override fun initListener() {
        bindPriceCards()

        // Method references work here because both selectors take a single View, matching the
        // click listener's signature.
        viewBinding.wxLayout.setOnClickListener(this::selectWechatPay)
        viewBinding.zfbLayout.setOnClickListener(this::selectAlipayPay)
        viewBinding.payLayout.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                pay()
            }
        })

        viewBinding.vipXyText.setOnClickListener(object : ClickListener() {
            public override fun onClick(v: View?) {
                WebActivity.start(getContext(), "易行驾培会员协议", "https://cdn.app.example/moto/html/yszc-xy/hyxy.html")
            }
        })
    }

    /**
     * All three handlers follow the same pattern: set selectedVipType, give the tapped card the
     * selected fill, stroke and width, and reset the other two to the defaults. They then swap the
     * benefits background and text and show the goods' real price on the submit button. Only the
     * tapped card's container gets requestLayout.
     */
    fun bindPriceCards() {
        val day30Layout = viewBinding.day30Layout
        val day90Layout = viewBinding.day90Layout
        val foreverLayout = viewBinding.foreverLayout

        val foreverRelativeLayout = viewBinding.foreverRelativeLayout
        val benefitsDescFrame = viewBinding.benefitsDescFrame
        val benefitsDescText = viewBinding.benefitsDescText
        val submitPriceText = viewBinding.submitPriceText
        val colorFillSelected = Color.parseColor("#FFE7BF")
        val colorFillDefault = ContextCompat.getColor(getContext(), R.color.vip_card_normal)
        val colorStrokeSelected = Color.parseColor("#FFDEA6")
        val colorStrokeDefault = Color.parseColor("#F0F0F0")
        val widthSelected =
            activity.getResources().getDimension(com.android.baselib.R.dimen.card_width_selected).toInt()
        val widthDefault =
            activity.getResources().getDimension(com.android.baselib.R.dimen.card_width_normal).toInt()

        foreverLayout.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                if (selectedVipType === VipType.FOREVER_VIP) {
                    return
                }
                selectedVipType = VipType.FOREVER_VIP

                // 选中状态 - 终身会员
                foreverLayout.getBackgroundView().solidColor = colorFillSelected
                foreverLayout.getBackgroundView().strokeColor = colorStrokeSelected
                foreverLayout.getBackgroundView().refresh(foreverLayout)
                // The forever card is sized through foreverRelativeLayout rather than
                // foreverLayout, because that wrapper is the view loadGoods2 places in the card
                // row.
                foreverRelativeLayout.getLayoutParams().width = widthSelected
                foreverRelativeLayout.requestLayout()

                day90Layout.getBackgroundView().solidColor = colorFillDefault
                day90Layout.getBackgroundView().strokeColor = colorStrokeDefault
                day90Layout.getBackgroundView().refresh(day90Layout)
                day90Layout.getLayoutParams().width = widthDefault

                day30Layout.getBackgroundView().solidColor = colorFillDefault
                day30Layout.getBackgroundView().strokeColor = colorStrokeDefault
                day30Layout.getBackgroundView().refresh(day30Layout)
                day30Layout.getLayoutParams().width = widthDefault

                benefitsDescFrame.setBackgroundResource(R.mipmap.bg_vip_benefits_forever)


                // Only the forever card highlights keywords in its benefits text; the other two
                // cards set the text as it is.
                benefitsDescText.setText(
                    AppUtils.highlightKeywords(
                        foreverGoods?.benefitsDesc,
                        listOf("无广告", "全额退款"),
                        Color.parseColor("#FD2E3A")
                    )
                )
                // Asserts foreverGoods is non-null, so this card must only be clickable when a
                // forever goods entry was loaded.
                submitPriceText.setText(AppUtils.formatPrice(foreverGoods!!.realPrice).toString())
            }
        })

        day90Layout.setOnClickListener(object : ClickListener() {
            public override fun onClick(v: View?) {
                if (selectedVipType === VipType.DAY90_VIP) {
                    return
                }
                selectedVipType = VipType.DAY90_VIP

                // 选中状态- 90天
                foreverLayout.getBackgroundView().solidColor = colorFillDefault
                foreverLayout.getBackgroundView().strokeColor = colorStrokeDefault
                foreverLayout.getBackgroundView().refresh(foreverLayout)
                foreverRelativeLayout.getLayoutParams().width = widthDefault


                day90Layout.getBackgroundView().solidColor = colorFillSelected
                day90Layout.getBackgroundView().strokeColor = colorStrokeSelected
                day90Layout.getBackgroundView().refresh(day90Layout)
                day90Layout.getLayoutParams().width = widthSelected
                day90Layout.requestLayout()

                day30Layout.getBackgroundView().solidColor = colorFillDefault
                day30Layout.getBackgroundView().strokeColor = colorStrokeDefault
                day30Layout.getBackgroundView().refresh(day30Layout)
                day30Layout.getLayoutParams().width = widthDefault

                benefitsDescFrame.setBackgroundResource(R.mipmap.bg_vip_benefits_day90)
                benefitsDescText.setText(day90Goods?.benefitsDesc)

                submitPriceText.setText(AppUtils.formatPrice(day90Goods?.realPrice).toString())
            }
        })

        day30Layout.setOnClickListener(object : ClickListener() {
            public override fun onClick(v: View?) {
                if (selectedVipType === VipType.DAY30_VIP) {
                    return
                }
                selectedVipType = VipType.DAY30_VIP

                // 选中状态 - 30天
                foreverLayout.getBackgroundView().solidColor = colorFillDefault
                foreverLayout.getBackgroundView().strokeColor = colorStrokeDefault
                foreverLayout.getBackgroundView().refresh(foreverLayout)
                foreverRelativeLayout.getLayoutParams().width = widthDefault

                day90Layout.getBackgroundView().solidColor = colorFillDefault
                day90Layout.getBackgroundView().strokeColor = colorStrokeDefault
                day90Layout.getBackgroundView().refresh(day90Layout)
                day90Layout.getLayoutParams().width = widthDefault

                day30Layout.getBackgroundView().solidColor = colorFillSelected
                day30Layout.getBackgroundView().strokeColor = colorStrokeSelected
                day30Layout.getBackgroundView().refresh(day30Layout)
                day30Layout.getLayoutParams().width = widthSelected
                day30Layout.requestLayout()

                benefitsDescFrame.setBackgroundResource(R.mipmap.bg_vip_benefits_day30)
                benefitsDescText.setText(day30Goods?.benefitsDesc)
                submitPriceText.setText(AppUtils.formatPrice(day30Goods!!.realPrice).toString())
            }
        })
    }




    /**
     * Maps the selected type to its goods and asserts it is present; pay calls this up to twice
     * per tap.
     */
    fun getSelectedGoods(): GoodsVO {
        return when (selectedVipType) {
            VipType.FOREVER_VIP -> foreverGoods!!
            VipType.DAY90_VIP -> day90Goods!!
            VipType.DAY30_VIP -> day30Goods!!
        }
    }

    /**
     * Walks goodsList in order and collects one card view per recognised goodsCode; codes outside
     * the three types are ignored. Only the forever branch also sets the initial selection,
     * benefits text and submit price.
     */
    fun loadGoods2() {
        goodsList = AppUtils.getVipGoods()

        val vipGoodsLayout: ViewGroup = viewBinding.vipGoodsLayout
        val validViews: MutableList<View?> =
            ArrayList<View?>()

        for (goods in goodsList) {
            when (goods.goodsCode) {
                VipType.FOREVER_VIP.goodsCode() -> {
                    foreverGoods = goods

                    viewBinding.foreverTitleText.text = goods.goodsName
                    viewBinding.foreverRealPriceText.text = AppUtils.formatPrice(goods.realPrice).toString()
                    viewBinding.foreverOriginalPriceText.text = "￥" + AppUtils.formatPrice(goods.originalPrice)
                    viewBinding.foreverOriginalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    viewBinding.foreverPriceDescText.text = goods.priceDesc
                    // Loading forever goods makes it the initial selection, matching the selected
                    // width given to its wrapper below.
                    selectedVipType = VipType.FOREVER_VIP

                    viewBinding.benefitsDescFrame.setBackgroundResource(R.mipmap.bg_vip_benefits_forever)
                    viewBinding.benefitsDescText.text = goods.benefitsDesc
                    viewBinding.submitPriceText.text = AppUtils.formatPrice(goods.realPrice).toString()

                    val layoutParams = viewBinding.foreverRelativeLayout.layoutParams
                    // Writes the width into the existing layout params without requestLayout; the
                    // row is rebuilt with addView below, which triggers a new layout.
                    layoutParams.width = activity.resources.getDimension(com.android.baselib.R.dimen.card_width_selected).toInt()
                    validViews.add(viewBinding.foreverRelativeLayout)
                }

                VipType.DAY90_VIP.goodsCode() -> {
                    day90Goods = goods

                    viewBinding.day90TitleText.text = goods.goodsName
                    viewBinding.day90RealPriceText.text = AppUtils.formatPrice(goods.realPrice).toString()
                    viewBinding.day90OriginalPriceText.text = AppUtils.formatPrice(goods.originalPrice).toString()
                    viewBinding.day90OriginalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    viewBinding.day90PriceDescText.text = goods.priceDesc
                    validViews.add(viewBinding.day90Layout)
                }

                VipType.DAY30_VIP.goodsCode() -> {
                    day30Goods = goods

                    viewBinding.day30TitleText.text = goods.goodsName
                    viewBinding.day30RealPriceText.text = AppUtils.formatPrice(goods.realPrice).toString()

                    viewBinding.day30OriginalPriceText.text = AppUtils.formatPrice(goods.originalPrice).toString()
                    viewBinding.day30OriginalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    viewBinding.day30PriceDescText.text = goods.priceDesc
                    validViews.add(viewBinding.day30Layout)
                }
                else -> {}
            }
        }

        // With no matching goods, the row keeps its inflated children and the method stops before
        // touching them.
        if (ObjectUtils.isEmpty(validViews)) {
            return
        }

        // 先把所有 View 从父布局移除
        val firstSpace = viewBinding.firstSpaceView
        val secondSpace = viewBinding.secondSpaceView

        // Re-adding the cards in validViews order makes the row follow the order of goodsList.
        vipGoodsLayout.removeAllViews()
        // 按 validViews 顺序重新添加
        for (i in validViews.indices) {
            vipGoodsLayout.addView(validViews.get(i))
        }
        // 在位置 1 和 3 插入 space
        vipGoodsLayout.addView(firstSpace, 1)
        // Example: with cards [a, b, c], the first spacer gives [a, s1, b, c]; childCount is then
        // 4, so s2 goes to index 3, giving [a, s1, b, s2, c]. With one card, [a, s1] has a count
        // of 2, so s2 is appended.
        vipGoodsLayout.addView(secondSpace, minOf(3, vipGoodsLayout.childCount))
    }

    private fun pay() {
        // A login is required only when the "pay_no_login" config is "N" and the current user is a
        // temp user; otherwise payment starts right away.
        if ((AppUtils.getConfigValue("pay_no_login") == "N") && UserTokenHelper.isTempUser()) {
            LoginHelper.precheck(
                activity,
                object : LoginHelper.Callback {
                    // The purchase does not resume after login; the dialog stays open and the user
                    // must tap pay again.
                    override fun onPrecheckSuccess(obj: String?) {
                        LoginHelper.startLogin(
                            activity, 5000,
                            OneKeyLoginCallback(this@OpenVipDialog)
                        )
                    }

                    // Precheck errors are dropped, so nothing happens from the user's point of
                    // view.
                    override fun onError(obj: String?) {
                    }
                })
        } else {
            // Both requests are asynchronous and deliver their result through a Consumer, so the
            // listener call and dismiss below run as soon as a request is issued, not after
            // payment finishes.
            if (paymentType == 1) {
                viewModel.requestWxPay(getSelectedGoods().id, Consumer { wxPayReqVO: WxPayReqVO -> this.invokeWxPay(wxPayReqVO) })
            }
            if (paymentType == 2) {
                viewModel.createOrder(
                    getSelectedGoods().id,
                    Consumer { aliOrderStr: String -> startAlipay(aliOrderStr) })
            }
            listener.onPurchase(openVipSourceEnum.source(), getSelectedGoods())
            dismiss()
        }
    }

    /**
     * Hands the server-built WeChat request to WxPayHelper; this dialog handles no WeChat result
     * itself.
     */
    private fun invokeWxPay(wxPayReqVO: WxPayReqVO) {
        WxPayHelper.pay(wxPayReqVO)
    }

    private fun startAlipay(aliOrderStr: String) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it is handed to TaskExecutor rather
        // than called here.
        TaskExecutor.execute(AlipayPayTask(aliOrderStr, this@OpenVipDialog))
    }

    /**
     * Updates only the flag and the two check icons; the choice takes effect when pay runs.
     */
    private fun selectWechatPay(sender: View) {
        paymentType = 1
        viewBinding.wxIcon.setImageResource(R.mipmap.ic_pay_checked)
        viewBinding.zfbIcon.setImageResource(R.mipmap.ic_pay_unchecked)
    }

    private fun selectAlipayPay(sender: View) {
        paymentType = 2
        viewBinding.wxIcon.setImageResource(R.mipmap.ic_pay_unchecked)
        viewBinding.zfbIcon.setImageResource(R.mipmap.ic_pay_checked)
    }

    /**
     * Holds the dialog so the login body can be exchanged through its viewModel. On success the
     * returned token is saved and a RefreshUserView event is posted so other screens redraw the
     * user state.
     */
    private class OneKeyLoginCallback(private val dialog: OpenVipDialog) : LoginHelper.Callback {
        override fun onSuccess(body: String) {
            dialog.viewModel.oneKeyLogin(body, Consumer { token: String? -> refreshUser(token) })
        }

        override fun onError(msg: String?) {
            KeyValueStore.show("一键登录失败")
        }

        private fun refreshUser(token: String?) {
            UserTokenHelper.saveToken(token)
            EventBus.getDefault().post(EventObject.RefreshUserView())
        }
    }

    /**
     * Posts the same RefreshUserView event as the login path, once the user confirms the success
     * dialog.
     */
    class PaySuccessCallback : PaySuccessDialog.ConfirmListener {
        override fun onConfirm() {
            EventBus.getDefault().post(EventObject.RefreshUserView())
        }
    }

    /**
     * The order string travels from the constructor into payOrder; its map result goes to
     * handlePayResult.
     */
    private class AlipayPayTask(orderInfo: String, private val dialog: OpenVipDialog) :
        AbstractPayTask<String, Map<String, String>>(orderInfo) {
        override fun payOrder(orderInfoStr: String): Map<String, String> {
            // The order string is trimmed before payV2, so stray whitespace around the server
            // response does not reach the SDK.
            return PayTask(dialog.activity).payV2(orderInfoStr.trim(), true)
        }

        override fun handlePayResult(payResult: Map<String, String>) {
            val resultStatus = payResult.get("resultStatus")
            // A missing resultStatus is compared as an empty string, so any status other than
            // "9000", or none at all, shows the failure toast and stops.
            if ("9000" != (if (resultStatus == null) "" else resultStatus)) {
                KeyValueStore.show("支付失败")
                return
            }
            // After a successful payment, fetches a fresh token. Errors from that fetch are
            // swallowed by ignoreError, so the success dialog then never appears.
            dialog.viewModel.fetchText(
                Consumer { token: String? -> this.navigateAfterPay(token) },
                Consumer { obj: Throwable? -> this.ignoreError(obj) }
            )
        }

        private fun navigateAfterPay(token: String?) {
            // Saving the token yields the refreshed user, whose VIP expiry time is formatted as a
            // date string for the success dialog.
            val userVo = UserTokenHelper.saveToken(token).getUser()
            val longExpiredTime = userVo.userVipObj.vipExpiredTime
            val expireTimeStr = TimeUtils.date2String(
                longExpiredTime,
                "yyyy年MM月dd日"
            )
            PaySuccessDialog.show(
                dialog.activity,
                dialog.selectedVipType.goodsCode(),
                expireTimeStr,
                PaySuccessCallback()
            )
        }

        private fun ignoreError(obj: Throwable?) {
        }
    }

    companion object {
        /**
         * Creates the dialog, makes it cancelable and shows it, returning the instance to the
         * caller.
         */
        fun show(
            context: Activity,
            openVipSourceEnum: OpenVipSource,
            listener: OnVipPurchaseListener
        ): OpenVipDialog {
            val dialog =
                OpenVipDialog(context, openVipSourceEnum, listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }

    /**
     * Called from pay with the source string and the selected goods once a payment request has
     * been issued.
     */
    interface OnVipPurchaseListener {
        fun onPurchase(source: String, goods: GoodsVO)
    }
}
