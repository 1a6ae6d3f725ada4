/*
 * Plain mutable holder for the bill of lading, vessel, voyage and dock details, filled and read
 * only through its setters and getters. No getter substitutes a default, so an unset string reads
 * back as null and an unset number as 0. Nothing checks that the three time fields are in any
 * order relative to each other.
 */
package com.zalverix.primaryportdrives.release.module;

public class SuitcaseInformationEntity {

    private String ladingNo;
    /**
     * An int with no range check; an unset value reads as 0, so 0 cannot be told apart from a
     * value that was never set.
     */
    private int transportDirection;
    private String vesselName;
    private String voyageNum;
    /**
     * The three long times are stored exactly as given, with no unit conversion, and each reads as
     * 0 when unset.
     */
    private long vesselTime;
    private long cutOffDate;
    private long documentaryOffDate;
    private String portArea;
    private String wharf;
    private String siteName;

    public String getLadingNo() {
        return ladingNo;
    }

    public void setLadingNo(String ladingNo) {
        this.ladingNo = ladingNo;
    }

    public int getTransportDirection() {
        return transportDirection;
    }

    public void setTransportDirection(int transportDirection) {
        this.transportDirection = transportDirection;
    }

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public String getVoyageNum() {
        return voyageNum;
    }

    public void setVoyageNum(String voyageNum) {
        this.voyageNum = voyageNum;
    }

    public long getVesselTime() {
        return vesselTime;
    }

    public void setVesselTime(long vesselTime) {
        this.vesselTime = vesselTime;
    }

    public long getCutOffDate() {
        return cutOffDate;
    }

    public void setCutOffDate(long cutOffDate) {
        this.cutOffDate = cutOffDate;
    }

    public long getDocumentaryOffDate() {
        return documentaryOffDate;
    }

    public void setDocumentaryOffDate(long documentaryOffDate) {
        this.documentaryOffDate = documentaryOffDate;
    }

    public String getPortArea() {
        return portArea;
    }

    public void setPortArea(String portArea) {
        this.portArea = portArea;
    }

    public String getWharf() {
        return wharf;
    }

    public void setWharf(String wharf) {
        this.wharf = wharf;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
