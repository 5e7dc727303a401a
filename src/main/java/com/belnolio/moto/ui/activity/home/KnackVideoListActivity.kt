/*
 * Shows a two-column grid of videos that arrive as a JSON string extra, and a tap on a cell opens
 * the player screen at that position. Past the first four cells, a user without VIP gets the
 * purchase dialog instead. The dialog's purchase callback only records the source and the chosen
 * goods. A later pay-result event, received through the EventBus registration held from onCreate
 * to onDestroy, checks that source before it saves a new token and shows the success dialog.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.belnolio.moto.R
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityKnackVideoListBinding
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.KnackVideoVO
import com.belnolio.moto.viewmodel.HomeViewModel
import vip.OpenVipSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.JsonUtils
import statusbar.StatusBarUtil

class KnackVideoListActivity : MotoBaseActivity<HomeViewModel<KnackVideoListActivity>, ActivityKnackVideoListBinding>(R.layout.r) {

    /**
     * Replaced in initView by the list parsed from the intent extra, and it becomes an empty list
     * when parsing returns null.
     */
    private var videoList = mutableListOf<KnackVideoVO>()

    override fun initObservers() {
    }

    override fun initListeners() {
    }

    override fun initParams(bundle: Bundle?) {
    }

    override fun initView() {
        binding.viewStatusBar.layoutParams.height = getStatusBarHeight(activity)
        // Must run before initRv, because the adapter takes this list as its items.
        videoList = JsonUtils.fromJson(intent.getStringExtra("videoList"), object : TypeToken<MutableList<KnackVideoVO>>() {}.type) ?: mutableListOf()
        initRv()
    }

    fun initRv() {
        binding.rvVideo.layoutManager = GridLayoutManager(activity, 2)
        val knackVideoAdapter = KnackVideoAdapter(R.layout.A0).apply { items = videoList }
        binding.rvVideo.adapter = knackVideoAdapter
        knackVideoAdapter.setClickListener(object : Adapter.ItemClickListener<KnackVideoVO> {
            override fun onItemClick(view: View, data: KnackVideoVO, position: Int) {
                // the first four videos are free, the rest need VIP
                if(position <= 3) {
                    // The whole list and the tapped position are passed, so the player screen can
                    // page through every video starting at this one.
                    KnackVideoPlayActivity.start(activity, position, knackVideoAdapter.items)
                } else {
                    if(UserTokenHelper.isVip()) {
                        KnackVideoPlayActivity.start(activity, position, knackVideoAdapter.items)
                    } else {
                        // No playback follows a purchase from here: the dialog only stores its
                        // choice, and the outcome arrives later in onWxPayResult.
                        OpenVipV2Dialog.show(activity, OpenVipSource.KNACK_VIDEO, object: OpenVipV2Dialog.PurchaseListener{
                            override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                                this@KnackVideoListActivity.openVipSource = openVipSource
                                this@KnackVideoListActivity.selectedGoods = selectedGoods
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * Set only by the purchase callback, and read when the success dialog shows its goods code.
     */
    private var selectedGoods : GoodsVO ?= null
    /**
     * Starts empty, so pay results that arrive before a purchase is started from this screen fail
     * the source check and are ignored.
     */
    private var openVipSource = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(p: EventObject.WxPayResult) {
        // Reacts only when the last purchase from this screen came from the KNACK_VIDEO source.
        if (openVipSource != OpenVipSource.KNACK_VIDEO.type()) return
        // Only a result code of 0 proceeds, and null or any other code does nothing.
        if (p.resultCode != null && p.resultCode == 0) {
            // The fetched auth string is saved as the user token, and the parsed info that
            // saveToken returns supplies the VIP expiry date. The error callback ignores failures.
            viewModel.fetchText({ authInfo: String? ->
                val info = UserTokenHelper.saveToken(authInfo)
                val expireTimeStr = TimeUtils.date2String(info.user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
                // An empty goods code is passed when no goods were recorded.
                PaySuccessDialog.show(activity, selectedGoods?.goodsCode ?: "", expireTimeStr, object: PaySuccessDialog.ConfirmListener{
                    override fun onConfirm() {
                    }
                })
                // Tells other subscribers to refresh their user display now that the VIP state has
                // changed.
                EventBus.getDefault().post(EventObject.RefreshUserView())
            }, { error: Throwable? -> })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, !isDarkMode(), true)
        // The check avoids registering this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /**
         * Serializes the list to JSON under the same "videoList" key that initView parses.
         */
        fun start(context: Context, videoList: List<KnackVideoVO>) {
            val intent = Intent(context, KnackVideoListActivity::class.java)
            intent.putExtra("videoList", JsonUtils.toJson(videoList))
            context.startActivity(intent)
        }
    }
}
