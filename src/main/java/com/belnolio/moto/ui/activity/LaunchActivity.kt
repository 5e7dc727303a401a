/*
 * Runs app start-up. On the first launch it puts the agreement dialog before everything else; on
 * later launches it initialises the SDKs and logs in at once. Login is a chain of viewmodel
 * callbacks: a temporary login (on first launch, after fetching a cert and a device id), or a
 * token fetch when a token is already stored. A successful login saves the token, requests VIP
 * goods and requests app config, and the config result chooses between the splash ad and
 * MainActivity. Each hand-off finishes this activity.
 */
package com.belnolio.moto.ui.activity

import android.content.Intent
import android.os.Bundle
import app.core.AppUtils
import app.core.SdkInitializer
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.mmkv.MMKV
import com.belnolio.moto.R
import com.belnolio.moto.ad.csj.MediationSplashActivity
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityLaunchBinding
import com.belnolio.moto.dialog.AgainAgreementDialog
import com.belnolio.moto.dialog.AgreementDialog
import com.belnolio.moto.ui.activity.home.WebActivity
import com.belnolio.moto.util.OaidSdkUtils
import com.belnolio.moto.viewmodel.LaunchViewModel
import storage.KeyValueStore
import listener.AgreementListener
import common.JsonUtils
import logging.LogUtils
import statusbar.StatusBarUtil

class LaunchActivity: MotoBaseActivity<LaunchViewModel<LaunchActivity>, ActivityLaunchBinding>(R.layout.activity_launch) {

    var againAgreementDialog: AgainAgreementDialog? = null
    /**
     * Public so LaunchAgainAgreementListener can show it again; it stays null on launches that
     * skip the agreement.
     */
    var agreementDialog: AgreementDialog? = null
    private var oaid: String = ""  // 系统区分用户设备标志

    override fun initData() {
    }

    override fun initView() {
        showAgreementOrLogin()
    }

    override fun onBindEvents() {
    }

    override fun initBundle(bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(getActivity(), !isDarkTheme, true)
    }

    override fun onDestroy() {
        // Dismissing here keeps dialog windows from outliving the destroyed activity.
        super.onDestroy()
        if (agreementDialog != null) {
            agreementDialog?.dismiss()
        }
        if (againAgreementDialog != null) {
            againAgreementDialog?.dismiss()
        }
    }

    /**
     * 启动流程：
     * - 检查是否首次打开应用
     * - 如是，显示协议弹窗；同意后初始化SDK并获取证书，随后完成临时登录
     * - 如非首次，初始化SDK后走token或临时登录获取逻辑
     */
    private fun showAgreementOrLogin() {
        // The result stored under first_open_flag picks the path; onAgreementAccepted later calls
        // Y with false on the same key.
        val firstLaunch = KeyValueStore.mmkv.l("first_open_flag", true)
        if (!firstLaunch) {
            SdkInitializer.initAllSdks(getActivity())
            // token为空走临时登录，否则先获取登录token
            if (StringUtils.isEmpty(UserTokenHelper.getToken())) {
                requestTempLogin()
            } else {
                fetchLoginToken()
            }
            return
        }

        // Cancelling does not exit; it opens the second agreement dialog, whose listener can
        // reshow this one.
        agreementDialog = AgreementDialog.show(this@LaunchActivity, object : AgreementListener {
            override fun onAgree() {
                this@LaunchActivity.onAgreementAccepted()
            }

            override fun onUserAgreement() {
                WebActivity.start(getActivity(), "用户协议", "https://cdn.app-docs.example/html/yszc-xy/yhxy.html")
            }

            override fun onPrivacyPolicy() {
                WebActivity.start(getActivity(), "隐私政策", "https://cdn.app-docs.example/html/yszc-xy/yszc.html")
            }

            override fun onCancel() {
                againAgreementDialog = AgainAgreementDialog.show(getActivity(), LaunchAgainAgreementListener(this@LaunchActivity))
            }
        })
    }

    // 首次启动后同意协议
    fun onAgreementAccepted() {
        KeyValueStore.mmkv.Y("first_open_flag", false)
        SdkInitializer.initAllSdks(getActivity())
        // Both the cert and the cert-error branches end in requestTempLogin, so a failed cert
        // fetch does not block login.
        viewModel.loadStartInfo({ cert ->
            this@LaunchActivity.onCertReceived(cert)
        }, { _ ->
            this@LaunchActivity.onCertError()
        })
    }

    private fun onCertReceived(cert: String) {
        KeyValueStore.mmkv.putString("msa_cert", cert)
        // The device-id lookup is asynchronous, and login continues only from its callback.
        OaidSdkUtils { deviceIds -> this@LaunchActivity.onOaidReceived(deviceIds) }.getDeviceIds(getActivity())
    }

    private fun onOaidReceived(deviceIds: String) {
        // The oaid is stored only when it is non-empty; the temporary login runs either way.
        if (!StringUtils.isEmpty(deviceIds)) {
            this.oaid = deviceIds
            kv!!.putString("oaid", oaid)
            LogUtils.info("当前设备oaid：$deviceIds")
        }
        requestTempLogin()
    }

    private fun onCertError() {
        requestTempLogin()
    }

    private fun requestTempLogin() {
        val loginDto = AppUtils.buildLoginDto(getActivity())
        viewModel.tempLogin(loginDto, { token ->
            this@LaunchActivity.onLoginTokenSaved(token)
        }, { _ ->
            this@LaunchActivity.onLoginFailed()
        })
    }

    private fun onLoginTokenSaved(token: String) {
        UserTokenHelper.saveToken(token)
        fetchVipGoods()
        val channel = AppUtils.getChannel(getActivity())
        // The same version literal is compared in MainActivity; on success, onConfigLoaded decides
        // where to go next.
        viewModel.loadAppConfig(channel, "1.0.2", { configList ->
            this@LaunchActivity.onConfigLoaded(configList)
        }, { _ ->
            this@LaunchActivity.onConfigError()
        })
    }

    private fun onLoginFailed() {
        // A failed login skips the splash ad and goes straight to the main screen.
        goToMain()
    }

    private fun onConfigLoaded(configList: BaseListInfo<*>) {
        // An empty config list stores nothing and defaults to the splash ad.
        if (CollectionUtils.isEmpty(configList.items)) {
            showSplashAd()
            return
        }
        KeyValueStore.mmkv.U("app_config_list", JsonUtils.toJson(configList.items))
        // Only the exact value "N" skips the ad; any other result shows the splash.
        if (AppUtils.getConfigValue("first_startup_show_ad") == "N") {
            goToMain()
        } else {
            showSplashAd()
        }
    }

    private fun onConfigError() {
        showSplashAd()
    }

    /**
     * Unlike onLoginTokenSaved, this path does not wait for the config: the splash is shown at
     * once, and saveAppConfig only stores whatever arrives.
     */
    private fun onTokenSavedGoSplash(token: String) {
        UserTokenHelper.saveToken(token)
        fetchVipGoods()
        val channel = AppUtils.getChannel(getActivity())
        viewModel.loadAppConfig(channel, "1.0.2", { configList ->
            this@LaunchActivity.saveAppConfig(configList)
        }, { _ ->
            this@LaunchActivity.ignoreError()
        })
        showSplashAd()
    }

    /**
     * A token-fetch failure goes to the main screen without the splash.
     */
    private fun onTokenError() { goToMain() }

    private fun saveAppConfig(configList: BaseListInfo<*>) {
        if (CollectionUtils.isEmpty(configList.items)) { return }
        KeyValueStore.mmkv.U("app_config_list", JsonUtils.toJson(configList.items))
    }

    private fun ignoreError() { }

    private fun fetchLoginToken() {
        viewModel.loadToken(notify = { token ->
            this@LaunchActivity.onTokenSavedGoSplash(token)
        }, onBizException = { _ ->
            this@LaunchActivity.onTokenError()
        })
    }

    private fun showSplashAd() {
        MediationSplashActivity.launch(this, "YOUR_SPLASH_AD_ID")
        finish()
        // Passing zero for both animations removes the transition between this screen and the
        // splash.
        overridePendingTransition(0, 0)
    }

    private fun fetchVipGoods() {
        // No failure callback is given, so a failed goods request stores nothing and does not
        // change the route.
        viewModel.loadGoods(notify = { configList ->
            this@LaunchActivity.saveVipGoods(configList)
        })
    }

    private fun saveVipGoods(configList: BaseListInfo<*>) {
        val items = configList.items
        // An empty goods list leaves any previously stored vip_goods untouched.
        if (CollectionUtils.isEmpty(items)) return
        val mmkv: MMKV? = KeyValueStore.mmkv
        if (mmkv != null) {
            mmkv.U("vip_goods", JsonUtils.toJson(items))
        }
    }

    private fun goToMain() {
        val intent = Intent(this@LaunchActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
