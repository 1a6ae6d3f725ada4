/*
 * Carries the fields entered for a new vehicle: owner, plate, type code, load, inspection date,
 * axle count, licence numbers and picture references, insurer code and policy pictures. Every
 * String getter maps null to an empty string, while the int and long fields read as 0 when never
 * set. It is Serializable, so it can be passed whole between components through Java
 * serialization.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Keep stops code shrinking from removing or renaming this class and its members. Because no
 * serialVersionUID is declared, adding, removing or retyping a field changes the default serial
 * version, and older serialized copies will then fail to load.
 */
@Keep
public class AddVehicleModule implements Serializable {

    private String ownerName;
    private String plateNumber;
    /**
     * A numeric type code; its meaning comes from the caller, and 0 is what an unset value reads
     * as.
     */
    private int carTypeEnum;
    /**
     * Kept as text, so weights that are not whole numbers pass through unchanged; validation is
     * left to the caller.
     */
    private String loadWeight;
    /**
     * A long timestamp whose unit is set by whoever fills it; 0 means it was never set.
     */
    private long carAnnualVerifyDate;
    /**
     * Defaults to 0, which callers may need to treat as not entered.
     */
    private int axleCount;
    private String drivingLicenseNo;
    /**
     * The licence picture is held as a string reference, paired with the licence number field
     * above it.
     */
    private String drivingLicensePic;
    private String operateLicenseNumber;
    private String operateLicensePic;
    /**
     * A numeric insurer code, kept separate from the two policy picture strings that follow.
     */
    private int insuranceCompanyTypeEnum;
    private String carPolicyPic;
    private String goodsPolicyPic;

    public String getOwnerName() {
        return ownerName==null?"":ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPlateNumber() {
        return plateNumber==null?"":plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getCarTypeEnum() {
        return carTypeEnum;
    }

    public void setCarTypeEnum(int carTypeEnum) {
        this.carTypeEnum = carTypeEnum;
    }

    public String getLoadWeight() {
        return loadWeight==null?"":loadWeight;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public long getCarAnnualVerifyDate() {
        return carAnnualVerifyDate;
    }

    public void setCarAnnualVerifyDate(long carAnnualVerifyDate) {
        this.carAnnualVerifyDate = carAnnualVerifyDate;
    }

    public int getAxleCount() {
        return axleCount;
    }

    public void setAxleCount(int axleCount) {
        this.axleCount = axleCount;
    }

    public String getDrivingLicenseNo() {
        return drivingLicenseNo==null?"":drivingLicenseNo;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public String getDrivingLicensePic() {
        return drivingLicensePic==null?"":drivingLicensePic;
    }

    public void setDrivingLicensePic(String drivingLicensePic) {
        this.drivingLicensePic = drivingLicensePic;
    }

    public String getOperateLicenseNumber() {
        return operateLicenseNumber==null?"":operateLicenseNumber;
    }

    public void setOperateLicenseNumber(String operateLicenseNumber) {
        this.operateLicenseNumber = operateLicenseNumber;
    }

    public String getOperateLicensePic() {
        return operateLicensePic==null?"":operateLicensePic;
    }

    public void setOperateLicensePic(String operateLicensePic) {
        this.operateLicensePic = operateLicensePic;
    }

    public int getInsuranceCompanyTypeEnum() {
        return insuranceCompanyTypeEnum;
    }

    public void setInsuranceCompanyTypeEnum(int insuranceCompanyTypeEnum) {
        this.insuranceCompanyTypeEnum = insuranceCompanyTypeEnum;
    }

    public String getCarPolicyPic() {
        return carPolicyPic==null?"":carPolicyPic;
    }

    public void setCarPolicyPic(String carPolicyPic) {
        this.carPolicyPic = carPolicyPic;
    }

    public String getGoodsPolicyPic() {
        return goodsPolicyPic==null?"":goodsPolicyPic;
    }

    public void setGoodsPolicyPic(String goodsPolicyPic) {
        this.goodsPolicyPic = goodsPolicyPic;
    }
}
