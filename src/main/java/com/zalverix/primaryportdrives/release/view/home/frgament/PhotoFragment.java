/*
 * Shows one zoomable image loaded from a URL passed in the arguments, and reloads it when a
 * matching update event arrives. newInstance stores the url and index in the arguments bundle, and
 * init reads them back and loads the image. updateImage compares the event's id with the stored
 * index.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.os.Bundle;

import butterknife.BindView;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.fragment.BaseFragment;
import com.zalverix.primaryportdrives.release.module.ImageModule;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;

import org.simple.eventbus.Subscriber;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment extends BaseFragment {

    private String url;
    private int index;
    @BindView(R.id.photoview)
    PhotoView photoview;


    @Override
    protected int initLayout() {
        return R.layout.fragment_img;
    }

    /**
     * Values go into the arguments bundle rather than fields, so Android restores them if the
     * fragment is recreated.
     */
    public static PhotoFragment newInstance(String url,int index) {

        PhotoFragment photoFragment = new PhotoFragment();

        Bundle args = new Bundle();
        args.putString("url",url);
        args.putInt("index",index);
        photoFragment.setArguments(args);

        return photoFragment;
    }

    @Override
    protected void init() {
        url = getArguments().getString("url");
        index = getArguments().getInt("index");
        ImageLoader.loadImage(MainApplication.Companion.getContext(), url, photoview, R.mipmap.img_error);
    }

    @Subscriber(tag = "update_voucher_image_success")
    public void updateImage(ImageModule module){
        // Only the fragment created with this index reloads, so one event changes a single image.
        if (module.getId()==index){
            ImageLoader.loadImage(MainApplication.Companion.getContext(), module.getUrl(), photoview, R.mipmap.img_error);
        }

    }
}
