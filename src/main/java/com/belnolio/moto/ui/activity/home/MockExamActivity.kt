/*
 * Entry screen for the mock exam. It shows the user header, the stored vehicle class and subject
 * and the exam rules, and it links to the exam record, mock exam and real-exam mock screens.
 * initData reads the vehicle class and course from KeyValueStore, and class 4 switches the
 * question count and the per-error deduction. A temp user who taps the header or the start button
 * gets one-key login instead: LoginHelper.precheck, then startLogin with a ReLoginCallback that
 * trades the result for a token through the view model. The activity is registered with EventBus
 * from onCreate to onDestroy, so RefreshUserView events redraw the header while the screen is
 * alive.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityMockExamBinding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.viewmodel.HomeViewModel
import app.core.AppUtils
import app.core.LoginHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.functions.Consumer
import listener.ClickListener
import statusbar.StatusBarUtil
import storage.KeyValueStore

class MockExamActivity :
    MotoBaseActivity<HomeViewModel<MockExamActivity>, ActivityMockExamBinding>(R.layout.activity_mock_exam) {

    companion object Starter {
        fun start(context: Context) {
            val intent = Intent(context, MockExamActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Only a successful precheck leads to startLogin with the ReLoginCallback; precheck errors are
     * ignored without any message.
     */
    private fun onOneKeyLoginClick() {
        LoginHelper.precheck(activity!!, object : LoginHelper.Callback {
            override fun onPrecheckSuccess(token: String?) {
                LoginHelper.startLogin(activity, 5000, ReLoginCallback(this@MockExamActivity))
            }

            override fun onError(msg: String?) {
            }
        })
    }

    /**
     * Temp users get the placeholder name and default head, and the method returns early. nameText
     * is made visible only in the logged-in branch.
     */
    private fun refreshUserView() {

        if (UserTokenHelper.isTempUser()) {
            mBinding.nameText.text = "未登录"
            mBinding.headImage.setImageResource(R.mipmap.ic_head_default)
            return
        }

        val user = UserTokenHelper.getTokenUser().user
        mBinding.nameText.visibility = View.VISIBLE
        mBinding.headImage.setImageResource(R.mipmap.ic_head_login)
        mBinding.nameText.text = user.nickname
    }

    /**
     * Defaults to 1 and is overwritten from the store in initData; the value 4 selects the
     * 50-question rules.
     */
    private var carType: Int = 1

    override fun onInit(savedInstanceState: Bundle?) {
    }

    override fun initView() {
    }

    override fun initData() {

        // Sizes the spacer to the status bar height, which pairs with the status bar setup in
        // onCreate.
        mBinding.dividerView.layoutParams.height = getStatusBarHeight(activity)

        mBinding.tipText.text = AppUtils.highlightKeywords(
            "重要提示：连续3次模考90分以上，再去考试！",
            arrayOf("连续3次", "90分以上").toList(),
            Color.RED
        )

        refreshUserView()

        // A stored value outside 1 to 4 matches no branch, so carTypeText keeps its layout text.
        carType = KeyValueStore.getStore().getInt("car_type", 1)
        when (carType) {
            1 -> {
                mBinding.carTypeText.text = "小车-C1/C2/C3"
            }

            2 -> {
                mBinding.carTypeText.text = "客车-A1/A3/B1"
            }

            3 -> {
                mBinding.carTypeText.text = "货车-A2/B2"
            }

            4 -> {
                mBinding.carTypeText.text = "摩托车-D/E/F"
            }
        }

        // Any class other than 4, including unknown values, gets the 100-question rules. With a
        // pass mark of 90, class 4 at 2 points per error allows 5 errors (100 - 10), while 1 point
        // per error allows 10.
        if (carType == 4) {
            mBinding.timeText.text = "50题，45分钟"
            mBinding.scoreRuleText.text = "计分规则: 模拟考试下不能修改答案每做错1道题扣2分，合格标准为90"
        } else {
            mBinding.timeText.text = "100题，45分钟"
            mBinding.scoreRuleText.text = "计分规则: 模拟考试下不能修改答案每做错1道题扣1分，合格标准为90"
        }


        // Only courses 1 and 4 set a label; any other stored value leaves courseText unchanged.
        when (KeyValueStore.getStore().getInt("course", 1)) {
            1 -> {
                mBinding.courseText.text = "科目一"
            }

            4 -> {
                mBinding.courseText.text = "科目四"
            }
        }

    }

    /**
     * Runs on the main thread because it touches views, and it fires only while the activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserView(event: EventObject.RefreshUserView) {
        refreshUserView()
    }

    override fun setListeners() {

        mBinding.examRecordText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                ExamRecordActivity.start(activity)
            }
        })

        // Only temp users can start login from the header; taps from a logged-in user do nothing.
        mBinding.userLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                if (!UserTokenHelper.isTempUser()) {
                    return
                }

                onOneKeyLoginClick()
            }
        })

        // A temp user is sent into one-key login, and the exam does not open after login finishes,
        // so the user must tap again.
        mBinding.startExamButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                if (UserTokenHelper.isTempUser()) {
                    onOneKeyLoginClick()
                    return
                }

                MockExamLearnActivity.start(activity)
            }
        })

        // Opens with no temp-user check, unlike the start button.
        mBinding.trueMockLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                RealExamMockActivity.start(activity)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBar(this, !isDarkMode(), true)
        // The guard avoids a second register of the same subscriber, which EventBus rejects with
        // an exception.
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

    // Finishes the one-key login: exchanges the result for a token and refreshes the user view
    private class ReLoginCallback(
        private val activity: MockExamActivity
    ) : LoginHelper.Callback {

        /**
         * Shows a toast only; the user stays a temp user and can try again.
         */
        override fun onError(msg: String?) {
            KeyValueStore.showToast("一键登录失败")
        }

        /**
         * Passes the login body to oneKeyLogin and supplies only a success Consumer, which
         * receives the token string.
         */
        override fun onSuccess(body: String) {
            activity.getViewModel().oneKeyLogin(body, Consumer {
                saveTokenAndRefresh(activity, it)
            })
        }

        companion object {
            private fun saveTokenAndRefresh(
                activity: MockExamActivity,
                token: String
            ) {
                // The token is saved first, so refreshUserView sees a non-temp user. The posted
                // event also reaches this activity again while it is registered.
                UserTokenHelper.saveToken(token)
                activity.refreshUserView()
                EventBus.getDefault().post(EventObject.RefreshUserView())
            }
        }
    }
}
