/*
 * Shows a titled web page. start puts the title and URL into the intent, and initData reads them
 * back. initData then hands the WebView, URL and progress bar to a WebViewHelper and loads the
 * page. The back bar delegates to that same helper.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.baselib.ui.base.BasePresent
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityWebBinding
import statusbar.StatusBarUtil
import util.WebViewHelper

class WebActivity : MotoBaseActivity<BasePresent<WebActivity>, ActivityWebBinding>(R.layout.activity_web) {

    companion object Launcher {
        const val TITLE_KEY = "web_title"
        const val URL_KEY = "web_url"
        fun start(context: Context?, title: String?, url: String) {
            // A null context makes the call a silent no-op instead of a crash.
            if (context == null) return
            val start = Intent(context, WebActivity::class.java)
                .putExtra(TITLE_KEY, title)
                .putExtra(URL_KEY, url)
            context.startActivity(start)
        }
    }

    /**
     * lazy creates one helper on first use, so initData and the back handler share the same
     * instance.
     */
    val webHelper by lazy {
        WebViewHelper()
    }

    fun onBackClicked(view: View) {
        webHelper.goBack()
    }

    override fun initView() {

    }


    override fun initData() {
        binding.topView.layoutParams.height = super.getStatusBarHeight(getActivity())
        val title = intent.getStringExtra(Launcher.TITLE_KEY)
        // url is null if the activity was started without these extras, and it is passed to the
        // helper as is.
        val url = intent.getStringExtra(Launcher.URL_KEY)
        binding.webTitle.text = title

        webHelper.setup(this, binding.webView, url, binding.progressBar, false)
        webHelper.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(
            this,
            !isDarkStatusBar(),
            true
        )
    }

    override fun initState(savedInstanceState: Bundle?) {

    }

    override fun setListeners() {
        binding.backLayout.setOnClickListener { onBackClicked(it) }
    }
}
