/*
 * Every field starts null, so any fact the caller does not fill in stays null.
 */
package com.belnolio.moto.model.dto

/**
 * The device facts sent to sign in without an account.
 */
class TempLoginDTO {
    var androidId: String? = null
    var appVersion: String? = null
    var brand: String? = null
    var deviceModel: String? = null
    var mac: String? = null
    var osName: String? = null
    var osVersion: String? = null
    var source: String? = null
    var userAgent: String? = null
    var oaid: String? = null
}
