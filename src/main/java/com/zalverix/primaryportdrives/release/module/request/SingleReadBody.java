package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * Body of "changeReadApp": every message of this messageType is marked read.
 */
@Keep
public class SingleReadBody {

    private int messageType;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
