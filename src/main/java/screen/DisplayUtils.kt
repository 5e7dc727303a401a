/*
 * Reads the screen size from the context's display metrics and gives a view match-parent layout
 * params.
 */
package screen

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Screen sizes and full-screen layout for the splash ad view. */
object DisplayUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Lets the view fill its parent once it is added. */
    @JvmStatic
    fun fitFullScreen(view: View) {
        // Replaces any existing params, dropping margins and gravity set earlier.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
