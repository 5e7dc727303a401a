/*
 * Shows the signed-in user's nickname and phone and leads to the screens that change them, to
 * account management, and to a logout dialog handled by LogoutConfirmListener. The displayed
 * values are read again from UserTokenHelper in onResume, so changes saved by ChangeNameActivity
 * or ChangePhoneActivity appear when the user returns.
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityMyprofileBinding
import com.belnolio.moto.dialog.CommonDialog
import com.belnolio.moto.viewmodel.MineViewModel
import listener.ClickListener
import statusbar.StatusBarUtil

class MyProfileActivity :
    MotoBaseActivity<MineViewModel<MyProfileActivity>, ActivityMyprofileBinding>(R.layout.activity_myprofile) {

    override fun initView() {
        mBinding.dividerView.layoutParams.height = getStatusBarHeight(activity)
    }

    override fun initData() {
    }

    override fun initListeners() {
        mBinding.nicknameLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                ChangeNameActivity.launcher.start(activity)
            }
        })
        mBinding.phoneLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                ChangePhoneActivity.launcher.start(activity)
            }
        })
        mBinding.accountManageLayout.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                AccountManageActivity.launcher.start(activity)
            }
        })
        mBinding.logoutButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // The dialog's listener holds this activity so it can use its view model and
                // finish it after logout.
                CommonDialog.show(
                    activity, "提示", "确认退出登录？", "确认退出",
                    LogoutConfirmListener(this@MyProfileActivity)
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

    override fun onResume() {
        super.onResume()

        // Reading the user here rather than in initView means each return to the screen refreshes
        // the fields from the token that the edit screens saved.
        val user = UserTokenHelper.getTokenUser().user
        mBinding.nameText.text = user.nickname
        mBinding.phoneText.text = user.phone
        // The avatar is always set to the bundled default image; no user picture is loaded here.
        mBinding.avatarImage.setImageResource(R.mipmap.ic_default_avatar)
    }

    companion object {

        @JvmField
        val launcher = Launcher()

    }

    /**
     * Opens the profile screen with an explicit Intent and no extras.
     */
    class Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyProfileActivity::class.java))
        }
    }

}
