package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of "getNotTakenContainerNo": the container numbers of a waybill not taken yet.
 */
@Keep
public class CaseNumResponse {

    private List<String> list;

    public CaseNumResponse() {
    }

    /**
     * Never null; an absent list comes back as a new empty list.
     */
    public List<String> getList() {
        return list == null ? new ArrayList<String>() : list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
