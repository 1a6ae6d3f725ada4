/*
 * Profile of the logged-in user, kept as one JSON string under key user_basic in the private
 * user_module preferences: setCurrentUser writes it with Gson, getCurrentUser parses it back into
 * a new object, and logout deletes the key. Every read builds a fresh copy, so edits to a returned
 * object persist only after passing it to setCurrentUser again. The instance side holds identity,
 * contact and verification fields, with each verification code paired with a display text, plus
 * helpers that turn raw codes into booleans.
 */
package com.zalverix.primaryportdrives.release.module.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.zalverix.primaryportdrives.release.MainApplication;

import java.io.Serializable;

/**
 * 当前登录用户数据
 *
 */
@Keep
public class UserBasicInfo implements Serializable {

    /**
     * Gson maps JSON keys to field names, not accessor names, so renaming any field changes the
     * key it is stored and parsed under.
     */
    private String userId;
    /**
     * Each call re-reads and re-parses the stored JSON, and nothing is cached in memory here.
     */
    public static UserBasicInfo getCurrentUser() {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = MainApplication.Companion.getContext().getSharedPreferences("user_module", Context.MODE_PRIVATE);
        // Before any setCurrentUser, or after logout, the key is missing and the default empty
        // string is used.
        String userBasic = sharedPreferences.getString("user_basic", "");
        // Gson returns null for an empty string, so callers get null when no user is stored and
        // must check for it.
        return new Gson().fromJson(userBasic, UserBasicInfo.class);
    }

    /**
     * Serializes the object's instance fields (Gson skips the static constants and, by default,
     * null fields) and replaces whatever user was stored before.
     */
    public static void setCurrentUser(UserBasicInfo userBasicInfo) {
        Gson gson = new Gson();
        String userStr = gson.toJson(userBasicInfo);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getCurrentUser right after this call already sees the new value.
        MainApplication.Companion.getContext().getSharedPreferences("user_module", Context.MODE_PRIVATE)
                .edit()
                .putString("user_basic", userStr)
                .apply();
    }

    public static void logout() {
        SharedPreferences sharedPreferences =
                MainApplication.Companion.getContext().getSharedPreferences("user_module", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The contains check skips an empty edit when no user is stored, and removing the key
        // makes later getCurrentUser calls return null.
        if (sharedPreferences.contains("user_basic")) {
            editor.remove("user_basic");
            editor.apply();
        }
    }
    /**
     * 车牌号码
     */
    private String carNo;

    /**
     * 驾驶证号
     */
    private String licenseId;
    /**
     * qq 是否绑定
     */
    private int qqIsBound;
    /**
     * wx 是否绑定
     */
    private int wechatIsBound;
    /**
     * 司机认证状态
     */
    private int carAuthStatus;

    /***
     * 司机认证状态 文本值
     */
    private String carAuthStatusText;

    /**
     * 实名认证状态 文本显示
     */
    private String authStatusText;

    /**
     * 认证类型，1-个人认证，2-企业认证
     */
    private int authType;

    /**
     * 认证类型，1-个人认证，2-企业认证 文本显示
     */
    private String authTypeText;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 邮箱验证
     */
    private int emailAuthStatus;
    /**
     * 邮箱认证状态文本显示
     */
    private String emailAuthStatusText;
    /**
     * 企业名称
     */
    private String companyName;
    /**
     * 车主认证状态
     */
    private int ownerAuthStatus;
    /**
     * 个人客户类型
     */
    private int personalType;
    /**
     * 头像图片
     */
    private String headPic;
    /**
     * 真实姓名或者 企业负责人
     */
    private String realName;
    /**
     * 身份证号：个体用户为身份证，企业用户可以填写其他证件
     */
    private String identityNo;
    /**
     * 个体名称
     */
    private String userName;
    /**
     * 个性签名
     */
    private String personalSignature;
    /**
     * 手机号码
     */
    private String mobile;
    /**
     * 手机号码认证状态
     */
    private int mobileAuthStatus;
    /**
     * 手机认证文本状态
     */
    private String mobileAuthStatusText;

    /**
     * 所在地
     */
    private String nativePlace;

    /**
     * 车主认证文本显示
     */
    private String ownerAuthStatusText;

    /**
     * 个人客户类型文本显示
     */
    private String personalTypeText;

    /**
     * 企业客户类型
     */
    private int companyType;

    /**
     * 委托人部门
     */
    private String department;

    /**
     * 竞价、开票、装车、转货是否查看货方电话 是否已认证 ，0-无，1-未认证，2-已认证 3-实名认证
     */
    private int isViewFreight;


    /**
     * 企业类型文本显示
     */
    private String companyTypeText;


    /**
     * 个体类型
     */
    public static final int PERSONAL = 1;
    /**
     * 企业类型
     */
    public static final int COMPANY = 2;

    /** 认证测信息 **/
    /**
     * 实名-->
     * 认证状态，0-未通过，1-实名审核中，2-认证成功
     */
    private int authStatus;


    /** 认证测信息 **/

    public boolean isPersonal() {
        // An authType of 1 gives true; 2 makes isCompany true instead, and an unset 0 or any other
        // code makes both false.
        return getAuthType() == PERSONAL;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }


    public boolean isCompany() {
        return getAuthType() == COMPANY;
    }


    /**
     * carNo, licenseId and carAuthStatusText read back as an empty string when null, while the
     * other string getters here return null as stored.
     */
    public String getCarNo() {
        return carNo == null ? "" : carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getLicenseId() {
        return licenseId == null ? "" : licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public String getCarAuthStatusText() {
        return carAuthStatusText == null ? "" : carAuthStatusText;
    }

    public void setCarAuthStatusText(String carAuthStatusText) {
        this.carAuthStatusText = carAuthStatusText;
    }

    /**
     * The text fields are display strings stored alongside their int codes; the boolean helpers
     * test only the int codes, never these texts.
     */
    public String getAuthStatusText() {
        return authStatusText;
    }

    public void setAuthStatusText(String authStatusText) {
        this.authStatusText = authStatusText;
    }

    public String getAuthTypeText() {
        return authTypeText;
    }

    public void setAuthTypeText(String authTypeText) {
        this.authTypeText = authTypeText;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEmailAuthStatus() {
        return emailAuthStatus;
    }

    public void setEmailAuthStatus(int emailAuthStatus) {
        this.emailAuthStatus = emailAuthStatus;
    }

    public String getEmailAuthStatusText() {
        return emailAuthStatusText;
    }

    public void setEmailAuthStatusText(String emailAuthStatusText) {
        this.emailAuthStatusText = emailAuthStatusText;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMobileAuthStatus() {
        return mobileAuthStatus;
    }

    public void setMobileAuthStatus(int mobileAuthStatus) {
        this.mobileAuthStatus = mobileAuthStatus;
    }

    public String getMobileAuthStatusText() {
        return mobileAuthStatusText;
    }

    public void setMobileAuthStatusText(String mobileAuthStatusText) {
        this.mobileAuthStatusText = mobileAuthStatusText;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getOwnerAuthStatusText() {
        return ownerAuthStatusText;
    }

    public void setOwnerAuthStatusText(String ownerAuthStatusText) {
        this.ownerAuthStatusText = ownerAuthStatusText;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public int getPersonalType() {
        return personalType;
    }

    public void setPersonalType(int personalType) {
        this.personalType = personalType;
    }

    public String getPersonalTypeText() {
        return personalTypeText;
    }

    public void setPersonalTypeText(String personalTypeText) {
        this.personalTypeText = personalTypeText;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * 实名认证状态
     **/

    public boolean isRNIdentify() {
        // An authStatus of 2 counts as verified and 0 as not passed; 1, under review per the field
        // comment, makes both isRNIdentify and isRNUnIdentify false.
        return getAuthStatus() == 2;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }


    public boolean isRNUnIdentify() {
        return getAuthStatus() == 0;
    }


    // -------以下为认证更新信息 -----

    /**
     * 车主认证
     **/
    public boolean isCarIdentify() {
        // Matches ownerAuthStatus 15 exactly, and any other code, including the default 0, gives
        // false.
        return getOwnerAuthStatus() == 15;
    }

    /**
     * Read by isCarIdentify, so setting it to 15 is what makes that helper true.
     */
    public int getOwnerAuthStatus() {
        return ownerAuthStatus;
    }


    public void setOwnerAuthStatus(int ownerAuthStatus) {
        this.ownerAuthStatus = ownerAuthStatus;
    }


    /**
     * 司机认证状态
     **/
    public boolean isDriverIdentify() {
        // Same exact-15 test as isCarIdentify but on carAuthStatus, so the owner and driver checks
        // can differ for one user.
        return getCarAuthStatus() == 15;
    }

    public int getCarAuthStatus() {
        return carAuthStatus;
    }

    public void setCarAuthStatus(int carAuthStatus) {
        this.carAuthStatus = carAuthStatus;
    }


    /**
     * 企业信息
     **/

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getCompanyTypeText() {
        return companyTypeText;
    }

    public void setCompanyTypeText(String companyTypeText) {
        this.companyTypeText = companyTypeText;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    /**
     * Raw code whose meanings, 0 to 3, are listed on the field; no helper here interprets it.
     */
    public int getIsViewFreight() {
        return isViewFreight;
    }

    public void setIsViewFreight(int viewFreight) {
        isViewFreight = viewFreight;
    }

    /**
     * Accessor names use IsQQ and IsWx while the fields are qqIsBound and wechatIsBound, so the
     * JSON keys follow the field names.
     */
    public int getIsQQ() {
        return qqIsBound;
    }

    public int getIsWx() {
        return wechatIsBound;
    }

    /**
     * A value set here is what setCurrentUser saves under qqIsBound or wechatIsBound.
     */
    public void setIsQQ(int qqIsBound) {
        this.qqIsBound = qqIsBound;
    }

    public void setIsWx(int wxIsBound) {
        this.wechatIsBound = wxIsBound;
    }
}
