/*
 * Bottom dialog with a date wheel that keeps the latest selection as a "year-month-day" string and
 * hands it to the Listener on confirm. initView limits the wheel to 1965-01-01 through 2100-01-01,
 * starts it at today, seeds selectedDate with today, and rewrites the string on every wheel
 * change. Cancel only dismisses.
 */
package com.belnolio.moto.dialog

import android.app.Activity
import android.view.View
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.belnolio.moto.R
import com.belnolio.moto.databinding.DialogTimePickerBinding
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

class TimePickerDialog(private val activity: Activity, private val listener: Listener) :
    BaseBottomDialog<DialogTimePickerBinding>(activity, R.layout.l0) {
    private var year: String = "2000"
    private var month: String = "01"
    private var day: String = "01"
    private var selectedDate: String = "2000-1-1"

    interface Listener {
        fun onCancel()
        fun onDateChosen(date: String)
    }

    companion object{
        fun show(activity: Activity, listener: Listener): TimePickerDialog {
            return TimePickerDialog(activity,listener).apply {
                // Turning off cancelable means back presses and outside taps do not close it,
                // leaving the two buttons as the way out.
                setCancelable(false)
                show()
            }

        }
    }
    override fun initData() {

    }

    /**
     * Parts are not zero-padded, so month 3 and day 5 produce "-3-5", not "-03-05".
     */
    private fun onDateSelected(y: Int, m: Int, d: Int) {
        year = y.toString()
        month = m.toString()
        day = d.toString()
        selectedDate = "$year-$month-$day"
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        dismiss()
        listener.onDateChosen(selectedDate)
    }

    override fun initView() {
        viewBinding.tevCancel.setOnClickListener { onCancelClick(it) }

        val now = Calendar.getInstance()
        val year = now[Calendar.YEAR]
        // Calendar.MONTH counts from zero, so 1 is added to match the one-based month used by the
        // picker and the string.
        val month = now[Calendar.MONTH] + 1
        val day = now[Calendar.DAY_OF_MONTH]
        viewBinding.dateView.setRange(
            DateEntity.target(1965, 1, 1),
            DateEntity.target(2100, 1, 1),
            DateEntity.target(year, month, day)
        )
        // Seeding here means confirming without moving the wheel returns today instead of the
        // "2000-1-1" field default.
        selectedDate = "$year-$month-$day"
        viewBinding.dateView.setOnDateSelectedListener onDateSelected@{ y, m, d ->
            onDateSelected(y, m, d)
        }
        viewBinding.tevConfirm.setOnClickListener { onConfirmClick(it) }
    }

    override fun initListener() {
    }
}
