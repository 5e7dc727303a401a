/*
 * Asks the user to confirm one of two actions, chosen by type: leaving the exam, which counts as
 * submitting it, or submitting directly. The confirm button closes the dialog and calls
 * SubmitListener.onConfirm. The other button and back-press cancellation only close it.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.moto.R

class RealExamMockSubmitDialog(
        private val context: Context,
        private val type: Int,
        private val listener: SubmitListener

) : BaseCenterDialog(context) {

    companion object SubmitDialogFactory {

        fun show(context: Context, type: Int, listener: SubmitListener): RealExamMockSubmitDialog {
            return RealExamMockSubmitDialog(context, type, listener).apply {
                setCancelable(true)
                show()
            }
        }

    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.g0, null)
        val ii = view.findViewById<TextView>(R.id.I3)
        val sure = view.findViewById<BackgroundTextView>(R.id.b4)

        // Only type 1 gets the leave-exam wording; every other value, including 0, falls to the
        // plain submit wording.
        if (type == 1) {
            ii.text = "若您离开考试页面，则视为自动交卷\n\n请确认是否离开?"
            sure.text = "确认离开"
        } else {
            ii.text = "确认提交吗？"
            sure.text = "确认交卷"
        }

        sure.setOnClickListener {
            // Dismissal comes first, so the dialog is already closing when the caller acts on the
            // confirmation.
            dismiss()
            listener.onConfirm()
        }
        view.findViewById<BackgroundTextView>(R.id.O3).setOnClickListener {
            dismiss()
        }
        return view;
    }


    interface SubmitListener {

        fun onConfirm()

    }

}
