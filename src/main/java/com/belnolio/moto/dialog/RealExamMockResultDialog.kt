/*
 * Shows a non-cancelable exam result: a pass or fail title and a message addressed to the current
 * user's nickname. The dialog closes itself after thirty seconds unless its confirm button is
 * pressed first. Only that button reports back through ResultListener.onConfirm; the timeout just
 * dismisses.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.android.baselib.util.user.UserTokenHelper
import com.belnolio.moto.R

class RealExamMockResultDialog(
        private val context: Context,
        private val trueNumber: Int,
        private val numberAll: Int,
        private val listener: ResultListener) : BaseCenterDialog(context) {

    var countDownTimer: CountDownTimer? = null

    companion object ResultDialogFactory {
        fun show(
                context: Context,
                trueNumber: Int,
                numberAll: Int,
                listener: ResultListener
        ): RealExamMockResultDialog {
            return RealExamMockResultDialog(context, trueNumber, numberAll, listener).apply {
                setCancelable(false)
                show()
            }
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.f0, null)
        val text = view.findViewById<TextView>(R.id.K4)
        val ii = view.findViewById<TextView>(R.id.I3)
        val title = view.findViewById<TextView>(R.id.N4)
        // A 100-question exam scores one point per correct answer. The pass mark in both branches
        // is 90, so 90 correct out of 100 passes and 89 fails.
        if (numberAll == 100) {
            if (trueNumber < 90) {
                title.text = "考试不合格"
                ii.text = "${UserTokenHelper.getTokenUser().user.nickname}考生\n\n本次考试得分${trueNumber}分，不合格！祝您下次考试成功。"
            } else {
                title.text = "考试合格"
                ii.text = "${UserTokenHelper.getTokenUser().user.nickname}考生\n\n本次考试得分${trueNumber}分，合格！"
            }
        } else {
            // Any other question count scores two points per correct answer
            if (trueNumber * 2 < 90) {
                // For example, 45 correct gives 90 and passes, while 44 gives 88 and fails.
                title.text = "考试不合格"
                ii.text = "${UserTokenHelper.getTokenUser().user.nickname}考生\n\n本次考试得分${trueNumber * 2}分，不合格！祝您下次考试成功。"
            } else {
                title.text = "考试合格"
                ii.text = "${UserTokenHelper.getTokenUser().user.nickname}考生\n\n本次考试得分${trueNumber * 2}分，合格！"
            }
        }

        view.findViewById<BackgroundTextView>(R.id.I4).setOnClickListener {
            // onConfirm is called before the timer is cancelled and the dialog dismissed, so the
            // callback runs while the dialog is still showing.
            listener.onConfirm()
            countDownTimer?.cancel()
            dismiss()
        }

        // The dialog cannot be cancelled and dismiss is not overridden here, so this timer stops
        // only through the confirm button or its own expiry. The seconds shown are the remaining
        // milliseconds divided by 1000 and truncated.
        countDownTimer = object : CountDownTimer(30000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                text.text = String.format("页面将在%02d秒后白动关闭，返回考试主界面", (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                dismiss()
            }
        }
        countDownTimer!!.start()
        return view;
    }


    interface ResultListener {

        fun onConfirm()

    }

}
