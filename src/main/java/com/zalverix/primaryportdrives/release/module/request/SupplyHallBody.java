/*
 * Request body for a paged list query that pairs a PageData with filter values: a driver-owner
 * user id, an int dispatching source, an authorize name, a lading number, and start and end
 * addresses, each held in a plain getter and setter pair with no checks or defaults.
 */
package com.zalverix.primaryportdrives.release.module.request;

/**
 * 上品中心 需要
 *
 */
public class SupplyHallBody {

    /**
     * Declared as a raw PageData with no type argument, unlike the PageData<T> that OrderResponse
     * returns.
     */
    private PageData pageData;
    private String driverOwnerUserId;
    /**
     * 科技平台标示
     */
    private int dispatchingSource;
    /**
     * 登录账号_化肥信息查询权限
     */
    private String authorizeName;

    /**
     * 提单号
     */
    private String ladingNo;
    /**
     * 起点
     */
    private String startAddress;
    /**
     * 终点
     */
    private String endAddress;

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    /**
     * Strings come back exactly as stored, null included, because no getter here maps null to an
     * empty string.
     */
    public String getDriverOwnerUserId() {
        return driverOwnerUserId;
    }

    public void setDriverOwnerUserId(String driverOwnerUserId) {
        this.driverOwnerUserId = driverOwnerUserId;
    }

    /**
     * An int field, so a body whose setter was never called reports 0.
     */
    public int getDispatchingSource() {
        return dispatchingSource;
    }

    public void setDispatchingSource(int dispatchingSource) {
        this.dispatchingSource = dispatchingSource;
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
