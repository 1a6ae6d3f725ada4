/*
 * Marks every message as read in one server call. addRead shows loading, sends a token-stamped
 * RequestJson with method "changeAllReadApp" and an empty NoDataBody, and hands the resulting
 * subscription to addSubscription. Success hides loading and tells the view through
 * modifyReadStatus. A fail result or a transport error both hide loading and show the message as a
 * short toast, with no other view callback.
 */
package com.zalverix.primaryportdrives.release.presenter.home

import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.primaryportdrives.release.api.HomeApi
import com.zalverix.primaryportdrives.release.http.JDHttp
import com.zalverix.primaryportdrives.release.http.JDTransformer
import com.zalverix.primaryportdrives.release.http.body.RequestJson
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer
import com.zalverix.primaryportdrives.release.module.request.NoDataBody
import com.zalverix.primaryportdrives.release.presenter.home.contract.AllReadView
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils

/**
 * 全部已读Presenter
 */
class AllReadPresenter:BasePresenter<AllReadView>() {
    fun addRead(){
        getView().showLoading()
        // Uses the same modifyReadStatus endpoint as SingleReadPresenter; only the method string
        // and the body differ.
        val json = RequestJson<Any>().apply {
            token = SPUtils.getToken()
            method = "changeAllReadApp"
            dataBody = NoDataBody()
        }

        addSubscription(
            JDHttp.createApi(HomeApi::class.java).modifyReadStatus("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(object : NextConsumer<Boolean>(){
                    // The Boolean response is not inspected, so any success callback counts as
                    // done, even one carrying false.
                    override fun success(response: Boolean?) {
                        getView().hideLoading()
                        getView().modifyReadStatus()
                    }

                    override fun fail(failMsg: String?) {
                        getView().hideLoading()
                        ToastUtils.showShort(failMsg)
                    }

                },object :ErrorConsumer(){
                    override fun error(errorMsg: String?) {
                        getView().hideLoading()
                        ToastUtils.showShort(errorMsg)
                    }

                })
        )
    }
}
