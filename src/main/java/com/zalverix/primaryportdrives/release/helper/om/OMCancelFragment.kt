/*
 * Shows a paged list of orders whose type is 3, used both as the request argument and as the
 * body's orderType, and opens a detail screen for a tapped row. getRefreshList and getLoadMoreList
 * set the page and mode flags, getOrderList sends them with the shared mBody conditions to the
 * presenter, and the presenter's getOrderListSuccess or getOrderListFail callbacks route results
 * into initAdapter, which either replaces or appends rows. Filter events swap mBody and restart
 * from page 1. getOrderList reads the lateinit mBody, so it needs fragmentCreated to have run
 * first.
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

class OMCancelFragment : BaseFragment(), OMOrderView{
    private lateinit var mPresenter: OMOrderPresenter
    /**
     * Page sent with each request: reset to 1 by a refresh, raised by load-more, and stepped back
     * when a load-more fails.
     */
    private var page:Int = 1
    /**
     * Tells initAdapter whether results replace the list (true) or are appended (false).
     */
    private var isRefresh:Boolean = true
    private var isLoadMore:Boolean = false
    /**
     * Counts visibility events, so only the first one triggers the initial load.
     */
    private var visibleTime:Int = 0
    /**
     * Taken from the last successful response and checked before asking for another page.
     */
    private var hasNextPage:Boolean = false
    private lateinit var mAdapter: OMCancelAdapter
    private lateinit var mBody:OMOrderBody

    // Load the first page only the first time the fragment becomes visible
    override fun onVisibleToUser() {
        super.onVisibleToUser()
        if (++visibleTime == 1){
            showLoading()
            getOrderList()
        }

    }


    /**
     * Keeps the presenter in mPresenter for direct calls and adds it to the shared list that is
     * returned.
     */
    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = OMOrderPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun fragmentCreated(view: View?, bundle: Bundle?) {
        //----------------------------------------recycler view----------------------------------------------
        refreshView.setHasFixedSize(true)
        refreshView.layoutManager = LinearLayoutManager(
                context)
        UIKitUtils.addItemDecoration(activity, refreshView, 0, 10)
        mAdapter = OMCancelAdapter(arrayListOf())
        mAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_order_helper,
                refreshView.parent as ViewGroup,false))
        mAdapter.setLoadMoreView(LoadMoreView())
        refreshView.adapter = mAdapter
        mAdapter.loadMoreComplete()
        refreshLayout.setOnRefreshListener { getRefreshList() }
        // A load-more request only fetches when the last response reported another page; otherwise
        // the footer is switched to its end state.
        mAdapter.setOnLoadMoreListener({
            if (hasNextPage){
                getLoadMoreList()
            }else{
                mAdapter.loadMoreEnd()
            }
        },refreshView)
        refreshView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                startActivity(Intent(activity,OMDetailsAty::class.java).apply {
                    adapter?.let {
                        // isImport is true only when transportDirectionId equals 1; the row is
                        // read from the adapter's data by position and cast to ReceiveOrderBean.
                        putExtra("isImport",(it.data[position] as ReceiveOrderBean).transportDirectionId == 1)
                        putExtra("uuid",(it.data[position] as ReceiveOrderBean).waybillUuid)
                        putExtra("deliveryUuid",(it.data[position] as ReceiveOrderBean).deliveryUuid)
                    }
                })
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}
        })
        //----------------------------------------Request condition--------------------------------------
        mBody = OMOrderBody().apply {
            orderType = 3
        }
    }

    override fun createLayout(): Int = R.layout.fragment_trans_manager

    /**
     * Receives conditions posted under this tag; a body with any other orderType is ignored,
     * otherwise it replaces mBody and the list reloads from page 1.
     */
    @Subscriber(tag = "event_om_filter")
    fun filterEvent(body:OMOrderBody){
        if (body.orderType == 3){
            mBody = body
            refreshLayout.autoRefresh()
            getRefreshList()
        }
    }

    private fun getRefreshList(){
        page = 1
        isRefresh = true
        isLoadMore = false
        getOrderList()
    }

    private fun getLoadMoreList(){
        // The page is advanced before the request, and getOrderListFail steps it back if the
        // request fails.
        page++
        isRefresh = false
        isLoadMore = true
        getOrderList()
    }

    private fun getOrderList(){
        mPresenter.getOrderList(page,3,mBody)
    }
    /**
     * A null response or a null list is treated as an empty list, so a refresh that returns
     * nothing clears the rows and ends load-more.
     */
    override fun getOrderListSuccess(response: BasePageData<ReceiveOrderBean>?) {
        refreshLayout.finishRefresh()
        response?.let {
            hasNextPage = it.result.hasNextPage()
            if (it.result.list != null){
                initAdapter(it.result.list)
            }else{
                initAdapter(arrayListOf())
            }
            return
        }
        initAdapter(arrayListOf())
    }

    override fun getOrderListFail(failMsg:String) {
        refreshLayout.finishRefresh()
        ToastUtils.showShort(failMsg)
        refreshLayout.finishRefresh()
        // Only a failed load-more (page > 1) rolls back, so the next scroll retries the same page:
        // page 3 fails, drops to 2, and the next load-more asks for 3 again. A failed refresh
        // keeps page 1 and the old rows.
        if (page > 1){
            page--
            mAdapter.loadMoreFail()
        }
    }

    /**
     * In refresh mode the rows are replaced and an empty result ends load-more. In load-more mode
     * an empty page ends load-more, and a non-empty one is appended and the footer is reset.
     */
    private fun initAdapter(list:List<ReceiveOrderBean>){
        if (isRefresh){
            mAdapter.setNewData(list)
            if (list.isEmpty()){
                mAdapter.loadMoreEnd(false)
            }
        }else{
            if (list.isEmpty()){
                mAdapter.loadMoreEnd(false)
            }else{
                mAdapter.addData(list)
                mAdapter.loadMoreComplete()
            }
        }
    }

    companion object {
        fun getInstance():OMCancelFragment = OMCancelFragment()
    }

    /**
     * Returns the live conditions object, which is the one set in fragmentCreated or by the last
     * matching filter event.
     */
    fun getRequestBody():OMOrderBody = mBody
}
