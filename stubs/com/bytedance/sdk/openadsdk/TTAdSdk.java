// Stand-in for the Pangle (CSJ) fusion ad SDK, which is not served: only the members the app calls.
// The ad service is not rebuilt: init keeps the config, start succeeds once init has run, and
// the ad native fills every splash request with a plain placeholder (see TTAdManager).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return context != null && adConfig != null;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "TTAdSdk.init has not run");
        } else {
            // Answers at once and does no setup, whereas the real start sets up the SDK before
            // calling back.
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static boolean isInitialized() {
        return config != null;
    }
}
