/*
 * A plain holder filled field by field through its setters, with no logic of its own. The totals,
 * the two end points and the ordered track points sit side by side, and nothing here checks that
 * the first or last route point matches the start or target fields. Every coordinate stays a
 * String, so any reader must parse it and handle a null or malformed value itself.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;
import java.util.List;

/**
 * Payload of "getCarTraceByWaybill": the track a car drove for one waybill, with its start
 * and end points. Coordinates come as decimal text.
 */
@Keep
public class CarTraceByWaybillModule {

    /**
     * Metres driven.
     */
    private long mileage;
    /**
     * Seconds on the road.
     */
    private long duration;
    /**
     * Start and target are kept apart from the route list; no default is set, so a coordinate
     * missing from the payload reads back as null.
     */
    private String startLocationLat;
    private String startLocationLng;
    private String targetLocationLat;
    private String targetLocationLng;
    /**
     * Null when the payload has no route; getRoute hands back this same list object, so changes a
     * caller makes to it are seen here.
     */
    private List<RouteBean> route;

    public long getMileage() {
        return mileage;
    }

    public void setMileage(long mileage) {
        this.mileage = mileage;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getStartLocationLat() {
        return startLocationLat;
    }

    public void setStartLocationLat(String startLocationLat) {
        this.startLocationLat = startLocationLat;
    }

    public String getStartLocationLng() {
        return startLocationLng;
    }

    public void setStartLocationLng(String startLocationLng) {
        this.startLocationLng = startLocationLng;
    }

    public String getTargetLocationLat() {
        return targetLocationLat;
    }

    public void setTargetLocationLat(String targetLocationLat) {
        this.targetLocationLat = targetLocationLat;
    }

    public String getTargetLocationLng() {
        return targetLocationLng;
    }

    public void setTargetLocationLng(String targetLocationLng) {
        this.targetLocationLng = targetLocationLng;
    }

    public List<RouteBean> getRoute() {
        return route;
    }

    public void setRoute(List<RouteBean> route) {
        this.route = route;
    }

    /**
     * One point of the track.
     */
    @Keep
    public static class RouteBean {

        private String lat;
        private String lng;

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
    }
}
