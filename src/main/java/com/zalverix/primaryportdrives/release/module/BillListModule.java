/*
 * Holds one row of a waybill list, with route, date, lading number, identifiers, two status codes
 * and an amount. Getters return fields as stored, so strings may be null and ints read as 0 when
 * missing.
 */
package com.zalverix.primaryportdrives.release.module;

/**
 * 列表的实体
 */
public class BillListModule {

    private String transportDate;
    private String startAddress;
    private int id;
    private String endAddress;
    private String ladingNo;
    private String waybillUuid;
    /**
     * A numeric status code; its values are not interpreted in this class, so mapping them to
     * labels is up to callers.
     */
    private int transportStatus;
    /**
     * An assign-type code of the same kind as the one in the account summary beans, again
     * defaulting to 0.
     */
    private int waybillAssignType;
    /**
     * The amount is a string and may be null; parse it before doing arithmetic.
     */
    private String amount;

    public int getWaybillAssignType() {
        return waybillAssignType;
    }

    public void setWaybillAssignType(int waybillAssignType) {
        this.waybillAssignType = waybillAssignType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public int getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(int transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getTransportDate() {
        return transportDate;
    }

    public void setTransportDate(String transportDate) {
        this.transportDate = transportDate;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getLadingNo() {
        return ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }
}
