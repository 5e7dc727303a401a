package com.belnolio.moto.model.vo

import java.math.BigDecimal

/**
 * A VIP plan on sale; goodsCode is the VipType goods code.
 */
class GoodsVO(
    var id: Long,
    var goodsCode: String,
    var goodsName: String,
    var realPrice: BigDecimal,
    var originalPrice: BigDecimal,
    var priceDesc: String,
    var benefitsDesc: String,
)
