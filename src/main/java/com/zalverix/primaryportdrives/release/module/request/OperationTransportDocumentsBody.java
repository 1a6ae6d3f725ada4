/*
 * Builds the JSON body for uploading a node's voucher images. The caller sets the waybill id and
 * the node status, plus a list with one url holder per image. The nested PictureInfoBean carries
 * only the file url and is a separate type from the picture records returned after the upload.
 */
package com.zalverix.primaryportdrives.release.module.request;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Body of "uploadDocumentsInfoListApp": the voucher images uploaded for one transport status of
 * a waybill, one PictureInfoBean per image url.
 */
@Keep
public class OperationTransportDocumentsBody {

    private String waybillUuid;
    /**
     * Status of the node the images belong to; it goes out as 0 if never set.
     */
    private int status;
    /**
     * Stays null unless the caller sets it.
     */
    private List<PictureInfoBean> pictureInfo;

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PictureInfoBean> getPictureInfo() {
        return pictureInfo;
    }

    public void setPictureInfo(List<PictureInfoBean> pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    @Keep
    public static class PictureInfoBean {

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
