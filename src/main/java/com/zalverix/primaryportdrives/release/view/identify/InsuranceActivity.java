/*
 * Lets the user fill in or edit a vehicle insurance record and hands the finished record back over
 * EventBus. initData may preload a CarInsuranceBean from the intent, locks the form for some owner
 * auth statuses, and asks AddVehiclePresenter for the insurance company list, which comes back
 * through getTypeListSuccess or getTypeListFail. The start and expiry dates share one
 * TimePickerDialog, and the showStart flag decides which date onDateSet fills. A chosen policy
 * photo is previewed locally and then uploaded, and only the URL returned by uploadPhotoSuccess is
 * kept. commit validates the form, posts a new bean and finishes without calling the presenter.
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.module.CarInsuranceBean;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.MyVehicleBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.identify.AddVehicleContract;
import com.zalverix.primaryportdrives.release.presenter.identify.AddVehiclePresenter;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.PickerUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.EventBus;

/**
 * 车辆保险
 */
public class InsuranceActivity extends BaseMVPActivity<AddVehiclePresenter> implements AddVehicleContract.View, OnDateSetListener {
    /**
     * The bound view fields are package-private so InsuranceActivity_ViewBinding can assign them
     * directly; they stay null until that binding runs and again after it unbinds.
     */
    @BindView(R.id.insuranceType)
    TextView insuranceTypeTV;
    @BindView(R.id.policyNumber)
    EditText policyNumberET;
    @BindView(R.id.insuranceCompany)
    TextView insuranceCompany;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.ivDriverPic)
    ImageView ivDriverPic;
    @BindView(R.id.lDriverPic)
    LinearLayout lDriverPic;
    @BindView(com.zalverix.baselib.R.id.btnSubmit)
    Button btnSubmit;

    /**
     * A new picker is built on every showOptionsPicker call and stored here only so showTypeList
     * can show it.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Created lazily on the first date tap and reused for both the start and the expiry date.
     */
    private TimePickerDialog.Builder builder;

    private CarInsuranceBean insuranceBean;
    /**
     * Stays 1 unless a preloaded bean supplies another value, because no control on this screen
     * changes it.
     */
    private int insuranceType = 1;
    /**
     * Stays 0 until a company is picked or preloaded; the picker sets it by parsing the selected
     * entry's key.
     */
    private int insuranceCompanyType = 0;
    /**
     * Epoch milliseconds, where 0 means not chosen; isSubmit compares the two dates only when both
     * are above 0.
     */
    private long insuranceStartDate;
    private long insuranceExpiryDate;
    /**
     * Holds the uploaded or preloaded picture URL; isSubmit rejects the form while it is empty.
     */
    private String policyPic = "";

    /**
     * packageTypeArray and typeList share indexes: entry i of typeList is the value of
     * packageTypeArray[i].
     */
    private CommentTypeBean[] packageTypeArray;
    private List<String> typeList = new ArrayList<>();

    /**
     * Local compressed path of the last picked image, used only for the preview and the upload.
     */
    private String mImagePath = "";
    /**
     * Defaults to 5 when the intent carries no status.
     */
    private int mAuthStatus = 5;

    private boolean showStart;

    @Override
    protected void initData() {
        // The status is read only when an insurance extra is present, so without one the form
        // stays editable.
        if (getIntent().hasExtra("insurance")) {
            insuranceBean = (CarInsuranceBean) getIntent().getSerializableExtra("insurance");
            mAuthStatus = getIntent().getIntExtra("ownerAuthStatus", 5);
        }

        // This check also covers an insurance extra that deserialises to null.
        if (insuranceBean != null) {
            initValue();
        }
        // 状态为10或15时禁止修改
        if (mAuthStatus == 10 || mAuthStatus == 15) {
            viewEnabled(false);
        }

        // The list is fetched up front without a loading indicator, so the picker is usually ready
        // at the first tap.
        mPresenter.getTypeList();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddVehiclePresenter();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_insurance;
    }

    /**
     * Copies the preloaded bean into the fields and views, so a commit without edits posts the
     * same values back.
     */
    private void initValue() {
        insuranceType = insuranceBean.getInsuranceType();
        // This label is fixed text whatever insuranceType the bean holds.
        insuranceTypeTV.setText("公路货物运输定额保险");
        policyNumberET.setText(insuranceBean.getPolicyNumber());
        // Puts the cursor after the restored policy number.
        policyNumberET.setSelection(policyNumberET.getText().length());
        insuranceCompany.setText(insuranceBean.getInsuranceCompanyTypeText());
        insuranceCompanyType = insuranceBean.getInsuranceCompanyType();
        insuranceStartDate = insuranceBean.getInsuranceStartDate();
        insuranceExpiryDate = insuranceBean.getInsuranceExpiryDate();
        // A date of 0 leaves the view's placeholder text in place.
        if (insuranceStartDate > 0) {
            tvStartTime.setText(getDate(insuranceStartDate));
        }
        if (insuranceExpiryDate > 0) {
            tvEndTime.setText(getDate(insuranceExpiryDate));
        }
        policyPic = insuranceBean.getPolicyPic();
        // An existing picture hides the upload prompt and is shown in place of a fresh pick.
        if (!StringUtils.isEmpty(insuranceBean.getPolicyPic())) {
            lDriverPic.setVisibility(View.GONE);
            GlideUtils.loadImageView(this, insuranceBean.getPolicyPic(), ivDriverPic);
        }
    }

    /**
     * Formats in the device's default time zone, so 0 gives 1970-01-01 at UTC+8 but 1969-12-31 at
     * UTC-5.
     */
    public String getDate(long time) {
        Date data = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(data);
    }

    /**
     * Only called with false here; it always hides the submit button, so a locked form can't post
     * anything.
     */
    private void viewEnabled(boolean flag) {
        policyNumberET.setFocusable(flag);
        policyNumberET.setEnabled(flag);
        insuranceCompany.setClickable(flag);
        insuranceCompany.setEnabled(flag);
        tvStartTime.setClickable(flag);
        tvStartTime.setEnabled(flag);
        tvEndTime.setClickable(flag);
        tvEndTime.setEnabled(flag);
        ivDriverPic.setClickable(flag);
        ivDriverPic.setEnabled(flag);
        btnSubmit.setVisibility(View.GONE);
    }

    /**
     * Every clickable view is routed here by the generated binding, and the view id selects the
     * action.
     */
    @OnClick({R.id.insuranceCompany, R.id.tvStartTime, R.id.tvEndTime, R.id.ivDriverPic, com.zalverix.baselib.R.id.btnSubmit})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.insuranceCompany:
                // Closes the soft keyboard left open by the policy number field before the picker
                // appears.
                hideInput(this);
                showTypeList();
                break;
            case R.id.tvStartTime:
                // The flag must be set before the dialog opens, because onDateSet reads it when
                // the user confirms.
                showStart = true;
                showTimePicker();
                break;
            case R.id.tvEndTime:
                showStart = false;
                showTimePicker();
                break;
            case R.id.ivDriverPic:
                selectPhoto();
                break;
            case com.zalverix.baselib.R.id.btnSubmit:
                commit();
                break;
        }
    }

    private void showTypeList() {
        // An empty list triggers a new fetch with a loading indicator and opens no picker, so the
        // user taps again after getTypeListSuccess fills the list.
        if (typeList.size() == 0) {
            showLoading();
            mPresenter.getTypeList();
            return;
        }
        // The picker is rebuilt each time, so it picks up the current skin's colours.
        showOptionsPicker("选择保险").setPicker(typeList);
        optionsPicker.show();
    }

    private void commit() {
        if (!isSubmit()) return;
        // The toast appears before the bean is posted; nothing after the isSubmit check can fail.
        ToastUtils.showShort("完善成功");
        CarInsuranceBean carInsuranceBean = new CarInsuranceBean();
        carInsuranceBean.setInsuranceType(insuranceType);
        carInsuranceBean.setPolicyNumber(policyNumberET.getText().toString());
        carInsuranceBean.setInsuranceCompanyType(insuranceCompanyType);
        carInsuranceBean.setInsuranceCompanyTypeText(insuranceCompany.getText().toString());
        // Both the company text and the company name come from the same label.
        carInsuranceBean.setInsuranceCompanyName(insuranceCompany.getText().toString());
        carInsuranceBean.setInsuranceStartDate(insuranceStartDate);
        carInsuranceBean.setInsuranceExpiryDate(insuranceExpiryDate);
        carInsuranceBean.setPolicyPic(policyPic);
        // Subscribers registered for the fragment_insurance tag receive the new bean, and finish
        // then closes the screen.
        EventBus.getDefault().post(carInsuranceBean, "fragment_insurance");
        finish();
    }

    private void showTimePicker() {
        if (builder == null) {
            builder = new TimePickerDialog.Builder();
        }

        // The callback is set on every call, which routes the picked time to onDateSet.
        builder.setCallBack(this);
        TimePickerDialog timePickerDialog = PickerUtils.showTimePicker(builder);
        timePickerDialog.show(getSupportFragmentManager(), "all");
    }

    private void selectPhoto() {
        List<PermissionItem> permissionItems = new ArrayList<>();
        // Asks for storage and camera together; the image flow starts only in
        // onPermissionAccepted.
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储服务", R.mipmap.ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "拍照/访问相册", R.mipmap.ic_camare));

        PermissionUtils.checkMultiPermission(HiPermission.create(this), permissionItems, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                // Starts ImageLoader's selection; onActivityResult handles the PictureSelector
                // CHOOSE_REQUEST result.
                ImageLoader.initCropFrame(InsuranceActivity.this);
            }
        });
    }

    private OptionsPickerView showOptionsPicker(String title) {
        int textColorOut;
        int dividerColor;
        int bgColorIn;
        int bgColorOut;
        int titleBgColor;

        // A skin value of "1" selects the night palette, and any other value selects the default
        // colours.
        if (SPUtils.getSkin().equals("1")) {
            titleBgColor = MainApplication.Companion.getContext().getResources().getColor(R.color.white_bg_color_night);
            textColorOut = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);
            dividerColor = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);
            bgColorIn = MainApplication.Companion.getContext().getResources().getColor(R.color.color_my_item_night);
            bgColorOut = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);
        } else {
            titleBgColor = Color.parseColor("#0082d7");
            textColorOut = MainApplication.Companion.getContext().getResources().getColor(R.color.text33);
            dividerColor = MainApplication.Companion.getContext().getResources().getColor(R.color.text99);
            bgColorIn = MainApplication.Companion.getContext().getResources().getColor(R.color.color_my_item);
            bgColorOut = MainApplication.Companion.getContext().getResources().getColor(R.color.text33);
        }

        //条件选择器初始化
        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                insuranceCompanyType = Integer.valueOf(packageTypeArray[options1].getKey());
                // options1 indexes typeList and packageTypeArray alike; the line above parses the
                // key with Integer.valueOf, so a key that is not numeric throws
                // NumberFormatException.
                insuranceCompany.setText(typeList.get(options1));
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
                .setTitleBgColor(titleBgColor)//标题背景颜色
                .setBgColor(bgColorIn)//滚轮背景颜色
                .setDividerColor(dividerColor)
                .setTextColorCenter(textColorOut) //设置选中项文字颜色
                .setContentTextSize(18)
                .setLinkage(false)//设置是否联动
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();
        return optionsPicker;
    }

    /**
     * Checks date order only when both dates are set; for example, start 1000 and end 500 fail,
     * while start 1000 with no end passes. A non-empty policyPic is also required.
     */
    private boolean isSubmit() {
        if (insuranceStartDate > 0 && insuranceExpiryDate > 0) {
            // Equal dates also fail, because the check uses greater-or-equal.
            if (insuranceStartDate >= insuranceExpiryDate) {
                ToastUtils.showShort("起始日期不能大于截至日期，请重新选择");
                return false;
            }
        }
        // The policy number and the company are not checked, so either may be empty on submit.
        if (StringUtils.isEmpty(policyPic)) {
            ToastUtils.showShort("请上传保单图片");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The preview shows the local file at once, but policyPic changes only after the
                // upload succeeds.
                mImagePath = ImageLoader.getCompressedPath(selectList);
                // 设置保单图片
                GlideUtils.loadImgErrorAndAnim(InsuranceActivity.this,
                        mImagePath,
                        ivDriverPic, R.mipmap.img_error);
                // The loading indicator stays up until uploadPhotoSuccess or uploadPhotoFail
                // dismisses it.
                showLoading();
                mPresenter.uploadPhoto(mImagePath);
            }
        }
    }

    @Override
    public void uploadPhotoSuccess(BaseData baseData) {
        disLoading();
        // After a failed upload policyPic keeps its previous value, even though the preview
        // already shows the new image.
        policyPic = baseData.getImagUrl();
        lDriverPic.setVisibility(View.GONE);
    }

    @Override
    public void uploadPhotoFail(String error) {
        disLoading();
        ToastUtils.showShort(error);
    }

    @Override
    public void getTypeListSuccess(int code, CommentTypeBean[] result) {
        disLoading();
        // A null result keeps the previous list, and the code argument is ignored.
        if (result == null) return;
        packageTypeArray = result;
        // Clearing first stops a repeat fetch from duplicating entries and keeps the indexes of
        // typeList and packageTypeArray aligned.
        typeList.clear();
        for (CommentTypeBean commentTypeBean : result) {
            typeList.add(commentTypeBean.getValue());
        }
    }

    @Override
    public void getTypeListFail(String error) {
        // After a failure the list stays empty, so the next company tap retries the fetch.
        disLoading();
        ToastUtils.showShort(error);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date data = new Date(millseconds);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (showStart) {
            insuranceStartDate = millseconds;
            tvStartTime.setText(sdf.format(data));
        } else {
            insuranceExpiryDate = millseconds;
            tvEndTime.setText(sdf.format(data));
        }
    }

    /**
     * AddVehicleContract.View requires these car callbacks, but this screen uses only the
     * type-list and photo-upload ones, so they do nothing.
     */
    @Override
    public void getCarTypeSuccess(CommentTypeBean[] result) {

    }

    @Override
    public void getCarTypeError(String error) {

    }

    @Override
    public void addCarSuccess() {

    }

    @Override
    public void addCarFail(String error) {

    }

    @Override
    public void updateCarSuccess() {

    }

    @Override
    public void updateCarFail(String error) {

    }

    @Override
    public void getCarDetailsSuccess(MyVehicleBean carDetails) {

    }

    @Override
    public void getCarDetailsFail(String error) {

    }
}
