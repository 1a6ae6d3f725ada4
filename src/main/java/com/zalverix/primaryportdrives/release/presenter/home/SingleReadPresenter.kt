/*
 * Marks the messages of one messageType as read. singleRead wraps a SingleReadBody in a
 * token-stamped RequestJson with method "changeReadApp" and sends it through the same
 * modifyReadStatus endpoint that AllReadPresenter uses. On success the view only gets hideLoading;
 * the presenter then posts a MsgReadEvent on the default EventBus, so any subscriber registered
 * for its tag can react. Failures only show a toast.
 */
package com.zalverix.primaryportdrives.release.presenter.home

import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.primaryportdrives.release.api.HomeApi
import com.zalverix.primaryportdrives.release.http.JDHttp
import com.zalverix.primaryportdrives.release.http.JDTransformer
import com.zalverix.primaryportdrives.release.http.body.RequestJson
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer
import com.zalverix.primaryportdrives.release.module.MsgReadEvent
import com.zalverix.primaryportdrives.release.module.request.SingleReadBody
import com.zalverix.primaryportdrives.release.presenter.home.contract.SingleReadView
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils

import org.simple.eventbus.EventBus

/**
 * 单消息已读Presenter
 */
class SingleReadPresenter:BasePresenter<SingleReadView>() {
    fun singleRead(messageType:Int){
        getView().showLoading()
        val json = RequestJson<Any>().apply {
            token = SPUtils.getToken()
            method = "changeReadApp"
            dataBody = SingleReadBody().apply {
                this.messageType = messageType
            }
        }

        addSubscription(
            JDHttp.createApi(HomeApi::class.java).modifyReadStatus("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(object : NextConsumer<Boolean>(){
                    // The Boolean result is not checked, so the event is posted on any success
                    // callback.
                    override fun success(response: Boolean?) {
                        getView().hideLoading()
                        //发送消息已读事件
                        val msgEvent = MsgReadEvent()
                        // Receivers of this event always see type 0 from this path.
                        msgEvent.type = 0
                        // The tag "event_msg_read" must match the tag declared on the receiving
                        // subscriber methods, or they will not get the event.
                        EventBus.getDefault().post(msgEvent,"event_msg_read")
                    }

                    override fun fail(failMsg: String?) {
                        getView().hideLoading()
                        ToastUtils.showShort(failMsg)
                    }

                },object : ErrorConsumer(){
                    override fun error(errorMsg: String?) {
                        getView().hideLoading()
                        ToastUtils.showShort(errorMsg)
                    }

                })
        )
    }
}
