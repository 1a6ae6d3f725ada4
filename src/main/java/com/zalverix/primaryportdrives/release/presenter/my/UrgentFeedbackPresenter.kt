/*
 * Submits a new urgent feedback for an UrgentFeedbackView through UserApi on the shared gateway
 * path. addUrgentFeedback shows loading and copies type, content and order number into an
 * UrgentFeedbackBody. It then attaches the token and the addUrgentFeedback operation and
 * subscribes. Each callback hides loading first; success calls submitFeedback on the view, and the
 * failure paths only toast.
 */
package com.zalverix.primaryportdrives.release.presenter.my

import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.primaryportdrives.release.api.UserApi
import com.zalverix.primaryportdrives.release.http.JDHttp
import com.zalverix.primaryportdrives.release.http.JDTransformer
import com.zalverix.primaryportdrives.release.http.body.RequestJson
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer
import com.zalverix.primaryportdrives.release.module.request.UrgentFeedbackBody
import com.zalverix.primaryportdrives.release.presenter.my.contract.UrgentFeedbackView
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils

class UrgentFeedbackPresenter : BasePresenter<UrgentFeedbackView> (){
    /**
     * Nothing is checked here; empty content or an empty order number is sent as given.
     */
    fun addUrgentFeedback(feedbackType:Int,feedbackContent:String,feedbackOrderNo:String) {
        view.showLoading()
        val requestJson = RequestJson<Any>()
        requestJson.token = SPUtils.getToken()
        requestJson.method = "addUrgentFeedback"
        val body = UrgentFeedbackBody ()
        body.feedbackType = feedbackType
        body.feedbackContent = feedbackContent
        // The body field is spelled feedbackOrderno, unlike the parameter name feedbackOrderNo.
        body.feedbackOrderno = feedbackOrderNo
        requestJson.dataBody = body

        addSubscription(JDHttp.createApi(UserApi::class.java).addUrgentFeedback("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(object : NextConsumer<Any>() {
                    // The response is typed Any and ignored; only reaching success matters.
                    override fun success(response: Any?) {
                        view.hideLoading()
                        view.submitFeedback()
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
