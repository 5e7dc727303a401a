/*
 * Displays a cancelable centered dialog whose title, message and confirm-button text are supplied
 * by the caller and fixed at construction. createContentView copies those strings into the layout
 * and wires three controls. Only confirm reaches the CommonDialogListener, through onConfirm,
 * while the close icon and the cancel button just dismiss.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.moto.R

/**
 * 通用弹窗
 * */
class CommonDialog(
    private val context: Context,
    private val title: String,
    private val content: String,
    private val confirm: String,
    private val listener: CommonDialogListener
) : BaseCenterDialog(context) {

    interface CommonDialogListener {
        fun onCancel()
        fun onConfirm()
    }

    companion object {
        fun show(
            context: Context,
            title: String,
            content: String,
            confirm: String,
            listener: CommonDialogListener
        ): CommonDialog {
            val dialog = CommonDialog(context, title, content, confirm, listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_common, null)

        // The confirm view is kept in a local because it receives both its label text and the
        // click handler below.
        val tvConfirmView = view.findViewById<BackgroundTextView>(R.id.tvConfirm)!!
        val tvTitleView = view.findViewById<TextView>(R.id.tvTitle)!!
        val tvContentView = view.findViewById<TextView>(R.id.tvMessage)!!

        tvConfirmView.text = confirm
        tvTitleView.text = title
        tvContentView.text = content

        // The close icon and the cancel button share the same behavior: both dismiss without a
        // callback.
        view.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(::onCloseClick)
        view.findViewById<BackgroundTextView>(R.id.tvCancel)!!.setOnClickListener(::onCancelClick)
        tvConfirmView.setOnClickListener {
            onConfirmClick(it)
        }

        return view
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Dismisses without calling listener.onCancel, so callers get no notice when the user backs
     * out through this button.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener.onConfirm()
        dismiss()
    }
}
