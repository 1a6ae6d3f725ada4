// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout), which no registry here serves:
// a small working replacement written from this app's callers (tabs built from CustomTabEntity titles).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntities can not be NULL or EMPTY !");
        }
        CharSequence[] titles = new CharSequence[tabEntities.size()];
        for (int i = 0; i < titles.length; i++) {
            // Only the title is read here, while the library's CommonTabLayout also shows each
            // entity's selected and unselected icons.
            String title = tabEntities.get(i).getTabTitle();
            titles[i] = title == null ? "" : title;
        }
        buildTabs(titles);
    }

    /** Selects a tab from code; the listener is not called. */
    public void setCurrentTab(int currentTab) {
        selectTab(currentTab);
    }

    public void setTextSelectColor(int textSelectColor) {
        setTextColors(textSelectColor, null);
    }

    public void setTextUnselectColor(int textUnselectColor) {
        setTextColors(null, textUnselectColor);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    @Override
    void onTabClicked(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
        } else {
            selectTab(position);
            if (listener != null) listener.onTabSelect(position);
        }
    }
}
