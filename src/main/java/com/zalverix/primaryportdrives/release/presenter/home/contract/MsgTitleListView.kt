/*
 * Receives the message category list that MessageAty shows, or a nullable failure text.
 */
package com.zalverix.primaryportdrives.release.presenter.home.contract

import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.module.MsgTitleBean

/**
    Explain:消息分类列表
*/  
interface MsgTitleListView : IView{
    fun showMsgTitleList(response: List<MsgTitleBean>?)
    fun handleFailMsg(failMsg: String?)
}
