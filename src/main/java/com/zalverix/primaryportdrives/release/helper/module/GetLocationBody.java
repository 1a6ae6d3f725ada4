package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

/**
 * Body of "getPosition": the plate number of the car whose position is wanted.
 */
@Keep
public class GetLocationBody {

    private String carNo;

    public GetLocationBody() {
    }

    public String getCarNo() {
        return carNo == null ? "" : carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }
}
