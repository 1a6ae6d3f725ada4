/*
 * Request body filtering a vehicle list by carrier type, plate number, online status and running
 * status, all kept as strings.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

@Keep
public class GetCarListBody {

    /**
     * Each getter turns a null filter into an empty string, so an unset filter and one set to an
     * empty string read the same; OwnCarBody carries the same filters minus the plate number.
     */
    private String carrierType;
    private String plateNumber;
    private String onlineStatus;
    private String runningStatus;

    public GetCarListBody() {
    }

    public String getCarrierType() {
        return carrierType == null ? "" : carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getPlateNumber() {
        return plateNumber == null ? "" : plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getOnlineStatus() {
        return onlineStatus == null ? "" : onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getRunningStatus() {
        return runningStatus == null ? "" : runningStatus;
    }

    public void setRunningStatus(String runningStatus) {
        this.runningStatus = runningStatus;
    }
}
