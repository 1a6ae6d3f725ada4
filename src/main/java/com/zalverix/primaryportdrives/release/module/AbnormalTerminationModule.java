package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * Payload of "getExceptionTermination": the abnormal-termination request of a waybill, its
 * voucher image url and remarks, and the flags that decide which actions the driver has.
 */
@Keep
public class AbnormalTerminationModule {

    private String id;
    private String url;
    private String remarks;
    /**
     * 1 while the driver may still take it to the platform for arbitration.
     */
    private int isArbitrable;
    /**
     * 1 when the driver submitted the termination himself.
     */
    private int isOneself;
    /**
     * 1 when the agree / refuse buttons apply.
     */
    private int isAvailable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getIsArbitrable() {
        return isArbitrable;
    }

    public void setIsArbitrable(int isArbitrable) {
        this.isArbitrable = isArbitrable;
    }

    public int getIsOneself() {
        return isOneself;
    }

    public void setIsOneself(int isOneself) {
        this.isOneself = isOneself;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }
}
