/*
 * Settings screen. initView sizes the status-bar spacer, shows a fixed version label, and shows
 * VIP users only a row that toggles the "show_hot_start_advert" flag in mmkv (default true).
 * initListeners links the rows to the profile and feedback screens and to the two web pages. The
 * advert row opens a confirmation dialog whose listener writes the flipped flag and relabels the
 * row. onResume re-checks the profile row's visibility each time the screen returns to the
 * foreground, so the row follows the temp-user state.
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.TimeUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityMySetBinding
import com.belnolio.moto.dialog.CommonDialog
import com.belnolio.moto.ui.activity.home.WebActivity
import com.belnolio.moto.viewmodel.MineViewModel
import listener.ClickListener
import toast.ToastUtil
import statusbar.StatusBarUtil

/**
 * 我的-设置
 */
class MySetActivity : MotoBaseActivity<MineViewModel<MySetActivity>, ActivityMySetBinding>(R.layout.activity_my_set) {

    override fun initArgs(bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class's isButtonViewLight flag picks the status bar style; RefundActivity uses
        // the same call, while RefundResultActivity passes the negation.
        StatusBarUtil.setStatusBarStyle(this, isButtonViewLight, true)
    }

    override fun initView() {
        // The spacer gets the status bar's height, so the content below starts under the bar.
        binding.dividerView.layoutParams.height = getStatusBarHeight(activity)
        // The label is built from a fixed prefix, a fixed millisecond value formatted as
        // "yyyyMMddHHmm", and a fixed suffix, so it never changes at runtime.
        val versionCode = "1.0.2_" + TimeUtils.millis2String(1756696003255L, "yyyyMMddHHmm") + "_release"
        binding.versionCodeText.text = "当前版本：V$versionCode"
        if (UserTokenHelper.isVip()) {
            binding.closeAdLayout.visibility = View.VISIBLE
            // If mmkv is null, the "== true" comparison gives false and the row reads "开启应用广告". A
            // key that was never written falls back to true and gives "关闭应用广告".
            val showAdvert = mmkv?.getBoolean("show_hot_start_advert", true) == true
            binding.closeAdText.text = if (showAdvert) "关闭应用广告" else "开启应用广告"
        } else {
            binding.closeAdLayout.visibility = View.GONE
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
        binding.myProfileLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                MyProfileActivity.launcher.start(activity)
            }
        })

        binding.closeAdLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // The flag is read again at click time, so each dialog matches the value stored by
                // the last confirm rather than the value seen in initView.
                val showAdvert = mmkv?.getBoolean("show_hot_start_advert", true) == true
                val text = if (showAdvert) "关闭" else "开启"
                // The value as it stands is handed to the listener, which writes its opposite only
                // if the user confirms; cancelling changes nothing.
                CommonDialog.show(activity, "提示", "确认${text}应用广告？", "确认$text", AdvertToggleListener(showAdvert, this@MySetActivity))
            }
        })

        binding.cleanCacheLayout.setOnClickListener(CacheClearListener())
        binding.userAgreementLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                WebActivity.start(activity, "用户协议", "https://cdn.app.example/moto/html/yszc-xy/yhxy.html")
            }
        })
        binding.privacyPolicyLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                WebActivity.start(activity, "隐私政策", "https://cdn.app.example/moto/html/yszc-xy/yszc.html")
            }
        })
        binding.feedbackLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                FeedbackActivity.launcher.start(activity)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, not only on create, so a change in user type made on
        // another screen shows up on return.
        if (UserTokenHelper.isTempUser()) {
            binding.myProfileLayout.visibility = View.GONE
        } else {
            binding.myProfileLayout.visibility = View.VISIBLE
        }
    }

    private class CacheClearListener : ClickListener() {
        override fun onSingleClick(view: View?) {
            ToastUtil.show("清理成功！")
        }
    }
    /**
     * A static nested class, so the activity is passed in explicitly to reach mmkv and binding.
     * For example, with showAdvert true, confirming stores false and sets the label to "开启应用广告".
     */
    private class AdvertToggleListener  constructor(private val showAdvert: Boolean?, private val activity: MySetActivity) : CommonDialog.CommonDialogListener {

        override fun onConfirm() {
            // A null showAdvert counts as false here and takes the enabling branch.
            if (showAdvert == true) {
                // If mmkv is null the write is skipped by the safe call, but the toast and the
                // label change all the same.
                this.activity.mmkv?.putBoolean("show_hot_start_advert",false)
                ToastUtil.show("应用广告已关闭")
                activity.binding.closeAdText.text = "开启应用广告"
            } else {
                this.activity.mmkv?.putBoolean("show_hot_start_advert",  true)
                ToastUtil.show("开屏广告已开启")
                activity.binding.closeAdText.text = "关闭开屏广告"
            }
        }

        override fun onCancel() {

        }
    }
    companion object MySetStarter {
        /**
         * No extras are added; initArgs ignores the bundle.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MySetActivity::class.java))
        }
    }
}
