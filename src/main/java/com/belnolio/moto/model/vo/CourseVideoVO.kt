/*
 * One course video: its title, cover and video URLs, duration text and play count.
 */
package com.belnolio.moto.model.vo

class CourseVideoVO(
    var title: String,
    var coverUrl: String,
    var videoUrl: String,
    var duration: String,
    var playCount: Long,
)
