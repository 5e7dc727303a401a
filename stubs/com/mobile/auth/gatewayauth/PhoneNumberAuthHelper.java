// Stand-in for the Alibaba number-auth SDK's PhoneNumberAuthHelper (a carrier sign-in service, not
// served). No carrier token can be had here: the environment check and every token request answer
// onTokenFailed on the main thread, so LoginHelper takes its own fallback to the SMS-code login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    /** Code reported for "no carrier token on this device"; callers act only on 600000 and 700000. */
    public static final String CODE_NO_TOKEN = "600011";

    private static PhoneNumberAuthHelper instance;
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /**
     * The secret is ignored here, while the real SDK needs it before it can check the environment
     * or hand out a token.
     */
    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        fail("carrier environment unavailable");
    }

    public void getLoginToken(Context context, int timeout) {
        fail("no carrier token");
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void fail(String msg) {
        final TokenResultListener l = listener;
        if (l == null) return;
        final String json = "{\"code\":\"" + CODE_NO_TOKEN + "\",\"msg\":\"" + msg + "\"}";
        new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed(json));
    }

    /** The SDK's log switch. */
    public static class Reporter {
        /**
         * Logs nothing, as this stub has no SDK log to switch.
         */
        public void setLoggerEnable(boolean enable) {
        }
    }
}
