/*
 * Request holder for the driver-or-company search and the two fleet detail lookups. Each caller
 * sets only the fields its call reads and leaves the others at their defaults.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * Body of "searchDriverOrCompany" (name, mobile, type, paging) and of the fleet detail calls
 * "getFleetInfo" (uuid) and "getApplyFleetInfo" (id).
 */
@Keep
public class SearchBody {

    private String name;
    private String mobile;
    private int type;
    private PageData pageData;
    private String uuid;
    /**
     * The int fields type and id stay 0 when never set, while the unset String fields and pageData
     * stay null, so a body built for one call still holds 0 in the other call's ints.
     */
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
