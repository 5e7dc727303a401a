/*
 * Runs the log-off once the user confirms. It asks the view model to check the account state and,
 * only on success, builds a login DTO and calls tempLogin. Both outcomes of tempLogin lead to
 * MainActivity; on success the new token is saved and RefreshUserView is posted first.
 */
package com.belnolio.moto.ui.activity.mine

import app.core.AppUtils
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.dialog.CommonDialog
import com.belnolio.moto.model.bo.EventObject
import org.greenrobot.eventbus.EventBus

/**
 * 注销确认监听器
 * 处理注销账号确认逻辑
 */
class LogoffConfirmListener(private val activity: LogoffAccountActivity) : 
    CommonDialog.CommonDialogListener {
    
    override fun onConfirm() {
        // If the state check reports failure, nothing further happens and the user stays on the
        // log-off screen.
        activity.mViewModel.checkAccountState { _, success ->
            if (success) {
                val loginOutDto = AppUtils.buildLoginDto(activity.activity)
                
                activity.mViewModel.tempLogin(
                    loginOutDto,
                    { token ->
                        UserTokenHelper.saveToken(token)
                        EventBus.getDefault().post(EventObject.RefreshUserView())
                        LogoffAccountActivity.navigateToMain(activity)
                    },
                    {
                        // 即使失败也回到主页
                        LogoffAccountActivity.navigateToMain(activity)
                    }
                )
            }
        }
    }
    
    override fun onCancel() {
        // 取消操作，无需处理
    }
}
