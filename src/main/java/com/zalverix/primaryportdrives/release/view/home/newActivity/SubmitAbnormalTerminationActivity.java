/*
 * Lets a user attach a photo and a remark to a waybill and submit them through
 * AbnormalTerminatioPresenter; the presenter's results come back through the
 * AbnormalTerminationContract.View callbacks. Tapping the picture view asks for storage and camera
 * permission and then opens the picker. onActivityResult passes the chosen compressed file to
 * uploadImg, and uploadImageSuccess stores the returned URL and shows the image. The submit button
 * then sends the waybill id from the starting Intent, the remark and that URL, so the photo goes
 * along only if its upload finished before submit was tapped. On success the screen signals other
 * screens over EventBus and closes.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.module.AbnormalTerminationModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.AbnormalTerminationContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.AbnormalTerminatioPresenter;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.EventBus;

public class SubmitAbnormalTerminationActivity extends BaseMVPActivity<AbnormalTerminatioPresenter> implements AbnormalTerminationContract.View {

    @BindView(R.id.upload_pictures_image)
    ImageView upload_pictures_image;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.remake_et)
    EditText remake_et;
    /**
     * Server URL of the uploaded photo; only uploadImageSuccess sets it.
     */
    private String mSelectedPhotoUrl;
    /**
     * Local path of the compressed image taken from the last picker result; it is what uploadImg
     * receives.
     */
    private String mLocalPhotoPath;
    /**
     * Permissions handed to PermissionUtils; selectPhoto appends both items on every call and
     * nothing removes them.
     */
    private List<PermissionItem> mPermissionList = new ArrayList<>();
    /**
     * Waybill id read from the "waybillUuid" Intent extra in initData; it is null if the caller
     * put no such extra.
     */
    private String waybillUuid;




    @Override
    protected void initPresenter() {
        mPresenter = new AbnormalTerminatioPresenter();
    }

    @Override
    protected void initData() {
        waybillUuid = getIntent().getStringExtra("waybillUuid");

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_submit_abnormal_termination;
    }

    @OnClick({R.id.upload_pictures_image, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_pictures_image:
                selectPhoto();
                break;
            case R.id.submit_btn:
                // The remark is sent exactly as typed, so a blank field goes out as an empty
                // string.
                String remark = remake_et.getText().toString();
                // mSelectedPhotoUrl holds the server URL once uploadImageSuccess has run, and it is
                // null if no photo was uploaded.
                mPresenter.submitAbnormalTermination(waybillUuid,4, 1,mSelectedPhotoUrl,remark);
                break;
        }
    }

    /**
     * 选择照片
     */
    private void selectPhoto() {
        /*
         *      拍照存储权限
         */
        mPermissionList.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage));
        mPermissionList.add(new PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare));
        // The picker opens only from the accepted callback, so nothing happens until the
        // permissions are granted.
        PermissionUtils.checkMultiPermission(HiPermission.create(this), mPermissionList, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                ImageLoader.loadImage(SubmitAbnormalTerminationActivity.this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a non-OK result, so the current photo and URL stay as they
        // were.
        if (resultCode == RESULT_OK) {
            // Results with request code 188 are the only ones handled here.
            if (requestCode == 188) {
                List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                // Only compressed items set the path, so with several picks the last compressed
                // one is uploaded; if none is compressed, the previous path (or null) is uploaded
                // again.
                for (int i = 0; i < selectMedia.size(); i++) {
                    LocalMedia media = selectMedia.get(i);
                    if (media.isCompressed()) {
                        mLocalPhotoPath = media.getCompressPath();
                    }
                }
                mPresenter.uploadImg(mLocalPhotoPath);
            }

        }
    }

    @Override
    public void error(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void arbitrationSuccess(String message) {

    }

    @Override
    public void submitAbnormalTerminationSuccess(String message) {
        ToastUtils.showShort(message);
        // The empty payload carries nothing; the "update_abnormal_status" tag serves only as a
        // signal, sent before this screen finishes.
        EventBus.getDefault().post("", "update_abnormal_status");
        finish();
    }

    @Override
    public void getAbnormalTerminationSuccess(AbnormalTerminationModule abnormalTerminationModule) {


    }

    @Override
    public void updateExceptionTerminationStatusSuccess(String message, int step) {

    }

    @Override
    public void uploadImageSuccess(BaseData baseData) {
        // Stores the server URL, so a later submit sends the uploaded image.
        mSelectedPhotoUrl = baseData.getAvatarUrl();
        // Shows the uploaded image from its server URL in the same view the user tapped to pick
        // it.
        ImageLoader.loadBitmap(MainApplication.Companion.getContext(), mSelectedPhotoUrl, R.drawable.ic_llld, upload_pictures_image);
    }
}
