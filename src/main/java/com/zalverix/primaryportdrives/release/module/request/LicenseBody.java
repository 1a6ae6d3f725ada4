/*
 * Holds driving licence data as a plain holder whose string getters differ in null handling.
 * qualificationNumber, uuid and qualificationCertificatePic return an empty string for null, while
 * licenseFrontPic, licenseBackPic and address return null as stored. The long date fields and the
 * int permittedVehicleType stay 0 until set.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

@Keep
public class LicenseBody {
    /**
     * An int with no check against any list of allowed values.
     */
    private int permittedVehicleType;
    /**
     * licenseStartDate, licenseExpiryDate and firstLicenseDate are independent longs. Nothing here
     * keeps the start before the expiry or compares either with firstLicenseDate.
     */
    private long licenseStartDate;
    private long licenseExpiryDate;
    private String licenseFrontPic;
    private String licenseBackPic;
    private long firstLicenseDate;
    private String address;
    private String qualificationNumber;
    private String uuid;
    private String qualificationCertificatePic;
    /**
     * Defaults to false; it is read through isEdit and written through setEdit.
     */
    private boolean isEdit;

    public String getQualificationNumber() {
        return qualificationNumber==null?"":qualificationNumber;
    }

    public void setQualificationNumber(String qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    public String getUuid() {
        return uuid==null?"":uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getQualificationCertificatePic() {
        return qualificationCertificatePic==null?"":qualificationCertificatePic;
    }

    public void setQualificationCertificatePic(String qualificationCertificatePic) {
        this.qualificationCertificatePic = qualificationCertificatePic;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getPermittedVehicleType() {
        return permittedVehicleType;
    }

    public void setPermittedVehicleType(int permittedVehicleType) {
        this.permittedVehicleType = permittedVehicleType;
    }

    public long getLicenseStartDate() {
        return licenseStartDate;
    }

    public void setLicenseStartDate(long licenseStartDate) {
        this.licenseStartDate = licenseStartDate;
    }

    public long getLicenseExpiryDate() {
        return licenseExpiryDate;
    }

    public void setLicenseExpiryDate(long licenseExpiryDate) {
        this.licenseExpiryDate = licenseExpiryDate;
    }

    /**
     * Unlike getUuid this can return null, so a caller that checks only for an empty string misses
     * the unset case.
     */
    public String getLicenseFrontPic() {
        return licenseFrontPic;
    }

    public void setLicenseFrontPic(String licenseFrontPic) {
        this.licenseFrontPic = licenseFrontPic;
    }

    public String getLicenseBackPic() {
        return licenseBackPic;
    }

    public void setLicenseBackPic(String licenseBackPic) {
        this.licenseBackPic = licenseBackPic;
    }

    public long getFirstLicenseDate() {
        return firstLicenseDate;
    }

    public void setFirstLicenseDate(long firstLicenseDate) {
        this.firstLicenseDate = firstLicenseDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
