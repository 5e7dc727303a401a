/*
 * Shows a centered result dialog for an exam score given as a whole percentage. It picks three
 * label texts by score band, prints the rate, fills a wave header to the matching fraction, and
 * forwards the two button taps to a Listener. The static show helper builds the dialog, makes it
 * cancelable and displays it, and the base class obtains the layout through createContentView.
 * Each click handler dismisses first and only then calls the listener, so the callback always runs
 * with the dialog already closed.
 */
package com.belnolio.moto.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.scwang.wave.MultiWaveHeader
import com.belnolio.moto.R

class SubmitExamDialog(context: Context,
    private val rightRate: Int,
    private val listener: Listener) : BaseCenterDialog(context) {
    private val hostContext: Context = context

    interface Listener {
        fun onRetry()
        fun onFinish()
    }

    companion object{
        fun show(context: Context, rightRate: Int, listener: Listener): SubmitExamDialog {
            return SubmitExamDialog(context,rightRate,listener).apply {
                setCancelable(true)
                show()
            }
        }
    }
    private fun onFinishClick(v: View) {
        dismiss()
        listener.onFinish()
    }

    private fun onRetryClick(v: View) {
        dismiss()
        listener.onRetry()
    }

    @SuppressLint("SetTextI18n")
    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.k0, null)
        val finish = contentView.findViewById<BackgroundTextView>(R.id.G4)
        val tip = contentView.findViewById<TextView>(R.id.Q6)
        val type = contentView.findViewById<TextView>(R.id.N4)
        val typeTip = contentView.findViewById<TextView>(R.id.T4)
        val level = contentView.findViewById<TextView>(R.id.T3)
        // Ranges are tested top to bottom, so a shared boundary goes to the earlier band: 90 is
        // "优秀学员" and 70 is "潜力学员". Anything below 50, including negatives, or above 100 falls to
        // else.
        when (rightRate) {
            in 90..100 -> {
                type.text = "优秀学员"
                typeTip.text = "不错"
                level.text = "建议"
            }
            in 70..90 -> {
                type.text = "潜力学员"
                typeTip.text = "一般"
                level.text = "强烈建议"
            }
            in 50..70 -> {
                type.text = "入门学员"
                typeTip.text = "偏低"
                level.text = "强烈建议"
            }
            else -> {
                type.text = "新手学员"
                typeTip.text = "太低"
                level.text = "强烈建议"
            }
        }
        tip.text = "$rightRate%"
        contentView.findViewById<MultiWaveHeader>(R.id.I7)
            .setProgress((rightRate / 100F))
        finish.setOnClickListener {
            onFinishClick(it)
        }
        contentView.findViewById<BackgroundTextView>(R.id.P3).setOnClickListener {
            onRetryClick(it)
        }

        return contentView
    }


}
