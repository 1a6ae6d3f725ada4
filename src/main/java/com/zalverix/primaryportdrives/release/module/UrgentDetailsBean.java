/*
 * Holds the details of one urgent-situation record: who took it, what was reported, its two type
 * codes and status, and who dealt with it and when. Every String getter turns a null field into an
 * empty string, so callers can show or compare values without null checks, while the long times
 * and int codes read 0 when never set. State lives only in the class's own fields, and no order of
 * calls is needed. @Keep stops code shrinking from removing or renaming the class.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * <pre>
 *     desc   : 紧急情况详情
 * </pre>
 */
@Keep
public class UrgentDetailsBean {


    /**
     * feedbackUserId : 受理人id
     * feedbackUserName : 受理人姓名
     * feedbackUserMobile : 受理人电话
     * feedbackUserIdentity : 受理人角色
     * feedbackTakeTime : 开始时间
     * feedbackContent : 情况描述
     * feedbackType : 问题类型 int
     * feedbackType2 : 问题类型 int
     * feedbackDealContent : 处理意见
     * feedbackDealUserId : 处理人ID
     * feedbackDealUserName : 处理人姓名
     * feedbackDealTime : 处理时间
     * feedbackOrderNo : 操作号
     */

    private String feedbackUserId;
    private String feedbackUserName;
    private String feedbackUserMobile;
    private String feedbackUserIdentity;
    /**
     * Start time as a long; it reads 0 if it was never set.
     */
    private long feedbackTakeTime;
    private String feedbackContent;
    /**
     * feedbackType and feedbackType2 are two separate int codes. Each defaults to 0, and neither
     * has a text counterpart in this class.
     */
    private int feedbackType;
    private int feedbackType2;
    /**
     * Handling time as a long, 0 until set. Nothing here ties it to feedbackTakeTime.
     */
    private long feedbackDealTime;
    private String feedbackOrderNo;
    /**
     * Int status code with no matching text field here, read as 0 when unset.
     */
    private int feedbackStatus;
    private String feedbackDealContent;
    private String feedbackDealUserId;
    private String feedbackDealUserName;

    public String getFeedbackUserId() {
        // Only the returned value is replaced with "", and the field itself stays null. A setter
        // call with null is therefore still read back as empty here.
        return feedbackUserId == null ? "" : feedbackUserId;
    }

    public void setFeedbackUserId(String feedbackUserId) {
        this.feedbackUserId = feedbackUserId;
    }

    public String getFeedbackUserName() {
        return feedbackUserName == null ? "" : feedbackUserName;
    }

    public void setFeedbackUserName(String feedbackUserName) {
        this.feedbackUserName = feedbackUserName;
    }

    public String getFeedbackUserMobile() {
        return feedbackUserMobile == null ? "" : feedbackUserMobile;
    }

    public void setFeedbackUserMobile(String feedbackUserMobile) {
        this.feedbackUserMobile = feedbackUserMobile;
    }

    public String getFeedbackUserIdentity() {
        return feedbackUserIdentity == null ? "" : feedbackUserIdentity;
    }

    public void setFeedbackUserIdentity(String feedbackUserIdentity) {
        this.feedbackUserIdentity = feedbackUserIdentity;
    }

    public long getFeedbackTakeTime() {
        return feedbackTakeTime;
    }

    public void setFeedbackTakeTime(long feedbackTakeTime) {
        this.feedbackTakeTime = feedbackTakeTime;
    }

    public String getFeedbackContent() {
        return feedbackContent == null ? "" : feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public int getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public int getFeedbackType2() {
        return feedbackType2;
    }

    public void setFeedbackType2(int feedbackType2) {
        this.feedbackType2 = feedbackType2;
    }


    public long getFeedbackDealTime() {
        return feedbackDealTime;
    }

    public void setFeedbackDealTime(long feedbackDealTime) {
        this.feedbackDealTime = feedbackDealTime;
    }

    public String getFeedbackOrderNo() {
        return feedbackOrderNo == null ? "" : feedbackOrderNo;
    }

    public void setFeedbackOrderNo(String feedbackOrderNo) {
        this.feedbackOrderNo = feedbackOrderNo;
    }

    public int getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(int feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getFeedbackDealContent() {
        return feedbackDealContent == null ? "" : feedbackDealContent;
    }

    public void setFeedbackDealContent(String feedbackDealContent) {
        this.feedbackDealContent = feedbackDealContent;
    }

    public String getFeedbackDealUserId() {
        return feedbackDealUserId == null ? "" : feedbackDealUserId;
    }

    public void setFeedbackDealUserId(String feedbackDealUserId) {
        this.feedbackDealUserId = feedbackDealUserId;
    }

    public String getFeedbackDealUserName() {
        return feedbackDealUserName == null ? "" : feedbackDealUserName;
    }

    public void setFeedbackDealUserName(String feedbackDealUserName) {
        this.feedbackDealUserName = feedbackDealUserName;
    }
}
