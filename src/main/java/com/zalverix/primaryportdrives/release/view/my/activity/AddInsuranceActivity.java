/*
 * Screen for adding, viewing or editing, and deleting a car insurance record. The user fills it in
 * through two option pickers, a date dialog, a policy number field and an uploaded photo. initData
 * asks the presenter for the type and company lists and, when a record arrives in the intent,
 * fills the form from it, so a later submit updates that record instead of adding a new one. A
 * chosen photo goes from onActivityResult through ImgCompressor to the presenter's upload, and the
 * returned URL is stored in url. Presenter results come back through the contract callbacks, which
 * hide the loading indicator, show a toast and close the screen on success.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.MyInsuranceListBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.AddInsPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.AddInsContract;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.ImgCompressor;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @explain ：添加/修改/查看保险界面
 */

public class AddInsuranceActivity extends BaseMVPActivity<AddInsPresenter> implements AddInsContract.View, OnDateSetListener, JDTitleBar.OnClickTitleBarListener {

    @BindView(R.id.ivIns)
    ImageView insIV;

    @BindView(R.id.jbtitlebar)
    JDTitleBar titleBar;

    /**
     * One click handler serves all five bound views. The type and company pickers stay null until
     * their lists arrive from the presenter, so taps before then do nothing, and the isShowing
     * check keeps a second tap from reopening a picker that is already shown.
     */
    @OnClick({R.id.ivIns, R.id.jvCompany, R.id.jvType, R.id.jvTime, com.zalverix.baselib.R.id.btnSubmit})
    public void handleEvent(View v) {
        switch (v.getId()) {
            case R.id.jvType:
                // The soft keyboard is hidden first so it does not stay over the picker.
                hideInput(this);
                if (pvOptions != null && !pvOptions.isShowing()) {
                    pvOptions.show();
                }
                break;
            case R.id.jvCompany:
                hideInput(this);
                if (pvOptionsCompany != null && !pvOptionsCompany.isShowing()) {
                    pvOptionsCompany.show();
                }
                break;

            case R.id.jvTime:
                chooseTime();
                break;

            // The request is sent only after submmit() passes. A non-null bean means the screen
            // was opened with an existing record, so the update call with its uuid is used instead
            // of add.
            case com.zalverix.baselib.R.id.btnSubmit:
                if (submmit()) {
                    showLoading();
                    if (bean == null)
                        mPresenter.addInsurance(carNum, type, company, time, jvCarBaoDan.getEditValue(), url);
                    else
                        mPresenter.updateInsurance(bean.getUuid(), carNum, type, company, time, jvCarBaoDan.getEditValue(), url);
                }
                break;

            case R.id.ivIns:
                ImageLoader.initCropFrame(this);
                break;

        }
    }

    @BindView(R.id.jvType)
    JDTextImageView jvType;

    @BindView(R.id.jvCompany)
    JDTextImageView jvCompany;

    @BindView(R.id.jvTime)
    JDTextImageView jvTime;

    @BindView(R.id.jvCarBaoDan)
    JDTextImageView jvCarBaoDan;

    @BindView(com.zalverix.baselib.R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.addFaceLL)
    LinearLayout addFaceLL;

    private TimePickerDialog mDialogAll;
    /**
     * Chosen expiry date in epoch milliseconds; 0 means none was picked, and submmit() rejects it.
     */
    private long time;
    /**
     * Local path of the last compressed photo, handed to ImgCompressor.
     */
    private String mSelectedPhotoUrl = "";
    private List<LocalMedia> mPhotos;
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptionsCompany;
    private ArrayList<String> arrType = new ArrayList<>();
    private ArrayList<String> arrCompany = new ArrayList<>();
    /**
     * Record being viewed or edited; it is null in add mode. It decides add versus update on
     * submit and supplies the uuid for delete.
     */
    private MyInsuranceListBean bean;
    /**
     * Server URL of the policy image. It stays empty until an upload succeeds or initBean copies
     * it, and submmit() rejects the empty value.
     */
    private String url = "";
    private String carNum;

    /**
     * Keys of the chosen insurance type and company from the presenter lists; 0 is treated as not
     * selected.
     */
    private int type;
    private int company;


    @Override
    public int initLayout() {
        return R.layout.activity_add_insurance;
    }


    /**
     * Only successful results with request code 188 are handled. Of the returned media, the last
     * entry marked compressed supplies the path; if none is marked, mSelectedPhotoUrl keeps its
     * previous value. The path is turned into a file URI string and compressed again, and the
     * result goes to listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188://相册
                        mPhotos = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < mPhotos.size(); i++) {
                            if (mPhotos.get(i).isCompressed()) {
                                mSelectedPhotoUrl = mPhotos.get(i).getCompressPath();
                            }
                        }
                        ImgCompressor.getInstance(this).withListener(listener).starCompressWithDefault(Uri.fromFile(new File(mSelectedPhotoUrl)).toString());
                        break;
                }
                break;
        }
    }


    /**
     * The login check runs on every resume, so returning to this screen after logging out closes
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!SPUtils.isLogin()) {
            finish();
        }
    }

    /**
     * Both lookup requests start before the intent is read. The SeeBaoXian extra switches to
     * detail mode and shows the title bar's right text, which onTitleBarClick uses for deletion.
     */
    @Override
    protected void initData() {
        titleBar.setOnClickTitleBarListener(this);
        titleBar.setVisibilityForRightTV(false);
        mPresenter.getInsType();
        mPresenter.getInsCompany();
        Intent mIntent = getIntent();
        carNum = mIntent.getStringExtra("carNum");
        if (mIntent != null && mIntent.hasExtra("SeeBaoXian")) {
            titleBar.setTitle("保险详情");
            titleBar.setVisibilityForRightTV(true);
            bean = (MyInsuranceListBean) mIntent.getSerializableExtra("SeeBaoXian");
            initBean(bean);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AddInsPresenter();
    }

    /**
     * Stores the uploaded image URL for submission, hides the add-photo prompt and shows the image
     * in insIV.
     */
    @Override
    public void uploadAvatarSuccess(BaseData map) {
        disLoading();
        addFaceLL.setVisibility(View.GONE);
        url = map.getImagUrl();
        ImageLoader.loadBitmap(AddInsuranceActivity.this, url, R.mipmap.bg_photo_selected, insIV);
    }

    @Override
    public void uploadAvatarFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }


    /**
     * Add, update and delete successes all close the screen after the toast; the failure callbacks
     * keep it open and show the presenter's message.
     */
    @Override
    public void addInsSuccess(String msg) {
        disLoading();
        ToastUtils.showShort("添加成功");
        finish();
    }

    @Override
    public void addInsFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void updateInsSuccess(String msg) {
        disLoading();
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public void updateInsFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void deleteInsSuccess(String msg) {
        disLoading();
        ToastUtils.showShort("删除成功");
        finish();
    }

    @Override
    public void deleteInsFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void getInsTypeSuccess(CommentTypeBean[] bean) {
        disLoading();
        initInsType(bean);
    }

    @Override
    public void getInsTypeError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void getInsCompanySuccess(CommentTypeBean[] bean) {
        disLoading();
        initCompanyType(bean);
    }

    @Override
    public void getInsCompanyError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    /**
     * Labels are collected in the server's order, so picker index options1 points at the same
     * entry in bean. For example, choosing the third row sets type to bean[2].getKey(). A label
     * whose key equals the current type is written to jvType, which shows the saved value when
     * initBean has already set type.
     */
    void initInsType(CommentTypeBean[] bean) {
        for (CommentTypeBean commentType : bean) {
            arrType.add(commentType.getValue());
            if (commentType.getKey() == this.type)
                jvType.setMiddleTextValue(commentType.getValue());
        }
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                type = bean[options1].getKey();
                jvType.setMiddleTextValue(arrType.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("保险类型")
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
        // With linkage off and only one list given, the picker shows a single column.
        pvOptions.setPicker(arrType);
    }

    /**
     * Follows the same pattern as initInsType, for companies keyed by company.
     */
    void initCompanyType(CommentTypeBean[] bean) {
        for (CommentTypeBean commentType : bean) {
            arrCompany.add(commentType.getValue());
            if (commentType.getKey() == this.company)
                jvCompany.setMiddleTextValue(commentType.getValue());
        }
        pvOptionsCompany = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                company = bean[options1].getKey();
                jvCompany.setMiddleTextValue(arrCompany.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("保险公司")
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
        pvOptionsCompany.setPicker(arrCompany);
    }


    /**
     * 日期时间选择器
     */
    void chooseTime() {
        // The selectable range runs from now to now plus 1000*3600*24*365*10 = 315,360,000,000 ms,
        // about ten 365-day years. The (long) cast makes the product a long, since it is far above
        // the int limit of 2,147,483,647. The dialog opens on today and reports back through
        // onDateSet.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + (long) 1000 * 3600 * 24 * 365 * 10)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.time_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.text99))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.text56))
                .setWheelItemTextSize(15)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    /**
     * Stores the raw milliseconds for submission and shows them as yyyy-MM-dd in the device's
     * default time zone.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        this.time = millseconds;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        jvTime.setMiddleTextValue(simpleDateFormat.format(new Date(millseconds)));
    }


    /**
     * 图片转化回调接口
     */
    ImgCompressor.CompressListener listener = new ImgCompressor.CompressListener() {
        @Override
        public void onCompressStart() {
        }

        // Status 1 is treated as failure, and nothing is uploaded. Otherwise the compressed output
        // path is uploaded, with the loading indicator shown until uploadAvatarSuccess or
        // uploadAvatarFail.
        @Override
        public void onCompressEnd(ImgCompressor.CompressResult result) {
            if (result.getStatus() == 1) {
                ToastUtils.showShort("图片压缩失败");
                return;
            }
            showLoading();
            mPresenter.uploadAvatar(result.getOutPath(), "0");
        }
    };


    /**
     * Checks the fields in a fixed order (type, company, date, policy number, image URL) and stops
     * at the first missing one with its own toast. Returns true only when all are set.
     */
    boolean submmit() {
        if (type == 0) {
            ToastUtils.showShort("请选择保险种类！");
            return false;
        }
        if (company == 0) {
            ToastUtils.showShort("请选择保险公司！");
            return false;
        }
        if (time == 0) {
            ToastUtils.showShort("请选择时间！");
            return false;
        }
        if (TextUtils.isEmpty(jvCarBaoDan.getEditValue().toString())) {
            ToastUtils.showShort("请输入车辆保单号！");
            return false;
        }
        if (url.equals("")) {
            ToastUtils.showShort("请选择上传图片！");
            return false;
        }
        return true;
    }

    /**
     * Copies the saved record into the state fields and the form. The expiry date must be a
     * decimal string of epoch milliseconds, because Long.parseLong throws NumberFormatException
     * otherwise. Since url is filled here, an edit can be submitted without uploading a new photo.
     */
    private void initBean(MyInsuranceListBean bean) {
        type = bean.getInsuranceTypeEnum();
        company = bean.getInsuranceCompanyTypeEnum();
        time = Long.parseLong(bean.getInsuranceExpiryDate());
        url = bean.getPolicyPic();

        jvType.setMiddleTextValue(bean.getInsuranceTypeText());
        jvCompany.setMiddleTextValue(bean.getInsuranceCompanyTypeText());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        jvTime.setMiddleTextValue(simpleDateFormat.format(new Date(time)));
        jvCarBaoDan.setEditValue(bean.getPolicyNumber());
        addFaceLL.setVisibility(View.GONE);
        ImageLoader.loadBitmap(AddInsuranceActivity.this, url, R.mipmap.bg_photo_selected, insIV);
    }


    /**
     * Only the right text view triggers deletion. It is shown only in detail mode, where bean has
     * been set.
     */
    @Override
    public void onTitleBarClick(View v) {
        if (v.getId() == R.id.rightTV) {//删除
            showLoading();
            mPresenter.deleteInsurance(bean.getUuid());
        }
    }
}
