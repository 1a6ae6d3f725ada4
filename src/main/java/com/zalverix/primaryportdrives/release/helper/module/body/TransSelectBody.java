/*
 * Carries a "listCarInfo" query: the query type picked in the list header, the optional driver
 * filters (name, plate number, mobile, car model) and the page wanted.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.module.request.PageData;

/**
 * Body of "listCarInfo": the query type chosen in the list header, the driver filter form
 * (name, plate number, mobile, carModule 1 single / 2 double, 0 = none picked) and paging.
 */
@Keep
public class TransSelectBody {

    /**
     * Held as a String, while FilterTotalBean stores the queryType a row stands for as an int.
     */
    private String queryType;
    private String name;
    private String plateNumber;
    private String mobile;
    /**
     * 1 means single and 2 double; 0 means none picked, which is also what an unset field reads
     * as, since the field is primitive.
     */
    private int carModule;
    private PageData pageData;

    public TransSelectBody() {
    }

    public String getQueryType() {
        return queryType == null ? "" : queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    /**
     * The String filters return "" when unset, so an untouched field and a cleared one look the
     * same to callers.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlateNumber() {
        return plateNumber == null ? "" : plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCarModule() {
        return carModule;
    }

    public void setCarModule(int carModule) {
        this.carModule = carModule;
    }

    /**
     * Returned as stored; null until setPageData is called.
     */
    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }
}
