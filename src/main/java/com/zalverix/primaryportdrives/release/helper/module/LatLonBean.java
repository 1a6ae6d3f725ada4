/*
 * Holds one latitude/longitude point of a vehicle route; both are primitive doubles, so a missing
 * coordinate reads as 0.0, not null.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

/**
 * One point of a vehicle's historical route.
 */
@Keep
public class LatLonBean {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
