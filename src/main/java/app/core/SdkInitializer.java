/*
 * Starts the app's outside SDKs: an SdkLauncher configuration, UMConfigure and MobclickAgent
 * analytics, and TTAdSdk with mediation enabled. initAllSdks runs these in a fixed order on an
 * Activity: the OAID helper library load, analytics, the launcher configuration, then the ad SDK.
 * preInitAnalytics calls only UMConfigure.preInit with the same key and channel, without the full
 * init. Both analytics paths take the channel from AppUtils.getChannel, and the ad SDK's init
 * result is kept in sdkInitialized for other code to read.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.belnolio.moto.util.OaidSdkUtils;

import java.util.HashMap;
import java.util.Map;

import logging.LogUtils;
import sdkconfig.SdkConfig;
import sdkinit.SdkLauncher;

public class SdkInitializer {
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    /**
     * Passed to the ad SDK as appName.
     */
    public static final String APP_NAME = "懒人考摩托";
    public static final String AD_APP_ID = "YOUR_PANGLE_APP_ID";
    /**
     * Holds the boolean returned by TTAdSdk.init. It stays false until initAdSdk has run.
     */
    public static boolean sdkInitialized;

    public static void initAppSdkConfig(Activity activity) {
        // Builds the launcher configuration as enabled, non-debug, auto-initialising and silent
        // before handing it to SdkLauncher.INSTANCE.start.
        SdkConfig appSdkConfig = new SdkConfig();
        appSdkConfig.setEnabled(true);
        appSdkConfig.setDebug(false);
        appSdkConfig.setAutoInit(true);
        appSdkConfig.setSilent(true);
        SdkLauncher.INSTANCE.start(activity, appSdkConfig, activity);
    }

    /**
     * 广告SDK初始化
     */
    public static void initAdSdk(Context context) {
        LogUtils.info("开始初始化穿山甲融合SDK");

        // The SDK's boolean init result is stored so other code can check whether the ad SDK came
        // up.
        sdkInitialized = TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AD_APP_ID)
                .appName(APP_NAME)
                .useMediation(true)       //使用聚合需要设置为 true
                .directDownloadNetworkType(4, 5, 6) // 可直接下载的网络类型
                .customController(new TTCustomController() {
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return super.isCanUseLocation();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return super.isCanUseWifiState();
                    }

                    @Override
                    @Nullable
                    public String getAndroidId() {
                        return super.getAndroidId();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return super.isCanUseWriteExternal();
                    }

                    @Override
                    @Nullable
                    public String getDevOaid() {
                        return super.getDevOaid();
                    }

                    @Override
                    @Nullable
                    public String getDevImei() {
                        return super.getDevImei();
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return super.isCanUsePermissionRecordAudio();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return super.isCanUsePhoneState();
                    }

                    @Override
                    @Nullable
                    public LocationProvider getTTLocation() {
                        return super.getTTLocation();
                    }

                    @Override
                    @Nullable
                    public String getMacAddress() {
                        return super.getMacAddress();
                    }

                    @Override
                    public Map<String, Object> userPrivacyConfig() {
                        // Returns a new map each call, with the two privacy keys both set to the
                        // string "0".
                        Map<String, Object> map = new HashMap<>();
                        map.put("installUninstallListen", "0");
                        map.put("mcod", "0");
                        return map;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        // Android ID access is denied here, while getAndroidId above still defers
                        // to the superclass.
                        return false;
                    }

                    @Override
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        // Returns a new mediation privacy object whose two overrides keep the
                        // superclass answers.
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isLimitPersonalAds() {
                                return super.isLimitPersonalAds();
                            }

                            @Override
                            public boolean isProgrammaticRecommend() {
                                return super.isProgrammaticRecommend();
                            }
                        };
                    }
                })
                .debug(false)
                .build());
    }

    /**
     * 初始化sdk
     */
    public static void initAllSdks(Activity activity) {
        // The OAID helper library is loaded before any SDK starts. Analytics is then set up ahead
        // of the launcher and the ad SDK.
        OaidSdkUtils.loadLibrary();
        initAnalytics(activity);
        initAppSdkConfig(activity);
        initAdSdk(activity);
    }

    /**
     * 初始化友盟统计
     */
    public static void initAnalytics(Context context) {
        LogUtils.info("初始化友盟SDK==开始");
        // Turns off the analytics SDK's own logging before init.
        UMConfigure.setLogEnabled(false);
        // Registers the phone device type with the channel from the manifest. The last argument,
        // the push secret, is null.
        UMConfigure.init(context, UMENG_APP_KEY, AppUtils.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, null);//初始化
        // AUTO mode has the analytics SDK record activity pages by itself, without manual page
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        LogUtils.info("初始化友盟SDK==结束");
    }

    /**
     * 预初始化友盟统计
     */
    public static void preInitAnalytics(Context context) {
        LogUtils.info("预初始化友盟SDK==开始");

        // Uses the same app key and channel as the full init in initAnalytics.
        UMConfigure.preInit(context, UMENG_APP_KEY, AppUtils.getChannel(context));

        LogUtils.info("预初始化友盟SDK==结束");
    }

}
