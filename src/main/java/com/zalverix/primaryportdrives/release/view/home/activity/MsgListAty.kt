/*
 * Shows a paged list of push messages for the category given by the "messageType" extra, and lets
 * the user open a related screen for a message or delete it. viewCreated sets up the adapter, the
 * row click and long-click handlers, pull-to-refresh and load-more. Every fetch goes through
 * getMsgList, which passes the shared fields page, isRefresh and isLoadMore to the presenter. The
 * callbacks showMsgList and showMsgListFail then use those same fields to decide whether to
 * replace, append or roll back. A delete keeps the confirmed row in deleteItem, and the deleteMsg
 * callback later removes that row by id.
 */
package com.zalverix.primaryportdrives.release.view.home.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.ToastUtils
import com.zalverix.baselib.util.UIKitUtils
import com.zalverix.baselib.widget.LoadMoreView
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.base.activity.MyBaseActivity
import com.zalverix.primaryportdrives.release.helper.gs.GSDetailsAty
import com.zalverix.primaryportdrives.release.module.MsgListBean
import com.zalverix.primaryportdrives.release.module.request.PageData
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo
import com.zalverix.primaryportdrives.release.presenter.home.DeleteMsgPresenter
import com.zalverix.primaryportdrives.release.presenter.home.MsgListPresenter
import com.zalverix.primaryportdrives.release.presenter.home.SingleReadPresenter
import com.zalverix.primaryportdrives.release.presenter.home.contract.DeleteMsgView
import com.zalverix.primaryportdrives.release.presenter.home.contract.MsgListView
import com.zalverix.primaryportdrives.release.presenter.home.contract.SingleReadView
import com.zalverix.primaryportdrives.release.view.home.adapter.MsgListAdapter
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewWaybillDetailActivity
import com.zalverix.primaryportdrives.release.view.home.newActivity.SourceDetailsActivity
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty
import com.zalverix.primaryportdrives.release.view.my.activity.IDCardActivity
import com.zalverix.primaryportdrives.release.view.my.activity.MyVehicleActivity
import com.zalverix.primaryportdrives.release.view.my.activity.PartnershipAty
import com.zalverix.primaryportdrives.release.view.my.activity.RequestListAty
import com.zalverix.primaryportdrives.release.view.ocr.DriverLisenseAty_OCR
import kotlinx.android.synthetic.main.activity_msg_list.*

class MsgListAty: MyBaseActivity(), MsgListView, SingleReadView, DeleteMsgView {
    override fun createLayout(): Int {
        return R.layout.activity_msg_list
    }

    private lateinit var mPresenter: MsgListPresenter
    private lateinit var mReadPresenter: SingleReadPresenter
    lateinit var mDeletePresenter: DeleteMsgPresenter
    private lateinit var mAdapter: MsgListAdapter
    // The page number starts at 1. A refresh resets it to 1, a load-more raises it before the
    // request, and a failed load-more lowers it again.
    private var page: Int = 1
    // isRefresh and isLoadMore are always set together, so the first fetch in viewCreated counts
    // as a refresh.
    private var isRefresh: Boolean = true
    private var isLoadMore: Boolean = false
    // This flag comes from the last non-null response. The load-more listener checks it before it
    // requests another page.
    private var hasNextPage: Boolean = false
    // deleteMsg overwrites this with the index it finds by id, so the position saved at confirm
    // time is not used to remove the row.
    var deletePos: Int = -1
    private var deleteItem: MsgListBean? = null
    // If the extra is missing, the value stays -1. The title is then left unchanged and -1 is sent
    // to the presenters.
    private var messageType: Int = -1

    // All three presenters are created here and registered in mPresenters. viewCreated uses them,
    // so they must be assigned before it runs or the lateinit fields throw.
    override fun createPresenter(): List<BasePresenter<IView>> {
        mPresenter = MsgListPresenter()
        mReadPresenter = SingleReadPresenter()
        mDeletePresenter = DeleteMsgPresenter()
        mPresenters.add(mPresenter)
        mPresenters.add(mReadPresenter)
        mPresenters.add(mDeletePresenter)
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        messageType = intent.getIntExtra("messageType", -1)
        when (messageType) {
            1 -> titleBar.setTitle("系统消息")
            2 -> titleBar.setTitle("平台消息")
            3 -> titleBar.setTitle("运单消息")
            4 -> titleBar.setTitle("紧急消息")
        }
        // The extra defaults to false. Only when it is true are messages of this category marked
        // read through singleRead.
        if (intent.getBooleanExtra("messageReadStatus", false)) {
            mReadPresenter.singleRead(messageType)
        }

        mAdapter = MsgListAdapter()
        mAdapter.setLoadMoreView(LoadMoreView())
        refreshView.layoutManager = LinearLayoutManager(this@MsgListAty)
        UIKitUtils.addItemDecoration(this@MsgListAty, refreshView, 0, 0)
        refreshView.adapter = mAdapter
        mAdapter.loadMoreComplete()
        refreshView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when (view?.id) {
                    R.id.rlCheckDetails -> {
                        adapter?.let {
                            // The clicked row is read from the adapter's own data and cast to
                            // MsgListBean. Every row added by initAdapter has that type.
                            val item = it.data[position] as MsgListBean
                            // For category 1, businessType 3 and 4 each pick a screen first. Any
                            // other businessType falls through to a choice by pushType, where
                            // pushType 1 and 3 open a screen only when businessType is 2.
                            if (item.messageType == 1) {
                                when {
                                    item.businessType == 3 -> {
                                        startActivity(Intent(this@MsgListAty, NewMainActivty::class.java))
                                    }
                                    item.businessType == 4 -> {
                                        val intent = Intent(this@MsgListAty, SourceDetailsActivity::class.java)
                                        intent.putExtra("dispatchingUuid", item.waybillUuid)
                                        intent.putExtra("clickPosition", "0")
                                        startActivity(intent)
                                    }
                                    else -> {
                                        when (item.pushType) {
                                            1 -> {
                                                if (item.businessType == 2) {
                                                    val intent = Intent(this@MsgListAty, IDCardActivity::class.java)
                                                    val user = UserBasicInfo.getCurrentUser()
                                                    // The ID card screen receives the current user's
                                                    // carAuthStatus as "driverType", together with a
                                                    // fixed "authStatus" of 3.
                                                    intent.putExtra("driverType",user.carAuthStatus)
                                                    intent.putExtra("authStatus",3)
                                                    startActivity(intent)
                                                }
                                            }
                                            3 -> {
                                                if (item.businessType == 2) {
                                                    val intent = Intent(this@MsgListAty, DriverLisenseAty_OCR::class.java)
                                                    intent.putExtra("driverType",20)
                                                    startActivity(intent)
                                                }
                                            }
                                            4 -> {
                                                startActivity(Intent(this@MsgListAty, MyVehicleActivity::class.java))
                                            }
                                        }
                                    }
                                }
                            } else if (item.messageType == 3) {
                                when (item.pushType) {
                                    8 -> {
                                        val intent = Intent(this@MsgListAty, NewWaybillDetailActivity::class.java)
                                        intent.putExtra("waybillUuid", item.waybillUuid)
                                        startActivity(intent)
                                    }

                                    9 -> {
                                        val intent = Intent(this@MsgListAty, GSDetailsAty::class.java)
                                        intent.putExtra("uuid", item.waybillUuid)
                                        startActivity(intent)
                                    }
                                }
                            } else if (item.messageType == 4) {
                                val intent = Intent(this@MsgListAty, UrgentDetailsAty::class.java)
                                intent.putExtra("urgentId", item.urgentId)
                                startActivity(intent)
                            }
                            // This check runs after the category branches for every messageType. A
                            // pushType 5 or 6 message therefore also opens RequestListAty or
                            // PartnershipAty. For example, messageType 1 with businessType 1 and
                            // pushType 5 matches no inner case, so only RequestListAty opens.
                            if (item.pushType == 5) {
                                startActivity(Intent(this@MsgListAty, RequestListAty::class.java))
                            } else if (item.pushType == 6) {
                                startActivity(Intent(this@MsgListAty, PartnershipAty::class.java))
                            }
                        }
                    }
                }
            }

            // A long press asks for confirmation before anything is sent to the server.
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val builder = AlertDialog.Builder(this@MsgListAty)
                builder.setTitle("确认删除此条推送信息")
                        .setPositiveButton("确定") { dialog, _ ->
                            adapter?.let {
                                dialog.dismiss()
                                deletePos = position
                                // The id is read from the row at confirm time, and the row is
                                // kept in deleteItem so deleteMsg() can find the same message once
                                // the server succeeds.
                                val data = it.data[position] as MsgListBean
                                deleteItem = data
                                mDeletePresenter.deleteMsg(data.id)
                            }
                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                val dialog = builder.create()
                // With both flags off, the dialog can only be closed by one of its two buttons, so
                // the user has to choose.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        })
        // Pull-to-refresh goes back to page 1 and replaces the list.
        refreshLayout.setOnRefreshListener {
            getRefreshList()
        }
        // When no next page is known, the footer is switched to its end state and no request is
        // made.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (hasNextPage) {
                getLoadMoreList()
            } else {
                mAdapter.loadMoreEnd()
            }
        }, refreshView)

        // The first load uses the initial values: page 1, counted as a refresh.
        showLoading()
        getMsgList()
    }

    /**
     * 加载更多
     */
    private fun getLoadMoreList() {
        // The page is raised before the request. showMsgListFail undoes this if the request fails.
        page = page.plus(1)
        isRefresh = false
        isLoadMore = true
        getMsgList()
    }

    /**
     *刷新列表
     */
    private fun getRefreshList() {
        page = 1
        isRefresh = true
        isLoadMore = false
        getMsgList()
    }

    private fun getMsgList() {
        // The refresh and load-more flags are passed along so the presenter knows which kind of
        // fetch this is.
        mPresenter.getMsgList(page, messageType, isRefresh, isLoadMore)
    }

    // finishRefresh is called on every result, so the pull indicator stops whichever mode started
    // the fetch. A null response is treated as an empty page and leaves hasNextPage unchanged.
    override fun showMsgList(response: PageData<MsgListBean>?) {
        refreshLayout.finishRefresh()
        response?.let {
            hasNextPage = it.hasNextPage()
            initAdapter(it.list)
        }?: run {
            initAdapter(emptyList())
        }
    }

    private fun initAdapter(list: List<MsgListBean>) {
        // A refresh replaces all rows. An empty refresh clears the list and also ends load-more,
        // so the footer stops asking for pages.
        if(isRefresh) {
            mAdapter.setNewData(list)
            if(list.isEmpty()) {
                mAdapter.loadMoreEnd(false)
            }
        } else {
            // On load-more, an empty page ends paging. A non-empty page is appended after the
            // existing rows and the footer is reset so the next scroll can trigger another load.
            if(list.isEmpty()) {
                mAdapter.loadMoreEnd(false)
            } else {
                mAdapter.addData(list)
                mAdapter.loadMoreComplete()
            }
        }
    }

    // Only a failed load-more rolls back the page. For example, if page 3 fails, page returns to
    // 2, so the next scroll asks for page 3 again. A failed refresh keeps the rows already shown.
    override fun showMsgListFail(failMsg: String?) {
        refreshLayout.finishRefresh()
        if (isLoadMore) {
            page = page.minus(1)
            mAdapter.loadMoreFail()
        }
        ToastUtils.showShort(failMsg)
    }

    // The delete presenter calls this after the server reports success.
    override fun deleteMsg() {
        ToastUtils.showShort("删除成功")
        // The row is looked up by the id of the message confirmed in the dialog, in the adapter's
        // current data.
        deletePos = mAdapter.data.indexOfFirst { it.id == deleteItem?.id }
        // If no row with that id is left, for example because a refresh replaced the list in the
        // meantime, indexOfFirst returns -1 and nothing is removed.
        if (deletePos >= 0) {
            mAdapter.data.removeAt(deletePos)
            // The row is removed from the backing list first, then the adapter is told about that
            // single position so only that row is updated.
            mAdapter.notifyItemRemoved(deletePos)
        }
    }
}
