/*
 * Vehicle and licence record for a tractor unit, marked @Keep so code shrinking keeps the class
 * and its members, which matters when fields are bound by name through reflection. Implementing
 * Serializable lets the whole object be passed, for example as a Bundle or Intent extra. Most
 * String getters turn a null field into "", so views can show them without null checks.
 * getPlateNumber is the one String getter that returns the raw value, and the int and long getters
 * return 0 when unset.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class TractorBean implements Serializable{

    private String brandModel;
    /**
     * Numeric code for the operating range, held separately from operateRangeText; nothing here
     * keeps the two consistent, so setting one leaves the other unchanged.
     */
    private int operateRange;
    private String vinNo;
    private String engineNo;
    /**
     * Both dates are raw longs with no conversion, and 0 means unset.
     */
    private long registrationDate;
    private long carAnnualVerifyDate;
    private String ownerName;
    private String drivingLicensePic;
    private String operateLicenseNumber;
    private String operateLicensePic;
    private String plateNumber;
    private String licenseCarType;
    private String operateRangeText;

    /**
     * Returns "" instead of null, so a bean built from data lacking this field yields "" here
     * while the field itself stays null.
     */
    public String getOperateRangeText() {
        return (null == operateRangeText) ? "" : operateRangeText;
    }

    public void setOperateRangeText(String operateRangeText) {
        this.operateRangeText = operateRangeText;
    }

    public String getLicenseCarType() {
        return (null == licenseCarType) ? "" : licenseCarType;
    }

    public void setLicenseCarType(String licenseCarType) {
        this.licenseCarType = licenseCarType;
    }

    public String getBrandModel() {
        return (null == brandModel) ? "" : brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public int getOperateRange() {
        return operateRange;
    }

    public void setOperateRange(int operateRange) {
        this.operateRange = operateRange;
    }

    public String getVinNo() {
        return (null == vinNo) ? "" : vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getEngineNo() {
        return (null == engineNo) ? "" : engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public long getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public long getCarAnnualVerifyDate() {
        return carAnnualVerifyDate;
    }

    public void setCarAnnualVerifyDate(long carAnnualVerifyDate) {
        this.carAnnualVerifyDate = carAnnualVerifyDate;
    }

    public String getOwnerName() {
        return (null == ownerName) ? "" : ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDrivingLicensePic() {
        return (null == drivingLicensePic) ? "" : drivingLicensePic;
    }

    public void setDrivingLicensePic(String drivingLicensePic) {
        this.drivingLicensePic = drivingLicensePic;
    }

    public String getOperateLicenseNumber() {
        return (null == operateLicenseNumber) ? "" : operateLicenseNumber;
    }

    public void setOperateLicenseNumber(String operateLicenseNumber) {
        this.operateLicenseNumber = operateLicenseNumber;
    }

    public String getOperateLicensePic() {
        return (null == operateLicensePic) ? "" : operateLicensePic;
    }

    public void setOperateLicensePic(String operateLicensePic) {
        this.operateLicensePic = operateLicensePic;
    }

    /**
     * Unlike the other String getters, this one has no null-to-empty fallback, so a bean without a
     * plate number returns null and callers must check before calling String methods on it.
     */
    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
