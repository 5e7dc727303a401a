/*
 * Gives a ViewPager2 a list of existing fragment instances as its pages. Each page is identified
 * by its fragment's hash code, which lets the pager match pages to fragments when the list
 * changes.
 */
package com.belnolio.moto.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(activity: FragmentActivity, list: MutableList<out Fragment>) : FragmentStateAdapter(activity) {

    val fragments = list as MutableList<Fragment>

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

    /**
     * getItemId and containsItem must follow the same hashCode rule. Otherwise the pager would
     * treat fragments that are still present as removed.
     */
    override fun getItemId(position: Int): Long {
        return fragments.get(position).hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        for (i in fragments) {
            if (i.hashCode().toLong() == itemId) {
                return true
            }
        }
        return false
    }
}
