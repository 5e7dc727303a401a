// Stand-in for the Pangle (CSJ) fusion ad SDK, which is not served: the ad native of TTAdManager.
// No ad network is reached: once TTAdSdk.init has run, every splash request is filled with a plain
// placeholder view (a grey panel reading "AD") that closes itself after a 3 s countdown
// (close type 2) or when tapped (close type 1, skip). Before init, the load fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

class PlaceholderAdNative implements TTAdNative {
    static final long COUNTDOWN_MILLIS = 3000;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    PlaceholderAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (!TTAdSdk.isInitialized()) {
                listener.onSplashLoadFail(new CSJAdError(4000, "TTAdSdk.init has not run"));
                return;
            }
            PlaceholderSplashAd ad = new PlaceholderSplashAd(adSlot.codeId);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    private class PlaceholderSplashAd implements CSJSplashAd {
        private final TextView view = new TextView(context);
        private final MediationBaseManager manager;
        private SplashAdListener listener;
        private boolean closed;

        PlaceholderSplashAd(String codeId) {
            view.setText("AD");
            view.setTextSize(48);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> close(1));
            manager = new MediationBaseManager(new MediationAdEcpmInfo("0", "pangle", codeId));
        }

        @Override
        public void setSplashAdListener(SplashAdListener splashAdListener) {
            listener = splashAdListener;
            handler.post(() -> listener.onSplashAdShow(this));
            // The countdown starts here rather than on display, and each call queues another show.
            handler.postDelayed(() -> close(2), COUNTDOWN_MILLIS);
        }

        private void close(int closeType) {
            if (closed || listener == null) return;
            closed = true;
            listener.onSplashAdClose(this, closeType);
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }
    }
}
