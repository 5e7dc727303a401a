/*
 * Shows a centered tip dialog whose message is the caller's text and whose main button label
 * depends on the user's VIP status, which UserTokenHelper reports when the view is built. The main
 * button reports onConfirm and the cancel button reports onCancel, and each then dismisses. The
 * close icon dismisses silently, and show sets no cancelable flag.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.R

class ExamRecordTipDialog(
    context: Context?,
    private var tipContent: String,
    private var listener: TipListener?
) : BaseCenterDialog(context) {


    interface TipListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        fun show(context: Context?, tipContent: String, listener: TipListener?) : ExamRecordTipDialog{
            val dialog = ExamRecordTipDialog(context, tipContent, listener)
            dialog.show()
            return dialog
        }
    }

    override fun createContentView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_exam_record_tip, null)
        val ivClose = rootView.findViewById<ImageView>(R.id.ivTipClose)
        val tvTip = rootView.findViewById<TextView>(R.id.tvTip)
        val tvVip = rootView.findViewById<BackgroundTextView>(R.id.tvVip)
        val tvCancel = rootView.findViewById<BackgroundTextView>(R.id.tvTipCancel)

        // Both branches set the same tip text and differ only in the button label, a
        // contact-support label for VIP users and an open-now label for others. Either way, the
        // same onConfirm callback fires.
        if (UserTokenHelper.isVip()) {
            tvTip.text = tipContent
            tvVip.text = "联系客服"
        } else {
            tvTip.text = tipContent
            tvVip.text = "立即开通"
        }

        ivClose.setOnClickListener(::onCloseClick)
        tvVip.setOnClickListener(::onPrimaryClick)
        tvCancel.setOnClickListener(::onTipCancelClick)

        return rootView
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onPrimaryClick(view: View) {
        // With a null listener the dialog still dismisses, unlike the agreement dialog's buttons.
        listener?.onConfirm()
        dismiss()
    }

    private fun onTipCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

}
