/*
 * Presents the entry screen for a computer-style real exam simulation. initView titles it by the
 * stored course and sets a switch from a stored large-font flag, which the switch's clicks flip.
 * The start button opens RealExamMockLearnActivity for VIP users and otherwise shows a pay dialog,
 * whose listener records the purchase source and goods. A later WxPayResult with code 0 is acted
 * on only when that source is REAL_EXAM_MOCK; it saves the returned token, posts RefreshUserView
 * and shows a toast. The page runs fullscreen, and the back key finishes it directly.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityRealExamMockBinding
import com.belnolio.moto.dialog.OpenVipPayDialog
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.viewmodel.HomeViewModel
import io.reactivex.functions.Consumer
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtil
import storage.KeyValueStore
import vip.OpenVipSource

/**
 * 电脑模拟考试真实面板
 */
class RealExamMockActivity : MotoBaseActivity<HomeViewModel<RealExamMockActivity>, ActivityRealExamMockBinding>(R.layout.activity_real_exam_mock) {

    override fun initData() {
    }

    override fun initView() {
        // course defaults to 1 when unset; any value other than 1, not only 4, gets the subject
        // four title.
        val course = KeyValueStore.prefs().getInt("course", 1)
        if (course == 1) {
            binding.titleText.text = "驾驶人科目一考试系统"
        } else {
            binding.titleText.text = "驾驶人科目四考试系统"
        }
        // The switch shows the stored flag that its clicks toggle.
        binding.bgTextSwitch.isChecked = KeyValueStore.prefs().getString("real_exam_mock_enable_big_fontsize", "") == "Y"
    }

    /**
     * 微信支付接口回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(p: EventObject.WxPayResult) {
        // openVipSource is empty until the pay dialog's listener fires, so payment results that
        // arrive before then match no branch.
        when (openVipSource) {
            OpenVipSource.REAL_EXAM_MOCK.value -> {
                // Only result code 0 is handled; other codes do nothing.
                when (p.resultCode) {
                    0 -> {
                        // No view refresh happens here beyond the RefreshUserView event and a
                        // toast; this page keeps no VIP-dependent views, and the start button reads
                        // isVip() on each click.
                        viewModel.fetchText({ userToken ->
                            // 保存用户信息
                            UserTokenHelper.saveToken(userToken)

                            //通知ui发生变化
                            EventBus.getDefault().post(EventObject.RefreshUserView())

                            // The toast confirms the purchase, since this page has no view that
                            // changes with VIP state.
                            KeyValueStore.showToast("会员开通成功")
                        }, Consumer<Throwable> { ignorePayError(it) })
                    }
                }
            }
        }
    }

    /**
     * Opens the page with no extras, because initView reads everything it needs from
     * KeyValueStore.
     */
    companion object RealExamMockLauncher {
        fun start(context: Context) {
            val intent = Intent(context, RealExamMockActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Receives the failure passed from fetchText; its body takes no action, so nothing is
         * shown to the user.
         */
        private fun ignorePayError(e: Throwable) {
        }
    }

    private var selectedGoods: GoodsVO? = null

    /** 开通会员的来源，只处理本页面发起的支付结果 */
    private var openVipSource = ""

    override fun initListeners() {
        binding.bgTextSwitch.setOnClickListener(object: ClickListener(){
            override fun onClick(v: android.view.View?) {
                // Flips the flag between Y and N; an unset value counts as not Y, so the first
                // click writes Y and initView then shows the switch checked.
                when (KeyValueStore.prefs().getString("real_exam_mock_enable_big_fontsize", "")) {
                    "Y" -> KeyValueStore.prefs().putString("real_exam_mock_enable_big_fontsize", "N")
                    else -> KeyValueStore.prefs().putString("real_exam_mock_enable_big_fontsize", "Y")
                }
            }
        })

        binding.confirmButton.setOnClickListener(object: ClickListener(){
            override fun onClick(v: android.view.View?) {
                // VIP state is read on each click, so a purchase completed on this page takes
                // effect on the next tap.
                if (UserTokenHelper.isVip()) {
                    RealExamMockLearnActivity.start(this@RealExamMockActivity.getActivity())
                } else {
                    OpenVipPayDialog.Factory.create(
                        this@RealExamMockActivity.getActivity(),
                        OpenVipSource.REAL_EXAM_MOCK,
                        "真实考试模拟",
                        "还原电脑正式考试界面",
                        object: OpenVipV2Dialog.PurchaseListener {
                            // Stores the source the dialog reports so onWxPayResult can check it
                            // against REAL_EXAM_MOCK.
                            override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                                this@RealExamMockActivity.selectedGoods = selectedGoods
                                this@RealExamMockActivity.openVipSource = openVipSource
                            }
                        }
                    )
                }
            }
        })
    }

    override fun onInitState(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fullscreen flag hides the status bar while the simulated exam panel is shown.
        this.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        StatusBarUtil.setStatusBar(this, false, true)

        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration lets onWxPayResult receive events; the check avoids registering twice.
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        //注销eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key finishes the page and returns true, so the event is consumed and
        // super.onKeyDown does not also handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
