/*
 * Shows a paged, pull-to-refresh list of orders of type 2. Tapping a row opens the order details,
 * and tapping its cost button opens cost entry. Each load starts by setting page and the
 * isRefresh/isLoadMore flags. Then getOrderList passes page, type 2 and mBody to the presenter.
 * The presenter replies through getOrderListSuccess or getOrderListFail, and initAdapter either
 * replaces or appends rows. mBody is lateinit, so fragmentCreated must run before the first
 * request.
 */
package com.zalverix.primaryportdrives.release.helper.om

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.ToastUtils
import com.zalverix.baselib.util.UIKitUtils
import com.zalverix.baselib.widget.LoadMoreView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean
import com.zalverix.primaryportdrives.release.helper.module.body.OMOrderBody
import com.zalverix.primaryportdrives.release.helper.presenter.om.OMOrderPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.om.OMOrderView
import com.zalverix.primaryportdrives.release.module.request.BasePageData
import kotlinx.android.synthetic.main.layout_refresh.*
import org.simple.eventbus.Subscriber

class TCompleteFragment : BaseFragment(), OMOrderView {

    private lateinit var mPresenter: OMOrderPresenter

    /**
     * Counts calls to onVisibleToUser; only the first one starts the initial load, so later visits
     * keep the rows already shown.
     */
    private var visibleTime: Int = 0

    private lateinit var mBody: OMOrderBody
    /**
     * The page number is 1-based. A failed load-more steps it back, so the next attempt asks for
     * the same page again.
     */
    private var page: Int = 1
    private var isRefresh: Boolean = true
    private var isLoadMore: Boolean = false
    /**
     * Taken from the last successful response and false until then, so a load-more before any
     * success just ends the list.
     */
    private var hasNextPage: Boolean = false

    private lateinit var mAdapter: TMHistoryAdapter

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        visibleTime++

        if (1 == visibleTime) {
            showLoading()
            getOrderList()
        }
    }

    override fun createLayout(): Int = R.layout.layout_refresh

    companion object {
        fun getInstance(): TCompleteFragment = TCompleteFragment()
    }

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = OMOrderPresenter()
        mPresenters.add(mPresenter)
        // Casts the shared presenter list to the element type that the base class expects.
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun fragmentCreated(view: View?, bundle: Bundle?) {
        refreshView!!.setHasFixedSize(true)
        refreshView!!.layoutManager = LinearLayoutManager(context)
        UIKitUtils.addItemDecoration(activity, refreshView, 0, 10)
        mAdapter = TMHistoryAdapter(ArrayList())
        mAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_order_helper, refreshView.parent as ViewGroup, false))
        mAdapter.setLoadMoreView(LoadMoreView())
        refreshView!!.adapter = mAdapter
        mAdapter.loadMoreComplete()

        refreshLayout.setOnRefreshListener {
            getRefreshList()
        }

        // When the last response reported no next page, the adapter is told the list has ended and
        // no request is made.
        mAdapter.setOnLoadMoreListener({
            if (hasNextPage) {
                getLoadMoreList()
            } else {
                mAdapter.loadMoreEnd()
            }
        }, refreshView)

        refreshView!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(activity, OMDetailsAty::class.java)
                if (adapter != null) {
                    // The extra isImport is true only when transportDirectionId is 1, and
                    // isCostEnabled is true only when carrierBalanceStatus is 1.
                    intent.putExtra("uuid", (adapter.data[position] as ReceiveOrderBean).waybillUuid)
                    intent.putExtra("isImport", (adapter.data[position] as ReceiveOrderBean).transportDirectionId == 1)
                    intent.putExtra("isCostEnabled", (adapter.data[position] as ReceiveOrderBean).carrierBalanceStatus == 1)
                    intent.putExtra("deliveryUuid", (adapter.data[position] as ReceiveOrderBean).deliveryUuid)
                }
                startActivity(intent)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Only the costEntry child view opens the cost screen; clicks on other child views
                // do nothing.
                if (view?.id == R.id.costEntry) {
                    if (adapter != null) {
                        val intent = Intent(activity, AddCostAty::class.java)
                        intent.putExtra("waybillUuid", (adapter.data[position] as ReceiveOrderBean).waybillUuid)
                        intent.putExtra("deliveryUuid", (adapter.data[position] as ReceiveOrderBean).deliveryUuid)
                        startActivity(intent)
                    }
                }
            }
        })

        mBody = OMOrderBody()
        // Type 2 marks this list. filterEvent ignores bodies of any other type, and getOrderList
        // always requests type 2.
        mBody.orderType = 2
    }

    @Subscriber(tag = "event_om_filter")
    fun filterEvent(body: OMOrderBody) {
        // Filter bodies for every list arrive under one tag, so the orderType check keeps those
        // meant for other lists out. An accepted body replaces the filter and reloads from page 1.
        if (2 == body.orderType) {
            mBody = body
            refreshLayout.autoRefresh()
            getRefreshList()
        }
    }

    private fun getRefreshList() {
        page = 1
        isRefresh = true
        isLoadMore = false
        getOrderList()
    }

    private fun getLoadMoreList() {
        // The page is advanced before the request. If the request fails, getOrderListFail steps it
        // back.
        page++
        isRefresh = false
        isLoadMore = true
        getOrderList()
    }

    private fun getOrderList() {
        mPresenter.getOrderList(page, 2, mBody)
    }

    override fun getOrderListSuccess(response: BasePageData<ReceiveOrderBean>?) {
        refreshLayout.finishRefresh()
        if (null != response) {
            // A null response becomes an empty list. On a refresh this clears the rows; on a
            // load-more it ends the list without appending anything.
            hasNextPage = response.result.hasNextPage()
            initAdapter(response.result.list ?: ArrayList())
        } else {
            initAdapter(ArrayList())
        }
    }

    override fun getOrderListFail(failMsg: String) {
        refreshLayout.finishRefresh()
        ToastUtils.showShort(failMsg)

        refreshLayout.finishRefresh()
        // Only a failed load-more (page above 1) steps the page back and marks load-more as
        // failed. A failed page-1 refresh leaves the current rows in place.
        if (page > 1) {
            page--
            mAdapter.loadMoreFail()
        }
    }

    /**
     * For example, a refresh that returns 0 rows shows the empty view and ends load-more. A
     * load-more that returns 10 rows appends them and lets loading continue.
     */
    private fun initAdapter(list: List<ReceiveOrderBean>) {
        if (isRefresh) {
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

    /**
     * Gives callers the filter currently applied, which is the last one accepted by filterEvent or
     * the default type-2 body.
     */
    fun getRequestBody(): OMOrderBody = mBody
}
