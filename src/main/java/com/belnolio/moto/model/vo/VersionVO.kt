package com.belnolio.moto.model.vo

/**
 * The latest version; content lines are separated by "|".
 */
class VersionVO(
    var versionNo: String,
    var content: String,
    var tipFlag: Boolean,
    var forcedFlag: Boolean,
)
