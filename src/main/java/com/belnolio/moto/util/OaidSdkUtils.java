/*
 * Fetches the device OAID through the MSA SDK and reports it, or an empty string, to an
 * IdsCallback. loadLibrary must run first: it sets the process-wide isArchSupport flag, and while
 * that flag is false every request yields "" without touching the SDK. getDeviceIds initializes
 * the certificate and SDK on demand and stores the SDK's result code in static fields shared by
 * all instances. For failure codes it then calls onSupport right away; for the two pending codes
 * it leaves delivery to the SDK, which calls onSupport on this listener.
 */
package com.belnolio.moto.util;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.util.Arrays;

import storage.KeyValueStore;

import logging.LogUtils;

public class OaidSdkUtils implements IIdentifierListener {

    private static final String TAG = "OaidSdkUtils";
    /**
     * Compared with MdidSdkHelper.SDK_VERSION_CODE in the constructor; a mismatch is only logged.
     */
    private static final int HELPER_VERSION_CODE = 20250430;

    private final IdsCallback appIdsUpdater;
    /**
     * Static flags are shared by all instances, so the SDK init result is shared per process and
     * loadLibrary must run before any instance is used.
     */
    private static boolean isArchSupport = false;
    /**
     * Held per instance, unlike the static init flags, so each new instance tries certificate init
     * again even after another instance set up the SDK.
     */
    private boolean isCertInit = false;
    private boolean isSDKLogOn = true;
    private static boolean isSdkInit = false;
    private static int sdkInitResultCode;

    public OaidSdkUtils(IdsCallback cal) {
        // 检查动态库版本
        if (isArchSupport && MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            LogUtils.i(TAG, "SDK version not match.");
        }
        appIdsUpdater = cal;
    }

    /**
     * 初始化 MSA SDK
     *
     * @param context 上下文
     * @param isGetOAID 是否获取 OAID
     * @param isGetVAID 是否获取 VAID
     * @param isGetAAID 是否获取 AAID
     */
    private void initMsaSdk(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        // 初始化证书
        if (!isCertInit) {
            final KeyValueStore kv = KeyValueStore.getDefault();
            final String certificate = kv.getString("msa_cert", "");
            // The certificate text comes from the default key-value store under "msa_cert". On
            // failure isCertInit stays false, so the next initMsaSdk call retries, and InitSdk
            // still runs below.
            boolean result = MdidSdkHelper.InitCert(context, certificate);
            if (result) {
                isCertInit = true;
            } else {
                LogUtils.i(TAG, "getDeviceIds: cert init failed");
            }
        }

        // 设置全局超时时间
        MdidSdkHelper.setGlobalTimeout(5000L);
        // 初始化 SDK
        sdkInitResultCode = MdidSdkHelper.InitSdk(context, isSDKLogOn, isGetOAID, isGetVAID, isGetAAID, this);
        // Set whatever code InitSdk returned, so the retry check in getDeviceIds also depends on
        // sdkInitResultCode, not on this flag alone.
        isSdkInit = true;
    }

    /**
     * 加载 SDK
     */
    public static void loadLibrary() {
        final String[] supportedAbis = DeviceUtils.getABIs();
        // Any device listing x86 among its ABIs is treated as unsupported, even if it also lists
        // other ABIs, and the native library is not loaded.
        if (Arrays.asList(supportedAbis).contains("x86")) {
            // 不支持 x86 架构
            isArchSupport = false;
            LogUtils.i(TAG, "Arch: x86");
            return;
        }
        // Set before loading so that a failed load below can reset it; after this method returns,
        // the flag reflects whether the native library loaded.
        isArchSupport = true;
        try {
            System.loadLibrary("msaoaidsec");
        } catch (UnsatisfiedLinkError e) {
            // No native library for this platform (the JVM): treated like an unsupported arch.
            isArchSupport = false;
            LogUtils.i(TAG, "msaoaidsec not loaded: " + e.getMessage());
        }
    }

    /**
     * 获取设备 ID
     *
     * @param context 上下文
     */
    public void getDeviceIds(Context context) {
        try {
            // Only the OAID is requested; VAID and AAID are passed as false here.
            getDeviceIds(context, true, false, false);
        } catch (Exception e) {
            // An exception from SDK setup or the supplier still ends in a callback, with "" as the
            // id.
            appIdsUpdater.onIdsResult("");
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 接收设备 ID 结果并回调
     *
     * @param idSupplier 支持接口
     */
    @Override
    public void onSupport(final IdSupplier idSupplier) {
        if (idSupplier == null) {
            LogUtils.i(TAG, "onSupport: supplier is null");
            appIdsUpdater.onIdsResult("");
            return;
        }

        if (appIdsUpdater == null) {
            LogUtils.i(TAG, "onSupport: callbackListener is null");
            return;
        }

        String ids;
        // Even with a supplier present, an unsupported architecture yields "".
        if (isArchSupport) {
            ids = idSupplier.getOAID();
        } else {
            ids = "";
        }
        appIdsUpdater.onIdsResult(ids);
    }

    /**
     * 获取设备 ID
     *
     * @param context 上下文
     * @param isGetOAID 是否获取 OAID
     * @param isGetVAID 是否获取 VAID
     * @param isGetAAID 是否获取 AAID
     */
    private void getDeviceIds(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        if (!isArchSupport) {
            appIdsUpdater.onIdsResult("");
            return;
        }
        // InitSdk runs again when no init has happened yet, or when the last code was one of the
        // two codes that the branches below log as asynchronous or synchronous fetch in progress.
        if (!isSdkInit || sdkInitResultCode == 1008614 || sdkInitResultCode == 1008610) {
            initMsaSdk(context, true, false, false);
        }
        // The failure branches report through onSupport with a locally built IdSupplierImpl rather
        // than a supplier delivered by the SDK.
        IdSupplier idSupplier = new IdSupplierImpl();
        if (sdkInitResultCode == 1008616) {
            LogUtils.i(TAG, "证书未初始化或证书校验失败");
            onSupport(idSupplier);
        } else if (sdkInitResultCode == 1008612) {
            LogUtils.i(TAG, "当前设备不支持获取设备信息");
            onSupport(idSupplier);
        } else if (sdkInitResultCode == 1008613) {
            LogUtils.i(TAG, "加载配置文件出错");
            onSupport(idSupplier);
        } else if (sdkInitResultCode == 1008611) {
            LogUtils.i(TAG, "不支持的设备厂商");
            onSupport(idSupplier);
        } else if (sdkInitResultCode == 1008615) {
            LogUtils.i(TAG, "sdk调用出错");
            onSupport(idSupplier);
        } else if (sdkInitResultCode == 1008614) {
            LogUtils.i(TAG, "开始异步获取设备信息");
        } else if (sdkInitResultCode == 1008610) {
            LogUtils.i(TAG, "开始同步获取设备信息");
        } else {
            LogUtils.i(TAG, "获取设备信息失败，未知状态码: " + sdkInitResultCode);
        }
    }

    /**
     * Receives the OAID, or "" when the architecture is unsupported, the supplier is null or
     * getDeviceIds throws.
     */
    public interface IdsCallback {
        void onIdsResult(String oaid);
    }
}
