/*
 * Holds one container number of a goods item; getContainerNo returns "" in place of null, so
 * callers can show or compare it directly.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

/**
 * One container of a goods item (goodsContainerNoList).
 */
@Keep
public class GoodsContainerBean {

    private String containerNo;

    public String getContainerNo() {
        return containerNo == null ? "" : containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }
}
