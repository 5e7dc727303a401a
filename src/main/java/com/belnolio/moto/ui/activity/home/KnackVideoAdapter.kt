/*
 * Binds one video to a grid cell: it loads the cover, sets the title and duration, shows the play
 * count in units of ten thousand rounded down to one decimal, and shows the VIP badge only for VIP
 * items.
 */
package com.belnolio.moto.ui.activity.home

import android.view.View
import androidx.databinding.ViewDataBinding
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.ItemKnackVideoBinding
import com.belnolio.moto.model.vo.KnackVideoVO
import app.core.ImageLoader
import java.math.RoundingMode
import java.text.DecimalFormat

class KnackVideoAdapter(layoutId: Int) : Adapter<KnackVideoVO>(1, layoutId) {
    override fun bindItem(binding: ViewDataBinding, item: KnackVideoVO, position: Int) {
        super.bindItem(binding, item, position)
        (binding as ItemKnackVideoBinding).run {
            ImageLoader.loadUrl(ifvCoverUrl, item.coverUrl)
            title.text = item.title
            val df = DecimalFormat("#0.0")
            df.roundingMode = RoundingMode.DOWN
            // For example, a playCount of 123456 becomes 12.3456, which DOWN rounding formats as
            // 12.3, and 5000 gives 0.5 because the pattern keeps one integer digit.
            val count = "${df.format((item.playCount / 10000.0))}万播放量"
            playCount.text = count
            duration.text = item.duration
            if(item.isVip) {
                vip.visibility = View.VISIBLE
            } else {
                vip.visibility = View.GONE
            }
        }
    }
}
