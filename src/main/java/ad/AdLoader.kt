/*
 * Builds an ad slot sized to the screen and asks the ad SDK for a splash ad, with a time limit,
 * through an anonymous listener. When the ad has rendered, its view is added to the activity's
 * decor view. The ad's close callback removes that view and destroys the ad's mediation manager
 * before it tells the caller. The caller's listener may be null and only hears show, click and
 * close; load and render failures never reach it and are only logged.
 */
package ad

import android.app.Activity
import android.view.ViewGroup
import app.core.SdkInitializer
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import screen.DisplayUtils
import android.util.Log

/**
 * Hot-start splash ad: loads a splash ad through the ad SDK and shows it over the activity that
 * comes back to the foreground, removing it when the ad closes. Nothing is loaded before the ad
 * SDK has been initialised (that is, before the user agreed to the privacy terms).
 */
object AdLoader {
    private const val TAG = "AdLoader"
    /**
     * Passed to loadSplashAd as the load time limit, in milliseconds.
     */
    private const val TIMEOUT_MILLIS = 3500

    @JvmStatic
    fun load(activity: Activity, adId: String, listener: CSJSplashAd.SplashAdListener?) {
        // Until the SDK is initialised the call is dropped silently, and the listener gets no
        // callback at all.
        if (!SdkInitializer.sdkInitialized) return
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity))
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Nothing happens here; the view is only shown once the ad has rendered.
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {}

            override fun onSplashLoadFail(error: CSJAdError) {
                Log.i(TAG, "热启动广告加载失败: " + error.code + " " + error.msg)
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                // An activity that is already finishing gets no ad view, and the listener hears
                // nothing more for this ad.
                if (activity.isFinishing) return
                val root = activity.window.decorView as ViewGroup
                val splashView = ad.splashView
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) { listener?.onSplashAdShow(ad) }

                    override fun onSplashAdClick(ad: CSJSplashAd) { listener?.onSplashAdClick(ad) }

                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                        root.removeView(splashView)
                        ad.mediationManager?.destroy()
                        listener?.onSplashAdClose(ad, closeType)
                    }
                })
                DisplayUtils.fitFullScreen(splashView)
                root.addView(splashView)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                Log.i(TAG, "热启动广告渲染失败: " + error.code + " " + error.msg)
            }
        }, TIMEOUT_MILLIS)
    }
}
