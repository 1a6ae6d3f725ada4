/*
 * Lets the current user submit personal real-name verification: a Chinese name, an ID number and
 * three photos (ID front, ID back, real head photo). initData reads the cached auth status, locks
 * or unlocks the form, and asks the presenter for the existing record, which getIdCardInfoSuccess
 * copies into the views and the three URL fields. Each photo tap records in type which slot is
 * being filled, then picks an image, previews it locally and uploads it; uploadAvatarSuccess
 * stores the returned URL in the slot that type names. Submit validates everything, sends an
 * IdCardBody through the presenter, and on success updates the cached auth status and leaves the
 * screen.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.baselib.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.IDCardBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.IdCardBody;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.presenter.my.IDCardPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.IDCardContract;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

/**
 * 个人认证
 */
public class IDCardActivity extends BaseMVPActivity<IDCardPresenter> implements IDCardContract.View {

    @BindView(R.id.it_name)
    JDTextImageView itName;
    @BindView(R.id.itICard)
    JDTextImageView itICard;
    @BindView(R.id.ivFace)
    ImageView ivFace;
    @BindView(R.id.ivReverse)
    ImageView ivReverse;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.titlebar)
    JDTitleBar titlebar;
    @BindView(R.id.add_face_LL)
    LinearLayout addFaceLL;
    @BindView(R.id.addReverseLL)
    LinearLayout addReverseLL;
    @BindView(R.id.l_head)
    LinearLayout lHead;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvFail)
    TextView tvFail;
    /**
     * Slot of the photo being picked: 1 ID front, 2 ID back, 3 head photo. handleEvent sets it
     * before selectPhoto; onActivityResult and uploadAvatarSuccess each read whatever value it
     * holds when they run.
     */
    private int type;
    private List<LocalMedia> mPhotos;
    private String mSelectedPhotoUrl;
    /**
     * Preview targets indexed by type - 1, in the order ivFace, ivReverse, ivHead; type 2 shows
     * the picked image in ivIDCard[1], the back side.
     */
    private ImageView[] ivIDCard;
    /**
     * The three image URLs, either uploaded here or loaded from the server record; an empty value
     * means not yet provided, and isSubmitIdentify rejects it.
     */
    private String IdCardz = "";
    private String IdCardf = "";
    private String realHeadUrl = "";
    /**
     * Auth status read once in initData: 1 under review, 2 verified, 3 failed. It also decides
     * whether a submission is flagged as an edit.
     */
    private int IDAuthStatus;
    /**
     * True when the screen is opened with the register_to_identify extra; leaving then opens
     * NewMainActivty instead of finishing.
     */
    private boolean isRegisterToIdentify = false;

    @Override
    protected void initPresenter() {
        mPresenter = new IDCardPresenter();
    }

    @Override
    protected void initData() {
        if (getIntent() == null) {
            isRegisterToIdentify = false;
        } else {
            isRegisterToIdentify = getIntent().getBooleanExtra("register_to_identify", false);
        }
        // Field initializers run before the views are bound, so the array is built here.
        ivIDCard = new ImageView[]{ivFace, ivReverse, ivHead};
        IDAuthStatus = UserBasicInfo.getCurrentUser().getAuthStatus();
        // Statuses 1 and 2 lock the form and show the existing record read-only. Status 3 keeps
        // the form editable, shows the failure text and prefills the last submission. Any other
        // status leaves the form empty and editable and fetches nothing.
        if (IDAuthStatus == 1) {
            titlebar.setTitle("实名认证(认证中)");
            viewEnabled(false);
            btnSubmit.setText("认证中");
            mPresenter.getIdCardInfo();
        } else if (IDAuthStatus == 2) {
            titlebar.setTitle("实名认证(已认证)");
            viewEnabled(false);
            btnSubmit.setText("已认证");
            mPresenter.getIdCardInfo();
        } else if (IDAuthStatus == 3) {
            viewEnabled(true);
            titlebar.setTitle("实名认证(认证失败)");
            btnSubmit.setText("重新认证");
            tvFail.setVisibility(View.VISIBLE);
            mPresenter.getIdCardInfo();
        }
    }

    /**
     * Toggles every input at once: both text rows' edit views, the three photo views and the
     * submit button. Disabled views ignore taps, so a locked form can neither re-pick photos nor
     * resubmit.
     */
    void viewEnabled(boolean isVisible) {
        itName.getRightEditView().setEnabled(isVisible);
        itICard.getRightEditView().setEnabled(isVisible);
        ivFace.setEnabled(isVisible);
        ivReverse.setEnabled(isVisible);
        ivHead.setEnabled(isVisible);
        btnSubmit.setEnabled(isVisible);
    }

    /**
     * Single click handler that the view binding wires to the three photo views and the submit
     * button. A photo tap sets type first so the later callbacks know which slot they fill.
     */
    @OnClick({R.id.ivFace, R.id.ivReverse, R.id.btnSubmit, R.id.ivHead})
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.ivFace:
                type = 1;
                selectPhoto();
                break;
            case R.id.ivReverse:
                type = 2;
                selectPhoto();
                break;
            case R.id.btnSubmit:
                if (isSubmitIdentify()) {
                    showLoading();
                    IdCardBody body = new IdCardBody();
                    body.setRealName(itName.getEditValue());
                    // The ID number is upper-cased here and during validation, so a trailing
                    // lowercase x is checked and sent as X.
                    body.setIdentityNo(itICard.getEditValue().toUpperCase());
                    body.setIdentityFrontPic(IdCardz);
                    body.setIdentityBackPic(IdCardf);
                    body.setPersonalRealPhoto(realHeadUrl);
                    // Only a resubmission after a failed review (status 3) is flagged as an edit.
                    body.setEdit(IDAuthStatus == 3);
                    mPresenter.identifyID(body);
                }
                break;
            case R.id.ivHead:
                type = 3;
                selectPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for storage and camera permissions through HiPermission and passes a callback that
     * calls ImageLoader.initCropFrame. The picked results are handled in onActivityResult.
     */
    private void selectPhoto() {
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", com.zalverix.primaryportdrives.release.R.mipmap.ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", com.zalverix.primaryportdrives.release.R.mipmap.ic_camare));
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissionItems, () -> {
            ImageLoader.initCropFrame(IDCardActivity.this);
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: name present, name
     * passes isChinese, ID present, upper-cased ID passes isIDCard, then the front, back and head
     * URLs. For example, a valid name and ID with no back photo stop at the back-photo message,
     * even if the head photo is also missing.
     */
    private boolean isSubmitIdentify() {
        if (StringUtils.isEmpty(itName.getEditValue())) {
            ToastUtils.showShort("请输入您的姓名");
            return false;
        } else if (!StringUtils.isChinese(itName.getEditValue())) {
            ToastUtils.showShort("中文名不能带特殊字符");
            return false;
        } else if (StringUtils.isEmpty(itICard.getEditValue())) {
            ToastUtils.showShort("请输入身份证号");
            return false;
        } else if (!StringUtils.isIDCard(itICard.getEditValue().toUpperCase())) {
            ToastUtils.showShort("请输入正确的身份证号");
            return false;
        } else if (StringUtils.isEmpty(IdCardz)) {
            ToastUtils.showShort("请上传身份证正面照");
            return false;
        } else if (StringUtils.isEmpty(IdCardf)) {
            ToastUtils.showShort("请上传身份证反面照");
            return false;
        } else if (StringUtils.isEmpty(realHeadUrl)) {
            ToastUtils.showShort("请上传真实头像");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the base handling, only request code 188 with RESULT_OK is processed; a cancelled
        // pick changes neither the preview nor any URL.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            mPhotos = PictureSelector.obtainMultipleResult(data);
            // Only compressed items set the path, and a later one overwrites an earlier one. With
            // two compressed results, the second path is uploaded.
            for (int i = 0; i < mPhotos.size(); i++) {
                if (mPhotos.get(i).isCompressed()) {
                    mSelectedPhotoUrl = mPhotos.get(i).getCompressPath();
                }
            }
            // The local file is previewed at once while the upload runs. The slot's URL field and
            // add placeholder change only when uploadAvatarSuccess arrives.
            showLoading();
            mPresenter.uploadImg(mSelectedPhotoUrl);
            ImageLoader.loadBitmap(this, mSelectedPhotoUrl, ivIDCard[type - 1]);
        }
    }

    /**
     * Does not call super; goes through identifyComplete, so a user who came from registration is
     * sent to the main screen instead.
     */
    @Override
    public void onBackPressed() {
        identifyComplete();
    }

    /**
     * Shared exit for the back press and for a successful submission.
     */
    private void identifyComplete() {
        if (isRegisterToIdentify) {
            startActivity(new Intent(IDCardActivity.this, NewMainActivty.class));
        } else {
            finish();
        }
    }

    @Override
    public void getIdCardInfoSuccess(IDCardBean data) {
        initIdCardData(data);
    }

    /**
     * Treats the server record as the current state. Filling the three URL fields lets a status-3
     * resubmission pass validation without re-uploading. The add placeholders are hidden, and the
     * images and text rows are loaded from the record. The remark appears only after a failed
     * review.
     */
    private void initIdCardData(IDCardBean data) {
        this.IdCardz = data.getIdentityFrontPic();
        this.IdCardf = data.getIdentityBackPic();
        this.realHeadUrl = data.getPersonalRealPhoto();
        addFaceLL.setVisibility(View.GONE);
        addReverseLL.setVisibility(View.GONE);
        lHead.setVisibility(View.GONE);
        ImageLoader.loadBitmap(IDCardActivity.this, this.IdCardz, ivFace);
        ImageLoader.loadBitmap(IDCardActivity.this, this.IdCardf, ivReverse);
        ImageLoader.loadBitmap(IDCardActivity.this, this.realHeadUrl, ivHead);
        itName.setEditValue(data.getRealName());
        itICard.setEditValue(data.getIdentityNo());
        if (IDAuthStatus == 3) {
            tvFail.setText("审核失败原因：" + data.getRemark());
        }
    }

    @Override
    public void getIdCardInfoError(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Stores the returned URL in the slot named by the current type and hides that slot's add
     * placeholder; for any other type, nothing is stored.
     */
    @Override
    public void uploadAvatarSuccess(BaseData data) {
        disLoading();
        if (type == 1) {
            addFaceLL.setVisibility(View.GONE);
            IdCardz = data.getImagUrl();
        } else if (type == 2) {
            addReverseLL.setVisibility(View.GONE);
            IdCardf = data.getImagUrl();
        } else if (type == 3) {
            lHead.setVisibility(View.GONE);
            realHeadUrl = data.getImagUrl();
        }
    }

    @Override
    public void uploadAvatarFail(String message) {
        disLoading();
        ToastUtils.showShort(message);
    }

    @Override
    public void identifyIDSuccess(BaseData data) {
        disLoading();
        ToastUtils.showShort("认证资料已提交，请等待审核");
        UserBasicInfo userBasicInfo = UserBasicInfo.getCurrentUser();
        // Falls back to status 1 (under review) when the response carries no data, then saves the
        // user back through setCurrentUser.
        userBasicInfo.setAuthStatus(data != null ? data.getAuthStatus() : 1);
        UserBasicInfo.setCurrentUser(userBasicInfo);
        identifyComplete();
    }

    @Override
    public void identifyIDFail(String message) {
        disLoading();
        ToastUtils.showShort(message);
    }

    @Override
    public int initLayout() {
        return com.zalverix.primaryportdrives.release.R.layout.activity_idcard;
    }
}
