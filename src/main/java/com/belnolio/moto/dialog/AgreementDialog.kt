/*
 * Shows a non-cancelable centered consent prompt whose text contains two tappable titles, one for
 * the user agreement and one for the privacy policy, each passed to its own AgreementListener
 * method. The agree and disagree buttons notify the listener and dismiss only when a listener is
 * present. With a null listener they do nothing and the dialog stays open. Title taps leave the
 * dialog showing, so the user can read a document and still answer.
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
import listener.AgreementListener
import v2.TextClickSpan

/**
 * 用户协议与隐私政策确认弹窗
 * */
class AgreementDialog(context: Context?, val listener: AgreementListener?) :
    BaseCenterDialog(context) {

    companion object {

        fun show(context: Context?, listener: AgreementListener): AgreementDialog {
            val dialog = AgreementDialog(context, listener)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }

    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_agreement, null)
        val content = view.findViewById<TextView>(R.id.tvContent)
        setContentText(content)
        val confirm = view.findViewById<TextView>(R.id.tvAgree)
        confirm.setOnClickListener(::onConfirmClick)
        val cancel = view.findViewById<TextView>(R.id.tvDisagree)
        cancel.setOnClickListener(::onCancelClick)
        return view
    }

    private fun onConfirmClick(view: View) {
        listener?.let {
            it.onAgree()
            dismiss()
        }
    }

    private fun onCancelClick(view: View) {
        listener?.let {
            it.onCancel()
            dismiss()
        }
    }

    /**
     * The offsets follow from the fixed pieces: the 22-character opening ends at index 22, so
     * 《用户协议》 spans 22 to 28, the single 和 sits at 28, and 《隐私政策》 spans 29 to 35. Changing any
     * piece shifts every one of these ranges.
     */
    private fun setContentText(view: TextView) {
        val contentStr = StringBuffer("感谢您信任并使用示例学车宝App！我们将通过")
            .append("《用户协议》").append("和")
            .append("《隐私政策》")
            .append("，帮助您了解我们提供的服务，以及我们对您的个人信息的处理方式。")
            .toString()
        val spannable = SpannableStringBuilder(contentStr)
        spannable.setSpan(object : TextClickSpan() {
            override fun onSpanClick(widget: View) {
                listener?.onUserAgreement()
            }
        }, 22, 28, 0)
        spannable.setSpan(object : TextClickSpan() {
            override fun onSpanClick(widget: View) {
                listener?.onPrivacyPolicy()
            }
        }, 29, 35, 0)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#1578FF")),
            22,
            28,
            0
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#1578FF")),
            29,
            35,
            0
        )

        // Without this movement method the text view would not pass taps to the click spans.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = spannable
    }
}
