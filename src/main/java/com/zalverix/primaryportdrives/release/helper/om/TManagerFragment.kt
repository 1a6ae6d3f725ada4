/*
 * Shows a paged, pull-to-refresh list of ReceiveOrderBean rows, always requested with a filter
 * whose orderType is 1. Loading starts the first time the fragment becomes visible. After that, a
 * refresh resets to page 1 and a load-more moves to the next page, and both send their request
 * through getOrderList to OMOrderPresenter. The request methods set page and isRefresh before each
 * call, and the success and fail callbacks read them to decide between replacing rows, appending
 * rows or rolling the page back. EventBus subscribers patch or drop a row and swap in a new filter
 * body.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.UIKitUtils
import com.zalverix.baselib.widget.LoadMoreView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean
import com.zalverix.primaryportdrives.release.helper.module.body.OMOrderBody
import com.zalverix.primaryportdrives.release.helper.presenter.om.OMOrderPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.om.OMOrderView
import com.zalverix.primaryportdrives.release.module.request.BasePageData
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import kotlinx.android.synthetic.main.fragment_trans_manager.*
import org.simple.eventbus.Subscriber

class TManagerFragment: BaseFragment(), OMOrderView {

    companion object {
        fun getInstance(): TManagerFragment = TManagerFragment()
    }

    private lateinit var mPresenter: OMOrderPresenter

    /**
     * Counts how many times the fragment has been shown, so only the first showing triggers the
     * initial load.
     */
    private var visibleTime: Int = 0

    /**
     * The page currently requested, starting at 1. It is rolled back by one when a load-more
     * request fails.
     */
    private var page: Int = 1
    private var isRefresh: Boolean = true
    private var isLoadMore: Boolean = false
    /**
     * Taken from the last successful response and checked before each load-more. It stays
     * unchanged when the response is null.
     */
    private var hasNextPage: Boolean = false
    private lateinit var mAdapter: OMTransAdapter

    /**
     * The filter sent with every request. It starts as a fresh body with orderType 1 and is
     * replaced by filterEvent.
     */
    private lateinit var mBody: OMOrderBody

    override fun createLayout(): Int = R.layout.fragment_trans_manager

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        visibleTime += 1
        if (visibleTime == 1){
            showLoading()
            getOrderList()
        }
    }

    /**
     * The presenter is kept in mPresenter for requests and also added to the base class list that
     * is returned.
     */
    override fun createPresenter(): List<BasePresenter<IView>> {
        mPresenter = OMOrderPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun fragmentCreated(view: View?, bundle: Bundle?) {
        refreshView.setHasFixedSize(true)
        refreshView.layoutManager = LinearLayoutManager(context)
        UIKitUtils.addItemDecoration(activity, refreshView, 0, 10)
        mAdapter = OMTransAdapter(ArrayList())
        val inflater = LayoutInflater.from(activity)
        mAdapter.emptyView = inflater.inflate(R.layout.empty_order_helper, refreshView.parent as ViewGroup, false)
        mAdapter.setLoadMoreView(LoadMoreView())
        refreshView.adapter = mAdapter
        // Marks load-more as idle before any data arrives, so the adapter can raise the first
        // load-more request later.
        mAdapter.loadMoreComplete()

        refreshLayout.setOnRefreshListener(object: OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                getRefreshList()
            }
        })
        mAdapter.setOnLoadMoreListener(object: BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // With no next page, the adapter shows its end state instead of sending a request
                // with a page number past the last page.
                if (hasNextPage){
                    getLoadMoreList()
                }else{
                    mAdapter.loadMoreEnd()
                }
            }

        }, refreshView)
        refreshView.addOnItemTouchListener(object: OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The tapped row's uuids go to the detail screen. isImport is true only when the
                // transport direction id is 1, and isCostEnabled only when the carrier balance
                // status is 1.
                startActivity(Intent(activity, OMDetailsAty::class.java).apply {
                    if (adapter != null) {
                        putExtra("optPos", position)
                        putExtra("uuid", (adapter.data[position] as ReceiveOrderBean).getWaybillUuid())
                        putExtra("isImport", (adapter.data[position] as ReceiveOrderBean).getTransportDirectionId() == 1)
                        putExtra("isCostEnabled", (adapter.data[position] as ReceiveOrderBean).getCarrierBalanceStatus() == 1)
                        putExtra("deliveryUuid", (adapter.data[position] as ReceiveOrderBean).getDeliveryUuid())
                    }
                })
            }
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                //录入费用
                if(view?.id == R.id.costEntry && adapter != null){
                    startActivity(Intent(activity, AddCostAty::class.java).apply {
                        putExtra("waybillUuid", (adapter.data[position] as ReceiveOrderBean).getWaybillUuid())
                        putExtra("deliveryUuid", (adapter.data[position] as ReceiveOrderBean).getDeliveryUuid())
                    })
                }
            }
        })
        mBody = OMOrderBody().apply {
            orderType = 1
        }
    }

    /**
     * updPos indexes mAdapter.data; a position that is not in it (-1 from a detail that this list
     * did not open) touches no row. Only the first item whose waybill uuid matches is touched,
     * because each branch returns.
     */
    @Subscriber(tag = "event_update_pos")
    fun updOrderEvent(updPos: Int){
        // getOrNull turns an out-of-range position into null, and the apply block then skips all
        // the work.
        val updBody = mAdapter.data.getOrNull(updPos)
        updBody?.apply {
            mAdapter.data.forEach {
                if (it.getWaybillUuid() == updBody.getWaybillUuid()){
                    //状态7的删除
                    if (updBody.getWaybillOptStatus() == 7) {
                        mAdapter.data.removeAt(updPos)
                        mAdapter.notifyItemRemoved(updPos)
                        // This return leaves updOrderEvent itself, because forEach is inline, so
                        // the list is not iterated further after removeAt.
                        return
                    }
                    //更新状态数据
                    it.setWaybillStatus(updBody.getWaybillStatus() + 1)
                    it.setWaybillOptStatusText(updBody.getOptStatusText())
                    it.setWaybillStatusText(updBody.getOptNextStatusText())
                    mAdapter.notifyItemChanged(updPos)
                    return
                }
            }
        }
    }

    @Subscriber(tag = "event_om_filter")
    fun filterEvent(body: OMOrderBody) {
        // Filters for other order types are ignored, so the filter body of this list is never
        // overwritten by them.
        if (body.orderType == 1){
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
        // Advances before the request; for example, from page 2 it asks for page 3.
        page++
        isRefresh = false
        isLoadMore = true
        getOrderList()
    }

    private fun getOrderList(){
        mPresenter.getOrderList(page, 1, mBody)
    }
    
    /**
     * The refresh indicator is stopped first. A null response or a null list becomes an empty
     * list, so initAdapter still runs and closes the load-more state.
     */
    override fun getOrderListSuccess(response: BasePageData<ReceiveOrderBean>?) {
        refreshLayout.finishRefresh()
        if (response != null) {
            hasNextPage = response.result.hasNextPage()
            if (response.result.list != null){
                initAdapter(response.result.list)
            } else{
                initAdapter(ArrayList())
            }
        } else {
            initAdapter(ArrayList())
        }
    }

    override fun getOrderListFail(failMsg: String) {
        refreshLayout.finishRefresh()
        ToastUtils.showShort(failMsg)
        refreshLayout.finishRefresh()
        // Rolls back only the page that a load-more added. For example, if page 3 fails it returns
        // to 2, and the next load-more asks for 3 again. A failed refresh leaves page at 1.
        if (page > 1){
            page--
            mAdapter.loadMoreFail()
        }
    }

    /**
     * In refresh mode the list replaces all rows, and an empty list also ends load-more. In
     * load-more mode rows are appended, or load-more ends when nothing came back.
     */
    private fun initAdapter(list: List<ReceiveOrderBean>) {
        if (isRefresh){
            mAdapter.setNewData(list)
            if (list.isNullOrEmpty()){
                mAdapter.loadMoreEnd(false)
            }
        }else{
            if (list.isNullOrEmpty()){
                mAdapter.loadMoreEnd(false)
            }else{
                mAdapter.addData(list)
                mAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * Returns the filter now in use, including one set by filterEvent.
     */
    fun getRequestBody() = mBody

}
