/*
 * Lets a user fill in and submit company verification details: name, type, licence number, legal
 * person's name and ID number, road permit number, and two photos. initData reads the
 * companyStauts extra and may ask the presenter for saved details, which come back through
 * getCompanyIdentifyInfoSuccess and fill the form. Tapping a photo records its slot in type and
 * checks storage and camera permissions. A chosen image returns through onActivityResult and is
 * uploaded, and uploadImgSuccess stores the returned URL in yingyeUrl or routeUrl by that slot.
 * Submitting validates the form, copies every field into companyIdentifyBean and calls the
 * presenter, whose callbacks close the loading indicator and then either finish or show the error.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.CompanyIdentifyBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.CompanyIdentifyPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.CompanyIdentifyContract;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.ImgCompressor;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

public class ComPanyIdentifyActivity extends BaseMVPActivity<CompanyIdentifyPresenter> implements CompanyIdentifyContract.View {

    @BindView(R.id.itCompanyName)
    JDTextImageView itCompanyName;
    @BindView(R.id.itCompanyType)
    JDTextImageView itCompanyType;
    @BindView(R.id.itCode)
    JDTextImageView itCode;
    @BindView(R.id.lYingyePic)
    LinearLayout lYingyePic;
    @BindView(R.id.ivYingYePic)
    ImageView ivYingYePic;
    @BindView(R.id.lRoutePic)
    LinearLayout lRoutePic;
    @BindView(R.id.ivRoutePic)
    ImageView ivRoutePic;
    @BindView(R.id.itUserName)
    JDTextImageView itUserName;
    @BindView(R.id.itIdCard)
    JDTextImageView itIdCard;
    @BindView(R.id.itRoute)
    JDTextImageView itRoute;
    @BindView(R.id.btSubmit)
    Button btSubmit;


    /**
     * Read from the intent in initData; it is 0 when the extra is absent, and only the values 1, 2
     * and 3 trigger a load of saved details.
     */
    private int companyStauts;
    /**
     * Holds the last photo-selector result; mSelectedPhotoUrl is the compressed path taken from it
     * for upload.
     */
    private List<LocalMedia> mPhotos;
    private String mSelectedPhotoUrl;

    private OptionsPickerView pvOptions;
    /**
     * Holds the uploaded or loaded image URLs; both start empty, so submit rejects the form until
     * each photo slot has a URL.
     */
    private String yingyeUrl = "";
    private String routeUrl = "";

    /**
     * Holds the company type key sent on submit; the picker, initMessage or a match in initType
     * sets it.
     */
    private int companyTypeId;
    /**
     * Records which photo slot is being replaced: 1 for the licence image, 2 for the road permit
     * image; uploadImgSuccess reads it to decide where the returned URL goes.
     */
    private int type;

    private CompanyIdentifyBean companyIdentifyBean;

    /**
     * Holds the picker labels; initOption fills it, initType appends to it, and both pickers index
     * into it by the selected position.
     */
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new CompanyIdentifyPresenter();
    }

    @Override
    protected void initData() {

        // initOption runs before any load, so the picker and its list exist before a server
        // response or a tap can use them.
        companyIdentifyBean = new CompanyIdentifyBean();

        initOption();


        if (getIntent() != null) {
            companyStauts = getIntent().getIntExtra("companyStauts", 0);
        }
        
        // Status sets the form's mode: 1 relabels the button and loads, 2 only loads, and 3
        // enables the fields, relabels the button and loads. Any other value, including the
        // default 0, leaves the form empty and loads nothing.
        if(companyStauts==1){
            btSubmit.setText("提交审核");
            mPresenter.getCompanyIdentifyInfo();
        }else if(companyStauts==2){
            mPresenter.getCompanyIdentifyInfo();
        }else if(companyStauts==3){
            viewEnabel(true);
            btSubmit.setText("重新提交");
            mPresenter.getCompanyIdentifyInfo();
        }

    }

    /**
     * Fills list with two fixed labels and builds the type picker over them; selecting index 0
     * stores key 2 and any other index stores 4, so picking the second entry sets companyTypeId to
     * 4.
     */
    void initOption() {
        list.add("企业用户");
        list.add("个体工商户");

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                companyTypeId = options1==0?2:4;
                itCompanyType.setMiddleTextValue(list.get(options1));
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("企业类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setCancelColor(Color.parseColor("#ffffff"))
                .setTitleBgColor(Color.parseColor("#0082d7"))
                .setBgColor(0x00000000)
                .setContentTextSize(18)
                .setLinkage(false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        pvOptions.setPicker(list);
    }

    /**
     * Toggles editing for every text input, both photo views and the submit button; the button
     * gets both setEnabled and setClickable so taps are blocked either way.
     */
    void viewEnabel(boolean enable) {
        itCompanyName.getRightEditView().setEnabled(enable);
        itCompanyType.setEnabled(enable);
        itCode.getRightEditView().setEnabled(enable);
        ivYingYePic.setEnabled(enable);
        ivRoutePic.setEnabled(enable);
        itUserName.getRightEditView().setEnabled(enable);
        itIdCard.getRightEditView().setEnabled(enable);
        itRoute.getRightEditView().setEnabled(enable);

        btSubmit.setEnabled(enable);
        btSubmit.setClickable(enable);
    }

    /**
     * Routes taps from the four bound views to photo picking, submission or the type picker.
     */
    @OnClick({R.id.ivYingYePic, R.id.ivRoutePic, R.id.btSubmit, R.id.itCompanyType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivYingYePic:
                // The slot is recorded before the permission check, so the later upload result
                // lands in the matching image.
                type=1;
                selectPhoto();
                break;
            case R.id.ivRoutePic:
                type = 2;
                selectPhoto();
                break;
            case R.id.btSubmit:
                // Fields are copied into the bean only after every check in submit passes;
                // showLoading comes before the request so the presenter callbacks can dismiss it.
                if (submit()) {
                    companyIdentifyBean.setName(itCompanyName.getEditValue());
                    companyIdentifyBean.setCompanyType(companyTypeId);
                    companyIdentifyBean.setLicenseNo(itCode.getEditValue());
                    companyIdentifyBean.setLicensePic(yingyeUrl);
                    companyIdentifyBean.setLegalPerson(itUserName.getEditValue());
                    companyIdentifyBean.setLegalPersonIdentityNo(itIdCard.getEditValue());
                    companyIdentifyBean.setRoadPermitNo(itRoute.getEditValue());
                    companyIdentifyBean.setRoadPermitPic(routeUrl);

                    showLoading();
                    mPresenter.idendify(companyIdentifyBean);
                }

                break;

            case R.id.itCompanyType:
                hideInput(this);
                if (pvOptions != null && !pvOptions.isShowing()) {
                    pvOptions.show();
                }

                // The picker is shown first in any case; the server type list is requested only
                // when the label list is empty.
                if(list.size()==0){
                    mPresenter.getCompanyType();
                }
                break;
        }
    }


    /**
     * Asks for storage and camera permissions together; only the accepted case is handled here,
     * where ImageLoader.initCropFrame is started with this activity.
     */
    private void selectPhoto() {
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare));

        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissionItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                ImageLoader.initCropFrame(ComPanyIdentifyActivity.this);

            }
        });

    }


    /**
     * Checks the fields in a fixed order and returns false at the first failure, after a toast.
     * The legal person's name must be non-empty and pass isChinese. The ID number is upper-cased
     * before isIDCard, so a lowercase letter is checked in its uppercase form. The road permit
     * number and the company type are not checked here.
     */
    boolean submit() {

        if (StringUtils.isEmpty(itCompanyName.getEditValue())) {
            ToastUtils.showShort("请输入企业名称");
            return false;
        }

        if (StringUtils.isEmpty(itCode.getEditValue())) {
            ToastUtils.showShort("请输入社会信用代码");
            return false;
        }

        if (StringUtils.isEmpty(itUserName.getEditValue())) {
            ToastUtils.showShort("请输入法人姓名");
            return false;
        }

        if (!StringUtils.isChinese(itUserName.getEditValue())) {
            ToastUtils.showShort("中文名为2到4个汉字");
            return false;
        }

        if (StringUtils.isEmpty(itIdCard.getEditValue())) {
            ToastUtils.showShort("请输入法人身份证号");
            return false;
        }

        if (!StringUtils.isIDCard(itIdCard.getEditValue().toUpperCase())) {
            ToastUtils.showShort("请输入正确的身份证号");
            return false;
        }

        if (StringUtils.isEmpty(yingyeUrl)) {
            ToastUtils.showShort("请上传营业执照号照片");
            return false;
        }

        if (StringUtils.isEmpty(routeUrl)) {
            ToastUtils.showShort("请上传道路运输许可证照片");
            return false;
        }

        return true;
    }


    //图库选择
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and leaves the current image and URL unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                mPhotos = PictureSelector.obtainMultipleResult(data);
                // If several items come back, the last compressed one wins; if none is compressed,
                // mSelectedPhotoUrl keeps its earlier value, which is null before any pick.
                for (int i = 0; i < mPhotos.size(); i++) {
                    if (mPhotos.get(i).isCompressed()) {
                        mSelectedPhotoUrl = mPhotos.get(i).getCompressPath();
                    }
                }
                showLoading();
                mPresenter.uploadImg(mSelectedPhotoUrl);
                break;
        }
    }

    /**
     * On success this compression callback uploads the compressed output path; its start hook does
     * nothing.
     */
    ImgCompressor.CompressListener listener = new ImgCompressor.CompressListener() {
        @Override
        public void onCompressStart() {

        }

        @Override
        public void onCompressEnd(ImgCompressor.CompressResult result) {
            // status 1 means the compression failed
            if (result.getStatus() == 1) {
                ToastUtils.showShort("图片压缩失败");

            } else {
                showLoading();
                mPresenter.uploadImg(result.getOutPath());
            }
        }

    };


    @Override
    public void getCompanyIdentifyInfoSuccess(CompanyIdentifyBean data) {
        initMessage(data);
    }

    /**
     * Copies server values into the form and sets the type key, so a later submit sends it unless
     * the picker changes it. The picture URLs are stored as received rather than passed through
     * StringUtils.getString, so they feed submit's empty checks directly.
     */
    private void initMessage(CompanyIdentifyBean data) {
        itCompanyName.setEditValue(StringUtils.getString(data.getName()));
        itCompanyType.setMiddleTextValue(StringUtils.getString(data.getCompanyTypeText()));
        companyTypeId = data.getCompanyType();

        itCode.setEditValue(StringUtils.getString(data.getLicenseNo()));
        yingyeUrl = data.getLicensePic();
        ImageLoader.loadBitmap(this,yingyeUrl,ivYingYePic);

        itUserName.setEditValue(StringUtils.getString(data.getLegalPerson()));
        itIdCard.setEditValue(StringUtils.getString(data.getLegalPersonIdentityNo()));
        itRoute.setEditValue(StringUtils.getString(data.getRoadPermitNo()));
        routeUrl = data.getRoadPermitPic();
        ImageLoader.loadBitmap(this,routeUrl,ivRoutePic);

    }

    @Override
    public void getCompanyIdentifyInfoError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void uploadImgSuccess(BaseData data) {
        disLoading();
        // type picks the slot, and hiding the placeholder layout leaves only the loaded image;
        // while type is still 0 the returned URL is dropped.
        if(type==1){
            yingyeUrl = data.getImagUrl();
            ImageLoader.loadBitmap(this,yingyeUrl,ivYingYePic);
            lYingyePic.setVisibility(View.GONE);

        }else if(type==2){
            routeUrl = data.getImagUrl();
            ImageLoader.loadBitmap(this,routeUrl,ivRoutePic);
            lRoutePic.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadImgFail(String msg) {
        // Closes the loading indicator and shows the error; the slot keeps its previous URL.
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void identifySuccess(BaseData data) {
        disLoading();
        ToastUtils.showShort("认证信息已提交，等待审核");
        // The activity closes once the server accepts the submission.
        finish();
    }

    @Override
    public void identifyFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void getCompanyTypeSuccess(CommentTypeBean[] bean) {
        disLoading();
        initType(bean);
    }

    @Override
    public void getCompanyTypeError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * Adds each server label to list and shows the label whose key equals companyTypeId (key 4
     * when companyTypeId is 4). It then replaces the picker with one whose selection stores
     * bean[options1].getKey().
     */
    void initType(CommentTypeBean[] bean) {
        for (CommentTypeBean bean1 : bean) {
            list.add(bean1.getValue());
            if(bean1.getKey()==companyTypeId){
                itCompanyType.setMiddleTextValue(bean1.getValue());
            }
        }

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                companyTypeId = bean[options1].getKey();
                itCompanyType.setMiddleTextValue(list.get(options1));
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("企业类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#ffffff"))
                .setCancelColor(Color.parseColor("#ffffff"))
                .setTitleBgColor(Color.parseColor("#0082d7"))
                .setBgColor(0x00000000)
                .setContentTextSize(18)
                .setLinkage(false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
        pvOptions.setPicker(list);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_com_pany_identify;
    }

}
