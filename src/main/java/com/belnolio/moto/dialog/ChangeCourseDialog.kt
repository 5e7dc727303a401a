/*
 * Offers a cancelable centered choice between two course options, calling the matching
 * ChangeCourseListener method and then dismissing on a tap. The close icon, a back press or an
 * outside touch only dismiss, so the listener hears nothing in those cases.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.belnolio.moto.R

class ChangeCourseDialog(
    private val context: Context,
    private val listener: ChangeCourseListener
) : BaseCenterDialog(context) {

    interface ChangeCourseListener {
        fun onFirstOptionSelected()
        fun onSecondOptionSelected()
    }

    companion object {
        fun show(context: Context, listener: ChangeCourseListener): ChangeCourseDialog {
            val dialog = ChangeCourseDialog(context, listener)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_change_course, null)
        
        // The non-null assertions throw while the view is built if the layout lacks any of these
        // IDs, instead of leaving a control unwired.
        view.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(::onCloseClick)
        view.findViewById<BackgroundLinearLayout>(R.id.llFirstCourse)!!.setOnClickListener(::onFirstOptionClick)
        view.findViewById<BackgroundLinearLayout>(R.id.llSecondCourse)!!.setOnClickListener(::onSecondOptionClick)
        
        return view
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing.
     */
    private fun onFirstOptionClick(view: View) {
        listener.onFirstOptionSelected()
        dismiss()
    }

    private fun onSecondOptionClick(view: View) {
        listener.onSecondOptionSelected()
        dismiss()
    }
}
