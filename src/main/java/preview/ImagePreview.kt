/*
 * Opens a full-screen black dialog that holds one image view, loads the URL into it through
 * ImageLoader and closes on a tap.
 */
package preview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import app.core.ImageLoader

/**
 * Full-screen preview of a question's image (mediaType 1 still image, other values animated); a
 * tap closes it.
 */
object ImagePreview {

    fun show(context: Context, url: String?, mediaType: Int) {
        // A null or empty URL shows nothing.
        if (url.isNullOrEmpty()) return
        // Needs an Activity context, because a dialog must attach to an activity window.
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(context)
        image.setBackgroundColor(Color.BLACK)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        if (mediaType == 1) ImageLoader.loadUrlWithError(image, url) else ImageLoader.loadUrl(image, url)
        image.setOnClickListener { dialog.dismiss() }
        // Match-parent params make the image view fill the whole dialog, and FIT_CENTER keeps the
        // whole picture visible.
        dialog.setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dialog.show()
    }
}
