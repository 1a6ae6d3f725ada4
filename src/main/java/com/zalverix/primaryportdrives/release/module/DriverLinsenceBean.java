/*
 * Holds one driver's license and qualification record as plain fields with paired get and set
 * methods, and applies no checks on what is stored. Every String getter turns a null field into an
 * empty string, so callers can bind or compare the result without a null test. The int and long
 * getters return 0 for any value never set. The @Keep annotation stops code shrinking from
 * removing or renaming the class, which keeps its member names stable for anything that fills it
 * by name.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

@Keep
public class DriverLinsenceBean {

    private String address;
    /**
     * Stored as a raw long with no unit or conversion applied in this class; 0 means it was never
     * set.
     */
    private long firstLicenseDate;
    private String remark;
    private String licenseFrontPic;
    private long licenseExpiryDate;
    /**
     * This code and permittedVehicleType are kept side by side with nothing here linking them, and
     * permittedVehicleTypeText holds display text that is not derived from either.
     */
    private int permittedVehicleTypeEnum;
    private int permittedVehicleType;
    private String licenseBackPic;
    private String name;
    private String idNumber;
    private String permittedVehicleTypeText;
    private String uuid;
    private String qualificationNumber;
    private String qualificationCertificatePic;
    /**
     * The display text lives in driverAuthStatusText, which is stored separately and never
     * computed from this code, so the two can disagree if only one is set.
     */
    private int driverAuthStatus;  //认证状态：10、未填写 15、认证通过 20、审核中 25、被驳回 30、未认证
    private String driverAuthStatusText;

    public String getAddress() {
        return address == null ? "" :address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getFirstLicenseDate() {
        return firstLicenseDate;
    }

    public void setFirstLicenseDate(long firstLicenseDate) {
        this.firstLicenseDate = firstLicenseDate;
    }

    public String getRemark() {
        return remark == null ? "" :remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLicenseFrontPic() {
        return licenseFrontPic == null ? "" :licenseFrontPic;
    }

    public void setLicenseFrontPic(String licenseFrontPic) {
        this.licenseFrontPic = licenseFrontPic;
    }

    public long getLicenseExpiryDate() {
        return licenseExpiryDate;
    }

    public void setLicenseExpiryDate(long licenseExpiryDate) {
        this.licenseExpiryDate = licenseExpiryDate;
    }

    public int getPermittedVehicleTypeEnum() {
        return permittedVehicleTypeEnum;
    }

    public void setPermittedVehicleTypeEnum(int permittedVehicleTypeEnum) {
        this.permittedVehicleTypeEnum = permittedVehicleTypeEnum;
    }

    public int getPermittedVehicleType() {
        return permittedVehicleType;
    }

    public void setPermittedVehicleType(int permittedVehicleType) {
        this.permittedVehicleType = permittedVehicleType;
    }

    public String getLicenseBackPic() {
        return licenseBackPic == null ? "" :licenseBackPic;
    }

    public void setLicenseBackPic(String licenseBackPic) {
        this.licenseBackPic = licenseBackPic;
    }

    public String getName() {
        return name == null ? "" :name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        // An empty result means the field was either never set or set to null; this getter cannot
        // tell the two apart.
        return idNumber == null ? "" :idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPermittedVehicleTypeText() {
        return permittedVehicleTypeText == null ? "" :permittedVehicleTypeText;
    }

    public void setPermittedVehicleTypeText(String permittedVehicleTypeText) {
        this.permittedVehicleTypeText = permittedVehicleTypeText;
    }

    public String getUuid() {
        return uuid == null ? "" :uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getQualificationNumber() {
        return qualificationNumber == null ? "" :qualificationNumber;
    }

    public void setQualificationNumber(String qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    public String getQualificationCertificatePic() {
        return qualificationCertificatePic == null ? "" :qualificationCertificatePic;
    }

    public void setQualificationCertificatePic(String qualificationCertificatePic) {
        this.qualificationCertificatePic = qualificationCertificatePic;
    }

    public int getDriverAuthStatus() {
        // Returns the raw code; with no value set it returns 0, which is not one of the codes
        // listed on the field.
        return driverAuthStatus;
    }

    public void setDriverAuthStatus(int driverAuthStatus) {
        this.driverAuthStatus = driverAuthStatus;
    }

    public String getDriverAuthStatusText() {
        return driverAuthStatusText == null ? "" :driverAuthStatusText;
    }

    public void setDriverAuthStatusText(String driverAuthStatusText) {
        this.driverAuthStatusText = driverAuthStatusText;
    }
}
