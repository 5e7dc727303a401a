/*
 * Shows one exam question for review in a cancelable centred dialog. It shows the numbered title,
 * the four options unless questionType is 0, an optional image chosen by mediaType, and the
 * correct answer beside the user's own. An eight-second CountDownTimer writes the remaining
 * seconds into a text line and closes the dialog when it expires. The close image and the button
 * found by R.id.I4 cancel the timer and dismiss, and the dismiss override cancels it again on
 * every close.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.moto.R
import com.belnolio.moto.model.vo.QuestionVO
import app.core.ImageLoader
import app.core.QuestionStore

class RealExamMockErrorLearn(
        private val context: Context,
        private val serialNumber: Int,
        private val question: QuestionVO.Question,
        private val listener: ErrorLearnListener) : BaseCenterDialog(context) {

    /**
     * Nullable because it is only created inside createContentView, after construction.
     */
    var countDownTimer: CountDownTimer? = null

    companion object ErrorLearnDialogFactory {
        fun show(
                context: Context,
                serialNumber: Int,
                question: QuestionVO.Question,
                listener: ErrorLearnListener
        ): RealExamMockErrorLearn {
            return RealExamMockErrorLearn(context, serialNumber, question, listener).apply {
                setCancelable(true)
                show()
            }
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.e0, null)

        val mTextTitle = view.findViewById<TextView>(R.id.T4)
        val mTextA = view.findViewById<TextView>(R.id.n4)
        val mTextB = view.findViewById<TextView>(R.id.o4)
        val mTextC = view.findViewById<TextView>(R.id.p4)
        val mTextD = view.findViewById<TextView>(R.id.q4)
        val llOption = view.findViewById<LinearLayout>(R.id.C2)
        val imageNum = view.findViewById<ImageView>(R.id.c0)
        val imageA = view.findViewById<ImageView>(R.id.d0)
        val imageB = view.findViewById<ImageView>(R.id.D0)
        val judgeStatus = view.findViewById<TextView>(R.id.A3)
        val judgeYou = view.findViewById<TextView>(R.id.b5)
        val text = view.findViewById<TextView>(R.id.K4)

        // The placeholder is written into the passed-in question object itself, so the caller's
        // instance keeps it after the dialog closes.
        if (question.questionText.isNullOrEmpty()) {
            question.questionText = "加载中。。。。。"
        }
        mTextTitle.text = "${serialNumber}、${question.questionText}"

        // questionType 0 hides the option block with INVISIBLE, which keeps its space in the
        // layout. Every other type fills A to D from option1 to option4.
        if (question.questionType == 0) {
            llOption.visibility = View.INVISIBLE
        } else {
            llOption.visibility = View.VISIBLE

            mTextA.text = "A.${question.option1}"
            mTextB.text = "B.${question.option2}"
            mTextC.text = "C.${question.option3}"
            mTextD.text = "D.${question.option4}"
        }

        // mediaType 0 removes the image with GONE. 1 loads questionImgUrl through loadUrl, and any
        // other non-zero value goes through loadUrlWithError.
        if (question.mediaType == 0) {
            imageNum.visibility = View.GONE
        } else {
            imageNum.visibility = View.VISIBLE
            if (question.mediaType == 1) {
                ImageLoader.loadUrl(imageNum, question.questionImgUrl);
            } else {
                ImageLoader.loadUrlWithError(imageNum, question.questionImgUrl);
            }
        }

        // For questionType 0, both answers are shown as images rather than text. Each image picks
        // one of two mipmap resources depending on whether its formatted letters equal exactly
        // "A", so any other result gets the other resource. Other types print the formatted
        // letters as text instead.
        if (question.questionType == 0) {
            imageA.visibility = View.VISIBLE
            imageB.visibility = View.VISIBLE
            judgeStatus.visibility = View.GONE
            judgeYou.visibility = View.GONE
            if (QuestionStore.formatOptionLetters(question.answer) == "A") {
                imageA.setImageResource(R.mipmap.f2)
            } else {
                imageA.setImageResource(R.mipmap.e2)
            }

            if (QuestionStore.formatOptionLetters(question.answerYou) == "A") {
                imageB.setImageResource(R.mipmap.f2)
            } else {
                imageB.setImageResource(R.mipmap.e2)
            }
        } else {
            imageA.visibility = View.GONE
            imageB.visibility = View.GONE
            judgeStatus.visibility = View.VISIBLE
            judgeYou.visibility = View.VISIBLE

            judgeStatus.text = QuestionStore.formatOptionLetters(question.answer)
            judgeYou.text = QuestionStore.formatOptionLetters(question.answerYou)
        }

        view.findViewById<ImageView>(R.id.f0).setOnClickListener {
            countDownTimer?.cancel()
            dismiss()
        }
        view.findViewById<BackgroundTextView>(R.id.I4).setOnClickListener {
            countDownTimer?.cancel()
            dismiss()
        }

        // Runs for 8000 ms and ticks every 1000 ms. The seconds shown are millisUntilFinished /
        // 1000 truncated and padded by %02d, so 6500 ms left prints "06".
        countDownTimer = object : CountDownTimer(8000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text.text = String.format("页面将在%02d秒后白动关闭，返回考试主界面", (millisUntilFinished / 1000).toInt())
            }

            // Expiry only dismisses; no listener method is called.
            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer!!.start()
        return view
    }

    /**
     * Cancelling here stops the timer whichever way the dialog closes, including back-press
     * cancellation allowed by setCancelable(true).
     */
    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
    }

    interface ErrorLearnListener {

        fun onLearn()

    }

}
