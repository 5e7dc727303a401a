package com.belnolio.moto.model.vo

/**
 * The signed WeChat pay request of an order, handed to the WeChat SDK as it is.
 */
class WxPayReqVO(
    var appId: String,
    var partnerId: String,
    var prepayId: String,
    var packageValue: String,
    var nonceStr: String,
    var timeStamp: String,
    var sign: String,
)
