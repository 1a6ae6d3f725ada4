/*
 * Receives a page of messages from the list request, or a nullable failure message.
 */
package com.zalverix.primaryportdrives.release.presenter.home.contract

import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.module.MsgListBean
import com.zalverix.primaryportdrives.release.module.request.PageData

/**
    Explain:消息列表
*/  
interface MsgListView:IView{
    fun showMsgList(response: PageData<MsgListBean>?)
    fun showMsgListFail(failMsg:String?)
}
