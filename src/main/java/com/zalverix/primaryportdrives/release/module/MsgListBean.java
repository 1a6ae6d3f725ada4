/*
 * A message row filled through its setters; getItemType returns messageType, so the list adapter
 * picks the row layout from the message category, while the other fields are plain pass-through
 * values.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of "listMessage". Its messageType (1 system, 2 announcement, 3 waybill, 4 urgent
 * feedback) is also its row type in MsgListAdapter.
 */
@Keep
public class MsgListBean implements MultiItemEntity {

    private int id;
    private int messageType;
    private String title;
    private String content;
    private long pushTime;
    /**
     * What the message is about, which decides the screen "查看详情" opens.
     */
    private int pushType;
    private int businessType;
    private String waybillUuid;
    /**
     * Urgent feedback only: its id and whether it is handled (1).
     */
    private int urgentId;
    /**
     * Both urgent fields are 0 when the payload omits them, which reads the same as not handled.
     */
    private int urgentStatus;

    /**
     * The row type is the category itself, so a messageType outside 1 to 4, say 5, reaches the
     * adapter unchanged as row type 5.
     */
    @Override
    public int getItemType() {
        return messageType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        // Title and content fall back to an empty string when null, so a view can show them
        // without a null check; the other String getters, such as getWaybillUuid, still return
        // null.
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public int getUrgentId() {
        return urgentId;
    }

    public void setUrgentId(int urgentId) {
        this.urgentId = urgentId;
    }

    public int getUrgentStatus() {
        return urgentStatus;
    }

    public void setUrgentStatus(int urgentStatus) {
        this.urgentStatus = urgentStatus;
    }
}
