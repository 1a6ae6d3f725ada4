package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * One place found by the address search (pois).
 */
@Keep
public class SearchAddrBean {

    private String name;
    private String pname;
    private String cityname;
    private String adname;
    /**
     * Street address; the place search sends text, or an empty array when there is none, so it
     * is read as Object and shown with toString().
     */
    private Object address;
    /**
     * "lng,lat".
     */
    private String location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
