/*
 * Shows an empty-state screen for either the wrong-answer list or the favorites list, chosen by
 * the integer "type" extra that start() puts into the launch Intent. initView reads that extra to
 * pick the title and message, and the single button sends the user to LearnActivity with
 * "knack_learn" and closes this screen.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityErrorCollectEmptyBinding
import com.belnolio.moto.viewmodel.HomeViewModel
import listener.ClickListener
import statusbar.StatusBarUtil

class ErrorCollectEmptyActivity :
    MotoBaseActivity<HomeViewModel<ErrorCollectEmptyActivity>, ActivityErrorCollectEmptyBinding>(
        R.layout.j
    ) {
    override fun initData() {
    }

    override fun initView() {
        // Gives layoutView the status bar's height so the title area starts below the status bar.
        binding.layoutView.layoutParams.height = getStatusBarHeight(activity)
        // A missing extra defaults to 1, so the wrong-answer texts are shown.
        val type = intent.getIntExtra("type", 1)
        // Only 1 selects the wrong-answer texts; any other value, such as 2, falls to the
        // favorites texts.
        if (type == 1) {
            binding.topTitleText.text = "我的错题"
            binding.contentText.text = "暂无错题，快去练习吧~"
        } else {
            binding.topTitleText.text = "我的收藏"
            binding.contentText.text = "暂无收藏，快去练习吧~"
        }
    }

    override fun initListener() {
        binding.goLearnButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View) {
                LearnActivity.start(activity, "knack_learn")
                // Closes this screen after launching LearnActivity, so going back does not return
                // to the empty page.
                finishWithoutAnimation()
            }
        })
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, !isNightMode(), true)
    }

    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, ErrorCollectEmptyActivity::class.java)
            intent.putExtra("type", type)
            // Needed so start() also works when given a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
