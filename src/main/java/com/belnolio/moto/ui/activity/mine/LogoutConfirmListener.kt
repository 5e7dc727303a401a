/*
 * Handles a confirmed logout from MyProfileActivity by calling tempLogin with a DTO built from the
 * activity. The profile screen closes either way; only on success is the returned token saved and
 * RefreshUserView posted.
 */
package com.belnolio.moto.ui.activity.mine

import app.core.AppUtils
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.dialog.CommonDialog
import com.belnolio.moto.model.bo.EventObject
import org.greenrobot.eventbus.EventBus

/**
 * 退出登录确认监听器
 * 处理退出登录的确认逻辑
 */
class LogoutConfirmListener(private val activity: MyProfileActivity) : 
    CommonDialog.CommonDialogListener {
    
    override fun onConfirm() {
        val loginOutDto = AppUtils.buildLoginDto(activity.activity)
        
        activity.mViewModel.tempLogin(
            loginOutDto,
            { token ->
                UserTokenHelper.saveToken(token)
                EventBus.getDefault().post(EventObject.RefreshUserView())
                activity.finish()
            },
            {
                // 即使失败也退出页面
                activity.finish()
            }
        )
    }
    
    override fun onCancel() {
        // 取消操作，无需处理
    }
}
