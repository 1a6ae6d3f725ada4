package com.zalverix.primaryportdrives.release.module;

/**
 * EventBus event (tag "event_msg_read") telling screens that unread counts may have changed.
 */
public class MsgReadEvent {

    /**
     * 0: messages were marked read (message lists reload); 1: counts changed
     * (a push arrived or a list reloaded itself).
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
