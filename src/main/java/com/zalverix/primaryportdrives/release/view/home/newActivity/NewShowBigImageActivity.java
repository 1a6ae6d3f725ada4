/*
 * Shows full-size photos in a pager, one NewPhotoFragment per entry of the "urls" list from the
 * intent. The pager starts at "position", and the title shows the 1-based page and the total. When
 * "isShowOperation" is set, replace and delete buttons appear. Replacing uploads a picked photo,
 * then asks the presenter to point the current file id at the returned URL, and on success posts
 * the list as "update_voucher_image_success". Deleting sends the current file id, then removes
 * that entry, posts "del_voucher_image_success" and closes. The current pager item picks the entry
 * in every step.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.PictureInfoEntity;
import com.zalverix.primaryportdrives.release.module.RxBusEventEntity;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.OperationImageContract;
import com.zalverix.primaryportdrives.release.view.home.frgament.NewPhotoFragment;
import com.zalverix.primaryportdrives.release.view.home.presenter.OperationImagePresenter;
import com.zalverix.primaryportdrives.release.view.main.adapter.MyPagerAdapter;
import com.zalverix.primaryportdrives.release.widget.HackyViewPager;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class NewShowBigImageActivity extends BaseMVPActivity<OperationImagePresenter> implements OperationImageContract.View {
    @BindView(R.id.viewpager)
    HackyViewPager mViewPager;
    @BindView(R.id.jbtitlebar)
    JDTitleBar jbtitlebar;
    @BindView(R.id.operation_ll)
    LinearLayout operation_ll;
    @BindView(R.id.updateImage)
    ImageView updateImage;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;
    private boolean isShowOperation = false;
    /**
     * Replaced in initData by the "urls" extra, which must be present because its size is read
     * straight away.
     */
    private List<PictureInfoEntity> imgList = new ArrayList<>();
    /**
     * Zero-based index of the first page shown; the title adds one, so position 0 of 5 reads
     * "1/5".
     */
    private int position;


    @Override
    protected void initPresenter() {
        mPresenter = new OperationImagePresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_show_big_image;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData() {
        setStatusBarColor(this, R.color.text33);
        // Unchecked cast: the extra must be a serializable List of PictureInfoEntity.
        imgList = (List<PictureInfoEntity>) getIntent().getSerializableExtra("urls");
        isShowOperation = getIntent().getBooleanExtra("isShowOperation", false);
        position = getIntent().getIntExtra("position", 0);

        jbtitlebar.setBackgroundColor(R.color.text33);
        jbtitlebar.setTitle(position + 1 + "/" + imgList.size());

        if (isShowOperation) {
            operation_ll.setVisibility(View.VISIBLE);
        } else {
            operation_ll.setVisibility(View.GONE);
        }
        initFragment();
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(3);
        // Set after the adapter, so the requested page exists in the pager.
        mViewPager.setCurrentItem(position);

        // Added after setCurrentItem, so the initial jump is titled by the setTitle above, not
        // here.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This parameter shadows the field; only the title changes, and the field keeps
                // the starting index.
                jbtitlebar.setTitle(position + 1 + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Gives each fragment its file URL and its index in the list.
        for (int i = 0; i < imgList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("url", imgList.get(i).getFileUrl());
            bundle.putInt("index", i);
            NewPhotoFragment fragment = new NewPhotoFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }


    /**
     * 修改状态栏颜色
     *
     * @param colorId
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        // On API 21 and above, clearing the translucent flag and enabling bar background drawing
        // lets setStatusBarColor take effect; colorId is a resource id resolved through getColor.
        // Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
    }

    @OnClick({R.id.updateImage, R.id.delImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updateImage:
               ImageLoader.loadMoreImage(NewShowBigImageActivity.this, 1);
                break;
            case R.id.delImage:
                // Sends the file id of the page shown as a string; the list is changed only in
                // deletImageSuccess.
                mPresenter.delImage("" + imgList.get(mViewPager.getCurrentItem()).getFileId());
                break;
        }
    }

    /**
     * Holds the last picker result; only its first item is uploaded.
     */
    private List<LocalMedia> mPhotos = new ArrayList<>();
    /**
     * Carries the uploaded URL from uploadImageSuccess to updateImageSuccess, which writes it into
     * the list.
     */
    private String imageUrl = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mPhotos = PictureSelector.obtainMultipleResult(data);
                    // Uploads only the first picked item's compressed path.
                    mPresenter.uploadImg(mPhotos.get(0).getCompressPath());
                    break;
            }
        }
    }

    @Override
    public void error(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void updateImageSuccess(String msg) {
        // Stores the new URL on the entry at the current page, then sends the whole list to
        // subscribers.
        imgList.get(mViewPager.getCurrentItem()).setFileUrl(imageUrl);
        EventBus.getDefault().post(new RxBusEventEntity<>(imgList),"update_voucher_image_success");
    }

    @Override
    public void deletImageSuccess(String msg) {
        // Posted before finish with the photos left on the node. The viewer closes after a
        // delete.
        imgList.remove(mViewPager.getCurrentItem());
        EventBus.getDefault().post(new RxBusEventEntity<>(imgList),"del_voucher_image_success");
        this.finish();

    }

    @Override
    public void uploadImageSuccess(BaseData data) {
        disLoading();
        imageUrl = data.getAvatarUrl();
        // The page shown when the upload finishes picks which file id is updated.
        int index = mViewPager.getCurrentItem();
        mPresenter.updateImage("" + imgList.get(index).getFileId(), data.getAvatarUrl());
    }
}
