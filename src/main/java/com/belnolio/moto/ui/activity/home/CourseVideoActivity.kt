/*
 * Shows course videos in two two-column grids, one for titles containing 科二 and one for titles
 * containing 科三, and opens the player screen when an item is tapped. initView builds both
 * adapters, bindListeners wires the two tab buttons and the item taps, and loadData triggers the
 * first fetch. Each tab tap restyles both buttons, stores the chosen subjectType and fetches
 * again. Every response is split by title and fed to both adapters at once. subjectType is the
 * only state shared between the tab handlers and loadVideos.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import listener.ClickListener
import com.android.baselib.network.protocol.BaseListInfo
import com.belnolio.moto.R
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityCourseVideoBinding
import com.belnolio.moto.databinding.ItemCourseVideoBinding
import com.belnolio.moto.model.vo.CourseVideoVO
import com.belnolio.moto.viewmodel.HomeViewModel
import app.core.ImageLoader
import io.reactivex.functions.BiConsumer
import java.math.RoundingMode
import java.text.DecimalFormat
import statusbar.StatusBarUtil

/**
 * 培训视频课程
 */
class CourseVideoActivity : MotoBaseActivity<HomeViewModel<CourseVideoActivity>, ActivityCourseVideoBinding>(R.layout.activity_course_video) {

    /**
     * Subject code passed to fetchCourseVideos. It starts at 3, and the tab buttons switch it to 2
     * or 3 before each reload.
     */
    private var subjectType = 3
    /**
     * Both adapters are created in initView and stay null until then, which is why every later use
     * goes through ?.
     */
    private var subject2Adapter: Adapter<CourseVideoVO>? = null
    private var subject3Adapter: Adapter<CourseVideoVO>? = null

    override fun initParams() {

    }

    override fun initView() {
        // Sizes the contentView spacer to the status bar height, so it reserves exactly that much
        // space at the top of the layout.
        var height= getStatusBarHeight(getActivity())
        Log.e("高度",height.toString()+"")
        getBinding().contentView.layoutParams.height =
            height
        getBinding().rvKm2.layoutManager = GridLayoutManager(getActivity(), 2)
        subject2Adapter = object : Adapter<CourseVideoVO>(1, R.layout.item_course_video) {
            override fun bindItem(binding: ViewDataBinding, item: CourseVideoVO, position: Int) {
                super.bindItem(binding, item, position)
                binding as ItemCourseVideoBinding
                ImageLoader.loadUrl(binding.ifvCoverUrl, item.coverUrl)
                binding.title.text = item.title
                // Play count is shown in units of ten thousand with one decimal, truncated rather
                // than rounded. 15678 gives 1.5678, shown as 1.5. 9999 gives 0.9999, shown as 0.9.
                // 0 shows as 0.0.
                var df= DecimalFormat("#0.0");
                //向下舍入
                df.setRoundingMode(RoundingMode.DOWN);
                var format=df.format(item.playCount/10000.toDouble())
                binding.playCount.text = format+"万播放量"
                binding.duration.text = item.duration
            }
        }
        getBinding().rvKm2.adapter = subject2Adapter

        // Same item layout and binding as the first grid. This adapter differs only in which
        // filtered list it receives.
        getBinding().rvKm3.layoutManager = GridLayoutManager(getActivity(), 2)
        subject3Adapter = object : Adapter<CourseVideoVO>(1, R.layout.item_course_video) {
            override fun bindItem(binding: ViewDataBinding, item: CourseVideoVO, position: Int) {
                super.bindItem(binding, item, position)
                binding as ItemCourseVideoBinding
                ImageLoader.loadUrl(binding.ifvCoverUrl, item.coverUrl)
                binding.title.text = item.title
                var df= DecimalFormat("#0.0");
                //向下舍入
                df.setRoundingMode(RoundingMode.DOWN);
                var format=df.format(item.playCount/10000.toDouble())
                binding.playCount.text = format+"万播放量"
                binding.duration.text = item.duration
            }
        }
        getBinding().rvKm3.adapter = subject3Adapter
    }

    override fun bindListeners() {
        // The tapped tab gets the highlighted fill and text color, and the other tab gets the
        // plain pair. Each fill is set on backgroundView and then applied to its button with
        // applyTo.
        getBinding().btvTwo.setOnClickListener(object :ClickListener(){
            override fun onViewClick(v: View?) {
                getBinding().btvTwo.backgroundView.solidColor=Color.parseColor("#0067F2")
                getBinding().btvTwo.backgroundView.applyTo(getBinding().btvTwo)
                getBinding().btvTwo.setTextColor(Color.parseColor("#ffffff"))
                getBinding().btvThree.backgroundView.solidColor=Color.parseColor("#FFFFFF")
                getBinding().btvThree.backgroundView.applyTo(getBinding().btvThree)
                getBinding().btvThree.setTextColor(Color.parseColor("#646D81"))
                // subjectType must be set before loadVideos, because loadVideos reads it when
                // building the request.
                subjectType=2
                loadVideos()
            }
        })
        getBinding().btvThree.setOnClickListener(object :ClickListener(){
            override fun onViewClick(v: View?) {
                getBinding().btvTwo.backgroundView.solidColor=Color.parseColor("#FFFFFF")
                getBinding().btvTwo.backgroundView.applyTo(getBinding().btvTwo)
                getBinding().btvTwo.setTextColor(Color.parseColor("#646D81"))
                getBinding().btvThree.backgroundView.solidColor=Color.parseColor("#0067F2")
                getBinding().btvThree.backgroundView.applyTo(getBinding().btvThree)
                getBinding().btvThree.setTextColor(Color.parseColor("#ffffff"))
                subjectType=3
                loadVideos()

            }
        })
        // Registered with ?., so the listener is attached only if initView has already created the
        // adapter. This relies on initView running before bindListeners.
        subject2Adapter?.setClickListener(object : Adapter.ItemClickListener<CourseVideoVO> {
            override fun onItemClick(view: View, data: CourseVideoVO, position: Int) {
                // Passes the tapped item's video URL, cover URL and title to the player screen as
                // Intent extras.
                CourseVideoPlayActivity.start(getActivity(), data.videoUrl, data.coverUrl, data.title)
            }
        })
        subject3Adapter?.setClickListener(object : Adapter.ItemClickListener<CourseVideoVO> {
            override fun onItemClick(view: View, data: CourseVideoVO, position: Int) {
                CourseVideoPlayActivity.start(getActivity(), data.videoUrl, data.coverUrl, data.title)
            }
        })
    }

    override fun loadData(arguments: Bundle?) {
        loadVideos()
    }

    private fun loadVideos() {
        // The response callback ignores its first argument and works only on pager.items.
        getViewModel().fetchCourseVideos(subjectType,
            BiConsumer<CourseVideoActivity, BaseListInfo<CourseVideoVO>> { _, pager ->
                val rows = pager.items
                // Both grids are rebuilt from the same response, whatever subjectType was
                // requested. A title containing both substrings lands in both lists, and one
                // containing neither is dropped. An empty response hands both adapters empty
                // lists.
                val km2 = ArrayList<CourseVideoVO>()
                rows.forEach {
                    if (it.title.contains("科二")) {
                        km2.add(it)
                    }
                }
                subject2Adapter?.setData(km2)

                val km3 = ArrayList<CourseVideoVO>()
                rows.forEach {
                    if (it.title.contains("科三")) {
                        km3.add(it)
                    }
                }
                subject3Adapter?.setData(km3)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this,isDarkMode(),true)
    }

    companion object {
        /**
         * Launches without extra flags, so context should be an Activity.
         * ErrorCollecActivity.start differs here, because it adds FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context) {
            val intent = Intent(context, CourseVideoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
