/*
 * Passes the second agreement dialog's choices to LaunchActivity: agreeing runs the accepted flow,
 * onShowDialog reshows the first dialog, and cancelling finishes the activity.
 */
package com.belnolio.moto.ui.activity

import listener.AgainAgreementListener

class LaunchAgainAgreementListener(private val awaitingActivity: LaunchActivity): AgainAgreementListener {

    override fun onAgree() {
        awaitingActivity.onAgreementAccepted()
    }

    override fun onShowDialog() {
        // 显示上级的弹窗
        awaitingActivity.agreementDialog!!.show()
    }

    override fun onCancel() {
        // 取消，结束应用
        awaitingActivity.finish()
    }
}
