package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

/**
 * Body of "getLeftContainer": the uuid of the order whose remaining containers are asked for.
 */
@Keep
public class SurplusBody {

    private String uuid;

    public SurplusBody() {
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
