/*
 * Holds parallel per-tab arrays for NavigationView, all read by the same index, plus one
 * FragmentManager and one selected color shared by every tab. getCount comes from the fragments
 * array alone, so the title and both icon arrays must be at least that long, or building the tabs
 * throws ArrayIndexOutOfBoundsException.
 */
package com.zalverix.baselib.widget.navigation.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 底部导航的数据：每个标签的页面、标题、选中颜色和未选中/选中图标，按下标一一对应。
 */
public class CommonAdapter {

    private final Fragment[] mFragments;
    private final FragmentManager mFragmentManager;
    private final String[] mTitles;
    private final int mSelectedColor;
    private final int[] mIcons;
    private final int[] mSelectedIcons;

    /**
     * The context argument is not stored, and the arrays are kept by reference, so later changes
     * to them show through the getters.
     */
    public CommonAdapter(Context context, Fragment[] fragments, FragmentManager fragmentManager,
                         String[] titles, int selectedColor, int[] icons, int[] selectedIcons) {
        mFragments = fragments;
        mFragmentManager = fragmentManager;
        mTitles = titles;
        mSelectedColor = selectedColor;
        mIcons = icons;
        mSelectedIcons = selectedIcons;
    }

    public int getCount() {
        return mFragments.length;
    }

    public Fragment getFragment(int index) {
        return mFragments[index];
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public String getTitle(int index) {
        return mTitles[index];
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public int getIcon(int index) {
        return mIcons[index];
    }

    public int getSelectedIcon(int index) {
        return mSelectedIcons[index];
    }
}
