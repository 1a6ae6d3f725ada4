/*
 * Holds one car's reported position and status: online state and its text, direction, address, car
 * number, longitude and latitude as strings, a time value, a phone and a speed. Several getters
 * replace an empty value with the 暂无 placeholder, so views can show the result directly. The
 * coordinate, status and phone getters return stored values unchanged.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.tools.StringUtils;

@Keep
public class CarDetailsBean {
    private int onlineStatus;           //在线状态
    private String directionText;           //方向
    private String onlineStatusText;           //在线状态说明
    private String address;           //位置
    private String carNo;           //车辆编号
    private String lon;             //经
    private String lat;              //纬
    private String status;
    private long time;
    private String carPhone;
    private int speed;



    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getDirectionText() {
        // Returns 暂无 whenever the project's StringUtils.isEmpty reports the direction empty. As a
        // result, a caller cannot tell a missing direction from one stored as that text.
        return StringUtils.isEmpty(directionText) ? "暂无" : directionText;
    }

    public void setDirectionText(String directionText) {
        this.directionText = directionText;
    }

    public String getOnlineStatusText() {
        // Unlike the placeholder getters, this maps only null to an empty string. An empty stored
        // value comes back as is.
        return onlineStatusText == null ? "" : onlineStatusText;
    }

    public void setOnlineStatusText(String onlineStatusText) {
        this.onlineStatusText = onlineStatusText;
    }

    public String getAddress() {
        return StringUtils.isEmpty(address) ? "暂无" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarNo() {
        return StringUtils.isEmpty(carNo) ? "暂无" : carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getLon() {
        // Longitude and latitude are returned without parsing or defaults, so any conversion to
        // numbers is left to the reader.
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCarPhone() {
        return carPhone;
    }

    public void setCarPhone(String carPhone) {
        this.carPhone = carPhone;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
