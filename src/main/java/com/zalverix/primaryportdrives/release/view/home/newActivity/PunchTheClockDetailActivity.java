/*
 * Lets the user confirm an actual clock-in time for a waybill status. On start it reads the
 * waybill UUID, current status and estimated time from the launching intent, shows the estimate
 * and the current time, and asks the presenter for the allowed time range of the next status. The
 * presenter answers through getStatusUpdateTimeRangeSuccess, which fills minMillseconds and
 * maxMillseconds. The user may pick another time with a picker given that range. The confirm
 * button checks the chosen time against both bounds before posting it on the event bus and closing
 * the screen.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.StatusUpdateTimeRangeModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.PickerUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.PunchTheClockDetailContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.PunchTheClockDetailPresenter;

import org.simple.eventbus.EventBus;

/**
 * 打卡详情页面
 */
public class PunchTheClockDetailActivity extends BaseMVPActivity<PunchTheClockDetailPresenter> implements OnDateSetListener ,PunchTheClockDetailContract.View{
    @BindView(R.id.confirmPunchCardBtn)
    Button confirmPunchCardBtn;
    @BindView(R.id.systemEstimatedTimeTv)
    TextView systemEstimatedTimeTv;
    @BindView(R.id.actualClockInTimeTv)
    TextView actualClockInTimeTv;
    @BindView(R.id.updateTimeTv)
    TextView updateTimeTv;

    private String waybillUuid = "";//运单UUID
    private int status;//打卡状态
    private long systemEstimatedTime;//预计打卡时间
    private long time;//实际打卡时间
    private long minMillseconds;//打卡范围-开始时间
    private long maxMillseconds;//打卡范围-结束时间
    /**
     * Created on the first showTimePicker call and reused on every later open.
     */
    private TimePickerDialog.Builder builder ;

    @Override
    protected int initLayout() {
        return R.layout.activity_punch_the_clock_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PunchTheClockDetailPresenter();
    }

    @Override
    protected void initData() {

        // Status and estimated time fall back to 0 when the intent lacks those extras.
        waybillUuid = getIntent().getStringExtra("waybillUuid");
        status = getIntent().getIntExtra("status",0);
        systemEstimatedTime = getIntent().getLongExtra("systemEstimatedTime",0);
        systemEstimatedTimeTv.setText("系统预计时间   "+ MyDateUtils.formatTimeInMillis(systemEstimatedTime,"yyyy-MM-dd HH:mm"));

        // The actual time starts as now, so confirming without picking checks the current moment
        // against the range.
        time = MyDateUtils.nowDateToTimestamp();

        actualClockInTimeTv.setText("实际打卡时间   "+MyDateUtils.getNowTime("yyyy-MM-dd HH:mm"));

        // Asks for the range of the next status, status + 1, so status 2 requests the range for 3.
        // The answer arrives later through getStatusUpdateTimeRangeSuccess.
        mPresenter.getStatusUpdateTimeRange(waybillUuid,status+1);//获取打卡的合理范围

        confirmPunchCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both times are formatted to the minute before comparing, so seconds are ignored:
                // 10:30:45 and 10:30:10 both become "...10:30" and count as the same minute. A
                // result of -1 against the minimum shows the toast and keeps the screen open.
                int res=MyDateUtils.compare_date(""+MyDateUtils.formatTimeInMillis(time,"yyyy-MM-dd HH:mm"),""+MyDateUtils.formatTimeInMillis(minMillseconds,"yyyy-MM-dd HH:mm"));
                if(res==-1){
                    ToastUtils.showShort("请选择的合理的实际打卡时间");
                }else{
                    //日期大
                    int res2=MyDateUtils.compare_date(""+MyDateUtils.formatTimeInMillis(time,"yyyy-MM-dd HH:mm"),""+MyDateUtils.formatTimeInMillis(maxMillseconds,"yyyy-MM-dd HH:mm"));
                    // The time is accepted only when its comparison with the maximum is not above
                    // 0.
                    if(res2>0){
                        ToastUtils.showShort("请选择的合理的实际打卡时间");
                    }else{

                        // Sends the chosen time as a decimal millisecond string under tag
                        // "1000017", then closes the screen.
                        EventBus.getDefault().post("" + time,"1000017");
                        finish();
                    }
                }
            }
        });

        updateTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });

    }
    private void showTimePicker() {
        /** 时间选择器 **/
        if (builder == null){
            builder = new TimePickerDialog.Builder() ;
        }
        // The callback is set again on each open so onDateSet reaches this activity. The current
        // range bounds go to the picker helper, and the dialog is shown under fragment tag "all".
        builder.setCallBack(this) ;
        PickerUtils.showTimePicker2(builder , minMillseconds , maxMillseconds)
                .show(getSupportFragmentManager() , "all") ;
    }

    /**
     * 选择时间后的回调
     * @param timePickerView
     * @param millseconds
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // This only records and displays the pick. The range check runs when confirm is tapped.
        time = millseconds;
        actualClockInTimeTv.setText("实际打卡时间   "+MyDateUtils.formatTimeInMillis(time,"yyyy-MM-dd HH:mm"));
    }
    /**
     * 获取打卡的合理范围
     * @param baseModule
     */
    @Override
    public void getStatusUpdateTimeRangeSuccess(StatusUpdateTimeRangeModule baseModule) {
        // Until this callback runs, both bounds stay at 0.
        minMillseconds = baseModule.getStartTime();
        maxMillseconds = baseModule.getEndTime();
    }
    @Override
    public void error(String msg) {

    }

}
