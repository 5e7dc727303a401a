/*
 * Shows a non-cancelable centred summary of how many questions were answered correctly, wrongly or
 * not at all, with two buttons that both close it. Only one button also reports back through
 * AnswerErrorListener.onContinue. The companion show builds, configures and displays the dialog in
 * one call and returns it.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.moto.R

class RealExamMockAnswerErrorDialog(
        private val context: Context,
        private val wrongNumber: Int,
        private val trueNumber: Int,
        private val totalNumber: Int,
        private val listener: AnswerErrorListener
) : BaseCenterDialog(context) {

    companion object AnswerErrorDialogFactory {
        fun show(
                context: Context,
                wrongNumber: Int,
                trueNumber: Int,
                totalNumber: Int,
                listener: AnswerErrorListener
        ): RealExamMockAnswerErrorDialog {
            return RealExamMockAnswerErrorDialog(context, wrongNumber, trueNumber, totalNumber, listener).apply {
                setCancelable(false)
                show()
            }
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.d0, null)
        // The unanswered count is totalNumber minus both other counts, so 100, 80 and 5 give 15.
        // Callers must keep trueNumber + wrongNumber within totalNumber, or the figure goes
        // negative.
        view.findViewById<TextView>(R.id.r4).text =
                "当前考试答对${trueNumber}题，答错${wrongNumber}题，未答${
                    totalNumber - trueNumber - wrongNumber
                }题"

        view.findViewById<BackgroundTextView>(R.id.b4).setOnClickListener {
            // Dismissal comes before onContinue, so the callback runs with the dialog already
            // closing.
            dismiss()
            listener.onContinue()
        }
        view.findViewById<BackgroundTextView>(R.id.O3).setOnClickListener {
            dismiss()
        }
        return view
    }

    interface AnswerErrorListener {

        fun onContinue()

    }

}
