/*
 * Plays a looping live-room video picked from a room list passed as JSON in the launching Intent,
 * and lets the user switch rooms through a dialog. initData decodes the list, plays room 0 and
 * starts a one-second countdown. playRoom sets the host header, shuffles viewer avatars, creates
 * or resets the single VideoPlayer, and seeks so the position follows wall-clock time. A non-VIP
 * pick of a vipFlag room is kept in pendingIndex while the VIP dialog opens. EventBus payment and
 * refresh events then save the new token, show a success dialog and play that room.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import core.AbstractMediaPlayer
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityLiveBinding
import com.belnolio.moto.dialog.LiveRoomMoreDialog
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.LiveRoomVO
import com.belnolio.moto.viewmodel.HomeViewModel
import d3.VideoController
import listener.OnPlayerActionListener
import io.reactivex.functions.Consumer
import factory.MediaPlayerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import state.PlayerState
import listener.ClickListener
import player.VideoPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.JsonUtils
import logging.LogUtils
import statusbar.StatusBarUtil
import vip.OpenVipSource

class LiveActivity : MotoBaseActivity<HomeViewModel<LiveActivity>, ActivityLiveBinding>(
    R.layout.v
) {
    override fun initView() {

    }

    private var countdownJob: Job? = null
    private var player: VideoPlayer? = null
    /**
     * Filled in initData. Entries may be null, and playRoom and the room picker use !! on the
     * entry they index.
     */
    private var liveRooms: List<LiveRoomVO?> = ArrayList<LiveRoomVO?>()
    /**
     * Starts at 1800 seconds. startCountdown's loop decrements it once a second and stops once it
     * reaches -1.
     */
    private var remainingSeconds = 30 * 60
    override fun initData() {
        // Sets this view's height to the status bar height before the content is laid out.
        binding.view!!.layoutParams.height = getStatusBarHeight(activity)
        // A null result from fromJson falls back to an empty list.
        liveRooms = JsonUtils.fromJson<List<LiveRoomVO>>(
            intent.getStringExtra(LIVE_ROOM_LIST),
            object : TypeToken<MutableList<LiveRoomVO>?>() {
            }.type) ?: ArrayList()
        if (UserTokenHelper.isVip()) {
            binding.timeLayout!!.visibility = View.GONE
        } else {
            binding.timeLayout!!.visibility = View.GONE
        }
        // The list must be decoded before this call, because playRoom reads the room's videoUrl
        // and duration.
        playRoom(0)
        startCountdown()
    }

    private var userHeadImgList = ArrayList<Int?>()

    /**
     * Appends fifteen avatar resources to userHeadImgList; playRoom calls this just before
     * shuffling that list.
     */
    fun initRoomImages() {
        userHeadImgList.add(R.mipmap.i1)
        userHeadImgList.add(R.mipmap.p1)
        userHeadImgList.add(R.mipmap.q1)
        userHeadImgList.add(R.mipmap.r1)
        userHeadImgList.add(R.mipmap.s1)
        userHeadImgList.add(R.mipmap.t1)
        userHeadImgList.add(R.mipmap.u1)
        userHeadImgList.add(R.mipmap.v1)
        userHeadImgList.add(R.mipmap.w1)
        userHeadImgList.add(R.mipmap.j1)
        userHeadImgList.add(R.mipmap.k1)
        userHeadImgList.add(R.mipmap.l1)
        userHeadImgList.add(R.mipmap.m1)
        userHeadImgList.add(R.mipmap.n1)
        userHeadImgList.add(R.mipmap.o1)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun setClickListeners() {
        binding.imgClose!!.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                finish()
            }
        })

        binding.timeLayout!!.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                if (!UserTokenHelper.isVip()) {
                    // 显示开通会员弹窗
                    showOpenVipDialog()
                }
            }
        })

        binding.liveRoom!!.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                LiveRoomMoreDialog.show(
                    getActivity(),
                    selectedIndex,
                    liveRooms.filterNotNull().toMutableList(),
                    object : LiveRoomMoreDialog.OnRoomSelectListener {
                        // Picking the current room does nothing. A vipFlag room plays at once only
                        // for VIP users. Otherwise its index is kept in pendingIndex so
                        // onRefreshUserView can play it after a purchase.
                        override fun onSelect(index: Int) {
                            if (selectedIndex == index) return
                            if (liveRooms.get(index)!!.vipFlag) {
                                if (UserTokenHelper.isVip()) {
                                    playRoom(index)
                                } else {
                                    pendingIndex = index
                                    showOpenVipDialog()
                                }
                            } else {
                                playRoom(index)
                            }
                        }
                    })
            }
        })
    }

    private var selectedIndex = 0 // 当前选中直播间

    /**
     * Creates the one VideoPlayer and fills the container with it. Gestures and double-tap play
     * toggling are turned off on its controller, mobile-network playback is allowed, and looping
     * is on. Each time the player asks for a media player, MediaPlayerFactory builds one.
     */
    private fun initPlayer() {
        player = VideoPlayer(getActivity())
        binding.pagerPlayerContainer!!.addView(
            player, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
            )
        )
        val controller: VideoController = player!!.initController()
        controller.setGestureEnabled(false)
        controller.setDoubleTapTogglePlayEnabled(false)
        player!!.setMobileNetwork(true)
        player!!.setOnPlayerActionListener(object : OnPlayerActionListener {
            override fun createMediaPlayer(): AbstractMediaPlayer? {
                return MediaPlayerFactory.create().createPlayer(getActivity())
            }

            override fun onPlayerState(state: PlayerState, message: String) {
            }
        })
        player!!.setZoomModel(0)
        player!!.setLoop(true)
        player!!.setContinuityPlay(true)
    }

    var pendingIndex = 0 // 待切换索引（非 VIP 用户点击时）
    fun playRoom(index: Int) {
        // Indices 0 to 3 each have their own head image and name; any other index reuses index
        // 0's.
        when (index) {
            0 -> {
                binding.imgHead!!.setImageResource(R.mipmap.d1)
                binding.nameText!!.text = "刘老师"
            }

            1 -> {
                binding.imgHead!!.setImageResource(R.mipmap.e1)
                binding.nameText!!.text = "王老师"
            }

            2 -> {
                binding.imgHead!!.setImageResource(R.mipmap.f1)
                binding.nameText!!.text = "陈老师"
            }

            3 -> {
                binding.imgHead!!.setImageResource(R.mipmap.g1)
                binding.nameText!!.text = "吴老师"
            }

            else -> {
                binding.imgHead!!.setImageResource(R.mipmap.d1)
                binding.nameText!!.text = "刘老师"
            }
        }
        selectedIndex = index
        initRoomImages()
        // Shuffling the avatar list and showing its first three entries gives every room switch a
        // random set of three viewer images.
        CollectionUtils.shuffle(userHeadImgList)
        binding.imgUser1!!.setImageResource(userHeadImgList.get(0)!!)
        binding.imgUser2!!.setImageResource(userHeadImgList.get(1)!!)
        binding.imgUser3!!.setImageResource(userHeadImgList.get(2)!!)
        // The player is created on first use and reset on later switches, so one instance serves
        // every room.
        if (player == null) {
            initPlayer()
        } else {
            player!!.onReset()
        }
        player!!.setDataSource(liveRooms.get(selectedIndex)!!.videoUrl)
        player!!.prepareAsync()
        // 加入房间就立即进入正在直播中
        val now = System.currentTimeMillis() / 1000
        // A duration of zero skips the seek and the modulo by zero. Otherwise the offset is the
        // current Unix second modulo the duration, multiplied by 1000. For example, with now 1000
        // and duration 300, seek is 100 and seekTo gets 100000, so all viewers land on the same
        // point.
        if (liveRooms.get(selectedIndex)!!.duration != 0L) {
            val seek = now % liveRooms.get(selectedIndex)!!.duration
            player!!.seekTo(seek * 1000)
        }
    }

    /**
     * Set by the purchase listener. onWxPayResult acts only when this equals LIVE_ROOM's value, so
     * payments started elsewhere are ignored here.
     */
    var openVipSource: String = ""
    private fun showOpenVipDialog() {
        OpenVipV2Dialog.show(
            getActivity(),
            OpenVipSource.LIVE_ROOM,
            object : OpenVipV2Dialog.PurchaseListener {
                override fun onPurchase(source: String, goods: GoodsVO) {
                    openVipSource = source
                    selectedGoods = goods
                }
            })
    }


    /**
     * Runs on the main thread for every RefreshUserView event, including the one
     * showPaySuccessDialog posts. Once the user is VIP, a non-zero pendingIndex is played.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserView(obj: EventObject.RefreshUserView) {
        if (UserTokenHelper.isVip()) {
            binding.timeLayout!!.visibility = View.GONE
            if (pendingIndex != 0) playRoom(pendingIndex)
        } else {
            binding.timeLayout!!.visibility = View.GONE
        }
    }

    private var selectedGoods: GoodsVO? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: EventObject.WxPayResult) {
        if (openVipSource == OpenVipSource.LIVE_ROOM.value) {
            val resultCode = event.resultCode
            // Only a non-null resultCode of 0 counts as success. fetchText's response then goes to
            // showPaySuccessDialog, and its errors go to the empty ignoreError.
            val success = resultCode != null && resultCode == 0
            if (success) {
                (viewModel as HomeViewModel<LiveActivity>).fetchText(
                    Consumer { response: String -> showPaySuccessDialog(response) },
                    Consumer { throwable: Throwable -> ignoreError(throwable) })
            }
        }
    }

    private fun showPaySuccessDialog(response: String) {
        // saveToken stores the response and returns the user. The user's VIP expiry is formatted
        // as year, month and day for the dialog.
        val vipExpiredTime =
            TimeUtils.date2String(UserTokenHelper.saveToken(response).user!!.userVipObj.vipExpiredTime,
                "yyyy年MM月dd日"
            )
        PaySuccessDialog.show(
            getActivity(),
            selectedGoods?.goodsCode ?: "",
            vipExpiredTime,
            object : PaySuccessDialog.ConfirmListener {
                override fun onConfirm() {
                }
            })
        // Posting RefreshUserView after the token is saved lets onRefreshUserView see the new VIP
        // status and play the pending room.
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }

    private fun ignoreError(e: Throwable?) {
    }

    private fun startCountdown() {
        // Returns early if a job is still active or time has run out, so only one loop updates
        // timeText.
        if ((countdownJob != null && countdownJob!!.isActive) || remainingSeconds < 0) return

        countdownJob = lifecycleScope.launch(Dispatchers.Main) {
            // Each pass splits the seconds into hours, minutes and seconds, then waits a second.
            // For example, 1800 shows 00:30:00 and 3725 would show 01:02:05. The last pass shows
            // 00:00:00, the value drops to -1, and timeLayout is hidden.
            while (remainingSeconds >= 0) {
                val hours = remainingSeconds / 3600
                val minutes = (remainingSeconds % 3600) / 60
                val secs = remainingSeconds % 60

                binding.timeText!!.text = String.format(
                    "限时 %02d:%02d:%02d",
                    hours,
                    minutes,
                    secs
                )

                delay(1000)
                remainingSeconds--
            }
            binding.timeLayout!!.visibility = View.GONE
        }
    }

    companion object {
        private const val LIVE_ROOM_LIST: String = "liveRoomList"
        fun launch(context: Context, liveRoomList: List<LiveRoomVO>) {
            val launcher = Intent(context, LiveActivity::class.java)
            // Stores the rooms as JSON under LIVE_ROOM_LIST, the same key initData reads back.
            launcher.putExtra(LIVE_ROOM_LIST, JsonUtils.toJson(liveRoomList))
            context.startActivity(launcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, !isStatusBarLight(), true)
        // Registers only once, so the @Subscribe handlers receive payment and refresh events;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.log("Live onDestroy ")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Releases the player and cancels the countdown job along with the activity.
        if (player != null) player!!.onDestroy()
        if (countdownJob != null) countdownJob!!.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Only the sound is muted while paused, and onResume unmutes it; this code does not pause
        // playback.
        if (player != null) player!!.setSoundMute(true)
    }

    override fun onResume() {
        super.onResume()
        if (player != null) player!!.setSoundMute(false)
    }
}
