package com.belnolio.moto.ui.fragment

import com.android.baselib.ui.base.BindingFragment
import com.belnolio.moto.R
import com.belnolio.moto.databinding.FragmentMineBinding
import com.belnolio.moto.viewmodel.MineViewModel

/**
 * Second tab of the main screen ("我的"), on its layout fragment_mine.
 */
class MineFragment : BindingFragment<MineViewModel<MineFragment>, FragmentMineBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }
}
