/*
 * Shows a paged, pull-to-refresh list of orders with order type 0, and opens a detail screen when
 * a row is tapped. Pull-to-refresh, load-more and the filter event each set the page and the
 * isRefresh flag, then call getOrderList, which asks OMOrderPresenter for that page using the
 * current mBody. The presenter answers through getOrderListSuccess or getOrderListFail. A success
 * goes to initAdapter, which either replaces the rows or appends them, depending on isRefresh.
 * mPresenter is assigned in createPresenter and mAdapter in fragmentCreated, so the callbacks need
 * both to have run first.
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

class POrderFragment : BaseFragment(), OMOrderView {

    companion object {
        /**
         * The getter builds a new fragment on every access, so two reads give two different
         * instances.
         */
        val instance: POrderFragment get() = POrderFragment()
    }

    private lateinit var mPresenter: OMOrderPresenter
    private var isRefresh = true
    private var isLoadMore = false
    private var page = 1
    private var hasNextPage = false

    private lateinit var mBody: OMOrderBody
    private lateinit var mAdapter: OMPendingAdapter

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = OMOrderPresenter()
        mPresenters.add(mPresenter)
        // Registers the presenter in the inherited mPresenters list, then returns that list cast
        // to the base generic type.
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout(): Int = R.layout.fragment_trans_manager

    override fun fragmentCreated(view: View?, bundle: Bundle?) {
        refreshView.setHasFixedSize(true)
        refreshView.layoutManager = LinearLayoutManager(context)
        UIKitUtils.addItemDecoration(activity, refreshView, 0, 10)


        mAdapter = OMPendingAdapter(ArrayList())

        mAdapter.emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_order_helper,refreshView.parent as ViewGroup,false)
        mAdapter.setLoadMoreView(LoadMoreView())
        refreshView.adapter = mAdapter
        mAdapter.loadMoreComplete()

        //刷新、刷新事件监听
        refreshLayout.setOnRefreshListener { getRefreshList() }
        // Asks for the next page only while the last response reported one; otherwise it marks the
        // list as ended.
        mAdapter.setOnLoadMoreListener({
            if (hasNextPage)
                getLoadMoreList()
            else
                mAdapter.loadMoreEnd()
        }, refreshView)

        //item点击事件
        refreshView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(activity, OMDetailsAty::class.java)

                if (adapter != null) {
                    // isImport is true only when transportDirectionId equals 1. The extras are
                    // added only when the adapter is non-null, so a null adapter still starts the
                    // screen, but with no extras.
                    intent.putExtra("isImport", (adapter.data[position] as ReceiveOrderBean).transportDirectionId == 1)
                    intent.putExtra("uuid", (adapter.data[position] as ReceiveOrderBean).waybillUuid)
                    intent.putExtra("deliveryUuid", (adapter.data[position] as ReceiveOrderBean).deliveryUuid)
                }
                startActivity(intent)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }

        })

        mBody = OMOrderBody()
        // The initial load uses page 1, and isRefresh starts as true, so the first result replaces
        // the empty adapter data.
        mBody.orderType = 0
        getOrderList()

    }

    @Subscriber(tag = "event_om_filter")
    fun filterEvent(body: OMOrderBody) {
        // Filter bodies with any other order type are ignored, so only orders of type 0 are listed
        // here.
        if (body.orderType == 0) {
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
        // If this request fails, getOrderListFail steps page back. For example, a failed request
        // for page 3 leaves page at 2, so the next load-more asks for page 3 again.
        page++
        isRefresh = false
        isLoadMore = true
        getOrderList()
    }

    private fun getOrderList() {
        // The 0 passed here matches the order type this fragment keeps in mBody.
        mPresenter.getOrderList(page, 0, mBody)
    }

    /**
     * 获取订单列表成功
     */
    override fun getOrderListSuccess(response: BasePageData<ReceiveOrderBean>?) {
        refreshLayout.finishRefresh()

        if (response != null) {
            // hasNextPage is read before the null-list check, so a response with a null list still
            // updates the load-more state.
            hasNextPage = response.result.hasNextPage()
            if (response.result.list != null)
                initAdapter(response.result.list)
            else
                initAdapter(ArrayList())
        } else {
            initAdapter(ArrayList())
        }
    }

    /**
     * 获取订单信息失败
     */
    override fun getOrderListFail(failMsg: String) {
        refreshLayout.finishRefresh()
        ToastUtils.showShort(failMsg)
        refreshLayout.finishRefresh()
        // A failed refresh leaves page at 1 and keeps the rows already shown; only a failed
        // load-more is rolled back.
        if (page > 1 ) {
            page--
            mAdapter.loadMoreFail()
        }
    }

    private fun initAdapter(list: List<ReceiveOrderBean>) {
        if (isRefresh) {
            // A refresh swaps in the new page, even when it is empty. An empty page also ends
            // load-more, so no second page is requested.
            mAdapter.setNewData(list)
            if (list.isEmpty()){
                mAdapter.loadMoreEnd(false)
            }
        } else {
            if (list.isEmpty()) {//加载更多没数据
                mAdapter.loadMoreEnd(false)
            } else {
                mAdapter.addData(list)
                mAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * Returns the body of the current filter, so any caller reads the same filter that the next
     * request will use.
     */
    val requestBody: OMOrderBody
        get() = mBody
}
