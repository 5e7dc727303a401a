/*
 * Gathers a refund application. The two ints start at 0, and every text field, including the four
 * image URLs, starts null.
 */
package com.belnolio.moto.model.dto

class RefundApplyDTO {
    var carType: Int = 0
    var course: Int = 0
    var examDate: String? = null
    var examRegion: String? = null
    var userName: String? = null
    var phone: String? = null
    var idCard: String? = null
    var failImgUrl: String? = null
    var examTicketImgUrl: String? = null
    var personInfoImgUrl: String? = null
    var orderImgUrl: String? = null
}
