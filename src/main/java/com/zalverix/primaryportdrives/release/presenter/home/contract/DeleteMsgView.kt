/*
 * Contract with one callback, deleteMsg, for the message deletion flow.
 */
package com.zalverix.primaryportdrives.release.presenter.home.contract

import com.zalverix.baselib.mvp.view.IView

/**
    Explain:删除消息
*/  
interface DeleteMsgView : IView{
    fun deleteMsg()
}
