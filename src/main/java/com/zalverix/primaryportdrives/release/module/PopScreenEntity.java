package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * The filter of the my-waybill tabs, posted with tag "waybill_screen_data" and kept per tab by
 * tools.SPUtils.
 */
@Keep
public class PopScreenEntity {

    /**
     * Tab the filter is for: "0" all, "1" to be confirmed, "2" abnormal, "3" completed.
     */
    private String type;
    private String authorizeName;
    private String ladingNo;
    /**
     * "province-city-district" as the filter popup builds it.
     */
    private String startAddress;
    private String endAddress;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthorizeName() {
        return authorizeName;
    }

    public void setAuthorizeName(String authorizeName) {
        this.authorizeName = authorizeName;
    }

    public String getLadingNo() {
        return ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }
}
