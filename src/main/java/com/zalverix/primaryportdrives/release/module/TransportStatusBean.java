/*
 * Pairs a user identifier with a transport status code and its display text, and both String
 * getters replace null with "". Unlike the vehicle beans, it does not implement Serializable, so
 * it cannot be stored in a Bundle as a Serializable.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

@Keep
public class TransportStatusBean {

    private String userUuid;
    private int transportStatus;
    private String transportStatusText;

    public String getUserUuid() {
        return (null == userUuid) ? "" : userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    /**
     * Returns 0 when unset; nothing ties this code to transportStatusText.
     */
    public int getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(int transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getTransportStatusText() {
        return (null == transportStatusText) ? "" : transportStatusText;
    }

    public void setTransportStatusText(String transportStatusText) {
        this.transportStatusText = transportStatusText;
    }
}
