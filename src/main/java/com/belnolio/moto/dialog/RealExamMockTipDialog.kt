/*
 * Shows the exam duration in a centred dialog that back-press cannot cancel, so the close image is
 * its only way out. Nothing is reported back to the caller.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.belnolio.moto.R

class RealExamMockTipDialog(
        private val context: Context,
        private val time: Int) : BaseCenterDialog(context) {

    companion object TipDialogFactory {
        fun show(context: Context, time: Int): RealExamMockTipDialog {
            return RealExamMockTipDialog(context, time).apply {
                setCancelable(false)
                show()
            }
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.h0, null)
        val text = view.findViewById<TextView>(R.id.K4)
        // time is printed exactly as given, with no conversion, and labelled as minutes.
        text.text = "考试时间：${time}分钟"
        val close = view.findViewById<ImageView>(R.id.f0)
        close.setOnClickListener {
            dismiss()
        }
        return view
    }

}
