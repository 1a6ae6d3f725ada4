package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of "dispatchCarList": the cars matching the carrier type, online status and plate
 * number asked for.
 */
@Keep
public class VMCarResponse {

    private List<VMCarSubBean> result;

    public VMCarResponse() {
    }

    /**
     * Never null; an absent list comes back as a new empty list.
     */
    public List<VMCarSubBean> getResult() {
        return result == null ? new ArrayList<VMCarSubBean>() : result;
    }

    public void setResult(List<VMCarSubBean> result) {
        this.result = result;
    }
}
