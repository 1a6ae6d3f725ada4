/*
 * Shows each PictureInfoEntity's image in an item_image row by handing its file URL and the
 * holder's ImageView to the ImageLoaderUtil instance, with the application context.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.PictureInfoEntity;
import com.zalverix.primaryportdrives.release.tools.ImageLoaderUtil;

import java.util.List;

public class NewImageListAdapter extends BaseQuickAdapter<PictureInfoEntity, NewImageListAdapter.ViewHolder> {
    private List<PictureInfoEntity> mdatas;
    public NewImageListAdapter(@Nullable List<PictureInfoEntity> data) {
        super(R.layout.item_image, data);
        mdatas= data;
    }


    @Override
    protected void convert(ViewHolder helper, PictureInfoEntity item) {
        ImageLoaderUtil.Companion.getInstance().loadImage(MainApplication.Companion.getContext(),item.getFileUrl(),helper.image);
    }


    /**
     * Finds the ImageView once when the holder is created, so each bind only starts a load into
     * it.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView image;
        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);

        }

    }
}
