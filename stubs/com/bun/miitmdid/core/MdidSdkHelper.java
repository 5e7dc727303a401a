// Stand-in for the MSA OAID SDK (device identifiers), which is not served: only the members the
// app calls. There is no OAID provider on the JVM, so InitSdk answers "device not supported"
// (1008612) and hands the listener an empty supplier, as the SDK does on such a device.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20250430;
    static long globalTimeout;
    static boolean certInit;

    public static boolean InitCert(Context context, String cert) {
        // Any non-empty text passes here, whereas the real SDK checks the certificate's content.
        certInit = cert != null && !cert.isEmpty();
        return certInit;
    }

    public static void setGlobalTimeout(long timeout) {
        globalTimeout = timeout;
    }

    public static int InitSdk(Context context, boolean isSdkLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        if (!certInit) return 1008616;
        listener.onSupport(new IdSupplierImpl());
        return 1008612;
    }
}
