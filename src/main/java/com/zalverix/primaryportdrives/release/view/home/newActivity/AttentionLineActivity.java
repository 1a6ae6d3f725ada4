/*
 * Shows a followed-routes list inside a pull-to-refresh layout, plus a card that opens
 * AddOrUpdateLineActivity. initData fills dataList with ten empty strings and configures the
 * refresh layout with load-more turned off. initRecyclerView then attaches the adapter over that
 * list, item spacing, the adapter's load-more listener and an item-click listener. The activity
 * itself is registered as both the refresh and the load-more listener.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.baselib.widget.LoadMoreView;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.AttentionLineAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.NetErrorView;
import com.zalverix.primaryportdrives.release.widget.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AttentionLineActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.netErrorView)
    NetErrorView netErrorView;

    @BindView(R.id.jbtitlebar)
    JDTitleBar titleBar;

    private AttentionLineAdapter attentionLineAdapter;
    /**
     * Given ten empty entries in initData, one per row the adapter shows.
     */
    private List<String> dataList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_attention_line_recycler;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("关注路线");

        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }

        // A drag rate of 0.25 damps the pull; the header height is set to 60.
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        // Load-more is off on the refresh layout, even though initRecyclerView still registers the
        // adapter's load-more listener.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));

        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter is created only when it does not exist yet, wrapping dataList.
        if (attentionLineAdapter == null) {
            attentionLineAdapter = new AttentionLineAdapter(dataList);
        }
        attentionLineAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(attentionLineAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // A spacing of 10dp, converted to pixels, is passed to the item decoration together with
        // the #f5f5f5 colour.
        int defaultSolidWidth = SystemUtils.dip2px(10);
        mRefreshView.addItemDecoration(new SpacesItemDecoration(0, defaultSolidWidth, Color.parseColor("#f5f5f5")));
        attentionLineAdapter.setOnLoadMoreListener(this, mRefreshView);
        // Resets the adapter's load-more state right after the listener is set.
        attentionLineAdapter.loadMoreComplete();
        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @OnClick({R.id.add_line_cardView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_line_cardView:
                // Opens the add-route screen with no extras.
                startActivity(new Intent(this, AddOrUpdateLineActivity.class));
                break;
        }
    }
}
