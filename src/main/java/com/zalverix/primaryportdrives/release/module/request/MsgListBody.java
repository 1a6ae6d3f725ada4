/*
 * Pairs a message type int with a PageData declared as a raw type, so no element type is checked
 * for it. Both getters return the stored value, which may be null.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

@Keep
public class MsgListBody {
    private int messageType;
    private PageData pageData;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public PageData getPageData() {
        return pageData;
    }

    public void setPageData(PageData pageData) {
        this.pageData = pageData;
    }
}
