/*
 * Creates the process's single WeChat API object and registers the app id with it. init must run
 * before api is read, or the lateinit property throws.
 */
package sdk

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Registers the app with the WeChat open SDK at process start. The app id is a placeholder, like
 * the other SDK keys; it must be replaced with the real one before WeChat will answer.
 */
object WechatSdk {
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    lateinit var api: IWXAPI
        private set

    @JvmStatic
    fun init(context: Context) {
        // The third argument asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        api.registerApp(APP_ID)
    }
}
