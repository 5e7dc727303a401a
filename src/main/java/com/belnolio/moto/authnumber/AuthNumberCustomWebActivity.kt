/*
 * Shows a web page under a custom title bar. The url and name come from the launching intent, and
 * the name is shown without its 《》 brackets. A WebView with JavaScript, DOM storage and a wide
 * viewport then loads the url. The top spacer is sized to the status bar height, and the back
 * layout finishes the activity.
 */
package com.belnolio.moto.authnumber

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.android.baselib.ui.base.BasePresent
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityAuthNumberCustomWebBinding
import listener.ClickListener
import statusbar.StatusBarUtil

class AuthNumberCustomWebActivity :
        MotoBaseActivity<BasePresent<AuthNumberCustomWebActivity>, ActivityAuthNumberCustomWebBinding>(
                R.layout.activity_auth_number_custom_web
        ) {
    override fun initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {

        viewBinding().topView.layoutParams.height = getStatusBarHeight(getActivity())

        viewBinding().backLayout.setOnClickListener(object : ClickListener() {

            override fun onClicked(v: View?) {
                finish()


            }

        })

        val url = intent.getStringExtra("url")
        var name = intent.getStringExtra("name")

        // A missing name extra makes this !! throw. For example, 《Terms》 is shown as Terms after
        // both replaces.
        name = name?.replace("《", "", false)!!
        name = name.replace("》", "", false)

        viewBinding().webTitle.text = name




        // The settings are applied before loadUrl, so the first load already uses them.
        setupWebSettings()

        // A missing url extra throws here.
        viewBinding().webView.loadUrl(url!!)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebSettings() {
        // 配置 WebSettings 对象
        val settings: WebSettings = viewBinding().webView.settings
        settings.blockNetworkImage = false
        settings.blockNetworkLoads = false
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.displayZoomControls = false
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        viewBinding().webView.setVerticalScrollbarOverlay(false)

        // 设置自适应屏幕大小
        settings.useWideViewPort = true
        // These later assignments replace the earlier ones, so zoom support and built-in zoom end
        // up on, with the on-screen zoom buttons hidden.
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(true)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

    }

    override fun initListener() {

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, !isDarkStatusBar(), true)
    }
}
