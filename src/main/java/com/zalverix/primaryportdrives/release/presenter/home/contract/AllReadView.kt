/*
 * Contract with one callback, modifyReadStatus, for marking everything read.
 */
package com.zalverix.primaryportdrives.release.presenter.home.contract

import com.zalverix.baselib.mvp.view.IView

/**
    Explain: 全部标记为已读
*/  
interface AllReadView : IView{
    fun modifyReadStatus()
}
