/*
 * Shows a paged list of ApplyBean entries loaded through ApplyPresenter, lets the user agree to or
 * delete an entry, and opens ApplyDetailsAty for the details of one. onResume, onRefresh and
 * onLoadMoreRequested set page and isRefresh and then call getApplyList. The presenter answers
 * through getApplyListSuccess or getApplyListFail, and initAdapter either replaces or extends the
 * list depending on isRefresh. Before the agree and delete requests are sent, the tapped position
 * and bean are stored in fields, so that the success callbacks can update that row without
 * reloading. The result callbacks call disLoading to close the loading indicator that the request
 * path may have opened.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalverix.baselib.widget.LoadMoreView;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.ApplyBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.presenter.my.ApplyPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.ApplyContract;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.my.adapter.ApplyListAdapter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RequestListAty extends BaseMVPActivity<ApplyPresenter> implements ApplyContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, JDTitleBar.OnClickTitleBarListener {
    @BindView(R.id.titleBar)
    JDTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_view)
    RecyclerView mRefreshView;
    private ApplyListAdapter mAdapter;
    /**
     * One-based number of the most recently requested page. A failed load-more steps it back.
     */
    private int page = 1;
    /**
     * When true, the next list result replaces the adapter data; when false, the result is
     * appended as a further page.
     */
    private boolean isRefresh = true;
    /**
     * Copied from the latest PageData. onLoadMoreRequested reads it to decide between fetching the
     * next page and showing the end state.
     */
    private boolean hasNextPage = false;
    /**
     * Row whose agree request is in flight. It is -1 until a row is tapped, and agreeApplySuccess
     * redraws this row.
     */
    private int agreePos = -1;
    /**
     * Row whose delete request is in flight. deleteSuccess removes this index from the adapter.
     */
    private int deletePos = -1;
    /**
     * Bean of the last tapped child view. agreeApplySuccess changes its status in place.
     */
    private ApplyBean mApplyBean = null;

    @Override
    protected void initPresenter() {
        mPresenter = new ApplyPresenter();
    }

    @Override
    protected void initData() {
        titleBar.setOnClickTitleBarListener(this);
        // A drag rate of 0.25 moves the header by a quarter of the finger's travel.
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        // Pull-up loading in the refresh layout is turned off because paging runs through the
        // adapter's load-more listener set below.
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApplyListAdapter(new ArrayList<>());
        mAdapter.setLoadMoreView(new LoadMoreView());
        mRefreshView.setAdapter(mAdapter);
        // The divider is 1dp high. A skin value of "1" selects the night line colour and any other
        // value selects the day colour.
        int space = SystemUtils.dip2px(1);
        if (SPUtils.getSkin().equals("1")) {
            mRefreshView.addItemDecoration(new SpacesItemDecoration(0, space, getResources().getColor(R.color.line_color_night)));
        } else {
            mRefreshView.addItemDecoration(new SpacesItemDecoration(0, space, getResources().getColor(R.color.line_color)));
        }
        mRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, mRefreshView);
        // Resets the adapter's load-more state before the first page has been requested.
        mAdapter.loadMoreComplete();
        mRefreshView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it matches rows added by
                // earlier pages.
                ApplyBean applyBean = (ApplyBean) adapter.getData().get(position);
                Intent intent = new Intent(RequestListAty.this, ApplyDetailsAty.class);
                intent.putExtra("isApply", false);
                intent.putExtra("isApplyCompany", true);
                // The user id is joined with an empty string so that the detail screen receives it
                // as a String extra.
                intent.putExtra("id", applyBean.getUserId() + "");
                intent.putExtra("applyId", applyBean.getId());
                startActivity(intent);
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mApplyBean = (ApplyBean) adapter.getData().get(position);
                int id = mApplyBean.getId();
                if (view.getId() == R.id.tvGift) {
                    // The tvGift tag decides the action. A tag of 0 sends an agree request for
                    // this entry; any other value opens the detail screen instead.
                    if ((int) view.getTag() == 0) {
                        showLoading();
                        // The position is recorded before the request so that the asynchronous
                        // success callback knows which row to redraw.
                        agreePos = position;
                        mPresenter.agreeApply(id + "");
                    } else {
                        Intent intent = new Intent(RequestListAty.this, ApplyDetailsAty.class);
                        intent.putExtra("isApply", false);
                        intent.putExtra("isApplyCompany", true);
                        intent.putExtra("id", mApplyBean.getUserId() + "");
                        intent.putExtra("applyId", mApplyBean.getId());
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.btnDelete) {
                    // The position is stored so that deleteSuccess can remove the same row once
                    // the server confirms.
                    deletePos = position;
                    showLoading();
                    mPresenter.delete(id + "");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first page reloads every time the screen returns to the foreground, for example
        // after ApplyDetailsAty closes, so changes made elsewhere appear.
        showLoading();
        isRefresh = true;
        page = 1;
        mPresenter.getApplyList(page);
    }

    @Override
    public void getApplyListSuccess(PageData<ApplyBean> data) {
        disLoading();
        // finishRefresh is called even when the load came from onResume, so a pull header that is
        // still showing always closes.
        mRefreshLayout.finishRefresh();
        // Null data and a null list are both turned into an empty list, so initAdapter always
        // receives a non-null list.
        if (data != null) {
            hasNextPage = data.hasNextPage();
            if (data.getList() != null) {
                initAdapter(data.getList());
            } else {
                initAdapter(new ArrayList<>());
            }
        } else {
            initAdapter(new ArrayList<>());
        }
    }

    private void initAdapter(List<ApplyBean> data) {
        // In refresh mode the whole list is replaced. An empty first page also switches load-more
        // to its end state, so no further page is asked for.
        if (isRefresh) {
            mAdapter.setNewData(data);
            if (data.size() == 0) {
                mAdapter.loadMoreEnd(false);
            }
        } else {
            // For later pages, an empty result ends paging. Otherwise the rows are appended and
            // load-more is reset. For example, 10 rows on page 2 are added after page 1's rows.
            if (data.size() == 0) {
                mAdapter.loadMoreEnd(false);
            } else {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getApplyListFail(String erroeMsg) {
        disLoading();
        mRefreshLayout.finishRefresh();
        // A page above 1 means a load-more failed. Stepping page back lets the next attempt ask
        // for the same page again: a failed page 3 returns page to 2, and the next request
        // increments it to 3. A failure on page 1 leaves the list unchanged.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_request_list;
    }

    @Override
    public void getApplyDetailsSuccess(ApplyBean applyData) {

    }

    @Override
    public void getApplyDetailsFail(String erroeMsg) {

    }

    @Override
    public void createApplySuccess() {

    }

    @Override
    public void createApplyFail(String erroeMsg) {

    }

    @Override
    public void agreeApplySuccess() {
        disLoading();
        ToastUtils.showShort("已同意");
        if (mApplyBean != null) {
            // Status 1 is written straight into the stored bean and only that row is redrawn, so
            // the list is not fetched again.
            mApplyBean.setStatus(1);
            mAdapter.notifyItemChanged(agreePos);
        }
    }

    @Override
    public void agreeApplyFail(String erroeMsg) {
        disLoading();
        ToastUtils.showShort(erroeMsg);
    }

    @Override
    public void deleteSuccess() {
        disLoading();
        ToastUtils.showShort("删除成功");
        // Removes the row recorded in deletePos when the delete request was sent.
        mAdapter.remove(deletePos);
    }

    @Override
    public void deleteFail(String erroeMsg) {
        disLoading();
        ToastUtils.showShort(erroeMsg);
    }

    @Override
    public void refuseApplySuccess() {

    }

    @Override
    public void refuseApplyFail(String erroeMsg) {

    }

    /********** 下拉刷新 **********/
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 in replace mode. No loading dialog is shown because the pull header
        // already shows progress.
        isRefresh = true;
        page = 1;
        mPresenter.getApplyList(page);
    }

    /********** 加载更多 **********/
    @Override
    public void onLoadMoreRequested() {
        // Another page is requested only when the last response reported one. Otherwise the
        // adapter shows its end state.
        if (hasNextPage) {
            isRefresh = false;
            page++;
            mPresenter.getApplyList(page);
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    /******** titleBar的点击事件 *********/
    @Override
    public void onTitleBarClick(View view) {
        // Only the rightTV view of the title bar reacts, and it opens SearchCompanyAty.
        if (view.getId() == R.id.rightTV) {
            startActivity(new Intent(this, SearchCompanyAty.class));
        }
    }
}
