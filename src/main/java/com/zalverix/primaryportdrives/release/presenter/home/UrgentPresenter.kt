/*
 * Loads the processing result of one urgent feedback entry and hands it to an UrgentView.
 * getUrgentDetails shows the loading indicator and puts the id into an UrgentBody inside a
 * RequestJson that carries the token. It posts the request to the common gateway path through
 * HomeApi and registers the subscription with addSubscription. Each of the three callbacks hides
 * the loading indicator first, then either passes the bean to the view or toasts the message.
 */
package com.zalverix.primaryportdrives.release.presenter.home

import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.primaryportdrives.release.api.HomeApi
import com.zalverix.primaryportdrives.release.http.JDHttp
import com.zalverix.primaryportdrives.release.http.JDTransformer
import com.zalverix.primaryportdrives.release.http.body.RequestJson
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer
import com.zalverix.primaryportdrives.release.module.UrgentDetailsBean
import com.zalverix.primaryportdrives.release.module.request.UrgentBody
import com.zalverix.primaryportdrives.release.presenter.home.contract.UrgentView
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils

/**
    Explain:紧急反馈详情
*/  
class UrgentPresenter : BasePresenter<UrgentView>(){

    fun getUrgentDetails(urgentId:Int) {
        view.showLoading()
        // The envelope carries the stored token and an operation name beside the typed body. The
        // other presenters here use the same gateway path and differ only in method and body.
        val requestJson = RequestJson<Any>()
        requestJson.token = SPUtils.getToken()
        requestJson.method = "getFeedbackDealresult"
        val body = UrgentBody()
        body.feedbackId = urgentId
        requestJson.dataBody = body
        addSubscription(JDHttp.createApi(HomeApi::class.java).getUrgentDetails("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(object : NextConsumer<UrgentDetailsBean>() {
                    override fun success(response: UrgentDetailsBean?) {
                        view.hideLoading()
                        view.showUrgentDetails(response)
                    }

                    override fun fail(failMsg: String?) {
                        view.hideLoading()
                        ToastUtils.showShort(failMsg)
                    }

                }, object :ErrorConsumer(){
                    override fun error(errorMsg: String?) {
                        view.hideLoading()
                        ToastUtils.showShort(errorMsg)
                    }
                }))

    }
}
