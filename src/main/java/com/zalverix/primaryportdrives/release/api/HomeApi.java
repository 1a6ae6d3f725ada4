package com.zalverix.primaryportdrives.release.api;

import com.zalverix.primaryportdrives.release.base.bean.BaseResponse;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.module.AbnormalTerminationModule;
import com.zalverix.primaryportdrives.release.module.AccountSheetBean;
import com.zalverix.primaryportdrives.release.module.BillDetailsModule;
import com.zalverix.primaryportdrives.release.module.BillListModule;
import com.zalverix.primaryportdrives.release.module.CarTraceByWaybillModule;
import com.zalverix.primaryportdrives.release.module.CostModule;
import com.zalverix.primaryportdrives.release.module.DriverEarningsModule;
import com.zalverix.primaryportdrives.release.module.MsgListBean;
import com.zalverix.primaryportdrives.release.module.MsgTitleBean;
import com.zalverix.primaryportdrives.release.module.MyVehicleBean;
import com.zalverix.primaryportdrives.release.module.ReconciliationManagementModule;
import com.zalverix.primaryportdrives.release.module.ReconsiderRecordInfoModule;
import com.zalverix.primaryportdrives.release.module.SourceDataModule;
import com.zalverix.primaryportdrives.release.module.SourceDetailsModule;
import com.zalverix.primaryportdrives.release.module.SourceOfSupplyNumberModule;
import com.zalverix.primaryportdrives.release.module.StatusUpdateTimeRangeModule;
import com.zalverix.primaryportdrives.release.module.TransportWaybillOrderPercentageModule;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsEntity;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.module.UnreadMessageModule;
import com.zalverix.primaryportdrives.release.module.UploadVoucherModule;
import com.zalverix.primaryportdrives.release.module.UrgentDetailsBean;
import com.zalverix.primaryportdrives.release.module.WaybillCommentModule;
import com.zalverix.primaryportdrives.release.module.WaybillListModule;
import com.zalverix.primaryportdrives.release.module.WaybillTransportStatisticsModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.PageData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 首页、运单、货源、消息、对账等接口。
 * <p>
 * Every gateway call posts a RequestJson to "/gapi/commonGateway/api/"; its method names
 * the operation (given per method below). Uploads are multipart posts of the file and a
 * "fileName" part.
 */
public interface HomeApi {

    /**
     * 添加车辆 (addOwnerCar)
     */
    @POST
    Observable<BaseResponse<Boolean>> addCar(@Url String uri, @Body RequestJson body);

    /**
     * 申请运输完成 (applyTransportationCompleted)
     */
    @POST
    Observable<BaseResponse<Object>> applyTransportationCompleted(@Url String uri, @Body RequestJson body);

    /**
     * 申请仲裁 (applyArbitration)
     */
    @POST
    Observable<BaseResponse<Object>> arbitration(@Url String uri, @Body RequestJson body);

    /**
     * 费用录入完成 (updateCostCompletedApp)
     */
    @POST
    Observable<BaseResponse<Object>> costCompleteEntry(@Url String uri, @Body RequestJson body);

    /**
     * 新增/修改费用明细 (createDetailCostApp, modifiedDetailCostSingle, modifiedDetailCostCollaborate)
     */
    @POST
    Observable<BaseResponse<CostModule>> createDetailCost(@Url String uri, @Body RequestJson body);

    /**
     * 删除费用明细 (deleteDriverDetailCostApp)
     */
    @POST
    Observable<BaseResponse<Object>> delCostItem(@Url String uri, @Body RequestJson body);

    /**
     * 删除单据 (deleteDocumentsInfoApp)
     */
    @POST
    Observable<BaseResponse<Object>> delVoucher(@Url String uri, @Body RequestJson body);

    /**
     * 删除消息 (deletedMessageApp)
     */
    @POST
    Observable<BaseResponse<Boolean>> deleteMsg(@Url String uri, @Body RequestJson body);

    /**
     * 评价运单/修改评价 (waybillComment, updateWaybillComment)
     */
    @POST
    Observable<BaseResponse<Object>> evaluationOfWaybill(@Url String uri, @Body RequestJson body);

    /**
     * 运单异常记录 (getAbnormalRecord)
     */
    @POST
    Observable<BaseResponse<List<TransportationDetailsModule.ExceptionInfoAppBean>>> getAbnormalRecord(@Url String uri, @Body RequestJson body);

    /**
     * 异常终止详情 (getExceptionTermination)
     */
    @POST
    Observable<BaseResponse<AbnormalTerminationModule>> getAbnormalTermination(@Url String uri, @Body RequestJson body);

    /**
     * 账单详情 (getDriverAccountDetailApp)
     */
    @POST
    Observable<BaseResponse<BillDetailsModule>> getBillDetails(@Url String uri, @Body RequestJson body);

    /**
     * 账单列表 (getPageDriverAccountApp)
     */
    @POST
    Observable<BaseResponse<PageData<BillListModule>>> getBillList(@Url String uri, @Body RequestJson body);

    /**
     * 运单车辆轨迹 (getCarTraceByWaybill)
     */
    @POST
    Observable<BaseResponse<CarTraceByWaybillModule>> getCarTraceByWaybill(@Url String uri, @Body RequestJson body);

    /**
     * 对账管理列表 (getPageDriverWaybillCostApp)
     */
    @POST
    Observable<BaseResponse<PageData<ReconciliationManagementModule>>> getCostList(@Url String uri, @Body RequestJson body);

    /**
     * 对账单汇总 (getDriverAccountSummaryApp)
     */
    @POST
    Observable<BaseResponse<AccountSheetBean>> getDriverAccountSummaryApp(@Url String uri, @Body RequestJson body);

    /**
     * 司机收益 (getDriverEarnings)
     */
    @POST
    Observable<BaseResponse<DriverEarningsModule>> getDriverEarnings(@Url String uri, @Body RequestJson body);

    /**
     * 消息列表 (listMessage)
     */
    @POST
    Observable<BaseResponse<PageData<MsgListBean>>> getMsgList(@Url String uri, @Body RequestJson body);

    /**
     * 消息分类标题 (listMessageTitle)
     */
    @POST
    Observable<BaseResponse<List<MsgTitleBean>>> getMsgTitleList(@Url String uri, @Body RequestJson body);

    /**
     * 车辆详情 (viewCarDetail)
     */
    @POST
    Observable<BaseResponse<MyVehicleBean>> getMyCarDetails(@Url String uri, @Body RequestJson body);

    /**
     * 最新公告 (findNewMessageByUserId)
     */
    @POST
    Observable<BaseResponse<String>> getNowNotice(@Url String uri, @Body RequestJson body);

    /**
     * 复议记录 (getReconsiderRecordInfo)
     */
    @POST
    Observable<BaseResponse<List<ReconsiderRecordInfoModule>>> getReconsiderRecordInfo(@Url String uri, @Body RequestJson body);

    /**
     * 高德地图关键字搜索地点（高德 Web 服务，不经网关）：keywords, key, extensions, offset, page, output.
     * The answer is read as BaseData (its pois).
     */
    @GET("https://restapi.amap.com/v3/place/text")
    Observable<BaseData> getSearchAdrList(@QueryMap Map<String, String> map);

    /**
     * 货源列表 (selectAppDriverGoodsSourceListByPage)
     */
    @POST
    Observable<BaseResponse<PageData<SourceDataModule>>> getSourceData(@Url String uri, @Body RequestJson body);

    /**
     * 指定货/平台货数量 (countAssignAndPlatformByDriverId)
     */
    @POST
    Observable<BaseResponse<SourceOfSupplyNumberModule>> getSourceOfSupplyNumber(@Url String uri, @Body RequestJson body);

    /**
     * 打卡时间范围 (getStatusUpdateTimeRange)
     */
    @POST
    Observable<BaseResponse<StatusUpdateTimeRangeModule>> getStatusUpdateTimeRange(@Url String uri, @Body RequestJson body);

    /**
     * 货源大厅未读数 (countGoodsHallNotReadedByDriverId)
     */
    @POST
    Observable<BaseResponse<UnreadMessageModule>> getSupplyHallUnreadMessage(@Url String uri, @Body RequestJson body);

    /**
     * 系统参数/字典 (listSystemConfig)
     */
    @POST
    Observable<BaseResponse<BaseData>> getType(@Url String uri, @Body RequestJson body);

    /**
     * 未读消息数 (messageCount)
     */
    @POST
    Observable<BaseResponse<Integer>> getUnReadMsgCount(@Url String uri, @Body RequestJson body);

    /**
     * 紧急反馈处理结果 (getFeedbackDealresult)
     */
    @POST
    Observable<BaseResponse<UrgentDetailsBean>> getUrgentDetails(@Url String uri, @Body RequestJson body);

    /**
     * 运单详情 (getWaybillInfoApp，带运单uuid)
     */
    @POST
    Observable<BaseResponse<TransportationDetailsEntity>> getWaybillDetails(@Url String uri, @Body RequestJson body);

    /**
     * 运单列表 (getWaybillListApp)
     */
    @POST
    Observable<BaseResponse<PageData<WaybillListModule>>> getWaybillList(@Url String uri, @Body RequestJson body);

    /**
     * 抢单 (grabWaybillOrder)
     */
    @POST
    Observable<BaseResponse<Object>> grabSheet(@Url String uri, @Body RequestJson body);

    /**
     * 运输中的运单详情 (getWaybillInfoApp，不带参数)
     */
    @POST
    Observable<BaseResponse<TransportationDetailsEntity>> inTransportationDetail(@Url String uri, @Body RequestJson body);

    /**
     * 消息已读/全部已读 (changeReadApp, changeAllReadApp)
     */
    @POST
    Observable<BaseResponse<Boolean>> modifyReadStatus(@Url String uri, @Body RequestJson body);

    /**
     * 接单 (acceptWaybillOrder)
     */
    @POST
    Observable<BaseResponse<Object>> receipt(@Url String uri, @Body RequestJson body);

    /**
     * 拒绝派单 (refuseDispatching)
     */
    @POST
    Observable<BaseResponse<Object>> refuse(@Url String uri, @Body RequestJson body);

    /**
     * 查看评价 (getWaybillComment)
     */
    @POST
    Observable<BaseResponse<WaybillCommentModule>> seeEvaluate(@Url String uri, @Body RequestJson body);

    /**
     * 货源详情 (selectAppDriverSourceDetails)
     */
    @POST
    Observable<BaseResponse<SourceDetailsModule>> selectSourceDetails(@Url String uri, @Body RequestJson body);

    /**
     * 申请异常终止 (applyExceptionTermination)
     */
    @POST
    Observable<BaseResponse<Object>> submitAbnormalTermination(@Url String uri, @Body RequestJson body);

    /**
     * 人员推送开关 (changeEmployeePushSwitch)
     */
    @POST
    Observable<BaseResponse<Boolean>> switchPush(@Url String uri, @Body RequestJson body);

    /**
     * 运输中运单进度 (transportWaybillOrderPercentage)
     */
    @POST
    Observable<BaseResponse<TransportWaybillOrderPercentageModule>> transportWaybillOrderPercentage(@Url String uri, @Body RequestJson body);

    /**
     * 上传定位 (receiverGPSInfo)
     */
    @POST
    Observable<BaseResponse<Boolean>> updLocation(@Url String uri, @Body RequestJson body);

    /**
     * 修改车辆 (updateOwnerCar)
     */
    @POST
    Observable<BaseResponse<Boolean>> updateCar(@Url String uri, @Body RequestJson body);

    /**
     * 同意/拒绝异常终止 (updateExceptionTerminationStatus)
     */
    @POST
    Observable<BaseResponse<Object>> updateExceptionTerminationStatus(@Url String uri, @Body RequestJson body);

    /**
     * 修改单据 (updateDocumentsInfoApp)
     */
    @POST
    Observable<BaseResponse<Object>> updateVoucher(@Url String uri, @Body RequestJson body);

    /**
     * 更新运输状态/打卡 (updateWaybillTransportStatus)
     */
    @POST
    Observable<BaseResponse<Object>> updateWaybillTransportStatus(@Url String uri, @Body RequestJson body);

    /**
     * 上传车辆图片 (/imgproxy/zhys-img-service/img)
     */
    @Multipart
    @POST
    Observable<BaseResponse<BaseData>> uploadImage(@Url String uri, @Part MultipartBody.Part file, @Part MultipartBody.Part body);

    /**
     * 上传图片 (/imgproxy/zhys-img-service/avatar)
     */
    @Multipart
    @POST
    Observable<BaseResponse<BaseData>> uploadImg(@Url String uri, @Part MultipartBody.Part file, @Part MultipartBody.Part body);

    /**
     * 上传运输单据 (uploadDocumentsInfoListApp)
     */
    @POST
    Observable<BaseResponse<UploadVoucherModule>> uploadTransportDocuments(@Url String uri, @Body RequestJson body);

    /**
     * 运单统计 (waybillTransportStatistics)
     */
    @POST
    Observable<BaseResponse<WaybillTransportStatisticsModule>> waybillTransportStatistics(@Url String uri, @Body RequestJson body);
}
