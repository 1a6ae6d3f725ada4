package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;
import java.io.Serializable;

/**
 * One voucher picture of a transport node. Serializable because the big-image viewer gets the
 * list in an Intent.
 */
@Keep
public class PictureInfoEntity implements Serializable {

    private int fileId;
    private String fileUrl;

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
