/*
 * Wraps Glide requests that put a URL, Uri or drawable resource into an ImageView, each tied to
 * the view's context. The URL and resource paths share automatic disk caching and ic_learn_default
 * as the placeholder and error image. The Uri path sets no options. The bitmap paths also pass
 * Int.MIN_VALUE for both override dimensions, which Glide takes as the original size.
 */
package app.core

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.belnolio.moto.R

object ImageLoader {

    fun loadUrl(view: ImageView, url: String) {
        // Decodes to a drawable, unlike loadUrlWithError and loadResource, which decode to
        // bitmaps.
        Glide
            .with(view.context)
            .asDrawable()
            .load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_learn_default).error(R.mipmap.ic_learn_default))
            .into(view)
    }

    /**
     * Only the error image follows errorResourceId; the placeholder is always ic_learn_default.
     */
    fun loadUrlWithError(view: ImageView, url: String, errorResourceId: Int = R.mipmap.ic_learn_default) {
        Glide
            .with(view.context)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Int.MIN_VALUE, Int.MIN_VALUE).placeholder(R.mipmap.ic_learn_default).error(errorResourceId))
            .into(view)
    }

    fun loadUri(view: ImageView, uri: Uri) {
        // No placeholder, error image or cache strategy is set, so Glide's defaults apply.
        Glide.with(view.context).load(uri).into(view)
    }

    /**
     * resourceId may be null; a null callback is passed to listener unchanged.
     */
    fun loadResource(view: ImageView, resourceId: Int?, callback: RequestListener<Bitmap>? = null) {
        // A null resourceId is passed to Glide as a null model. A non-null listener sees the
        // result before it reaches the view.
        Glide
            .with(view.context)
            .asBitmap()
            .load(resourceId)
            .apply(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_learn_default).error(R.mipmap.ic_learn_default))
            .listener(callback)
            .into(view)
    }

}
