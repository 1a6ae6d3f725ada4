package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * One key / label pair of a "listSystemConfig" selector (vehicle types, insurance types and
 * companies, company types).
 */
@Keep
public class CommentTypeBean {

    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
