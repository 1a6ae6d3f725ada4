/*
 * Item decoration that gives a vertical list extra top space on its first item, a fixed gap above
 * every other item and extra bottom space on the last one. All values are dp, converted through
 * DensityUtil.dip2px.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalverix.primaryportdrives.release.MainApplication;

public class GridVerticalSpacingItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * Fixed at construction: the last-item check compares against this value, not the adapter's
     * current item count.
     */
    private int count;
    private float topDistance;
    private float spacing;
    private float bottomDistance;

    public GridVerticalSpacingItemDecoration(int count,float topDistance, float spacing,float bottomDistance) {
        this.count = count;
        this.topDistance = topDistance;
        this.spacing = spacing;
        this.bottomDistance = bottomDistance;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: count 3, topDistance 10, spacing 8 and bottomDistance 20 give position 0 top
        // 10dp, position 1 top 8dp, and position 2 top 8dp plus bottom 20dp. With count 1 this
        // first branch wins, so bottomDistance is never applied.
        if(parent.getChildAdapterPosition(view)== 0){//第一个条目使用顶部距离，其余使用间隔
            outRect.top = DensityUtil.dip2px(MainApplication.Companion.getContext(),topDistance);
            outRect.bottom = DensityUtil.dip2px(MainApplication.Companion.getContext(),0.0F);
        }else if (parent.getChildAdapterPosition(view) == (count - 1)){
            //最后一个条目额外加底部距离
            outRect.top = DensityUtil.dip2px(MainApplication.Companion.getContext(),spacing);
            outRect.bottom = DensityUtil.dip2px(MainApplication.Companion.getContext(),bottomDistance);
        }else {
            outRect.top = DensityUtil.dip2px(MainApplication.Companion.getContext(),spacing);
            outRect.bottom = DensityUtil.dip2px(MainApplication.Companion.getContext(),0.0F);
        }
    }
}
