// Stand-in for the Pangle (CSJ) fusion ad SDK, which is not served: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    /**
     * The real interface also loads other kinds of ad.
     */
    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
