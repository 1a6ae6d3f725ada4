package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Inclusive waybill status range (min..max) of OMOrderBody. Serializable because OMOrderBody,
 * with this range set by OMOrderPresenter, is passed to OMFilterAty in an Intent.
 */
@Keep
public class StatusRangeBody implements Serializable {

    private int min;
    private int max;

    public StatusRangeBody() {
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
