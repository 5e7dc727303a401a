/*
 * Provides a payment-success confirm listener whose confirm action does nothing.
 */
package com.belnolio.moto.ui.activity.home

import com.belnolio.moto.dialog.PaySuccessDialog

class PaySuccessCallback : PaySuccessDialog.ConfirmListener {
    override fun onConfirm() {

    }
}
