/*
 * Binds each RecyclerView row through data binding: the item is set on the row's binding under one
 * variable id, then a subclass may add more in bindItem. BaseAdapter inflates view types as layout
 * resource ids, so defaultViewType and any resolveViewType override must return a layout id. Click
 * listeners are attached to the row root inside onBindViewHolder, so a listener set later reaches
 * a row only when that row is bound again.
 */
package com.belnolio.moto.adapter.base

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * 描述 ：带监听的adapter
 **/
open class Adapter<T>
constructor(
    private val bindingVariableId: Int,
    private val defaultViewType: Int,
    list: MutableList<T> = mutableListOf()
) :
    BaseAdapter<T>(list) {
    private var clickListener: ItemClickListener<T>? = null
    private var longClickListener: ItemLongClickListener<T>? = null

    private fun dispatchClick(item: T, position: Int, view: View) {
        clickListener?.onItemClick(view, item, position)
    }

    /**
     * Always returns true, so the long press counts as handled even when no listener is set.
     */
    private fun dispatchLongClick(item: T, position: Int, view: View): Boolean {
        longClickListener?.onItemLongClick(view, item, position)
        return true
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end logs an error and falls back to defaultViewType without asking
        // the subclass.
        if (items.size > position) {
            return resolveViewType(position)
        } else {
            Log.e("Adapter", "getItemViewType: error position $position > list.size ${items.size} ")
            return defaultViewType
        }

    }

    open fun resolveViewType(position: Int): Int {
        return defaultViewType
    }

    open fun bindItem(binding: ViewDataBinding, item: T, position: Int) {

    }

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        val dataBinding = holder.dataBinding
        // A position beyond the list returns before anything is bound.
        if (i >= items.size) return
        val item = items[i]
        dataBinding.setVariable(bindingVariableId, item)
        bindItem(dataBinding, item, i)

        // The item and position i are captured here, so the handler reports the bind-time position
        // even if rows shift later.
        if (clickListener != null) {
            dataBinding.root.setOnClickListener { v ->
                dispatchClick(
                    item,
                    i,
                    v
                )
            }
        }
        if (longClickListener != null) {
            dataBinding.root.setOnLongClickListener { v ->
                dispatchLongClick(
                    item,
                    i,
                    v
                )
            }
        }
    }

    fun getClickListener(): ItemClickListener<T>? {
        return clickListener
    }

    fun getLongClickListener(): ItemLongClickListener<T>? {
        return longClickListener
    }

    fun setClickListener(clickListener: ItemClickListener<T>?) {
        this.clickListener = clickListener
    }

    fun setLongClickListener(longClickListener: ItemLongClickListener<T>?) {
        this.longClickListener = longClickListener
    }

    interface ItemClickListener<T> {
        fun onItemClick(v: View, item: T, position: Int)
    }

    interface ItemLongClickListener<T> {
        fun onItemLongClick(v: View, item: T, position: Int)
    }
}
