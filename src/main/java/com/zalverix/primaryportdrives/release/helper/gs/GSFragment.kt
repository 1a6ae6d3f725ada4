package com.zalverix.primaryportdrives.release.helper.gs

import android.content.Context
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
import com.zalverix.primaryportdrives.release.helper.module.body.ReceiveOrderBody
import com.zalverix.primaryportdrives.release.helper.presenter.gs.AcceptOrderPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.gs.AcceptOrderView
import com.zalverix.primaryportdrives.release.helper.presenter.gs.ReceiveOrderPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.gs.ReceiveOrderView
import com.zalverix.primaryportdrives.release.helper.presenter.gs.RefuseOrderPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.gs.RefuseOrderView
import com.zalverix.primaryportdrives.release.module.request.BasePageData
import com.zalverix.primaryportdrives.release.tools.ToastUtils
import com.zalverix.primaryportdrives.release.widget.AcceptCarriageDialog
import com.zalverix.primaryportdrives.release.widget.FilterMenu
import com.zalverix.primaryportdrives.release.widget.RefuseCarriageDialog

import kotlinx.android.synthetic.main.fragment_goods_source.*

import org.simple.eventbus.Subscriber

/**
 * 描述: 　货源Fragment
 */

class GSFragment :BaseFragment(),ReceiveOrderView,AcceptOrderView,RefuseOrderView{

    //接单相关
    private lateinit var mPresenter: ReceiveOrderPresenter
    //接受承运相关
    private lateinit var mAcceptPresenter:AcceptOrderPresenter
    //拒绝承运相关
    private lateinit var mRefusePresenter:RefuseOrderPresenter

    //请求参数相关
    private var page = 1
    private var isRefresh = true
    private var isLoadMore = false
    private lateinit var receiveOrderBody: ReceiveOrderBody
    private var operatePos = 0 //操作项
    private var operateUuid = ""//派单指令Uuid
    private lateinit var operateOrderBean: ReceiveOrderBean
    private var dispatchStatus = -1//派单状态 -1全部


    //是否还有下一页数据
    private var hasNextPage = false
    private lateinit var mAdapter:GSAdapter
    private var dispatchPos:Int = 0//跳转详情操作项

    override fun createLayout(): Int {
        return R.layout.fragment_goods_source
    }

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        //接单相关
        mPresenter = ReceiveOrderPresenter()
        // Each presenter is added to mPresenters so the base fragment handles all three, not only
        // the list presenter.
        mPresenters.add(mPresenter)
        //接受承运相关
        mAcceptPresenter = AcceptOrderPresenter()
        mPresenters.add(mAcceptPresenter)
        //拒绝承运相关
        mRefusePresenter = RefuseOrderPresenter()
        mPresenters.add(mRefusePresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun onLazyLoadOnce() {
        super.onLazyLoadOnce()
        showLoading()
        getOrderList()
    }

    override fun fragmentCreated(view: View?, savedInstanceState: Bundle?) {
        //筛选
        initFilter()

        refreshView.setHasFixedSize(true)
        refreshView.layoutManager = LinearLayoutManager(context)
        UIKitUtils.addItemDecoration(activity, refreshView, 0, 10)

        mAdapter = GSAdapter(mutableListOf())
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.empty_order_helper, refreshView.parent as ViewGroup, false)
        mAdapter.emptyView = emptyView
        mAdapter.setLoadMoreView(LoadMoreView())
        refreshView.adapter = mAdapter
        // Starts load-more in its idle state before any page has loaded.
        mAdapter.loadMoreComplete()

        refreshLayout.setOnRefreshListener {
                //下拉刷新数据
                getRefreshList()
        }

        mAdapter.setOnLoadMoreListener({
            // hasNextPage comes from the last successful response. Without it, scrolling would
            // keep requesting pages past the end.
            if (hasNextPage)
                //加载更多数据
                getLoadMoreList()
            else
                mAdapter.loadMoreEnd()
        }, refreshView)

        refreshView.addOnItemTouchListener(object :OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                adapter?.let {
                    val receiveOrderBean = it.data[position] as ReceiveOrderBean
                    // Rows with dispatchStatus 3 do not open the details screen.
                    if (receiveOrderBean.dispatchStatus != 3) {
                        dispatchPos =  position
                        val intent = Intent(activity,GSDetailsAty::class.java)
                            .apply {
                                putExtra("uuid",receiveOrderBean.waybillUuid)
                            }
                        startActivity(intent)
                    }
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The tapped row and its uuid are remembered here, because the dialog callbacks
                // and the success handlers run later and use them.
                operatePos = position
                adapter?.let {
                    operateOrderBean =  it.data[position] as ReceiveOrderBean
                    operateUuid = operateOrderBean.waybillUuid
                }
                view?.let {
                    it.run {
                        when{
                            id == R.id.btnRefuse -> {
                                showRefuseDialog()
                            }
                            id == R.id.btnAccept -> {
                                showAcceptDialog()
                            }
                            // Unlike a row tap, this also passes the row's dispatchStatus to the
                            // details screen.
                            id == R.id.btnAgree -> {
                                dispatchPos = position
                                //跳转详情页面
                                val intent = Intent(activity,GSDetailsAty::class.java)
                                    .apply {
                                        adapter?.let {
                                            putExtra("uuid",operateUuid)
                                            val bean = it.data[position] as ReceiveOrderBean
                                            putExtra("dispatchStatus",bean.dispatchStatus)
                                        }
                                    }
                                startActivity(intent)
                            }
                        }
                    }
                }

            }
        })

        receiveOrderBody = ReceiveOrderBody()
        // -1 is the "all" status, matching the initial value of dispatchStatus.
        receiveOrderBody.dispatchStatus = -1
    }


    //同意承运对话框
    private val mAcceptDialog by lazy { AcceptCarriageDialog(activity as Context, R.style.DeleteDialog) }
    private fun showAcceptDialog() {
        mAcceptDialog.setOnDialogClickListener(object : AcceptCarriageDialog.OnDialogClickListener {
            override fun callBack() {
                mAcceptPresenter.accept(operateUuid)
            }
        }).showDialog(activity)
    }

    //拒绝承运对话框
    private val mRefuseDialog by lazy { RefuseCarriageDialog(activity as Context, R.style.DeleteDialog) }
    private fun showRefuseDialog(){
        mRefuseDialog.setOnDialogClickListener(object : RefuseCarriageDialog.OnDialogClickListener {
            override fun callBack() {
                mRefusePresenter.refuse(operateUuid)
            }
        }).showDialog(activity)
    }


    private fun initFilter() {
        totalLL.setOnClickListener {
            FilterMenu.getInstance()
                .showFilterTotal(activity, totalLL)
        }

        filterLL.setOnClickListener {
            FilterMenu.getInstance()
                .showFilter(activity, filterLL, activity?.supportFragmentManager, receiveOrderBody)
        }

        FilterMenu.getInstance().setOnFilterListener(object : FilterMenu.OnFilterListener {
            /**
             * 状态选择
             * @param status 状态
             * @param statusText 状态文案
             */
            override fun statusSelected(status: Int, statusText: String) {
                dispatchStatus = status
                receiveOrderBody.dispatchStatus = status
                tvStatus.text = statusText
                // -1 means all statuses. It gets the grey arrow and text, and any real status is
                // highlighted.
                if (status == -1){
                    ivDrop.setImageResource(R.mipmap.ic_down_helper)
                    tvStatus.setTextColor(UIKitUtils.getColor(activity,R.color.color_66))
                } else {
                    ivDrop.setImageResource(R.mipmap.icon_down_selected)
                    tvStatus.setTextColor(UIKitUtils.getColor(activity,R.color.color_primary))
                }
                //刷新货源列表
                showLoading()
                getRefreshList()
            }

            /**
             * 是否确认筛选
             *
             * @param body 货源参数实体
             */
            override fun filterConfirm(body: ReceiveOrderBody?) {
                // A null body keeps the previous filter, but the list is still reloaded.
                body?.let {
                    receiveOrderBody = it
                }
                //刷新货源列表
                showLoading()
                getRefreshList()
            }
        })
    }


    //下拉刷新，上拉加载更多

    private fun getRefreshList() {
        page =1
        isRefresh = true
        isLoadMore = false
        getOrderList()
    }

    private fun getLoadMoreList() {
        // The page is advanced before the request. getOrderListFail steps it back if the request
        // fails.
        page++
        isRefresh = false
        isLoadMore = true
        getOrderList()
    }

    private fun getOrderList(){
        mPresenter.getOrderList(page, isRefresh, isLoadMore, receiveOrderBody)
    }

    /**
     * A refresh replaces all rows, so an empty first page shows the empty view and stops
     * load-more. A load-more only appends, and an empty page ends paging while the rows already
     * shown stay.
     */
    private fun initAdapter(list: List<ReceiveOrderBean>) {
        if (isRefresh) {
            mAdapter.setNewData(list)
            if (list.isEmpty())
                mAdapter.loadMoreEnd(false)
        } else {
            if (list.isEmpty())
                mAdapter.loadMoreEnd(false)
            else {
                mAdapter.addData(list)
                mAdapter.loadMoreComplete()
            }
        }
    }

    //货源列表接口请求回调
    override fun getOrderListSuccess(response: BasePageData<ReceiveOrderBean>?) {
        //下拉刷新的状态关闭
        refreshLayout.finishRefresh()

        // A null response or a null list is treated as an empty page, so the refresh or load-more
        // state is still closed.
        response?.let {
            hasNextPage = it.result.hasNextPage()
            response.result.list?.let {list ->
                initAdapter(list)
            }?:initAdapter(mutableListOf())
        }?:initAdapter(mutableListOf())
    }

    override fun getOrderListFail(failMsg: String) {
        //下拉刷新状态关闭
        refreshLayout.finishRefresh()
        //如果是加载更多，失败时就设置为加载失败，页码-1
        ToastUtils.showShort(failMsg)
        // Only a failed load-more rolls the page back, so the next scroll asks for the same page
        // again. A failed refresh is already on page 1 and keeps whatever rows are shown.
        if (page>1){
            page--
            mAdapter.loadMoreFail()
        }
    }

    /**
     * 移除当前操作项
     */
    private fun removeOrder(){
        // operatePos is the row whose button was tapped. Removing it here keeps the adapter's data
        // and the RecyclerView's positions in step.
        mAdapter.data.removeAt(operatePos)
        mAdapter.notifyItemRemoved(operatePos)
    }

    //同意承运成功
    override fun acceptSuccess() {
        ToastUtils.showShort("同意承运成功")
        // With the "all" filter (-1) the accepted row still belongs in the list, so it is updated
        // in place to status 1. Under any other status filter it no longer matches and is removed.
        if (dispatchStatus == -1) {
            val bean = mAdapter.data[operatePos] as ReceiveOrderBean
            bean.dispatchStatus = 1
            mAdapter.notifyItemChanged(operatePos)
        }else{
            removeOrder()
        }
    }

    override fun acceptFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    //拒绝承运成功
    override fun refuseSuccess() {
        ToastUtils.showShort("拒绝承运成功")
        removeOrder()
    }

    override fun refuseFail(failMsg: String) {
        ToastUtils.showShort(failMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // FilterMenu is a shared instance holding this fragment's listener, so it is released
        // along with the fragment.
        FilterMenu.getInstance().destroy()
    }

    //接收派单成功事件
    @Subscriber(tag = "event_dispatch_order")
    fun dispatchEvent(isDispatchSuccess:Boolean){
        // dispatchPos is the row last opened in the details screen, from a row tap or btnAgree.
        // That row is removed whatever Boolean the event carries.
        mAdapter.data.removeAt(dispatchPos)
        mAdapter.notifyItemRemoved(dispatchPos)
    }


}
