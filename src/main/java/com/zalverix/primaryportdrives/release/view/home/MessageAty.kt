/*
 * Shows message categories in a pull-to-refresh list and opens the message list for a category on
 * tap. It creates two presenters, MsgTitleListPresenter to load categories and AllReadPresenter
 * for the mark-all-read flow, and registers both in mPresenters. Every load goes through
 * getMsgTitleList, which passes isPullRefresh to the presenter. Pull-to-refresh sets the flag
 * true; reloads triggered by events or by modifyReadStatus set it false. Both load results stop
 * the refresh header.
 */
package com.zalverix.primaryportdrives.release.view.home

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalverix.baselib.mvp.activity.BaseMVPAty
import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.baselib.mvp.view.IView
import com.zalverix.baselib.util.UIKitUtils
import com.zalverix.primaryportdrives.release.R
import com.zalverix.primaryportdrives.release.kt.showShort
import com.zalverix.primaryportdrives.release.module.MsgReadEvent
import com.zalverix.primaryportdrives.release.module.MsgTitleBean
import com.zalverix.primaryportdrives.release.presenter.home.AllReadPresenter
import com.zalverix.primaryportdrives.release.presenter.home.MsgTitleListPresenter
import com.zalverix.primaryportdrives.release.presenter.home.contract.AllReadView
import com.zalverix.primaryportdrives.release.presenter.home.contract.MsgTitleListView
import com.zalverix.primaryportdrives.release.view.home.activity.MsgListAty
import com.zalverix.primaryportdrives.release.view.home.adapter.MsgTitleAdapter

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class MessageAty : BaseMVPAty(),MsgTitleListView,AllReadView {

    private lateinit var mPresenter: MsgTitleListPresenter
    private lateinit var mAdapter: MsgTitleAdapter
    private lateinit var mReadPresenter: AllReadPresenter
    private var isPullRefresh:Boolean = false

    override fun createPresenter(): MutableList<BasePresenter<IView>> {
        mPresenter = MsgTitleListPresenter()
        mReadPresenter = AllReadPresenter()
        mPresenters.add(mPresenter)
        mPresenters.add(mReadPresenter)
        // Returns the inherited mPresenters list with both presenters added, cast unchecked to the
        // base generic type.
        return mPresenters as MutableList<BasePresenter<IView>>
    }

    override fun createLayout(): Int = R.layout.activity_message

    override fun viewCreated(savedInstanceState: Bundle?) {
        mAdapter = MsgTitleAdapter()
        // Categories arrive as one whole list through setNewData, so load-more is turned off.
        mAdapter.setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.refreshView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.refreshView).adapter = mAdapter
        UIKitUtils.addItemDecoration(this, findViewById<RecyclerView>(R.id.refreshView), 0, 1)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getRefreshList()
        }
        findViewById<RecyclerView>(R.id.refreshView).addOnItemTouchListener(object :OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                adapter?.let {
                    val bean = it.data[position] as MsgTitleBean
                    val intent = Intent(this@MessageAty, MsgListAty::class.java)
                    intent.putExtra("messageType",bean.messageType)
                    // True when the category still has a nonzero count, e.g. a messageCount of 3
                    // gives true and 0 gives false.
                    intent.putExtra("messageReadStatus",bean.messageCount!=0)
                    startActivity(intent)
                }
            }
        })
        getMsgTitleList()
    }

    private fun getRefreshList() {
        isPullRefresh = true
        getMsgTitleList()
    }

    @Subscriber(tag = "event_msg_read")
    fun refresh(msgEvent : MsgReadEvent){
        // Only type 0 events reload; type 1 is what modifyReadStatus posts, so this handler
        // ignores that post.
        if (msgEvent.type ==0){
            isPullRefresh = false
            getMsgTitleList()
        }
    }

    private fun getMsgTitleList() {
        mPresenter.getMsgTitleList(isPullRefresh)
    }

    override fun showMsgTitleList(response: List<MsgTitleBean>?) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        // A null response leaves the current list as it is, while the spinner is still stopped
        // above.
        if (response != null) {
            mAdapter.setNewData(response)
        }
    }
    override fun handleFailMsg(failMsg: String?) {
        // Stops the spinner on failure too, so a failed pull does not leave the header running.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        showShort(failMsg)
    }

    override fun modifyReadStatus() {
        isPullRefresh = false
        getMsgTitleList()
        // Reloads the counts first, then posts type 1 on event_msg_read so other subscribers can
        // update.
        val msgEvent :MsgReadEvent = MsgReadEvent()
        msgEvent.type = 1
        EventBus.getDefault().post(msgEvent,"event_msg_read")
    }
}
