/*
 * Backs a ViewPager2 with a fixed list of fragments, where the page count is the list size and
 * each position returns the list's fragment at that index.
 */
package com.welsanex.lepucare.mvvm.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AllDataTypePagerAdapter(
    private var mDataLists: List<Fragment>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return mDataLists.size
    }

    override fun createFragment(position: Int): Fragment {
        return mDataLists[position]
    }
}
