/*
 * Immutable holder for two URL strings: an upload address and a display address.
 */
package com.belnolio.moto.model.vo

class OssVO(
    val uploadUrl: String,
    val showUrl: String,
)
