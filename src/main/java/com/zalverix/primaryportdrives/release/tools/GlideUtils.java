package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of a URL or local file path. loadImageView is the base library's.
 */
public class GlideUtils {

    public static void loadImageView(Context context, String path, ImageView imageView) {
        com.zalverix.baselib.util.GlideUtils.loadImageView(context, path, imageView);
    }

    /** Fades the image in; shows {@code errorRes} when the load fails or path is empty. */
    public static void loadImgErrorAndAnim(Context context, String path, ImageView imageView, int errorRes) {
        RequestOptions options = new RequestOptions()
                .error(errorRes)
                .fallback(errorRes);
        Glide.with(context)
                .load(path)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
}
