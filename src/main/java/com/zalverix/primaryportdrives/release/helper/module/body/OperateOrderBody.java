package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

/**
 * Body of the calls that act on one waybill by uuid: "acceptWaybill", "refuseDispatchWaybill",
 * "getWaybillJzx" and "getNotTakenContainerNo".
 */
@Keep
public class OperateOrderBody {

    private String uuid;

    public OperateOrderBody() {
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
