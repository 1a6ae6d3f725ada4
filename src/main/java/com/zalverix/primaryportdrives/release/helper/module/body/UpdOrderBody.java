/*
 * Request body updating one waybill: its uuid, the new waybill status code and a list of container
 * numbers; uuid reads as an empty string when unset.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class UpdOrderBody {

    private String uuid;
    private List<String> containerNoList;
    private int waybillStatus;

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * A null list yields a new empty list each call, so adding to it does not change the body; use
     * setContainerNoList to store one.
     */
    public List<String> getContainerNoList() {
        if (null == containerNoList) return new ArrayList<>();
        return containerNoList;
    }

    public void setContainerNoList(List<String> containerNoList) {
        this.containerNoList = containerNoList;
    }

    public int getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(int waybillStatus) {
        this.waybillStatus = waybillStatus;
    }
}
