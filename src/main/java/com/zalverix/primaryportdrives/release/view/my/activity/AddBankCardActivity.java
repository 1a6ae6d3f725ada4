/*
 * Collects a bank card's holder name, card number, bank, region and branch, and sends them to the
 * presenter to add the card. Each onResume asks the presenter for user info, and
 * getUserInfoSuccess puts the real name into the holder field. initData fills the bank list,
 * attaches the card-number formatter and applies the skin colours. Clicks go through onViewClicked
 * to the bank picker, to the city picker (whose onSelected fills the four address fields), or to
 * submit, which validates and then calls addBank. addBankSuccess closes the screen, while
 * addBankError only shows the message.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.user.UserPersonalInfo;
import com.zalverix.primaryportdrives.release.presenter.my.AddBankCardPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.AddBankCardContract;
import com.zalverix.primaryportdrives.release.tools.PickerUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

import java.util.ArrayList;

public class AddBankCardActivity extends BaseMVPActivity<AddBankCardPresenter> implements AddBankCardContract.View, CityPickerView.OnCityItemClickListener {

    @BindView(R.id.jvUserName)
    JDTextImageView jvUserName;
    @BindView(R.id.jvCardNum)
    JDTextImageView jvCardNum;
    @BindView(R.id.jvSelectBank)
    JDTextImageView jvSelectBank;
    @BindView(R.id.jvSelectAddr)
    JDTextImageView jvSelectAddr;
    @BindView(R.id.jvProvince)
    JDTextImageView jvProvince;
    @BindView(R.id.jvCity)
    JDTextImageView jvCity;
    @BindView(R.id.jvDiQu)
    JDTextImageView jvDiQu;
    @BindView(R.id.jvFenHang)
    JDTextImageView jvFenHang;
    @BindView(R.id.btSubmit)
    Button btSubmit;

    /**
     * Bank picker; selectBank replaces it with a new instance on every click.
     */
    private OptionsPickerView pvOptions;

    /**
     * Real name taken from the last user-info result.
     */
    private String realName;

    private CityPickerView mCityPickerView;

    /**
     * Doubles as the "city picker already created" marker in showCityPicker, so the builder and
     * picker are created once and then reused.
     */
    private CityPickerView.Builder mCityBuilder;

    /**
     * Bank names in picker order; the picker's selected index is used directly as an index into
     * this list.
     */
    private ArrayList<String> arrBank = new ArrayList<>();

    /**
     * Re-entry guard for format: true while the formatter's own setText is echoing back through
     * the TextWatcher.
     */
    private boolean shouldStopChange;

    @Override
    protected void initPresenter() {
        mPresenter = new AddBankCardPresenter();
    }


    @Override
    protected void initData() {


        // Fills the bank list once per activity instance; the picker shows entries in exactly this
        // order.
        arrBank.add("中国银行");
        arrBank.add("中国建设银行");
        arrBank.add("青岛银行");
        arrBank.add("中国农业银行");
        arrBank.add("中国工商银行");
        arrBank.add("中国交通银行");
        arrBank.add("中国邮政储蓄银行");
        arrBank.add("光大银行");
        arrBank.add("招商银行");
        arrBank.add("民生银行");
        arrBank.add("浦发银行");
        arrBank.add("华夏银行");
        arrBank.add("中信银行");
        arrBank.add("恒丰银行");
        arrBank.add("兴业银行");
        arrBank.add("平安银行");
        arrBank.add("山东农信银行");
        arrBank.add("东亚银行");

        // Hooks up the card-number formatter and then applies colours for the current skin.
        onEvent();
        updateView();
    }

    private void updateView() {
        // Skin value "1" selects the night colour and icon resources for every row; any other
        // value selects the day ones. Editable rows get hint and text colours, while picker rows
        // get middle-text colours.
        if (SPUtils.getSkin().equals("1")) {
            jvUserName.setmBackground(getResources().getColor(R.color.color_my_item_night));
            jvUserName.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            jvUserName.setmHintColorET(getResources().getColor(R.color.color_7886B0));
            jvUserName.setmTextColorET(getResources().getColor(R.color.color_7886B0));
            jvUserName.setmBottom_line_color(getResources().getColor(R.color.line_color_night));

            jvCardNum.setmBackground(getResources().getColor(R.color.color_my_item_night));
            jvCardNum.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            jvCardNum.setmHintColorET(getResources().getColor(R.color.color_7886B0));
            jvCardNum.setmTextColorET(getResources().getColor(R.color.color_7886B0));
            jvCardNum.setmBottom_line_color(getResources().getColor(R.color.line_color_night));

            jvSelectBank.setmBackground(getResources().getColor(R.color.color_my_item_night));
            jvSelectBank.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            jvSelectBank.setMiddleTextColor(getResources().getColor(R.color.color_7886B0));
            jvSelectBank.setmBottom_line_color(getResources().getColor(R.color.line_color_night));

            jvSelectAddr.setmBackground(getResources().getColor(R.color.color_my_item_night));
            jvSelectAddr.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            jvSelectAddr.setMiddleTextColor(getResources().getColor(R.color.color_7886B0));
            jvSelectAddr.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2_night));
            jvSelectAddr.setmBottom_line_color(getResources().getColor(R.color.line_color_night));

            jvProvince.setmBackground(getResources().getColor(R.color.color_my_item_night));
            jvProvince.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            jvProvince.setmBottom_line_color(getResources().getColor(R.color.line_color_night));
            jvProvince.setMiddleTextColor(getResources().getColor(R.color.color_7886B0));

            jvCity.setmBackground(getResources().getColor(R.color.color_my_item_night));
            jvCity.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            jvCity.setmBottom_line_color(getResources().getColor(R.color.line_color_night));
            jvCity.setMiddleTextColor(getResources().getColor(R.color.color_7886B0));


            jvDiQu.setmBackground(getResources().getColor(R.color.color_my_item_night));
            jvDiQu.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            jvDiQu.setmBottom_line_color(getResources().getColor(R.color.line_color_night));
            jvDiQu.setMiddleTextColor(getResources().getColor(R.color.color_7886B0));

            jvFenHang.setmBackground(getResources().getColor(R.color.color_my_item_night));
            jvFenHang.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            jvFenHang.setmHintColorET(getResources().getColor(R.color.color_7886B0));
            jvFenHang.setmBottom_line_color(getResources().getColor(R.color.line_color_night));
            jvFenHang.setmTextColorET(getResources().getColor(R.color.color_7886B0));

        } else {
            jvUserName.setmBackground(getResources().getColor(R.color.color_my_item));
            jvUserName.setmLeft_tv_color(getResources().getColor(R.color.text33));
            jvUserName.setmHintColorET(getResources().getColor(R.color.text66));
            jvUserName.setmBottom_line_color(getResources().getColor(R.color.line_color));
            jvUserName.setmTextColorET(getResources().getColor(R.color.text66));

            jvCardNum.setmBackground(getResources().getColor(R.color.color_my_item));
            jvCardNum.setmLeft_tv_color(getResources().getColor(R.color.text33));
            jvCardNum.setmHintColorET(getResources().getColor(R.color.text66));
            jvCardNum.setmBottom_line_color(getResources().getColor(R.color.line_color));
            jvCardNum.setmTextColorET(getResources().getColor(R.color.text66));

            jvSelectBank.setmBackground(getResources().getColor(R.color.color_my_item));
            jvSelectBank.setmLeft_tv_color(getResources().getColor(R.color.text33));
            jvSelectBank.setMiddleTextColor(getResources().getColor(R.color.text66));
            jvSelectBank.setmBottom_line_color(getResources().getColor(R.color.line_color));

            jvSelectAddr.setmBackground(getResources().getColor(R.color.color_my_item));
            jvSelectAddr.setmLeft_tv_color(getResources().getColor(R.color.text33));
            jvSelectAddr.setMiddleTextColor(getResources().getColor(R.color.text66));
            jvSelectAddr.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2));
            jvSelectAddr.setmBottom_line_color(getResources().getColor(R.color.line_color));

            jvProvince.setmBackground(getResources().getColor(R.color.color_my_item));
            jvProvince.setmLeft_tv_color(getResources().getColor(R.color.text33));
            jvProvince.setmBottom_line_color(getResources().getColor(R.color.line_color));
            jvProvince.setMiddleTextColor(getResources().getColor(R.color.text66));

            jvCity.setmBackground(getResources().getColor(R.color.color_my_item));
            jvCity.setmLeft_tv_color(getResources().getColor(R.color.text33));
            jvCity.setmBottom_line_color(getResources().getColor(R.color.line_color));
            jvCity.setMiddleTextColor(getResources().getColor(R.color.text66));


            jvDiQu.setmBackground(getResources().getColor(R.color.color_my_item));
            jvDiQu.setmLeft_tv_color(getResources().getColor(R.color.text33));
            jvDiQu.setmBottom_line_color(getResources().getColor(R.color.line_color));
            jvDiQu.setMiddleTextColor(getResources().getColor(R.color.text66));

            jvFenHang.setmBackground(getResources().getColor(R.color.color_my_item));
            jvFenHang.setmLeft_tv_color(getResources().getColor(R.color.text33));
            jvFenHang.setmHintColorET(getResources().getColor(R.color.text66));
            jvFenHang.setmBottom_line_color(getResources().getColor(R.color.line_color));
            jvFenHang.setmTextColorET(getResources().getColor(R.color.text66));

        }
    }

    private void onEvent() {
        // Formats the card number after every edit; see format for the grouping rules.
        jvCardNum.getRightEditView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    private void format(Editable s) {
        // setText below fires afterTextChanged again; this branch swallows that one echo and
        // clears the flag so the next user edit is formatted.
        if (shouldStopChange) {
            shouldStopChange = false;
            return;
        }

        shouldStopChange = true;

        // Strips every existing space so grouping always starts from the raw digits.
        String contents = s.toString().trim().replaceAll(" ", "");

        int length = contents.length();

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < length; i++) {
            stringBuilder.append(contents.charAt(i));
            // Adds a space after the 4th, 8th, 12th and 16th characters unless that character is
            // the last one. For example, "12345" becomes "1234 5", and 16 digits become "1234 5678
            // 9012 3456" with no trailing space. Characters after the 20th are never grouped.
            if ((i == 3 || i == 7 || i == 11 || i == 15) && i != length - 1) {
                stringBuilder.append(" ");
            }
        }

        int index = stringBuilder.length();

        jvCardNum.getRightEditView().setText(stringBuilder.toString());
        // Puts the cursor at the end of the reformatted text, so an edit made mid-number also
        // moves the cursor to the end.
        jvCardNum.getRightEditView().setSelection(index);


    }

    @Override
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        // The combined address field gets the three names joined with no separator; submit checks
        // only this field, while addBank sends the three separate fields.
        jvSelectAddr.setMiddleTextValue(province.getName() + city.getName() + district.getName());
        jvProvince.setMiddleTextValue(province.getName());
        jvCity.setMiddleTextValue(city.getName());
        jvDiQu.setMiddleTextValue(district.getName());
    }

    @Override
    public void onCancel() {

    }

    @OnClick({R.id.jvSelectBank, R.id.jvSelectAddr, R.id.btSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jvSelectBank:

                // Hides the keyboard before the bank picker opens.
                hideInput(this);

                selectBank();


                break;
            case R.id.jvSelectAddr:

                showCityPicker();


                break;
            case R.id.btSubmit:

                // submit shows a toast and returns false on the first failed check, so nothing is
                // sent until every field passes.
                if (submit()) {
                    // The loading indicator shown here is dismissed in both addBankSuccess and
                    // addBankError.
                    showLoading();
                    // The card number goes out with its display spaces removed. Province, city and
                    // district come from the three separate rows filled by onSelected.
                    mPresenter.addBank(jvUserName.getEditValue(), jvCardNum.getEditValue().trim().replace(" ", ""), 1, jvSelectBank.getMiddleTextValue(), jvProvince.getMiddleTextValue(), jvCity.getMiddleTextValue(), jvDiQu.getMiddleTextValue(), jvFenHang.getEditValue());
                }

                break;
        }
    }

    void selectBank() {

        int color1;
        int color2;
        int color3;
        int color4;
        int color5;

        // Chooses picker colours with the same skin test used in updateView.
        if (SPUtils.getSkin().equals("1")) {
            color1 = MainApplication.Companion.getContext().getResources().getColor(R.color.white_bg_color_night);
            color2 = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);
            color3 = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);
            color4 = MainApplication.Companion.getContext().getResources().getColor(R.color.color_my_item_night);
            color5 = MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0);

        } else {
            color1 = Color.parseColor("#0082d7");
            color2 = MainApplication.Companion.getContext().getResources().getColor(R.color.text33);
            color3 = MainApplication.Companion.getContext().getResources().getColor(R.color.text99);
            color4 = MainApplication.Companion.getContext().getResources().getColor(R.color.color_my_item);
            color5 = MainApplication.Companion.getContext().getResources().getColor(R.color.text33);
        }

        // The callback uses only the first-level index, because the picker is given a single list;
        // options1 maps straight into arrBank.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                jvSelectBank.setMiddleTextValue(arrBank.get(options1));
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字

                .setTitleText("请选择银行")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.parseColor("#ffffff"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#ffffff"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffffff"))//取消按钮文字颜色
                .setTitleBgColor(color1)//标题背景颜色


                .setBgColor(color4)//滚轮背景颜色
                .setDividerColor(color3)//设置分割线的颜色

                .setTextColorCenter(color2)//设置选中项的颜色
                .setContentTextSize(18)

                .setLinkage(false)//设置是否联动
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Because pvOptions was just rebuilt, this check sees a new picker rather than one left
        // open from an earlier click.
        pvOptions.setPicker(arrBank);//一级选择器
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * 显示三级联动picker
     */
    private void showCityPicker() {

        // The builder and picker are created on the first call only; later calls show the same
        // picker again.
        if (mCityBuilder == null) {
            mCityBuilder = new CityPickerView.Builder(this);
            mCityPickerView = PickerUtils.showCityPicker(mCityBuilder);
        }

        if (!mCityPickerView.isShow()) {
            mCityPickerView.show();
        }

        // Re-registers this activity on every open so onSelected receives the chosen province,
        // city and district.
        mCityPickerView.setOnCityItemClickListener(this);
    }

    /**
     * Validates fields in screen order and returns true only when every check passes. A failed
     * check shows the toast for that field.
     */
    boolean submit() {

        if (TextUtils.isEmpty(jvUserName.getEditValue())) {
            ToastUtils.showShort("请输入持卡人姓名");
            return false;
        } else if (TextUtils.isEmpty(jvCardNum.getEditValue().trim())) {
            ToastUtils.showShort("请输入银行卡号");
            return false;
        } else if (!StringUtils.isBankCard(jvCardNum.getEditValue().trim().replace(" ", ""))) {

            ToastUtils.showShort("请输入正确的银行卡号");
            return false;

        } else if (TextUtils.isEmpty(jvSelectBank.getMiddleTextValue()) || jvSelectBank.getMiddleTextValue().equals("请选择")) {
            ToastUtils.showShort("请选择所属银行");
            return false;
        } else if (TextUtils.isEmpty(jvSelectAddr.getMiddleTextValue())) {
            ToastUtils.showShort("请选择开户地区");
            return false;
        } else if (TextUtils.isEmpty(jvFenHang.getEditValue())) {
            ToastUtils.showShort("请输入开户行");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void getUserInfoSuccess(UserPersonalInfo info) {
        disLoading();
        // Fills the holder name from the account's real name and passes the row to setEditEnabled.
        realName = info.getRealName();
        jvUserName.setEditValue(realName);
        jvUserName.setEditEnabled();

        initLayout();

    }

    @Override
    public void getUserInfoErr(String msg) {
        disLoading();
        // Errors from user info are shown through the base library's toast helper rather than the
        // app one.
        com.zalverix.baselib.util.ToastUtils.showShort(msg);
        initLayout();
    }

    @Override
    public void addBankSuccess(String msg) {
        disLoading();
        ToastUtils.showShort("添加成功");
        // Closes the screen once the card is added.
        finish();
    }

    @Override
    public void addBankError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onResume() {
        // Requests user info on every resume, including the return from another screen, so the
        // holder name is refreshed each time.
        mPresenter.getUserInfo();
        super.onResume();
    }

    @Override
    public int initLayout() {
        // Layout resource the base activity inflates for this screen.
        return R.layout.activity_add_bank_card;
    }


}
