package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * One buffered location fix; UpdLocationService uploads them in batches ("receiverGPSInfo").
 */
@Keep
public class LocationModule {

    private String lat;
    private String lng;
    /**
     * When the fix was taken (epoch ms).
     */
    private long time;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
