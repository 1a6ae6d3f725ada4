package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;
import java.io.Serializable;

/**
 * One downloadable attachment of a legacy waybill detail. Serializable because WayBillDetails is.
 */
@Keep
public class FileDownLoad implements Serializable {

    private String fileName;
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
