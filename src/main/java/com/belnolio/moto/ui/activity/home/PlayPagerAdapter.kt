/*
 * Supplies the pager's pages from the shared video list with the given layout, leaving all binding
 * to the base Adapter without setting any item fields itself.
 */
package com.belnolio.moto.ui.activity.home

import androidx.databinding.ViewDataBinding
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.model.vo.KnackVideoVO

class PlayPagerAdapter(layoutResId: Int, videoList: MutableList<KnackVideoVO>) : Adapter<KnackVideoVO>(1, layoutResId, videoList) {
    override fun bindItem(binding: ViewDataBinding, item: KnackVideoVO, position: Int) {
        super.bindItem(binding, item, position)
    }
}
