/*
 * Holds two int totals, platformTotal and assignTotal, as plain get/set pairs. Each reads 0 until
 * set, and negative values are not rejected.
 */
package com.zalverix.primaryportdrives.release.module;

public class SourceOfSupplyNumberModule {
    private int platformTotal;
    private int assignTotal;

    public int getPlatformTotal() {
        return platformTotal;
    }

    public void setPlatformTotal(int platformTotal) {
        this.platformTotal = platformTotal;
    }

    public int getAssignTotal() {
        return assignTotal;
    }

    public void setAssignTotal(int assignTotal) {
        this.assignTotal = assignTotal;
    }
}
