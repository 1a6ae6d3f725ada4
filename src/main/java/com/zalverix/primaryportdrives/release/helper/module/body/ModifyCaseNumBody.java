/*
 * Carries a "changeWaybillContainerNo" request: the uuid of the waybill to change and its new
 * container numbers.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Body of "changeWaybillContainerNo": the waybill uuid and its new container numbers.
 */
@Keep
public class ModifyCaseNumBody {

    private String uuid;
    private List<String> containerNoList;

    public ModifyCaseNumBody() {
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Unlike getUuid, this returns the list exactly as stored, so it is null until
     * setContainerNoList is called.
     */
    public List<String> getContainerNoList() {
        return containerNoList;
    }

    public void setContainerNoList(List<String> containerNoList) {
        this.containerNoList = containerNoList;
    }
}
