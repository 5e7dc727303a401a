package com.belnolio.moto.model.vo

/**
 * The state of the latest refund request: 1 under review, 2 refunded, 3 refused (tip gives the reason).
 */
class RefundStateVO(
    var state: Int,
    var tip: String?,
    var opDate: String,
)
