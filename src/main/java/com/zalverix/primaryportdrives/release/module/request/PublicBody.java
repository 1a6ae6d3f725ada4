package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * Body for the calls that only name one record by id (grab, accept or refuse a goods source,
 * complete a cost entry, delete a cost item). Callers turn numeric ids into text first.
 */
@Keep
public class PublicBody {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
