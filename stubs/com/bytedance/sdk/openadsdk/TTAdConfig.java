// Stand-in for the Pangle (CSJ) fusion ad SDK, which is not served: only the members the app calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    String appName;
    boolean useMediation;
    int[] directDownloadNetworkType;
    TTCustomController customController;
    boolean debug;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        public Builder useMediation(boolean useMediation) { config.useMediation = useMediation; return this; }

        public Builder directDownloadNetworkType(int... types) { config.directDownloadNetworkType = types; return this; }

        public Builder customController(TTCustomController controller) { config.customController = controller; return this; }

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        /**
         * Nothing in the config is read back: TTAdSdk only checks that a config was passed in,
         * unlike the real SDK.
         */
        public TTAdConfig build() { return config; }
    }
}
