/*
 * Confirm handler for the pay success dialog; posts RefreshUserView on the default EventBus for
 * subscribers.
 */
package com.belnolio.moto.dialog

import com.belnolio.moto.model.bo.EventObject

import org.greenrobot.eventbus.EventBus

/**
 * 充值成功框的确认事件监听
 */
class PaySuccessConfirmListener : PaySuccessDialog.ConfirmListener {

    override fun onConfirm() {
        // 充值成功
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }
}
