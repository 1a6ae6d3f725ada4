/*
 * Holds the data section of many different server responses in one class: each response fills only
 * the fields it carries, and the rest stay at their defaults. String getters turn a null into an
 * empty string and list getters turn a null into a fresh empty list, so callers can read those
 * without null checks. Object-typed getters such as getUser, getPageData or getWayBill still
 * return null when the value is absent. The type parameter T is used only by the list and pageData
 * fields, so the same class can carry lists of different element types for different requests.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.AccountBasicInfoBean;
import com.zalverix.primaryportdrives.release.module.CustomerDetails;
import com.zalverix.primaryportdrives.release.module.DriverLinsenceBean;
import com.zalverix.primaryportdrives.release.module.FeeMainModule;
import com.zalverix.primaryportdrives.release.module.IDCardBean;
import com.zalverix.primaryportdrives.release.module.MyBankBean;
import com.zalverix.primaryportdrives.release.module.MyCarInfoBean;
import com.zalverix.primaryportdrives.release.module.SearchAddrBean;
import com.zalverix.primaryportdrives.release.module.TradeDetailBean;
import com.zalverix.primaryportdrives.release.module.TransportStatusBean;
import com.zalverix.primaryportdrives.release.module.UserPrice;
import com.zalverix.primaryportdrives.release.module.WayBillDetails;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.module.user.UserPersonalInfo;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BaseData<T> {
    /**
     * Stored exactly as given, with no check that it lies in the listed range. It reads 0 when the
     * value was never set, which looks the same as the first listed state.
     */
    private int authStatus;//0未认证；1审核中；2审核通过，可交易；3审核不通过
    private String authStatusText;
    private String uuid;
    private String token;
    private String hxUserId;
    private String imagUrl;
    private String avatarUrl;
    private TransportStatusBean transportStatus;
    /**
     * The selector_ fields are plain strings. Their getters each replace null with an empty string
     * and return the text unparsed, and nothing here turns them into options or enums.
     */
    private String  selector_vehicle_carTypeEnum;
    private String  selector_user_companyTypeEnum;
    private String  selector_jzx_insuranceCompany;
    private String  selector_vehicle_insuranceTypeEnum;
    private String  selector_vehicle_nsuranceCompanyEnum;
    private String  selector_vehicle_insuranceCompanyEnum;
    private String  selector_vehicle_permittedVehicleTypeEnum;
    /**
     * qqIsBound and wechatIsBound are ints rather than booleans. They are reached through getIsQQ,
     * setIsQQ, getIsWx and setIsWx, whose names differ from the field names, and both read 0 when
     * never set.
     */
    private int qqIsBound;
    private int wechatIsBound;
    //如果登录未注册或手机号没有权限(系统已停用)  则返回
    private boolean tokenException; //boolean值 默认为false

    //登录账号未注册  则返回true
    private boolean isNoExit;
    /**
     * dataResult, user, carInfo, authInfo, wayBill and userInfo have plain getters with no
     * fallback. Each returns null when the response did not include it, so callers must check
     * first.
     */
    private TradeDetailBean dataResult;
    private UserBasicInfo user;
    private MyCarInfoBean carInfo;
    private IDCardBean authInfo;

    /**
     * wayBill and the result field declared further down share the WayBillDetails type but are
     * separate fields, so reading one gives null even when the other has been set.
     */
    private WayBillDetails wayBill;

    private UserPersonalInfo userInfo;

    /**
     * Returns the field named isNoExit. It is false until set, so a response that omits it reads
     * the same as one that sets it false; the same holds for isTokenException below.
     */
    public boolean isNoExit() {
        return isNoExit;
    }

    public void setNoExit(boolean noExit) {
        isNoExit = noExit;
    }

    public boolean isTokenException() {
        return tokenException;
    }

    public void setTokenException(boolean tokenException) {
        this.tokenException = tokenException;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Returns an empty string in place of null, so a stored null and a stored empty string look
     * the same to callers. getToken, getHxUserId, getImagUrl, getAvatarUrl and getAuthStatusText
     * follow the same rule.
     */
    public String getUuid() {
        return uuid==null?"":uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHxUserId() {
        return hxUserId==null?"":hxUserId;
    }

    public void setHxUserId(String hxUserId) {
        this.hxUserId = hxUserId;
    }

    public String getImagUrl() {
        return imagUrl==null?"":imagUrl;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl==null?"":avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }




    public String getAuthStatusText() {
        return authStatusText==null?"":authStatusText;
    }

    public void setAuthStatusText(String authStatusText) {
        this.authStatusText = authStatusText;
    }

    /**
     * 接口相同  响应的列表的key不同  不同请求时采取此方案
     */
    private ArrayList<T> list;

    /**
     * When the field is null this returns a new list that is not stored, so items added to it are
     * lost and two calls return different instances; use setList to keep items. When the field is
     * set, the stored list itself is returned, so changes made through it do affect this object.
     */
    public ArrayList<T> getList() {
        if (list==null){
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    /**
     * 分页数据
     */
    private PageData<T> pageData;

    /**
     * Returns null when no paging data is set; there is no empty fallback as there is in getList.
     */
    public PageData<T> getPageData() {
        return pageData;
    }

    public void setPageData(PageData<T> pageData) {
        this.pageData = pageData;
    }

    /**
     * 地址搜索结果
     */
    private List<SearchAddrBean> pois;

    /**
     * Falls back to a fresh, unstored empty list, as getList does. getBankCardList,
     * getUserPriceList and getCostDetailList below follow the same rule.
     */
    public List<SearchAddrBean> getPois() {
        if (pois==null){
            return new ArrayList<>();
        }
        return pois;
    }

    public void setPois(List<SearchAddrBean> pois) {
        this.pois = pois;
    }

    /**
     * 我的银行卡
     */
    private List<MyBankBean> bankCardList;

    public List<MyBankBean> getBankCardList() {
        if (bankCardList==null){
            return new ArrayList<>();
        }
        return bankCardList;
    }

    public void setBankCardList(List<MyBankBean> bankCardList) {
        this.bankCardList = bankCardList;
    }

    /**
     * 人员列表
     */
    private List<UserPrice> userPriceList;

    public List<UserPrice> getUserPriceList() {
        if (userPriceList==null){
            return new ArrayList<>();
        }
        return userPriceList;
    }

    public void setUserPriceList(List<UserPrice> userPriceList) {
        this.userPriceList = userPriceList;
    }

    /**
     * 运费明细
     */
    private List<FeeMainModule> costDetailList;

    public List<FeeMainModule> getCostDetailList() {
        if (costDetailList==null){
            return new ArrayList<>();
        }
        return costDetailList;
    }

    public void setCostDetailList(List<FeeMainModule> costDetailList) {
        this.costDetailList = costDetailList;
    }


    /**
     * 个人信息
     */
    public UserBasicInfo getUser() {
        return user;
    }

    public void setUser(UserBasicInfo user) {
        this.user = user;
    }

    public IDCardBean getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(IDCardBean authInfo) {
        this.authInfo = authInfo;
    }

    public MyCarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(MyCarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * 历史明细
     */
    private WayBillDetails result;

    /**
     * Returns the result field, which is independent of wayBill even though both are
     * WayBillDetails.
     */
    public WayBillDetails getResult() {
        return result;
    }

    public void setResult(WayBillDetails result) {
        this.result = result;
    }

    /**
     * 运单详情
     */
    public WayBillDetails getWayBill() {
        return wayBill;
    }

    public void setWayBill(WayBillDetails wayBill) {
        this.wayBill = wayBill;
    }

    /**
     * 查询个人信息
     */
    public UserPersonalInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserPersonalInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 账单详情
     */
    public TradeDetailBean getDataResult() {
        return dataResult;
    }

    public void setDataResult(TradeDetailBean dataResult) {
        this.dataResult = dataResult;
    }
    /**
     * 查询司机的驾驶证基本信息
     */
    private DriverLinsenceBean driverInfo;
    public DriverLinsenceBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverLinsenceBean driverInfo) {
        this.driverInfo = driverInfo;
    }
    /**
     * 查询客户信息详情
     */
    private CustomerDetails customerDetail;
    public CustomerDetails getCustomerDetail() {
        return customerDetail;
    }

    public void setCustomerDetail(CustomerDetails customerDetail) {
        this.customerDetail = customerDetail;
    }
    /**
     * Like driverInfo and customerDetail, accountInfo has no fallback, so getAccountInfo returns
     * null when unset.
     */
    private AccountBasicInfoBean accountInfo;

    public AccountBasicInfoBean getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountBasicInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * 运输状态
     */
    public  TransportStatusBean getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(TransportStatusBean transportStatus) {
        this.transportStatus = transportStatus;
    }
    /**
     * 车辆类型
     */
    public String getSelector_vehicle_carTypeEnum() {
        return selector_vehicle_carTypeEnum==null?"":selector_vehicle_carTypeEnum;
    }
    public void setSelector_vehicle_carTypeEnum(String  selector_vehicle_carTypeEnum) {
        this.selector_vehicle_carTypeEnum = selector_vehicle_carTypeEnum;
    }
    /**
     * 公司主体
     */
    public String getSelector_user_companyTypeEnum() {
        return selector_user_companyTypeEnum==null?"":selector_user_companyTypeEnum;
    }
    public void setSelector_user_companyTypeEnum(String  selector_user_companyTypeEnum) {
        this.selector_user_companyTypeEnum = selector_user_companyTypeEnum;
    }
    /**
     * 精准系统保险公司
     */
    public String getSelector_jzx_insuranceCompany() {
        return selector_jzx_insuranceCompany==null?"":selector_jzx_insuranceCompany;
    }
    public void setSelector_jzx_insuranceCompany(String selector_jzx_insuranceCompany) {
        this.selector_jzx_insuranceCompany = selector_jzx_insuranceCompany;
    }
    /**
     * 投保类型
     */
    public String getSelector_vehicle_insuranceTypeEnum() {
        return selector_vehicle_insuranceTypeEnum==null?"":selector_vehicle_insuranceTypeEnum;
    }
    public void setSelector_vehicle_insuranceTypeEnum(String selector_vehicle_insuranceTypeEnum) {
        this.selector_vehicle_insuranceTypeEnum = selector_vehicle_insuranceTypeEnum;
    }
    /**
     * 投保公司
     */
    public String getSelector_vehicle_nsuranceCompanyEnum() {
        // selector_vehicle_nsuranceCompanyEnum and selector_vehicle_insuranceCompanyEnum just
        // below are two separate fields with their own accessors, so a value stored through one is
        // never visible through the other.
        return selector_vehicle_nsuranceCompanyEnum==null?"":selector_vehicle_nsuranceCompanyEnum;
    }
    public void setSelector_vehicle_nsuranceCompanyEnum(String selector_vehicle_nsuranceCompanyEnum) {
        this.selector_vehicle_nsuranceCompanyEnum = selector_vehicle_nsuranceCompanyEnum;
    }
    /**
     * 保险公司
     */
    public String getSelector_vehicle_insuranceCompanyEnum() {
        return selector_vehicle_insuranceCompanyEnum==null?"":selector_vehicle_insuranceCompanyEnum;
    }
    public void setSelector_vehicle_insuranceCompanyEnum(String selector_vehicle_insuranceCompanyEnum) {
        this.selector_vehicle_insuranceCompanyEnum = selector_vehicle_insuranceCompanyEnum;
    }
    /**
     * 准驾车型
     */
    public String getSelector_vehicle_permittedVehicleTypeEnum() {
        return selector_vehicle_permittedVehicleTypeEnum==null?"":selector_vehicle_permittedVehicleTypeEnum;
    }
    public void setSelector_vehicle_permittedVehicleTypeEnum(String selector_vehicle_permittedVehicleTypeEnum) {
        this.selector_vehicle_permittedVehicleTypeEnum = selector_vehicle_permittedVehicleTypeEnum;
    }
    /**
     * Returns qqIsBound as stored, with no mapping to a boolean, so callers compare the int
     * themselves; getIsWx does the same for wechatIsBound.
     */
    public int getIsQQ() {
        return qqIsBound;
    }
    public int getIsWx() {
        return wechatIsBound;
    }
    public void setIsQQ(int qqIsBound) {
        this.qqIsBound = qqIsBound;
    }
    public void setIsWx(int wechatIsBound) {
        this.wechatIsBound = wechatIsBound;
    }
}
