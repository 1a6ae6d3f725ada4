package com.zalverix.primaryportdrives.release.helper.module;

/**
 * EventBus event (tag "event_search_vehicle") from the vehicle-monitor screen to its tab
 * fragments: the tab type the search is for and the plate number typed ("" for all).
 */
public class EventFilter {

    private int type;
    private String plateNum;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlateNum() {
        return plateNum == null ? "" : plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }
}
