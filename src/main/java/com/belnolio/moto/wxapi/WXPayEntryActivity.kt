/*
 * Receives WeChat's callback intents, hands each one to the SDK, and on a payment answer posts its
 * error code on the default EventBus before closing itself. WechatSdk.init must have run earlier
 * in this process, because api is a lateinit property.
 */
package com.belnolio.moto.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belnolio.moto.model.bo.EventObject
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus
import sdk.WechatSdk

/**
 * The activity WeChat opens with a payment's answer; posts it as [EventObject.WxPayResult].
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatSdk.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see this one rather than the launch
        // intent.
        setIntent(intent)
        WechatSdk.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(EventObject.WxPayResult(resp.errCode))
        }
        // Finishes after every answer, payment or not, so the activity never stays on screen.
        finish()
    }
}
