/*
 * Supplies fragments and tab titles to a ViewPager by index, while FragmentStatePagerAdapter
 * creates and saves the fragment pages. setFragments swaps in a new list after removing the old
 * fragments from the FragmentManager. The one-argument constructor leaves both the fragments and
 * the titles unset, so setFragments must be called before the pager reads the count.
 */
package com.zalverix.primaryportdrives.release.view.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    private FragmentManager fm;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public MyPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        mTitles = titles;
        mFragments = fragments;
    }

    public void setFragments(ArrayList fragments) {
        if (this.mFragments != null) {
            // The old fragments are removed and executePendingTransactions runs the commit at
            // once, so the manager no longer holds them when notifyDataSetChanged rebuilds pages
            // from the new list.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles run parallel to the fragments, so the array needs at least as many entries as the
        // fragment list.
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
