/*
 * Shows a centered, non-cancelable confirmation after a VIP payment. createContentView picks its
 * text by goodsCode: the forever plan shows only its subtitle, and any other plan shows its
 * display name and the expiry string passed in. Both the close icon and the done button call
 * onConfirm before dismissing, so the caller is notified however the dialog is closed.
 */
package com.belnolio.moto.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.moto.R
import za.VipType

class PaySuccessDialog(
    context: Context,
    private val goodsCode: String,
    private val expireTime: String,
    private val listener:ConfirmListener
) : BaseCenterDialog(context) {

    private val context: Context = context

    override fun createContentView(): View {
        val view: View = layoutInflater.inflate(R.layout.b0, null)
        val tvForeverVipSub = view.findViewById<TextView>(R.id.j7)
        val tvVipInfo = view.findViewById<TextView>(R.id.m6)
        val tvExpireInfo = view.findViewById<TextView>(R.id.Y5)

        // Exact string match against the forever plan's code; any other code, including one
        // fromGoodsCode does not know, takes the dated branch.
        if (goodsCode==VipType.FOREVER_VIP.goodsCode()) {
            tvForeverVipSub.visibility = View.VISIBLE
            tvVipInfo.visibility = View.GONE
            tvExpireInfo.visibility = View.GONE
        } else{
            tvForeverVipSub.visibility = View.GONE
            tvVipInfo.visibility = View.VISIBLE
            // A code with no VipType gives null here, and the safe call below keeps it from
            // throwing.
            val vipType = VipType.fromGoodsCode(goodsCode)
            tvVipInfo.text = "您已成功开通"+vipType?.displayName()
            tvExpireInfo.visibility = View.VISIBLE
            tvExpireInfo.text = "到期时间："+expireTime
        }

        val ivClose = view.findViewById<ImageView>(R.id.K0)
        ivClose.setOnClickListener { v -> onCloseClicked(v) }

        val tvDone = view.findViewById<BackgroundTextView>(R.id.C)
        tvDone.setOnClickListener { v -> onDoneClicked(v) }
        return view
    }

    private fun onCloseClicked(view: View?) {
        listener.onConfirm()
        dismiss()
    }

    private fun onDoneClicked(view: View?) {
        listener.onConfirm()
        dismiss()
    }
    interface ConfirmListener{
        fun onConfirm()
    }

    companion object {
        fun show(
            context: Context,
            goodsCode: String,
            expireTime: String,
            listener:ConfirmListener
        ):PaySuccessDialog {
            val dialog = PaySuccessDialog(context,goodsCode,expireTime,listener)
            // Not cancelable, so the back key cannot skip onConfirm; only the two buttons close
            // it.
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }

}
