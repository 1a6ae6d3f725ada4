/*
 * Holds one dispatching uuid string; the getter returns null when unset, with no empty-string
 * fallback.
 */
package com.zalverix.primaryportdrives.release.module.request;

public class SourceDetailsBody {
    private String dispatchingUuid;

    public String getDispatchingUuid() {
        return dispatchingUuid;
    }

    public void setDispatchingUuid(String dispatchingUuid) {
        this.dispatchingUuid = dispatchingUuid;
    }
}
