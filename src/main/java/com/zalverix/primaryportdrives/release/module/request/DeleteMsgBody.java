package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * Body of "deletedMessageApp": the id of the one message to delete.
 */
@Keep
public class DeleteMsgBody {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
