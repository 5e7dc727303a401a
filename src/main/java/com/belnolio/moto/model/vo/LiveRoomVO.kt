package com.belnolio.moto.model.vo

/**
 * A looped "live" room; duration is the video length in seconds.
 */
class LiveRoomVO(
    var title: String,
    var coverUrl: String,
    var videoUrl: String,
    var duration: Long,
    var vipFlag: Boolean,
)
