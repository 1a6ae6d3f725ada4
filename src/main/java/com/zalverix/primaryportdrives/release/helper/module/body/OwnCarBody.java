/*
 * Request body filtering vehicles by carrier type, online status and running status; it matches
 * GetCarListBody without the plate number, and each getter turns null into an empty string.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

@Keep
public class OwnCarBody {

    private String carrierType;
    private String onlineStatus;
    private String runningStatus;

    public OwnCarBody() {
    }

    public String getCarrierType() {
        return carrierType == null ? "" : carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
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
