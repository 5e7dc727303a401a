/*
 * Shows a bottom sheet for buying a VIP plan: it reads the VIP goods list, fills a 90-day and a
 * 30-day plan card, lets the user switch plans and choose WeChat Pay or Alipay, then starts
 * payment through HomeViewModel. The current choice lives in selectedVip and payType. The goods
 * fields set by loadGoods back every later price lookup, so loadGoods must run before any plan
 * click or pay. When config forbids paying as a temporary user, pay runs a login flow instead and
 * stops. An Alipay success fetches a fresh token, saves it and opens PaySuccessDialog.
 */
package com.belnolio.moto.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.TimeUtils
import com.belnolio.moto.R
import com.belnolio.moto.databinding.DialogOpenVipV2Binding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.WxPayReqVO
import com.belnolio.moto.ui.activity.home.WebActivity
import com.belnolio.moto.viewmodel.HomeViewModel
import app.core.AppUtils
import app.core.LoginHelper
import app.core.WxPayHelper
import io.reactivex.functions.Consumer
import executor.TaskExecutor
import storage.KeyValueStore
import task.AbstractPayTask
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import vip.OpenVipSource
import za.VipType

/**
 * Takes the host activity, used for SDK calls and child dialogs, a source whose code is handed to
 * the listener, and a listener told which goods were bought.
 */
class OpenVipV2Dialog(
    private val activity: Activity,
    private val openVipSourceEnum: OpenVipSource,
    private val listener: PurchaseListener
) : BaseBottomDialog<DialogOpenVipV2Binding>(activity, R.layout.Z) {

    /**
     * Set in onCreate; the WeChat, Alipay and login paths all go through it.
     */
    private lateinit var viewModel: HomeViewModel<OpenVipV2Dialog>
    /**
     * Starts at the 90-day plan, matching the card that loadGoods highlights; the click handlers
     * return early when the tapped plan already equals this value.
     */
    private var selectedVip = VipType.DAY90_VIP
    private var foreverGoods: GoodsVO? = null
    /**
     * Filled by loadGoods from the matching goodsCode; each stays null if the list lacks that
     * plan, and the !! reads in getSelectedGoods and the click handlers then throw.
     */
    private var day90Goods: GoodsVO? = null
    private var day30Goods: GoodsVO? = null
    private var goodsList: List<GoodsVO> = emptyList()

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the lateinit field is set before the base dialog's own
        // setup runs.
        viewModel = HomeViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Builds the plan cards from stored goods and sets the goods fields that later clicks and
        // pay read.
        loadGoods()
    }

    override fun initListener() {
        bindPlanSelectors()

        // 选择支付方式1
        viewBinding.wxLayout.setOnClickListener{view->selectFirstPayType(view)}
        // 选择支付方式2
        viewBinding.zfbLayout.setOnClickListener{view->selectSecondPayType(view)}
        // 立即支付
        viewBinding.payLayout.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                pay()
            }
        })
        // 会员协议
        viewBinding.vipXyText.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                WebActivity.start(context, "轻松学车会员协议", "https://cdn.app-vendor.example/moto/html/yszc-xy/hyxy.html")
            }
        })
    }

    /** 绑定方案切换点击事件、样式 */
    private fun bindPlanSelectors() {
        val selectedContainer = viewBinding.foreverRelativeLayout
        val dayPastContainer = viewBinding.foreverLayout
        val dayActiveContainer = viewBinding.day30Layout
        val selectorView = viewBinding.benefitsDescFrame
        val planLabel = viewBinding.benefitsDescText
        val planPrice = viewBinding.submitPriceText


        // The selected card gets this fill with strokeActive; the other card gets bgColor with
        // strokeDefault.
        val galleryColor = Color.parseColor("#FFE7BF")
        val bgColor = ContextCompat.getColor(context, R.color.w)
        val strokeActive = Color.parseColor("#FFDEA6")
        val strokeDefault = Color.parseColor("#F0F0F0")
        // Dimension resource truncated to whole pixels and applied to the card widths on every
        // switch.
        val selectedContainerWidth = activity.resources.getDimension(com.android.baselib.R.dimen.w0).toInt()

        dayPastContainer.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                // Tapping the current plan does nothing, so a repeat tap does not redo the
                // restyle.
                if (selectedVip == VipType.DAY90_VIP) {
                    return
                }
                selectedVip = VipType.DAY90_VIP
                // Highlights the 90-day card and resets the 30-day card; refresh redraws each
                // background after its colors change.
                dayPastContainer.backgroundView.solidColor = galleryColor
                dayPastContainer.backgroundView.strokeColor = strokeActive
                dayPastContainer.backgroundView.refresh(dayPastContainer)
                selectedContainer.layoutParams.width = selectedContainerWidth
                selectedContainer.requestLayout()
                dayActiveContainer.backgroundView.solidColor = bgColor
                dayActiveContainer.backgroundView.strokeColor = strokeDefault
                dayActiveContainer.backgroundView.refresh(dayActiveContainer)
                dayActiveContainer.layoutParams.width = selectedContainerWidth
                // Swaps the benefits banner and copies this plan's benefits text and real price
                // into the summary, so the submit price follows the selection; throws if no 90-day
                // goods were loaded.
                selectorView.setBackgroundResource(R.mipmap.k0)
                planLabel.text = day90Goods?.benefitsDesc
                planPrice.text = AppUtils.formatPrice(day90Goods!!.realPrice).toString()
            }
        })
        dayActiveContainer.setOnClickListener(object : ClickListener() {
            override fun onClick(view: View?) {
                if (selectedVip === VipType.DAY30_VIP) {
                    return
                }
                // Mirror of the 90-day handler: the colors swap the other way and the summary
                // takes the 30-day goods.
                selectedVip = VipType.DAY30_VIP
                dayPastContainer.backgroundView.solidColor = bgColor
                dayPastContainer.backgroundView.strokeColor = strokeDefault
                dayPastContainer.backgroundView.refresh(dayPastContainer)
                selectedContainer.layoutParams.width = selectedContainerWidth
                dayActiveContainer.backgroundView.solidColor = galleryColor
                dayActiveContainer.backgroundView.strokeColor = strokeActive
                dayActiveContainer.backgroundView.refresh(dayActiveContainer)
                dayActiveContainer.layoutParams.width = selectedContainerWidth
                dayActiveContainer.requestLayout()
                selectorView.setBackgroundResource(R.mipmap.P)
                planLabel.text = day30Goods?.benefitsDesc
                planPrice.text = AppUtils.formatPrice(day30Goods!!.realPrice).toString()
            }
        })
    }

    /**
     * Maps the current selection to its loaded goods and throws when that plan was missing from
     * the goods list; pay calls it once for the order id and again for the listener.
     */
    private fun getSelectedGoods(): GoodsVO {
        return when (selectedVip) {
            VipType.FOREVER_VIP -> foreverGoods!!
            VipType.DAY90_VIP -> day90Goods!!
            VipType.DAY30_VIP -> day30Goods!!
        }
    }

    private fun loadGoods() {
        // Goods are read from AppUtils each time the view is set up.
        goodsList = AppUtils.getVipGoods()

        val container = viewBinding.vipGoodsLayout
        val include = viewBinding.spaceView

        val planViews = ArrayList<View>()

        // 处理商品数据
        for (goods in goodsList) {
            // The 90-day goods fill the views named forever*, become the default selection, and
            // set the benefits banner, summary text and submit price.
            if (goods.goodsCode == VipType.DAY90_VIP.goodsCode()) {
                day90Goods = goods
                viewBinding.foreverTitleText.text = goods.goodsName
                viewBinding.foreverRealPriceText.text = AppUtils.formatPrice(goods.realPrice).toString()
                viewBinding.foreverOriginalPriceText.text = "￥" + AppUtils.formatPrice(goods.originalPrice)
                viewBinding.foreverOriginalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                viewBinding.foreverPriceDescText.text = goods.priceDesc
                selectedVip = VipType.DAY90_VIP
                viewBinding.benefitsDescFrame.setBackgroundResource(R.mipmap.k0)
                viewBinding.benefitsDescText.text = goods.benefitsDesc
                viewBinding.submitPriceText.text = AppUtils.formatPrice(goods.realPrice).toString()
                viewBinding.foreverRelativeLayout.layoutParams.width = activity.resources.getDimension(com.android.baselib.R.dimen.w0).toInt()
                planViews.add(viewBinding.foreverRelativeLayout)
            } else if (goods.goodsCode == VipType.DAY30_VIP.goodsCode()) {
                day30Goods = goods
                viewBinding.day30TitleText.text = goods.goodsName
                viewBinding.day30RealPriceText.text = AppUtils.formatPrice(goods.realPrice).toString()
                viewBinding.day30OriginalPriceText.text = AppUtils.formatPrice(goods.originalPrice).toString()
                viewBinding.day30OriginalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                viewBinding.day30PriceDescText.text = goods.priceDesc
                planViews.add(viewBinding.day30Layout)
             }
        }

        // With no matching goods the container keeps its inflated layout untouched.
        if (planViews.isEmpty()) {
            return
        }

        // 先清空容器
        container.removeAllViews()
        // Re-adding in list order makes the card order follow goodsList; for example [30-day,
        // 90-day] puts the 30-day card first.
        planViews.forEach { container.addView(it) }

        // 在第一个方案后插入间隔
        container.addView(include, 1)
    }

    /**
     * Marks WeChat Pay; the two icons swap between the same two images, so one shows the selected
     * image and the other the unselected one.
     */
    private fun selectFirstPayType(view:View){
        payType = 1
        viewBinding.wxIcon.setImageResource(R.mipmap.X1)
        viewBinding.zfbIcon.setImageResource(R.mipmap.Y1)
    }
    /**
     * Marks Alipay with the opposite icon swap.
     */
    private fun selectSecondPayType(view:View){
        payType = 2
        viewBinding.wxIcon.setImageResource(R.mipmap.Y1)
        viewBinding.zfbIcon.setImageResource(R.mipmap.X1)
    }

    private var payType=1   //1微信  2支付宝


    private fun pay() {
        // Only the exact config value "N" blocks a temporary user; that branch returns, so after
        // logging in the user must tap pay again.
        if (AppUtils.getConfigValue("pay_no_login") == "N" && UserTokenHelper.isTempUser()) {
        LoginHelper.precheck(activity,object : LoginHelper.Callback {
            override fun onPrecheckSuccess(token: String?) {
                // After a successful precheck the login runs; its token goes to oneKeyLogin, whose
                // result token is saved and announced with RefreshUserView so user views reload.
                LoginHelper.startLogin(activity,5000,object:LoginHelper.Callback{
                    override fun onSuccess(token: String) {
                        viewModel.oneKeyLogin(token,Consumer {
                            refreshUser(it)
                        })
                    }

                    override fun onError(msg: String?) {
                        KeyValueStore.showInfoToast("一键登录失败")
                    }

                    private fun refreshUser(token:String){
                        UserTokenHelper.saveToken(token)
                        EventBus.getDefault().post(EventObject.RefreshUserView())
                    }
                })
            }

            // A failed precheck is silent.
            override fun onError(msg: String?) {
            }
        })
            return
        }
        // Type 1 asks the view model for WeChat request parameters and hands them to WxPayHelper;
        // type 2 creates an order string for Alipay.
        if (payType==1){
            viewModel.requestWxPay(getSelectedGoods().id,Consumer{startWechatPay(it)})
        }
        if(payType==2){
                viewModel.createOrder(getSelectedGoods().id,Consumer{startAlipay(it)})
        }
        // The listener call and dismiss run right after the request is issued, not after payment
        // finishes, so onPurchase fires whatever the payment outcome.
        listener.onPurchase(openVipSourceEnum.code(), getSelectedGoods())
        dismiss()
    }


    // 微信支付
    private fun startWechatPay(req: WxPayReqVO) {
        WxPayHelper.pay(req)
    }

    // 支付宝支付
    private fun startAlipay(req: String) {
        // AbstractPayTask is given the order string; payOrder produces the raw result map that
        // handlePayResult then reads.
        TaskExecutor.execute(object:AbstractPayTask<String, Map<String, String>>(req){
            override fun handlePayResult(payResult: Map<String, String>) {
                val resultStatus = payResult["resultStatus"].orEmpty()
                // Only resultStatus "9000" counts as success; a missing key becomes empty and
                // takes the failure toast.
                if (resultStatus != "9000") {
                    KeyValueStore.showInfoToast("支付失败")
                    return
                }
                // After success a fresh token is fetched, so the new VIP expiry can be read from
                // the saved user; fetch errors are dropped.
                viewModel.fetchText(Consumer { token ->
                    showPaySuccess(token)
                }, Consumer { error ->
                    ignoreError(error)
                })
            }

            override fun payOrder(orderInfoStr: String):Map<String ,String> {
                val alipay = PayTask(activity)
                // The order string is trimmed before the Alipay SDK call, and true asks the SDK to
                // show its loading UI.
                return alipay.payV2(orderInfoStr.trim(), true)
            }

            private fun showPaySuccess(token:String){
                val user = UserTokenHelper.saveToken(token)
                // The expiry is formatted in Chinese year-month-day style for the success dialog.
                val vipTime = TimeUtils.date2String(user.user.userVipObj.vipExpiredTime,"yyyy年MM月dd日")
                // The success dialog receives the selected plan's goodsCode; confirming it posts
                // RefreshUserView.
                PaySuccessDialog.show(activity,selectedVip.goodsCode(),vipTime,object: PaySuccessDialog.ConfirmListener {
                    override fun onConfirm() {
                        EventBus.getDefault().post(EventObject.RefreshUserView())
                    }
                })
            }

            private fun ignoreError(error:Throwable){
            }
        })
    }

    /**
     * Receives the source code and the selected goods once pay has started a payment.
     */
    interface PurchaseListener {
        fun onPurchase(source: String, goods: GoodsVO)
    }

    companion object {

        fun show(context: Activity, openVipSourceEnum: OpenVipSource, listener: PurchaseListener):OpenVipV2Dialog {
            val dialog = OpenVipV2Dialog(context, openVipSourceEnum, listener)
            // Cancelable, so the user can back out without paying.
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
