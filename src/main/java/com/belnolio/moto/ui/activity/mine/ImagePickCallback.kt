/*
 * Handles an image pick for one screenshot slot: it previews the first picked item in place of the
 * prompt text, shows the remove button, then uploads the decoded bitmap to the slot's upload URL.
 */
package com.belnolio.moto.ui.activity.mine

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.entity.LocalMedia
import app.core.ImageUploader
import storage.KeyValueStore
import r8.c0_2

internal class ImagePickCallback(val text: TextView, val image: ImageView, val removeImage: ImageView, val url: String) : c0_2<LocalMedia> {
    override fun a(result: java.util.ArrayList<LocalMedia>) {
        val media = result[0]
        if (media == null) {
            KeyValueStore.showToast("未选择照片")
            return
        }
        val uri = Uri.parse(media.L())
        // Hiding the prompt is the signal that RefundApplyActivity's apply check reads as an
        // attached screenshot.
        text.visibility = View.GONE
        image.visibility = View.VISIBLE
        image.setImageURI(uri)
        removeImage.visibility = View.VISIBLE
        // 上传图片文件
        val bitmap = ImageUtils.getBitmap(UriUtils.uri2File(uri))
        ImageUploader.uploadBitmap(bitmap, url, null)
    }

    override fun onCancel() {

    }
}
