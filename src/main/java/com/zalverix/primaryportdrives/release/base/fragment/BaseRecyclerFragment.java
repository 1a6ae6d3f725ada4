/*
 * Fragment base for a refreshable list screen. It supplies the fragment_base_recycler layout and
 * requires a presenter from initPresenter. After view creation it looks up the refresh layout, the
 * list and the network error view, configures them, and calls init last so subclasses receive
 * ready views.
 */
package com.zalverix.primaryportdrives.release.base.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;

public abstract class BaseRecyclerFragment<T extends IPresenter> extends SuperFragment {

    protected T mPresenter;
    private View mView;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRefreshView;
    protected View netErrorView;

    @Override
    protected int initLayout() {
        return R.layout.fragment_base_recycler;
    }

    @Override
    protected void createFragment() {
        initPresenter();

    }

    @Override
    protected void fragmentCreated(View view) {
        if (mPresenter == null) {
            throw new IllegalStateException("Please call mPresenter in Fragment(initPresenter) to initialize!");
        }
        mPresenter.attachView(this);
        mView = view;
        mRefreshLayout = mView.findViewById(R.id.swipeRefresh);
        mRefreshView = mView.findViewById(R.id.recyclerView);
        netErrorView = mView.findViewById(R.id.netErrorView);

        // A pull moves the header a quarter of the finger distance, the header height is 60, and
        // only pull-to-refresh is active, with load-more off by default.
        mRefreshLayout.setDragRate(0.25f);
        mRefreshLayout.setHeaderHeight(60);
        mRefreshLayout.setEnableLoadMore(false);

        mRefreshView.setHasFixedSize(true);
        // Each screen gets a vertical linear list; a subclass can replace the layout manager in
        // init.
        mRefreshView.setLayoutManager(new LinearLayoutManager(getActivity()));
        init();
    }

    protected abstract void initPresenter();

    protected abstract void init();

    @Override
    protected void fragmentDestroyed() {
        mPresenter.detachView();
    }
}
