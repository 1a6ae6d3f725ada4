/*
 * Shows the images passed in the "urls" extra as a swipeable pager, with one PhotoFragment per
 * image and a "current/total" title that follows the page. The operation_ll container is shown
 * only when the isShowOperation extra is true. Replacing an image runs as a chain of asynchronous
 * steps: a click calls ImageLoader.loadMoreImage, onActivityResult uploads the picked file through
 * the presenter, uploadImageSuccess asks the presenter to update the record, and
 * updateImageSuccess writes the new URL into imgList and posts it on EventBus. The fields imageUrl
 * and updateIndex carry data from the upload step to the update step. Deleting sends the current
 * image's id and, on success, posts that image and closes the screen.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import com.zalverix.primaryportdrives.release.module.ImageModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.OperationImageContract;
import com.zalverix.primaryportdrives.release.view.home.frgament.PhotoFragment;
import com.zalverix.primaryportdrives.release.view.home.presenter.OperationImagePresenter;
import com.zalverix.primaryportdrives.release.view.main.adapter.MyPagerAdapter;
import com.zalverix.primaryportdrives.release.widget.HackyViewPager;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ShowBigImgeActivity extends BaseMVPActivity<OperationImagePresenter> implements OperationImageContract.View {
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
    private boolean isShowOperation=false;//默认不显示操作图片按钮
    /**
     * Start page from the "position" extra. The page listener's own position parameter shadows
     * this field, so the field keeps only the starting index.
     */
    private int position;
    /**
     * Replaced in initData by the intent list. Fragment i is built from element i, so any pager
     * index is also an index into this list.
     */
    private List<ImageModule> imgList= new ArrayList<>();
    private List<LocalMedia> mPhotos= new ArrayList<>();
    private String imageUrl="";//新的uri
    private int updateIndex;
    @Override
    protected void initPresenter() {
        mPresenter = new OperationImagePresenter();
    }
    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData() {
        setStatusBarColor(this, R.color.text33);
        imgList= (List<ImageModule>) getIntent().getSerializableExtra("urls");
        isShowOperation = getIntent().getBooleanExtra("isShowOperation",false);
        position = getIntent().getIntExtra("position",0);
        jbtitlebar.setBackgroundColor(R.color.text33);
        // Titles are one-based: position 0 in a list of 5 images shows "1/5".
        jbtitlebar.setTitle((position+1)+"/"+imgList.size());
        if (isShowOperation){
            operation_ll.setVisibility(View.VISIBLE);
        }else {
            operation_ll.setVisibility(View.GONE);
        }
        // Fragments are built first because the adapter takes the fragments field. The adapter is
        // set before setCurrentItem so that the starting page exists when it is selected.
        initFragment();
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(3);// 这里最多缓存半径3页
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the callback's position, not the field, so the title follows every swipe;
                // moving to index 2 of 4 shows "3/4".
                jbtitlebar.setTitle((position+1)+"/"+imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 初始化内容区域的Fragment
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // newInstance is called on a throwaway PhotoFragment. Each page gets the URL and id of
            // the image at the same index.
            fragments.add(new PhotoFragment().newInstance(imgList.get(i).getUrl(),imgList.get(i).getId()));
        }
    }
    /**
     * Below Lollipop nothing happens. Otherwise the translucent-status flag is cleared and drawing
     * of system bar backgrounds is enabled, which setStatusBarColor needs in order to take effect.
     * statusColor is a color resource id resolved through the activity's resources.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_show_big_image;
    }

    @OnClick({R.id.updateImage, R.id.delImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updateImage:
                ImageLoader.loadMoreImage(this, 1);

                break;
            case R.id.delImage:
                // Deletion targets the page shown now, and its id is turned into a string by
                // concatenation.
                mPresenter.delImage(""+imgList.get(mViewPager.getCurrentItem()).getId());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mPhotos = PictureSelector.obtainMultipleResult(data);
                    // Only the first returned item is used, and it is uploaded from its compressed
                    // path rather than the original file.
                    mPresenter.uploadImg(mPhotos.get(0).getCompressPath());
                    break;
            }
        }
    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    public  void updateImageSuccess(String result) {
        // The local model changes only after the server confirms. The image that was replaced is
        // the one recorded when the update was sent.
        imgList.get(updateIndex).setUrl(imageUrl);
        EventBus.getDefault().post(imgList.get(updateIndex), "update_voucher_image_success");//更新图片成功

    }
    @Override
    public  void deletImageSuccess(String result) {
        // The image is looked up by the current page before finish(). imgList itself is not
        // changed here.
        EventBus.getDefault().post(imgList.get(mViewPager.getCurrentItem()), "del_voucher_image_success");//删除图片成功
        finish();

    }

    @Override
    public  void uploadImageSuccess(BaseData result) {
        disLoading();//关闭加载进度条
        imageUrl=result.getAvatarUrl();
        int currentItem = mViewPager.getCurrentItem();//获取当前页面的下标
        // If the user swipes while the update is in flight, the success callback still writes to
        // this captured index, so page 1 is updated even when page 3 is showing by then.
        updateIndex = currentItem;
        mPresenter.updateImage(""+imgList.get(currentItem).getId(), result.getAvatarUrl());
    }

}
