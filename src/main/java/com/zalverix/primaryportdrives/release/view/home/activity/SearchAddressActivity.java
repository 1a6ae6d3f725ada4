/*
 * Lets the user look up a place by text and hands the chosen one back to the calling screen. When
 * started with an "addr" extra, it runs a query right away. After that, every edit of the search
 * box shows the loading state and asks the presenter for page 1 with 10 entries. Results arrive
 * through the contract callbacks, which hide loading and switch the empty panel. Subscriptions
 * passed in through getDisposable are collected and cleared in onDestroy. Tapping a row returns
 * its name and location with result code 220, and the screen also closes on any resume while the
 * user is not logged in.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalverix.baselib.widget.SearchLayout;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.SearchAddrBean;
import com.zalverix.primaryportdrives.release.presenter.home.SearchAddrPresenter;
import com.zalverix.primaryportdrives.release.presenter.home.contract.SearchAddressContract;
import com.zalverix.primaryportdrives.release.tools.RxUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.SearchAddrAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseMVPActivity<SearchAddrPresenter> implements SearchAddressContract.View {

    @BindView(R.id.serchaddr)
    SearchLayout serchaddr;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    /**
     * Created once in initData, and reused if initData runs again.
     */
    private SearchAddrAdapter searchAddrAdapter;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.lNoData)
    LinearLayout lNoData;

    @Override
    public int initLayout() {
        return R.layout.activity_search_address;
    }

    /**
     * Stays null until the first getDisposable call, so it can still be null when onDestroy runs.
     */
    private List<Disposable> disposables;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the collected subscriptions to RxUtils after the base teardown.
        RxUtils.clearDisposables(disposables);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a logout made on another screen closes this one when the
        // user returns.
        if (!SPUtils.isLogin()) {
            finish();
        }
    }

    @Override
    public void getDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new ArrayList<>();
        }
        disposables.add(disposable);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchAddrPresenter();
    }

    @Override
    protected void initData() {
        serchaddr.hasLeftIcon(false);
        if (getIntent().hasExtra("addr")) {
            serchaddr.setText(getIntent().getStringExtra("addr"));
            // The query reads its text back from the search box, page 1 and size 10. The text
            // watcher is only added further down, so the setText above does not fire it, and this
            // explicit call is what runs the first search.
            mPresenter.getSearchAddrList(serchaddr.getText().toString(), 1, 10);
        }
        // These null checks keep an existing layout manager and adapter if initData runs more than
        // once.
        if (rvSearch.getLayoutManager() == null) {
            rvSearch.setLayoutManager(new LinearLayoutManager(this));
        }
        if (null == searchAddrAdapter) {
            searchAddrAdapter = new SearchAddrAdapter();
        }
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(searchAddrAdapter);
        rvSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes adapter.getData() directly, and the row is cast to
                // SearchAddrBean to read its name and location.
                intent.putExtra("addr", ((SearchAddrBean) adapter.getData().get(position)).getName());
                intent.putExtra("location", ((SearchAddrBean) adapter.getData().get(position)).getLocation());
                // The caller must check for 220 to tell a picked address from a plain back press.
                setResult(220, intent);
                finish();
            }
        });
        //实现搜索框的实时搜索联想功能
        serchaddr.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every change, including when the text is deleted down to empty, and
                // sends one request per change.
                showLoading();
                mPresenter.getSearchAddrList(s.toString(), 1, 10);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

    }

    @Override
    public void getSearchAddrListSuccess(List<SearchAddrBean> model, int maxLen) {
        disLoading();
        // The new list is set before the empty check, so a null or empty result also clears the
        // rows from the previous search.
        searchAddrAdapter.setNewData(model);
        if (model == null || model.size() == 0) {
            lNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("未查询到相关地点，请重新输入");
        } else {
            lNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSearchAddrListError(String msg) {
        disLoading();
        // Only the empty panel and the toast change here, so rows from an earlier successful
        // search stay in the list underneath.
        ToastUtils.showShort(msg);
        lNoData.setVisibility(View.VISIBLE);
        tvNoData.setText("输入有误，请重新输入");
    }

}
