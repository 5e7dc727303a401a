/*
 * Shows the account management screen, sizes a spacer to the status bar height, and opens
 * LogoffAccountActivity through its launcher when the log-off row is tapped. Other screens open it
 * with AccountManageActivity.launcher.start(context).
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityAccountManageBinding
import com.belnolio.moto.viewmodel.MineViewModel
import listener.ClickListener
import statusbar.StatusBarUtil

class AccountManageActivity :
    MotoBaseActivity<MineViewModel<AccountManageActivity>, ActivityAccountManageBinding>(R.layout.activity_account_manage) {

    override fun initView() {
        // The spacer gets the status bar's height, so the content below it starts under the status
        // bar.
        mBinding.dividerView.layoutParams.height = getStatusBarHeight(activity)
    }

    override fun initData() {
    }

    override fun initListeners() {
        mBinding.logoffAccountLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                LogoffAccountActivity.launcher.start(activity)
            }
        })
    }

    override fun initParams(params: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.applyStatusBar(this, statusBarTarget(), true)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {

        @JvmField
        val launcher = Launcher()

    }

    class Launcher {
        fun start(context: Context) {
            // Builds an explicit Intent for this class and passes no extras.
            context.startActivity(Intent(context, AccountManageActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

    }

}
