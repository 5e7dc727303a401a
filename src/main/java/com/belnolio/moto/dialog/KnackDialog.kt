/*
 * Shows a centered dialog with a question's knack text, image and audio, and picks its buttons
 * from UserTokenHelper.isVip(). createContentView starts the knack audio, inflates the layout, and
 * starts a self-reposting Handler runnable that blinks the keywords. It then loads an image, shows
 * the VIP or non-VIP buttons and sizes the text from the stored fontSizeType. The handler and the
 * AudioPlayer are the shared state: dismiss clears every pending handler callback and stops
 * playback, and every button path ends in dismiss. Only the non-VIP confirm button reports back,
 * through KnackDialogCallback.onConfirm after the dialog is dismissed.
 */
package com.belnolio.moto.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.AppUtils
import app.core.AudioPlayer
import app.core.ImageLoader
import app.core.QuestionStore
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.StringUtils
import com.belnolio.moto.R
import com.belnolio.moto.model.vo.QuestionVO

class KnackDialog(
    context: Context,
    private val question: QuestionVO.Question,
    private val knackDialogCallback: KnackDialogCallback
) : BaseCenterDialog(context) {

    /**
     * Implemented by the caller; onConfirm fires only from the confirm button, after dismiss and
     * stopPlayback have run.
     */
    interface KnackDialogCallback {
        fun onConfirm()
    }

    private val mContext = context
    val handler = Handler()
    /**
     * The cast throws ClassCastException when the dialog is built from a non-Activity context, so
     * callers must pass an Activity.
     */
    var activity: Activity = context as Activity
    /**
     * Blink phase shared with highlightRunnable: false paints the keywords red on the next tick,
     * true paints them gray.
     */
    var highlighted = false

    override fun createContentView(): View {
        // Audio starts before the view is inflated, so it begins playing as soon as the content
        // view is built, only when StringUtils.isEmpty rejects the knack audio URL.
        if (StringUtils.isEmpty(question.knackAudioUrl).not()) {
            // 自动播放 技巧 音频
            AudioPlayer.getInstance(mContext).playUrl(question.knackAudioUrl)
        }
        val contentView = layoutInflater.inflate(R.layout.dialog_knack, null)

        // Each !! throws NullPointerException if dialog_knack lacks that id, so the layout must
        // define all of these views.
        val imgPhoto: ImageView = contentView.findViewById<ImageView>(R.id.img_photo)!!
        val titleText: TextView = contentView.findViewById<TextView>(R.id.tv_title)!!
        val knackText: TextView = contentView.findViewById<TextView>(R.id.tv_knack)!!
        val countText: TextView = contentView.findViewById<TextView>(R.id.tv_count)!!

        if (StringUtils.isEmpty(question.knackTextKeyword).not()) {
            // 关键词每 500ms 在红色和灰色之间切换
            val highlightRunnable = object : Runnable {
                override fun run() {
                    // Colors alternate per tick because highlighted starts false: t=0 red, t=500
                    // gray, t=1000 red, and so on.
                    val color = if (highlighted) Color.GRAY else Color.RED
                    val spannable = AppUtils.highlightKeywords(
                        question.knackText,
                        question.knackTextKeyword.split("|"),
                        color
                    )
                    knackText.text = spannable
                    highlighted = !highlighted
                    // The runnable reposts itself on the same handler every 500 ms; dismiss
                    // removes it.
                    handler.postDelayed(this, 500)
                }
            }
            // Called directly so the first red frame shows at once instead of after 500 ms.
            highlightRunnable.run()
        } else {
            // Without keywords the plain text is set once and no runnable is ever posted.
            knackText.text = question.knackText
        }

        // The question image is loaded only in this branch, when StringUtils.isEmpty accepts the knack image
        // URL; mediaType 1 is loaded as a still image, 2 as a GIF, and any other value leaves
        // imgPhoto empty.
        if (StringUtils.isEmpty(question.knackImgUrl)) {
            // 没有技巧图片时加载题目图片
            if (question.mediaType == 1) {
                ImageLoader.loadUrlWithError(imgPhoto, question.questionImgUrl)
            } else if (question.mediaType == 2) {
                ImageLoader.loadUrl(imgPhoto, question.questionImgUrl)
            }
        } else {
            ImageLoader.loadUrlWithError(imgPhoto, question.knackImgUrl)
        }

        contentView.findViewById<ImageView>(R.id.img_close)!!.setOnClickListener { this.onCloseClick(it) }
        val vipDismissText = contentView.findViewById<BackgroundTextView>(R.id.tv_dismiss)!!
        val vipConfirmText = contentView.findViewById<View>(R.id.tv_confirm)!!
        val vipPlayText = contentView.findViewById<BackgroundTextView>(R.id.tv_play)!!
        val vipNoticeLayout = contentView.findViewById<BackgroundLinearLayout>(R.id.layout_notice)!!

        // 检查用户是否为VIP
        if (UserTokenHelper.isVip()) {
            // 如果是VIP，显示关闭按钮
            vipDismissText.setVisibility(View.VISIBLE)
            vipConfirmText.setVisibility(View.GONE)
            vipNoticeLayout.setVisibility(View.GONE)
        } else {
            // 如果不是VIP，显示确认按钮、播放按钮和提示
            vipConfirmText.setVisibility(View.VISIBLE)
            vipPlayText.setVisibility(View.VISIBLE)
            vipDismissText.setVisibility(View.GONE)
            vipNoticeLayout.setVisibility(View.VISIBLE)
            // countText is filled only for non-VIP users, from QuestionStore's remaining free
            // knack count.
            countText.text = QuestionStore.getFreeKnackRemaining().toString()
        }

        vipDismissText.setOnClickListener { this.onDismissClick(it) }
        vipConfirmText.setOnClickListener { this.onConfirmClick(it) }
        vipPlayText.setOnClickListener { this.onPlayAudioClick(it) }

        // The title always sits one dimension step above the body text: type 1 uses font_small
        // body with a font_normal title, up to type 4 with font_large body and a font_huge title.
        // Any other value keeps the layout's sizes.
        when (QuestionStore.getLearnSetting().fontSizeType) {
            1 -> {
                // getDimension returns pixels, hence COMPLEX_UNIT_PX rather than SP.
                knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_small))
                vipDismissText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_small))
                vipPlayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_small))
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_normal))
            }
            2 -> {
                knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_normal))
                vipDismissText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_normal))
                vipPlayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_normal))
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_large))
            }
            3 -> {
                knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_medium))
                vipDismissText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_medium))
                vipPlayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_medium))
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_larger))
            }
            4 -> {
                knackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_large))
                vipDismissText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_large))
                vipPlayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_large))
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(com.android.baselib.R.dimen.font_huge))
            }
        }

        return contentView
    }

    override fun dismiss() {
        // Passing null removes every pending callback, which ends the keyword blink loop; without
        // it the runnable would keep reposting itself after the dialog closes.
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
        AudioPlayer.getInstance(mContext).stopPlayback()
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
        AudioPlayer.getInstance(mContext).stopPlayback()
    }

    private fun onDismissClick(view: View) {
        this.dismiss()
        AudioPlayer.getInstance(mContext).stopPlayback()
    }

    private fun onConfirmClick(view: View) {
        this.dismiss()
        AudioPlayer.getInstance(mContext).stopPlayback()
        // The callback runs only after the dialog is dismissed and the audio is stopped.
        knackDialogCallback.onConfirm()
    }

    /**
     * Replays the knack audio; does nothing when StringUtils.isEmpty accepts the audio URL.
     */
    private fun onPlayAudioClick(view: View) {
        if (StringUtils.isEmpty(question.knackAudioUrl)) {
            return
        }
        AudioPlayer.getInstance(mContext).playUrl(question.knackAudioUrl)
    }

    companion object {
        fun show(context: Context, question: QuestionVO.Question, callback: KnackDialogCallback): KnackDialog {
            val dialog = KnackDialog(context, question, callback)
            // Back press can close the dialog; Dialog.cancel ends in dismiss, so the blink loop
            // and audio still stop. The dialog is returned so the caller can dismiss it later.
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
