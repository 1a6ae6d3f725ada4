/*
 * Shows a paged list of TransBean records in a RecyclerView inside a SmartRefreshLayout, fetched
 * through TransPresenter with a TransSelectBody query. Pull-to-refresh resets to page 1 and the
 * adapter's load-more moves to the next page; both go through getTransList. The presenter answers
 * through getTransSuccess or getTransFail, which use the shared page and isRefresh fields to
 * decide whether to replace the list, append to it or roll back. In filter mode, tapping a row
 * posts the bean on EventBus and finishes the host activity, and the FilterMenu singleton can
 * change the query and trigger a refresh. In both modes, the phone and location child views of a
 * row dial the driver or open the location screen.
 */
package com.zalverix.primaryportdrives.release.helper.gs

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zalverix.baselib.mvp.fragment.BaseFragment
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.ToastUtils
import com.zalverix.baselib.util.UIKitUtils
import com.zalverix.baselib.widget.LoadMoreView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.helper.module.TransBean
import com.zalverix.primaryportdrives.release.helper.module.body.TransSelectBody
import com.zalverix.primaryportdrives.release.helper.presenter.TransPresenter
import com.zalverix.primaryportdrives.release.helper.presenter.TransView
import com.zalverix.primaryportdrives.release.helper.vm.SingleCarLocationAty
import com.zalverix.primaryportdrives.release.module.request.PageData
import com.zalverix.primaryportdrives.release.tools.SystemUtils
import com.zalverix.primaryportdrives.release.widget.FilterMenu

import org.simple.eventbus.EventBus

class TransSelectFragment : BaseFragment(), TransView {

    /**
     * Created in createPresenter, so it must exist before fragmentCreated calls getTransList.
     */
    private lateinit var mPresenter: TransPresenter

    /**
     * The page number starts at 1. Refresh resets it, load-more increments it, and a failed
     * request past page 1 decrements it.
     */
    private var page: Int = 1
    /**
     * Starts true so that the first response replaces the empty list rather than appending to it.
     */
    private var isRefresh: Boolean = true
    private var isLoadMore: Boolean = false
    /**
     * Copied from the last successful response and checked by the load-more listener before
     * requesting another page.
     */
    private var hasNextPage: Boolean = false
    private var queryType = 1
    private var isShowFilter = false

    /**
     * Sent with every request. filterConfirm can replace the whole object, after which the query
     * type is whatever the new body carries.
     */
    private lateinit var mBody: TransSelectBody
    private lateinit var mAdapter: TransAdapter

    companion object {
        /**
         * Stores the arguments under the keys that fragmentCreated reads back.
         */
        fun getInstance(queryType: Int, isFilter: Boolean): TransSelectFragment {
            val fragment = TransSelectFragment()
            val bundle = Bundle()
            bundle.putInt("queryType", queryType)
            bundle.putBoolean("isShowFilter", isFilter)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createLayout(): Int {
        return R.layout.fragment_trans_select
    }

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = TransPresenter()
        mPresenters.add(mPresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun fragmentCreated(itemView: View?, savedInstanceState: Bundle?) {
        // Without arguments, the defaults of 1 and false stay in place.
        arguments?.let {
            queryType = it.getInt("queryType", 1)
            isShowFilter = it.getBoolean("isShowFilter", false)
        }

        requireView().findViewById<RecyclerView>(R.id.refreshView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.refreshView).layoutManager = LinearLayoutManager(context)
        UIKitUtils.addItemDecoration(activity, requireView().findViewById<RecyclerView>(R.id.refreshView), 0, 1)
        // Filter mode selects on a whole-row tap. Otherwise the filter bar is hidden and only
        // child views react.
        if (isShowFilter) {
            initFilter()
            requireView().findViewById<RecyclerView>(R.id.refreshView).addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    handleItemClickEvent(adapter, view, position)
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    adapter?.let {
                        // Hands the tapped bean to subscribers of this tag and closes the host
                        // activity.
                        EventBus.getDefault().post(it.data[position] as TransBean, "event_trans_select")
                        activity?.finish()
                    }
                }
            })
        } else {
            requireView().findViewById<LinearLayout>(R.id.filterContent).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.refreshView).addOnItemTouchListener(object : OnItemChildClickListener() {
                override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    handleItemClickEvent(adapter, view, position)
                }
            })
        }

        mAdapter = TransAdapter(mutableListOf())
        mAdapter.setLoadMoreView(LoadMoreView())
        requireView().findViewById<RecyclerView>(R.id.refreshView).adapter = mAdapter
        // Puts the load-more footer into its idle state before any data arrives.
        mAdapter.loadMoreComplete()

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(OnRefreshListener { getRefreshList() })
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // When the last response reported no further page, the footer is marked as ended
            // instead of making a request.
            if (hasNextPage) {
                getLoadMoreList()
            } else {
                mAdapter.loadMoreEnd()
            }
        }, requireView().findViewById(R.id.refreshView))

        // The body is built before the first request, because getTransList sends it.
        mBody = TransSelectBody()
        mBody.queryType = queryType.toString()

        showLoading()
        getTransList()
    }

    /**
     * Reads the bean at the tapped position and dispatches on the child view's id. For example, a
     * tap on llLocation passes that bean's plate number as "plateNum".
     */
    fun handleItemClickEvent(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var bean = TransBean()
        adapter?.let {
            bean = it.data[position] as TransBean
        }
        view?.let {
            if (it.id == R.id.llPhone) {
                SystemUtils.callPhone(activity, bean.driverPhone)
            } else if (it.id == R.id.llLocation) {
                val intent = Intent(activity, SingleCarLocationAty::class.java)
                intent.putExtra("plateNum", bean.plateNumber)
                startActivity(intent)
            }
        }
    }

    /**
     * For example, after page 1 and two load-mores, page is 3; a refresh sets it back to 1 and
     * replaces the list.
     */
    private fun getRefreshList() {
        page = 1
        isRefresh = true
        isLoadMore = false
        getTransList()
    }

    private fun getLoadMoreList() {
        page++
        isRefresh = false
        isLoadMore = true
        getTransList()
    }

    private fun getTransList() {
        mPresenter.getTransList(page, isRefresh, isLoadMore, mBody)
    }

    /**
     * totalLL opens the query-type menu, and filterLL opens the filter form with the current body.
     */
    private fun initFilter() {
        requireView().findViewById<LinearLayout>(R.id.totalLL).setOnClickListener {
            FilterMenu.getInstance().showCarFilter(activity, requireView().findViewById(R.id.totalLL))
        }
        requireView().findViewById<LinearLayout>(R.id.filterLL).setOnClickListener {
            FilterMenu.getInstance().showCarFilter(activity, requireView().findViewById(R.id.filterLL), activity?.supportFragmentManager, mBody)
        }

        FilterMenu.getInstance().setOnCarFilterListener(object : FilterMenu.OnCarFilterListener {
            // Updates the status label, stores the type as a string in the body and reloads from
            // page 1.
            override fun queryTypeSelected(queryType: Int, queryTypeText: String?) {
                requireView().findViewById<TextView>(R.id.tvStatus).text = queryTypeText
                mBody.queryType = queryType.toString()
                showLoading()
                getRefreshList()
            }

            override fun filterConfirm(body: TransSelectBody?) {
                // A null body is ignored, so the current query stays.
                body?.let {
                    mBody = it
                    showLoading()
                    getRefreshList()
                }
            }
        })
    }

    /**
     * Stops the pull indicator first. A null response or null list is handled as an empty page.
     */
    override fun getTransSuccess(response: PageData<TransBean>?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        if (null != response) {
            hasNextPage = response.hasNextPage()
            val transBean = response.list
            if (null != transBean) {
                initAdapter(transBean)
            } else {
                initAdapter(mutableListOf())
            }
        } else {
            initAdapter(mutableListOf())
        }
    }

    /**
     * Stamps each bean with the fragment's queryType field from the arguments and with
     * isShowFilter, so rows can render for the current mode.
     */
    private fun initAdapter(list: MutableList<TransBean>) {
        list.indices.forEach {
            list[it].setQueryType(queryType)
            list[it].setShowFilter(isShowFilter)
        }

        // On refresh, the data is replaced, and an empty result ends load-more. On load-more, an
        // empty result ends it, and otherwise the rows are appended and the footer is reopened.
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
     * Stops the pull indicator and shows the message.
     */
    override fun getTransFail(failMsg: String) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        ToastUtils.showShort(failMsg)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        // A page above 1 means the failure came from load-more, so page rolls back, for example
        // from 3 to 2. The footer then shows a failure, and a retry requests page 3 again.
        if (page > 1) {
            page--
            mAdapter.loadMoreFail()
        }
    }

    /**
     * Releases the car filter state held by the FilterMenu singleton, which holds the listener set
     * in initFilter.
     */
    override fun onDestroy() {
        super.onDestroy()
        FilterMenu.getInstance().destroyCar()
    }
}
