/*
 * One configuration entry: a string key and its string value.
 */
package com.belnolio.moto.model.vo

class AppConfigVO(
    var configKey: String,
    var configValue: String,
)
