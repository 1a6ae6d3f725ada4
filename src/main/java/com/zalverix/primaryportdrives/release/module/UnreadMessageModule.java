package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * Payload of "countGoodsHallNotReadedByDriverId": unread goods sources in the supply hall.
 */
@Keep
public class UnreadMessageModule {

    private int totalNotReadedNum;

    public int getTotalNotReadedNum() {
        return totalNotReadedNum;
    }

    public void setTotalNotReadedNum(int totalNotReadedNum) {
        this.totalNotReadedNum = totalNotReadedNum;
    }
}
