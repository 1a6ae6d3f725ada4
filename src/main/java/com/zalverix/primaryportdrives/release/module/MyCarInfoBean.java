/*
 * Holds the full detail record of one vehicle: plate and licence numbers, two annual check dates,
 * owner and owner certification, picture paths, insurance company, car type, load weight and axle
 * count. It only stores and returns values. Every String getter maps null to an empty string, and
 * the int and long getters return 0 for fields never set. Implementing Serializable lets the whole
 * record be written with Java serialization, which works here because every field is a String or a
 * primitive.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class MyCarInfoBean implements Serializable {
    private String uuid;
    private String plateNumber;
    private String operateLicenseNumber;
    /**
     * Both verify dates are raw long values with no unit or conversion applied in this class.
     */
    private long carAnnualVerifyDate;
    private long operateAnnualVerifyDate;
    private String ownerName;
    /**
     * Each numeric code in this class is paired with a text field (ownerAuthStatusEnumText,
     * insuranceCompanyTypeText, carTypeText) that is stored on its own. The class never maps a
     * code to its text, so a caller that changes one must change the other.
     */
    private int ownerAuthStatusEnum;
    private String ownerAuthStatusEnumText;
    /**
     * The five picture fields hold path strings as given; no path is built or checked here.
     */
    private String carPic;
    private String drivingLicensePic;
    private String operateLicensePic;
    private String carPolicyPic;
    private String goodsPolicyPic;
    private int insuranceCompanyTypeEnum;
    private String insuranceCompanyTypeText;
    private int carTypeEnum;
    private String carTypeText;
    /**
     * Stored as a whole number, so a fractional weight cannot be held here.
     */
    private int loadWeight;
    private int axleCount;
    private String drivingLicenseNo;

    /**
     * A missing picture reads back as "", so checking isEmpty() on the result is enough to tell
     * whether one was set.
     */
    public String getOperateLicensePic() {
        return operateLicensePic == null ? "" :operateLicensePic;
    }

    public void setOperateLicensePic(String operateLicensePic) {
        this.operateLicensePic = operateLicensePic;
    }

    public String getOwnerAuthStatusEnumText() {
        return ownerAuthStatusEnumText == null ? "" :ownerAuthStatusEnumText;
    }

    public void setOwnerAuthStatusEnumText(String ownerAuthStatusEnumText) {
        this.ownerAuthStatusEnumText = ownerAuthStatusEnumText;
    }

    public String getUuid() {
        return uuid == null ? "" :uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns 0 when no car type was set; carTypeText is not consulted.
     */
    public int getCarTypeEnum() {
        return carTypeEnum;
    }

    public void setCarTypeEnum(int carTypeEnum) {
        this.carTypeEnum = carTypeEnum;
    }

    public String getDrivingLicensePic() {
        return drivingLicensePic == null ? "" :drivingLicensePic;
    }

    public void setDrivingLicensePic(String drivingLicensePic) {
        this.drivingLicensePic = drivingLicensePic;
    }

    public String getOwnerName() {
        return ownerName == null ? "" :ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(int loadWeight) {
        this.loadWeight = loadWeight;
    }

    public int getAxleCount() {
        return axleCount;
    }

    public void setAxleCount(int axleCount) {
        this.axleCount = axleCount;
    }

    public long getCarAnnualVerifyDate() {
        return carAnnualVerifyDate;
    }

    public void setCarAnnualVerifyDate(long carAnnualVerifyDate) {
        this.carAnnualVerifyDate = carAnnualVerifyDate;
    }

    /**
     * Returns the licence number text, empty when unset, independent of drivingLicensePic.
     */
    public String getDrivingLicenseNo() {
        return drivingLicenseNo == null ? "" :drivingLicenseNo;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public String getPlateNumber() {
        return plateNumber == null ? "" :plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getOperateLicenseNumber() {
        return operateLicenseNumber == null ? "" :operateLicenseNumber;
    }

    public void setOperateLicenseNumber(String operateLicenseNumber) {
        this.operateLicenseNumber = operateLicenseNumber;
    }

    public String getCarPic() {
        return carPic == null ? "" :carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public int getOwnerAuthStatusEnum() {
        return ownerAuthStatusEnum;
    }

    public void setOwnerAuthStatusEnum(int ownerAuthStatusEnum) {
        this.ownerAuthStatusEnum = ownerAuthStatusEnum;
    }

    public String getCarTypeText() {
        return carTypeText == null ? "" :carTypeText;
    }

    public void setCarTypeText(String carTypeText) {
        this.carTypeText = carTypeText;
    }

    public long getOperateAnnualVerifyDate() {
        return operateAnnualVerifyDate;
    }

    public void setOperateAnnualVerifyDate(long operateAnnualVerifyDate) {
        this.operateAnnualVerifyDate = operateAnnualVerifyDate;
    }

    public int getInsuranceCompanyTypeEnum() {
        return insuranceCompanyTypeEnum;
    }

    public void setInsuranceCompanyTypeEnum(int insuranceCompanyTypeEnum) {
        this.insuranceCompanyTypeEnum = insuranceCompanyTypeEnum;
    }

    public String getInsuranceCompanyTypeText() {
        return insuranceCompanyTypeText == null ? "" :insuranceCompanyTypeText;
    }

    public void setInsuranceCompanyTypeText(String insuranceCompanyTypeText) {
        this.insuranceCompanyTypeText = insuranceCompanyTypeText;
    }

    public String getCarPolicyPic() {
        return carPolicyPic == null ? "" :carPolicyPic;
    }

    public void setCarPolicyPic(String carPolicyPic) {
        this.carPolicyPic = carPolicyPic;
    }

    /**
     * Like the other picture getters, a null path comes back as "" rather than null.
     */
    public String getGoodsPolicyPic() {
        return goodsPolicyPic == null ? "" :goodsPolicyPic;
    }
    public void setGoodsPolicyPic(String goodsPolicyPic) {
        this.goodsPolicyPic = goodsPolicyPic;
    }
}
