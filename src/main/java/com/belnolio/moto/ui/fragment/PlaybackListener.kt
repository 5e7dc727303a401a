/*
 * Shows the read-question playing state on the given fragment. onStart loads R.raw.c into
 * readQuestionIcon through Glide and recolors the label. onStop sets the still icon and a second
 * label color.
 */
package com.belnolio.moto.ui.fragment

import android.graphics.Color
import app.core.AudioPlayer
import com.bumptech.glide.Glide
import com.belnolio.moto.R

class PlaybackListener(private val fragment: ErrorCollectLearnFragment) : AudioPlayer.PlayerListener {
    override fun onStart() {
        Glide.with(fragment.mActivity)
            .asDrawable()
            .load(R.raw.c)
            .into(fragment.binding.readQuestionIcon)
        fragment.binding.readQuestionText.setTextColor(Color.parseColor("#FF4115"))
    }
    override fun onStop() {
        fragment.binding.readQuestionIcon.setImageResource(R.mipmap.R0)
        fragment.binding.readQuestionText.setTextColor(Color.parseColor("#1578FF"))
    }
}
