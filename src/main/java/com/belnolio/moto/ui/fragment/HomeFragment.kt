/*
 * Drives the home screen: it shows the user's login and VIP state, the chosen city, a course tab
 * (1 or 4) and a two-column grid of knack videos, and sends taps on its entries to other
 * activities. Data arrives through HomeViewModel callbacks (classify list, location, videos, live
 * rooms, token text). It leaves through KeyValueStore prefs and EventBus posts. The fragment
 * subscribes to RefreshUserView and RefreshLocateView, the same events it posts, so a token
 * refresh or a location load reaches the views by an event round trip rather than a direct call.
 * courseType, classifyList, errorClassifyId and the two video lists are shared between the loaders
 * and the click handlers, and each handler reads whatever the last load left there.
 */
package com.belnolio.moto.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.android.baselib.R
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.ui.base.BindingFragment
import com.android.baselib.util.user.TokenUser
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.FragmentHomeBinding
import com.belnolio.moto.databinding.ItemKnackVideoBinding
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.ClassifyVO
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.model.vo.LiveRoomVO
import com.belnolio.moto.model.vo.KnackVideoVO
import com.belnolio.moto.model.vo.LocateVO
import com.belnolio.moto.ui.activity.home.CityListSelectActivity
import com.belnolio.moto.ui.activity.home.ClassifyActivity
import com.belnolio.moto.ui.activity.home.CourseVideoActivity
import com.belnolio.moto.ui.activity.home.ErrorCollecActivity
import com.belnolio.moto.ui.activity.home.ExamPreActivity
import com.belnolio.moto.ui.activity.home.KnackActivity
import com.belnolio.moto.ui.activity.home.KnackLearnActivity
import com.belnolio.moto.ui.activity.home.KnackVideoListActivity
import com.belnolio.moto.ui.activity.home.KnackVideoPlayActivity
import com.belnolio.moto.ui.activity.home.LearnActivity
import com.belnolio.moto.ui.activity.home.LiveActivity
import com.belnolio.moto.ui.activity.home.MockExamActivity
import com.belnolio.moto.ui.activity.home.RealExamMockActivity
import com.belnolio.moto.ui.activity.home.SignsActivity
import com.belnolio.moto.ui.activity.home.SimplifyActivity
import com.belnolio.moto.ui.activity.mine.MyProfileActivity
import com.belnolio.moto.viewmodel.HomeViewModel
import storage.KeyValueStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.functions.Consumer
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import common.JsonUtils
import listener.ClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.core.ImageLoader
import app.core.LoginHelper
import app.core.QuestionStore
import vip.OpenVipSource

class HomeFragment : BindingFragment<HomeViewModel<HomeFragment>, FragmentHomeBinding>() {

    /**
     * Goods chosen in OpenVipV2Dialog; read only by onVipPurchased for its code, which falls back
     * to an empty string while nothing has been chosen.
     */
    private var selectedGoods: GoodsVO? = null
    /**
     * Set by the dialog's purchase listener; onWxPayResult acts only when this starts with
     * "HOME_", so pay results that arrive before a purchase is started here are ignored.
     */
    private var openVipSource: String = ""

    /**
     * Holds 1 or 4. initView loads it from the "course" pref, and updateTabStyles writes it back,
     * so the choice survives restarts.
     */
    private var courseType = 1//1:科目一 4:科目四

    /**
     * Replaced whole on each classify load, including with an empty list; the practice entry
     * checks it for emptiness before passing it on as JSON.
     */
    private var classifyList: List<ClassifyVO> = mutableListOf()

    /**
     * Empty until a loaded classify child carries the 易错题 title. It is not cleared when a later
     * list has no such child, so the last match is kept.
     */
    private var errorClassifyId = ""

    private var selectedColor = Color.parseColor("#1578ff")
    private var unselectedColor = Color.parseColor("#666666")

    /**
     * getDimension returns pixels, which is why updateTabStyles applies these sizes with
     * COMPLEX_UNIT_PX and not as sp.
     */
    val selectedTextSize = KeyValueStore.getApp().resources.getDimension(R.dimen.tab_text_size_selected)
    private var unselectedTextSize = KeyValueStore.getApp().resources.getDimension(R.dimen.tab_text_size_normal)

    /**
     * At most the first four videos of a load; this is the list the grid adapter shows.
     */
    private var displayedVideos = ArrayList<KnackVideoVO>()

    /**
     * Every loaded video, with those past index 3 flagged isVip; handed to the full list screen
     * and to the player, whose position index it shares with the grid.
     */
    private var allVideos = ArrayList<KnackVideoVO>()

    @SuppressLint("SetTextI18n")
    private fun updateUserInfoView() {
        /**加载用户数据*/
        if (UserTokenHelper.isTempUser()) {
            // 用户未登录
            binding.tvNickname.visibility = View.GONE
            // A temp user counts as logged out here: both identity labels are hidden and only the
            // login prompt and the default avatar show.
            binding.tvPhone.visibility = View.GONE
            binding.tvLogin.visibility = View.VISIBLE
            binding.ifvHeadImg.setImageResource(com.belnolio.moto.R.mipmap.ic_head_default)
        } else {
            val user: TokenUser.User = UserTokenHelper.getTokenUser().user
            binding.tvNickname.visibility = View.VISIBLE
            // An empty phone hides its label rather than showing a blank line, while the nickname
            // is always made visible for a real user.
            if (StringUtils.isEmpty(user.phone)) {
                binding.tvPhone.visibility = View.GONE
            } else {
                binding.tvPhone.visibility = View.VISIBLE
                binding.tvPhone.text = user.phone
            }
            binding.tvLogin.visibility = View.GONE
            binding.ifvHeadImg.setImageResource(com.belnolio.moto.R.mipmap.ic_head_user)
            binding.tvNickname.text = user.nickname
        }

        // The permanent check runs before isVip, so a permanent member never sees the renew text
        // or a day count.
        if (UserTokenHelper.isForeverVip()) {
            binding.llyVipType.visibility = View.VISIBLE
            binding.tvOpneVip.visibility = View.GONE
            binding.tevVipType.text = "永久会员"
            binding.tevVipTime.visibility = View.GONE
        } else if (UserTokenHelper.isVip()) {
            binding.llyVipType.visibility = View.VISIBLE
            binding.tvOpneVip.visibility = View.GONE
            binding.tevVipType.text = "立即续费"
            binding.tevVipTime.visibility = View.VISIBLE
            val remainDay = UserTokenHelper.getUserVip2().remainDay
            // A negative day count shows the expired text. Zero still reads as remaining, e.g.
            // remainDay 0 gives "会员剩余0天" and remainDay 5 gives "会员剩余5天".
            if (remainDay < 0) {
                binding.tevVipTime.text = "会员已过期"
            } else {
                binding.tevVipTime.text = "会员剩余" + UserTokenHelper.getUserVip2().remainDay + "天"
            }
        } else {
            // Without VIP, the status block is hidden and the open-VIP button shown; both open the
            // same purchase dialog in initListener.
            binding.llyVipType.visibility = View.GONE
            binding.tvOpneVip.visibility = View.VISIBLE
        }
    }


    /**下拉刷新*/
    private fun handleRefresh(refreshLayout: RefreshLayout?) {
        // The string fetched on pull-to-refresh is treated as a new token. Success stores it and
        // posts RefreshUserView, which this fragment receives to redraw the user block.
        viewModel.fetchText(Consumer<String> { s1: String -> onTokenRefreshed(s1) },
            Consumer<Throwable> { e1: Throwable -> onTokenRefreshFailed(e1) })
    }

    private fun onTokenRefreshed(s1: String) {
        // finishRefresh runs on both the success and the failure path, so the spinner stops either
        // way.
        binding.smartRefreshLayout.finishRefresh()
        UserTokenHelper.saveToken(s1)
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }

    /**
     * A failed refresh leaves the stored token and the views as they were.
     */
    private fun onTokenRefreshFailed(e1: Throwable) {
        binding.smartRefreshLayout.finishRefresh()
    }

    private fun switchToCourseOne(view: View) {
        // Tapping the tab that is already active returns here, so no toast, reload or grid rebuild
        // happens.
        if (courseType == 1) return
        courseType = 1
        updateTabStyles()
        KeyValueStore.showToast("已切换至科目一")
        // The classify list and the video grid are both reloaded after the switch; errorClassifyId
        // is updated only if the new list holds a matching child.
        loadClassifyList()
        initKnackVideoView()
    }

    private fun openCourseVideo(view: View?) {
        // The middle tab opens a screen and leaves courseType and the tab styles as they are.
        CourseVideoActivity.start(hostActivity)
    }

    private fun switchToCourseFour(view: View?) {
        // Same flow as switchToCourseOne, for course 4.
        if (courseType == 4) return
        courseType = 4
        updateTabStyles()
        KeyValueStore.showToast("已切换至科目四")
        loadClassifyList()
        initKnackVideoView()
    }

    private fun onVipPurchased(s1: String) {
        // saveToken returns the saved token, whose VIP expiry is formatted with the year/month/day
        // pattern shown for the success dialog.
        val expireTimeStr =
            TimeUtils.date2String(UserTokenHelper.saveToken(s1).user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
        PaySuccessDialog.show(hostActivity,
            selectedGoods?.goodsCode ?: "",
            expireTimeStr,
            object : PaySuccessDialog.ConfirmListener {
                // Confirming the dialog does nothing further; the user view refresh is posted
                // right after the dialog is shown.
                override fun onConfirm() {
                }
            })
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }

    /**
     * Errors from the post-payment token fetch are dropped, so the dialog and the refresh are
     * skipped.
     */
    private fun ignoreError(e1: Throwable) {}

    @SuppressLint("NotifyDataSetChanged")
    private fun onClassifyLoaded(info: BaseListInfo<ClassifyVO>) {
        // The list is stored before the empty check, so an empty result still clears the previous
        // list.
        classifyList = info.items
        if (CollectionUtils.isEmpty(classifyList)) {
            return
        }
        // Searches two levels, top items and their childrenList; if several children match, the
        // last one found wins.
        for (classify in info.items) {
            for (i in classify.childrenList) {
                if ("易错题" == i.classifyTitle) {
                    errorClassifyId = i.classifyId.toString()
                }
            }
        }
    }

    private fun onLocateLoaded(vo: LocateVO) {
        var city = ""
        var cityCode = ""
        // An empty or "0" code becomes code "0" with the placeholder name. initData fetches the
        // location only while the stored code is "0", so the lookup repeats on the next start.
        if (StringUtils.isEmpty(vo.cityCode) || "0" == vo.cityCode) {
            cityCode = "0"
            city = "选择城市"
        } else {
            city = vo.city
            cityCode = vo.cityCode
        }
        KeyValueStore.getPrefs().putString("city_code", cityCode)
        KeyValueStore.getPrefs().putString("city_name", city)
        // The posted event updates both city labels and reloads the classify list, so on first
        // launch the classify load follows the location load.
        EventBus.getDefault().post(EventObject.RefreshLocateView(cityCode, city))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onKnackVideosLoaded(adapter: Adapter<KnackVideoVO>, info: BaseListInfo<KnackVideoVO>) {
        // An empty result returns before anything is added, leaving both lists as
        // initKnackVideoView cleared them.
        if (info?.items?.size == 0) return
        //标记是否会员可看
        val count = info.items.size
        for (index in 0..<count) {
            val item: KnackVideoVO = info.items[index] as KnackVideoVO
            // Items from the fifth on are flagged for members. With 6 items, indices 4 and 5 get
            // isVip, the grid shows indices 0 to 3, and allVideos holds all 6.
            if (index > 3) {
                item.isVip = true
            }
            allVideos.add(item)
        }
        // The lists are appended to, not replaced; initKnackVideoView clears them before each
        // fetch so a course switch does not stack old entries.
        if (info.items.size > 4) {
            displayedVideos.addAll(info.items.subList(0, 4))
        } else {
            displayedVideos.addAll(info.items)
        }
        adapter.setData(displayedVideos)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserEvent(event: EventObject.RefreshUserView?) {
        updateUserInfoView()
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLocateEvent(event: EventObject.RefreshLocateView) {
        // Both city labels show the same name; the classify list is reloaded after every location
        // change.
        binding.tvCity.text = event.cityName
        binding.tvLocateCity.text = event.cityName
        loadClassifyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(result: EventObject.WxPayResult) {
        if (openVipSource.startsWith("HOME_")) {
            // Only a zero result code counts as success; a null code or any other value skips the
            // token fetch.
            if (result.resultCode != null && 0 == result.resultCode) {
                // A fresh token is fetched after payment so the saved user carries the new VIP
                // expiry shown in the success dialog.
                viewModel.fetchText(Consumer<String> { s1: String -> onVipPurchased(s1) }
                ) { e1: Throwable -> this.ignoreError(e1) }
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.belnolio.moto.R.layout.fragment_home
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // A missing city code defaults to "0", so a first launch takes the location branch. Either
        // branch ends in exactly one classify load.
        if (KeyValueStore.getPrefs()
                .getString("city_code", "0") == "0"
        ) {
            viewModel.fetchLocate { _: HomeFragment?, vo: LocateVO -> onLocateLoaded(vo) }
        } else {
            loadClassifyList()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView() {
        // The spacer view is sized to the status bar so the header content starts below it.
        binding.view.layoutParams.height = getStatusBarHeight(hostActivity)

        //科目 1：科目一  4：科目四
        courseType = KeyValueStore.getPrefs().getInt("course", 1)
        // car_type is written as 4 on every initView, whatever was stored before.
        KeyValueStore.getPrefs().putInt("car_type", 4)
        // The placeholder name is the default when no city has been saved yet.
        val cityName = KeyValueStore.getPrefs().getString("city_name", "选择城市")!!
        binding.tvCity.text = cityName
        binding.tvLocateCity.text = cityName
        binding.tvDate.text = TimeUtils.date2String(Calendar.getInstance().time, "yyyy年MM月")
        // updateTabStyles also writes courseType back to prefs, so the value just read is saved
        // again unchanged.
        updateTabStyles()
        updateUserInfoView()
        initKnackVideoView()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus refuses to register the same subscriber twice, so registration is guarded; it
        // lasts from onCreate to onDestroy, beyond the view's lifetime.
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

    override fun onResume() {
        super.onResume()
        // The error count is re-read on each resume, so counts changed on other screens show when
        // the user returns.
        binding.btvErrorCount.text = QuestionStore.getErrorCount().toString() + ""
    }

    override fun initListener() {
        super.initListener()
        // Pull-to-refresh fetches a token, not home content; see handleRefresh.
        binding.smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            handleRefresh(
                refreshLayout
            )
        }
        binding.tvLocateCity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                CityListSelectActivity.start(hostActivity, 1)
            }
        })

        // Both VIP entries open the same dialog with the HOME_OPEN_VIP source. The listener stores
        // the chosen goods and source, which onWxPayResult and onVipPurchased read later.
        binding.tvOpneVip.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                OpenVipV2Dialog.show(
                    hostActivity,
                    OpenVipSource.HOME_OPEN_VIP,
                    object : OpenVipV2Dialog.PurchaseListener {
                        override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                            this@HomeFragment.selectedGoods = selectedGoods
                            this@HomeFragment.openVipSource = openVipSource
                        }
                    })
            }
        })
        binding.llyVipType.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                OpenVipV2Dialog.show(
                    hostActivity,
                    OpenVipSource.HOME_OPEN_VIP,
                    object : OpenVipV2Dialog.PurchaseListener {
                        override fun onPurchase(openVipSource: String, selectedGoods: GoodsVO) {
                            this@HomeFragment.selectedGoods = selectedGoods
                            this@HomeFragment.openVipSource = openVipSource
                        }
                    })
            }
        })
        // The header city label opens the same city picker, with the same request code 1, as
        // tvLocateCity.
        binding.tvCity.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                CityListSelectActivity.start(hostActivity, 1)
            }
        })
        //科目模式切换
        binding.llySection1.setOnClickListener { view: View -> switchToCourseOne(view) }
        // The middle tab opens the course video screen; only the first and third tabs change
        // courseType.
        binding.llySection2.setOnClickListener { view: View -> openCourseVideo(view) }
        binding.llySection3.setOnClickListener { view: View -> switchToCourseFour(view) }


        //点击实时考场
        binding.bllMock.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                MockExamActivity.start(hostActivity)
            }
        })

        //点击绝招速记
        binding.bllKnackLearn.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                KnackLearnActivity.start(hostActivity)
            }
        })

        //点击我的成就
        binding.llyMydata.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Logged-in users go straight to the profile. Temp users go through precheck, then
                // the one-key login with 5000 as given, and the returned body is exchanged for a
                // token by oneKeyLogin.
                if (!UserTokenHelper.isTempUser()) {
                    MyProfileActivity.launcher.start(hostActivity)
                } else {
                    LoginHelper.precheck(activity!!, object : LoginHelper.Callback {
                        override fun onPrecheckSuccess(error: String?) {
                            LoginHelper.startLogin(hostActivity, 5000, object : LoginHelper.Callback {
                                override fun onSuccess(body: String) {
                                    viewModel.oneKeyLogin(body, Consumer<String> { s1: String ->
                                        this.saveTokenAndNotify(
                                            s1
                                        )
                                    }
                                    )
                                }

                                override fun onError(error: String?) {
                                    KeyValueStore.showToast("一键登录失败")
                                }

                                // Saving the token and posting RefreshUserView makes this fragment
                                // redraw its user block through its own subscriber.
                                private fun saveTokenAndNotify(token: String) {
                                    UserTokenHelper.saveToken(token)
                                    EventBus.getDefault().post(EventObject.RefreshUserView())
                                }
                            })
                        }

                        // A failed precheck ends the flow without any message.
                        override fun onError(error: String?) {}
                    })
                }
            }
        })


        //查看视频
        binding.brlVideo.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Live rooms are fetched on every tap rather than cached, so the list is current
                // when the screen opens.
                viewModel.fetchLiveRooms { _: HomeFragment?, info: BaseListInfo<LiveRoomVO> ->
                    this.onLiveRoomsLoaded(
                        info
                    )
                }
            }

            private fun onLiveRoomsLoaded(info: BaseListInfo<LiveRoomVO>) {
                // An empty list shows a toast and opens nothing.
                if (info.items.size == 0) {
                    KeyValueStore.showToast("暂无视频")
                    return
                }
                LiveActivity.launch(
                    activity!!, info.items
                )
            }
        })

        //精简题
        binding.brlJjt.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Non-members go to the SimplifyActivity screen; members start LearnActivity in
                // "simplify" mode.
                if (!UserTokenHelper.isVip()) {
                    SimplifyActivity.start(hostActivity)
                } else {
                    LearnActivity.start(hostActivity, "simplify")
                }
            }
        })

        //易错题
        binding.brlYct.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Until a classify load has found the child, this shows a toast. Otherwise the
                // mode string carries the id, e.g. id 12 gives "classify_learn|12".
                if (StringUtils.isEmpty(errorClassifyId)) {
                    KeyValueStore.showToast("暂无题目")
                    return
                }
                LearnActivity.start(hostActivity, "classify_learn|$errorClassifyId")
            }
        })


        //点击绝招速记 跳转绝招速记界面
        binding.brlSjkj.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                KnackActivity.start(hostActivity)
            }
        })


        //考前密卷
        binding.llKqmj.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // Same member split as the simplify entry, with "exam_pre" as the learn mode.
                if (!UserTokenHelper.isVip()) {
                    ExamPreActivity.start(activity)
                } else {
                    LearnActivity.start(hostActivity, "exam_pre")
                }
            }
        })

        //专项练习
        binding.llZxlx.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // The list is passed to ClassifyActivity as JSON, so that screen gets the data
                // from the last classify load.
                if (CollectionUtils.isEmpty(classifyList)) {
                    KeyValueStore.showToast("暂无数据,请联系客服")
                    return
                }
                ClassifyActivity.start(hostActivity, JsonUtils.toJson(classifyList))
            }
        })

        binding.llTbsj.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                SignsActivity.start(hostActivity)
            }
        })
        //错题收藏
        binding.llCtsc.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                ErrorCollecActivity.start(hostActivity)
            }
        })

        binding.brlRealExamMock.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {

                RealExamMockActivity.start(
                    hostActivity
                )
            }
        })

        binding.tvMoreKnackVideo.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // The full list goes to the list screen, including the videos flagged isVip.
                KnackVideoListActivity.start(hostActivity, allVideos)
            }
        })

    }


    fun loadClassifyList() {
        // The result replaces classifyList and may set errorClassifyId.
        viewModel.fetchClassifyList("classify_learn") { _: HomeFragment?, info: BaseListInfo<ClassifyVO> ->
            this.onClassifyLoaded(
                info
            )
        }
    }

    fun initKnackVideoView() {
        // Builds a new two-column adapter on each call, so a course switch swaps in a fresh
        // adapter.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        binding.mRecyclerView.layoutManager = gridLayoutManager
        // 1 is the data-binding variable id of the item
        val knackVideoAdapter = object :
            Adapter<KnackVideoVO>(1, com.belnolio.moto.R.layout.item_knack_video) {
            @SuppressLint("SetTextI18n")
            override fun bindItem(binding: ViewDataBinding, item: KnackVideoVO, position: Int) {
                super.bindItem(binding, item, position)
                // The cast holds because the adapter inflates item_knack_video, whose generated
                // binding is ItemKnackVideoBinding.
                val itemBinding = binding as ItemKnackVideoBinding
                val ivCover = itemBinding.ifvCoverUrl
                ImageLoader.loadUrl(ivCover, item.coverUrl)
                itemBinding.title.text = item.title
                val decimalFormat = DecimalFormat("#0.0")
                // 向下取整
                decimalFormat.roundingMode = RoundingMode.DOWN
                val playCount = item.playCount
                // Counts are shown in units of ten thousand with one decimal, truncated: 12345
                // gives "1.2", 9999 gives "0.9" and 0 gives "0.0".
                val format = decimalFormat.format(playCount.toDouble() / 10000)
                itemBinding.playCount.text = "$format" + "万播放量"
                itemBinding.duration.text = item.duration
                if (item.isVip) {
                    itemBinding.vip.visibility = View.VISIBLE
                } else {
                    itemBinding.vip.visibility = View.GONE
                }
            }
        }
        binding.mRecyclerView.adapter = knackVideoAdapter
        // Clearing happens before the fetch, so the load callback appends to empty lists.
        displayedVideos.clear()
        allVideos.clear()
        viewModel.fetchKnackVideos { _: HomeFragment?, info: BaseListInfo<KnackVideoVO> ->
            this.onKnackVideosLoaded(
                knackVideoAdapter, info
            )
        }
        knackVideoAdapter.setClickListener(object :
            Adapter.ItemClickListener<KnackVideoVO> {
            override fun onItemClick(view: View, data: KnackVideoVO, position: Int) {
                // The tap position indexes allVideos. The grid holds the first four of that list
                // in the same order, so the player opens the video that was tapped.
                KnackVideoPlayActivity.start(hostActivity, position, allVideos)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun updateTabStyles() {
        // courseType is stored before styling; a value other than 1 or 4 is stored but matches no
        // branch, so the tabs keep their last look.
        KeyValueStore.getPrefs().putInt("course", courseType)
        when (courseType) {
            1 -> {
                // **选中科目一**
                binding.tevSection1.setTextColor(selectedColor)
                binding.viewSection1.visibility = View.VISIBLE
                binding.tevSection2.setTextColor(unselectedColor)
                binding.viewSection2.visibility = View.GONE
                binding.tevSection3.setTextColor(unselectedColor)
                binding.viewSection3.visibility = View.GONE
                // Sizes use pixel units because the fields hold getDimension pixel values.
                binding.tevSection1.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    selectedTextSize
                )
                binding.tevSection2.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    unselectedTextSize
                )
                binding.tevSection3.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    unselectedTextSize
                )
                binding.tvRealExamRoom.text = "摩托车科一真实考场"
            }

            4 -> {
                // **选中科目四**
                binding.tevSection1.setTextColor(unselectedColor)
                binding.viewSection1.visibility = View.GONE
                // Course 4 highlights the third tab, so the middle tab is never styled as
                // selected.
                binding.tevSection3.setTextColor(selectedColor)
                binding.viewSection3.visibility = View.VISIBLE
                binding.tevSection2.setTextColor(unselectedColor)
                binding.viewSection2.visibility = View.GONE
                // 恢复科目一和科目二的样式
                binding.tevSection1.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    unselectedTextSize
                )
                binding.tevSection2.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    unselectedTextSize
                )
                binding.tevSection3.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    selectedTextSize
                )
                binding.tvRealExamRoom.text = "摩托车科四真实考场"
            }
        }
    }
}
