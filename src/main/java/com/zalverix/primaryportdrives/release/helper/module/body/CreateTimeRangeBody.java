package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The createTimeRange filter of OMOrderBody. No screen sets a creation-time range, so it has no
 * fields and OMOrderBody leaves it null. Serializable because OMOrderBody travels in an Intent.
 */
@Keep
public class CreateTimeRangeBody implements Serializable {

    public CreateTimeRangeBody() {
    }
}
