/*
 * Carries one feedback entry, made of a numeric type and free text, and the text getter returns an
 * empty string instead of null.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

@Keep
public class FeedBackModule {

    /**
     * feedbackType : 1
     * feedbackContent : xxxxxxxxxxxxx
     */

    private int feedbackType;
    private String feedbackContent;

    public int getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getFeedbackContent() {
        // Unset or null content reads back as "", so a length check on the result never throws.
        return feedbackContent == null ? "" :feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }
}
