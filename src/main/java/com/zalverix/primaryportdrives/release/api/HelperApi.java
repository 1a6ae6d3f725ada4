package com.zalverix.primaryportdrives.release.api;

import com.zalverix.primaryportdrives.release.base.bean.BaseResponse;
import com.zalverix.primaryportdrives.release.helper.module.CarDetailsBean;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse;
import com.zalverix.primaryportdrives.release.helper.module.CompanyInfoBean;
import com.zalverix.primaryportdrives.release.helper.module.CostNameListBean;
import com.zalverix.primaryportdrives.release.helper.module.CostType;
import com.zalverix.primaryportdrives.release.helper.module.HistoryRouteResponse;
import com.zalverix.primaryportdrives.release.helper.module.RunningCarResponse;
import com.zalverix.primaryportdrives.release.helper.module.STCarBean;
import com.zalverix.primaryportdrives.release.helper.module.SurplusResponse;
import com.zalverix.primaryportdrives.release.helper.module.TransBean;
import com.zalverix.primaryportdrives.release.helper.module.VMCarResponse;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.request.PageData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 业务员（调度）端接口：车辆、派车、费用、箱号。
 * <p>
 * Every call posts a RequestJson to "/gapi/commonGateway/api/"; its method names the operation.
 */
public interface HelperApi {

    /**
     * 派车 (addDispatchWaybill)
     */
    @POST
    Observable<BaseResponse<Object>> dispatch(@Url String uri, @Body RequestJson body);

    /**
     * 派车车辆列表 (dispatchCarList)
     */
    @POST
    Observable<BaseResponse<VMCarResponse>> getCarList(@Url String uri, @Body RequestJson body);

    /**
     * 公司信息 (viewCompanyInfoForAppDispatch)
     */
    @POST
    Observable<BaseResponse<CompanyInfoBean>> getCompanyInfo(@Url String uri, @Body RequestJson body);

    /**
     * 费用名称列表 (getCostNameListForInput)
     */
    @POST
    Observable<BaseResponse<BasePageData<CostNameListBean>>> getCostNameListForInput(@Url String uri, @Body RequestJson body);

    /**
     * 费用类型 (getPageCostType)
     */
    @POST
    Observable<BaseResponse<BasePageData<CostType>>> getCostType(@Url String uri, @Body RequestJson body);

    /**
     * 运单历史轨迹 (getWaybillVehicleRoute)
     */
    @POST
    Observable<BaseResponse<HistoryRouteResponse>> getHistoryRoute(@Url String uri, @Body RequestJson body);

    /**
     * 车辆位置 (getPosition)
     */
    @POST
    Observable<BaseResponse<CarDetailsBean>> getLocation(@Url String uri, @Body RequestJson body);

    /**
     * 在途车辆 (listOwnCarPosition)
     */
    @POST
    Observable<BaseResponse<RunningCarResponse>> getRunningList(@Url String uri, @Body RequestJson body);

    /**
     * 派车车辆数 (dispatchCarCount)
     */
    @POST
    Observable<BaseResponse<STCarBean>> getSTCar(@Url String uri, @Body RequestJson body);

    /**
     * 剩余箱量 (getLeftContainer)
     */
    @POST
    Observable<BaseResponse<SurplusResponse>> getSurplus(@Url String uri, @Body RequestJson body);

    /**
     * 车辆列表 (listCarInfo)
     */
    @POST
    Observable<BaseResponse<PageData<TransBean>>> getTransList(@Url String uri, @Body RequestJson body);

    /**
     * 修改箱号 (changeWaybillContainerNo)
     */
    @POST
    Observable<BaseResponse<Object>> modifyCaseNum(@Url String uri, @Body RequestJson body);

    /**
     * 未提箱号 (getNotTakenContainerNo)
     */
    @POST
    Observable<BaseResponse<CaseNumResponse>> searchCaseNum(@Url String uri, @Body RequestJson body);
}
