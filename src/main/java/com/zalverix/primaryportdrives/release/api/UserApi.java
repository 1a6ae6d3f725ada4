package com.zalverix.primaryportdrives.release.api;

import com.zalverix.primaryportdrives.release.base.bean.BaseResponse;
import com.zalverix.primaryportdrives.release.helper.module.TokenBean;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.module.AccountBasicInfoBean;
import com.zalverix.primaryportdrives.release.module.ApplyBean;
import com.zalverix.primaryportdrives.release.module.CompanyIdentifyBean;
import com.zalverix.primaryportdrives.release.module.DriverLinsenceBean;
import com.zalverix.primaryportdrives.release.module.IDCardBean;
import com.zalverix.primaryportdrives.release.module.MyBankBean;
import com.zalverix.primaryportdrives.release.module.MyCarBean;
import com.zalverix.primaryportdrives.release.module.MyInsuranceListBean;
import com.zalverix.primaryportdrives.release.module.PartnershipData;
import com.zalverix.primaryportdrives.release.module.PartnershipSubBean;
import com.zalverix.primaryportdrives.release.module.TradeBean;
import com.zalverix.primaryportdrives.release.module.TradeDetailBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.user.UserPersonalInfo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UserApi {
    //==业务员端新接口
    /**
     * 获取业务员信息
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<AccountBasicInfoBean>>getAccountBaseInfo(@Url String uri, @Body RequestJson body);

    /**
     * 获取业务员下属业务商列表
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<PartnershipData>> getDriverCompany(@Url String uri, @Body RequestJson body);


    /**
     * 申请审核数量
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<PartnershipData>> getApplyCount(@Url String uri, @Body RequestJson body);

    /**
     * 申请列表数据
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<PageData<ApplyBean>>> getApplyList(@Url String uri, @Body RequestJson body);

    /**
     * 申请详情
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<ApplyBean>> getApplyDetails(@Url String uri, @Body RequestJson body);

    /**
     * 同意申请
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> agreeApply(@Url String uri, @Body RequestJson body);


    /**
     * 拒绝申请
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> refuseApply(@Url String uri, @Body RequestJson body);


    /**
     * 创建申请
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> createApply(@Url String uri, @Body RequestJson body);

    /**
     * 删除申请
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> deleteApply(@Url String uri, @Body RequestJson body);

    /**
     * 获取交易列表
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<PageData<TradeBean>>> getTradeList(@Url String uri, @Body RequestJson body);

    /**
     * 获取交易对应的详情
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<TradeDetailBean>> getTradeDetails(@Url String uri, @Body RequestJson body);




    /**
     * 9、获取设备列表
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BasePageData<MyCarBean>>> getCarList(@Url String uri, @Body RequestJson body);

    /**
     * 启动停止设备
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> switchCarStatus(@Url String uri, @Body RequestJson body);

    //==业务员端接口完成

    /**
     * 登录
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>>loginUser(@Url String uri, @Body RequestJson body);

    /**
     * 退出登录
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>>logout(@Url String uri, @Body RequestJson body);

    /**
     * Takes the same RequestJson body as the other endpoints, so the fields the server needs are
     * set by the caller, not here. Unlike the Boolean-returning actions, the payload type here is
     * BaseData.
     */
    @POST
    Observable<BaseResponse<BaseData>> Unbind(@Url String uri, @Body RequestJson body);
    /**
     * 用户注册
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>>registerUser(@Url String uri, @Body RequestJson body);

    /**
     * 获取短信验证码
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>>getSmsCode(@Url String uri, @Body RequestJson body);

    /**
     * 忘记密码
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>>modifyPwd(@Url String uri, @Body RequestJson body);

    /**
     * 修改登录密码
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> modifyLoginPwd(@Url String uri, @Body RequestJson body);

    /**
     * 获取用户信息
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<UserPersonalInfo>>getUserInfo(@Url String uri, @Body RequestJson body);

    /**
     * 上传用户头像
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Object>>uploadUserHead(@Url String uri, @Body RequestJson body);

    /**
     * 意见反馈
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Object>>feedback(@Url String uri, @Body RequestJson body);


    /**
     * 更新保险
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Object>>updateIns(@Url String uri, @Body RequestJson body);

    /**
     * 添加保险
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Object>>addIns(@Url String uri, @Body RequestJson body);

    /**
     * 修改签名
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>>modifySign(@Url String uri, @Body RequestJson body);

    /**
     * 验证码登录
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<String>>dXYanZheng(@Url String uri, @Body RequestJson body);

    /**
     *某一使用用户新增紧急联系人
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Object>>addUrgentFeedback(@Url String uri, @Body RequestJson body);

    /**
     * 上传头像图片
     * @param uri
     * @param file
     * @param body
     * @return
     */
    @Multipart
    @POST
    Observable<BaseResponse<BaseData>>uploadUserHeadImg(@Url String uri, @Part MultipartBody.Part file, @Part MultipartBody.Part body);

    /**
     * 上传图片
     * @param uri
     * @param file
     * @param body
     * @return
     */
    @Multipart
    @POST
    Observable<BaseResponse<BaseData>>uploadImage(@Url String uri, @Part MultipartBody.Part file, @Part MultipartBody.Part body);

    /**
     * Shares its body and result types with wxLoginUser below, so a change to how BaseData is
     * parsed affects both.
     */
    @POST
    Observable<BaseResponse<BaseData>>wxBind(@Url String uri, @Body RequestJson body);

    /**
     * Returns the same BaseData payload as loginUser and qqLoginUser. Code that reads the login
     * reply is shared across all three only as long as these types stay identical.
     */
    @POST
    Observable<BaseResponse<BaseData>>wxLoginUser(@Url String uri, @Body RequestJson body);

    /**
     * The payload is a boxed Boolean, so unboxing it directly throws NullPointerException when the
     * reply carries no value. Resubscribing sends the request again.
     */
    @POST
    Observable<BaseResponse<Boolean>>jieBangBankCard(@Url String uri, @Body RequestJson body);

    /**
     * Same body and result types as wxBind. Keep the two aligned if BaseData changes shape.
     */
    @POST
    Observable<BaseResponse<BaseData>>qqBind(@Url String uri, @Body RequestJson body);

    /**
     * Same BaseData payload as loginUser and wxLoginUser, so the same reply handling applies.
     */
    @POST
    Observable<BaseResponse<BaseData>>qqLoginUser(@Url String uri, @Body RequestJson body);

    /**
     * 实名认证
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>>identifyRealName(@Url String uri, @Body RequestJson body);

    /**
     * 获取行驶证信息信息
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<DriverLinsenceBean>>getDriverLinsenceInfo(@Url String uri, @Body RequestJson body);

    /**
     * 获取身份证信息信息
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<IDCardBean>>getIdCardInfo(@Url String uri, @Body RequestJson body);

    /**
     * 提交行驶证信息
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>>commitDriverInfo(@Url String uri, @Body RequestJson body);

    /**
     * 企业认证
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>>idendifyForCompany(@Url String uri, @Body RequestJson body);

    /**
     * 获取企业信息
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<CompanyIdentifyBean>>getCompanyIdentifyInfo(@Url String uri, @Body RequestJson body);

    /**
     * 验证支付密码
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> validatePayPd(@Url String uri, @Body RequestJson body);

    /**
     * 设置支付密码
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> setPayPd(@Url String uri, @Body RequestJson body);

    /**
     * 修改支付密码
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> changePayPd(@Url String uri, @Body RequestJson body);

    /**
     * 修改手机号
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> changePhone(@Url String uri, @Body RequestJson body);

    /**
     * 密码找回
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> forGetPayPD(@Url String uri, @Body RequestJson body);

    /**
     * 提现
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<String>> withDraw(@Url String uri, @Body RequestJson body);

    /**
     * 校验登录密码
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>> checkPwd(@Url String uri, @Body RequestJson body);

    /**
     * 搜索
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<PageData<PartnershipSubBean>>> search(@Url String uri, @Body RequestJson body);

    /**
     * 获取游客token
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<TokenBean>> getVisitorToken(@Url String uri, @Body RequestJson body);

    /**
     * 身份证验证
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Boolean>>IDCardYanZheng(@Url String uri, @Body RequestJson body);

    /**
     * 获取保险列表
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData<MyInsuranceListBean>>> getInsList(@Url String uri, @Body RequestJson body);

    /**
     * 获取类型
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>> getType(@Url String uri, @Body RequestJson body);

    /**
     * 添加银行卡
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Object>> addBank(@Url String uri, @Body RequestJson body);
    /**
     * The payload is a boxed Boolean, so check it for null before unboxing. Each subscription
     * sends the request again, so a resubscribe repeats it on the server.
     */
    @POST
    Observable<BaseResponse<Boolean>> switchPush(@Url String uri, @Body RequestJson body);

    /**
     * 获取银行卡列表
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<PageData<MyBankBean>>> getMyBankList(@Url String uri, @Body RequestJson body);
    /**
     * 刷新设备状态
     * @param uri
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<BaseData>> flushDeviceStatus(@Url String uri, @Body RequestJson body);

}
