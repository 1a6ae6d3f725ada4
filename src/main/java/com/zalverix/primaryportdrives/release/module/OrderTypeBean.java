/*
 * A plain holder of one picker entry with pass-through getters and setters; the icon url is only
 * stored here, and loading the image is left to whoever reads it.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * One order (consign) type of the order-type picker.
 */
@Keep
public class OrderTypeBean {

    private String consignTypeText;
    private String description;
    /**
     * Image url.
     */
    private String icon;

    public String getConsignTypeText() {
        return consignTypeText;
    }

    public void setConsignTypeText(String consignTypeText) {
        this.consignTypeText = consignTypeText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
