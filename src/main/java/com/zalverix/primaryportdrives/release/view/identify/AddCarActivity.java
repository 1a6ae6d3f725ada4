/*
 * Collects a vehicle's plate, axle setup, weights, photos, customs and registration switches, and
 * its tractor, trailer and insurance records, then hands them to AddVehiclePresenter to submit.
 * When started with "is_add" false, it loads the saved vehicle through getCarDetails, fills the
 * form, and locks it when the status is 10 or 15. All photo picks share the field `type`:
 * clickEvent sets it, and both onActivityResult and uploadPhotoSuccess read it, so a result is
 * always credited to the most recently tapped target. Tractor, trailer and insurance data come
 * back from their own screens through event-bus subscriber methods, not through activity results.
 * Submitting runs isSubmit, then a warning dialog if insurance is missing, then httpAddCar.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.listener.OCRCallback;
import com.zalverix.primaryportdrives.release.module.CarInsuranceBean;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.MyVehicleBean;
import com.zalverix.primaryportdrives.release.module.PlateNumBean;
import com.zalverix.primaryportdrives.release.module.TractorBean;
import com.zalverix.primaryportdrives.release.module.TrailerBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.identify.AddVehicleContract;
import com.zalverix.primaryportdrives.release.presenter.identify.AddVehiclePresenter;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.LogUtils;
import com.zalverix.primaryportdrives.release.tools.OCRUtils;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;
import com.zalverix.primaryportdrives.release.widget.ProvinceDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.Subscriber;

/**
 * 添加我的车辆
 */
public class AddCarActivity extends BaseMVPActivity<AddVehiclePresenter> implements AddVehicleContract.View, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.etPlateNum) EditText etPlateNum;
    @BindView(R.id.tvProvince) TextView provinceTV;
    @BindView(R.id.tvZS) TextView tvZS;
    @BindView(R.id.tvDrag) TextView tvDrag;
    @BindView(R.id.etKerbWeight) EditText etKerbWeight;
    @BindView(R.id.etCarWeight) EditText etCarWeight;
    @BindView(R.id.stHG) Switch stHG;
    @BindView(R.id.stYG) Switch stYG;
    @BindView(R.id.ivDriverPic) ImageView ivDriverPic;
    @BindView(R.id.ivHG) ImageView ivHG;
    @BindView(R.id.tvTractor) TextView tractorTV;
    @BindView(R.id.ivTractor) ImageView tractorIV;
    @BindView(R.id.tvTrailer) TextView trailerTV;
    @BindView(R.id.ivTrailer) ImageView trailerIV;
    @BindView(R.id.ivInsurance) ImageView insuranceIV;
    @BindView(R.id.tvInsurance) TextView insuranceTV;
    @BindView(R.id.tvFail) TextView tvFail;
    @BindView(R.id.titleBar) JDTitleBar titleBar;
    @BindView(R.id.lDriverPic) LinearLayout lDriverPic;
    @BindView(R.id.llHG) LinearLayout llHG;
    @BindView(R.id.llCity) LinearLayout cityLL;
    @BindView(R.id.llCamera) LinearLayout llCamera;
    @BindView(R.id.switchLL) LinearLayout switchLL;

    /**
     * Created on the first call to show() and reused after that, so its selection callback is
     * registered only once.
     */
    private ProvinceDialog mDialog;
    /**
     * Set by eventTractor or getCarDetailsSuccess. isSubmit requires it, and httpAddCar takes the
     * submitted plate number from it.
     */
    private TractorBean tractorBean;
    private TrailerBean trailerBean;
    /**
     * Optional. When it is null, commit shows the insurance warning dialog instead of submitting
     * straight away.
     */
    private CarInsuranceBean carInsuranceBean;


    // 1,司机照片  2,海关监旨照片  3,车牌号
    private int type = 0;

    // 是否有海关备案  1.是  2.否
    private int customsSupervision = 2;
    // 车辆是否在云港通注册过  1.是  2.否
    private int yungangtongRegister = 2;

    /**
     * Rebuilt on every axle tap, so its listener always captures the picker type (1 or 2) of that
     * tap.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Server URLs from uploadPhotoSuccess or from loaded details, empty until then. isSubmit
     * rejects an empty mUrlHG when customsSupervision is 1.
     */
    private String mUrlDC = "";
    private String mUrlHG = "";
    // 牵引车单双桥： 1，单桥；2，双桥
    private int carModule = 0;
    // 车轴数
    private int axleCount = 0;
    /**
     * Compressed local path of the last picked image; both the upload and the plate OCR read it.
     */
    private String mImagePath = "";
    /**
     * Picker indexes map straight into these lists, so their order fixes the stored values: index
     * 0 of carModuleList gives carModule 1.
     */
    private List<String> carModuleList = new ArrayList<>();
    private List<String> axleCountList = new ArrayList<>();

    /**
     * Empty for a new vehicle; when it is non-empty, httpAddCar sends it as the record's uuid.
     */
    private String mUuid = "";
    /**
     * Stays 5 if no "uuid" extra is passed, and becomes -5 if the uuid is passed without
     * "ownerAuthStatus". Only 10, 15 and 20 change the title or the form's behaviour.
     */
    private int mAuthStatus = 5;
    private boolean isAdd = true;


    @Override
    public int initLayout() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddVehiclePresenter();
    }

    @Override
    protected void initData() {
        // The status is read only together with a uuid, so a screen opened without one always
        // keeps the default 5.
        if(getIntent().hasExtra("uuid")){
            mUuid = getIntent().getStringExtra("uuid");
            mAuthStatus = getIntent().getIntExtra("ownerAuthStatus", -5);
        }

        isAdd = getIntent().getBooleanExtra("is_add", true);

        carModuleList.add("单桥");
        carModuleList.add("双桥");

        axleCountList.add("4");
        axleCountList.add("5");
        axleCountList.add("6");
        axleCountList.add("7");

        etPlateNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Edit mode: showLoading here is matched by disLoading in getCarDetailsSuccess or
        // getCarDetailsFail.
        if(!isAdd){
            showLoading();
            // 车辆详情
            mPresenter.getCarDetails(mUuid);
        }

        // 10, 15 and 20 give the in-review, certified and rejected titles. Only 20 shows tvFail,
        // whose reason text is filled once the details load.
        if(mAuthStatus == 10){
            titleBar.setTitle("添加车辆（认证中）");
        }else if(mAuthStatus == 15){
            titleBar.setTitle("添加车辆（已认证）");
        }else if(mAuthStatus == 20){
            titleBar.setTitle("添加车辆（认证失败）");
            tvFail.setVisibility(View.VISIBLE);
        }

        // The listeners are attached here, so setChecked calls made later in getCarDetailsSuccess
        // also run onCheckedChanged whenever the state actually changes.
        stHG.setOnCheckedChangeListener(this);
        stYG.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.btnSubmit, R.id.ivDriverPic, R.id.ivHG, R.id.llQY, R.id.llGC, R.id.llBX, R.id.llCamera,
            R.id.llCity,R.id.tvDrag,R.id.tvZS})
    public void clickEvent(View v){
        switch (v.getId()){
            // 提交
            case R.id.btnSubmit:
                // 提交
                commit();
                break;
            // 司机照片
            case R.id.ivDriverPic:
                // `type` must be set before selectPhoto, because the result and the upload
                // callbacks arrive later and decide from it where the image belongs.
                type = 1;
                selectPhoto();
                break;
            // 海关备案上传
            case R.id.ivHG:
                type = 2;
                selectPhoto();
                break;
            // 车牌号
            case R.id.llCamera:
                type = 3;
                selectPhoto();
                break;
            // 选择省份
            case R.id.llCity:
                show();
                break;
            case R.id.tvDrag:
                // 车轴类型,单双桥
                hideInput(this);
                // showOptionsPicker also assigns the field itself. Type 1 writes carModule and
                // type 2 writes axleCount when an option is confirmed.
                optionsPicker = showOptionsPicker(1, "牵引车单双桥");
                optionsPicker.setPicker(carModuleList);
                optionsPicker.show();
                break;
            case R.id.tvZS:
                // 车轴轴数
                hideInput(this);
                optionsPicker = showOptionsPicker(2, "车辆轴数");
                optionsPicker.setPicker(axleCountList);
                optionsPicker.show();
                break;
            // 选择牵引车
            case R.id.llQY:
                // 牵引车
                Intent tractorIntent = new Intent(this, TractorLicenseActivity.class);
                tractorIntent.putExtra("tractor", tractorBean);
                tractorIntent.putExtra("ownerAuthStatus", mAuthStatus);
                startActivity(tractorIntent);
                break;
            // 选择挂车
            case R.id.llGC:
                // 挂车
                Intent trailerIntent = new Intent(this, TrailerActivity.class);
                trailerIntent.putExtra("trailer", trailerBean);
                trailerIntent.putExtra("ownerAuthStatus", mAuthStatus);
                startActivity(trailerIntent);
                break;
            case R.id.llBX:
                // 保险上传
                Intent insuranceInetent = new Intent(this, InsuranceActivity.class);
                insuranceInetent.putExtra("insurance", carInsuranceBean);
                insuranceInetent.putExtra("ownerAuthStatus", mAuthStatus);
                startActivity(insuranceInetent);
                break;
        }
    }

    /**
     * 选择省份弹框
     */
    private void show() {
        // The dialog and its callback are built once. Picking a province writes it into provinceTV
        // and closes the dialog.
        if(null == mDialog) {

            mDialog = new ProvinceDialog(this, R.style.RemarkDialogStyle);

            mDialog.setOnProvinceSelectedCallback(new ProvinceDialog.OnProvinceSelectedCallback() {

                @Override
                public void onProvinceSelected(String province) {

                    provinceTV.setText(province);
                    mDialog.dismiss();
                }
            });
        }

        // Preselects whatever province is shown now, so reopening the dialog starts from the
        // current choice.
        mDialog.setDefaultPovince(provinceTV.getText().toString());
        mDialog.showDialog(true);
    }

    /**
     * 提交信息
     */
    private void commit(){
        // Stops at the first missing required item; isSubmit has already shown the toast for it.
        if(!isSubmit())
            return;

        // With no insurance, "上传信息" only opens the insurance screen without submitting, while
        // "放弃上传" submits without insurance.
        if(null == carInsuranceBean){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示").setMessage("由于您尚未填写保险信息，风险等级较高，信用等级处于低级，将不能接收到优质货源信息推送，建议您提交保险信息。我们将为您推送优质的货源供您选择。")
            .setPositiveButton("上传信息", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent insuranceInetent = new Intent(AddCarActivity.this, InsuranceActivity.class);
                    insuranceInetent.putExtra("insurance", carInsuranceBean);
                    insuranceInetent.putExtra("ownerAuthStatus", mAuthStatus);
                    startActivity(insuranceInetent);
                }
            }).setNegativeButton("放弃上传", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    httpAddCar();
                }
            });

            AlertDialog dialog = builder.create();
            // Skin "1" selects the night dialog background; any other value selects the default
            // one.
            if (SPUtils.getSkin().equals("1")) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
            } else {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            }
            // Back and outside taps are blocked, so the dialog closes only through one of its two
            // buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // Reflection reads the private title and message TextViews of the dialog's controller
            // to recolour them for the night skin. It runs after show(), once the dialog's views
            // exist. A missing field is only printed, and the default colours stay.
            try {
                Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                mAlert.setAccessible(true);
                Object mAlertController = mAlert.get(dialog);
                Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
                mMessage.setAccessible(true);
                TextView mMessageView = (TextView) mMessage.get(mAlertController);
                if (SPUtils.getSkin().equals("1")) {
                    mMessageView.setTextColor(getResources().getColor(R.color.color_7886B0));
                }
                Field titleField = mAlertController.getClass().getDeclaredField("mTitleView");
                titleField.setAccessible(true);
                TextView titleView = (TextView) titleField.get(mAlertController);
                if (SPUtils.getSkin().equals("1")) {
                    titleView.setTextColor(getResources().getColor(R.color.color_7886B0));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

            // Returns here so that, in this branch, submission happens only from the negative
            // button.
            return;
        }

        httpAddCar();

    }

    /**
     * Builds the request from fields already checked by isSubmit. The plate comes from tractorBean
     * rather than etPlateNum, and getCarDetailsSuccess copies the plate into tractorBean for that
     * reason.
     */
    private void httpAddCar(){
        MyVehicleBean vehicle = new MyVehicleBean();
        vehicle.setPlateNumber(tractorBean.getPlateNumber());
        vehicle.setCarModule(carModule);
        vehicle.setAxleCount(axleCount);
        // The weights are set only when their text is non-empty; otherwise the bean keeps its own
        // defaults.
        if(!TextUtils.isEmpty(etKerbWeight.getText().toString())){
            vehicle.setWeight(Integer.valueOf(etKerbWeight.getText().toString()));
        }
        if(!TextUtils.isEmpty(etCarWeight.getText().toString())){
            vehicle.setLoadWeight(Integer.valueOf(etCarWeight.getText().toString()));
        }
        vehicle.setDriverCarPic(mUrlDC);
        vehicle.setCustomsSupervision(customsSupervision);
        vehicle.setCustomsLicencePic(mUrlHG);
        vehicle.setYungangtongRegister(yungangtongRegister);
        vehicle.setTractor(tractorBean);
        vehicle.setTrailer(trailerBean);
        vehicle.setCarInsurance(carInsuranceBean);

        // The loading indicator is cleared in the add or update success and fail callbacks.
        showLoading();

        // A new vehicle is sent without a uuid; an existing one carries the uuid received at
        // launch.
        if(!StringUtils.isEmpty(mUuid)){
            vehicle.setUuid(mUuid);
        }

        // 添加车辆
        mPresenter.addCar(vehicle);
    }

    /**
     * 选择照片
     */
    private void selectPhoto(){
        // Asks for storage and camera permissions. The picker opens only after they are accepted,
        // and its result returns to onActivityResult with request code 188.
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare));

        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissionItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                ImageLoader.initCropFrame(AddCarActivity.this);
            }
        });
    }

    /**
     * The `type` parameter shadows the field of the same name, so it selects between carModule and
     * axleCount here and leaves the photo target alone. Example: choosing row 2 of the axle list
     * reads "6", so axleCount becomes 6 and tvZS shows "6".
     */
    private OptionsPickerView showOptionsPicker(final int type, String title){
        optionsPicker =  new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (type){
                    case 1:
                        // 牵引车单双桥
                        carModule = options1 + 1;
                        tvDrag.setText(carModuleList.get(options1));
                        // Switches the text from its placeholder style to the colour used for
                        // entered values.
                        tvDrag.setTextColor(Color.parseColor("#666666"));
                        break;
                    case 2:
                        axleCount = Integer.valueOf(axleCountList.get(options1));
                        tvZS.setText(axleCountList.get(options1));
                        tvZS.setTextColor(Color.parseColor("#666666"));
                        break;
                }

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
                .setTitleBgColor(Color.parseColor("#0082d7"))//标题背景颜色
                .setBgColor(0x00000000)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(false)//设置是否联动
                .setOutSideCancelable(true)//设置点击屏幕，点击外部是否取消弹窗
                .isDialog(false)//是否显示为对话框样式
                .build();

        return optionsPicker;
    }


    /**
     * Checks run in order: customs photo (only when customs is on), then tractor, then trailer.
     * The first failure shows a toast and returns false. The plate, axles and weights are not
     * checked here.
     */
    private boolean isSubmit(){
        if(customsSupervision == 1 && StringUtils.isEmpty(mUrlHG)){
            ToastUtils.showShort("请上传海关监管车辆协议照");
            return false;
        }

        if(null == tractorBean){
            ToastUtils.showShort("请完善牵引车证件信息");
            return false;
        }

        if(trailerBean == null){
            ToastUtils.showShort("请完善挂车信息");
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Anything other than an OK result with code 188 is ignored, which leaves `type` and the
        // form unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            mImagePath = ImageLoader.getCompressedPath(PictureSelector.obtainMultipleResult(data));

            // Only the driver and customs images get a preview; a plate image (type 3) is sent to
            // OCR instead of being uploaded.
            if(type == 1){
                GlideUtils.loadImgErrorAndAnim(this, mImagePath, ivDriverPic, R.mipmap.img_error);
            }else if(type == 2){
                GlideUtils.loadImgErrorAndAnim(this, mImagePath, ivHG, R.mipmap.img_error);
            }

            // Matched by disLoading in the upload callbacks or in the OCR callbacks.
            showLoading();

            if(type == 3){
                // 识别车牌号
                recLicensePlate();
            }else {
                // 上传图片
                mPresenter.uploadPhoto(mImagePath);
            }
        }
    }

    /**
     * Parses the OCR JSON into PlateNumBean. The first character of the number goes to the
     * province view and the rest goes to the plate field: "粤B12345" gives "粤" and "B12345". An
     * empty or missing result, or the literal text "null", clears the plate field.
     */
    private void recLicensePlate(){
        OCRUtils.recLicensePlate(this, mImagePath, new OCRCallback<OcrResponseResult>() {

            @Override
            public void success(OcrResponseResult currentData) {
                disLoading();

                LogUtils.e("result: " + currentData.getJsonRes());

                PlateNumBean bean = new Gson().fromJson(currentData.getJsonRes(), PlateNumBean.class);
                if(null != bean && null != bean.getWords_result() && !StringUtils.isEmpty(bean.getWords_result().getNumber())){
                    if("null".equals(bean.getWords_result().getNumber())){
                        etPlateNum.setText("");
                    }else {
                        etPlateNum.setText(bean.getWords_result().getNumber().substring(1));
                        // Moves the cursor to the end of the filled text.
                        etPlateNum.setSelection(etPlateNum.getText().length());
                        provinceTV.setText(bean.getWords_result().getNumber().substring(0, 1));
                    }
                }else {
                    etPlateNum.setText("");
                }
            }

            @Override
            public void error(String msg) {
                disLoading();
                ToastUtils.showShort("请选择正确的车牌号照片");
            }
        });
    }

    @Override
    public void getTypeListSuccess(int codeType, CommentTypeBean[] typeBeans) {

    }

    @Override
    public void getTypeListFail(String msg) {

    }

    @Override
    public void getCarTypeSuccess(CommentTypeBean[] carTypeBeans) {

    }

    @Override
    public void getCarTypeError(String msg) {

    }

    /**
     * Checked maps to 1 and unchecked to 2 for both flags. The customs switch also shows or hides
     * the customs photo section.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()){
            // 是否有海关备案
            case R.id.stHG:
                customsSupervision = isChecked ? 1 : 2;
                switchLL.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            // 车辆注册信息
            case R.id.stYG:
                yungangtongRegister = isChecked ? 1 : 2;
                break;
        }
    }

    /**
     * The URL is credited according to `type` at the time the callback arrives. Hiding the
     * placeholder layout leaves only the uploaded image visible.
     */
    @Override
    public void uploadPhotoSuccess(BaseData baseData) {
        disLoading();

        if(type == 1){
            mUrlDC = baseData.getImagUrl();
            lDriverPic.setVisibility(View.GONE);
        }else if(type == 2){
            mUrlHG = baseData.getImagUrl();
            llHG.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadPhotoFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }


    /**
     * Closes the screen; its caller sees the change only through its own refresh.
     */
    @Override
    public void addCarSuccess() {
        disLoading();

        ToastUtils.showShort("认证资料已提交，请等待审核");
        finish();
    }

    @Override
    public void addCarFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * Fills the form from a saved vehicle. A zero axle count or weight shows as blank, and the
     * plate is split into province and remainder as in recLicensePlate.
     */
    @Override
    public void getCarDetailsSuccess(MyVehicleBean myVehicleBean) {
        disLoading();
        if(null == myVehicleBean)
            return;

        provinceTV.setText(myVehicleBean.getPlateNumber().substring(0, 1));
        etPlateNum.setText(myVehicleBean.getPlateNumber().substring(1,myVehicleBean.getPlateNumber().length()));
        etPlateNum.setSelection(etPlateNum.getText().length());

        carModule = myVehicleBean.getCarModule();
        tvDrag.setText(myVehicleBean.getCarModuleText());
        tvDrag.setTextColor(Color.parseColor("#666666"));

        axleCount = myVehicleBean.getAxleCount();
        tvZS.setText(myVehicleBean.getAxleCount() == 0 ? "" : myVehicleBean.getAxleCount()+"");
        tvZS.setTextColor(Color.parseColor("#666666"));

        etKerbWeight.setText(myVehicleBean.getWeight() == 0 ? "" : myVehicleBean.getWeight()+"");
        etKerbWeight.setSelection(etKerbWeight.getText().length());
        etCarWeight.setText(myVehicleBean.getLoadWeight() == 0 ? "" : myVehicleBean.getLoadWeight()+"");

        mUrlDC = myVehicleBean.getDriverCarPic();
        if(!StringUtils.isEmpty(mUrlDC)){
            lDriverPic.setVisibility(View.GONE);
            GlideUtils.loadImageView(this, mUrlDC, ivDriverPic);
        }

        customsSupervision = myVehicleBean.getCustomsSupervision();
        // When this changes the switch state, onCheckedChanged runs and writes the same
        // customsSupervision value again.
        stHG.setChecked(customsSupervision == 1);
        mUrlHG = myVehicleBean.getCustomsLicencePic();
        if(stHG.isChecked()){
            switchLL.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(this, myVehicleBean.getCustomsLicencePic(), ivHG);
            llHG.setVisibility(View.GONE);
        }else {
            switchLL.setVisibility(View.GONE);
        }

        yungangtongRegister = myVehicleBean.getYungangtongRegister();
        stYG.setChecked(yungangtongRegister == 1);

        tractorBean = myVehicleBean.getTractor();
        // httpAddCar reads the plate from tractorBean, so the loaded plate is copied into it here.
        tractorBean.setPlateNumber(myVehicleBean.getPlateNumber());
        trailerBean = myVehicleBean.getTrailer();
        carInsuranceBean = myVehicleBean.getCarInsurance();

        tractorTV.setText("完善成功");
        tractorIV.setVisibility(View.VISIBLE);
        // Shows the trailer plate when there is one and "完善成功" otherwise; eventTrailer, by
        // contrast, always shows the plate.
        trailerTV.setText(StringUtils.isEmpty(trailerBean.getTrailerPlateNumber()) ? "完善成功" : trailerBean.getTrailerPlateNumber());
        trailerIV.setVisibility(View.VISIBLE);
        if(null != carInsuranceBean){
            insuranceTV.setText("完善成功");
            insuranceIV.setVisibility(View.VISIBLE);
        }

        // Status 10 or 15 locks the form and disables submission. Status 20 keeps it editable and
        // shows the rejection reason, falling back to "暂无".
        if(mAuthStatus == 10 || mAuthStatus == 15){
            viewUnEnabled();


            btnSubmit.setText(mAuthStatus == 10 ? "认证中" : "已认证");
            btnSubmit.setClickable(false);
            btnSubmit.setEnabled(false);
        }else if(mAuthStatus == 20){
            btnSubmit.setText("提交审核");

            String s = StringUtils.isEmpty(myVehicleBean.getAuditRejectReason()) ? "暂无" : myVehicleBean.getAuditRejectReason();
            tvFail.setText("审核失败原因：" + s);
        }
    }

    /**
     * Disables the directly editable inputs and pickers. The tractor, trailer and insurance rows
     * stay tappable, and the status passed to their screens governs them there.
     */
    private void viewUnEnabled(){
        cityLL.setEnabled(false);
        cityLL.setClickable(false);

        etPlateNum.setFocusable(false);
        etPlateNum.setEnabled(false);
        llCamera.setEnabled(false);

        tvDrag.setEnabled(false);
        tvDrag.setClickable(false);
        tvZS.setEnabled(false);
        tvZS.setClickable(false);

        etKerbWeight.setFocusable(false);
        etKerbWeight.setEnabled(false);
        etCarWeight.setFocusable(false);
        etCarWeight.setEnabled(false);

        ivDriverPic.setClickable(false);
        ivDriverPic.setEnabled(false);
        lDriverPic.setClickable(false);
        lDriverPic.setEnabled(false);

        stHG.setClickable(false);
        stYG.setClickable(false);
        llHG.setClickable(false);
        llHG.setEnabled(false);
        ivHG.setClickable(false);
        ivHG.setEnabled(false);
    }

    @Override
    public void getCarDetailsFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void updateCarSuccess() {
        disLoading();
        ToastUtils.showShort("认证资料已提交，请等待审核");
        finish();
    }

    @Override
    public void updateCarFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * The tag has to match the tag the tractor screen posts with, or this method never runs.
     */
    @Subscriber(tag = "identify_tractor")
    public void eventTractor(TractorBean bean){
        tractorBean = bean;

        tractorTV.setText("完善成功");
        tractorIV.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any loaded trailer and shows its plate number as the row text.
     */
    @Subscriber(tag = "fragment_tralier")
    public void eventTrailer(TrailerBean bean){
        trailerBean = bean;
        trailerTV.setText(trailerBean.getTrailerPlateNumber());
        trailerIV.setVisibility(View.VISIBLE);
    }

    /**
     * A non-null bean here means a later commit skips the missing-insurance dialog.
     */
    @Subscriber(tag = "fragment_insurance")
    public void eventInsurance(CarInsuranceBean bean){
        carInsuranceBean = bean;
        insuranceTV.setText("完善成功");
        insuranceIV.setVisibility(View.VISIBLE);
    }

}
