/*
 * Binds a new phone number to the account in two steps: request an SMS code, then submit the phone
 * and the code. Both buttons first check the phone with RegexUtils.isMobileSimple. Sending a code
 * calls sendVerifyCode, and only on success starts a 60-second countdown that keeps the send
 * button disabled. Submitting also needs a 6-character code; it then calls bindPhone, saves the
 * returned token, posts RefreshUserView and closes the screen.
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.RegexUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityChangePhoneBinding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.viewmodel.MineViewModel
import listener.ClickListener
import statusbar.StatusBarUtil
import storage.KeyValueStore
import org.greenrobot.eventbus.EventBus

class ChangePhoneActivity :
    MotoBaseActivity<MineViewModel<ChangePhoneActivity>, ActivityChangePhoneBinding>(R.layout.activity_change_phone) {

    //倒计时
    var countDownTimer: CountDownTimer? = null

    override fun initView() {
        mBinding.dividerView.layoutParams.height = getStatusBarHeight(activity)

        // Runs for 60,000 ms with a tick every 1,000 ms. It is created here but started only after
        // a code is sent successfully, so the button stays enabled until then.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows the whole seconds left, truncated and zero-padded to two digits: 59,400 ms
                // gives 59 and shows 重新获取(59), while 4,200 ms gives 4 and shows 重新获取(04).
                val str = String.format("重新获取(%02d)", (millisUntilFinished / 1000).toInt())
                mBinding.sendSmsText.text = str
                mBinding.sendSmsText.setTextColor(Color.parseColor("#666666"))
                // The button is disabled on each tick, so repeated taps cannot request another
                // code during the countdown.
                mBinding.sendSmsText.isEnabled = false
            }

            override fun onFinish() {
                // When the countdown ends, the button is enabled again and its text and color are
                // restored, which allows a new request.
                mBinding.sendSmsText.isEnabled = true
                //倒计时改变按钮颜色
                mBinding.sendSmsText.setTextColor(Color.parseColor("#ff1578ff"))
                mBinding.sendSmsText.text = "获取验证码"
            }
        }

    }

    override fun initData() {
    }

    override fun initListeners() {

        mBinding.sendSmsText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                val phone = mBinding.phoneEdit.text.toString()
                if (!RegexUtils.isMobileSimple(phone)) {
                    KeyValueStore.show("请输入正确的手机号")
                    return
                }

                // A failed send leaves the timer idle, so the user can retry at once.
                mViewModel.sendVerifyCode(phone, 2) { it, success ->
                    if (success) {
                        countDownTimer?.start()
                        KeyValueStore.show("发送成功")
                    } else {
                        KeyValueStore.show("发送失败")
                    }
                }
            }
        })

        mBinding.loginText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                val phone = mBinding.phoneEdit.text.toString()
                val code = mBinding.codeEdit.text.toString()
                if (!RegexUtils.isMobileSimple(phone)) {
                    KeyValueStore.show("请输入正确的手机号")
                    return
                }
                // Only the length is checked, so any input of exactly 6 characters passes here.
                if (code.length != 6) {
                    KeyValueStore.show("请输入正确的验证码")
                    return
                }

                mViewModel.bindPhone(phone, code) { it, token ->
                    UserTokenHelper.saveToken(token)
                    EventBus.getDefault().post(EventObject.RefreshUserView())
                    finish()
                }
            }
        })
    }

    override fun initParams(params: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.applyStatusBar(this, statusBarTarget(), true)
    }

    companion object {

        @JvmField
        val launcher = Launcher()

    }

    class Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }
    }

}
