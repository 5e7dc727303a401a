/*
 * Receives a SignsItems through the arguments as a Serializable and draws it. The title goes
 * straight to the text view, and the image is decoded from the app's assets at the item's
 * imagePath.
 */
package com.belnolio.moto.ui.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import com.android.baselib.ui.base.BindingFragment
import com.belnolio.moto.R
import com.belnolio.moto.databinding.FragmentSignsItemsDetailBinding
import com.belnolio.moto.model.bo.SignsItems
import com.belnolio.moto.viewmodel.HomeViewModel
import logging.LogUtils

/**
 * One page of the sign detail pager: the sign's image and its title.
 */
class SignsItemsDetaliFragment :
    BindingFragment<HomeViewModel<SignsItemsDetaliFragment>, FragmentSignsItemsDetailBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_signs_items_detail
    }

    override fun initView() {
        // The cast assumes the bundle built by newInstance; any other arguments fail here.
        val item = requireArguments().getSerializable("signsItems") as SignsItems
        binding.titleText.text = item.title
        // A missing image file is only logged; the title still shows.
        try {
            // use closes the asset stream after decoding, whether or not decoding succeeds.
            requireContext().assets.open(item.imagePath).use {
                binding.imageView.setImageBitmap(BitmapFactory.decodeStream(it))
            }
        } catch (e: Exception) {
            LogUtils.e("SignsItemsDetaliFragment", e.message, e)
        }
    }

    companion object {
        fun newInstance(item: SignsItems): SignsItemsDetaliFragment {
            // The item is stored as a Serializable under the key initView reads back.
            return SignsItemsDetaliFragment().apply {
                arguments = Bundle().apply { putSerializable("signsItems", item) }
            }
        }
    }
}
