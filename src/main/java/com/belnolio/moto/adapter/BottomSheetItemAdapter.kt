/*
 * Draws one numbered cell per item in a sheet list and styles each cell from two item fields:
 * whether it is selected and its question status. The base Adapter creates the rows and calls
 * bindItem for each one. After an item's fields change, refreshItem rebinds only that row.
 */
package com.belnolio.moto.adapter

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.belnolio.moto.R
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.ItemLearnBottomSheetBinding
import com.belnolio.moto.model.bo.LearnBottomSheetItem

class BottomSheetItemAdapter(list: MutableList<LearnBottomSheetItem>): Adapter<LearnBottomSheetItem>(1, R.layout.item_learn_bottom_sheet, list) {
    override fun bindItem(binding: ViewDataBinding, item: LearnBottomSheetItem, position: Int) {
        super.bindItem(binding, item, position)
        val itemBinding = binding as ItemLearnBottomSheetBinding
        // Numbers start at one, so position 0 shows 1 and position 9 shows 10.
        itemBinding.tevPosition.setText((position + 1).toString())
        // Selection chooses the set of drawables, and status chooses one drawable from that set.
        // Text color depends only on status, so selected and unselected cells with the same status
        // share a color.
        if (item.isSelected) {
            // Only statuses 0, 1 and 2 set a style here. Any other value leaves the cell's
            // background and text color as they already were.
            when (item.questionStatus) {
                0 -> {
                    itemBinding.tevPosition.setBackgroundResource(R.drawable.bg_sheet_index_undone_selected)
                    itemBinding.tevPosition.setTextColor(Color.parseColor("#333333"));
                }
                1 -> {
                    itemBinding.tevPosition.setBackgroundResource(R.drawable.bg_sheet_index_right_selected)
                    itemBinding.tevPosition.setTextColor(Color.parseColor("#00B96F"));
                }
                2 -> {
                    itemBinding.tevPosition.setBackgroundResource(R.drawable.bg_sheet_index_wrong_selected)
                    itemBinding.tevPosition.setTextColor(Color.parseColor("#FF0606"));
                }
            }
        } else {
            when (item.questionStatus) {
                0 -> {
                    itemBinding.tevPosition.setBackgroundResource(R.drawable.bg_sheet_index_undone)
                    itemBinding.tevPosition.setTextColor(Color.parseColor("#333333"));
                }
                1 -> {
                    itemBinding.tevPosition.setBackgroundResource(R.drawable.bg_sheet_index_right)
                    itemBinding.tevPosition.setTextColor(Color.parseColor("#00B96F"));
                }
                2 -> {
                    itemBinding.tevPosition.setBackgroundResource(R.drawable.bg_sheet_index_wrong)
                    itemBinding.tevPosition.setTextColor(Color.parseColor("#FF0606"));
                }
            }
        }
    }

    /**
     * Rebinds just this row, so bindItem reads the item's current isSelected and questionStatus
     * again.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }
}
