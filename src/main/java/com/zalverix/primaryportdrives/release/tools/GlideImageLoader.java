/*
 * Banner image loader that draws each banner entry as a rounded image through ImageLoaderUtil.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;
import android.widget.ImageView;

import com.zalverix.primaryportdrives.release.MainApplication;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be an Integer resource id, otherwise the cast throws ClassCastException.
        ImageLoaderUtil.getInstance().loadRoundImage(MainApplication.Companion.getContext(),
                (Integer)path,imageView,5);
    }
}
