package com.zalverix.primaryportdrives.release.module;

/**
 * The filter a supply-hall or reconciliation list last loaded with, kept in
 * MainApplication.screenMap so the filter popup can show it again.
 */
public class ScreenModule {

    private String client;
    private String ladingNo;
    private String startAddress;
    private String endAddress;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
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
