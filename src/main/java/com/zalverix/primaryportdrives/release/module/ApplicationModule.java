package com.zalverix.primaryportdrives.release.module;

/**
 * One entry of the nearby-services grid.
 */
public class ApplicationModule {

    /**
     * Position in the nearby-services grid; it also picks the icon.
     */
    private int id;
    private String appName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
