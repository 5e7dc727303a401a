/*
 * Lets the user edit their nickname. The field is filled from the stored token user, and
 * confirming sends the new name to MineViewModel.updateUser. When that callback runs, the returned
 * token replaces the saved one, a RefreshUserView event is posted so listening screens can redraw
 * the user, and the screen closes.
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityChangeNameBinding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.bo.UpdateUser
import com.belnolio.moto.viewmodel.MineViewModel
import listener.ClickListener
import statusbar.StatusBarUtil
import org.greenrobot.eventbus.EventBus

class ChangeNameActivity :
    MotoBaseActivity<MineViewModel<ChangeNameActivity>, ActivityChangeNameBinding>(R.layout.activity_change_name) {

    override fun initView() {
        mBinding.dividerView.layoutParams.height = getStatusBarHeight(activity)

        val user = UserTokenHelper.getTokenUser().user
        // The Kotlin text property of an EditText is typed Editable, so the stored nickname is
        // wrapped through Editable.Factory before it is assigned.
        val editable = Editable.Factory.getInstance().newEditable(user.nickname)
        mBinding.nameEdit.text = editable
    }

    override fun initData() {
    }

    override fun initListeners() {
        mBinding.confirmText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // The typed text goes to the view model as it is, with no length or empty check
                // here. The token is saved before the event is posted, so a listener that rereads
                // UserTokenHelper sees the new name.
                mViewModel.updateUser(UpdateUser(mBinding.nameEdit.text.toString())) { it, token ->
                    UserTokenHelper.saveToken(token)
                    EventBus.getDefault().post(EventObject.RefreshUserView())
                    finish()
                }
            }
        })
    }

    override fun initParams(params: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.applyStatusBar(this, statusBarTarget(), true)
    }

    companion object {

        @JvmField
        val launcher = Launcher()

    }

    class Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeNameActivity::class.java))
        }
    }

}
