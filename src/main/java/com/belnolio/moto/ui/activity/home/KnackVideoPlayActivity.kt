/*
 * Plays videos in a full-screen vertical pager with one video per page, taking the list and a
 * starting index from intent extras. ViewPagerLayoutManager reports page selection and release. On
 * selection a new VideoPlayer is built inside that page's container and prepared, and on release
 * the current player is reset and detached. A user without VIP who lands on a VIP item gets the
 * purchase dialog instead of playback. Pay results are handled as on the list screen, and the
 * lifecycle callbacks forward pause, resume and destroy to the current player.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityKnackVideoPlayBinding
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.KnackVideoVO
import com.belnolio.moto.viewmodel.HomeViewModel
import com.belnolio.moto.widget.ViewPagerLayoutManager
import vip.OpenVipSource
import listener.OnPlayerActionListener
import manager.PlayerManager
import factory.MediaPlayerFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import core.AbstractMediaPlayer
import state.PlayerState
import common.JsonUtils
import statusbar.StatusBarUtil
import videoview.PlayerControllerHelper
import player.VideoPlayer

class KnackVideoPlayActivity : MotoBaseActivity<HomeViewModel<KnackVideoPlayActivity>, ActivityKnackVideoPlayBinding>(R.layout.s) {

    /**
     * Holds the most recently created player. It stays null until the first playback, and each
     * startPlayback replaces it.
     */
    private var videoPlayer: VideoPlayer? = null
    /**
     * Kept in a field so startPlayback can find the page view for a position.
     */
    private var layoutManager: ViewPagerLayoutManager? = null
    private var videoList = mutableListOf<KnackVideoVO>()
    private var selectedGoods : GoodsVO ?= null
    private var openVipSource = ""

    override fun initObservers() {
    }

    override fun initListeners() {
    }

    override fun initParams(bundle: Bundle?) {
    }

    override fun initView() {
        binding.viewStatusBar.layoutParams.height = getStatusBarHeight(activity)
        videoList = JsonUtils.fromJson(intent.getStringExtra("videoList"), object : TypeToken<MutableList<KnackVideoVO>>() {}.type) ?: mutableListOf()
        // The starting page defaults to 0 when no index extra is present.
        val index = intent.getIntExtra("index", 0)
        binding.rvVideo.layoutManager = LinearLayoutManager(activity)
        binding.rvVideo.setHasFixedSize(true)
        layoutManager = ViewPagerLayoutManager(activity, OrientationHelper.VERTICAL).apply {
            setPageChangeListener(object : ViewPagerLayoutManager.PageChangeListener {
                // The position indexes videoList, the same list the pager adapter shows, so the
                // two stay aligned.
                override fun onPageSelected(view: View?, position: Int, bottom: Boolean) {
                    if(UserTokenHelper.isVip()) {
                        startPlayback(position)
                    } else {
                        // Only VIP items are gated. Non-VIP items play for every user.
                        if(videoList[position].isVip) {
                            // No player is created for this page, so it stays without video until
                            // some later selection starts playback.
                            OpenVipV2Dialog.show(activity, OpenVipSource.KNACK_VIDEO, object: OpenVipV2Dialog.PurchaseListener{
                                override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                                    this@KnackVideoPlayActivity.openVipSource = openVipSource
                                    this@KnackVideoPlayActivity.selectedGoods = selectedGoods
                                }
                            })
                        } else {
                            startPlayback(position)
                        }
                    }
                }

                override fun onPageReleased(view: View?, bottom: Boolean, position: Int) {
                    // Every page that leaves the screen releases the current player before another
                    // one is built.
                    releasePlayer()
                }
            })
        }
        binding.rvVideo.layoutManager = layoutManager
        val pagerAdapter = PlayPagerAdapter(R.layout.B0, videoList)
        binding.rvVideo.adapter = pagerAdapter
        pagerAdapter.notifyDataSetChanged()
        // Scrolls to the chosen video with zero offset, so it fills the page.
        layoutManager?.scrollToPositionWithOffset(index, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserView(p: EventObject.RefreshUserView) {
    }

    /**
     * Synchronized on the activity instance.
     */
    @Synchronized
    fun releasePlayer() {
        if (videoPlayer != null) {
            // The reference is not cleared, so the lifecycle callbacks still reach this released
            // player.
            videoPlayer!!.onReset()
            PlayerManager.getInstance().removeViewFromParent(videoPlayer)
        }
    }

    fun startPlayback(index: Int) {
        // Returns without playing when the page view for this position is not laid out yet.
        val view = layoutManager?.findViewByPosition(index) ?: return
        val container = view.findViewById<FrameLayout>(R.id.U2)
        // A fresh player is created for each selected page and added inside that page's own
        // container.
        videoPlayer = VideoPlayer(this@KnackVideoPlayActivity)
        container.addView(
            videoPlayer, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        val controller = videoPlayer!!.initController()
        PlayerControllerHelper.setupController(controller)
        // The source is the video at the same index as the page.
        videoPlayer!!.setDataSource(videoList[index].videoUrl)
        videoPlayer!!.setOnPlayerActionListener(object : OnPlayerActionListener {
            override fun createMediaPlayer(): AbstractMediaPlayer {
                // Called whenever the player needs a backing media player, which the factory
                // builds each time.
                return MediaPlayerFactory.create().createPlayer(activity)
            }

            override fun onPlayerState(state: PlayerState, message: String) {
            }
        })
        // These settings are applied before prepareAsync, which starts preparing the source
        // without blocking the main thread.
        videoPlayer!!.setContinuityPlay(true)
        videoPlayer!!.setLoop(false)
        videoPlayer!!.setZoomModel(0)
        videoPlayer!!.prepareAsync()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(p: EventObject.WxPayResult) {
        // The same source check as on the list screen, so pay results are ignored unless a
        // purchase started here.
        if (openVipSource != OpenVipSource.KNACK_VIDEO.type()) return
        if (p.resultCode != null && p.resultCode == 0) {
            // On success the token is saved, the success dialog shows the new expiry date, and
            // RefreshUserView is posted. Errors are ignored.
            viewModel.fetchText({ authInfo: String? ->
                val info = UserTokenHelper.saveToken(authInfo)
                val expireTimeStr = TimeUtils.date2String(info.user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
                PaySuccessDialog.show(activity, selectedGoods?.goodsCode ?: "", expireTimeStr, object: PaySuccessDialog.ConfirmListener{
                    override fun onConfirm() {
                    }
                })
                EventBus.getDefault().post(EventObject.RefreshUserView())
            }, { error: Throwable? -> })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, !isDarkMode(), true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the current player is destroyed. Earlier players were reset and detached when their
        // pages were released.
        if (videoPlayer != null) videoPlayer!!.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current player along with the activity.
        if (videoPlayer != null) videoPlayer!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the current player along with the activity.
        if (videoPlayer != null) videoPlayer!!.onResume()
    }

    companion object {
        /**
         * The index is stored under "index", which initView reads with a default of 0.
         */
        fun start(context: Context, index: Int, videoList: List<KnackVideoVO>) {
            val intent = Intent(context, KnackVideoPlayActivity::class.java)
            intent.putExtra("videoList", JsonUtils.toJson(videoList))
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }
}
