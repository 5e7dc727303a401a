/*
 * Hosts the two-page home screen: a ViewPager2 holding HomeFragment and MineFragment. Because
 * swiping is disabled, the bottom TabLayout is the only way to change pages. tabs holds each tab's
 * title and icons, and its order must match the fragment list because both are indexed by the same
 * position. Choosing a tab switches the page and swaps the icons, and each page change sets the
 * status bar style and selects the matching tab. initData may show UpdateDialog, and leaving the
 * app needs a second back press within two seconds.
 */
package com.belnolio.moto.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.core.AppUtils
import app.core.ImageLoader
import com.google.android.material.tabs.TabLayout
import com.belnolio.moto.R
import com.belnolio.moto.adapter.PagerAdapter
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityMainBinding
import com.belnolio.moto.databinding.ItemTablayoutBinding
import com.belnolio.moto.dialog.UpdateDialog
import com.belnolio.moto.model.bo.TabInfo
import com.belnolio.moto.model.vo.VersionVO
import com.belnolio.moto.ui.fragment.HomeFragment
import com.belnolio.moto.ui.fragment.MineFragment
import com.belnolio.moto.viewmodel.MainViewModel
import storage.KeyValueStore
import statusbar.StatusBarUtil

class MainActivity: MotoBaseActivity<MainViewModel<MainActivity>, ActivityMainBinding>(R.layout.activity_main) {

    /**
     * Starting at 0 makes the first press's difference far larger than the interval, so the first
     * press always just records its time.
     */
    private var lastBackPressTime: Long = 0
    private val backPressInterval: Long = 2000 // 2 seconds

    /** 主页内容和底部标签条目内容 */
    val tabs = ArrayList<TabInfo>()

    private fun checkAppVersion() {
        val channel = AppUtils.getChannel(getActivity())
        viewModel.loadVersion(channel) { _, newVersion ->
            onVersionChecked(newVersion)
        }
    }

    private fun onVersionChecked(newVersion: VersionVO) {
        // A dialog appears only when versionNo is newer than the literal and tipFlag is set;
        // forcedFlag is passed through to the dialog.
        if (AppUtils.isNewerVersion("1.0.2", newVersion.versionNo)) {
            if (newVersion.tipFlag) {
                UpdateDialog.show(getActivity(), newVersion.versionNo, newVersion.content, newVersion.forcedFlag, MainUpdateConfirmListener(this@MainActivity))
            }
        }
    }

    override fun onBindEvents() {

    }

    override fun initView() {
        var tabInfo1 = TabInfo("首页", R.mipmap.ic_tab_home_selected, R.mipmap.ic_tab_home_normal, true)
        var tabInfo2 = TabInfo("我的", R.mipmap.ic_tab_mine_selected, R.mipmap.ic_tab_mine_normal, false)
        tabs.add(tabInfo1)
        tabs.add(tabInfo2)

        // 创建 ViewPager 适配器和 Fragment 列表
        val fragments = mutableListOf<Fragment>(HomeFragment(), MineFragment())
        val pagerAdapter = PagerAdapter(this@MainActivity, fragments)
        binding.viewPager.adapter = pagerAdapter
        // With two pages, a limit of tabs.size keeps both fragments alive while the other page is
        // shown.
        binding.viewPager.offscreenPageLimit = tabs.size

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The home page uses the inverted status-bar flags; every other page uses the same
                // style LaunchActivity sets.
                if (position == 0) {
                    StatusBarUtil.setStatusBar(getActivity(), isDarkTheme, false)
                } else {
                    StatusBarUtil.setStatusBar(getActivity(), !isDarkTheme, true)
                }
                // When the page change came from a tab click, the tab is already selected, so this
                // reaches the empty onTabReselected and does not loop.
                val tab = binding.tabLayout.getTabAt(position)
                tab?.select()
            }
        })
        binding.viewPager.isUserInputEnabled = false // 禁止 ViewPager2 左右滑动

        // 添加底部标签及其自定义视图
        for ((index, tabInfo) in tabs.withIndex()) {
            // The tabs are added before the selection listener is attached, so the first tab's
            // initial icon comes from createTabView rather than from onTabSelected.
            binding.tabLayout.addTab(binding.tabLayout.newTab())
            val tab = binding.tabLayout.getTabAt(index)
            tab?.customView = createTabView(tabInfo)
        }

        // 监听 TabLayout 的选中事件来切换 ViewPager2 的页面
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position, false)
                var imgView = tab.customView?.findViewById<ImageView>(R.id.icon)
                imgView?.let {
                    // The tab position indexes tabs directly, which relies on tabs and the added
                    // tabs being in the same order.
                    ImageLoader.loadResource(it, tabs[tab.position].selectedImgSrc)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                var imgView = tab.customView?.findViewById<ImageView>(R.id.icon)
                imgView?.let {
                    ImageLoader.loadResource(it, tabs[tab.position].defaultImgSrc)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        var tab = binding.tabLayout.getTabAt(0)
        tab?.select()
    }

    private fun createTabView(tabInfo: TabInfo): View {
        // The view is inflated with no parent because TabLayout attaches the custom view itself.
        var tabView = LayoutInflater.from(applicationContext).inflate(R.layout.item_tablayout, null)
        val bind = DataBindingUtil.bind<ItemTablayoutBinding>(tabView)
        bind?.let {
            it.tabInfo = tabInfo
        }
        // The initial icon follows TabInfo.select; after that, the selection listener swaps icons
        // through ImageLoader.
        if (tabInfo.select) {
            bind?.let {
                it.icon?.setImageResource(tabInfo.selectedImgSrc)
            }
        } else {
            bind?.let {
                it.icon?.setImageResource(tabInfo.defaultImgSrc)
            }
        }
        return tabView
    }

    override fun initData() {
        checkAppVersion()   // 检查升级
    }

    override fun initBundle(bundle: Bundle?) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTime = System.currentTimeMillis()
            // For example, presses at 10000 ms and 11500 ms differ by 1500, which is under 2000,
            // so the app exits; a press at 12500 ms would instead restart the window.
            if (currentTime - lastBackPressTime < backPressInterval) {
                // 如果在2秒内再次按下返回键，则退出应用
                finishAffinity() // 退出应用
            } else {
                // 记录第一次按下返回键的时间
                lastBackPressTime = currentTime
                // 弹出Toast提示用户再次点击退出应用
                KeyValueStore.showToast("再按一次退出应用")
            }
            // Returning true consumes every back press, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
