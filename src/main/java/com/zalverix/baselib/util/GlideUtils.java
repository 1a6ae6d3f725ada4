package com.zalverix.baselib.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of a URL or a local file path into an ImageView.
 */
public class GlideUtils {

    public static void loadImageView(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /** Shows {@code loadingRes} while loading and {@code errorRes} when the load fails or path is empty. */
    public static void loadImgLoadingAndError(Context context, String path, ImageView imageView,
                                              int loadingRes, int errorRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(loadingRes)
                .error(errorRes)
                .fallback(errorRes);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
