/*
 * NavigationView calls this with the newly selected tab after it switches pages.
 */
package com.zalverix.baselib.widget.navigation.listener;

import com.zalverix.baselib.widget.navigation.widget.BaseTab;

/**
 * 底部导航标签被选中
 */
public interface OnTabSelectedListener {

    void onTabSelected(BaseTab tab);
}
