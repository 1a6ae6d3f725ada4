/*
 * Groups paging data, several filter strings and an array of status codes for one request. Every
 * getter returns the stored value, so unset fields read as null, and PageData is used here as a
 * raw type.
 */
package com.zalverix.primaryportdrives.release.module.request;

public class ReconciliationManagementBody {
private PageData pageData;
private String driverUserId;
private String paymentUserName;
private String ladingNo;
private String startAddress;
private String endAddress;

/**
 * setCostStatusList keeps the caller's array itself rather than a copy, so later changes to that
 * array show through getCostStatusList. An Integer array can also hold null entries, and nothing
 * here filters them.
 */
private Integer[] costStatusList;

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    public String getDriverUserId() {
        return driverUserId;
    }

    public void setDriverUserId(String driverUserId) {
        this.driverUserId = driverUserId;
    }

    public String getPaymentUserName() {
        return paymentUserName;
    }

    public void setPaymentUserName(String paymentUserName) {
        this.paymentUserName = paymentUserName;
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

    public Integer[] getCostStatusList() {
        return costStatusList;
    }

    public void setCostStatusList(Integer[] costStatusList) {
        this.costStatusList = costStatusList;
    }
}
