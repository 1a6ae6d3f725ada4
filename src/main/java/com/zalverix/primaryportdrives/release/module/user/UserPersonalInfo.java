/*
 * Personal profile data for the user's own page: push switch, car and driver-license details,
 * avatar, mobile, real name, owner and user verification codes each paired with display text, and
 * binding flags for the two social logins. Unlike UserBasicInfo it has no persistence and no
 * boolean helpers, so callers compare the raw codes themselves.
 */
package com.zalverix.primaryportdrives.release.module.user;

import android.support.annotation.Keep;

/**
 * 我的个人信息
 *
 */

@Keep
public class UserPersonalInfo {

    //个人推送开关 1-开启推送，2-关闭推送
    private int pushSwitch;

    /**
     * 车主车牌号
     */
    private String carNo;

    /**
     * 驾驶证认证状态
     **/
    private int driverLicenseStatus;

    /**
     * 驾驶证状态文本显示
     */
    private String driverLicenseStatusText;

    /**
     * 头像
     */
    private String headPic;

    /**
     * 驾驶证号
     */
    private String licenseId;

    /**
     * 手机号码
     */
    private String mobile;


    /**
     * 车主认证状态
     */
    private int ownerAuthStatus;

    /**
     * 车主状态，文本显示
     */
    private String ownerAuthStatusText;


    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 认证状态
     */

    private int userAuthStatus;


    /**
     * 界面显示文字
     */
    private String userAuthStatusText;

    /**
     * 认证类型 1-个人认证，2-企业认证
     */
    private int userAuthType;


    /**
     * 认证类型文本显示
     */
    private String userAuthTypeText;

    /**
     * Both binding flags default to 0, the unbound value, when never assigned.
     */
    private int wechatIsBound; // 是否绑定微信 0:未绑定 1：已绑定
    private int qqIsBound; // qq是否绑定 0：未绑定，1：已绑定

    /**
     * pushSwitch defaults to 0 when unset, which is neither the 1 (on) nor the 2 (off) listed on
     * the field.
     */
    public int getPushSwitch() {
        return pushSwitch;
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    /**
     * Returns null when no car number is set, whereas UserBasicInfo.getCarNo returns an empty
     * string in the same case.
     */
    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getDriverLicenseStatus() {
        return driverLicenseStatus;
    }

    public void setDriverLicenseStatus(int driverLicenseStatus) {
        this.driverLicenseStatus = driverLicenseStatus;
    }

    public String getDriverLicenseStatusText() {
        return driverLicenseStatusText;
    }

    /**
     * The two binding flags have getters but no setters in this class, so they are filled only by
     * direct field access such as reflection-based JSON mapping.
     */
    public int getIsQQ() {
        return qqIsBound;
    }

    public int getIsWx() {
        return wechatIsBound;
    }


    public void setDriverLicenseStatusText(String driverLicenseStatusText) {
        this.driverLicenseStatusText = driverLicenseStatusText;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOwnerAuthStatus() {
        return ownerAuthStatus;
    }

    public void setOwnerAuthStatus(int ownerAuthStatus) {
        this.ownerAuthStatus = ownerAuthStatus;
    }

    public String getOwnerAuthStatusText() {
        return ownerAuthStatusText;
    }

    public void setOwnerAuthStatusText(String ownerAuthStatusText) {
        this.ownerAuthStatusText = ownerAuthStatusText;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Named userAuthStatus and userAuthType here but authStatus and authType in UserBasicInfo, so
     * a mapper that goes by field names fills them from different keys.
     */
    public int getUserAuthStatus() {
        return userAuthStatus;
    }

    public void setUserAuthStatus(int userAuthStatus) {
        this.userAuthStatus = userAuthStatus;
    }

    public String getUserAuthStatusText() {
        return userAuthStatusText;
    }

    public void setUserAuthStatusText(String userAuthStatusText) {
        this.userAuthStatusText = userAuthStatusText;
    }

    /**
     * Values 1 and 2 mean personal and company per the field comment; there is no isPersonal or
     * isCompany helper here, and an unset field reads 0.
     */
    public int getUserAuthType() {
        return userAuthType;
    }

    public void setUserAuthType(int userAuthType) {
        this.userAuthType = userAuthType;
    }

    public String getUserAuthTypeText() {
        return userAuthTypeText;
    }

    public void setUserAuthTypeText(String userAuthTypeText) {
        this.userAuthTypeText = userAuthTypeText;
    }
}
