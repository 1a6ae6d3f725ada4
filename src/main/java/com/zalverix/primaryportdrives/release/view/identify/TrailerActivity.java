/*
 * Runs a form for adding or editing a trailer: a plate number split into a province picker and a
 * text field, plus a driving licence photo and an operate licence photo with its number. initData
 * fills the form from a TrailerBean passed in the intent and can lock it based on an auth status.
 * A photo click records which image is wanted, asks for permissions, opens the picker, and then
 * uploads the picked file through AddVehiclePresenter. A driving licence upload is followed by OCR
 * that fills the plate. On submit the fields are checked, and a new TrailerBean is posted on
 * EventBus before the activity finishes.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.zalverix.baselib.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.listener.OCRCallback;
import com.zalverix.primaryportdrives.release.listener.ReplacementTransformationMethodChild;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.MyVehicleBean;
import com.zalverix.primaryportdrives.release.module.TrailerBean;
import com.zalverix.primaryportdrives.release.module.VehicleLicenseBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.identify.AddVehicleContract;
import com.zalverix.primaryportdrives.release.presenter.identify.AddVehiclePresenter;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.LogUtils;
import com.zalverix.primaryportdrives.release.tools.OCRUtils;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.ProvinceDialog;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.EventBus;

public class TrailerActivity extends BaseMVPActivity<AddVehiclePresenter> implements
        AddVehicleContract.View {

    /**
     * Created on the first province click and reused after that.
     */
    private ProvinceDialog mDialog;
    /**
     * The existing trailer from the "trailer" extra. If it is null, the form starts empty.
     */
    private TrailerBean trailerBean;
    /**
     * The two photo URLs are what isSubmit checks and what commit sends. They are set from the
     * incoming bean or from upload results.
     */
    private String trailerPlateNumber,drivingLicensePic,operateLicenseNumber,operateLicensePic;
    @BindView(com.zalverix.primaryportdrives.release.R.id.llCity)
    LinearLayout llCity;
    @BindView(com.zalverix.primaryportdrives.release.R.id.provinceTV)
    TextView provinceTV;
    @BindView(com.zalverix.primaryportdrives.release.R.id.etPlateNum)
    EditText etPlateNum;

    @BindView(com.zalverix.primaryportdrives.release.R.id.ivDriverPic)
    ImageView ivDriverPic;
    @BindView(com.zalverix.primaryportdrives.release.R.id.lDriverPic)
    LinearLayout lDriverPic;

    @BindView(com.zalverix.primaryportdrives.release.R.id.etOperate)
    EditText etOperate;
    @BindView(com.zalverix.primaryportdrives.release.R.id.operateIV)
    ImageView operateIV;
    @BindView(com.zalverix.primaryportdrives.release.R.id.operateLL)
    LinearLayout operateLL;


    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Tells which photo the next picker result belongs to: 1 for the driving licence, 2 for the
     * operate licence, and -1 before any photo has been clicked.
     */
    private int type  = -1;
    /**
     * The compressed local path of the last picked image. recVehicleLicense reuses it after the
     * upload succeeds.
     */
    private String mImagePath = "";
    /**
     * The auth status from the intent, 5 by default. In initValue, only 10 or 15 make the form
     * read-only.
     */
    private int mAuthStatus = 5;

    @Override
    protected void initData() {

        if (getIntent()!=null){
            trailerBean = (TrailerBean) getIntent().getSerializableExtra("trailer");
            mAuthStatus = getIntent().getIntExtra("ownerAuthStatus",5);
        }
        // A transformation method changes only how the plate is displayed; commit still uppercases
        // the raw text itself.
        etPlateNum.setTransformationMethod(new ReplacementTransformationMethodChild());
        if (trailerBean!=null){
            initValue();
        }
    }

    private void initValue(){
        // Splits the stored number into the province character, the middle plate and a trailing
        // suffix. For "鲁A1234挂", provinceTV gets "鲁" and the field gets "A1234". The number must
        // have at least two characters.
        provinceTV.setText(trailerBean.getTrailerPlateNumber().substring(0,1));
        etPlateNum.setText(trailerBean.getTrailerPlateNumber().substring(1,trailerBean.getTrailerPlateNumber().length() - 1));
        // Moves the cursor to the end of the restored text.
        etPlateNum.setSelection(etPlateNum.getText().length());
        // Keeping the existing URLs lets an unchanged record pass isSubmit without uploading
        // again.
        drivingLicensePic = trailerBean.getDrivingLicensePic();
        if (!StringUtils.isEmpty(trailerBean.getDrivingLicensePic())){
            // Hiding the placeholder layout leaves the loaded picture visible.
            lDriverPic.setVisibility(View.GONE);
            GlideUtils.loadImageView(this,trailerBean.getDrivingLicensePic(), ivDriverPic);
        }
        etOperate.setText(trailerBean.getOperateLicenseNumber());
        operateLicensePic = trailerBean.getOperateLicensePic();
        if (!StringUtils.isEmpty(trailerBean.getOperateLicensePic())){
            operateLL.setVisibility(View.GONE);
            GlideUtils.loadImageView(this,trailerBean.getOperateLicensePic(), operateIV);
        }
        if (mAuthStatus == 10 || mAuthStatus == 15){
            viewEnabled(false);
        }
    }

    /**
     * Sets clickable, focusable and enabled together, so neither taps nor keyboard focus reach the
     * inputs. The submit button is hidden for either argument.
     */
    private void viewEnabled(boolean enabled){
        llCity.setClickable(enabled);
        llCity.setEnabled(enabled);
        etPlateNum.setFocusable(enabled);
        etPlateNum.setEnabled(enabled);

        ivDriverPic.setClickable(enabled);
        ivDriverPic.setEnabled(enabled);
        etOperate.setFocusable(enabled);
        etOperate.setEnabled(enabled);
        operateIV.setClickable(enabled);
        operateIV.setEnabled(enabled);
        btnSubmit.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddVehiclePresenter();
    }


    @Override
    public int initLayout() {
        return com.zalverix.primaryportdrives.release.R.layout.activity_trailer;
    }

    @OnClick({com.zalverix.primaryportdrives.release.R.id.llCity, R.id.btnSubmit,
            com.zalverix.primaryportdrives.release.R.id.ivDriverPic, com.zalverix.primaryportdrives.release.R.id.operateIV})
    public void clickEvent(View view){
        // All four bound views share this handler. The photo cases set type before the picker
        // opens so the later result goes to the right field.
        switch (view.getId()){
            case com.zalverix.primaryportdrives.release.R.id.llCity:
                show();
                break;
            case R.id.btnSubmit:
                commit();
                break;
            case com.zalverix.primaryportdrives.release.R.id.ivDriverPic:
                type = 1;
                selectPhoto();
                break;
            case com.zalverix.primaryportdrives.release.R.id.operateIV:
                type = 2;
                selectPhoto();
                break;
        }
    }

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
        // Each time the dialog opens, it preselects the province currently shown.
        mDialog.setDefaultPovince(provinceTV.getText().toString());
        mDialog.showDialog(true);
    }


    private void commit() {
        if (!isSubmit()){
            return;
        }
        ToastUtils.showShort("完善成功");
        TrailerBean trailerBean = new TrailerBean();
        // Rebuilds the full number as province + uppercased plate + "挂", the same shape initValue
        // splits apart. For example, "鲁" and "a1234" give "鲁A1234挂".
        trailerBean.setTrailerPlateNumber(provinceTV.getText().toString() + etPlateNum.getText().toString().toUpperCase() + "挂");
        trailerBean.setDrivingLicensePic(drivingLicensePic);
        trailerBean.setOperateLicenseNumber(etOperate.getText().toString());
        trailerBean.setOperateLicensePic(operateLicensePic);

        // Hands the bean to subscribers registered under the "fragment_tralier" tag instead of
        // returning an activity result, then closes the screen.
        EventBus.getDefault().post(trailerBean,"fragment_tralier");
        finish();
    }


    /**
     * Asks for both storage read and camera access. The crop picker opens only from
     * onPermissionAccepted.
     */
    private void selectPhoto(){
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(android.Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", com.zalverix.primaryportdrives.release.R.mipmap.ic_storage));
        permissonItems.add(new PermissionItem(android.Manifest.permission.CAMERA, "拍照/访问相册", com.zalverix.primaryportdrives.release.R.mipmap.ic_camare));
        PermissionUtils.checkMultiPermission(HiPermission.create(this),permissonItems, new HiPermissionCallback(){
            @Override
            public void onPermissionAccepted() {
                ImageLoader.initCropFrame(TrailerActivity.this);
            }
        });
    }


    /**
     * Runs the checks in this order and stops at the first failure with a toast: driving licence
     * image, non-empty plate, plate format, operate licence image. The operate licence number is
     * never checked.
     */
    private boolean isSubmit(){
        if (StringUtils.isEmpty(drivingLicensePic)){
            ToastUtils.showShort("请上传行驶证照片");
            return false;
        }
        if (StringUtils.isEmpty(etPlateNum.getText().toString())){
            ToastUtils.showShort("请补充车牌号");
            return false;
        }

        // The format check sees the plate as typed, before uppercasing, with the suffix added.
        if (!StringUtils.isCarNo(provinceTV.getText().toString()+etPlateNum.getText().toString()+"挂")){
            ToastUtils.showShort("车牌号不正确，请重新填写");
            return false;
        }
        if (StringUtils.isEmpty(operateLicensePic)){
            ToastUtils.showShort("请上传道路运输证照片");
            return false;
        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 188 is handled here; other results are ignored.
            if (requestCode == 188){
                mImagePath = ImageLoader.getCompressedPath(PictureSelector.obtainMultipleResult(data));
                // type decides which ImageView previews the local file before the upload. The
                // loading indicator stays up until the upload or the OCR ends.
                GlideUtils.loadImgErrorAndAnim(this, mImagePath, type == 1?ivDriverPic:operateIV, com.zalverix.primaryportdrives.release.R.mipmap.img_error);
                showLoading();
                mPresenter.uploadPhoto(mImagePath);
            }
        }
    }

    /**
     * These contract callbacks are empty. The only presenter call in this screen is uploadPhoto.
     */
    @Override
    public void addCarSuccess() {

    }

    @Override
    public void addCarFail(String str) {

    }

    @Override
    public void uploadPhotoSuccess(BaseData data) {
        // For the driving licence, loading is dismissed only when OCR returns. For the operate
        // licence, it ends here.
        if (type == 1){
            drivingLicensePic = data.getImagUrl();
            lDriverPic.setVisibility(View.GONE);
            recVehicleLicense();
        }else if (type == 2){
            disLoading();
            operateLicensePic = data.getImagUrl();
            operateLL.setVisibility(View.GONE);
        }
    }

    private void recVehicleLicense(){
        // Reads the plate from the compressed local image, not from the uploaded URL.
        OCRUtils.recVehicleLicense(TrailerActivity.this, mImagePath, new OCRCallback<OcrResponseResult>() {
            @Override
            public void success(OcrResponseResult ocrResponseResult) {
                disLoading();
                LogUtils.e("result: " + ocrResponseResult.getJsonRes());
                Gson gson = new Gson();
                VehicleLicenseBean licenseBean = gson.fromJson(ocrResponseResult.getJsonRes(), VehicleLicenseBean.class);
                // A result without a plate clears the plate field but leaves the province
                // unchanged.
                if (licenseBean==null||licenseBean.getWords_result()==null||licenseBean.getWords_result().getPlate()==null){
                    etPlateNum.setText("");
                }else {
                    // Skips empty words and the literal string "null". For "鲁A1234", provinceTV
                    // gets "鲁" and the field gets "A1234", replacing anything the user typed.
                    if (!StringUtils.isEmpty(licenseBean.getWords_result().getPlate().getWords())&&!"null".equals(licenseBean.getWords_result().getPlate().getWords())){
                        provinceTV.setText(licenseBean.getWords_result().getPlate().getWords().substring(0,1));
                        etPlateNum.setText(licenseBean.getWords_result().getPlate().getWords().substring(1));
                        etPlateNum.setSelection(etPlateNum.getText().length());
                    }
                }
            }
            @Override
            public void error(String error) {
                // An OCR failure only dismisses loading. The uploaded URL stays set, so the user
                // enters the plate by hand.
                disLoading();
            }
        });
    }

    @Override
    public void uploadPhotoFail(String str) {
        // Clears the indicator whichever photo failed, and shows the presenter's message.
        disLoading();
        ToastUtils.showShort(str);
    }

    @Override
    public void getTypeListSuccess(int level, CommentTypeBean[] ctbs) {

    }

    @Override
    public void getTypeListFail(String str) {

    }

    @Override
    public void getCarDetailsSuccess(MyVehicleBean myVehicleBean) {

    }

    @Override
    public void getCarDetailsFail(String str) {

    }

    @Override
    public void updateCarSuccess() {

    }

    @Override
    public void updateCarFail(String str) {

    }

    @Override
    public void getCarTypeError(String err) {

    }

    @Override
    public void getCarTypeSuccess(CommentTypeBean[] ctbs) {

    }
}
