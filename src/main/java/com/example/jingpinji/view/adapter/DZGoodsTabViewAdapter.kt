/*
 * Feeds a ViewPager with a list of fragment pages and takes each tab title from the category list
 * at the same index, so titles must have at least as many entries as fragments.
 */
package com.example.jingpinji.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.jingpinji.model.bean.DZGoodEntity

class DZGoodsTabViewAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var titles: List<DZGoodEntity.CategoryItem> = ArrayList()
    private var fragments: List<Fragment> = ArrayList()

    /**
     * Does not notify the pager; call it before setFragments so the refresh there picks the titles
     * up.
     */
    fun setTitles(titles: List<DZGoodEntity.CategoryItem>) {
        this.titles = titles
    }

    fun setFragments(viewPager: ViewPager, fragments: List<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position].name
}
