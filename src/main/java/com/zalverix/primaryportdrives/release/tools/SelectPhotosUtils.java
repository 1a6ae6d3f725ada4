/*
 * Launches the picture selector gallery for images only, allowing 1 to num selections plus the
 * camera. Selected pictures are compressed into the folder named by
 * AppConfig.compressedPicturesUrl, which getPath creates if it is missing.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.config.AppConfig;

import java.io.File;

public class SelectPhotosUtils {
    public static void selectPhotos(int num, Activity activity){
        // Results come back to the activity's onActivityResult with request code 188, which the
        // caller must match.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(num)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .glideOverride(100, 100)
                .hideBottomControls(false)
                .compressSavePath(getPath())
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .forResult(188);
    }
    private static String getPath(){
        // mkdirs creates the folder and any missing parents. Whether it reports true or false, the
        // same path is returned.
        String path = AppConfig.compressedPicturesUrl;
        File file = new File(path);
        if(file.mkdirs()){
            return path;
        }else {
            return path;
        }
    }
}
