/*
 * Shows each string in the list as the text of one row cell, while the base Adapter creates the
 * rows and calls bindItem for each position.
 */
package com.belnolio.moto.adapter

import androidx.databinding.ViewDataBinding
import com.belnolio.moto.R
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.ItemRealExamMockRowColBinding

class RealExamMockRowColAdapter(list: MutableList<String>): Adapter<String>(1, R.layout.item_real_exam_mock_row_col, list) {
    override fun bindItem(binding: ViewDataBinding, item: String, position: Int) {
        super.bindItem(binding, item, position)
        val itemBinding = binding as ItemRealExamMockRowColBinding
        // The string is set as it is, with no formatting.
        itemBinding.two.setText(item)
    }
}
