/*
 * Writes the date string picked in the time picker into the activity's exam-date text; cancelling
 * changes nothing.
 */
package com.belnolio.moto.ui.activity.mine

import com.belnolio.moto.dialog.TimePickerDialog

class TimePickerCallback(val activity: RefundApplyActivity) : TimePickerDialog.Listener {
    override fun onDateChosen(dateStr: String) {
        activity.binding.examDateText.text = dateStr
    }

    override fun onCancel() {

    }
}
