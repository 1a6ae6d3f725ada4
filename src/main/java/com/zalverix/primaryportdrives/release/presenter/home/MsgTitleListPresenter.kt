/*
 * Fetches the list of message titles. getMsgTitleList builds its request through
 * CommonUtils.geneRequestParams with "listMessageTitle" and an empty NoDataBody, then subscribes
 * via HomeApi.getMsgTitleList. The list, which may be null, goes to showMsgTitleList. Fail and
 * error messages both go to handleFailMsg, so the view handles every failure in one place.
 */
package com.zalverix.primaryportdrives.release.presenter.home

import com.zalverix.baselib.mvp.presenter.BasePresenter
import com.zalverix.primaryportdrives.release.api.HomeApi
import com.zalverix.primaryportdrives.release.http.JDHttp
import com.zalverix.primaryportdrives.release.http.JDTransformer
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer
import com.zalverix.primaryportdrives.release.module.MsgTitleBean
import com.zalverix.primaryportdrives.release.module.request.NoDataBody
import com.zalverix.primaryportdrives.release.presenter.home.contract.MsgTitleListView
import com.zalverix.primaryportdrives.release.tools.CommonUtils

/**
 * 消息标题列表Presenter
 */
class MsgTitleListPresenter: BasePresenter<MsgTitleListView>() {
    fun getMsgTitleList(isPullRefresh:Boolean){
        // A pull refresh skips the loader: isPullRefresh=true shows nothing, yet hideLoading is
        // still called when the request ends.
        if(!isPullRefresh) getView().showLoading()
        val json = CommonUtils<Any>().geneRequestParams("listMessageTitle")
        // The call takes no parameters, but a body object is still set on the request.
        json.dataBody = NoDataBody()
        addSubscription(
            JDHttp.createApi(HomeApi::class.java).getMsgTitleList("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(object : NextConsumer<List<MsgTitleBean>>(){
                    override fun success(response: List<MsgTitleBean>?) {
                        getView().hideLoading()
                        getView().showMsgTitleList(response)
                    }

                    override fun fail(failMsg: String?) {
                        getView().hideLoading()
                        getView().handleFailMsg(failMsg)
                    }

                },object :ErrorConsumer(){
                    override fun error(errorMsg: String?) {
                        getView().hideLoading()
                        getView().handleFailMsg(errorMsg)
                    }

                })
        )
    }
}
