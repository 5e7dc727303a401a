// Stand-in for the Umeng analytics agent, which is not served: only the members the app calls.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        // Only stored: no page views are collected, whereas Umeng's automatic mode tracks activity
        // pages by itself.
        pageMode = mode;
    }
}
