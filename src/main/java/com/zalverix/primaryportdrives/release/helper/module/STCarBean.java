/*
 * Holds three car counts and derives the owner and fleet shares of their sum as percentages;
 * runCarCount is stored but is not part of that sum.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

@Keep
public class STCarBean {

    private int ownerCarCount;
    private int fleetCarCount;
    private int runCarCount;

    public int getOwnerCarCount() {
        return ownerCarCount;
    }

    public void setOwnerCarCount(int ownerCarCount) {
        this.ownerCarCount = ownerCarCount;
    }

    public int getFleetCarCount() {
        return fleetCarCount;
    }

    public void setFleetCarCount(int fleetCarCount) {
        this.fleetCarCount = fleetCarCount;
    }

    public int getRunCarCount() {
        return runCarCount;
    }

    public void setRunCarCount(int runCarCount) {
        this.runCarCount = runCarCount;
    }

    public float getOwnerCar() {
        // Float.valueOf on the count's text makes this a float division: 3 owner and 1 fleet cars
        // give 3/4*100 = 75.0. A zero owner count returns 0 before dividing.
        return getOwnerCarCount() == 0 ? 0 : (Float.valueOf(ownerCarCount + "") / getSumCar()) * 100;
    }

    public int getSumCar() {
        return ownerCarCount + fleetCarCount;
    }

    public float getFleetCar() {
        // With both counts non-zero, the two shares add up to about 100, for example 75.0 and
        // 25.0.
        return fleetCarCount == 0 ? 0 : (Float.valueOf(fleetCarCount + "") / getSumCar()) * 100;
    }

}
