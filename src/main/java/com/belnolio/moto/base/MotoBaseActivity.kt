/*
 * Serves as the shared base for screens. Each instance sits in the application's activities list
 * from onCreate to onDestroy. Fixed animations play on start and finish, and an optional back
 * button is wired up. It also manages one reusable loading dialog. A coroutine on a main scope can
 * dismiss that dialog after a set time; dismissing cancels the scope's children, and onDestroy
 * cancels the whole scope.
 */
package com.belnolio.moto.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.android.baselib.R
import com.android.baselib.ui.base.BasePresent
import com.android.baselib.ui.base.BindingActivity
import w2.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class MotoBaseActivity<P : BasePresent<*>, T : ViewBinding>(layout: Int) : BindingActivity<P, T>(layout) {
    private val scope: CoroutineScope = MainScope()
    private var progressDialog: LoadingDialog? = null

    override fun onContentViewCreated(savedInstanceState: Bundle?, view: View?) {
        super.onContentViewCreated(savedInstanceState, view)
        // A layout without btn_back gives null here, and no handler is set.
        val backLayout = findViewById<View>(com.belnolio.moto.R.id.btn_back)
        backLayout?.setOnClickListener { finish() }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().activities.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().activities.remove(this)
        // Cancelling the scope drops a pending timed dismissal, so it cannot reach the dialog
        // after destroy.
        scope.cancel()
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit)
    }

    /**
     * Shows the dialog, then dismisses it after allowTime milliseconds. The wait runs on the
     * IO dispatcher, and the dismissal runs back on the main scope.
     */
    fun showProgressDialogFor(allowTime: Long) {
        showProgressDialog()
        // Overlapping calls share one dialog. Whichever timer ends first dismisses it and cancels
        // the other pending timers.
        scope.launch {
            withContext(Dispatchers.IO) {
                delay(allowTime)
            }
            dismissProgressDialog()
        }
    }

    fun showProgressDialog() {
        val ac = getActivity()
        // No dialog is shown for a missing or finishing activity.
        if (ac == null || ac.isFinishing)
            return
        if (progressDialog != null) {
            // The dialog is created once, then reused on later calls.
            progressDialog!!.show()
        } else {
            progressDialog = LoadingDialog.create(this).apply {
                this?.showMessage("")
            }
        }
    }

    fun finishWithoutAnimation() {
        // Calls the parent finish directly, which skips the transition added by this class's
        // finish.
        super.finish()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        // Cancelling the scope's children stops any pending timed dismissal. The scope itself stays
        // active for every later launch.
        scope.coroutineContext.cancelChildren()
    }
}
