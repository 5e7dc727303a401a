/*
 * Turns a KnackVO handed over as JSON in the arguments into a header and a plain text list of its
 * knacks. newInstance writes the JSON under the key that onCreate reads back, so the two must stay
 * in step. onCreate parses it before initView binds it. Each row's tap passes the topic title and
 * that knack's own fields to KnackDetaliActivity.
 */
package com.belnolio.moto.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.baselib.ui.base.BindingFragment
import com.belnolio.moto.R
import com.belnolio.moto.databinding.FragmentKnackBinding
import com.belnolio.moto.model.vo.KnackVO
import com.belnolio.moto.ui.activity.home.KnackDetaliActivity
import com.belnolio.moto.viewmodel.HomeViewModel
import common.JsonUtils

/**
 * One tab of the knack library (KnackActivity): the topic's title and count, and its knacks; a tap
 * opens the knack's detail.
 */
class KnackFragment : BindingFragment<HomeViewModel<KnackFragment>, FragmentKnackBinding>() {

    private lateinit var knackVO: KnackVO

    override fun getLayoutId(): Int = R.layout.o0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unparsable argument yields an empty topic, so the lateinit field is always
        // set and initView shows the no-content view instead of failing.
        knackVO = JsonUtils.fromJson(arguments?.getString("knackVO"), KnackVO::class.java) ?: KnackVO("", emptyList())
    }

    override fun initView() {
        val knacks = knackVO.childrenList
        binding.tevTopTille.text = knackVO.title
        binding.tevName.text = knackVO.title
        binding.tevNumber.text = "共${knacks.size}个技巧"
        binding.llNoContent.visibility = if (knacks.isEmpty()) View.VISIBLE else View.GONE
        binding.mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.mRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Rows use the platform's simple_list_item_1, whose root is a single TextView;
            // onBindViewHolder casts itemView on that basis, so a different row layout would break
            // the cast.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Each row reads as the knack's title followed by its question count, e.g. a knack
                // with 12 questions ends in （12题）.
                val knack = knacks[position]
                (holder.itemView as TextView).text = "${knack.title}（${knack.questionCount}题）"
                holder.itemView.setOnClickListener {
                    KnackDetaliActivity.start(it.context, knackVO.title, knack.title, knack.knackText,
                        knack.knackTextKeyword, knack.knackExplain, knack.knackId, knack.questionCount)
                }
            }

            override fun getItemCount() = knacks.size
        }
    }

    companion object {
        fun newInstance(knackVO: KnackVO): KnackFragment {
            val fragment = KnackFragment()
            fragment.arguments = Bundle().apply { putString("knackVO", JsonUtils.toJson(knackVO)) }
            return fragment
        }
    }
}
