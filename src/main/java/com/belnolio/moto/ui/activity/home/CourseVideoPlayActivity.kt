/*
 * Plays a single course video from the videoUrl extra. initView reads the extra and calls
 * playVideo. playVideo creates the player, adds it to pagerPlayerContainer, attaches the prepare,
 * control and status widgets, sets the source and starts asynchronous preparation. The player is
 * kept in videoPlayer so that the activity's onPause, onResume and onDestroy can be forwarded to
 * it.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityCourseVideoPlayBinding
import com.belnolio.moto.viewmodel.HomeViewModel
import core.AbstractMediaPlayer
import factory.MediaPlayerFactory
import listener.OnPlayerActionListener
import player.VideoPlayer
import state.PlayerState
import statusbar.StatusBarUtil
import widget.ControlWidget
import widget.PrepareWidget
import widget.StatusWidget

/**
 * 视频课程播放
 */
class CourseVideoPlayActivity : MotoBaseActivity<HomeViewModel<CourseVideoPlayActivity>, ActivityCourseVideoPlayBinding>(R.layout.activity_course_video_play) {

    /**
     * Null until initView runs playVideo, and the lifecycle callbacks use ?. so they do nothing
     * before that.
     */
    private var videoPlayer: VideoPlayer? = null

    override fun initParams() {

    }

    override fun initView() {
        getBinding().contentView.layoutParams.height =
            getStatusBarHeight(getActivity())

        // !! throws if the extra is absent, so this screen must be opened through start, which
        // always puts videoUrl.
        val videoUrl = intent.getStringExtra("videoUrl")!!
        playVideo(videoUrl)
    }

    private fun playVideo(videoUrl: String) {
        // 视频播放
        val player = VideoPlayer(this)
        videoPlayer = player
        // -1 for width and height is MATCH_PARENT, so the player fills the container, centered.
        getBinding().pagerPlayerContainer.addView(player, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
        player.setMobileNetwork(true)
        val controller = player.initController()
        // The prepare widget's icon is hidden, and the three widgets are handed to the controller
        // in a single call.
        val prepareView = PrepareWidget(this)
        prepareView.setShowIcon(false)
        controller.addControlWidgets(prepareView, ControlWidget(this), StatusWidget(this))
        // 设置播放器的创建方式
        player.setOnPlayerActionListener(object :OnPlayerActionListener{
            // Called by the player when it needs a media engine, which it gets from
            // MediaPlayerFactory using this activity.
            override fun createMediaPlayer(): AbstractMediaPlayer {
                return MediaPlayerFactory.create().createPlayer(getActivity())
            }

            override fun onPlayerState(state: PlayerState, message: String) {

            }

        })
        // 缩放模式
        player.setZoomModel(0)
        //设置循环播放
        player.setLoop(false)
        // 设置播放地址
        player.setDataSource(videoUrl)
        // 连续播放
        player.setContinuityPlay(true)
        // 准备（播放）
        player.prepareAsync()
    }

    override fun bindListeners() {

    }

    override fun loadData(arguments: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the inverse of isDarkMode(), while the list screen passes it unchanged, so the
        // two screens get opposite status bar styles.
        StatusBarUtil.setStatusBar(this,!isDarkMode(),true)
    }

    companion object {
        /**
         * Puts videoUrl, coverUrl and title as string extras under those key names. initView reads
         * videoUrl back by the same key.
         */
        fun start(context: Context, videoUrl: String, coverUrl: String, title: String) {
            val intent = Intent(context, CourseVideoPlayActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("coverUrl", coverUrl)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
