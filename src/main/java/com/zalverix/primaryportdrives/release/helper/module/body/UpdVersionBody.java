/*
 * Request parameters for a client update check: app, installed version name, platform and device
 * id; the two String getters turn an unset value into an empty string.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

/**
 * Body of "checkClientUpdate": which app (appName 1), the installed version name, the platform
 * (phoneType) and the device id.
 */
@Keep
public class UpdVersionBody {

    /**
     * Primitive ints, so an appName or phoneType that was never set reads as 0 rather than being
     * absent, unlike a null String.
     */
    private int appName;
    private String version;
    private int phoneType;
    private String machineId;

    public UpdVersionBody() {
    }

    public int getAppName() {
        return appName;
    }

    public void setAppName(int appName) {
        this.appName = appName;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public String getMachineId() {
        return machineId == null ? "" : machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }
}
