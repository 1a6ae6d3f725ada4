/*
 * Shows one date, taken from the baoYangTime extra, and lets the user replace it for the record
 * named by the uuid extra. initData fills the year-month and day labels or, when the extra is
 * absent, shows the empty layout. A tap on tvUpdate opens a date picker. onDateSet stores the
 * chosen millis in time and sends them with uuid to the presenter, and updateBaoYangTimeSuccess
 * then writes that stored value into the labels.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.presenter.my.MyMaintainPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyMaintainContract;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMaintainActivity extends BaseMVPActivity<MyMaintainPresenter> implements MyMaintainContract.View, OnDateSetListener {

    @BindView(R.id.emptyLL)
    LinearLayout emptyLL;

    @BindView(R.id.tvYm)
    TextView     tvYm;
    @BindView(R.id.tvday)
    TextView     tvday;
    @BindView(R.id.dateLL)
    LinearLayout dateLL;
    @BindView(R.id.tvUpdate)
    TextView     tvUpdate;

    private String uuid;
    private TimePickerDialog mDialogAll;    //选择时间弹窗
    /**
     * Holds the millis picked in the dialog, so the success callback can show the same date the
     * request sent.
     */
    private long  time;


    @Override
    public int initLayout() {
        return R.layout.activity_my_maintain;
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        uuid=intent.getStringExtra("uuid");
        // baoYangTime must be a decimal millisecond string, or Long.parseLong throws
        // NumberFormatException. The year-month and day are formatted separately, with month and
        // day padded to two digits, so the 5th shows as 05.
        if (intent.hasExtra("baoYangTime")) {
            emptyLL.setVisibility(View.GONE);
            dateLL.setVisibility(View.VISIBLE);
            tvYm.setText(new SimpleDateFormat("yyyy年MM月").format(new Date(Long.parseLong(intent.getStringExtra("baoYangTime")))));
            tvday.setText(new SimpleDateFormat("dd").format(new Date(Long.parseLong(intent.getStringExtra("baoYangTime")))));
        }else{
            emptyLL.setVisibility(View.VISIBLE);
            dateLL.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyMaintainPresenter();
    }

    /**
     * The screen finishes whenever the user is found logged out on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!SPUtils.isLogin()) {
            finish();
        }
    }

    /**
     * Switches to the date layout even if the screen opened in the empty state. The labels are
     * formatted from time, the value sent by onDateSet, and not from the response.
     */
    @Override
    public void updateBaoYangTimeSuccess(String msg) {
        disLoading();
        ToastUtils.showShort("修改成功");
        emptyLL.setVisibility(View.GONE);
        dateLL.setVisibility(View.VISIBLE);
        tvYm.setText(new SimpleDateFormat("yyyy年MM月").format(new Date(time)));
        tvday.setText(new SimpleDateFormat("dd").format(new Date(time)));
    }

    /**
     * On failure the labels keep the previous date.
     */
    @Override
    public void updateBaoYangTimeError(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    @OnClick(R.id.tvUpdate)
    public void onViewClicked() {
        chooseTime();
    }

    //打开日期
    void chooseTime() {
        // A new dialog is built on every tap. The range runs from now to now plus 315360000000 ms,
        // which is 3650 days of 86,400,000 ms each, and starts at now, so past dates cannot be
        // picked.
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
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L) //十年时间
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
    public void onDateSet(TimePickerDialog timePickerView, long millSecond) {
        // time is stored before the request so that the success callback can display it.
        time=millSecond;
        showLoading();
        mPresenter.updateBaoYangTime(uuid,millSecond);
    }
}
