package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

/**
 * Body of "updateDocumentsInfoApp" (id and the new image url) and "deleteDocumentsInfoApp"
 * (id only, url stays null and is left out of the JSON).
 */
@Keep
public class UpdateOrDelVoucherBody {

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
