/*
 * Loads one page of messages of a given type. getMsgList builds a RequestJson through setters with
 * the saved token and method "listMessage". It attaches a MsgListBody holding messageType and a
 * PageData of size ten, then sends it through HomeApi.getMsgList. The reply, a PageData of
 * MsgListBean, goes to showMsgList; fail and error both pass their message to showMsgListFail
 * after loading is hidden.
 */
package com.zalverix.primaryportdrives.release.presenter.home

import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.primaryportdrives.release.api.HomeApi
import com.zalverix.primaryportdrives.release.http.JDHttp
import com.zalverix.primaryportdrives.release.http.JDTransformer
import com.zalverix.primaryportdrives.release.http.body.RequestJson
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer
import com.zalverix.primaryportdrives.release.module.MsgListBean
import com.zalverix.primaryportdrives.release.module.request.MsgListBody
import com.zalverix.primaryportdrives.release.module.request.PageData
import com.zalverix.primaryportdrives.release.presenter.home.contract.MsgListView
import com.zalverix.primaryportdrives.release.tools.SPUtils

/**
 * 消息列表Presenter
 */
class MsgListPresenter: BasePresenter<MsgListView>() {
    fun getMsgList(page:Int,messageType:Int,isRefresh:Boolean,isLoadMore:Boolean){
        // The loader shows only on a first load. If either isRefresh or isLoadMore is true it is
        // skipped, yet hideLoading is still called in every callback.
        if(!isRefresh&&!isLoadMore) getView().showLoading()
        val json = RequestJson<Any>()
        json.setToken(SPUtils.getToken())
        json.setMethod("listMessage")
        val body = MsgListBody().apply {
            this.messageType = messageType
        }

        val pageData = PageData<Any>().apply {
            this.page = page
            // The size is fixed at 10, and page comes from the caller because this presenter keeps
            // no paging state.
            this.pageSize = 10
        }

        body.pageData = pageData

        json.dataBody = body

        addSubscription(
            JDHttp.createApi(HomeApi::class.java).getMsgList("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(object : NextConsumer<PageData<MsgListBean>>(){
                    override fun success(response: PageData<MsgListBean>?) {
                        getView().hideLoading()
                        getView().showMsgList(response)
                    }

                    override fun fail(failMsg: String?) {
                        getView().hideLoading()
                        getView().showMsgListFail(failMsg)
                    }

                },object :ErrorConsumer(){
                    override fun error(errorMsg: String?) {
                        getView().hideLoading()
                        getView().showMsgListFail(errorMsg)
                    }

                })
        )
    }
}
