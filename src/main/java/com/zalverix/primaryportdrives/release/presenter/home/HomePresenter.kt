/*
 * Drives the order home screen: it loads pages of waybills, updates a waybill's status, refuses
 * one, and fetches the unread message count. The three order calls share one lazily created
 * OrderApi. Each builds its request through CommonUtils.geneRequestParams with an operation name
 * and then attaches an OrderListBody as dataBody; the message count call builds its RequestJson by
 * hand. Every view call goes through mRootView?., so results arriving when no view is attached are
 * skipped. Each subscription is passed to addSubscription.
 */
package com.zalverix.primaryportdrives.release.presenter.home

import com.zalverix.primaryportdrives.release.api.HomeApi
import com.zalverix.primaryportdrives.release.api.OrderApi
import com.zalverix.primaryportdrives.release.base.presenter.BasePresenter
import com.zalverix.primaryportdrives.release.http.JDHttp
import com.zalverix.primaryportdrives.release.http.JDTransformer
import com.zalverix.primaryportdrives.release.http.body.RequestJson
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer
import com.zalverix.primaryportdrives.release.module.OrderModule
import com.zalverix.primaryportdrives.release.module.request.BaseData
import com.zalverix.primaryportdrives.release.module.request.NoDataBody
import com.zalverix.primaryportdrives.release.module.request.OrderListBody
import com.zalverix.primaryportdrives.release.module.request.PageData
import com.zalverix.primaryportdrives.release.module.response.OrderResponse
import com.zalverix.primaryportdrives.release.presenter.home.contract.HomeContract
import com.zalverix.primaryportdrives.release.tools.CommonUtils
import com.zalverix.primaryportdrives.release.tools.SPUtils
import com.zalverix.primaryportdrives.release.tools.ToastUtils

class HomePresenter :  BasePresenter<HomeContract.View>(),
    HomeContract.Presenter {
    /**
     * Built on first access and then reused by updateOrderStatus, getOrderList and refuseOrder;
     * queryUnReadMsgCount instead creates a fresh HomeApi on every call.
     */
    private val mApi: OrderApi by lazy { JDHttp.createApi(OrderApi::class.java) }
    /**
     * Sends the waybill uuid and accType under "getAppDispatchWaybill". The BaseData payload of
     * the reply is never read; only success or failure reaches the view.
     */
    override fun updateOrderStatus(uuId: String, accType: Int) {
        mRootView?.showLoading()
        val jsonRequest = CommonUtils<Any>().geneRequestParams("getAppDispatchWaybill")
        val orderListBody = OrderListBody().apply {
            uuid = uuId
            this.accType = accType
        }
        jsonRequest.dataBody = orderListBody
        val mDisposable = mApi.getDispatchWB("/gapi/commonGateway/api/",jsonRequest)
            .compose(JDTransformer.switchSchedulers())
            .subscribe(object :NextConsumer<BaseData<Any>>(){
                override fun success(response: BaseData<Any>) {
                    mRootView?.disLoading()
                    mRootView?.updateOrderStatusSuccess()
                }

                override fun fail(failMsg: String) {
                    mRootView?.disLoading()
                    mRootView?.updateOrderStatusFail(failMsg)
                }
            },object :ErrorConsumer(){
                override fun error(errorMsg: String) {
                    mRootView?.disLoading()
                    mRootView?.updateOrderStatusFail(errorMsg)
                }

            })

        addSubscription(mDisposable)
    }


    override fun getOrderList(consignType: Int,page:Int,isRefresh:Boolean,isLoadMore:Boolean) {
        // The then-branch is empty, so the loader appears only when both flags are false. If
        // either isRefresh or isLoadMore is true it is skipped, yet disLoading still runs in every
        // callback.
        if(isRefresh||isLoadMore) else mRootView?.showLoading()
        val jsonRequest = CommonUtils<Any>().geneRequestParams("listAppWaybill")
        val orderListBody = OrderListBody().apply {
            // Status is fixed at 4 for this list; only consignType and page vary between calls.
            status = 4
            this.consignType = consignType
            factoryAddress = ""
        }
        orderListBody.pageData = PageData<Any>().apply {
            this.page = page
            // Page size is fixed at 10. The presenter keeps no paging state, so the caller must
            // pass the page number it wants.
            pageSize = 10
        }
        jsonRequest.dataBody = orderListBody
        val mDisposable = mApi.getWBList("/gapi/commonGateway/api/",jsonRequest)
            .compose(JDTransformer.switchSchedulers())
            .subscribe(object :NextConsumer<OrderResponse<OrderModule>>(){
                // The response is nullable here and goes straight to getOrderListSuccess, so the
                // view must cope with null.
                override fun success(response: OrderResponse<OrderModule>?) {
                    mRootView?.disLoading()
                    mRootView?.getOrderListSuccess(response)
                }

                override fun fail(failMsg: String) {
                    mRootView?.disLoading()
                    mRootView?.getOrderListFail(failMsg)
                }
            },object :ErrorConsumer(){
                override fun error(errorMsg: String) {
                    mRootView?.disLoading()
                    mRootView?.getOrderListFail(errorMsg)
                }
            })
        addSubscription(mDisposable)
    }

    /**
     * Refuses a waybill by uuid alone; the reply body is ignored.
     */
    override fun refuseOrder(uuid: String) {
        mRootView?.showLoading()
        val jsonRequest = CommonUtils<Any>().geneRequestParams("refuseDispatchWaybill")
        val orderListBody = OrderListBody().apply {
            this.uuid = uuid
        }
        jsonRequest.dataBody = orderListBody
        val mDisposable = mApi.refuseOrder("/gapi/commonGateway/api/",jsonRequest)
            .compose(JDTransformer.switchSchedulers())
            .subscribe(object :NextConsumer<Any>(){
                override fun success(response: Any?) {
                    mRootView?.disLoading()
                    mRootView?.refuseOrderSuccess()
                }

                override fun fail(failMsg: String) {
                    mRootView?.disLoading()
                    mRootView?.refuseOrderFail(failMsg)
                }
            },object :ErrorConsumer(){
                override fun error(errorMsg: String) {
                    mRootView?.disLoading()
                    mRootView?.refuseOrderFail(errorMsg)
                }
            })
        addSubscription(mDisposable)
    }

    /**
     * Runs without a loader. The count goes to showUnReadMsgCount, while failures only raise a
     * toast and no view method is called.
     */
    override fun queryUnReadMsgCount() {
        val json = RequestJson<Any>().apply {
            token = SPUtils.getToken()
            method = "messageCount"
            dataBody = NoDataBody()
        }

        val disposable = JDHttp.createApi(HomeApi::class.java).getUnReadMsgCount("/gapi/commonGateway/api/",json)
            .compose(JDTransformer.switchSchedulers())
            .subscribe(object :NextConsumer<Int>(){
                // Declared as a non-null Int here, unlike the nullable responses in the other
                // callbacks.
                override fun success(response: Int) {
                    mRootView?.showUnReadMsgCount(response)
                }

                override fun fail(failMsg: String?) {
                    ToastUtils.showShort(failMsg)
                }

            },object :ErrorConsumer(){
                override fun error(errorMsg: String?) {
                    ToastUtils.showShort(errorMsg)
                }

            })
        addSubscription(disposable)
    }

}
