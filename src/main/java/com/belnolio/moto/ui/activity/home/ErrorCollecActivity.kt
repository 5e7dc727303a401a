/*
 * Shows how many questions are in the error set and in the collected set. The user can clear
 * either set after a confirmation dialog, or open a practice or empty screen for each. Both counts
 * come from QuestionStore and are re-read in onResume, so they reflect changes made on the screens
 * opened from here. When starting the next activity, mode 1 stands for the error set and 2 for the
 * collected set.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import listener.ClickListener
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityErrorCollectBinding
import com.belnolio.moto.dialog.CommonDialog
import com.belnolio.moto.viewmodel.HomeViewModel
import app.core.QuestionStore
import statusbar.StatusBarUtil

/**
 * 错题/收藏集
 */
class ErrorCollecActivity : MotoBaseActivity<HomeViewModel<ErrorCollecActivity>, ActivityErrorCollectBinding>(R.layout.activity_error_collect) {

    override fun initParams() {

    }

    override fun initView() {
        getBinding().contentView.layoutParams.height =
            getStatusBarHeight(getActivity())
    }

    override fun bindListeners() {
        getBinding().tvClearError.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Clearing happens only on confirm. The count label is set to 0 directly instead
                // of re-reading QuestionStore, and onResume re-reads it the next time the screen
                // resumes.
                CommonDialog.show(getActivity(), "提示", "确认清空错题？", "确认", object : CommonDialog.CommonDialogListener {
                    override fun onConfirm() {
                        QuestionStore.clearErrorQuestions()
                        getBinding().tvErrorCount.text = "0"
                    }

                    override fun onCancel() {

                    }
                })
            }
        })
        getBinding().llyError.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // An empty error set opens the empty-state screen, otherwise the practice screen.
                // The count is read at tap time, so a set cleared just before routes to the empty
                // screen.
                if (QuestionStore.getErrorCount() == 0) {
                    ErrorCollectEmptyActivity.start(getActivity(), 1)
                } else {
                    ErrorCollectLearnActivity.start(getActivity(), 1)
                }
            }
        })
        getBinding().tvClearCollect.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Mirrors the error-clear flow above, for collected questions and their count
                // label.
                CommonDialog.show(getActivity(), "提示", "确认清空收藏题？", "确认", object : CommonDialog.CommonDialogListener {
                    override fun onConfirm() {
                        QuestionStore.clearCollectQuestions()
                        getBinding().tvCollectCount.text = "0"
                    }

                    override fun onCancel() {

                    }
                })
            }
        })
        getBinding().llyCollect.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Same routing as the error row, with mode 2 for collected questions.
                if (QuestionStore.getCollectCount() == 0) {
                    ErrorCollectEmptyActivity.start(getActivity(), 2)
                } else {
                    ErrorCollectLearnActivity.start(getActivity(), 2)
                }
            }
        })
    }

    override fun loadData(arguments: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so counts changed by the practice screens show up
        // without a reload.
        getBinding().tvErrorCount.text = QuestionStore.getErrorCount().toString()
        getBinding().tvCollectCount.text = QuestionStore.getCollectCount().toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this,isDarkMode(),true)
    }

    companion object {
        fun start(context: Context) {
            val it = Intent(context, ErrorCollecActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context, such as the
            // application context.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(it)
        }
    }
}
