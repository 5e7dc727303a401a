// Stand-in for the Pangle (CSJ) fusion ad SDK, which is not served: only the members the app calls.
// Defaults: the SDK may use nothing that the app does not allow.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.Map;

public abstract class TTCustomController {
    public boolean alist() { return true; }

    public boolean isCanUseLocation() { return true; }

    public LocationProvider getTTLocation() { return null; }

    public boolean isCanUsePhoneState() { return true; }

    public String getDevImei() { return null; }

    public boolean isCanUseWifiState() { return true; }

    public String getMacAddress() { return null; }

    public boolean isCanUseWriteExternal() { return true; }

    public String getDevOaid() { return null; }

    public boolean isCanUseAndroidId() { return true; }

    public String getAndroidId() { return null; }

    public boolean isCanUsePermissionRecordAudio() { return true; }

    public Map<String, Object> userPrivacyConfig() { return null; }

    public IMediationPrivacyConfig getMediationPrivacyConfig() { return null; }
}
