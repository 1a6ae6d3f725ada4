/*
 * Styling helpers for tabs and colors. One narrows a TabLayout's tab views by reading the private
 * mTabStrip field through reflection, then giving each tab equal weight with start and end
 * margins. The other resolves a color resource through ContextCompat.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * UI风格工具类
 */

public class UIKitUtils {


    /**
     * setMarginStart and setMarginEnd exist from API 17, which the TargetApi annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void modifyTabIndicatorStyle(Context mContext,TabLayout tabLayout,
                                               float marginStart , float marginEnd){
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {

            // getDeclaredField only looks at the exact runtime class. A TabLayout subclass or a
            // TabLayout without this field throws NoSuchFieldException, which is printed and
            // leaves the tabs unchanged.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");

            tabStrip.setAccessible(true);

            LinearLayout llTab = (LinearLayout) tabStrip.get(tabLayout);

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                //设置为0去掉内边距 让indicator从左开始
                child.setPadding(0, 0, 0, 0);

                // Width 0 with weight 1 gives every tab an equal share of the strip. marginStart
                // and marginEnd are dp values converted to pixels before use.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

                //设置indicator的宽度
                params.setMarginStart(DensityUtil.dip2px(mContext, marginStart));
                params.setMarginEnd(DensityUtil.dip2px(mContext,marginEnd));
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    public static int getColor(Context context, int colorId){
        return ContextCompat.getColor(context,colorId);
    }
}
