/*
 * Shows road traffic safety signs in one of two modes, chosen by whether the intent carries a
 * title. startWithPosition sends a sign list and a 1-based position. initData then pages through
 * that list in a ViewPager2, with one SignsItemsDetaliFragment per sign, and keeps the title text
 * showing the page number over the list size. startWithContent sends a title and an HTML fragment
 * instead, and the pager is hidden in favour of the WebView.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.StringUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivitySignsItemsDetaliBinding
import com.belnolio.moto.model.bo.SignsItems
import com.belnolio.moto.ui.fragment.SignsItemsDetaliFragment
import com.belnolio.moto.viewmodel.HomeViewModel

/**
 * @description 道路交通安全标志详情
 */
class SignsItemsDetailActivity :
    MotoBaseActivity<HomeViewModel<SignsItemsDetailActivity>, ActivitySignsItemsDetaliBinding>(
        R.layout.activity_signs_items_detali
    ) {

    var adapter: SignsDetalisAdapter? = null

    /**
     * Filled only in pager mode, and read again by the page callback for the total count.
     */
    private var signsList: ArrayList<SignsItems>? = null

    companion object Launcher {
        fun startWithPosition(
            context: Context,
            position: Int,
            signsList: ArrayList<SignsItems>
        ) {
            context.startActivity(
                Intent(
                    context,
                    SignsItemsDetailActivity::class.java
                ).apply {
                    putExtra("position", position)
                    // ArrayList is Serializable, so the whole list travels in the intent and comes
                    // back through getSerializableExtra.
                    putExtra("signsList", signsList)
                }
            )
        }

        fun startWithContent(context: Context, title: String, content: String) {
            context.startActivity(
                Intent(context, SignsItemsDetailActivity::class.java).apply {
                    putExtra("title", title)
                    putExtra("content", content)
                }
            )
        }
    }

    override fun initView() {
    }

    override fun initData() {
        // 根据状态栏设置高度
        binding.topView.layoutParams.height = getStatusBarHeight(getActivity())
        val title = intent.getStringExtra("title")
        if (StringUtils.isEmpty(title)) {
            val position = intent.getIntExtra("position", 0)
            intent.getSerializableExtra("signsList").also {
                signsList = it as ArrayList<SignsItems>
            }
            // The adapter takes its own non-null reference, so the list must be present whenever
            // StringUtils.isEmpty(title) holds, or this line throws.
            adapter = SignsDetalisAdapter(this, signsList!!)
            binding.viewPager.adapter = adapter
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // onPageSelected reports a 0-based index, so the first of 20 pages reads 1/20.
                    binding.titleText.text = "${position + 1}/${signsList!!.size}"
                }
            })
            binding.viewPager.isUserInputEnabled = true
            // The launcher's position is 1-based and pager indices start at 0, so position 5 opens
            // index 4; false jumps there without a scroll animation.
            binding.viewPager.setCurrentItem(position - 1,false)
        } else {
            // 显示标题和网页内容
            val content = intent.getStringExtra("content")
            binding.titleText.text = title
            binding.viewPager.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            // Relative paths inside the content resolve against the signs/signs_jjss asset folder,
            // and the content is wrapped in html tags before loading.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/signs/signs_jjss/",
                "<html>" + content + "</html>",
                "text/html",
                "utf-8",
                null
            );
        }
    }

    override fun initState(savedInstanceState: Bundle?) {

    }

    override fun setListeners() {

    }

    class SignsDetalisAdapter(
        fragmentActivity: FragmentActivity,
        private val items: List<SignsItems>
    ) :
        FragmentStateAdapter(fragmentActivity) {

        override fun containsItem(itemId: Long): Boolean {
            // Must agree with getItemId: a sign's id string is compared with the Long's decimal
            // text, so FragmentStateAdapter can tell which saved fragments still belong to the
            // list.
            return items.any { it.id == itemId.toString() }
        }

        override fun createFragment(position: Int): Fragment =
            SignsItemsDetaliFragment.newInstance(items[position])

        override fun getItemCount(): Int = items.size

        override fun getItemId(position: Int): Long {
            // Every sign id must parse as a Long or this throws NumberFormatException; keying by
            // id rather than by position keeps fragment state with its sign.
            return items[position].id.toLong()
        }
    }
}
