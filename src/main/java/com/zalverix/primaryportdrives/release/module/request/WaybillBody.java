/*
 * Request holder reused by every driver waybill call, with one field per value that any of those
 * calls sends. A caller fills the subset its call needs, and everything else keeps the Java
 * default (null or 0).
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * Body shared by the driver waybill calls: the list ("getWaybillListApp": status, search fields,
 * paging), details, car trace and status-time lookups (waybillUuid, status), a transport status
 * change (waybillUuid, status, lat, lng, updateTime), "applyTransportationCompleted"
 * (waybillUuid, operatorType) and "getReconsiderRecordInfo" (uuid).
 */
@Keep
public class WaybillBody {

    /**
     * uuid and waybillUuid are separate fields and neither getter falls back to the other, so a
     * caller must fill the one its call reads.
     */
    private String uuid;
    private String waybillUuid;
    /**
     * An int, so a body whose status is never set still holds 0 rather than null.
     */
    private int status;
    private int operatorType;
    /**
     * Coordinates are kept as text, so the caller decides their formatting and precision; nothing
     * here parses them or checks their range.
     */
    private String lat;
    private String lng;
    /**
     * Preformatted time text supplied by the caller; this class neither fills nor validates it.
     */
    private String updateTime;
    /**
     * Optional filters for the list call; each stays null when that filter is not used.
     */
    private String authorizeName;
    private String ladingNo;
    private String startAddress;
    private String endAddress;
    /**
     * Paging for the list call only; null unless set.
     */
    private PageData pageData;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }
}
