/*
 * Opens the app market when the user confirms UpdateDialog.
 */
package com.belnolio.moto.ui.activity

import app.core.AppUtils
import com.belnolio.moto.dialog.UpdateDialog

class MainUpdateConfirmListener (private val awaitingActivity: MainActivity): UpdateDialog.Listener {
    override fun onConfirm() {
        AppUtils.openMarket(awaitingActivity.getActivity())
    }
}
