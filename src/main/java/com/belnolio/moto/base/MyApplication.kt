/*
 * Sets up the application: it keeps a static instance, supplies base urls and the API service
 * class to BaseApplication, and initialises WechatSdk and analytics. It counts started activities
 * to log foreground and background changes. It also loads a hot-start ad when the app comes back
 * after more than 40 seconds away. The instance is assigned first in onCreate, before any activity
 * exists, so activities can register in the list.
 */
package com.belnolio.moto.base

import ad.AdLoader
import android.app.Activity
import android.app.Application
import android.os.Bundle
import api.ApiService
import com.belnolio.moto.ui.activity.LaunchActivity
import core.BaseApplication
import storage.KeyValueStore
import app.core.SdkInitializer
import sdk.WechatSdk
import logging.LogUtils

class MyApplication : BaseApplication() {
    /**
     * MotoBaseActivity adds each activity here in onCreate and removes it in onDestroy.
     */
    val activities: MutableList<Activity> = ArrayList()

    override fun testBaseUrl(): String {
        return "https://test.api.example/moto-app/"
    }

    override fun workBaseUrl(): String {
        return "https://work.api.example/moto-app/"
    }

    override fun apiServiceClass(): Class<ApiService> {
        return ApiService::class.java
    }

    /*** 应用生命周期监听  */
    private var startedActivityCount = 0
    /**
     * This starts at 0, so on the first start the diff equals the current clock time and passes
     * the 40-second check.
     */
    private var lastStopTime = 0L
    private fun registerActivityTracker() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                startedActivityCount++
                if (startedActivityCount == 1) {
                    LogUtils.i(TAG, "onActivityStarted: 应用进入前台")
                }
                val currentStartTime = System.currentTimeMillis()
                val diff = currentStartTime - lastStopTime

                val showAd = KeyValueStore.prefs()
                    .getBoolean("show_hot_start_advert", true)//是否显示广告

                // An ad loads only when the count goes from 0 to 1. Moving between in-app screens
                // starts the new one before the old one stops, so the count goes 1, 2, 1. For
                // example, a return after 30 s gives a diff of 30000 and no ad. A return after 50
                // s loads one, unless the activity is LaunchActivity or show_hot_start_advert is
                // false.
                if (startedActivityCount == 1 && diff > 40 * 1000
                    && activity !is LaunchActivity && showAd
                ) {
                    LogUtils.i(TAG, "onActivityStarted: 准备加载广告")
                    AdLoader.load(
                        activity,
                        "YOUR_HOT_START_AD_ID", null
                    )
                }
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                startedActivityCount--
                lastStopTime = System.currentTimeMillis()
                if (startedActivityCount == 0) {
                    LogUtils.i(TAG, "onActivityStopped: 应用进入后台")
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }


        })
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        WechatSdk.init(this)
        LogUtils.log("微信SDK初始化结束")

        SdkInitializer.preInitAnalytics(this)

        registerActivityTracker()

    }


    companion object Companion {
        private const val TAG = "MyApplication"

        /**
         * Calling getInstance before onCreate has run throws, because this lateinit is still
         * unset.
         */
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication {
            return instance
        }
    }


}
