/*
 * Shows one image in a zoomable PhotoView, first from the url argument and later from the image
 * list carried by an update event. The index argument picks which entry of that list belongs to
 * this fragment. init must run with arguments set before updateImage is useful, since index stays
 * 0 until then.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import butterknife.BindView;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.fragment.BaseFragment;
import com.zalverix.primaryportdrives.release.module.PictureInfoEntity;
import com.zalverix.primaryportdrives.release.module.RxBusEventEntity;
import com.zalverix.primaryportdrives.release.tools.ImageLoaderUtil;

import org.simple.eventbus.Subscriber;

import uk.co.senab.photoview.PhotoView;

public class NewPhotoFragment extends BaseFragment {

  @BindView(R.id.photoview)
  PhotoView photoview;
  private String url = null;
  private int index = 0;

  @Override
  protected int initLayout() {
    return R.layout.fragment_img;
  }

  @Subscriber(tag = "update_voucher_image_success")
  public void updateImage(RxBusEventEntity<PictureInfoEntity> entity) {
    // Reloads from the event list's entry at index, so each page in a set picks its own image. The
    // list must hold more than index entries.
    ImageLoaderUtil.getInstance().loadImage(MainApplication.Companion.getContext(), entity.getList().get(index).getFileUrl(), photoview);
  }

  @Override
  protected void init() {
    url = getArguments().getString("url");
    index = getArguments().getInt("index", 0);
    ImageLoaderUtil.getInstance().loadImage(MainApplication.Companion.getContext(), url, photoview);
  }
}
