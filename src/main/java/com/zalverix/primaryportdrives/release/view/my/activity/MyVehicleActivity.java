/*
 * Shows the user's vehicles in a paged list and lets them switch the bound vehicle or open a
 * vehicle for editing. onResume and pull-to-refresh reset to page 1 and ask MyVehiclePresenter for
 * the list. The list result comes back through getCarListSuccess or getCarListFail. The isRefresh
 * flag, shared by these methods, decides whether results replace the list or are appended.
 * Scrolling to the end requests the next page only while the last response reported one. Tapping a
 * child view on a row that is not the adapter's selected one sends a switch request, and a
 * successful switch reloads the current page.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.baselib.widget.LoadMoreView;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.MyCarBean;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.presenter.my.MyVehiclePresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyVehicleContract;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.identify.AddCarActivity;
import com.zalverix.primaryportdrives.release.view.my.adapter.MyVehicleAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车辆
 */

public class MyVehicleActivity extends BaseMVPActivity<MyVehiclePresenter> implements MyVehicleContract.View
        , BaseQuickAdapter.RequestLoadMoreListener, JDTitleBar.OnClickTitleBarListener, OnRefreshListener {
    @BindView(2131297292)
    JDTitleBar jdTitleBar;
    @BindView(R.id.swipe)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;

    private MyVehicleAdapter mAdapter;
    /**
     * Page number of the latest request: reset to 1 by onResume and onRefresh, advanced by
     * load-more, and stepped back when a load-more fails.
     */
    private int mPage = 1;
    private int mSelectedPos = -1;  //点击的条目位置
    private String mNewCarUuid = "";//点击切换的车辆id
    /**
     * True for page-1 loads and false for load-more; initAdapter reads it to replace or append,
     * and getCarListFail reads it to decide whether to roll back mPage.
     */
    private boolean isRefresh = false;
    /**
     * Taken from the last successful response and left unchanged when that response is null; gates
     * onLoadMoreRequested.
     */
    private boolean isHasNextPage = false; //是否有下一页

    @Override
    public int initLayout() {
        return R.layout.activity_my_vehicle;
    }

    @Override
    protected void initData() {
        jdTitleBar.setOnClickTitleBarListener(this);
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        // The refresh layout's own footer is turned off, so paging goes only through the adapter's
        // load-more listener registered below.
        mRefreshLayout.setEnableLoadMore(false);
        //设置Rv
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.setHasFixedSize(true);
        mAdapter = new MyVehicleAdapter(new ArrayList<>());
        // The RecyclerView's parent is passed with attachToRoot false so the layout params resolve
        // without attaching; the adapter shows this view while its data is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_my_car, (ViewGroup) mRefreshView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(mAdapter);

        //设置监听
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRefreshView);
        mRefreshView.setHasFixedSize(true);
        mAdapter.loadMoreComplete();
        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Tapping the row that is already selected sends nothing. For example, with
                // selectPos 0, tapping row 2 sends row 2's uuid.
                if (position != mAdapter.getSelectPos()){
                    mSelectedPos = position;
                    mNewCarUuid = ((MyCarBean) adapter.getData().get(position)).getUuid();
                    showLoading();
                    mPresenter.switchCarStatus("",mNewCarUuid);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCarBean item = (MyCarBean) adapter.getData().get(position);
                // Only items whose type is 1001 open the editor; taps on any other item type are
                // ignored.
                if (item.getItemType() != 1001) return;

                Intent intent = new Intent(MyVehicleActivity.this, AddCarActivity.class);
                intent.putExtra("uuid",item.getUuid());
                // is_add is false here and true in onTitleBarClick, which separates editing an
                // existing car from adding a new one.
                intent.putExtra("is_add",false);
                intent.putExtra("ownerAuthStatus",item.getOwnerAuthStatus());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyVehiclePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, including after AddCarActivity closes,
        // so the list is rebuilt from page 1.
        isRefresh = true;
        mPage = 1;
        showLoading();
        mPresenter.getCarList(mPage);
    }

    ///获取我的车辆列表 成功
    @Override
    public void getCarListSuccess(BasePageData data) {
        disLoading();
        mRefreshLayout.finishRefresh();
        // A null response and a null list both become an empty list, so initAdapter never receives
        // null.
        if (null != data) {
            isHasNextPage = data.hasNextPage();
            if (null != data.getList()) {
                initAdapter(data.getList());  //初始化Adapter
            } else {
                initAdapter(new ArrayList<>());
            }
        } else {
            initAdapter(new ArrayList<>());
        }
    }

    //获取我的车辆列表 失败
    @Override
    public void getCarListFail(String message) {
        disLoading();
        mRefreshLayout.finishRefresh();
        // Only a failed load-more rolls back. For example, if page 3 fails, mPage returns to 2 and
        // the next load-more asks for page 3 again; a failed refresh keeps the current rows.
        if (!isRefresh) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showShort(message);
    }

    //切换车辆状态 成功
    @Override
    public void switchCarStatusSuccess() {
        disLoading();
        ToastUtils.showShort("绑定成功");
        // Reloads mPage with whatever isRefresh was last set to, so the result replaces or appends
        // according to the last kind of list request.
        mPresenter.getCarList(mPage);
    }

    //切换车辆状态 失败
    @Override
    public void switchCarStatusFail(String message) {
        disLoading();
        ToastUtils.showShort(message);
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // ++mPage advances it first and then passes the new value, e.g. with mPage at 2, page 3 is
        // requested and mPage becomes 3.
        if (isHasNextPage) {
            isRefresh = false;
            getMyCarList(++mPage);
        } else mAdapter.loadMoreEnd(false);
    }


    ///初始化Adapter
    private void initAdapter(List<MyCarBean> list) {
        // A refresh replaces the rows. On load-more, an empty page marks the end, and a non-empty
        // page is appended and the footer is reset for the next request.
        if (isRefresh) {
            mAdapter.setNewData(list);
            if (list.size() == 0) mAdapter.loadMoreEnd(false);
        } else {
            if (list.size() == 0) mAdapter.loadMoreEnd(false);
            else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        }
    }

    //请求车辆列表
    private void getMyCarList(int page) {
        // Page-1 loads from onRefresh get no dialog, since the pull header already shows progress;
        // onResume calls showLoading itself.
        if (!isRefresh) showLoading();
        mPresenter.getCarList(page);
    }

    @Override
    public void onTitleBarClick(View view) {
        switch (view.getId()) {
            case R.id.rightMenuLL:
                //新增车辆
                Intent intent = new Intent(this, AddCarActivity.class);
                intent.putExtra("is_add", true);
                startActivity(intent);
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same reset as onResume, but getMyCarList skips the loading dialog for it.
        isRefresh = true;
        mPage = 1;
        getMyCarList(mPage);
    }
}
