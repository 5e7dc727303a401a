/*
 * One tab's title, its selected and default image ids, and its selected state.
 */
package com.belnolio.moto.model.bo

class TabInfo(
    var title: String,
    var selectedImgSrc: Int,
    var defaultImgSrc: Int,
    var select: Boolean,
)
