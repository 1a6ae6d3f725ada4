/*
 * Request body naming the waybill whose history route is wanted; getWaybillUuid turns an unset
 * value into an empty string.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

@Keep
public class HistoryRouteBody {

    private String waybillUuid;

    public HistoryRouteBody() {
    }

    public String getWaybillUuid() {
        return waybillUuid == null ? "" : waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }
}
