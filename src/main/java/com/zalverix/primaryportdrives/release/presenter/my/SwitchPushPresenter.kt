/*
 * Changes the employee's push notification switch on the server for a PushSwitchView. switch_
 * shows loading and puts the value into a PushSwitchBody inside a RequestJson with the token and
 * the changeEmployeePushSwitch operation. It sends this through HomeApi.switchPush on the shared
 * gateway path. Every callback hides loading first; success calls switchPush, and both failure
 * paths only toast the message.
 */
package com.zalverix.primaryportdrives.release.presenter.my

import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.primaryportdrives.release.api.HomeApi
import com.zalverix.primaryportdrives.release.http.JDHttp
import com.zalverix.primaryportdrives.release.http.JDTransformer
import com.zalverix.primaryportdrives.release.http.body.RequestJson
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer
import com.zalverix.primaryportdrives.release.module.request.PushSwitchBody
import com.zalverix.primaryportdrives.release.presenter.my.contract.PushSwitchView
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils

class SwitchPushPresenter : BasePresenter<PushSwitchView>() {
    /**
     * pushSwitch is passed through as given, so the caller decides which integers mean on and off.
     */
    fun switch_(pushSwitch: Int) {
        view.showLoading()
        val requestJson = RequestJson<Any>()
        requestJson.token = SPUtils.getToken()
        requestJson.method = "changeEmployeePushSwitch"
        val body = PushSwitchBody()
        body.pushSwitch = pushSwitch
        requestJson.dataBody = body
        addSubscription(JDHttp.createApi(HomeApi::class.java)
                .switchPush("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(object : NextConsumer<Boolean>() {
                    // The Boolean payload is ignored, so a false or null response still reports
                    // success to the view.
                    override fun success(response: Boolean?) {
                        view.hideLoading()
                        view.switchPush()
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
