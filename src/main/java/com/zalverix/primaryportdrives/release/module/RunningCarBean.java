package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * Last reported position of one own car ("listOwnCarPosition"); coordinates come as decimal text.
 */
@Keep
public class RunningCarBean {

    private String carNo;
    /**
     * When the position was reported (epoch ms).
     */
    private long time;
    private String lat;
    private String lon;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
