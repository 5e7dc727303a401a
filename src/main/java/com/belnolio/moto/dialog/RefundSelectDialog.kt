/*
 * Offers a bottom-sheet choice whose views come from DialogRefundSelectBinding. albumText confirms
 * and cancelText declines, and each closes the dialog before calling the matching RefundListener
 * method. Of the three overridden setup hooks, only initView does any work.
 */
package com.belnolio.moto.dialog

import android.app.Activity
import android.view.View
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.belnolio.moto.R
import com.belnolio.moto.databinding.DialogRefundSelectBinding
import listener.ClickListener

class RefundSelectDialog(
    private val activity: Activity,
    private val listener: RefundListener
) : BaseBottomDialog<DialogRefundSelectBinding>(activity, R.layout.j0) {

    companion object RefundDialogFactory {
        fun show(activity: Activity, listener: RefundListener): RefundSelectDialog {
            return RefundSelectDialog(activity, listener).apply {
                setCancelable(true)
                show()
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Each handler dismisses first and then calls the listener, so the caller runs after the
        // sheet has started closing. A back-press cancellation, allowed by setCancelable(true),
        // goes through neither handler.
        viewBinding.albumText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                dismiss()
                listener.onConfirm()
            }
        })
        viewBinding.cancelText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                dismiss()
                listener.onCancel()
            }
        })
    }

    override fun initListener() {
    }

    interface RefundListener {

        fun onConfirm()

        fun onCancel()

    }
}
