/*
 * Bottom dialog showing the given live rooms in a two-column grid, headed by the title of the room
 * at curIndex. initView builds an adapter whose items show a cover image and feeds it the list. A
 * tap reports the tapped position through OnRoomSelectListener and then dismisses; the close image
 * only dismisses. The companion show builds the dialog, makes it cancelable and displays it in one
 * call.
 */
package com.belnolio.moto.dialog

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.belnolio.moto.R
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.DialogLiveRoomMoreBinding
import com.belnolio.moto.databinding.ItemLiveRoomMoreDialogBinding
import com.belnolio.moto.model.vo.LiveRoomVO
import app.core.ImageLoader
import listener.ClickListener

class LiveRoomMoreDialog(
    private val activity: Activity,
    private val curIndex: Int,
    private val liveRoomList: MutableList<LiveRoomVO>,
    private val listener: OnRoomSelectListener
) : BaseBottomDialog<DialogLiveRoomMoreBinding>(activity, R.layout.dialog_live_room_more) {

    override fun initView() {
        // curIndex must be a valid index into liveRoomList, or this indexing throws while the view
        // is set up.
        viewBinding.titleText.text = "正在观看：${liveRoomList[curIndex]?.title}"
        viewBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        val adapter = object : Adapter<LiveRoomVO>(1, R.layout.item_live_room_more_dialog) {
            override fun bindItem(binding: ViewDataBinding, item: LiveRoomVO, position: Int) {
                super.bindItem(binding, item, position)
                // The cast holds because the adapter inflates item_live_room_more_dialog, whose
                // generated binding is this class.
                val itemBinding = binding as ItemLiveRoomMoreDialogBinding
                ImageLoader.loadUrl(itemBinding.ivCover, item.coverUrl)
            }
        }
        viewBinding.recyclerView.adapter = adapter
        adapter.setData(liveRoomList)
        adapter.setClickListener(object : Adapter.ItemClickListener<LiveRoomVO> {
            override fun onItemClick(v: View, data: LiveRoomVO, position: Int) {
                // Only the position is passed, so the caller maps it back to its own list;
                // dismissal follows the callback.
                listener.onSelect(position)
                dismiss()
            }
        })
        viewBinding.closeImage.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                dismiss()
            }
        })
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    interface OnRoomSelectListener {
        fun onSelect(position: Int)
    }

    companion object {
        fun show(
            activity: Activity,
            curIndex: Int,
            liveRoomList: MutableList<LiveRoomVO>,
            listener: OnRoomSelectListener
        ): LiveRoomMoreDialog {
            val liveRoomMoreDialog = LiveRoomMoreDialog(activity, curIndex, liveRoomList, listener)
            // Cancelable lets the back key close the dialog without a selection, so onSelect may
            // never fire.
            liveRoomMoreDialog.setCancelable(true)
            liveRoomMoreDialog.show()
            return liveRoomMoreDialog
        }
    }
}
