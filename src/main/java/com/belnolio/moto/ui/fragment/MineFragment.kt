/*
 * Keeps the account tab in step with the stored token. updateUserInfoView reads UserTokenHelper
 * for the login or user header and the VIP line; it runs from initView and on every
 * RefreshUserView event, which the login and payment paths here post themselves. Counts are read
 * again in onResume, with the mock count arriving later through the view model. Buying is split in
 * two: showOpenVip only records the chosen goods and source, and onWxPayResult finishes the
 * purchase from that stored state.
 */
package com.belnolio.moto.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.android.baselib.ui.base.BindingFragment
import com.android.baselib.util.user.TokenUser
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.belnolio.moto.R
import com.belnolio.moto.databinding.FragmentMineBinding
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.dialog.UpdateDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.ExamRecordVO
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.VersionVO
import com.belnolio.moto.ui.activity.home.ErrorCollecActivity
import com.belnolio.moto.ui.activity.home.ExamRecordActivity
import com.belnolio.moto.ui.activity.mine.MyProfileActivity
import com.belnolio.moto.ui.activity.mine.MySetActivity
import com.belnolio.moto.ui.activity.mine.RefundActivity
import com.belnolio.moto.viewmodel.MineViewModel
import app.core.AppUtils
import app.core.LoginHelper
import app.core.QuestionStore
import customer.CustomerService
import io.reactivex.functions.Consumer
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.KeyValueStore
import vip.OpenVipSource

/**
 * Second tab of the main screen ("我的"), on its layout fragment_mine: the user header and login,
 * the VIP state, the error/collection/mock counts and the entries to the account screens.
 */
class MineFragment : BindingFragment<MineViewModel<MineFragment>, FragmentMineBinding>() {

    /**
     * Set by the sheet's purchase callback and read after a successful payment for the success
     * dialog, which gets an empty code if nothing was recorded.
     */
    private var selectedGoods: GoodsVO? = null
    /**
     * Empty until a purchase starts from the sheet; cleared on a successful result so a repeated
     * result event is not handled twice.
     */
    private var openVipSource: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfoView() {
        // A temporary user sees the login row in place of the profile and the default head image.
        if (UserTokenHelper.isTempUser()) {
            binding.loginLayout.visibility = View.VISIBLE
            binding.userLayout.visibility = View.GONE
            binding.headImage.setImageResource(R.mipmap.ic_head_default)
        } else {
            val user: TokenUser.User = UserTokenHelper.getTokenUser().user
            binding.loginLayout.visibility = View.GONE
            binding.userLayout.visibility = View.VISIBLE
            binding.nicknameText.text = user.nickname
            if (StringUtils.isEmpty(user.phone)) {
                binding.phoneText.visibility = View.GONE
            } else {
                binding.phoneText.visibility = View.VISIBLE
                binding.phoneText.text = user.phone
            }
            binding.headImage.setImageResource(R.mipmap.ic_head_user)
        }

        // Same order as the home header: a permanent member has no day count and nothing to buy.
        if (UserTokenHelper.isForeverVip()) {
            binding.benefitsDescText.text = "永久会员"
            binding.nowGetText.visibility = View.GONE
        } else if (UserTokenHelper.isVip()) {
            val remainDay = UserTokenHelper.getUserVip2().remainDay
            // A negative day count reads as expired; zero still shows as zero days remaining.
            binding.benefitsDescText.text = if (remainDay < 0) "会员已过期" else "会员剩余" + remainDay + "天"
            binding.nowGetText.visibility = View.VISIBLE
            binding.nowGetText.text = "立即续费"
        } else {
            // Non-members see the benefit text of the first VIP goods, or nothing if that list is
            // empty.
            binding.benefitsDescText.text = AppUtils.getVipGoods().firstOrNull()?.benefitsDesc ?: ""
            binding.nowGetText.visibility = View.VISIBLE
            binding.nowGetText.text = "立即开通"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCounts() {
        // Error and collection counts come from the local QuestionStore at once; the mock count is
        // filled in when getExamRecords calls back.
        binding.errorCountText.text = QuestionStore.getErrorCount().toString()
        binding.collectCountText.text = QuestionStore.getCollectCount().toString()
        viewModel.getExamRecords(Consumer<ExamRecordVO> { record ->
            binding.mockCountText.text = record.examCount.toString()
        })
    }

    /** The one-key login of the home header; its failure falls back to the code login page. */
    private fun login() {
        // Two steps: precheck must succeed before startLogin runs, and a precheck error is dropped
        // without any message.
        LoginHelper.precheck(hostActivity, object : LoginHelper.Callback {
            override fun onPrecheckSuccess(token: String?) {
                LoginHelper.startLogin(hostActivity, 5000, object : LoginHelper.Callback {
                    override fun onSuccess(body: String) {
                        // The login body is bound through the view model, and the token it yields
                        // is stored before the header refresh.
                        viewModel.oneKeyBind(body) { _, token -> saveTokenAndNotify(token) }
                    }

                    override fun onError(error: String?) {
                        KeyValueStore.showToast("一键登录失败")
                    }
                })
            }

            override fun onError(error: String?) {}
        })
    }

    private fun saveTokenAndNotify(token: String) {
        UserTokenHelper.saveToken(token)
        // This fragment is itself subscribed to RefreshUserView, so the post redraws its own
        // header as well as reaching any other subscriber.
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }

    private fun showOpenVip() {
        // The source stored is the one the dialog hands back; onWxPayResult acts only if it starts
        // with HOME_.
        OpenVipV2Dialog.show(hostActivity, OpenVipSource.HOME_OPEN_VIP, object : OpenVipV2Dialog.PurchaseListener {
            override fun onPurchase(source: String, goods: GoodsVO) {
                this@MineFragment.selectedGoods = goods
                this@MineFragment.openVipSource = source
            }
        })
    }

    /** As MainActivity's start-up check, asked for by the user: a newer version opens the update dialog. */
    private fun checkVersion() {
        viewModel.loadVersion(AppUtils.getChannel(hostActivity)) { _, newVersion: VersionVO ->
            if (AppUtils.isNewerVersion(CURRENT_VERSION, newVersion.versionNo)) {
                // A newer server version opens the dialog with its forced flag; confirming sends
                // the user to the app market through AppUtils.openMarket.
                UpdateDialog.show(hostActivity, newVersion.versionNo, newVersion.content, newVersion.forcedFlag,
                    object : UpdateDialog.Listener {
                        override fun onConfirm() {
                            AppUtils.openMarket(hostActivity)
                        }
                    })
            } else {
                // An equal or older server version only shows a toast.
                KeyValueStore.showToast("已是最新版本")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: EventObject.RefreshUserView?) {
        updateUserInfoView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(result: EventObject.WxPayResult) {
        // Only a purchase started from this tab's sheet is followed up here (source set in showOpenVip).
        if (openVipSource.startsWith("HOME_") && result.resultCode != null && 0 == result.resultCode) {
            openVipSource = ""
            // The refreshed token is saved first, and the saved user's VIP expiry, formatted as
            // year, month and day, fills the success dialog; a refresh failure goes to the empty
            // error consumer, so no dialog shows.
            viewModel.refreshToken(Consumer<String> { token ->
                val expireTimeStr = TimeUtils.date2String(
                    UserTokenHelper.saveToken(token).user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
                PaySuccessDialog.show(hostActivity, selectedGoods?.goodsCode ?: "", expireTimeStr,
                    object : PaySuccessDialog.ConfirmListener {
                        override fun onConfirm() {
                        }
                    })
                EventBus.getDefault().post(EventObject.RefreshUserView())
            }, Consumer<Throwable> { })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The divider is sized to the status bar so the header starts below it.
        binding.dividerView.layoutParams.height = getStatusBarHeight(hostActivity)
        binding.versionCodeText.text = "V$CURRENT_VERSION"
        updateUserInfoView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate to onDestroy, so RefreshUserView and payment results arrive for
        // the whole life of the fragment, not only while it is resumed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The counts change in other screens, so they are read again on every return to the tab.
        updateCounts()
    }

    override fun initListener() {
        super.initListener()
        binding.myDataLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // A temporary user is sent through the one-key login instead of the profile
                // screen.
                if (UserTokenHelper.isTempUser()) login() else MyProfileActivity.launcher.start(hostActivity)
            }
        })
        binding.nowGetText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                showOpenVip()
            }
        })
        binding.functionText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                RefundActivity.start(hostActivity)
            }
        })
        // The error and collection rows open the same ErrorCollecActivity, with no argument to
        // tell them apart.
        binding.myErrorLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                ErrorCollecActivity.start(hostActivity)
            }
        })
        binding.myCollectLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                ErrorCollecActivity.start(hostActivity)
            }
        })
        binding.mockRecordLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                ExamRecordActivity.start(hostActivity)
            }
        })
        binding.mySetLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                MySetActivity.start(hostActivity)
            }
        })
        binding.lxkfLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                CustomerService.contact()
            }
        })
        binding.updateLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                checkVersion()
            }
        })
    }

    /**
     * CURRENT_VERSION is shown as V1.0.2 in initView and compared with the server's versionNo in
     * checkVersion.
     */
    companion object {
        /** The version MainActivity compares the server's with. */
        private const val CURRENT_VERSION = "1.0.2"
    }
}
