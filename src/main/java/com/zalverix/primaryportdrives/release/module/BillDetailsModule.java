/*
 * Holds the detail view of one waybill bill: route addresses, transport date, container text,
 * lading number, identifiers and four money fields. Every getter returns its field as stored, so
 * unset strings come back as null and the int id as 0. All amounts are strings, and nothing here
 * checks that the total matches its parts.
 */
package com.zalverix.primaryportdrives.release.module;

public class BillDetailsModule {

    private String transportDate;
    private String startAddress;
    private String containerInfo;
    /**
     * Freight, other charges, total amount and insurance premium are all text, so any sum or
     * comparison needs parsing first; nothing here checks that the total adds up.
     */
    private String totalFreightCharge;
    /**
     * The numeric id is separate from waybillUuid, so the two identifiers can be used
     * independently.
     */
    private int id;
    private String totalOtherCharges;
    private String endAddress;
    private String ladingNo;
    private String totalAmount;
    /**
     * A string identifier for the waybill, returned as null when it was not supplied.
     */
    private String waybillUuid;
    private String insurancePremium;

    public String getInsurancePremium() {
        return insurancePremium;
    }

    public void setInsurancePremium(String insurancePremium) {
        this.insurancePremium = insurancePremium;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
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

    public String getContainerInfo() {
        return containerInfo;
    }

    public void setContainerInfo(String containerInfo) {
        this.containerInfo = containerInfo;
    }

    public String getTotalFreightCharge() {
        return totalFreightCharge;
    }

    public void setTotalFreightCharge(String totalFreightCharge) {
        this.totalFreightCharge = totalFreightCharge;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTotalOtherCharges() {
        return totalOtherCharges;
    }

    public void setTotalOtherCharges(String totalOtherCharges) {
        this.totalOtherCharges = totalOtherCharges;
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
