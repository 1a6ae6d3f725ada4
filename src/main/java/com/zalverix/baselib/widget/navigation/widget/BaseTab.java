/*
 * Builds one tab view that stacks a 24dp icon over an 11sp title, centered in the tab. Its
 * selected state drives both the icon resource and the title color, so NavigationView only needs
 * to call setSelected.
 */
package com.zalverix.baselib.widget.navigation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航的一个标签：图标在上、标题在下，选中时换成选中图标和选中颜色。
 */
public class BaseTab extends LinearLayout {

    /**
     * Title color for the unselected state; the selected color comes from the adapter.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    /**
     * NavigationView passes the adapter index here, so a listener can map a tab back to its page
     * through getTabIndex.
     */
    private final int mTabIndex;
    private final int mIcon;
    private final int mSelectedIcon;
    private final int mSelectedColor;
    private final ImageView mIconView;
    private final TextView mTitleView;

    public BaseTab(Context context, int tabIndex, String title, int icon, int selectedIcon, int selectedColor) {
        super(context);
        mTabIndex = tabIndex;
        mIcon = icon;
        mSelectedIcon = selectedIcon;
        mSelectedColor = selectedColor;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        mIconView = new ImageView(context);
        addView(mIconView, new LayoutParams(iconSize, iconSize));
        mTitleView = new TextView(context);
        mTitleView.setText(title);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Sets the unselected icon and gray title at once, because the icon view stays empty until
        // setSelected runs.
        setSelected(false);
    }

    public int getTabIndex() {
        return mTabIndex;
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the View's own selected state, which state-list drawables use, in
        // step with the icon and the color.
        super.setSelected(selected);
        mIconView.setImageResource(selected ? mSelectedIcon : mIcon);
        mTitleView.setTextColor(selected ? mSelectedColor : NORMAL_COLOR);
    }
}
