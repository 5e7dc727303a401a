/*
 * Shows a VIP purchase dialog that lets the user pick one of two VIP goods and a payment channel,
 * then starts a WeChat or Alipay payment. onCreate inflates the layout, finds the views and binds
 * the goods list, which selects the permanent option by default, then wires the click handlers.
 * currentGoods and payType hold the user's choice and are read by submitPay when the pay button is
 * tapped. A successful Alipay payment refetches the user data, saves it as the new token and opens
 * a success dialog that shows the VIP expiry date.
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
import listener.ClickListener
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
import executor.TaskExecutor
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import storage.KeyValueStore
import task.AbstractPayTask
import vip.OpenVipSource
import za.VipType

/**
 * 开通VIP 选择购买弹窗
 */
class VipPurchaseDialog(
    val activity: Activity,
    private val openVipSourceEnum: OpenVipSource,
    val title: String,
    private val titleDesc: String,
    private val listener: OpenVipDialog.OnVipPurchaseListener
) : Dialog(activity, R.style.b) {

    /**
     * Created in onCreate and used for one-key login, order creation, the WeChat pay request and
     * the post-payment user refresh.
     */
    private lateinit var viewModel: HomeViewModel<OpenVipDialog>

    //VIP标题、VIP描述
    private lateinit var tvTitle: TextView
    private lateinit var tvTitleDesc: TextView
    //永久VIP
    private lateinit var rlYj: RelativeLayout
    private lateinit var tvYj: BackgroundTextView
    private lateinit var tvYjSelected: BackgroundTextView
    //90天VIP
    private lateinit var tvMonth: BackgroundTextView
    private lateinit var tvMonthSelected: BackgroundTextView

    /**
     * Shown only while the permanent option is selected, together with tvBgbt.
     */
    private lateinit var llBtgt: LinearLayout

    //微信
    private lateinit var llyWx: LinearLayout
    private lateinit var imgWx: ImageView
    //支付宝
    private lateinit var llyZfb: LinearLayout
    private lateinit var imgZfb: ImageView

    private lateinit var tvGoPay: BackgroundTextView

    private lateinit var tvBgbt: BackgroundTextView

    //VIP协议
    private lateinit var tevVipxy: TextView

    /**
     * Set by bindGoods from the goods whose code matches the enum; stays null if the list has no
     * such goods, and then the currentGoods!! price lines throw.
     */
    private var yjGoods: GoodsVO? = null
    private var monthGoods: GoodsVO? = null

    //当前选中商品
    private var currentGoods: GoodsVO? = null

    //车型
    private var carType = 1

    //驾考科目
    private var course = 1
    /**
     * Only appended to, in bindGoods, which runs once per onCreate.
     */
    private val goodsList = ArrayList<GoodsVO>()

    //支付类型：1微信，2支付宝
    private var payType = 1
    /**
     * Passed to PaySuccessDialog; bindGoods resets it for every goods item, so it is FOREVER_VIP
     * after binding, and the price click handlers do not change it.
     */
    var vipType = VipType.FOREVER_VIP

    companion object {
        /**
         * Outside touches cannot cancel the dialog; the first show() triggers onCreate, which
         * builds the views.
         */
        fun show(
            activity: Activity,
            openVipSourceEnum: OpenVipSource,
            title: String,
            titleDesc: String,
            listener: OpenVipDialog.OnVipPurchaseListener
        ): VipPurchaseDialog =
            VipPurchaseDialog(activity, openVipSourceEnum, title, titleDesc, listener).apply {
                setCanceledOnTouchOutside(false)
                show()
            }

    }

    /**
     * Order matters: the layout must be set before initViews calls findViewById, and initViews
     * must finish before bindListeners uses the lateinit views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a0)
        viewModel = HomeViewModel()
        initViews()
        bindListeners()
    }

    /**
     * Wires the two price options as mirror images: the selected one gets selectedBg with normalBg
     * text and its badge shown, and the other gets the reverse.
     */
    private fun setupPriceButtons() {
        val selectedBg = Color.parseColor("#211C1B")
        val selectedText = Color.parseColor("#800D00")
        val normalBg = ContextCompat.getColor(context, R.color.w)

        rlYj.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                // Tapping the option that is already selected does nothing; the check compares
                // goodsCode, not object identity.
                if (currentGoods?.goodsCode == yjGoods?.goodsCode) return
                currentGoods = yjGoods
                //切换选中样式
                tvYj.backgroundView.color = selectedBg
                tvYj.setTextColor(normalBg)
                tvYj.backgroundView.refresh(tvYj)
                tvYjSelected.visibility = View.VISIBLE
                llBtgt.visibility = View.VISIBLE
                tvBgbt.visibility = View.VISIBLE
                //90天VIP未选中
                tvMonth.backgroundView.color = normalBg
                tvMonth.setTextColor(selectedText)
                tvMonth.backgroundView.refresh(tvMonth)
                tvMonthSelected.visibility = View.GONE

                // The pay button always shows the price of the goods just selected.
                tvGoPay.text = "￥" + AppUtils.formatPrice(currentGoods!!.realPrice) + "元 立即开通"
            }
        })

        tvMonth.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                // Same guard for the 90-day option.
                if (currentGoods?.goodsCode == monthGoods?.goodsCode) return
                currentGoods = monthGoods
                //切换选中样式
                tvYj.backgroundView.color = normalBg
                tvYj.setTextColor(selectedText)
                tvYj.backgroundView.refresh(tvYj)
                tvYjSelected.visibility = View.GONE
                llBtgt.visibility = View.GONE
                tvBgbt.visibility = View.GONE
                //90天VIP选中
                tvMonth.backgroundView.color = selectedBg
                tvMonth.setTextColor(normalBg)
                tvMonth.backgroundView.refresh(tvMonth)
                tvMonthSelected.visibility = View.VISIBLE

                tvGoPay.text = "￥" + AppUtils.formatPrice(currentGoods!!.realPrice) + "元 立即开通"
            }
        })
    }

    /**
     * 提交支付
     */
    private fun submitPay() {

        // Login is forced only when the remote config value is exactly "N" and the current user is
        // temporary; on this branch the tap only runs login, and no payment is requested.
        if (AppUtils.getConfigValue("pay_no_login") == "N" && UserTokenHelper.isTempUser()) {
            //一键登录
            LoginHelper.precheck(activity, object : LoginHelper.Callback {
                override fun onPrecheckSuccess(s: String?) {
                    //一键登录授权
                    LoginHelper.startLogin(activity, 5000, object : LoginHelper.Callback {
                            override fun onError(s: String?) {
                                KeyValueStore.toast("一键登录失败")
                            }

                            override fun onSuccess(body: String) {
                                // The string that oneKeyLogin delivers is stored as the user
                                // token.
                                viewModel.oneKeyLogin(body, Consumer {
                                    //保存登陆信息
                                    refreshUser(it)
                                })
                            }

                            private fun refreshUser(s: String) {
                                UserTokenHelper.saveToken(s)
                                // Other screens listen for RefreshUserView to show the logged-in
                                // user.
                                EventBus.getDefault().post(EventObject.RefreshUserView())
                            }
                        })
                }

                override fun onError(s: String?) {

                }
            })

        } else {
            // payType is only ever set to 1 or 2, so exactly one of these two requests runs.
            if (payType == 1) {
                //微信
                viewModel.requestWxPay(currentGoods!!.id, Consumer { startWxPay(it) })
            }
            if (payType == 2) {
                //支付宝
                viewModel.createOrder(currentGoods!!.id, Consumer { startAlipay(it) })
            }
            // The listener is notified and the dialog is dismissed right after the request is
            // issued, before any payment result arrives; the callbacks still use this dialog's
            // activity and viewModel.
            listener.onPurchase(openVipSourceEnum.code, currentGoods!!)
            dismiss()
        }

    }

    /**
     * Records WeChat as the channel and swaps the two radio icons.
     */
    private fun onWxSelected(v: View) {
        payType = 1
        imgWx.setImageResource(R.mipmap.X1)
        imgZfb.setImageResource(R.mipmap.Y1)
    }

    /**
     * Mirror of onWxSelected for Alipay.
     */
    private fun onAlipaySelected(v: View) {
        payType = 2
        imgWx.setImageResource(R.mipmap.Y1)
        imgZfb.setImageResource(R.mipmap.X1)
    }

    /**
     * The WeChat result is not handled in this dialog; the helper takes over from the request
     * data.
     */
    private fun startWxPay(vo: WxPayReqVO) {
        WxPayHelper.pay(vo)
    }

    /**
     * payOrder runs on TaskExecutor because the Alipay SDK's payV2 blocks until the user finishes
     * paying; handlePayResult then gets the SDK's result map.
     */
    private fun startAlipay(orderInfo: String) {
        val payTask = object : AbstractPayTask<String, Map<String, String>>(orderInfo) {
            override fun handlePayResult(payResult: Map<String, String>) {
                //判断resultStatus 为9000则代表支付成功
                val resultStatus: String = payResult["resultStatus"] ?: ""
                if (resultStatus != "9000") {
                    KeyValueStore.toast("支付失败")
                    return
                }
                // After success, fetches fresh user data; its response goes to showPaySuccess, and
                // errors go to onPayError.
                viewModel.fetchText(Consumer { showPaySuccess(it) }, Consumer { onPayError(it) })
            }

            override fun payOrder(orderInfoStr: String): Map<String, String> {
                val alipay = PayTask(activity)
                // The order string is trimmed before it is passed on; the second argument asks the
                // SDK to show its loading UI.
                val result = alipay.payV2(orderInfoStr.trim(), true);
                return result
            }
        }
        TaskExecutor.execute(payTask)
    }

    /**
     * saveToken returns the parsed user, whose VIP expiry time is formatted with the
     * year-month-day pattern for the success dialog.
     */
    private fun showPaySuccess(response: String) {
        //刷新用户信息
        val ut = UserTokenHelper.saveToken(response)
        val expireMillis = ut.user.userVipObj.vipExpiredTime
        val expireTimeStr = TimeUtils.date2String(expireMillis, "yyyy年MM月dd日")
        PaySuccessDialog.show(activity, vipType.goodsCode, expireTimeStr, object : PaySuccessDialog.ConfirmListener {
            override fun onConfirm() {
                EventBus.getDefault().post(EventObject.RefreshUserView())
            }
        })
    }

    private fun onPayError(e: Throwable) {

    }

    /**
     * Reads car_type and course from MMKV, with 1 as the default; the !! throws if getMmkv returns
     * null.
     */
    private fun initViews() {
        carType = KeyValueStore.getMmkv()?.getInt("car_type", 1)!!
        course = KeyValueStore.getMmkv()?.getInt("course", 1)!!

        tvTitle = findViewById(R.id.g7)
        tvTitleDesc = findViewById(R.id.h7)

        rlYj = findViewById(R.id.g3)
        tvYj = findViewById(R.id.s7)
        tvYjSelected = findViewById(R.id.t7)
        tvMonth = findViewById(R.id.r6)
        tvMonthSelected = findViewById(R.id.s6)

        llBtgt = findViewById(R.id.q1)

        llyWx = findViewById(R.id.O2)
        imgWx = findViewById(R.id.B0)
        llyZfb = findViewById(R.id.Q2)
        imgZfb = findViewById(R.id.E0)

        tvGoPay = findViewById(R.id.f6)
        tvBgbt = findViewById(R.id.q5)

        tevVipxy = findViewById(R.id.W4)


        tvTitle.text = title
        tvTitleDesc.text = titleDesc

        // Runs last, because bindGoods writes into the views found above.
        bindGoods()
    }

    /**
     * Matches each goods item to an option by goodsCode and labels it with its name and price,
     * then applies the default selection.
     */
    private fun bindGoods() {
        val selectedBg = Color.parseColor("#211C1B")
        val selectedText = Color.parseColor("#800D00")
        val normalBg = ContextCompat.getColor(context, R.color.w)
        //商品数据
        goodsList.addAll(AppUtils.getVipGoods())
        // If two items share a code, the later one wins; items matching neither code are ignored.
        goodsList.forEach { goodsVO ->
            //每个商品都重置为永久VIP
            vipType = VipType.FOREVER_VIP
            when (goodsVO.goodsCode) {
                VipType.FOREVER_VIP.goodsCode -> {
                    yjGoods = goodsVO
                    tvYj.text = goodsVO.goodsName + AppUtils.formatPrice(goodsVO.realPrice) + "元"
                }

                VipType.DAY90_VIP.goodsCode -> {
                    monthGoods = goodsVO
                    tvMonth.text = goodsVO.goodsName + AppUtils.formatPrice(goodsVO.realPrice) + "元"
                }
            }
        }
        // vipType is FOREVER_VIP here, so the permanent goods becomes currentGoods and is styled
        // as selected, as setupPriceButtons does on a tap.
        when (vipType) {
            VipType.FOREVER_VIP -> {
                currentGoods = yjGoods
                //永久VIP选中
                tvYj.backgroundView.color = selectedBg
                tvYj.setTextColor(normalBg)
                tvYj.backgroundView.refresh(tvYj)
                tvYjSelected.visibility = View.VISIBLE
                llBtgt.visibility = View.VISIBLE
                tvBgbt.visibility = View.VISIBLE
                //90天VIP未选中
                tvMonth.backgroundView.color = normalBg
                tvMonth.setTextColor(selectedText)
                tvMonth.backgroundView.refresh(tvMonth)
                tvMonthSelected.visibility = View.GONE

                tvGoPay.text = "￥" + AppUtils.formatPrice(currentGoods!!.realPrice) + "元 立即开通"

            }

            VipType.DAY90_VIP -> {
                currentGoods = monthGoods
                //永久VIP未选中
                tvYj.backgroundView.color = normalBg
                tvYj.setTextColor(selectedText)
                tvYj.backgroundView.refresh(tvYj)
                tvYjSelected.visibility = View.GONE
                llBtgt.visibility = View.GONE
                tvBgbt.visibility = View.GONE
                //90天VIP选中
                tvMonth.backgroundView.color = selectedBg
                tvMonth.setTextColor(normalBg)
                tvMonth.backgroundView.refresh(tvMonth)
                tvMonthSelected.visibility = View.VISIBLE

                tvGoPay.text = "￥" + AppUtils.formatPrice(currentGoods!!.realPrice) + "元 立即开通"
            }

            else -> {}
        }
    }

    /**
     * Attaches the handlers for close, the price options, the payment channels, pay and the
     * agreement link.
     */
    private fun bindListeners() {

        //关闭按钮
        findViewById<ImageView>(R.id.K0).setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                dismiss()
            }
        })
        //价格选择
        setupPriceButtons()
        //支付选择
        llyWx.setOnClickListener { v -> onWxSelected(v) }
        llyZfb.setOnClickListener { v -> onAlipaySelected(v) }
        //立即开通
        tvGoPay.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                submitPay()
            }
        })

        //会员协议
        tevVipxy.setOnClickListener(object : ClickListener() {
            override fun onClicked(view: View?) {
                // Opens the member agreement page in WebActivity, with a fixed title.
                WebActivity.start(context, "懒人考摩托会员协议", "https://cdn.vipapp.example/html/agreement/member.html")
            }
        })

    }


}
