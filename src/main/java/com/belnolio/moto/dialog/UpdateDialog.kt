/*
 * Center dialog announcing a new version. It prefixes the title with a version label, turns the
 * "|"-separated content into lines, and forwards confirm to the Listener. forcedFlag controls
 * three things together: show makes the dialog non-cancelable, the reject button is hidden, and
 * confirm leaves the dialog open after notifying the listener. Without the flag, both confirm and
 * reject close it.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.moto.R

class UpdateDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val forcedFlag: Boolean,
    private val listener: Listener
) : BaseCenterDialog(context) {

    interface Listener {
        fun onConfirm()
    }

    companion object{
        fun show(context: Context,
                         title: String,
                         content: String,
                         forcedFlag: Boolean,
                         listener: Listener): UpdateDialog {
            return UpdateDialog(context,title,content,forcedFlag,listener).apply {
                setCancelable(!forcedFlag)
                show()
            }
        }
    }
    private val hostContext: Context = context

    private var contentStr: String = ""
    /**
     * The listener is told first. In the forced case the dialog then stays on screen, so the
     * update prompt cannot be closed from here.
     */
    private fun onConfirmClick(v: View) {
        listener.onConfirm()
        if (!forcedFlag) { //非強制
            dismiss()
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.m0, null)
        val titleTextView = view.findViewById<TextView>(R.id.N4)
        val contentTextView = view.findViewById<TextView>(R.id.I3)
        val confirmButton = view.findViewById<BackgroundTextView>(R.id.H3)
        val rejectButton = view.findViewById<BackgroundTextView>(R.id.C3)

        // title is expected to be a bare version string, because "v" is prepended. For example,
        // "2.1" shows as "发现新版本v2.1".
        titleTextView.text = "发现新版本v$title"
        // Example: "Fix crash|New UI" becomes two lines. Text without "|" stays one line, and
        // empty content gives a single empty element.
        val list =content.split("|")
        for (i in list.indices) {
            // Index 0 assigns instead of appending, so building the view again starts fresh rather
            // than piling onto earlier text.
            contentStr = if (i == 0) {
                list[i]
            } else {
                contentStr + "\n" + list[i]
            }
        }
        contentTextView.text = contentStr

        if (forcedFlag) { //如果是强制更新
            rejectButton.visibility = View.GONE
        } else { //非强制更新
            rejectButton.visibility = View.VISIBLE
        }

        confirmButton.setOnClickListener { onConfirmClick(it) }
        rejectButton.setOnClickListener { onCloseClick(it) }
        return view
    }

}
