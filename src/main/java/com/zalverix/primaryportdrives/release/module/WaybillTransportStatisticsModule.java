/*
 * Holds the driver transport totals for the current month and for all time. Counts are ints, so
 * missing values read 0, while receipts and distance are strings passed through unchanged.
 */
package com.zalverix.primaryportdrives.release.module;

public class WaybillTransportStatisticsModule {

    private int monthlyWaybillNumTotal;
    /**
     * Monthly receipts kept as text, so the formatting is kept as supplied.
     */
    private String monthlyReceipts;
    private String totalReceipts;
    /**
     * Distance kept as text with no unit enforced here.
     */
    private String totalDistance;
    private int waybillNumTotal;

    public int getMonthlyWaybillNumTotal() {
        return monthlyWaybillNumTotal;
    }

    public void setMonthlyWaybillNumTotal(int monthlyWaybillNumTotal) {
        this.monthlyWaybillNumTotal = monthlyWaybillNumTotal;
    }

    public String getMonthlyReceipts() {
        return monthlyReceipts;
    }

    public void setMonthlyReceipts(String monthlyReceipts) {
        this.monthlyReceipts = monthlyReceipts;
    }

    public String getTotalReceipts() {
        return totalReceipts;
    }

    public void setTotalReceipts(String totalReceipts) {
        this.totalReceipts = totalReceipts;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getWaybillNumTotal() {
        return waybillNumTotal;
    }

    public void setWaybillNumTotal(int waybillNumTotal) {
        this.waybillNumTotal = waybillNumTotal;
    }
}
