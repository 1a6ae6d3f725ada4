/*
 * Feeds a ViewPager from a fixed fragment list and a parallel title array. A position indexes
 * both, so titleList needs at least as many entries as fragmentList. setPrimaryItem records the
 * page currently shown so getCurrentFragment can return it.
 */
package com.zalverix.primaryportdrives.release.view.my.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

/**
 * Fragment 分页适配器
 */
class MyViewPageAdapter(fm: FragmentManager, private val titleList: Array<String>, private val fragmentList: List<Fragment>) :
        FragmentPagerAdapter(fm) {

    private var mCurrentFragment: Fragment? = null
    private var fragments:List<Fragment>? = null
    private var mTabs:List<String>? = null

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int  {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

    /**
     * The pager calls this whenever the primary page is set. The cast assumes every page object is
     * a Fragment.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
        mCurrentFragment = fragment as Fragment
        super.setPrimaryItem(container, position, fragment)
    }

    /**
     * Returns null until the pager has set a primary item.
     */
    fun getCurrentFragment(): Fragment? {
        return mCurrentFragment
    }
}
