/*
 * Waybill progress snapshot holding status codes, the two addresses, and the total and driven
 * distances as strings. Only getTotalDistance adds logic; every other getter returns its field as
 * stored, null included.
 */
package com.zalverix.primaryportdrives.release.module;

import android.text.TextUtils;

public class TransportWaybillOrderPercentageModule {
    /**
     * realStatus, currentStatus, nextStatus and endStatus are separate ints with no ordering
     * enforced between them.
     */
    private int realStatus;
    private String waybillUUid;
    private int currentStatus;
    private int nextStatus;
    private int endStatus;
    private String startAddress;
    private String endAddress;
    private String totalDistance;//总距离
    private String drivingDistance;//行驶距离

    public int getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }
    public String getWaybillUUid() {
        return waybillUUid;
    }

    public void setWaybillUUid(String waybillUUid) {
        this.waybillUUid = waybillUUid;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getNextStatus() {
        return nextStatus;
    }

    public void setNextStatus(int nextStatus) {
        this.nextStatus = nextStatus;
    }

    public int getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(int endStatus) {
        this.endStatus = endStatus;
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

    /**
     * A null, empty, "0" or "0.0" total is replaced with "1" and written back into the field, so
     * later reads return "1" even without a setter call. The match is by exact text, so "0.00" or
     * " 0" pass through unchanged, and so does whitespace, because TextUtils.isEmpty only tests
     * for null or length 0.
     */
    public String getTotalDistance() {
        // 总距离为空或为0时按"1"处理
        if (TextUtils.isEmpty(totalDistance)||"0".equals(totalDistance)||"0.0".equals(totalDistance)){
            totalDistance = "1";
            return totalDistance;
        }
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    /**
     * Returned raw, so it may be null, and it is not checked against totalDistance.
     */
    public String getDrivingDistance() {
        return drivingDistance;
    }

    public void setDrivingDistance(String drivingDistance) {
        this.drivingDistance = drivingDistance;
    }
}
