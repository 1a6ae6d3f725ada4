/*
 * Holds one user id string as a plain holder; the getter returns null when unset, with no
 * empty-string fallback.
 */
package com.zalverix.primaryportdrives.release.module.request;

public class HomeBody {

    private String driverOwnerUserId;

    public String getDriverOwnerUserId() {
        return driverOwnerUserId;
    }

    public void setDriverOwnerUserId(String driverOwnerUserId) {
        this.driverOwnerUserId = driverOwnerUserId;
    }
}
