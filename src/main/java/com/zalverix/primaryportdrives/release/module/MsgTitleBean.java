package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message category of "listMessageTitle": its unread count and the time of its latest
 * message (0 when it has none). The messageType (1 system, 2 announcement, 3 waybill, 4 urgent
 * feedback) is also its row type.
 */
@Keep
public class MsgTitleBean implements MultiItemEntity {

    private int messageType;
    private int messageCount;
    private long messageTime;

    @Override
    public int getItemType() {
        return messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }
}
