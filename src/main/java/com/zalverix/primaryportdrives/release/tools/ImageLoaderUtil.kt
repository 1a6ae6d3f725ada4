package com.zalverix.primaryportdrives.release.tools

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalverix.baselib.util.GlideUtils

/**
 * Glide image loading for the waybill photo screens and the banner.
 * Java reaches it as `ImageLoaderUtil.getInstance()` or `ImageLoaderUtil.Companion.getInstance()`.
 */
class ImageLoaderUtil private constructor() {

    /** Loads a URL or local path into [imageView]. */
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        GlideUtils.loadImageView(context, url, imageView)
    }

    /** Loads a drawable resource with its corners rounded by [radius] pixels. */
    fun loadRoundImage(context: Context, resId: Int, imageView: ImageView, radius: Int) {
        Glide.with(context)
            .load(resId)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            .into(imageView)
    }

    companion object {
        @JvmStatic
        val instance: ImageLoaderUtil by lazy { ImageLoaderUtil() }
    }
}
