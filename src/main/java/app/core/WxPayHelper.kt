/*
 * Copies each field of the server's WxPayReqVO one to one into the open SDK's PayReq and sends it
 * through the shared WechatSdk.api. pay returns without waiting for the payment's outcome.
 */
package app.core

import com.belnolio.moto.model.vo.WxPayReqVO
import com.tencent.mm.opensdk.modelpay.PayReq
import sdk.WechatSdk

/**
 * Hands a server-signed WeChat pay order to the WeChat app; its answer comes back to
 * com.belnolio.moto.wxapi.WXPayEntryActivity.
 */
object WxPayHelper {
    @JvmStatic
    fun pay(vo: WxPayReqVO) {
        val req = PayReq()
        req.appId = vo.appId
        req.partnerId = vo.partnerId
        req.prepayId = vo.prepayId
        req.packageValue = vo.packageValue
        req.nonceStr = vo.nonceStr
        req.timeStamp = vo.timeStamp
        req.sign = vo.sign
        WechatSdk.api.sendReq(req)
    }
}
