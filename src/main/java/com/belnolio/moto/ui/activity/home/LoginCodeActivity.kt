/*
 * Phone-number login screen: the user enters a number, asks for an SMS code, ticks the agreement
 * box and submits the code. The send button calls the view model's sendVerifyCode. On success it
 * starts the shared CountDownTimer, which keeps the button disabled and shows a seconds countdown
 * until the timer finishes. The login button checks the phone format, a six-character code and the
 * agreed flag, in that order, before it calls verifyPhone. The token callback saves the token,
 * posts a RefreshUserView event and closes the screen. The timer is built at the end of
 * setListeners and cancelled in onDestroy.
 */
package com.belnolio.moto.ui.activity.home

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
import com.belnolio.moto.databinding.ActivityLoginCodeBinding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.viewmodel.MineViewModel
import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.BiConsumer
import listener.ClickListener
import storage.KeyValueStore

class LoginCodeActivity :
    MotoBaseActivity<MineViewModel<LoginCodeActivity>, ActivityLoginCodeBinding>(R.layout.activity_login_code) {

    companion object {
        /**
         * Launches with a plain intent and no extras; nothing is read back from the intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Mirrors the agreement checkbox. It starts false on each launch and is not persisted, so the
     * user must tick it every time the screen opens before login can proceed.
     */
    private var agreed: Boolean = false

    /**
     * Stays null until setListeners builds it; the send callback and onDestroy use safe calls, so
     * they do nothing before then.
     */
    private var timer: CountDownTimer? = null

    override fun onInit(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun setListeners() {
        mBinding.backImage.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                finish()
            }
        })
        mBinding.userAgreementText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                WebActivity.start(
                    activity, "用户协议", "https://cdn.app.example/moto/html/yszc-xy/yhxy.html"
                )
            }
        })
        mBinding.privacyPolicyText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                WebActivity.start(
                    activity, "隐私政策", "https://cdn.app.example/moto/html/yszc-xy/yszc.html"
                )
            }
        })

        // Toggles the flag and swaps the icon together, so the image always matches the value of
        // agreed.
        mBinding.agreeImage.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                if (agreed) {
                    agreed = false
                    mBinding.agreeImage.setImageResource(R.mipmap.ic_agree_unchecked)
                } else {
                    agreed = true
                    mBinding.agreeImage.setImageResource(R.mipmap.ic_agree_checked)
                }
            }
        })

        mBinding.sendSmsText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {

                val phone = mBinding.phoneEdit.text.toString()

                // Only a format check; the number is sent exactly as typed.
                if (!RegexUtils.isMobileSimple(phone)) {
                    KeyValueStore.showToast("请输入正确的手机号")
                    return
                }

                // Only the boolean second argument is used. True starts the countdown and shows a
                // toast, while false only shows a toast and leaves the button enabled for another
                // try.
                getViewModel().sendVerifyCode(phone, 1, BiConsumer { t, success ->
                    if (success) {
                        timer?.start()
                        KeyValueStore.showToast("发送成功")

                    } else {
                        KeyValueStore.showToast("发送失败")
                    }
                })
            }
        })

        mBinding.loginText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {

                val phone = mBinding.phoneEdit.text.toString()
                val code = mBinding.codeEdit.text.toString()

                if (!RegexUtils.isMobileSimple(phone)) {
                    KeyValueStore.showToast("请输入正确的手机号")
                    return
                }

                // Checks the length only, so any six characters pass: "12345" is rejected, but
                // "abc123" gets through this check.
                if (code.length != 6) {
                    KeyValueStore.showToast("请输入正确的验证码")
                    return
                }

                // Because the checks run in order and return early, the user sees the toast for
                // the first failing check only.
                if (!agreed) {
                    KeyValueStore.showToast("您需要同意用户使用协议和隐私政策")
                    return
                }

                // Only the success path is handled. The token is saved before the event is posted,
                // so subscribers such as MockExamActivity read the new user when they refresh.
                getViewModel().verifyPhone(phone, code, BiConsumer { t, token ->
                    UserTokenHelper.saveToken(token)
                    EventBus.getDefault().post(EventObject.RefreshUserView())
                    finish()
                })
            }
        })

        // 60 s resend countdown for the SMS code button
        timer = object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates: 9,500 ms left gives 9, and %02d shows it as 09.
                val time: Int = (millisUntilFinished / 1000).toInt()
                val string: String = "重新获取(%02d)".format(time)
                mBinding.sendSmsText.text = string
                mBinding.sendSmsText.setTextColor(Color.parseColor("#666666"))
                // Disabling the button on every tick keeps it unclickable for the whole countdown,
                // so a second send cannot restart the timer mid-run.
                mBinding.sendSmsText.setEnabled(false)
            }

            // Re-enables the button and restores its colour and label so that another code can be
            // requested.
            override fun onFinish() {
                mBinding.sendSmsText.setEnabled(true)
                mBinding.sendSmsText.setTextColor(Color.parseColor("#ff1578ff"))
                mBinding.sendSmsText.text = "获取验证码"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later onTick and onFinish calls from touching the binding after the
        // screen is destroyed.
        timer?.cancel()
    }
}
