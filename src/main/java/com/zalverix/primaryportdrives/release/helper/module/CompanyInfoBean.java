/*
 * Holds a company profile: addresses, capacity scale, logo, overview, contact details, business
 * scope, names, service port, transport area, user id and social accounts. It also has two push
 * switches and two account-binding flags. Getters for address, capacity scale text, overview,
 * phone, service port and transport area return 暂无 when the project's StringUtils.isEmpty reports
 * the value empty. Every other getter returns the stored value. The switches and flags are ints,
 * and this class gives their values no meaning.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.tools.StringUtils;

@Keep
public class CompanyInfoBean {
    private String address;
    private int capacityScale;
    private String capacityScaleText;
    private String companyLogo;
    private String companyOverView;
    private String contactPerson;//联系人
    private String contactPersonMobile;
    /**
     * Push switch for employees, kept separate from pushSwitch. Both have plain getters and
     * setters with no range checks.
     */
    private int employeePushSwitch;
    private String fax;
    private String mainBusiness;
    private String name;
    private String officeAddress;
    private String phone;
    private String provinceCityDistrict;
    private String qq;//QQ
    private String servicePort;
    private String sortName;
    private String transArea;
    private String userId;
    private String wechat;
    private int pushSwitch;
    /**
     * Both binding flags are declared on one line and have only getters. Being private, they can
     * be filled only through reflection, such as field-based deserialization.
     */
    private int qqIsBound,wechatIsBound;

    public int getEmployeePushSwitch() {
        return employeePushSwitch;
    }

    public void setEmployeePushSwitch(int employeePushSwitch) {
        this.employeePushSwitch = employeePushSwitch;
    }

    public int getPushSwitch() {
        return pushSwitch;
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    public String getAddress() {
        // An address that StringUtils.isEmpty reports as empty comes back as 暂无, so a caller
        // cannot tell a missing address from one literally stored as that text.
        return StringUtils.isEmpty(address)?"暂无":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCapacityScale() {
        return capacityScale;
    }

    /**
     * Returns the qqIsBound flag under a different name, and getIsWx does the same for
     * wechatIsBound.
     */
    public int getIsQQ() {
        return qqIsBound;
    }
    public int getIsWx() {
        return wechatIsBound;
    }

    public void setCapacityScale(int capacityScale) {
        this.capacityScale = capacityScale;
    }

    public String getCapacityScaleText() {
        return StringUtils.isEmpty(capacityScaleText)?"暂无":capacityScaleText;
    }

    public void setCapacityScaleText(String capacityScaleText) {
        this.capacityScaleText = capacityScaleText;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyOverView() {
        return StringUtils.isEmpty(companyOverView)?"暂无":companyOverView;
    }

    public void setCompanyOverView(String companyOverView) {
        this.companyOverView = companyOverView;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPersonMobile() {
        return contactPersonMobile;
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        this.contactPersonMobile = contactPersonMobile;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    /**
     * Unlike contactPersonMobile, phone also gets the placeholder, so code that uses getPhone as a
     * number must handle 暂无.
     */
    public String getPhone() {
        return StringUtils.isEmpty(phone)?"暂无":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCityDistrict() {
        return provinceCityDistrict;
    }

    public void setProvinceCityDistrict(String provinceCityDistrict) {
        this.provinceCityDistrict = provinceCityDistrict;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getServicePort() {
        return StringUtils.isEmpty(servicePort)?"暂无":servicePort;
    }

    public void setServicePort(String servicePort) {
        this.servicePort = servicePort;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getTransArea() {
        return StringUtils.isEmpty(transArea)?"暂无":transArea;
    }

    public void setTransArea(String transArea) {
        this.transArea = transArea;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
