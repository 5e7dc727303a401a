/*
 * Shows a VIP purchase dialog with two plans and two payment channels, and starts the payment for
 * the chosen pair. onCreate inflates the layout, creates the view model, binds the views and fills
 * the plan labels (initViews, then updateGoodsUi), then wires the click handlers. When tapped,
 * pay() either sends a temporary user to one-key login or asks the view model for a WeChat request
 * or an Alipay order, then notifies the listener and dismisses. Both nested classes hold the
 * dialog and reach its viewModel, activity and selectedGoods through it.
 */
package com.belnolio.moto.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.core.AppUtils
import app.core.LoginHelper
import app.core.WxPayHelper

import com.alipay.sdk.app.PayTask
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.TimeUtils
import com.belnolio.moto.R
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.WxPayReqVO
import com.belnolio.moto.ui.activity.home.WebActivity
import com.belnolio.moto.viewmodel.HomeViewModel

import io.reactivex.functions.Consumer

import storage.KeyValueStore

import executor.TaskExecutor

import listener.ClickListener

import task.AbstractPayTask

import vip.OpenVipSource
import za.VipType

import org.greenrobot.eventbus.EventBus

/**
 * 开通VIP的支付弹窗
 * 选择支付宝、微信支付调用独立接口
 */
class OpenVipPayDialog(
    val activity: Activity,
    private val openVipSourceEnum: OpenVipSource,
    val title: String,
    private val titleDesc: String,
    private val listener: OpenVipV2Dialog.PurchaseListener
) : Dialog(activity, R.style.DialogStyle) {

    /**
     * Set in onCreate; pay() and both nested classes use it, so no payment or login can run before
     * the dialog has been created.
     */
    private lateinit var viewModel: HomeViewModel<OpenVipV2Dialog>

    private lateinit var tvTitle: TextView
    private lateinit var tvTitleDesc: TextView

    private lateinit var rlYj: RelativeLayout
    private lateinit var tvYj: BackgroundTextView
    private lateinit var tvYjSelected: BackgroundTextView
    private lateinit var tvMonth: BackgroundTextView
    private lateinit var tvMonthSelected: BackgroundTextView

    private lateinit var llBtgt: LinearLayout

    private lateinit var llyWx: LinearLayout
    private lateinit var imgWx: ImageView
    private lateinit var llyZfb: LinearLayout
    private lateinit var imgZfb: ImageView

    private lateinit var tvGoPay: BackgroundTextView

    private lateinit var tvBgbt: BackgroundTextView

    private lateinit var tevVipxy: TextView

    /**
     * Filled by updateGoodsUi from the goods whose goodsCode matches DAY90_VIP or DAY30_VIP; a
     * plan stays null when no goods item carries its code.
     */
    private var yearGoods: GoodsVO? = null
    private var monthGoods: GoodsVO? = null

    /**
     * Plan whose price shows on tvGoPay and whose id is sent when paying; every `!!` read of it
     * throws if no plan matched.
     */
    private var selectedGoods: GoodsVO? = null;

    private var carType: Int = 1;
    private var course: Int = 1;
    private val goodsList = ArrayList<GoodsVO>()

    /**
     * Read only in pay(); a value other than 1 or 2 starts no request, but the listener is still
     * notified and the dialog still dismissed.
     */
    private var payType: Int = 1; // 1-微信 2-支付宝

    /**
     * Public, but updateGoodsUi sets it to DAY90_VIP on each goods item before its when, so a
     * non-empty goods list always opens with the year option selected.
     */
    var vipType: VipType = VipType.DAY90_VIP; // 默认


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_vip_pay)
        viewModel = HomeViewModel()
        initViews()
        initListeners()
    }

    private fun initViews() {
        // Default 1 applies when the key is absent; `!!` throws if mmkv() returns null.
        carType = KeyValueStore.mmkv()!!.getInt("car_type",1)
        course = KeyValueStore.mmkv()!!.getInt("course",1)
        tvTitle = findViewById(R.id.tv_title)
        tvTitleDesc = findViewById(R.id.tv_title_desc)
        rlYj = findViewById(R.id.rl_yj)
        tvYj = findViewById(R.id.tv_yj)
        tvYjSelected = findViewById(R.id.tv_yj_selected)
        tvMonth = findViewById(R.id.tv_month)
        tvMonthSelected = findViewById(R.id.tv_month_selected)
        llBtgt = findViewById(R.id.ll_btgt)
        llyWx = findViewById(R.id.lly_wx)
        imgWx = findViewById(R.id.img_wx)
        llyZfb = findViewById(R.id.lly_zfb)
        imgZfb = findViewById(R.id.img_zfb)
        tvGoPay = findViewById(R.id.tv_go_pay)
        tvBgbt = findViewById(R.id.tv_bgbt)
        tevVipxy = findViewById(R.id.tev_vipxy)

        tvTitle.text = title
        tvTitleDesc.text = titleDesc
        updateGoodsUi()
    }

    /**
     * Matches goods to the two plans by goodsCode, labels them, then styles the selected plan dark
     * with a white label and the other white with a red label.
     */
    private fun updateGoodsUi() {
        val colorDark = Color.parseColor("#211C1B")
        val colorRed = Color.parseColor("#800D00")
        val colorWhite = ContextCompat.getColor(getContext(), R.color.white)

        // Appends to goodsList; this runs once per onCreate through initViews.
        goodsList.addAll(AppUtils.getVipGoods())
        goodsList.forEach {
            vipType = VipType.DAY90_VIP
            // E.g. a goods item with DAY90_VIP's code, goodsName "A" and a realPrice that
            // formatPrice renders as "98" becomes yearGoods, and tvYj reads "A98元".
            if (it.goodsCode == vipType.goodsCode) {
                yearGoods = it
                tvYj.text = "${it.goodsName}${AppUtils.formatPrice(it.realPrice)}元"
            } else if (it.goodsCode == VipType.DAY30_VIP.goodsCode) {
                monthGoods = it
                tvMonth.text = "${it.goodsName}${AppUtils.formatPrice(it.realPrice)}元"
            }
        }

        // The else branch covers any other VipType, leaving selectedGoods null and every view in
        // its layout state.
        when (vipType) {
            VipType.DAY90_VIP -> {
                selectedGoods = yearGoods
                tvYj.backgroundView.color = colorDark
                tvYj.setTextColor(colorWhite)
                tvYj.backgroundView.refresh(tvYj)
                tvYjSelected.visibility = View.VISIBLE
                llBtgt.visibility = View.GONE
                tvBgbt.visibility = View.GONE

                tvMonth.backgroundView.color = colorWhite
                tvMonth.setTextColor(colorRed)
                tvMonth.backgroundView.refresh(tvMonth)
                tvMonthSelected.visibility = View.GONE

                // Throws if no goods item matched DAY90_VIP, since selectedGoods is then null.
                tvGoPay.text = "￥${AppUtils.formatPrice(selectedGoods!!.realPrice)}元 立即开通"
            }
            VipType.DAY30_VIP -> {
                selectedGoods = monthGoods
                tvYj.backgroundView.color = colorWhite
                tvYj.setTextColor(colorRed)
                tvYj.backgroundView.refresh(tvYj)
                tvYjSelected.visibility = View.GONE
                llBtgt.visibility = View.GONE
                tvBgbt.visibility = View.GONE

                tvMonth.backgroundView.color = colorDark
                tvMonth.setTextColor(colorWhite)
                tvMonth.backgroundView.refresh(tvMonth)
                tvMonthSelected.visibility = View.VISIBLE

                tvGoPay.text = "￥${AppUtils.formatPrice(selectedGoods!!.realPrice)}元 立即开通"
            }
            else -> {}
        }
    }

    /**
     * Each handler repeats the matching branch of updateGoodsUi, so the two places must be changed
     * together to keep the styling the same.
     */
    private fun initPeriodSelector() {
        val colorDark = Color.parseColor("#211C1B")
        val colorRed = Color.parseColor("#800D00")
        val colorWhite = ContextCompat.getColor(getContext(), R.color.white)
        rlYj.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // Skips repainting when this plan is already chosen; if both selectedGoods and
                // yearGoods are null, null equals null and the tap is ignored.
                if (selectedGoods?.goodsCode == yearGoods?.goodsCode) {
                    return;
                }
                selectedGoods = yearGoods
                tvYj.backgroundView.color = colorDark
                tvYj.setTextColor(colorWhite)
                tvYj.backgroundView.refresh(tvYj)
                tvYjSelected.visibility = View.VISIBLE
                llBtgt.visibility = View.GONE
                tvBgbt.visibility = View.GONE

                tvMonth.backgroundView.color = colorWhite
                tvMonth.setTextColor(colorRed)
                tvMonth.backgroundView.refresh(tvMonth)
                tvMonthSelected.visibility = View.GONE

                tvGoPay.text = "￥${AppUtils.formatPrice(selectedGoods!!.realPrice)}元 立即开通"
            }

        })

        // The month handler sits on the label itself, while the year handler sits on its container
        // rlYj.
        tvMonth.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                if (selectedGoods?.goodsCode == monthGoods?.goodsCode) {
                    return;
                }
                selectedGoods = monthGoods

                tvYj.backgroundView.color = colorWhite
                tvYj.setTextColor(colorRed)
                tvYj.backgroundView.refresh(tvYj)
                tvYjSelected.visibility = View.GONE
                llBtgt.visibility = View.GONE
                tvBgbt.visibility = View.GONE

                tvMonth.backgroundView.color = colorDark
                tvMonth.setTextColor(colorWhite)
                tvMonth.backgroundView.refresh(tvMonth)
                tvMonthSelected.visibility = View.VISIBLE

                tvGoPay.text = "￥${AppUtils.formatPrice(selectedGoods!!.realPrice)}元 立即开通"
            }

        })
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                dismiss()
            }
        })

        initPeriodSelector()

        // Plain lambda listeners, unlike the ClickListener subclasses on the other views.
        llyWx.setOnClickListener() {
            selectWxPay(it)
        }

        llyZfb.setOnClickListener() {
            selectZfbPay(it)
        }

        tvGoPay.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                pay()
            }
        })

        tevVipxy.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                WebActivity.start(getContext(), "懒人考摩托会员协议", "https://cdn.example/moto/html/yszc-xy/hyxy.html")
            }
        })
    }

    /**
     * Only payType and the two check images change; the plan selection is left alone.
     */
    private fun selectWxPay(view: View) {
        payType = 1
        imgWx.setImageResource(R.mipmap.ic_pay_checked)
        imgZfb.setImageResource(R.mipmap.ic_pay_unchecked)
    }

    private fun selectZfbPay(view: View) {
        payType = 2
        imgWx.setImageResource(R.mipmap.ic_pay_unchecked)
        imgZfb.setImageResource(R.mipmap.ic_pay_checked)
    }

    /**
     * Pays for selectedGoods with the channel in payType, or starts login first when paying needs
     * a non-temporary user.
     */
    private fun pay() {
        // Only the exact config value "N" forces login; any other value lets a temporary user pay.
        if (AppUtils.getConfigValue("pay_no_login") == "N" && UserTokenHelper.isTempUser()) {
            LoginHelper.precheck(activity, object : LoginHelper.Callback {
                override fun onError(message: String?) {
                }

                override fun onPrecheckSuccess(message: String?) {
                    // A successful precheck hands the login result to OneKeyLoginCallback, which
                    // keeps this dialog to reach its viewModel.
                    LoginHelper.startLogin(activity, 5000, OneKeyLoginCallback(this@OpenVipPayDialog))
                }
            })
        } else {
            // Each channel starts its own request; the Consumer runs startWxPay or startAliPay
            // with the view model's result.
            if (payType == 1) {
                viewModel.requestWxPay(selectedGoods!!.id, Consumer { startWxPay(it) })
            }
            if (payType == 2) {
                viewModel.createOrder(selectedGoods!!.id, Consumer { startAliPay(it) })
            }
            // The listener is told and the dialog dismissed right after the request is made,
            // without waiting for its outcome.
            listener.onPurchase(openVipSourceEnum.value, selectedGoods!!)
            dismiss()
        }
    }

    /**
     * 启动微信支付
     * @param wxPayReq
     */
    private fun startWxPay(wxPayReq: WxPayReqVO) {
        // Passes the request from requestWxPay to WxPayHelper; this dialog does not handle the
        // WeChat result.
        WxPayHelper.pay(wxPayReq)
    }

    /**
     * 启动支付宝支付
     * @param orderInfo
     */
    private fun startAliPay(orderInfo: String) {
        // Wraps the order string from createOrder in AliPayRequest and hands it to TaskExecutor,
        // which drives payOrder and handlePayResult.
        TaskExecutor.execute(AliPayRequest(orderInfo, this));
    }

    /**
     * 一键登录回调
     */
    class OneKeyLoginCallback(private val dialog: OpenVipPayDialog) : LoginHelper.Callback {

        /**
         * A login failure shows a toast and leaves the user temporary, so the next tap on pay
         * starts login again.
         */
        override fun onError(message: String?) {
            KeyValueStore.toast("一键登录失败")
        }


        override fun onSuccess(authCode: String) {
            // Exchanges the auth code through the view model; the returned string is saved as the
            // user token.
            dialog.viewModel.oneKeyLogin(authCode, Consumer { refreshUserInfo(it) })
        }

        private fun refreshUserInfo(result: String) {
            UserTokenHelper.saveToken(result)
            // RefreshUserView lets EventBus subscribers redraw user state after the token is
            // saved.
            EventBus.getDefault().post(EventObject.RefreshUserView())
        }
    }

    /**
     * 支付宝支付
     */
    class AliPayRequest(orderInfo: String, private val dialog: OpenVipPayDialog) : AbstractPayTask<String, Map<String, String>>(orderInfo) {
        /**
         * Calls the Alipay SDK's payV2 with the trimmed order string and returns its result map.
         */
        override fun payOrder(orderInfoStr: String): Map<String, String> {
            val alipay = PayTask(dialog.activity)
            return alipay.payV2(orderInfoStr.trim(), true)
        }

        override fun handlePayResult(payResult: Map<String, String>) {
            // A missing resultStatus key becomes "", so only an explicit "9000" counts as success.
            val resultInfo = payResult["resultStatus"]
            val resultStatus = resultInfo ?: ""
            if (resultStatus != "9000") {
                KeyValueStore.toast("支付失败")
                return
            }

            // On success, fetchText gets a string that showPaySuccess saves as the user token.
            dialog.viewModel.fetchText(Consumer { showPaySuccess(it) }, Consumer { ignoreError(it) })
        }

        private fun showPaySuccess(result: String) {
            val userinfo = UserTokenHelper.saveToken(result);
            // Reads the VIP expiry from the user info saveToken returns and formats it with the
            // year-month-day pattern shown.
            val expiredTime = TimeUtils.date2String(userinfo.user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
            // The plan bought: the goods the order was placed for.
            val goodsName = dialog.selectedGoods!!.goodsCode
            // Shows the success dialog; confirming it posts RefreshUserView through
            // PaySuccessConfirmListener.
            PaySuccessDialog.show(dialog.activity, goodsName, expiredTime, PaySuccessConfirmListener())
        }

        private fun ignoreError(throwable: Throwable) {

        }
    }

    /**
     * create builds the dialog, blocks dismissal by touches outside it, shows it and returns it.
     */
    companion object Factory {
        fun create(
            activity:
            Activity,
            openVipSourceEnum: OpenVipSource,
            title: String,
            titleDesc: String,
            listener: OpenVipV2Dialog.PurchaseListener
        ):
                OpenVipPayDialog {
            val dialog = OpenVipPayDialog(activity, openVipSourceEnum, title, titleDesc, listener)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return dialog
        }
    }
}
