/*
 * Serves as the entry screen for tip-based learning. It shows the saved car type, course and city,
 * and a question total fetched through the view model. The total is fetched again after a city
 * change arrives over EventBus and after a course switch. The start button opens LearnActivity in
 * "knack_learn" mode and closes this screen. On the first start of a day, a user whose account has
 * no phone number is first offered one-tap login, and learning opens only if that login succeeds.
 * The EventBus registration in onCreate is paired with the unregistration in onDestroy.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.StringUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityKnackLearnBinding
import com.belnolio.moto.dialog.ChangeCourseDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.viewmodel.HomeViewModel
import app.core.LoginHelper
import listener.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtil
import storage.KeyValueStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class KnackLearnActivity : MotoBaseActivity<HomeViewModel<KnackLearnActivity>, ActivityKnackLearnBinding>(R.layout.activity_knack_learn) {

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check keeps onCreate from registering twice, since EventBus rejects a
        // second registration of the same subscriber.
        StatusBarUtil.setStatusBar(this, !isDarkMode(), true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun loadData() {
        // The first callback value is ignored; only the total is shown.
        viewModel.fetchLearnTime("knack_learn") { it, total ->
            updateQuestionCount(total)
        }
    }

    override fun onDestroy() {
        // Unregistering here stops city events from reaching a destroyed screen.
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView() {
        binding.statusBarView.layoutParams.height = getStatusBarHeight(activity)
        // Car type defaults to 4 when nothing is stored; values outside 1–4 leave the label as the
        // layout set it.
        val carType = KeyValueStore.getPrefs().getInt("car_type", 4)
        when (carType) {
            1 -> {
                binding.tvCarType.text = "小车"
            }

            2 -> {
                binding.tvCarType.text = "客车"
            }

            3 -> {
                binding.tvCarType.text = "货车"
            }

            4 -> {
                binding.tvCarType.text = "摩托车"
            }
        }
        // Only courses 1 and 4 have labels, matching the two choices offered by
        // ChangeCourseDialog; other stored values leave the label unchanged.
        val course = KeyValueStore.getPrefs().getInt("course", 1)
        when (course) {
            1 -> {
                binding.tvCourse.text = "科目一"
            }
            4 -> {
                binding.tvCourse.text = "科目四"
            }
        }
        binding.tvCityName.text = KeyValueStore.getPrefs().getString("city_name", "选择城市")
    }

    private fun updateQuestionCount(total: Long?) {
        // A null total is printed literally as "null" inside the label.
        binding.tvQuestionTotal.text = "共${total}题"
    }

    /**
     * Delivered on the main thread, so views can be updated directly; the total is reloaded for
     * the new city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLocate(refreshLocate: EventObject.RefreshLocateView) {//更新定位的城市信息
        binding.tvCityName.text = refreshLocate.cityName
        loadData()
    }

    override fun setListeners() {
        // 初始化 点击监听事件
        binding.llCity.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                CityListSelectActivity.start(activity, 1)
            }
        })
        binding.btnStart.setOnClickListener { onStartClick(it) }
        // 更换科目
        binding.llChangeCourse.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // Each choice updates the label, stores the course in the "course" preference and
                // reloads the total.
                ChangeCourseDialog.show(activity, object : ChangeCourseDialog.ChangeCourseListener {
                    override fun onFirstOptionSelected() {
                        KeyValueStore.showToast("已切换至科目一")
                        binding.tvCourse.text = "科目一"
                        KeyValueStore.getPrefs().putInt("course", 1)
                        loadData()
                    }

                    override fun onSecondOptionSelected() {
                        KeyValueStore.showToast("已切换至科目四")
                        binding.tvCourse.text = "科目四"
                        KeyValueStore.getPrefs().putInt("course", 4)
                        loadData()
                    }
                })
            }
        })
        binding.llSimplify.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // VIP users go straight to LearnActivity in "simplify" mode; everyone else gets
                // SimplifyActivity.
                if (UserTokenHelper.isVip()) {
                    LearnActivity.start(activity, "simplify")
                } else {
                    SimplifyActivity.Launcher.start(activity)
                }
            }
        })
    }

    private fun onStartClick(v: View) {
        val value = binding.tvQuestionTotal.text.toString()
        // Nothing happens while the total label is still empty.
        if (value.isEmpty()) return
        // yyyy-MM-dd 时间格式化
        val lastTime = KeyValueStore.getPrefs().getString("knack_transition_show_login_last_time", "")
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
        // lastTime holds the yyyy-MM-dd day of the last login prompt. The prompt shows only when
        // that day is not today and the account has no phone number; otherwise learning opens at
        // once.
        if (sdf.format(Date()) != lastTime && StringUtils.isEmpty(UserTokenHelper.getTokenUser().user.phone)) {//已经显示过当日，就不显示了
            // Today is stored before the login attempt, so the prompt appears at most once a day
            // even if precheck or login fails.
            KeyValueStore.getPrefs().putString("knack_transition_show_login_last_time", sdf.format(Date()))
            LoginHelper.precheck(activity!!, object : LoginHelper.Callback {
                // A failed precheck is silently ignored and the user stays on this screen without
                // opening learning.
                override fun onError(msg: String?) {

                }

                override fun onPrecheckSuccess(token: String?) {
                    LoginHelper.startLogin(activity, 5000, object : LoginHelper.Callback {

                        override fun onSuccess(data: String) {
                            // On success, the token is saved, the rest of the app is told to
                            // refresh its user views, and learning opens.
                            viewModel.oneKeyLogin(data) { user ->
                                UserTokenHelper.saveToken(user)
                                //发送通知更新ui
                                EventBus.getDefault().post(EventObject.RefreshUserView())
                                openLearn()
                            }
                        }

                        override fun onError(msg: String?) {
                            KeyValueStore.showToast("一键登录失败")
                        }
                    })
                }
            })
        } else openLearn()
    }

    private fun openLearn() {
        // Finishing here removes this screen from the back stack once learning starts.
        LearnActivity.start(activity, "knack_learn")
        finishWithoutAnimation()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, KnackLearnActivity::class.java))
        }
    }
}
