package com.belnolio.moto.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps its items in a mutable list that subclasses read directly, and inflates each view type as
 * a layout resource.
 */
abstract class BaseAdapter<T>(list: MutableList<T> = mutableListOf()) :
        RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Assigning a new list here sends no change notification.
     */
    var items: MutableList<T> = list

    /**
     * Reports the appended rows as inserted, starting at the old count. For example, 3 existing
     * rows plus 2 new ones gives the range (3, 2).
     */
    fun append(newData: List<T>) {
        val oldItemCount = itemCount
        items.addAll(newData)
        notifyItemRangeInserted(oldItemCount, newData.size)
    }

    /**
     * The new items go at the end of the list, and the caller-supplied number is reported as
     * inserted there.
     */
    fun insertItems(newData: List<T>, number: Int) {
        items.addAll(newData)
        notifyItemRangeInserted(items.size - newData.size, number)
    }

    /**
     * The notification is sent with the size from before the clear.
     */
    fun clear() {
        notifyItemRangeRemoved(0, items.size)
        items.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return BaseViewHolder(binding)
    }

    /**
     * Changes the list without notifying, so the caller must refresh the view.
     */
    fun replace(newData: List<T>) {
        items.clear()
        items.addAll(newData)
    }

    /**
     * A null or empty input empties the list. Copying first handles the case where newData is the
     * backing list itself, which clear() would otherwise empty before it is copied.
     */
    open fun setData(newData: Collection<T>?) {
        if (newData !== items) {
            items.clear()
            if (!newData.isNullOrEmpty()) {
                items.addAll(newData)
            }
        } else {
            if (newData.isNullOrEmpty()) {
                items.apply { clear() }
            } else {
                val newDataCopy = ArrayList(newData)
                items.apply {
                    clear()
                    addAll(newDataCopy)
                }
            }
        }
        notifyDataSetChanged()
    }
}
