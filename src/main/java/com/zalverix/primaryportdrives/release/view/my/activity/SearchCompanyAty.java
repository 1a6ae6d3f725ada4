/*
 * Searches PartnershipSubBean records by name or mobile number through SearchPresenter and shows
 * the results page by page. The keyboard search action and the search button both reset page to 1,
 * clear hasNextPage and call search, which decides which parameter carries the text. searchSuccess
 * and searchFail send results to initAdapter, which replaces the list on page 1 and appends later
 * pages; onLoadMoreRequested moves to the next page while hasNextPage holds. Tapping a result
 * opens ApplyDetailsAty for that record's user id.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalverix.baselib.widget.LoadMoreView;
import com.zalverix.baselib.widget.SearchLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.PartnershipSubBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.presenter.my.SearchPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.SearchContract;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.view.my.adapter.SearchCompanyAdapter;
import com.zalverix.primaryportdrives.release.widget.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyAty extends BaseMVPActivity<SearchPresenter> implements SearchContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.searchET)
    SearchLayout searchET;
    @BindView(R.id.refresh_view)
    RecyclerView refreshView;
    @BindView(R.id.tvIdentifyDes)
    TextView tvIdentifyDes;
    private SearchCompanyAdapter mAdapter;
    /**
     * After search runs, exactly one of these holds the typed text and the other is empty.
     */
    private String name = "", mobile = "";
    private int page = 1;
    /**
     * Taken from the latest result. It is cleared whenever a new search starts.
     */
    private boolean hasNextPage;

    @Override
    protected void initPresenter() {
        mPresenter = new SearchPresenter();
    }

    @Override
    protected void initData() {
        mAdapter = new SearchCompanyAdapter(new ArrayList<>());
        mAdapter.setLoadMoreView(new LoadMoreView());
        // The empty view is inflated with the RecyclerView's parent to get layout params, but it
        // is not attached there. The adapter shows it when its data is empty.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_company_info, (ViewGroup) refreshView.getParent(), false));
        mAdapter.setOnLoadMoreListener(this, refreshView);
        refreshView.setHasFixedSize(true);
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        int space = SystemUtils.dip2px(1);
        if (SPUtils.getSkin().equals("1")) {
            refreshView.addItemDecoration(new SpacesItemDecoration(0, space, getResources().getColor(R.color.line_color_night)));
        } else {
            refreshView.addItemDecoration(new SpacesItemDecoration(0, space, getResources().getColor(R.color.line_color)));
        }
        refreshView.setAdapter(mAdapter);
        refreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchCompanyAty.this, ApplyDetailsAty.class);
                intent.putExtra("isApply", true);
                intent.putExtra("isSearch", true);
                intent.putExtra("id", ((PartnershipSubBean) adapter.getData().get(position)).getUserId());
                startActivity(intent);
            }
        });

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed. Other actions return false so
                // the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInput(SearchCompanyAty.this);
                    page = 1;
                    // Clearing hasNextPage makes a load-more that arrives before the new result
                    // show the end state instead of fetching the old query's next page.
                    hasNextPage = false;
                    showLoading();
                    search();
                    return true;
                }
                return false;
            }
        });


        // Applies the day or night colours to the search field once setup is done.
        updateView();
    }

    private void updateView() {
        if (SPUtils.getSkin().equals("1")) {
            searchET.setBackground(getResources().getDrawable(R.drawable.bg_search_edit_unfocused_night));
            searchET.setTextColor(getResources().getColor(R.color.color_7886B0));
            searchET.setHintTextColor(getResources().getColor(R.color.color_7886B0));
        } else {
            searchET.setBackground(getResources().getDrawable(R.drawable.bg_search_edit_unfocused));
            searchET.setTextColor(getResources().getColor(R.color.text33));
            searchET.setHintTextColor(getResources().getColor(R.color.text99));
        }
    }

    /******** 搜索 *********/
    private void search() {
        // Each call re-reads the current text, including load-more calls. Text that
        // StringUtils.isMobile accepts is sent as mobile with name cleared; anything else is sent
        // as name.
        if (StringUtils.isMobile(searchET.getText().toString())) {
            name = "";
            mobile = searchET.getText().toString();
        } else {
            mobile = "";
            name = searchET.getText().toString();
        }
        mPresenter.search(name, mobile, page);
    }

    @OnClick(R.id.search)
    public void clickEvent(View view) {
        showLoading();
        page = 1;
        hasNextPage = false;
        search();
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_search_company;
    }

    @Override
    public void searchSuccess(PageData<PartnershipSubBean> data) {
        disLoading();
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

    @Override
    public void searchFail(String erroeMsg) {
        disLoading();
        // On a failed later page, the page is stepped back so a retry asks for the same page. A
        // failed first search leaves the list unchanged.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    private void initAdapter(List<PartnershipSubBean> data) {
        // Page 1 replaces the list. tvIdentifyDes is shown only when results exist, and an empty
        // first page leaves the adapter showing its empty view.
        if (page == 1) {
            if (data.size() == 0) {
                tvIdentifyDes.setVisibility(View.GONE);
            } else {
                tvIdentifyDes.setVisibility(View.VISIBLE);
            }
            mAdapter.setNewData(data);
        } else {
            // For later pages, an empty result ends paging. Otherwise the rows are appended and
            // load-more is reset for the next page.
            if (data.size() == 0) {
                mAdapter.loadMoreEnd(false);
            } else {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            }
        }
    }

    /********** 加载更多 **********/
    @Override
    public void onLoadMoreRequested() {
        // Increments page and repeats the search with the current text. Otherwise load-more ends.
        if (hasNextPage) {
            page++;
            search();
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
