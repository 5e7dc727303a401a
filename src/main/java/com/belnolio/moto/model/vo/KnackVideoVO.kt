package com.belnolio.moto.model.vo

/**
 * A knack video; isVip is set by the client for the videos past the free ones.
 */
class KnackVideoVO(
    var title: String,
    var coverUrl: String,
    var videoUrl: String,
    var duration: String,
    var playCount: Long,
    var isVip: Boolean = false,
)
