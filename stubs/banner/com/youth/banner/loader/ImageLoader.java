// Stand-in for youth Banner's ImageLoader (com.youth.banner.loader), which no registry here serves: the
// abstract image loader the app's GlideImageLoader extends (the app uses no Banner view).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
