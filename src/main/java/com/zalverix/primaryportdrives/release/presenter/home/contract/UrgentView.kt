/*
 * Receives the urgent feedback details loaded by UrgentPresenter; the bean may be null.
 */
package com.zalverix.primaryportdrives.release.presenter.home.contract

import com.zalverix.baselib.mvp.view.IView
import com.zalverix.primaryportdrives.release.module.UrgentDetailsBean

/**
    Explain: 紧急反馈详情 IView
*/  
interface UrgentView :IView{
    fun showUrgentDetails(response: UrgentDetailsBean?)
}
