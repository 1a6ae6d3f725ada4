/*
 * Opens the PictureSelector gallery with preset options and loads images into views with Glide.
 * The four picker methods differ in selection count, mode and crop-related flags. Each returns its
 * result to the activity's onActivityResult under request code 188, and getCompressedPath then
 * extracts a path from the selected LocalMedia list. The loadBitmap, loadImage and loadDrawable
 * helpers wrap Glide, choosing centerCrop and an error image per call.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.R;

import java.util.List;

public class ImageLoader {


    /**
     * 头像选择照片
     */
    public static void initCropHead(AppCompatActivity appCompatActivity){
        // Single image only: min and max are both 1, and the camera entry is shown in the grid.
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)// 是否圆形头像
                .showCropFrame(false)
                .showCropGrid(false)
                .cropCompressQuality(90)// 裁剪质量 默认100
                .forResult(188);//结果回调onActivityResult code
    }
    /**
     * 资质图片选择
     */
    public static void loadImage(AppCompatActivity appCompatActivity){
        // Same single-image setup as initCropHead, but with a draggable, rectangular crop frame
        // and grid. It shares request code 188, so the caller cannot tell the two apart by code.
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 多选图片
     */
    public static void loadMoreImage(AppCompatActivity appCompatActivity,int maxNum){
        // maxNum caps the selection and at least one image is required; MULTIPLE mode returns a
        // list that may hold several LocalMedia.
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)// 是否圆形头像
                .showCropFrame(false)
                .showCropGrid(false)
                .cropCompressQuality(90)// 裁剪质量 默认100
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 单选图片，1:1比例
     */
    public static void initCropFrame(AppCompatActivity appCompatActivity){
        // Single image with a 1:1 aspect ratio, rotation and scaling gestures turned off, and a
        // zoom animation when a grid item is tapped; no cropCompressQuality is set.
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)// 是否圆形头像
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * bitmap方式加载图片，地址为空时加载默认图片
     * @param context
     * @param imageUrl
     */
    public static void loadBitmap(Context context, String imageUrl, int errorId, ImageView imageView){

        // An empty URL shows errorId directly. Otherwise the four-argument overload runs, and its
        // failure image is errorId as well. The two four-argument
        // overloads differ only in whether errorId comes before or after imageView.
        if (StringUtils.isEmpty(imageUrl)){
            loadDrawable(context,errorId,imageView);
        }else {
            loadBitmap(context,imageUrl,imageView,errorId);
        }

    }



    /**
     * bitmap方式加载图片
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadBitmap(Context context, String imageUrl, ImageView imageView){

        // Falls back to R.mipmap.ic_head_portrait when the load fails; centerCrop fills the view
        // and trims the overflow.
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.error(R.mipmap.ic_head_portrait);//自定义web加载失败的图片
        Glide.with(context).asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }
    public static void loadBitmap(Context context, String imageUrl, ImageView imageView,int errorId){

        // Same as the three-argument overload, except that the failure image is the caller's
        // errorId.
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.error(errorId);//自定义web加载失败的图片
        // asBitmap decodes to a static bitmap, so an animated GIF shows only its first frame.
        Glide.with(context).asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Identical to loadBitmap with errorId, except that no centerCrop is applied, so Glide scales
     * according to the ImageView's own scale type.
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView,int errorId){

        RequestOptions options = new RequestOptions();
        options.error(errorId);//自定义web加载失败的图片
        Glide.with(context).asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }


    /**
     * 加载默认图片
     * @param context
     * @param resourceId
     * @param imageView
     */
    public static void loadDrawable(Context context, int resourceId, ImageView imageView){

        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // Integer.valueOf selects Glide's load(Integer) overload, which treats the value as an
        // Android resource id.
        Glide.with(context).asDrawable()
                .load(Integer.valueOf(resourceId))
                .apply(options)
                .into(imageView);
    }

    /**
     * @param selectList
     * @return 压缩后的图片
     */
    public static String getCompressedPath(List<LocalMedia> selectList){

        // Returns the compress path of the first compressed item. Example: [uncompressed,
        // compressed at p] gives p. A null or empty list, or one with no compressed item, gives
        // "".
        if (selectList != null && selectList.size()>0){
            for (LocalMedia localMedia : selectList){
                if (localMedia.isCompressed()){
                    return localMedia.getCompressPath();
                }
            }
            return "";
        }else {
            return "";
        }
    }



}
