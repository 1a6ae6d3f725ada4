/*
 * Account, bank card, insurance, password, paging, location and device parameters all share one
 * flat class. Only setters exist, so serialization reads the private fields directly and each
 * field name is its JSON key; renaming a field changes the key the server receives. No setter
 * checks or clears any other field, so an instance reused for a second call still carries the
 * first call's values.
 */
package com.zalverix.primaryportdrives.release.http.body;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.LocationModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;

import java.util.List;

/**
 * 描述: 通用业务参数
 * <p>
 * One body for the many gateway calls whose parameters are a few plain values. A caller sets only
 * the fields its operation takes; the rest stay null and are left out of the JSON, so numbers are
 * boxed.
 */
@Keep
public class RLBody {

    private String accountGuid; //账户标识
    private String affiliatedBank; //所属银行
    /**
     * Boxed Boolean gives three states: null omits the key, false sends an explicit false, true
     * sends true.
     */
    private Boolean agreeCover; //是否同意覆盖已有绑定
    private Integer appName; //应用标识
    private String bankCardNo; //银行卡号
    private Integer bankCardType; //银行卡类型
    private String bankCity; //开户市
    private String bankDistrict; //开户区
    private String bankName; //开户支行
    private String bankProvince; //开户省
    private String cardHolder; //持卡人
    private String email; //邮箱
    private String headPic; //头像地址
    /**
     * Numeric record key; uuid and uuids are separate keys, so setting one does not fill the
     * others.
     */
    private Integer id; //记录id
    private String identityNo; //身份证号
    private Integer insuranceCompanyTypeEnum; //保险公司
    /**
     * Long because millisecond timestamps run into the trillions, far past int's limit of
     * 2147483647.
     */
    private Long insuranceExpiryDate; //保险到期日(毫秒)
    private Integer insuranceTypeEnum; //保险类型
    /**
     * Serialized as a JSON array of LocationModule objects; an empty list still goes out as [],
     * only null leaves the key out.
     */
    private List<LocationModule> list; //定位点列表
    private Integer loginType; //登录方式 0:QQ 1:微信
    private String machineId; //设备号
    /**
     * Same millisecond Long form as insuranceExpiryDate.
     */
    private Long maintenanceDate; //保养日期(毫秒)
    private String mobile; //手机号
    /**
     * Its own JSON key, apart from validateCode; a code put in the wrong field reaches the server
     * under the other name.
     */
    private String mobileVerifNo; //短信验证码
    private String newCarUuid; //切换到的车辆
    /**
     * Payment and login passwords use separate keys, each with old and new variants; setting the
     * login pair leaves the payment pair null and absent from the JSON.
     */
    private String newPaymentPassword; //新支付密码
    private String newPwd; //新登录密码
    private String oldPaymentPassword; //原支付密码
    private String oldPwd; //原登录密码
    /**
     * page and pageSize go out as top-level keys next to pageData, not inside it; nothing here
     * keeps them consistent.
     */
    private Integer page; //页码
    /**
     * Wildcard type so a PageData of any item type can be attached; it is written as a nested JSON
     * object.
     */
    private PageData<?> pageData; //分页
    private Integer pageSize; //每页条数
    private String password; //密码
    private String paymentPassword; //支付密码
    private String personalSignature; //个性签名
    /**
     * Same 2-for-android code that RequestJson uses for its p field, but carried inside this body.
     */
    private Integer phoneType; //手机类型 2:android
    private String plateNumber; //车牌号
    private String policyNumber; //保单号
    private String policyPic; //保单图片
    private String provinceCityDistrict; //省-市-区
    /**
     * Text rather than a number, so the amount is sent exactly as given, with no floating-point
     * rounding.
     */
    private String totalAmount; //金额
    private String transactionGuid; //交易标识
    private String type; //字典类型
    private String userName; //用户名
    private Integer userSource; //用户来源
    private Integer userType; //用户类型
    private String uuid; //记录uuid
    /**
     * JSON array of strings; as with list, an empty list is sent as [] while null omits the key.
     */
    private List<String> uuids; //记录uuid列表
    private String validateCode; //验证码
    private String verifyType; //验证码类型
    private String version; //版本号
    /**
     * Read alongside loginType, which says which kind of credential this one field holds.
     */
    private String wxcode; //微信code或QQ token

    /**
     * Setters return void, so calls cannot be chained; each stores its argument without any check,
     * null included.
     */
    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setAffiliatedBank(String affiliatedBank) {
        this.affiliatedBank = affiliatedBank;
    }

    public void setAgreeCover(Boolean agreeCover) {
        this.agreeCover = agreeCover;
    }

    public void setAppName(Integer appName) {
        this.appName = appName;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCardType(Integer bankCardType) {
        this.bankCardType = bankCardType;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankDistrict(String bankDistrict) {
        this.bankDistrict = bankDistrict;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setInsuranceCompanyTypeEnum(Integer insuranceCompanyTypeEnum) {
        this.insuranceCompanyTypeEnum = insuranceCompanyTypeEnum;
    }

    public void setInsuranceExpiryDate(Long insuranceExpiryDate) {
        this.insuranceExpiryDate = insuranceExpiryDate;
    }

    public void setInsuranceTypeEnum(Integer insuranceTypeEnum) {
        this.insuranceTypeEnum = insuranceTypeEnum;
    }

    /**
     * Keeps the caller's list itself, not a copy; changes made to it before serialization show up
     * in the request.
     */
    public void setList(List<LocationModule> list) {
        this.list = list;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setMaintenanceDate(Long maintenanceDate) {
        this.maintenanceDate = maintenanceDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileVerifNo(String mobileVerifNo) {
        this.mobileVerifNo = mobileVerifNo;
    }

    public void setNewCarUuid(String newCarUuid) {
        this.newCarUuid = newCarUuid;
    }

    public void setNewPaymentPassword(String newPaymentPassword) {
        this.newPaymentPassword = newPaymentPassword;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPaymentPassword(String oldPaymentPassword) {
        this.oldPaymentPassword = oldPaymentPassword;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageData(PageData<?> pageData) {
        this.pageData = pageData;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public void setPhoneType(Integer phoneType) {
        this.phoneType = phoneType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyPic(String policyPic) {
        this.policyPic = policyPic;
    }

    public void setProvinceCityDistrict(String provinceCityDistrict) {
        this.provinceCityDistrict = provinceCityDistrict;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransactionGuid(String transactionGuid) {
        this.transactionGuid = transactionGuid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSource(Integer userSource) {
        this.userSource = userSource;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Also stores the given list reference as is.
     */
    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    /**
     * A key of this body only; RequestJson's version is a different field on the wrapper.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public void setWxcode(String wxcode) {
        this.wxcode = wxcode;
    }
}
