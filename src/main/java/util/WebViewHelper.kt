/*
 * Keeps the activity, WebView and URL given to setup so that load and goBack can use them later.
 * setup must come first, because before it load and goBack do nothing.
 */
package util

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * Sets up a page's WebView (settings, in-view navigation, the progress bar), loads its URL and
 * steps back through its history before closing the page.
 */
class WebViewHelper {

    private var activity: Activity? = null
    private var webView: WebView? = null
    private var url: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun setup(activity: Activity, webView: WebView, url: String?, progressBar: ProgressBar, supportZoom: Boolean) {
        this.activity = activity
        this.webView = webView
        this.url = url
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Uses a cached page while it is valid and goes to the network otherwise.
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Together with the next line, a page wider than the view is shown zoomed out to fit its
        // width.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(supportZoom)
        // Pinch zoom needs the built-in controls; the next line hides their on-screen buttons.
        settings.builtInZoomControls = supportZoom
        settings.displayZoomControls = false
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides once loading reaches 100 and shows again when a new load starts.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }

    fun load() {
        // A null URL loads nothing.
        val page = url ?: return
        webView?.loadUrl(page)
    }

    fun goBack() {
        val view = webView
        // Steps back through the page's history first and closes the activity only when no history
        // is left.
        if (view != null && view.canGoBack()) view.goBack() else activity?.finish()
    }
}
