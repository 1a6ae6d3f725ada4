package com.zalverix.primaryportdrives.release.api;

import com.zalverix.primaryportdrives.release.base.bean.BaseResponse;
import com.zalverix.primaryportdrives.release.helper.module.CostListResponse;
import com.zalverix.primaryportdrives.release.helper.module.OrderDetailsResponse;
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.module.OrderModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.response.OrderResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 运单（订单）相关接口。
 * <p>
 * Every call posts a RequestJson to "/gapi/commonGateway/api/"; its method names the operation.
 */
public interface OrderApi {

    /**
     * 接受承运 (acceptWaybill)
     */
    @POST
    Observable<BaseResponse<Object>> acceptOrder(@Url String uri, @Body RequestJson body);

    /**
     * 新增运单费用 (addWaybillCost)
     */
    @POST
    Observable<BaseResponse<BaseData>> addCost(@Url String uri, @Body RequestJson body);

    /**
     * 新增费用明细 (addCostDetailApp)
     */
    @POST
    Observable<BaseResponse<Object>> addOMCost(@Url String uri, @Body RequestJson body);

    /**
     * 修改运单费用 (changeWaybillCost)
     */
    @POST
    Observable<BaseResponse<BaseData>> editCost(@Url String uri, @Body RequestJson body);

    /**
     * 运单费用列表 (listAppWaybillCost)
     */
    @POST
    Observable<BaseResponse<BaseData>> getCostDetails(@Url String uri, @Body RequestJson body);

    /**
     * 费用运单列表 (listCostWaybill)
     */
    @POST
    Observable<BaseResponse<CostListResponse>> getCostList(@Url String uri, @Body RequestJson body);

    /**
     * 派车/摘牌运单 (getAppDispatchWaybill, getAppCompeteWaybill)
     */
    @POST
    Observable<BaseResponse<BaseData>> getDispatchWB(@Url String uri, @Body RequestJson body);

    /**
     * 运单详情 (getWaybillJzx)
     */
    @POST
    Observable<BaseResponse<OrderDetailsResponse>> getGSOrderDetails(@Url String uri, @Body RequestJson body);

    /**
     * 运单管理列表 (listWaybillJzx)
     */
    @POST
    Observable<BaseResponse<BasePageData<ReceiveOrderBean>>> getOMOrderList(@Url String uri, @Body RequestJson body);

    /**
     * 接单列表 (listReceiveWaybillJzx)
     */
    @POST
    Observable<BaseResponse<BasePageData<ReceiveOrderBean>>> getReceiveOrderList(@Url String uri, @Body RequestJson body);

    /**
     * 运单详情 (getAppWaybill)
     */
    @POST
    Observable<BaseResponse<BaseData>> getWBDetails(@Url String uri, @Body RequestJson body);

    /**
     * 运单列表 (listAppWaybill)
     */
    @POST
    Observable<BaseResponse<OrderResponse<OrderModule>>> getWBList(@Url String uri, @Body RequestJson body);

    /**
     * 拒绝派单 (refuseDispatchWaybill)
     */
    @POST
    Observable<BaseResponse<Object>> refuseOrder(@Url String uri, @Body RequestJson body);

    /**
     * 更新运单状态 (updateAppWaybillStatus)
     */
    @POST
    Observable<BaseResponse<BaseData>> updateOrderStatus(@Url String uri, @Body RequestJson body);
}
