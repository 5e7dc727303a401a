// Stand-in for the Umeng common SDK (analytics set-up), which is not served: only the members the
// app calls. No data leaves the device: it keeps the pre-init and init state that the app sets.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static boolean logEnabled;
    static String appKey;
    static String channel;
    static boolean preInitialized;
    static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Before consent: remembers the key and channel, collects nothing. */
    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitialized = true;
    }

    /** After consent: analytics are on from here. */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        // Only sets flags: deviceType and pushSecret are ignored, while Umeng's init starts its
        // SDK with them.
        appKey = key;
        channel = channelName;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
