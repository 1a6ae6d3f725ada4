/*
 * Licence details and plate number for a trailer, kept by @Keep and Serializable like the tractor
 * record. Every getter maps a null field to "", so no read from this class returns null, though
 * the stored field stays null until a setter runs.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class TrailerBean implements Serializable{

    private String drivingLicensePic;
    private String operateLicenseNumber;
    private String operateLicensePic;
    private String trailerPlateNumber;

    /**
     * Setting null and then reading gives "", so an empty result cannot distinguish an explicit ""
     * from no value at all.
     */
    public String getTrailerPlateNumber() {
        return (null == trailerPlateNumber) ? "" : trailerPlateNumber;
    }

    public void setTrailerPlateNumber(String trailerPlateNumber) {
        this.trailerPlateNumber = trailerPlateNumber;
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
}
