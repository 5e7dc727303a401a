/*
 * Collects free-text feedback, shows a live character count beside the input, and submits the text
 * through MineViewModel.submitFeedback. Empty input is stopped here with a prompt. After a
 * successful submission a confirmation is shown and the screen closes.
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityFeedbackBinding
import com.belnolio.moto.viewmodel.MineViewModel
import listener.ClickListener
import statusbar.StatusBarUtil
import storage.KeyValueStore

class FeedbackActivity :
    MotoBaseActivity<MineViewModel<FeedbackActivity>, ActivityFeedbackBinding>(R.layout.activity_feedback) {

    override fun initView() {
        // Sizes the spacer above the content to the status bar height.
        mBinding.view.layoutParams.height = getStatusBarHeight(activity)

        mBinding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, including paste and delete, so the counter matches the
                // current character count; typing "abc" shows 3.
                mBinding.editLength.text = s.length.toString()
            }
        })
    }

    override fun initData() {
    }

    override fun initListeners() {
        mBinding.tevSubmit.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                // StringUtils.isEmpty rejects only zero-length text, so input made only of spaces
                // is still submitted.
                if (StringUtils.isEmpty(mBinding.edit.text.toString())) {
                    KeyValueStore.show("请输入反馈内容")
                    return
                }

                // Success is reported and the screen closed only when the success flag is set.
                mViewModel.submitFeedback(mBinding.edit.text.toString()) { it, success ->
                    if (success) {
                        KeyValueStore.show("提交成功")
                        finish()
                    }
                }
            }
        })
    }

    override fun initParams(params: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.applyStatusBar(this, statusBarTarget(), true)
    }

    companion object {

        @JvmField
        val launcher = Launcher()

    }

    class Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

}
