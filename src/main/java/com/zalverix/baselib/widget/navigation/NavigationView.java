/*
 * Hosts one fragment per tab in a container that sits above a divider and a fixed-height tab bar.
 * Pages are switched by showing and hiding fragments rather than replacing them, so a fragment
 * keeps its state once it has been added. setAdapter builds one BaseTab for each adapter index and
 * wires its click to select. select runs one transaction over all fragments, marks the matching
 * tab as selected and then notifies the listener. The adapter must be set before any tab is
 * selected, because select reads both the fragments and the FragmentManager from it.
 */
package com.zalverix.baselib.widget.navigation;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalverix.baselib.widget.navigation.adapter.CommonAdapter;
import com.zalverix.baselib.widget.navigation.listener.OnTabSelectedListener;
import com.zalverix.baselib.widget.navigation.widget.BaseTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航：上面是页面容器，下面一排标签。点击标签显示对应页面（首次显示时加入），隐藏其余页面。
 * setAdapter 后选中第一个标签。
 */
public class NavigationView extends LinearLayout {

    private final FrameLayout mContainer;
    private final LinearLayout mTabBar;
    private final List<BaseTab> mTabs = new ArrayList<>();
    private CommonAdapter mAdapter;
    private OnTabSelectedListener mOnTabSelectedListener;
    /**
     * -1 means that no tab is selected, so the first select(0) after setAdapter is never skipped
     * by the same-index check.
     */
    private int mCurrentIndex = -1;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mContainer = new FrameLayout(context);
        // FragmentTransaction.add places fragments by container id, so the container needs one; a
        // generated id cannot clash with ids declared in a layout.
        mContainer.setId(View.generateViewId());
        // A height of 0 with weight 1 lets the container take all the height left after the
        // divider and the tab bar.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(Color.WHITE);
        // Converts 52dp to pixels for the current screen density; for example, density 3 gives
        // 156px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                getResources().getDisplayMetrics());
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void setAdapter(CommonAdapter adapter) {
        mAdapter = adapter;
        mTabs.clear();
        mTabBar.removeAllViews();
        // This reset lets select(0) below run even when index 0 was already selected under the
        // previous adapter.
        mCurrentIndex = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            BaseTab tab = new BaseTab(getContext(), i, adapter.getTitle(i), adapter.getIcon(i),
                    adapter.getSelectedIcon(i), adapter.getSelectedColor());
            // The click listener needs a final copy of i, because i itself changes on every pass
            // of the loop.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            mTabs.add(tab);
            // A width of 0 with weight 1 gives every tab an equal share of the bar's width.
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (adapter.getCount() > 0) {
            select(0);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    private void select(int index) {
        // Clicking the current tab does nothing, and the listener is not called again.
        if (index == mCurrentIndex) {
            return;
        }
        FragmentManager fm = mAdapter.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Fragment fragment = mAdapter.getFragment(i);
            if (i == index) {
                // A fragment is added only once, tagged "navigation_tab_" plus its index; later
                // selections only show it.
                if (!fragment.isAdded()) {
                    transaction.add(mContainer.getId(), fragment, "navigation_tab_" + i);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            mTabs.get(i).setSelected(i == index);
        }
        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved, though this change may then be missing on restore.
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(mTabs.get(index));
        }
    }
}
