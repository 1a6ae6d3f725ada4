/*
 * Shows each status-record picture in an item_image row by passing its file URL and the holder's
 * ImageView to ImageLoader.loadBitmap, together with the application context.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<TransportationDetailsModule.StatusRecordBean.PictureInfoBean, ImageListAdapter.ViewHolder> {
    private List<TransportationDetailsModule.StatusRecordBean.PictureInfoBean> mdatas;
    public ImageListAdapter(@Nullable List<TransportationDetailsModule.StatusRecordBean.PictureInfoBean> data) {
        super(R.layout.item_image, data);
        mdatas= data;
    }


    @Override
    protected void convert(ViewHolder helper, TransportationDetailsModule.StatusRecordBean.PictureInfoBean item) {
        ImageLoader.loadBitmap(MainApplication.Companion.getContext(),item.getFileUrl(),helper.image);
    }


    /**
     * Finds the image view once when the holder is built, so convert reaches it through the field
     * instead of looking it up on every bind.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView image;
        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);

        }

    }
}
