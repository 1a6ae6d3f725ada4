/*
 * Shows and submits a driver's licence verification form: permitted vehicle type, expiry date,
 * front and back licence photos, a qualification number and a qualification certificate photo. The
 * driverType extra picks the mode. For 10 and 15 the inputs are locked and the saved record is
 * fetched, for 20 the saved record is fetched and stays editable, and for any other value the form
 * starts empty. The presenter answers through the contract callbacks: getDriverLinsenceInfoSuccess
 * fills the form through initView, getCarTypeSuccess builds the picker through initType,
 * uploadAvatarSuccess stores the uploaded URL for the photo slot held in type, and
 * identifyIDSuccess closes the screen. The slot, car type id, expiry and URLs are fields shared by
 * the click handler, the callbacks and the submit check.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.DriverLinsenceBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.LicenseBody;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.presenter.my.DriverLinsencePresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.DriverLinsenceContract;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.ImgCompressor;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

/**
 * Implements OnDateSetListener so the dialog built in chooseTime calls back into onDateSet on this
 * activity.
 */
public class DriverLisenceActivity extends BaseMVPActivity<DriverLinsencePresenter> implements DriverLinsenceContract.View, OnDateSetListener {
    @BindView(R.id.titleBar)
    JDTitleBar titleBar;
    @BindView(R.id.itName)
    JDTextImageView itName;
    @BindView(R.id.itCardNum)
    JDTextImageView itCardNum;
    @BindView(R.id.itCheckDate)
    JDTextImageView itCheckDate;
    @BindView(R.id.ivFace)
    ImageView ivFace;
    @BindView(R.id.ivReverse)
    ImageView ivReverse;
    @BindView(com.zalverix.baselib.R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.itCarType)
    JDTextImageView itCarType;
    @BindView(R.id.addFaceLL)
    LinearLayout addFaceLL;
    @BindView(R.id.addReverseLL)
    LinearLayout addReverseLL;
    @BindView(R.id.ivRoute)
    ImageView ivRoute;
    @BindView(R.id.lRoute)
    LinearLayout lRoute;
    @BindView(R.id.itRouteNo)
    JDTextImageView itRouteNo;
    @BindView(R.id.tvFail)
    TextView tvFail;

    private TimePickerDialog mDialogAll;
    private OptionsPickerView pvOptions;

    private List<LocalMedia> mPhotos;
    /**
     * Photo slot chosen in onViewClicked: 1 is the front, 2 the back and 3 the qualification
     * certificate. It is read only when the upload callback arrives, so a later photo tap changes
     * where the next upload result is stored.
     */
    private int type;
    /**
     * Request body kept across submits; it is filled from the fields only after submmit passes.
     */
    private LicenseBody driverLinsenceBean;
    /**
     * Review state read from the launching intent; it is 0 when the extra is absent, which matches
     * none of the branches in initData.
     */
    private int driverType;
    /**
     * Compression callback: status 1 shows a failure toast, and any other status uploads the
     * compressed output path.
     */
    ImgCompressor.CompressListener listener = new ImgCompressor.CompressListener() {
        @Override
        public void onCompressStart() {

        }

        @Override
        public void onCompressEnd(ImgCompressor.CompressResult result) {
            if (result.getStatus() == 1) {
                ToastUtils.showShort("图片上传失败，请重新上传");
                return;
            }
            showLoading();
            //压缩好了
            mPresenter.uploadImg(result.getOutPath());
        }
    };
    private String mSelectedPhotoUrl;
    /**
     * Indexed with type - 1, so the order set in initData must stay front, back, qualification
     * certificate.
     */
    private ImageView[] ivDriver;
    /**
     * Key of the chosen CommentTypeBean, set from the saved record or from the picker, and matched
     * in initType to show its label.
     */
    private int carTypeId;
    private String urlZhu = "";
    private String urlFu = "";
    private String routeUrl = "";
    /**
     * Expiry in epoch milliseconds; 0 means no date was chosen and blocks submit.
     */
    private long licenseExpiryDate;
    /**
     * Picker labels, kept in the same order as commentTypeBeans so that one picked index reads
     * both.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Id of the saved record, sent back only on a resubmission after a failed review.
     */
    private String uuid = "";
    /**
     * Starts empty so that initType can iterate before any car types have loaded.
     */
    private CommentTypeBean[] commentTypeBeans = new CommentTypeBean[0];

    @Override
    public int initLayout() {
        return R.layout.activity_driver_lisence;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DriverLinsencePresenter();
    }

    @Override
    protected void initData() {
        driverLinsenceBean = new LicenseBody();
        ivDriver = new ImageView[]{ivFace, ivReverse, ivRoute};

        if (getIntent() != null) {
            driverType = getIntent().getIntExtra("driverType", 0);
        }

        // 10: 认证中, 15: 已认证, 20: 认证失败
        if (driverType == 10) {
            titleBar.setTitle("司机认证(认证中)");
            // viewEnabled(false) also disables the submit button; the calls that follow keep it
            // unclickable and change its label.
            viewEnabled(false);
            btnSubmit.setEnabled(false);
            btnSubmit.setClickable(false);
            btnSubmit.setText("认证中");
            mPresenter.getDriverLinsenceInfo();
        } else if (driverType == 15) {
            titleBar.setTitle("司机认证(已认证)");
            btnSubmit.setText("已认证");
            viewEnabled(false);
            btnSubmit.setEnabled(false);
            btnSubmit.setClickable(false);
            mPresenter.getDriverLinsenceInfo();
        } else if (driverType == 20) {
            titleBar.setTitle("司机认证(认证失败)");
            btnSubmit.setText("重新认证");
            // The reason text itself is filled in getDriverLinsenceInfoSuccess.
            tvFail.setVisibility(View.VISIBLE);
            mPresenter.getDriverLinsenceInfo();
        }

        // Runs in every mode, alongside the info request. Whichever answer arrives second, the car
        // type label ends up shown: initView writes the record's label text, and initType finds
        // carTypeId among the loaded types.
        mPresenter.getCarType();//类型查询

        // Prefills the name and ID number from the logged-in user; a fetched record overwrites
        // both later.
        if (UserBasicInfo.getCurrentUser() != null) {
            itName.setMiddleTextValue(StringUtils.getString(UserBasicInfo.getCurrentUser().getRealName()));
            itCardNum.setMiddleTextValue(StringUtils.getString(UserBasicInfo.getCurrentUser().getLicenseId()));
        }
    }

    /**
     * Locks or unlocks the editable inputs; the name and card number rows are not changed.
     */
    void viewEnabled(boolean able) {
        itCarType.setEnabled(able);
        itCheckDate.setEnabled(able);
        ivFace.setEnabled(able);
        ivReverse.setEnabled(able);
        btnSubmit.setEnabled(able);
        ivRoute.setEnabled(able);
        itRouteNo.getRightEditView().setEnabled(able);
    }

    /**
     * Keeps uuid so that a resubmission after a failed review edits this record.
     */
    @Override
    public void getDriverLinsenceInfoSuccess(DriverLinsenceBean driverLinsenceBean) {
        disLoading();
        itName.setMiddleTextValue(StringUtils.getString(driverLinsenceBean.getName()));
        itCardNum.setMiddleTextValue(StringUtils.getString(driverLinsenceBean.getIdNumber()));
        uuid = driverLinsenceBean.getUuid();

        if (driverType == 20) {
            tvFail.setText("审核失败原因：" + driverLinsenceBean.getRemark());
        }
        initView(driverLinsenceBean);
    }

    /**
     * Requests the car types again so that the picker can still be built when the record fails to
     * load.
     */
    @Override
    public void getDriverLinsenceInfoError(String msg) {
        disLoading();
        mPresenter.getCarType();
        ToastUtils.showShort(msg);
    }

    /**
     * type chooses the URL field, the prompt to hide and the image view ivDriver[type - 1]. For
     * example, type 2 hides addReverseLL, sets urlFu and loads the image into ivReverse. Any other
     * type changes nothing except the loading state.
     */
    @Override
    public void uploadAvatarSuccess(BaseData baseData) {
        disLoading();
        if (type == 1) {
            addFaceLL.setVisibility(View.GONE);
            urlZhu = baseData.getImagUrl();
            ImageLoader.loadBitmap(this, baseData.getImagUrl(), ivDriver[type - 1]);
        } else if (type == 2) {
            addReverseLL.setVisibility(View.GONE);
            urlFu = baseData.getImagUrl();
            ImageLoader.loadBitmap(this, baseData.getImagUrl(), ivDriver[type - 1]);
        } else if (type == 3) {
            lRoute.setVisibility(View.GONE);
            routeUrl = baseData.getImagUrl();
            ImageLoader.loadBitmap(this, baseData.getImagUrl(), ivDriver[type - 1]);
        }
    }

    @Override
    public void uploadAvatarFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void identifyIDSuccess() {
        disLoading();
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    public void identifyIDFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void getCarTypeSuccess(CommentTypeBean[] commentTypeBeans) {
        disLoading();
        // A null result becomes an empty array, so initType builds an empty picker instead of
        // failing.
        this.commentTypeBeans = commentTypeBeans == null ? new CommentTypeBean[0] : commentTypeBeans;

        initType();
    }

    @Override
    public void getCarTypeError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * Rebuilds both the labels and the picker on each call; list is cleared first so that repeated
     * loads don't duplicate entries.
     */
    void initType() {
        list.clear();
        for (CommentTypeBean commentTypeBean : commentTypeBeans) {
            list.add(commentTypeBean.getValue());

            // Restores the label when the saved record's carTypeId arrived before the type list.
            if (commentTypeBean.getKey() == carTypeId) {
                itCarType.setMiddleTextValue(commentTypeBean.getValue());
            }
        }

        // The picked index options1 reads the key from commentTypeBeans and the label from list,
        // which works only because the two share order. With linkage off, only the first wheel is
        // used.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                carTypeId = commentTypeBeans[options1].getKey();
                itCarType.setMiddleTextValue(list.get(options1));
            }
        }).
                setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("车辆类型")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.parseColor("#ffffff"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#ffffff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#0082d7"))//标题背景颜色
                .setBgColor(0)
                .setContentTextSize(18)
                .setLinkage(false)//设置是否联动
                .setOutSideCancelable(true)//设置外部可点击
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Gives the picker its single-level data; pvOptions stays null until this runs, and
        // onViewClicked checks for that.
        pvOptions.setPicker(list);
    }

    /**
     * Copies the saved record into the fields and views and hides the add-photo prompts, so submit
     * can pass without new uploads.
     */
    void initView(DriverLinsenceBean data) {
        carTypeId = data.getPermittedVehicleType();
        urlZhu = data.getLicenseFrontPic();
        urlFu = data.getLicenseBackPic();
        routeUrl = data.getQualificationCertificatePic();
        licenseExpiryDate = data.getLicenseExpiryDate();

        itCarType.setMiddleTextValue(data.getPermittedVehicleTypeText());
        itRouteNo.setEditValue(data.getQualificationNumber());
        // Formats with the pattern yyyy-MM-dd in the device's default time zone.
        itCheckDate.setMiddleTextValue(new SimpleDateFormat("yyyy-MM-dd").format(new Date(data.getLicenseExpiryDate())));
        ImageLoader.loadBitmap(this, data.getLicenseFrontPic(), ivFace);
        ImageLoader.loadBitmap(this, data.getLicenseBackPic(), ivReverse);
        ImageLoader.loadBitmap(this, data.getQualificationCertificatePic(), ivRoute);
        addFaceLL.setVisibility(View.GONE);
        addReverseLL.setVisibility(View.GONE);
        lRoute.setVisibility(View.GONE);
    }


    /**
     * Dispatches on the view id; each photo tap records its slot in type before asking for
     * permissions.
     */
    @OnClick({R.id.ivFace, R.id.ivReverse, com.zalverix.baselib.R.id.btnSubmit, R.id.itCheckDate, R.id.itCarType, R.id.ivRoute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFace://驾驶证主页
                type = 1;
                selectPhoto();
                break;
            case R.id.ivReverse://驾驶证副页
                type = 2;
                selectPhoto();
                break;
            case R.id.ivRoute://道路运输从业资格证
                type = 3;
                selectPhoto();
                break;
            case R.id.itCheckDate://有效时间
                chooseTime();
                break;
            case R.id.itCarType://准驾车型
                hideInput(DriverLisenceActivity.this);
                // Does nothing until the car types have loaded, and doesn't reopen the picker
                // while it is showing.
                if (pvOptions != null && !pvOptions.isShowing()) {
                    pvOptions.show();
                }
                break;
            case com.zalverix.baselib.R.id.btnSubmit://提交
                // Copies the fields into the request body only after every check in submmit has
                // passed.
                if (submmit()) {
                    driverLinsenceBean.setPermittedVehicleType(carTypeId);
                    driverLinsenceBean.setLicenseExpiryDate(licenseExpiryDate);
                    driverLinsenceBean.setLicenseFrontPic(urlZhu);
                    driverLinsenceBean.setLicenseBackPic(urlFu);
                    driverLinsenceBean.setQualificationNumber(itRouteNo.getEditValue());
                    driverLinsenceBean.setQualificationCertificatePic(routeUrl);

                    showLoading();

                    // The uuid is attached only when resubmitting after a failed review, which
                    // edits the existing record.
                    if (driverType == 20) {
                        driverLinsenceBean.setUuid(uuid);
                        driverLinsenceBean.setEdit(true);
                    }
                    mPresenter.idendifyID(driverLinsenceBean);
                }
                break;
        }
    }

    /**
     * Asks for storage read and camera permissions; ImageLoader.initCropFrame runs only once they
     * are granted.
     */
    private void selectPhoto() {
        final List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage));
        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare));
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissonItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                ImageLoader.initCropFrame(DriverLisenceActivity.this);
            }
        });
    }

    /**
     * Checks in form order and stops at the first failure, each with its own toast: car type,
     * expiry, front photo, back photo, qualification number, certificate photo. A car type label
     * that contains 请 is treated as the unselected prompt.
     */
    boolean submmit() {
        if (TextUtils.isEmpty(itCarType.getMiddleTextValue().trim()) || itCarType.getMiddleTextValue().contains("请")) {
            ToastUtils.showShort("请选择准驾车型！");
            return false;
        }

        if (licenseExpiryDate == 0) {
            ToastUtils.showShort("有效期不能为空！");
            return false;
        }

        if (TextUtils.isEmpty(urlZhu)) {
            ToastUtils.showShort("请选择驾驶证主页照！");
            return false;
        }

        if (TextUtils.isEmpty(urlFu)) {
            ToastUtils.showShort("请选择驾驶证副页照！");
            return false;
        }

        if (TextUtils.isEmpty(itRouteNo.getEditValue().trim())) {
            ToastUtils.showShort("请输入从业资格证号！");
            return false;
        }

        if (TextUtils.isEmpty(routeUrl)) {
            ToastUtils.showShort("请选择道路运输从业资格证！");
            return false;
        }

        return true;
    }

    void chooseTime() {
        // This is 30 * 365 days in milliseconds: 1000 * 60 * 60 * 24 * 365 * 30 = 946,080,000,000.
        // The 1000L keeps the product in long arithmetic, because the value exceeds the int range
        // after the 365 factor.
        long thirtyYears = 1000L * 60 * 60 * 24 * 365 * 30L;
        // The dialog opens on the current time and allows that span on either side; the chosen
        // value arrives in onDateSet.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - thirtyYears)
                .setMaxMillseconds(System.currentTimeMillis() + thirtyYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.time_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.text99))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.text56))
                .setWheelItemTextSize(15)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 returning RESULT_OK is handled.
        if (resultCode == RESULT_OK && requestCode == 188) {
            mPhotos = PictureSelector.obtainMultipleResult(data);
            // Keeps the compressed path of the last compressed item; when no item is compressed,
            // mSelectedPhotoUrl keeps its earlier value.
            for (int i = 0; i < mPhotos.size(); i++) {
                //是否开启了压缩
                if (mPhotos.get(i).isCompressed()) {
                    mSelectedPhotoUrl = mPhotos.get(i).getCompressPath();
                }
            }
            showLoading();
            // The upload result is routed by type in uploadAvatarSuccess, or shown as a toast by
            // uploadAvatarFail.
            mPresenter.uploadImg(mSelectedPhotoUrl);
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        licenseExpiryDate = millseconds;
        itCheckDate.setMiddleTextValue(new SimpleDateFormat("yyyy-MM-dd").format(new Date(millseconds)));
    }
}
