package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * Payload of "getStatusUpdateTimeRange": the time window (epoch ms) in which the next transport
 * status may be punched.
 */
@Keep
public class StatusUpdateTimeRangeModule {

    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
