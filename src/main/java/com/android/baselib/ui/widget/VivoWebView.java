/*
 * A WebView whose every constructor passes its context through vivoSafeContext before the
 * superclass call; in the code here that method hands back the same context it receives.
 */
package com.android.baselib.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VivoWebView extends WebView {

    public VivoWebView(Context context) {
        super(vivoSafeContext(context));
    }

    public VivoWebView(Context context, AttributeSet attrs) {
        super(vivoSafeContext(context), attrs);
    }

    public VivoWebView(Context context, AttributeSet attrs, int defStyle) {
        super(vivoSafeContext(context), attrs, defStyle);
    }

    public static Context vivoSafeContext(Context context) {
        if (Build.BRAND.equalsIgnoreCase("vivo")) {

        }
        return context;
    }
}
