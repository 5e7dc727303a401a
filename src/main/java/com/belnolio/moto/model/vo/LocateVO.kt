package com.belnolio.moto.model.vo

/**
 * The located city; cityCode "0" or empty means none was found.
 */
class LocateVO(
    var cityCode: String,
    var city: String,
)
