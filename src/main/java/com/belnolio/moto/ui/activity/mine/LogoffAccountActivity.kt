/*
 * Hosts the account log-off screen. Its button opens a confirmation dialog, and the dialog's
 * LogoffConfirmListener carries out the log-off. When that finishes, the listener calls
 * navigateToMain, which starts MainActivity in a fresh task and closes this screen.
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityLogoffAccountBinding
import com.belnolio.moto.dialog.CommonDialog
import com.belnolio.moto.ui.activity.MainActivity
import com.belnolio.moto.viewmodel.MineViewModel
import listener.ClickListener
import statusbar.StatusBarUtil

class LogoffAccountActivity :
    MotoBaseActivity<MineViewModel<LogoffAccountActivity>, ActivityLogoffAccountBinding>(R.layout.activity_logoff_account) {

    override fun initView() {
        mBinding.view.layoutParams.height = getStatusBarHeight(activity)
    }

    override fun initData() {
    }

    override fun initListeners() {
        mBinding.logoffAccountButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // The listener is given this activity so it can reach mViewModel and, through
                // navigateToMain, the private goToMain.
                CommonDialog.show(
                    activity, "提示", "确认注销账号？", "确认注销",
                    LogoffConfirmListener(this@LogoffAccountActivity)
                )
            }
        })
    }

    override fun initParams(params: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.applyStatusBar(this, statusBarTarget(), true)
    }

    private fun goToMain() {
        // NEW_TASK together with CLEAR_TASK removes the activities already in the task before
        // MainActivity starts, so Back cannot return to the profile and account screens opened
        // earlier.
        startActivity(
            Intent(activity, MainActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        @JvmField
        val launcher = Launcher()

        // Lets the confirm listener reach the private navigation
        @JvmStatic
        fun navigateToMain(activity: LogoffAccountActivity) {
            // A companion object may call private members of a passed instance, which an outside
            // class cannot do; @JvmStatic also exposes this as a static method to Java.
            activity.goToMain()
        }

    }

    class Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, LogoffAccountActivity::class.java))
        }
    }

}
