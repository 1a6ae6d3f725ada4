/*
 * Holds a route record: two long values, a plate string and a list of LatLonBean points, each
 * behind a getter and setter.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class HistoryRouteBean {

    private long duration;
    private long mileage;
    private String plateNumber;
    private List<LatLonBean> route;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getMileage() {
        return mileage;
    }

    public void setMileage(long mileage) {
        this.mileage = mileage;
    }

    public String getPlateNumber() {
        // Falls back to "暂无" only for null; an empty string is returned as is.
        return plateNumber == null ? "暂无":plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public List<LatLonBean> getRoute() {
        // A null route yields a fresh, unstored empty list on each call.
        return route == null ? new ArrayList<LatLonBean>():route;
    }

    public void setRoute(List<LatLonBean> route) {
        this.route = route;
    }
}
