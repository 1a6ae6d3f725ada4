package com.zalverix.primaryportdrives.release.module;

import java.io.Serializable;

/**
 * An image handed to the big-image viewer (in an Intent) and back through EventBus after it was
 * replaced or deleted.
 */
public class ImageModule implements Serializable {

    /**
     * File id of the image on the server; 0 when it is not a stored voucher.
     */
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
