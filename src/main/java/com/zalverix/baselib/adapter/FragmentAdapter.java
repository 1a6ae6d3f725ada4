package com.zalverix.baselib.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments with one text title per page, for a ViewPager
 * paired with a TabLayout. Set the titles and fragments (same order, same size) before giving
 * the adapter to the pager.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /** Tab titles shown as plain text: the only title style. */
    private static final int TITLE_TYPE_TEXT = 0;

    private String[] mTitles = new String[0];
    private List<Fragment> mFragments = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public void setTabTilteType(int type) {
        if (type != TITLE_TYPE_TEXT) {
            throw new IllegalArgumentException("Unsupported tab title type: " + type);
        }
    }

    public String[] getTitles() {
        return mTitles;
    }

    public void setTitles(String[] titles) {
        mTitles = titles;
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    public void setFragments(List<Fragment> fragments) {
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.length ? mTitles[position] : null;
    }
}
