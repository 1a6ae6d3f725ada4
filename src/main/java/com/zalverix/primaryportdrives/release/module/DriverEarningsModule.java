/*
 * Holds a driver's total and current-month earnings as two strings. The getters return them as
 * stored, so null must be handled and the values parsed before any calculation.
 */
package com.zalverix.primaryportdrives.release.module;

public class DriverEarningsModule {

    private String totalEarnings;     //司机累计收益

    private String monthEarnings;    //司机本月收益



    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getMonthEarnings() {
        return monthEarnings;
    }

    public void setMonthEarnings(String monthEarnings) {
        this.monthEarnings = monthEarnings;
    }
}
