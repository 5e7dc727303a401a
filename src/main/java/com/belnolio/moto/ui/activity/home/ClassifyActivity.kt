/*
 * Shows groups of classifies: each tag row holds a two-column grid of its classifies, built from
 * the JSON list that start passes through the intent. initView parses that string into ClassifyVO
 * items and hands them to TagAdapter. Each bound group row gets its own TagItemAdapter over that
 * group's childrenList. Tapping a classify opens LearnActivity with a key built from the classify
 * id.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityClassifyBinding
import com.belnolio.moto.model.vo.ClassifyVO
import com.belnolio.moto.viewmodel.HomeViewModel
import common.JsonUtils
import statusbar.StatusBarUtil
import listener.ClickListener

/**
 * 分组-目前是列表
 */
class ClassifyActivity :
    MotoBaseActivity<HomeViewModel<ClassifyActivity>, ActivityClassifyBinding>(R.layout.activity_classify) {

    override fun initView() {
        // Sizes the top spacer view to the status bar height so the content starts below it.
        binding.contentView.layoutParams.height = super.getStatusBarHeight(getActivity())

        val classifyListStr = intent.getStringExtra("classifyListStr")
        // A null parse result falls back to an empty list, so the screen shows no rows instead of
        // failing on a null list.
        val classifyList = JsonUtils.fromJson<List<ClassifyVO>>(
            classifyListStr,
            object : TypeToken<List<ClassifyVO>>() {}.type
        ) ?: ArrayList()

        binding.rvClassify.layoutManager = LinearLayoutManager(getActivity())
        binding.rvClassify.adapter = TagAdapter(classifyList)

    }

    override fun loadData() {

    }

    override fun setListeners() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, isDarkMode(), true)
    }


    companion object {
        /**
         * The string must be a JSON array of ClassifyVO. It travels under "classifyListStr", the
         * same key initView reads.
         */
        fun start(context: Context, classifyListStr: String) {
            val intent = Intent(context, ClassifyActivity::class.java)
            intent.putExtra("classifyListStr", classifyListStr)
            context.startActivity(intent)
        }
    }

    /**
     * 外层 RecyclerView 适配器
     */
    class TagAdapter(private val classifyList: List<ClassifyVO>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_classify_tag, parent, false)
            return GroupViewHolder(view)
        }

        /**
         * Every bind sets a new GridLayoutManager with span count 2 and a new child adapter, so a
         * recycled row never keeps the previous group's children.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val groupHolder = holder as GroupViewHolder
            groupHolder.tagText.text = classifyList[position].tag
            groupHolder.itemRecycler.layoutManager = GridLayoutManager(holder.itemView.context, 2)
            val childAdapter = TagItemAdapter(classifyList[position].childrenList)
            groupHolder.itemRecycler.adapter = childAdapter
        }

        override fun getItemCount(): Int {
            return classifyList.size
        }

        inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Views are looked up once, when the holder is created. The !! makes a layout that
             * lacks these ids fail at creation rather than later at bind.
             */
            val tagText: TextView = itemView.findViewById<TextView>(R.id.tv_tag)!!
            val itemRecycler: RecyclerView = itemView.findViewById<RecyclerView>(R.id.item_recyclerview)!!
        }
    }

    /**
     * 内层 RecyclerView 适配器
     */
    class TagItemAdapter(private val childrenList: List<ClassifyVO.Classify>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_classify_tag_item, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as ItemViewHolder
            val item = childrenList[position]
            // The numbering is one-based and restarts within each group: the first child shows
            // "1".
            itemHolder.positionText.text = (position + 1).toString()
            itemHolder.classifyText.text = item.classifyTitle
            itemHolder.questionCountText.text = item.questionCount.toString()

            // A new listener is set on each bind and captures this row's item, so a recycled view
            // opens the classify it currently shows.
            itemHolder.itemLayout.setOnClickListener(object : ClickListener() {
                override fun onViewClick(view: View) {
                    // 按分类进入学习
                    LearnActivity.start(
                        holder.itemView.context,
                        "classify_learn|" + item.classifyId
                    )
                }
            })
        }

        /**
         * The inner grid's size comes only from this group's childrenList; an empty list leaves
         * the grid blank while the tag text still shows.
         */
        override fun getItemCount(): Int {
            return childrenList.size
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val positionText: TextView = itemView.findViewById<TextView>(R.id.tv_position)!!
            val classifyText: TextView = itemView.findViewById<TextView>(R.id.tv_classify)!!
            val questionCountText: TextView = itemView.findViewById<TextView>(R.id.tv_question_count)!!
            val itemLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.lly_item)!!
        }
    }
}
