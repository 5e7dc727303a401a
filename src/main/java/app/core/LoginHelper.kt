/*
 * Runs one-tap phone-number login through PhoneNumberAuthHelper and falls back to
 * LoginCodeActivity on failure. precheck must run first: it creates the shared authHelper with a
 * precheck listener and checks the environment. startLogin then configures the auth page on that
 * helper, swaps in a login listener and requests a token. Both listeners report to the caller's
 * Callback and use the singleton's authHelper. Without a prior precheck, authHelper is null and
 * the ?. calls in startLogin do nothing.
 */
package app.core

import android.app.Activity
import com.blankj.utilcode.util.StringUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.belnolio.moto.ui.activity.home.LoginCodeActivity
import logging.LogUtils
import org.json.JSONObject
import ui.AuthPageConfig

object LoginHelper {

    /**
     * Set only by precheck; the listeners use it to hide the loading view and quit the page.
     */
    private var authHelper: PhoneNumberAuthHelper? = null
    private var precheckListener: TokenResultListener? = null
    private var loginListener: TokenResultListener? = null
    fun startLogin(activity: Activity, timeout: Int, callback: Callback) {
        try {
            // Any exception while configuring reports an empty error and opens code login instead
            // of requesting a token.
            AuthPageConfig(activity, authHelper).configure()
        } catch (e: Exception) {
            callback.onError("")
            LoginCodeActivity.start(activity)
            return
        }
        // Replaces the precheck listener, so token results now reach LoginTokenListener.
        loginListener = LoginTokenListener(callback, activity)
        authHelper?.setAuthListener(loginListener)
        authHelper?.getLoginToken(activity, timeout)
    }

    fun precheck(activity: Activity, callback: Callback) {
        precheckListener = PrecheckTokenListener(callback, activity)
        authHelper = PhoneNumberAuthHelper.getInstance(activity, precheckListener)
        authHelper?.reporter?.setLoggerEnable(true)
        authHelper?.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")
        authHelper?.checkEnvAvailable(2)
    }

    interface Callback {
        fun onSuccess(body: String) {}

        /**
         * 一键登陆检查成功
         */
        fun onPrecheckSuccess(token: String?) {}
        /**
         * This is the only member without a default body. Every error path in this object passes
         * an empty string.
         */
        fun onError(token: String?)
    }

    class LoginTokenListener(private val callback: Callback, private val activity: Activity) : TokenResultListener {
        override fun onTokenSuccess(s: String) {
            authHelper?.hideLoginLoading()
            try {
                val ret = TokenRet.fromJson(s)
                // Only code 600000 quits the page and calls back. Any other code in a success
                // result is ignored.
                if ("600000" == ret.code) {
                    authHelper?.quitLoginPage()
                    // An empty token is still reported as an error, even though the code matched.
                    if (StringUtils.isEmpty(ret.token)) {
                        callback.onError("")
                        LogUtils.info("一键登录token为空")
                    } else callback.onSuccess(ret.token)
                }
            } catch (e: Exception) {
                // A parsing or callback failure closes the page, detaches the listener and falls
                // back to code login.
                LogUtils.error("OneKeyLoginUtils", e.message, e)
                authHelper?.hideLoginLoading()
                authHelper?.quitLoginPage()
                authHelper?.setAuthListener(null)
                callback.onError("")
                LoginCodeActivity.start(activity)
            }
        }

        override fun onTokenFailed(s: String) {
            LogUtils.info("onTokenFailed：$s")
            // Code 700000 skips the error callback and the fallback. Every failure still hides
            // loading, quits the page and detaches the listener.
            if ("700000" != JSONObject(s).opt("code")) {
                callback.onError("")
                LoginCodeActivity.start(activity)
            }
            authHelper?.hideLoginLoading()
            authHelper?.quitLoginPage()
            authHelper?.setAuthListener(null)
        }
    }

    class PrecheckTokenListener(private val callback: Callback, private val activity: Activity) : TokenResultListener {
        override fun onTokenSuccess(s: String) {
            LogUtils.info("一键登录onTokenSuccess：$s")
            // Forwards the raw result string, not a parsed token.
            callback.onPrecheckSuccess(s)
        }

        /**
         * A failed precheck always reports an empty error and opens code login.
         */
        override fun onTokenFailed(s: String) {
            LogUtils.info("一键登录onTokenFailed：$s")
            callback.onError("")
            LoginCodeActivity.start(activity)
        }
    }

}
