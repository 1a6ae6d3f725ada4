/*
 * Deletes one message by id. deleteMsg shows loading, wraps a DeleteMsgBody carrying the id in a
 * token-stamped RequestJson with method "deletedMessageApp", posts it to the common gateway path
 * and registers the subscription through addSubscription. Success hides loading and calls the
 * view's deleteMsg callback, which takes no argument, so the view must remember which row it asked
 * to delete. Fail and error both hide loading and toast the message.
 */
package com.zalverix.primaryportdrives.release.presenter.home

import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.primaryportdrives.release.api.HomeApi
import com.zalverix.primaryportdrives.release.http.JDHttp
import com.zalverix.primaryportdrives.release.http.JDTransformer
import com.zalverix.primaryportdrives.release.http.body.RequestJson
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer
import com.zalverix.primaryportdrives.release.module.request.DeleteMsgBody
import com.zalverix.primaryportdrives.release.presenter.home.contract.DeleteMsgView
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils

/**
 * 消息删除Presenter
 */
class DeleteMsgPresenter:BasePresenter<DeleteMsgView>() {
    fun deleteMsg(id:Int){
        getView().showLoading()
        val json = RequestJson<Any>().apply {
            token = SPUtils.getToken()
            method = "deletedMessageApp"
            // The id is sent unchecked, so zero or negative values reach the server as given.
            dataBody = DeleteMsgBody().apply {
                this.id = id
            }
        }

        addSubscription(
            JDHttp.createApi(HomeApi::class.java).deleteMsg("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(object : NextConsumer<Boolean>(){
                    // The Boolean result is ignored, so a success callback carrying false still
                    // reports the deletion to the view.
                    override fun success(response: Boolean?) {
                        getView().hideLoading()
                        getView().deleteMsg()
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
