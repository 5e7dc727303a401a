package app.core

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.belnolio.moto.R
import d4.j_2
import u4.g_2
import u4.h_2

object ImageLoader {

    fun loadUrl(view: ImageView, url: String) {
        Glide
            .C(view.context)
            .x()
            .q(url)
            .f(h_2().r(j_2.e).x0(R.mipmap.ic_learn_default).y(R.mipmap.ic_learn_default))
            .j1(view)
    }

    /**
     * Only the y argument follows errorResourceId; x0 always gets ic_learn_default.
     */
    fun loadUrlWithError(view: ImageView, url: String, errorResourceId: Int = R.mipmap.ic_learn_default) {
        Glide
            .C(view.context)
            .u()
            .q(url)
            .f(h_2().r(j_2.e).w0(Int.MIN_VALUE, Int.MIN_VALUE).x0(R.mipmap.ic_learn_default).y(errorResourceId))
            .j1(view)
    }

    fun loadUri(view: ImageView, uri: Uri) {
        // No options are applied here, so unlike the other loaders there is no default image.
        Glide.C(view.context).b(uri).j1(view)
    }

    /**
     * resourceId may be null; a null callback is passed to l1 unchanged.
     */
    fun loadResource(view: ImageView, resourceId: Int?, callback: g_2<Bitmap>? = null) {
        Glide
            .C(view.context)
            .u()
            .o(resourceId)
            .f(h_2().w0(Int.MIN_VALUE, Int.MIN_VALUE).r(j_2.e).x0(R.mipmap.ic_learn_default).y(R.mipmap.ic_learn_default))
            .l1(callback)
            .j1(view)
    }

}
