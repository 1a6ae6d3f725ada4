/*
 * Lets the user add a cost entry to a waybill or edit an existing one, then posts the saved entry
 * through EventBus. initData reads the waybill fields and an optional existing entry from the
 * Intent; a non-null entry switches to edit mode and pre-fills the inputs. Cost types loaded by
 * the presenter build the name picker, which sets costId, subCostCategory and the invoicing
 * switch. A picked photo is uploaded and its returned URL kept as the voucher. Submit validates,
 * calls create or update, and success posts the result and finishes.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.helper.module.CostNameListBean;
import com.zalverix.primaryportdrives.release.listener.HiPermissionCallback;
import com.zalverix.primaryportdrives.release.module.CostModule;
import com.zalverix.primaryportdrives.release.module.WayBillEnclosureInfoAppEntity;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;
import com.zalverix.primaryportdrives.release.tools.PermissionUtils;
import com.zalverix.primaryportdrives.release.tools.PickerUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.AdditionalCostContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.AdditionalCostPresenter;
import com.zalverix.primaryportdrives.release.widget.JDTitleBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionItem;

import org.simple.eventbus.EventBus;

public class AddOrUpdateitionalCostActivity extends BaseMVPActivity<AdditionalCostPresenter> implements AdditionalCostContract.View {

    @BindView(R.id.select_photo_iv)
    ImageView select_photo_iv;
    @BindView(R.id.costNameTv)
    TextView costNameTv;
    @BindView(R.id.ladingNoTv)
    TextView ladingNoTv;
    @BindView(R.id.waybillUuidTv)
    TextView waybillUuidTv;
    @BindView(R.id.price_et)
    EditText price_et;
    @BindView(R.id.remake_et)
    EditText remake_et;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.v_switch)
    SwitchView v_switch;
    @BindView(R.id.title_bar)
    JDTitleBar title_bar;
    @BindView(R.id.del_iv)
    ImageView del_iv;

    private List<PermissionItem> mPermissionList = new ArrayList<>();
    /**
     * Holds the voucher image URL; the empty string means no image, which the submit checks and
     * the delete icon's visibility depend on.
     */
    private String mSelectedPhotoUrl = "";

    /**
     * Stays null until getCostTypeSuccess builds it, so tapping the cost name before the types
     * arrive does nothing.
     */
    private OptionsPickerView pickerView;
    private OptionsPickerView.Builder builder;
    /**
     * Filled in the same order as the type list, so a picked index maps straight back to that
     * list.
     */
    private List<String> costNameList = new ArrayList<>();
    /**
     * costId and subCostCategory come from the edited entry in initData or from the picker, and
     * are sent with create or update.
     */
    private String costId;
    private String waybillUuid = "";
    private String deliveryUuid = "";
    private String ladingNo = "";
    /**
     * Null means add mode; non-null means edit mode and supplies the id passed to
     * updateDetailCost.
     */
    private WayBillEnclosureInfoAppEntity enclosureInfoAppBean = null;
    /**
     * Defaults to 0 when the extra is absent; 1 and 2 share one validation path, and 3 selects the
     * collaborate update operation.
     */
    private int waybillAssignType;
    private int subCostCategory;

    @Override
    protected int initLayout() {
        return R.layout.activity_additional_cost;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AdditionalCostPresenter();
    }

    @Override
    protected void initData() {
        // Missing string extras come back null and overwrite the empty defaults.
        Intent intent = getIntent();
        waybillAssignType = intent.getIntExtra("waybillAssignType", 0);
        waybillUuid = intent.getStringExtra("waybillUuid");
        deliveryUuid = intent.getStringExtra("deliveryUuid");
        ladingNo = intent.getStringExtra("ladingNo");
        enclosureInfoAppBean = (WayBillEnclosureInfoAppEntity) intent.getSerializableExtra("enclosureInfoAppBean");

        ladingNoTv.setText(ladingNo);
        waybillUuidTv.setText(waybillUuid);

        if (enclosureInfoAppBean != null) {
            title_bar.setTitle("修改代垫费用");
            costNameTv.setText(enclosureInfoAppBean.getEnclosureName());
            // Appending an empty string gives the string form of the cost id that the presenter
            // calls take.
            costId = enclosureInfoAppBean.getCostId() + "";
            subCostCategory = enclosureInfoAppBean.getSubCostCategory();
            price_et.setText(enclosureInfoAppBean.getCost());
            price_et.setSelection(price_et.getText().length());
            remake_et.setText(enclosureInfoAppBean.getRemark());
            mSelectedPhotoUrl = enclosureInfoAppBean.getVoucher();
            // The delete icon below is shown only when a voucher URL exists.
            ImageLoader.loadBitmap(MainApplication.Companion.getContext(), mSelectedPhotoUrl, R.drawable.ic_llld, select_photo_iv);
            if (TextUtils.isEmpty(mSelectedPhotoUrl)) {
                del_iv.setVisibility(View.GONE);
            } else {
                del_iv.setVisibility(View.VISIBLE);
            }
            if (enclosureInfoAppBean.getIsInvoicing() == 1) {//是否需要开票 1：是
                v_switch.setOpened(true);
            } else {
                v_switch.setOpened(false);
            }
        } else {
            title_bar.setTitle("添加代垫费用");
        }
        // del_iv is not in the @OnClick list, so its clicks are routed to onViewClicked here.
        del_iv.setOnClickListener(this::onViewClicked);
        mPresenter.getCostType();
        // Runs after the fields are filled, so a pre-filled amount does not go through the
        // two-decimal watcher.
        setPriceEt();
    }

    /**
     * 价格输入框只能输入有效数字和2位小数
     */
    private void setPriceEt() {
        //只允许输入有效金额
        price_et.setKeyListener(new DigitsKeyListener(false, true));
        //限制两位小数
        price_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Example: 12.345 gives posDot 2 and three decimals, so delete(5, 6) removes the last
            // 5, leaving 12.34. Editing s calls this method again, so the deletion repeats while
            // more than two decimals remain.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    /**
     * One handler for the photo, delete, submit and cost-name views; the view binding wires three
     * of them and initData wires del_iv.
     */
    @OnClick({R.id.select_photo_iv, R.id.submit_btn, R.id.costNameTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_photo_iv:
                selectPhoto();
                break;
            case R.id.del_iv:
                // Clearing the URL resets the image and makes the submit checks treat the voucher
                // as missing.
                mSelectedPhotoUrl = "";
                ImageLoader.loadBitmap(MainApplication.Companion.getContext(), mSelectedPhotoUrl, R.drawable.ic_llld, select_photo_iv);
                del_iv.setVisibility(View.GONE);
                break;
            case R.id.submit_btn:
                String costName = costNameTv.getText().toString();
                String price = price_et.getText().toString();
                String remark = remake_et.getText().toString();

                // A cost name is always required. Example: with assign type 0 and category 5, an
                // empty amount passes but a missing photo stops submit; with type 1 and category
                // 13, only the amount is checked.
                if (TextUtils.isEmpty(costName)) {
                    ToastUtils.showShort("请输入费用名称");
                    return;
                }
                // Types 1 and 2 always need an amount, plus a photo unless the category is 13.
                if (waybillAssignType == 1 || waybillAssignType == 2) {
                    if (TextUtils.isEmpty(price)) {
                        ToastUtils.showShort("请输入发票金额");
                        return;
                    }
                    if (subCostCategory != 13 && TextUtils.isEmpty(mSelectedPhotoUrl)) {
                        ToastUtils.showShort("请选择发票图片");
                        return;
                    }
                } else {
                    if (subCostCategory == 13) {//类别13只校验金额，不要求发票图片
                        if (TextUtils.isEmpty(price)) {
                            ToastUtils.showShort("请输入发票金额");
                            return;
                        }

                    } else {
                        // Other types outside category 13 need only the photo; the amount is not
                        // checked here.
                        if (TextUtils.isEmpty(mSelectedPhotoUrl)) {
                            ToastUtils.showShort("请选择发票图片");
                            return;
                        }
                    }
                }
                // Uses the same 1/0 encoding as getIsInvoicing.
                int isInvoicing = v_switch.isOpened() ? 1 : 0;
                // Add mode creates with the waybill and delivery ids; edit mode updates by the
                // entry id and chooses the operation name by assign type.
                if (enclosureInfoAppBean == null) {
                    mPresenter.createDetailCost(waybillAssignType, costName, costId, price, deliveryUuid,
                            waybillUuid, mSelectedPhotoUrl, remark, isInvoicing);
                } else {
                    if (waybillAssignType == 3) {
                        mPresenter.updateDetailCost(enclosureInfoAppBean.getId(), costId, costName, price, mSelectedPhotoUrl, remark, isInvoicing, "modifiedDetailCostCollaborate");
                    } else {
                        mPresenter.updateDetailCost(enclosureInfoAppBean.getId(), costId, costName, price, mSelectedPhotoUrl, remark, isInvoicing, "modifiedDetailCostSingle");
                    }
                }
                break;
            case R.id.costNameTv:
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
        }
    }

    /**
     * Requests storage and camera permissions through HiPermission and, on the accepted callback,
     * passes this activity to ImageLoader.loadImage; the chosen image comes back in
     * onActivityResult.
     */
    private void selectPhoto() {
        mPermissionList.clear();
        mPermissionList.add(new PermissionItem("android.permission.READ_EXTERNAL_STORAGE", "存储服务", R.mipmap.ic_storage));
        mPermissionList.add(new PermissionItem("android.permission.CAMERA", "拍照/访问相册", R.mipmap.ic_camare));
        PermissionUtils.checkMultiPermission(HiPermission.create(this), mPermissionList, new HiPermissionCallback() {
            @Override
            public void onPermissionAccepted() {
                ImageLoader.loadImage(AddOrUpdateitionalCostActivity.this);
            }
        });
    }

    /**
     * Only RESULT_OK with request code 188 is handled; every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                //188：图片选择请求码
                if (requestCode == 188) {
                    // The loading indicator is dismissed in uploadImageSuccess.
                    showLoading();
                    // 图片选择
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Starts as the current URL and is replaced by the compressed path of the last
                    // compressed item; if no item is compressed, the current URL is uploaded as it
                    // is.
                    String localPath = mSelectedPhotoUrl;
                    for (int i = 0; i < images.size(); i++) {
                        if (images.get(i).isCompressed()) {
                            localPath = images.get(i).getCompressPath();
                        }
                    }
                    mPresenter.uploadImg(localPath);
                }
                break;
        }
    }

    @Override
    public void getCostTypeSuccess(List<CostNameListBean> typeList) {
        showTypePicker(typeList);
    }

    /**
     * Called once per getCostTypeSuccess; the selection callback indexes typeList with options1,
     * so costNameList must keep the same order.
     */
    private void showTypePicker(List<CostNameListBean> typeList) {
        for (int i = 0; i < typeList.size(); i++) {
            costNameList.add(typeList.get(i).getCostName());
        }
        builder = new OptionsPickerView.Builder(AddOrUpdateitionalCostActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking a type replaces name, id and category, and resets the invoicing switch
                // to that type's default, overriding a manual toggle.
                costNameTv.setText(typeList.get(options1).getCostName());
                costId = typeList.get(options1).getId() + "";
                subCostCategory = typeList.get(options1).getSubCostCategory();
                if (typeList.get(options1).getIsInvoicing() == 1) {//1 开启
                    v_switch.setOpened(true);
                } else {
                    v_switch.setOpened(false);
                }
            }
        });
        // The picker is built here but shown only when costNameTv is tapped.
        pickerView = PickerUtils.showPicker(builder, "请选择费用名称").build();
        pickerView.setPicker(costNameList);
    }

    @Override
    public void getCostTypeFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void uploadImageSuccess(BaseData baseData) {
        disLoading();
        mSelectedPhotoUrl = baseData.getAvatarUrl();
        ImageLoader.loadBitmap(MainApplication.Companion.getContext(), mSelectedPhotoUrl, R.drawable.ic_llld, select_photo_iv);
        del_iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Builds the entity from the saved CostModule, posts it under the tag
     * add_or_update_cost_entry_success and closes the screen.
     */
    @Override
    public void success(CostModule costReponse) {
        WayBillEnclosureInfoAppEntity bean = new WayBillEnclosureInfoAppEntity();
        bean.setId(costReponse.getId());
        bean.setEnclosureType(2);
        bean.setEnclosureName(costReponse.getCostName());
        // An empty amount stays empty; otherwise it is normalised to two decimals, so 8.5 becomes
        // 8.50.
        if (TextUtils.isEmpty(costReponse.getAmount())) {
            bean.setCost("");
        } else {
            BigDecimal num = new BigDecimal(costReponse.getAmount());
            bean.setCost(formatToNumber(num));
        }
        bean.setVoucher(costReponse.getVoucher());
        // costId and isInvoicing arrive as strings; Integer.parseInt throws NumberFormatException
        // if either is not an integer.
        bean.setCostId(Integer.parseInt(costReponse.getCostId()));
        bean.setIsInvoicing(Integer.parseInt(costReponse.getIsInvoicing()));
        bean.setOperationStatus(1);
        bean.setSubCostCategory(costReponse.getSubCostCategory());
        // The remark comes from the input field, not from the response.
        bean.setRemark(remake_et.getText().toString());
        EventBus.getDefault().post(bean, "add_or_update_cost_entry_success");
        finish();
    }

    /**
     * Formats to two decimals. The pattern #.00 prints no leading zero, so values between 0 and 1
     * get one prepended: 0.5 formats as .50 and is returned as 0.50. Zero is returned directly as
     * 0.00, because #.00 alone would give .00. Values of 1 or more, such as 12.3, give 12.30;
     * values below zero take the last branch.
     */
    public static String formatToNumber(BigDecimal num) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (num.compareTo(BigDecimal.ZERO) == 0) {//BigDecimal 等于0
            return "0.00";
        } else if (num.compareTo(BigDecimal.ZERO) > 0 && num.compareTo(new BigDecimal(1)) < 0) {//BigDecimal  大于0 小于 1
            return "0" + decimalFormat.format(num).toString();
        } else {//其他情况
            return decimalFormat.format(num).toString();
        }
    }
}
