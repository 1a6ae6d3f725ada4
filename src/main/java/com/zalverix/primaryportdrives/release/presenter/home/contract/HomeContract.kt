/*
 * Pairs a home-screen View and Presenter contract for order handling. The presenter queries the
 * unread count, pages the order list, refuses an order, and grabs or accepts one. The view gets
 * one success callback per action, plus one failure callback for each action except the unread
 * count.
 */
package com.zalverix.primaryportdrives.release.presenter.home.contract

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter
import com.zalverix.primaryportdrives.release.base.view.IView
import com.zalverix.primaryportdrives.release.module.OrderModule
import com.zalverix.primaryportdrives.release.module.response.OrderResponse

interface HomeContract {

    /**
     * Unlike the other contracts here, these extend the app's own base IView and IPresenter, not
     * the baselib ones.
     */
    interface View : IView {
        /**显示未读消息数量*/
        fun showUnReadMsgCount(unReadMsgCount : Int)
        /**获取订单列表成功回调*/
        fun getOrderListSuccess(orderResponse: OrderResponse<OrderModule> ?)
        /**获取订单列表失败 回调*/
        fun getOrderListFail(failMsg : String)
        /**拒绝订单成功回调*/
        fun refuseOrderSuccess()
        /**拒绝订单失败回调*/
        fun refuseOrderFail(errorMsg : String)
        /**更改订单消息状态成功回调*/
        fun updateOrderStatusSuccess()
        /**更改订单消息状态失败回调*/
        fun updateOrderStatusFail(errorMsg : String)
    }

    interface Presenter : IPresenter<View> {
        /**查询未读消息数量*/
        fun queryUnReadMsgCount()
        /**获取订单列表*/
        fun getOrderList(consignType : Int, page : Int, isRefresh: Boolean, isLoadMore: Boolean)
        /**拒绝订单
         * uuid 订单uuid
         * */
        fun refuseOrder(uuid : String)
        /**抢单或者接单接口
         * @param uuId : 单号
         * @param accType 接单类型
         * */
        fun updateOrderStatus(uuId: String, accType: Int)

    }
}
