/*
 * Pages a fixed list of pre-built Views in a ViewPager, adding each one to the container when its
 * page is instantiated and removing it when the page is destroyed. The View itself is the page
 * key, which is why isViewFromObject compares the view and the key by identity.
 */
package com.zalverix.primaryportdrives.release.view.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AppGuideAdapter extends PagerAdapter {

    private List<View> mViews;

    public AppGuideAdapter(Context context,List<View> mViews){
        this.mViews = mViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the child already has a parent, so the page is detached first;
        // removeAllViews empties that whole parent, not only this page.
        ViewGroup parent = (ViewGroup)mViews.get(position).getParent();
        if(parent!=null){
            parent.removeAllViews();
        }
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
        // destroys and re-instantiates all pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
