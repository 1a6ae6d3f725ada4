package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;
import java.util.List;

/**
 * Payload of "uploadDocumentsInfoListApp": the node's voucher pictures after the upload.
 */
@Keep
public class UploadVoucherModule {

    private List<PictureInfoEntity> pictureInfo;

    public List<PictureInfoEntity> getPictureInfo() {
        return pictureInfo;
    }

    public void setPictureInfo(List<PictureInfoEntity> pictureInfo) {
        this.pictureInfo = pictureInfo;
    }
}
