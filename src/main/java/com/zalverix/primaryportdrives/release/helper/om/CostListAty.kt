/*
 * Shows a paged list of cost items for one waybill, lets the user toggle items as selected, and,
 * when the title bar's right text is tapped, posts the selected items through EventBus and closes.
 * Pull-to-refresh and adapter load-more each set page, isRefresh and isLoadMore before calling
 * getOrderList. The presenter's success or fail callback then reads those same flags to decide
 * whether to replace or append rows and whether to step the page back. Each loaded item gets a
 * local id that keys costBeanMap, so the map is emptied whenever a refresh replaces the list.
 */
package com.zalverix.primaryportdrives.release.helper.om

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.ToastUtils
import com.zalverix.baselib.util.UIKitUtils
import com.zalverix.primaryportdrives.release.MainApplication
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.CostBean
import com.zalverix.primaryportdrives.release.helper.module.CostListResponse
import com.zalverix.primaryportdrives.release.helper.presenter.om.CostListPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.om.CostListView
import com.zalverix.primaryportdrives.release.widget.JDTitleBar

import kotlinx.android.synthetic.main.activity_cost_list.*
import org.simple.eventbus.EventBus

/**
 *    desc   : 费用列表
 */
class CostListAty : BaseMVPAty(), CostListView {

    private lateinit var mAdapter: CostListAdapter

    private lateinit var mPresenter: CostListPresenter
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = CostListPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout() = R.layout.activity_cost_list

    /**
     * Read from the "waybillUuid" intent extra and sent with every page request.
     */
    private var waybillUuid = ""
    private var page = 1
    private var isRefresh = true
    private var isLoadMore = false
    private var hasNextPage = false
    /**
     * Holds the beans whose status is 1, keyed by the local ids assigned in initAdapter rather
     * than any server value.
     */
    private var costBeanMap = HashMap<Int, CostBean>()
    override fun viewCreated(bundle: Bundle?) {
        waybillUuid = intent.getStringExtra("waybillUuid")
        titleBar.setOnClickTitleBarListener(object : JDTitleBar.OnClickTitleBarListener {
            override fun onTitleBarClick(view: View) {
                when (view.id) {
                    R.id.rightTV -> {
                        // The whole selection map goes out under the tag "event_add_cost", and the
                        // screen closes right after posting.
                        EventBus.getDefault().post(costBeanMap, "event_add_cost")
                        finish()
                    }
                }
            }
        })

        refreshView.setHasFixedSize(true)
        refreshView.layoutManager = LinearLayoutManager(MainApplication.context)
        UIKitUtils.addItemDecoration(this, refreshView, 0, 10)
        mAdapter = CostListAdapter(mutableListOf())
        mAdapter.setEnableLoadMore(false)
        refreshView.adapter = mAdapter
        mAdapter.loadMoreComplete()

        // Toggles the selection of a cost item and keeps the selected ones in costBeanMap
        refreshView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // If the adapter is null, the toggle below acts on this fresh bean, which is not
                // in the list.
                var bean = CostBean()
                adapter?.let {
                    bean = adapter.data[position] as CostBean
                }
                view?.let {
                    // Status 0 means unselected: selecting stores the bean under its id, and
                    // deselecting removes that key.
                    if (bean.status == 0) {
                        bean.status = 1
                        costBeanMap[bean.id] = bean
                    } else {
                        bean.status = 0
                        // The loop stops right after the removal, so the entry set is never
                        // stepped again once the map has changed.
                        for (entry in costBeanMap.entries) {
                            if (entry.key == bean.id) {
                                costBeanMap.remove(bean.id)
                                break
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRefreshList()
            }
        })
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // hasNextPage comes from the last successful response, so no request is made once
                // the server reports no further page.
                if (hasNextPage) {
                    getLoadMoreList()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }
        }, refreshView)
        showLoading()
        getOrderList()
    }

    private fun getRefreshList() {
        page = 1
        isRefresh = true
        isLoadMore = false
        getOrderList()
    }

    private fun getLoadMoreList() {
        // The page advances before the request, and getCostListFail steps it back on a load-more
        // failure, so a retry asks for the same page.
        page++
        isRefresh = false
        isLoadMore = true
        getOrderList()
    }

    private fun getOrderList() {
        mPresenter.getOrderList(page, waybillUuid, isRefresh, isLoadMore)
    }


    override fun getCostListSuccess(response: CostListResponse?) {
        refreshLayout.finishRefresh()
        response?.run {
            // When the response is non-null, result is read without a null check, and a null list
            // is treated as an empty page.
            hasNextPage = result.hasNextPage()
            if (result.list != null) {
                initAdapter(result.list)
            } else {
                initAdapter(mutableListOf())
            }
        } ?: initAdapter(mutableListOf())
    }

    /**
     * Ids must stay unique across pages because they key costBeanMap. A refresh of 3 items gets
     * ids 0, 1 and 2. A following page of 2 items, with 3 rows already shown, gets 3+0+1=4 and 5,
     * which skips 3 but never reuses an earlier id.
     */
    private fun initAdapter(list: List<CostBean>) {
        val size = list.size
        for (i in 0 until size) {
            if (isRefresh) {
                list[i].id = i
            } else {
                list[i].id = mAdapter.data.size + i + 1
            }
        }
        if (isRefresh) {
            // Ids restart at 0 on refresh, so old keys would otherwise point at beans no longer
            // shown.
            costBeanMap.clear()
            mAdapter.setNewData(list)
            if (list.isEmpty()) {
                mAdapter.loadMoreEnd(false)
            }
        } else {
            if (list.isEmpty()) {
                mAdapter.loadMoreEnd(false)
            } else {
                mAdapter.addData(list)
                mAdapter.loadMoreComplete()
            }
        }
    }

    override fun getCostListFail(failMsg: String) {
        refreshLayout.finishRefresh()
        // Only a load-more failure rolls the page back; a refresh failure leaves page at 1.
        if (isLoadMore) {
            page--
            mAdapter.loadMoreFail()
        }
        ToastUtils.showShort(failMsg)
    }
}
