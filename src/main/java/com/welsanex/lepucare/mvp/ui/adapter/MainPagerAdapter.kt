/*
 * Supplies a fixed list of fragments to a ViewPager2, with a parallel titles list giving the page
 * count and the page labels.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(fragment: Fragment, val fragments: List<Fragment>, val titles: List<String>) :
    FragmentStateAdapter(fragment) {
    /**
     * The page count comes from titles, so fragments needs at least as many entries or
     * createFragment throws IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int = titles.size
    override fun createFragment(position: Int): Fragment = fragments[position]

    fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
