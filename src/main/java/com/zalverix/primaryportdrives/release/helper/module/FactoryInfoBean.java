/*
 * Holds one factory (loading or unloading site) of a waybill detail: its name, contact person and
 * phone, planned arrival time, and address split into region and detail. Its getters return the
 * fields as stored, unlike most beans here, so a String field absent from the payload reads as
 * null, not as an empty string.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;
import java.io.Serializable;

/**
 * Factory (loading/unloading site) part of a helper waybill detail, and of a legacy waybill detail
 * as FactoryInfo. Serializable because WayBillDetails is.
 */
@Keep
public class FactoryInfoBean implements Serializable {

    private String factoryName;
    private String factoryContactName;
    private String mobile;
    /**
     * A primitive long, so an absent value reads as 0 rather than null.
     */
    private long planArriveTime;
    private String addressRegion;
    private String addressDetail;

    public FactoryInfoBean() {
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactoryContactName() {
        return factoryContactName;
    }

    public void setFactoryContactName(String factoryContactName) {
        this.factoryContactName = factoryContactName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getPlanArriveTime() {
        return planArriveTime;
    }

    public void setPlanArriveTime(long planArriveTime) {
        this.planArriveTime = planArriveTime;
    }

    public String getAddressRegion() {
        return addressRegion;
    }

    public void setAddressRegion(String addressRegion) {
        this.addressRegion = addressRegion;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
