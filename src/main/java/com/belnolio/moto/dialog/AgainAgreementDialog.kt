/*
 * Shows a non-cancelable centered prompt asking the user to accept the personal-information
 * protection guide before going on, and reports the choice to an AgainAgreementListener. The
 * companion show builds and displays the dialog, while createContentView inflates the layout,
 * fills the text through setContentText and wires both buttons. Agreeing, cancelling and tapping
 * the guide title each call exactly one listener method and then dismiss.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.belnolio.moto.R
import listener.AgainAgreementListener
import v2.TextClickSpan

class AgainAgreementDialog(context: Context?, val listener: AgainAgreementListener) :
    BaseCenterDialog(context) {

    companion object {

        fun show(
            context: Context?,
            listener: AgainAgreementListener
        ): AgainAgreementDialog {
            val dialog = AgainAgreementDialog(context, listener)
            // Back presses and outside touches cannot close it, so the user must leave through one
            // of the listener paths.
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }

    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_again_agreement, null)
        val content = view.findViewById<TextView>(R.id.tvContent)
        setContentText(content)
        val confirm = view.findViewById<TextView>(R.id.tvAgainAgree)
        confirm.setOnClickListener(::onConfirmClick)
        val cancel = view.findViewById<TextView>(R.id.tvCancel)
        cancel.setOnClickListener(::onCancelClick)
        return view
    }

    private fun onConfirmClick(view: View) {
        listener.onAgree()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener.onCancel()
        dismiss()
    }

    /**
     * The span offsets come from the fixed text: the 5-character lead-in puts the 10-character
     * bracketed title at indices 5 through 14, so the range 5 to 15 covers it. Editing any piece
     * of the text means recomputing both spans.
     */
    fun setContentText(view: TextView) {
        val contentStr = StringBuffer("您需要同意")
            .append("《个人信息保护指引》")
            .append("我们才能继续为您提供服务。").toString()
        val spannable = SpannableStringBuilder(contentStr)
        spannable.setSpan(object : TextClickSpan() {
            override fun onSpanClick(widget: View) {
                listener.onShowDialog()
                dismiss()
            }
        }, 5, 15, 0)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#1578FF")),
            5,
            15,
            0
        )

        // The movement method lets taps on the text reach the click span.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = spannable
    }

}
