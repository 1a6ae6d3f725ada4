/*
 * Collects a tractor's vehicle-license and road-transport-license details, validates them, and
 * hands them back by posting a TractorBean on EventBus under the tag "identify_tractor" before
 * closing. The form is prefilled from a TractorBean passed in the intent, or it is filled by OCR
 * on an uploaded vehicle-license photo. Photo handling is a chain. A click sets type, selectPhoto
 * asks for permissions and opens the picker, onActivityResult compresses, previews and uploads the
 * image, and uploadPhotoSuccess stores the URL; for type 1 it then runs recVehicleLicense. The
 * shared fields type, showStart, mImagePath and the two date timestamps carry state between these
 * asynchronous callbacks.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.baselib.R;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.listener.OCRCallback;
import com.zalverix.primaryportdrives.release.listener.ReplacementTransformationMethodChild;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.MyVehicleBean;
import com.zalverix.primaryportdrives.release.module.TractorBean;
import com.zalverix.primaryportdrives.release.module.VehicleLicenseBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.identify.AddVehicleContract;
import com.zalverix.primaryportdrives.release.presenter.identify.AddVehiclePresenter;
import com.zalverix.primaryportdrives.release.tools.DateUtils;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.LogUtils;
import com.zalverix.primaryportdrives.release.tools.OCRUtils;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.PickerUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.ProvinceDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.EventBus;

/**
 * 拖车证ocr
 *
 */
public class TractorLicenseActivity extends BaseMVPActivity<AddVehiclePresenter> implements AddVehicleContract.View, OnDateSetListener {

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(com.zalverix.primaryportdrives.release.R.id.etBrandModel)
    EditText etBrandModel;
    @BindView(com.zalverix.primaryportdrives.release.R.id.etOwner)
    EditText ownerET;
    @BindView(com.zalverix.primaryportdrives.release.R.id.etCarType)
    EditText etCarType;
    @BindView(com.zalverix.primaryportdrives.release.R.id.operateLicenseNumber)
    EditText operateLicenseNumberTV;
    @BindView(com.zalverix.primaryportdrives.release.R.id.tvProvince)
    TextView provinceTV;
    @BindView(com.zalverix.primaryportdrives.release.R.id.etPlateNum)
    EditText etPlateNum;
    @BindView(com.zalverix.primaryportdrives.release.R.id.operateRange)
    TextView operateRangeTV;
    @BindView(com.zalverix.primaryportdrives.release.R.id.etVinNo)
    EditText vinNoET;
    @BindView(com.zalverix.primaryportdrives.release.R.id.startTime)
    TextView startTimeTV;
    @BindView(com.zalverix.primaryportdrives.release.R.id.endTime)
    TextView endTimeTV;
    @BindView(com.zalverix.primaryportdrives.release.R.id.etEngineNo)
    EditText engineNoET;

    @BindView(com.zalverix.primaryportdrives.release.R.id.ivDriverPic)
    ImageView driverPicIV;
    @BindView(com.zalverix.primaryportdrives.release.R.id.lDriverPic)
    LinearLayout driverPicLL;
    @BindView(com.zalverix.primaryportdrives.release.R.id.ivOperate)
    ImageView operateIV;
    @BindView(com.zalverix.primaryportdrives.release.R.id.llOpetate)
    LinearLayout operateLL;

    /**
     * Filled only by getCarTypeSuccess, which stores an empty array in place of null.
     */
    private CommentTypeBean[] commentTypeBeans;
    /**
     * Epoch milliseconds, with 0 meaning not chosen; isSubmit requires both to be positive and
     * registrationDate to be strictly earlier than carAnnualVerifyDate.
     */
    private long registrationDate,carAnnualVerifyDate;
    private TimePickerDialog.Builder builder;
    /**
     * type tells which photo slot the current pick belongs to: -1 before any pick, 1 for the
     * driving license, 2 for the operating license. operateRange is a 1-based code into
     * operateList, so the picker's index 0 becomes 1.
     */
    private int type = -1,operateRange = 1;
    /**
     * Routes the shared time picker's result in onDateSet: true writes the registration date,
     * false writes the annual-verify date.
     */
    private boolean showStart;
    private ProvinceDialog mDialog;
    private OptionsPickerView optionsPicker,pvOptions;
    /**
     * Server URLs of the uploaded photos; an empty string means no photo yet, and isSubmit rejects
     * that.
     */
    private String drivingLicensePic = "",operateLicensePic = "";
    private TractorBean tractorBean;
    /**
     * Holds the two scope labels; their order must match the operateRange codes 1 and 2.
     */
    private List<String> operateList = new ArrayList<>();
    /**
     * Local path of the last compressed image. It is reused by recVehicleLicense, which reads the
     * local file rather than the uploaded URL.
     */
    private String mImagePath = ""; //图片地址
    /**
     * Defaults to 5 when the intent has no status; the values 10 and 15 make initValue lock the
     * form.
     */
    private int mAuthStatus = 5;

    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new AddVehiclePresenter();
    }

    @Override
    protected void initData() {
        // The status is read only when a tractor extra is present; otherwise the form starts empty
        // and mAuthStatus stays 5.
        if (getIntent().hasExtra("tractor")) {
            tractorBean = (TractorBean) getIntent().getSerializableExtra("tractor");
            mAuthStatus = getIntent().getIntExtra("ownerAuthStatus",5);
        }
        // A transformation method changes only how the plate is displayed; commit still uppercases
        // the stored text itself.
        etPlateNum.setTransformationMethod(new ReplacementTransformationMethodChild());
        if (tractorBean != null)
            initValue();

        // Added after initValue, which does not read this list, so prefilling is unaffected. Index
        // 0 maps to operateRange 1 and index 1 maps to 2.
        operateList.add("货物专用运输(集装箱)");
        operateList.add("普通货运");
    }

    private void initValue() {
        // Expects a non-empty plate number, since substring throws otherwise. The first character
        // goes to the province label and the rest to the edit box; for example "X12345" splits
        // into "X" and "12345".
        provinceTV.setText(tractorBean.getPlateNumber().substring(0,1));
        etPlateNum.setText(tractorBean.getPlateNumber().substring(1));
        etPlateNum.setSelection(etPlateNum.getText().length());
        etBrandModel.setText(tractorBean.getBrandModel());
        etBrandModel.setSelection(etBrandModel.getText().length());
        // Code 1 shows the container text, and any other code shows the general-freight text.
        operateRange = tractorBean.getOperateRange();
        operateRangeTV.setText(operateRange==1?"货物专用运输（集装箱）":"普通货运");
        vinNoET.setText(tractorBean.getVinNo());
        vinNoET.setSelection(tractorBean.getVinNo().length());
        etCarType.setText(tractorBean.getLicenseCarType());
        engineNoET.setText(tractorBean.getEngineNo());
        // The stored timestamps are copied into the fields so that resubmitting without reopening
        // the date pickers still passes the date checks in isSubmit.
        registrationDate = tractorBean.getRegistrationDate();
        startTimeTV.setText(getDate(tractorBean.getRegistrationDate()));
        carAnnualVerifyDate = tractorBean.getCarAnnualVerifyDate();
        endTimeTV.setText(getDate(tractorBean.getCarAnnualVerifyDate()));
        drivingLicensePic = tractorBean.getDrivingLicensePic();
        // The placeholder layout is hidden only when a picture URL exists; otherwise it stays
        // visible over the empty image.
        if (!StringUtils.isEmpty(tractorBean.getDrivingLicensePic())) {
            driverPicLL.setVisibility(View.GONE);
            GlideUtils.loadImageView(this,tractorBean.getDrivingLicensePic(),driverPicIV);
        }
        ownerET.setText(tractorBean.getOwnerName());
        operateLicensePic = tractorBean.getOperateLicensePic();
        if (!StringUtils.isEmpty(tractorBean.getOperateLicensePic())) {
            operateLL.setVisibility(View.GONE);
            GlideUtils.loadImageView(this,tractorBean.getOperateLicensePic(),operateIV);
        }
        operateLicenseNumberTV.setText(tractorBean.getOperateLicenseNumber());
        // Status 10 or 15 turns the inputs off and hides the submit button, leaving the screen
        // read-only.
        if (mAuthStatus == 10 || mAuthStatus == 15) {
            viewEnabled(false);
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone, using a new
     * formatter on each call. For example, 0 gives 1970-01-01 when the zone is UTC.
     */
    public String getDate(long data) {
        Date date = new Date(data);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Called only with false in this activity. The submit button is hidden whatever flag is
     * passed, so this acts as a one-way lock.
     */
    private void viewEnabled(boolean flag) {
        etPlateNum.setClickable(flag);
        etPlateNum.setEnabled(flag);
        operateRangeTV.setClickable(flag);
        operateRangeTV.setEnabled(flag);
        etBrandModel.setFocusable(flag);
        etBrandModel.setEnabled(flag);
        etCarType.setFocusable(false);
        etCarType.setEnabled(false);
        vinNoET.setFocusable(flag);
        vinNoET.setEnabled(flag);
        engineNoET.setFocusable(flag);
        engineNoET.setEnabled(flag);
        startTimeTV.setClickable(flag);
        startTimeTV.setEnabled(flag);
        endTimeTV.setClickable(flag);
        endTimeTV.setEnabled(flag);
        ownerET.setFocusable(flag);
        ownerET.setEnabled(flag);
        driverPicLL.setClickable(flag);
        driverPicLL.setEnabled(flag);
        driverPicIV.setClickable(flag);
        driverPicIV.setEnabled(flag);
        operateLicenseNumberTV.setFocusable(flag);
        operateLicenseNumberTV.setEnabled(flag);
        operateLL.setClickable(flag);
        operateLL.setEnabled(flag);
        operateIV.setClickable(flag);
        operateIV.setEnabled(flag);
        btnSubmit.setVisibility(View.GONE);
    }

    /**
     * One handler serves seven views; the submit id comes from the base library's R and the rest
     * from the app's R, so both packages must keep these ids.
     */
    @OnClick({R.id.btnSubmit, com.zalverix.primaryportdrives.release.R.id.ivDriverPic, com.zalverix.primaryportdrives.release.R.id.ivOperate,com.zalverix.primaryportdrives.release.R.id.endTime,com.zalverix.primaryportdrives.release.R.id.startTime,com.zalverix.primaryportdrives.release.R.id.llCity,com.zalverix.primaryportdrives.release.R.id.operateRange})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                commit();
                break;
            case com.zalverix.primaryportdrives.release.R.id.llCity:
                show();
                break;
            case com.zalverix.primaryportdrives.release.R.id.operateRange:
                hideInput(this);
                // showOptionsPicker assigns the new picker to optionsPicker and also returns it,
                // so setPicker and show act on the same instance. A fresh picker is built on each
                // click.
                showOptionsPicker("经营范围").setPicker(operateList);
                optionsPicker.show();
                break;
            case com.zalverix.primaryportdrives.release.R.id.ivDriverPic:
                // type must be set before selectPhoto because onActivityResult and
                // uploadPhotoSuccess read it later to choose the image view and the URL field.
                type = 1;
                selectPhoto();
                break;
            case com.zalverix.primaryportdrives.release.R.id.ivOperate:
                type = 2;
                selectPhoto();
                break;

            case com.zalverix.primaryportdrives.release.R.id.startTime://注册日期
                // The flag is set before the picker opens, because onDateSet relies on it to
                // choose which date to update.
                showStart = true;
                showTimePicker();
                break;

            case com.zalverix.primaryportdrives.release.R.id.endTime://最新有效日期
                showStart = false;
                showTimePicker();
                break;

            default:
                break;
        }
    }

    /**
     * Builds the province dialog once and reuses it. Its callback writes the chosen province and
     * dismisses the dialog, and each opening preselects the province currently shown.
     */
    private void show() {
        if (mDialog == null) {
            mDialog = new ProvinceDialog(this, com.zalverix.primaryportdrives.release.R.style.RemarkDialogStyle);
            mDialog.setOnProvinceSelectedCallback(new ProvinceDialog.OnProvinceSelectedCallback() {
                @Override
                public void onProvinceSelected(String province) {
                    provinceTV.setText(province);
                    mDialog.dismiss();
                }
            });
        }
        mDialog.setDefaultPovince(provinceTV.getText().toString());
        mDialog.showDialog(true);
    }

    /**
     * Picks the palette from the skin setting. The value "1" selects the *_night and color_7886B0
     * resources, and anything else selects the light resources plus a fixed header blue. equals is
     * called on SPUtils.getSkin(), so that value must not be null.
     */
    private OptionsPickerView showOptionsPicker(String title) {
        int bgColorTop;
        int submitTextColor;
        int cancelTextColor;
        int bgColorBottom;
        int textCenter;
        if (SPUtils.getSkin().equals("1")) {
            bgColorTop = MainApplication.Companion.getContext().getResources().getColor(com.zalverix.primaryportdrives.release.R.color.white_bg_color_night);
            textCenter = MainApplication.Companion.getContext().getResources().getColor(com.zalverix.primaryportdrives.release.R.color.color_7886B0);
            cancelTextColor = MainApplication.Companion.getContext().getResources().getColor(com.zalverix.primaryportdrives.release.R.color.color_7886B0);//7886B0
            bgColorBottom = MainApplication.Companion.getContext().getResources().getColor(com.zalverix.primaryportdrives.release.R.color.color_my_item_night);
            submitTextColor = MainApplication.Companion.getContext().getResources().getColor(com.zalverix.primaryportdrives.release.R.color.color_7886B0);

        } else {
            bgColorTop = Color.parseColor("#0082d7");
            textCenter = MainApplication.Companion.getContext().getResources().getColor(com.zalverix.primaryportdrives.release.R.color.text33);
            cancelTextColor = MainApplication.Companion.getContext().getResources().getColor(com.zalverix.primaryportdrives.release.R.color.text99);
            bgColorBottom = MainApplication.Companion.getContext().getResources().getColor(com.zalverix.primaryportdrives.release.R.color.color_my_item);
            submitTextColor = MainApplication.Companion.getContext().getResources().getColor(com.zalverix.primaryportdrives.release.R.color.text33);
        }

        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is a 0-based index, so adding 1 gives the operateRange code; choosing
                // the second entry stores 2 and shows its label.
                operateRange = options1+1;
                operateRangeTV.setText(operateList.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.parseColor("#ffffff"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#ffffff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(bgColorTop)//标题背景颜色
                .setBgColor(bgColorBottom)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setDividerColor(cancelTextColor)
                .setTextColorCenter(textCenter)//设置选中项的颜色
                .setLinkage(false)//联动效果
                .setOutSideCancelable(true)//点击屏幕控件消失
                .isDialog(false)//是否显示为对话框
                .build();

        return optionsPicker;
    }

    /**
     * Runs only after every isSubmit check passes. It builds a new bean from the current field
     * values, posts it to EventBus subscribers of the "identify_tractor" tag, and closes the
     * screen.
     */
    private void commit() {
        if (!isSubmit()) return;
        ToastUtils.showShort("完善成功");
        // This local bean shadows the field, so the bean received through the intent is never
        // modified; the receiver gets a separate object.
        TractorBean tractorBean = new TractorBean();
        // The stored plate is the province label followed by the uppercased typed part; for
        // example "X" and "ab123" become "Xab123" with the typed part as "AB123".
        tractorBean.setPlateNumber(provinceTV.getText().toString()+etPlateNum.getText().toString().toUpperCase());
        tractorBean.setOperateRange(operateRange);
        tractorBean.setBrandModel(etBrandModel.getText().toString());
        tractorBean.setVinNo(vinNoET.getText().toString());
        tractorBean.setEngineNo(engineNoET.getText().toString());
        tractorBean.setRegistrationDate(registrationDate);
        tractorBean.setCarAnnualVerifyDate(carAnnualVerifyDate);
        tractorBean.setOwnerName(ownerET.getText().toString());
        tractorBean.setLicenseCarType(etCarType.getText().toString());
        tractorBean.setDrivingLicensePic(drivingLicensePic);
        tractorBean.setOperateLicenseNumber(operateLicenseNumberTV.getText().toString());
        tractorBean.setOperateLicensePic(operateLicensePic);
        EventBus.getDefault().post(tractorBean, "identify_tractor");
        finish();
    }

    /**
     * 请求相机和存储权限
     */
    private void selectPhoto() {
        // Both storage and camera permissions are requested together, and the crop-frame picker
        // opens only from the accepted callback. If permission is refused, nothing opens and type
        // keeps its new value.
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", com.zalverix.primaryportdrives.release.R.mipmap.ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", com.zalverix.primaryportdrives.release.R.mipmap.ic_camare));
        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissionItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                ImageLoader.initCropFrame(TractorLicenseActivity.this);
            }
        });
    }

    private void showTimePicker() {
        // The builder is created once and reused, with the callback set to this activity each
        // time, so every pick arrives in onDateSet.
        if (builder == null) builder = new TimePickerDialog.Builder();
        builder.setCallBack(this);
        TimePickerDialog dialog = PickerUtils.showTimePicker(builder);
        dialog.show(getSupportFragmentManager(), "all");
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false, so the
     * user sees one message at a time starting with the driving-license photo.
     */
    private boolean isSubmit() {
        if (StringUtils.isEmpty(drivingLicensePic)) {
            ToastUtils.showShort("请选择行驶证照片");
            return false;
        }
        if (StringUtils.isEmpty(etPlateNum.getText().toString())) {
            ToastUtils.showShort("请输入车牌号");
            return false;
        }
        // Validates the province plus the text as typed, before the uppercasing that commit
        // applies.
        if (!StringUtils.isCarNo(provinceTV.getText().toString()+etPlateNum.getText().toString())) {
            ToastUtils.showShort("车牌号不正确，请重新填写");
            return false;
        }
        if (StringUtils.isEmpty(etBrandModel.getText().toString())) {
            ToastUtils.showShort("请输入品牌车型");
            return false;
        }

        if (StringUtils.isEmpty(vinNoET.getText().toString())) {
            ToastUtils.showShort("请输入车辆识别代号");
            return false;
        }

        if (StringUtils.isEmpty(engineNoET.getText().toString())) {
            ToastUtils.showShort("请输入发动机号");
            return false;
        }

        if (registrationDate <= 0) {
            ToastUtils.showShort("选择行驶证注册日期");
            return false;
        }

        if (carAnnualVerifyDate <= 0) {
            ToastUtils.showShort("选择最新年审有效期");
            return false;
        }

        // Equal dates are rejected as well. For example, registering and verifying on the same day
        // fails because registrationDate >= carAnnualVerifyDate.
        if (registrationDate >= carAnnualVerifyDate) {
            ToastUtils.showShort("注册日期不能大于年审有效期，请仔细核对并重新选择");
            return false;
        }

        if (StringUtils.isEmpty(etCarType.getText().toString())) {
            ToastUtils.showShort("请输入车辆类型");
            return false;
        }
        if (StringUtils.isEmpty(ownerET.getText().toString())) {
            ToastUtils.showShort("请输入行驶证所有人");
            return false;
        }
        if (StringUtils.isEmpty(operateLicensePic)) {
            ToastUtils.showShort("请选择道路运输证照片");
            return false;
        }

        return true;
    }

    @Override
    public int initLayout() {
        return com.zalverix.primaryportdrives.release.R.layout.activity_tractor_license_ocr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; a cancelled or other result leaves
        // every field unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                mImagePath = ImageLoader.getCompressedPath(selectList);
                // The local preview is shown before the upload so the user sees the image at once.
                // type chooses the target view, and img_error is displayed if loading fails.
                GlideUtils.loadImgErrorAndAnim(this, mImagePath, (type == 1 ? driverPicIV : operateIV), com.zalverix.primaryportdrives.release.R.mipmap.img_error);
                // The loading indicator opened here is closed by uploadPhotoFail, by the type 2
                // branch, or by the OCR callbacks for type 1.
                showLoading();
                mPresenter.uploadPhoto(mImagePath);
            }
        }
    }

    @Override
    public void uploadPhotoSuccess(BaseData baseData) {
        // For the driving license the loading indicator stays open because OCR follows, and its
        // callbacks close it. For the operating license the upload is the last step, so the
        // indicator closes here.
        if (type == 1) {
            drivingLicensePic = baseData.getImagUrl();
            driverPicLL.setVisibility(View.GONE);
            recVehicleLicense();
        } else if (type == 2) {
            disLoading();
            operateLicensePic = baseData.getImagUrl();
            operateLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadPhotoFail(String failMessage) {
        // The URL field is left as it was, so an earlier successful upload still counts for
        // submission even though the new preview is displayed.
        disLoading();
        ToastUtils.showShort(failMessage);
    }

    @Override
    public void getCarTypeSuccess(CommentTypeBean[] typeBeansArray) {
        disLoading();
        commentTypeBeans = (typeBeansArray == null ? new CommentTypeBean[0] : typeBeansArray);
    }

    @Override
    public void getCarTypeError(String failMessage) {
        disLoading();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (showStart) {
            registrationDate = millseconds;
            startTimeTV.setText(getDate(millseconds));
            startTimeTV.setTextColor(Color.parseColor("#666666"));
        } else {
            carAnnualVerifyDate = millseconds;
            endTimeTV.setText(getDate(millseconds));
            endTimeTV.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Required by AddVehicleContract.View; this screen does not call the type-list, add, update or
     * details requests, so these callbacks do nothing.
     */
    @Override
    public void getTypeListSuccess(int operateCode, CommentTypeBean[] typeBeansArray) {

    }

    @Override
    public void getTypeListFail(String failMessage) {

    }

    @Override
    public void addCarSuccess() {

    }

    @Override
    public void addCarFail(String failMessage) {

    }

    @Override
    public void updateCarSuccess() {

    }

    @Override
    public void updateCarFail(String failMessage) {

    }

    @Override
    public void getCarDetailsSuccess(MyVehicleBean myVehicleBean) {

    }

    @Override
    public void getCarDetailsFail(String failMessage) {

    }

    /**
     * 识别行驶证
     */
    private void recVehicleLicense() {
        // Runs vehicle-license OCR on the local compressed image and parses the JSON response with
        // Gson into VehicleLicenseBean. Both callbacks close the loading indicator left open by
        // uploadPhotoSuccess.
        OCRUtils.recVehicleLicense(this, mImagePath, new OCRCallback<OcrResponseResult>() {
            @Override
            public void success(OcrResponseResult result) {
                disLoading();
                LogUtils.e("result: " + result.getJsonRes());
                VehicleLicenseBean bean = new Gson().fromJson(result.getJsonRes(), VehicleLicenseBean.class);
                // When there is no parsed result, only brand, VIN and engine number are cleared
                // before returning; the other fields keep their values.
                if (bean == null || bean.getWords_result() == null){
                    vinNoET.setText("");
                    engineNoET.setText("");
                    etBrandModel.setText("");
                    return;
                }
                // Every field below follows the same rule: a missing entry or the literal word
                // "null" clears the field, and any other text is copied in.
                if (bean.getWords_result().getBrandModel() != null) {
                    if ("null".equals(bean.getWords_result().getBrandModel().getWords())) {
                        etBrandModel.setText("");
                    } else  {
                        etBrandModel.setText(bean.getWords_result().getBrandModel().getWords());
                        etBrandModel.setSelection(etBrandModel.getText().length());
                    }

                } else {
                    etBrandModel.setText("");
                }
                if (bean.getWords_result().getVIN() != null) {
                    if ("null".equals(bean.getWords_result().getVIN().getWords())) {
                        vinNoET.setText("");
                    } else  {
                        vinNoET.setText(bean.getWords_result().getVIN().getWords());
                    }

                } else {
                    vinNoET.setText("");
                }
                if (bean.getWords_result().getEngineNo() != null) {
                    if ("null".equals(bean.getWords_result().getEngineNo().getWords())) {
                        engineNoET.setText("");
                    } else  {
                        engineNoET.setText(bean.getWords_result().getEngineNo().getWords());
                    }
                } else {
                    engineNoET.setText("");
                }
                // The recognized registration text is converted with DateUtils.NYRToLong and then
                // shown again through getDate. A missing value resets registrationDate to 0 so
                // that isSubmit asks for a date. OCR never sets the annual-verify date.
                if (bean.getWords_result().getRegister() != null) {
                    if ("null".equals(bean.getWords_result().getRegister().getWords())) {
                        registrationDate = 0;
                        startTimeTV.setText("");
                    } else  {
                        registrationDate = DateUtils.NYRToLong(bean.getWords_result().getRegister().getWords());
                        startTimeTV.setText(getDate(registrationDate));
                    }
                } else {
                    registrationDate = 0;
                    startTimeTV.setText("");
                }
                if (bean.getWords_result().getCarType() != null) {
                    if ("null".equals(bean.getWords_result().getCarType().getWords())) {
                        etCarType.setText("");
                    } else  {
                        etCarType.setText(bean.getWords_result().getCarType().getWords());
                    }
                } else {
                    etCarType.setText("");
                }
                if (bean.getWords_result().getPersonal() != null) {
                    if ("null".equals(bean.getWords_result().getPersonal().getWords())) {
                        ownerET.setText("");
                    } else  {
                        ownerET.setText(bean.getWords_result().getPersonal().getWords());

                    }
                } else {
                    ownerET.setText("");
                }
                // A missing plate entry clears the typed plate but leaves the province label,
                // which submission later validates together.
                if (bean == null || bean.getWords_result() == null || bean.getWords_result().getPlate() == null){
                    etPlateNum.setText("");
                    return;
                }
                // The plate is applied only when it is non-empty and not "null". Its first
                // character becomes the province and the rest the number; for example, a
                // seven-character plate splits into 1 and 6 characters.
                if (!StringUtils.isEmpty(bean.getWords_result().getPlate().getWords())) {
                    if (!"null".equals(bean.getWords_result().getPlate().getWords())) {
                        provinceTV.setText(bean.getWords_result().getPlate().getWords().substring(0, 1));
                        etPlateNum.setText(bean.getWords_result().getPlate().getWords().substring(1));
                        etPlateNum.setSelection(etPlateNum.getText().length());
                    }
                }
            }

            @Override
            public void error(String msg) {
                // An OCR failure only closes the indicator. The uploaded photo URL is already
                // stored, and the fields stay as they were for manual entry.
                disLoading();
            }
        });
    }
}
