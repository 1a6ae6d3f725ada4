/*
 * Shows the current user's account summary for a date range and lets the user open the bill list
 * for any row. initData sets the range from getThreeMonthAgo of today to getNowDate, sets up two
 * lists and requests the summary. The time picker changes one end of the range, rejects a start
 * after the end and re-requests. success splits the response by waybill assign type: types 1 and 2
 * fill the first section and list, and every other type fills the second. Tapping a row starts
 * BillListActivity with that row's assign type and user id and the current range converted by
 * getStringToDate.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.AccountSheetBean;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.PickerUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.AccountSheetAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.AccountSheetContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.AccountSheetPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 对账单
 */
public class AccountSheetActivity extends BaseMVPActivity<AccountSheetPresenter> implements OnDateSetListener, AccountSheetContract.View {

    @BindView(R.id.accumulated_income_tv)
    TextView accumulated_income_tv;

    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;
    @BindView(R.id.recyclerView2)
    RecyclerView mRefreshView2;

    @BindView(R.id.cumulative_order_tv)
    TextView cumulative_order_tv;
    @BindView(R.id.accumulated_kilometres_tv)
    TextView accumulated_kilometres_tv;
    @BindView(R.id.cumulative_order_tv_two)
    TextView cumulative_order_tv_two;
    @BindView(R.id.accumulated_kilometres_tv_two)
    TextView accumulated_kilometres_tv_two;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.start_time_ll)
    LinearLayout start_time_ll;
    @BindView(R.id.end_time_ll)
    LinearLayout end_time_ll;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;

    /**
     * Created once in initRecyclerView; success swaps their data with setNewData.
     */
    private AccountSheetAdapter accountSheetAdapter, accountSheetAdapter2;
    /**
     * Row data for the two sections. success replaces these references, and the row click handlers
     * read whichever list is current at click time.
     */
    private List<AccountSheetBean.DrvAccSummaryBean.AppDrvAccSumRespBean> list1 = new ArrayList<>();
    private List<AccountSheetBean.DrvAccSummaryBean.AppDrvAccSumRespBean> list2 = new ArrayList<>();

    private TimePickerDialog.Builder builder;
    /**
     * "0" while the start date is being picked, "1" for the end date; read by onDateSet.
     */
    private String selectTimeType;
    /**
     * The range as yyyy-MM-dd text, the same format getDate produces and the two labels show.
     */
    private String start_date,  end_date;

    @Override
    protected void initPresenter() {
        mPresenter = new AccountSheetPresenter();
    }

    @Override
    protected void initData() {
        // The labels and the request use the same strings, so the first request matches what the
        // user sees.
        start_date = MyDateUtils.getThreeMonthAgo((new Date()));
        end_date = MyDateUtils.getNowDate();
        start_time_tv.setText(start_date);
        end_time_tv.setText(end_date);
        initRecyclerView();
        getAccountSheetList();

    }

    private void getAccountSheetList() {
        // Both ends are parsed with the yyyy-MM-dd pattern before being sent with the user id.
        mPresenter.getDriverAccountSummaryApp(UserBasicInfo.getCurrentUser().getUserId(),
                MyDateUtils.getStringToDate(start_date, "yyyy-MM-dd"),
                MyDateUtils.getStringToDate(end_date, "yyyy-MM-dd"));//根据时间 和用户id 获取对账列表
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Each list gets its own vertical LinearLayoutManager; fixed size tells RecyclerView that
        // adapter changes do not resize the list view itself.
        mRefreshView2.setHasFixedSize(true);
        mRefreshView2.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.setHasFixedSize(true);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        // The null checks stop the adapters from being recreated if this method runs again.
        if (accountSheetAdapter == null) {
            accountSheetAdapter = new AccountSheetAdapter(list1);
        }
        mRefreshView.setAdapter(accountSheetAdapter);
        // The listener indexes list1 when the click happens, so after a new result it uses the new
        // rows.
        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AccountSheetActivity.this,BillListActivity.class);
                intent.putExtra("waybillAssignType",list1.get(position).getWaybillAssignType());
                intent.putExtra("assignUserId",list1.get(position).getAssignUserId());
                // The range is sent as parsed values so the bill list covers the same period as
                // the summary.
                intent.putExtra("start_date", MyDateUtils.getStringToDate(start_date, "yyyy-MM-dd"));
                intent.putExtra("end_date", MyDateUtils.getStringToDate(end_date, "yyyy-MM-dd"));
                startActivity(intent);

            }
        });
        if (accountSheetAdapter2 == null) {
            accountSheetAdapter2 = new AccountSheetAdapter(list2);
        }
        mRefreshView2.setAdapter(accountSheetAdapter2);
        mRefreshView2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AccountSheetActivity.this,BillListActivity.class);
                intent.putExtra("waybillAssignType",list2.get(position).getWaybillAssignType());
                intent.putExtra("assignUserId",list2.get(position).getAssignUserId());
                intent.putExtra("start_date", MyDateUtils.getStringToDate(start_date, "yyyy-MM-dd"));
                intent.putExtra("end_date", MyDateUtils.getStringToDate(end_date, "yyyy-MM-dd"));
                startActivity(intent);

            }
        });
    }


    @OnClick({R.id.start_time_ll, R.id.end_time_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_ll://开始时间
                selectTimeType = "0";
                showTimePicker();
                break;
            case R.id.end_time_ll://结束时间
                selectTimeType = "1";
                showTimePicker();
                break;
        }
    }

    private void showTimePicker() {
        // The builder is reused across openings; the callback is set on every call and points back
        // to onDateSet.
        if (builder == null) builder = new TimePickerDialog.Builder();
        builder.setCallBack(this);
        // "all" is the fragment tag the dialog is shown under.
        PickerUtils.showTimePicker(builder).show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Only a positive compareDates result is rejected: a picked start later than the end label
        // shows a toast and returns before any label or request changes.
        if ("0".equals(selectTimeType)) {
            if (MyDateUtils.compareDates(getDate(millseconds), end_time_tv.getText().toString()) > 0) {
                ToastUtils.showShort("开始时间必须小于结束时间");
                return;
            }else{
                start_time_tv.setText(getDate(millseconds));
            }

        } else {
            // For the end date the picked value is the second argument, so the same
            // positive-result rule rejects an end earlier than the start.
            if (MyDateUtils.compareDates(start_time_tv.getText().toString(), getDate(millseconds)) > 0) {
                ToastUtils.showShort("结束时间必须大于结束时间");
                return;
            }else{
                end_time_tv.setText(getDate(millseconds));
            }

        }
        // Both fields are re-read from the labels, so the end that was not picked keeps its
        // current value.
        start_date = start_time_tv.getText().toString();
        end_date = end_time_tv.getText().toString();
        mPresenter.getDriverAccountSummaryApp(UserBasicInfo.getCurrentUser().getUserId(),
                MyDateUtils.getStringToDate(start_date, "yyyy-MM-dd"),
                MyDateUtils.getStringToDate(end_date, "yyyy-MM-dd"));//根据时间 和用户id 获取对账列表

    }

    /**
     * Formats a millisecond timestamp as yyyy-MM-dd in the device's default time zone, matching
     * the labels and the parsing pattern.
     */
    public String getDate(long timer) {

        Date date = new Date(timer);
        return new SimpleDateFormat("yyyy-MM-dd").format(date);

    }

    @Override
    public void error(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Rebuilds both sections from one summary response.
     */
    @Override
    public void success(AccountSheetBean accountSheetBean) {
        List<AccountSheetBean.DrvAccSummaryBean> drvAccSummaryBeanList = accountSheetBean.getDrvAccSummary();
        // Both sections and lists are cleared first, so an empty summary shows nothing from the previous range.
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        accountSheetAdapter.setNewData(list1);
        accountSheetAdapter2.setNewData(list2);
        accumulated_income_tv.setText("");
        ll_one.setVisibility(View.GONE);
        ll_two.setVisibility(View.GONE);
        if (drvAccSummaryBeanList.size() > 0) {
            // Entries are applied in order, so if two entries fall in the same section, the last
            // one's totals and rows are the ones kept.
            for (int i = 0; i < drvAccSummaryBeanList.size(); i++) {
                if (drvAccSummaryBeanList.get(i).getWaybillAssignType() == 1 || drvAccSummaryBeanList.get(i).getWaybillAssignType() == 2) {
                    // The "" + prefix turns the numeric totals into text for setText.
                    cumulative_order_tv.setText("" + drvAccSummaryBeanList.get(i).getTotalWaybillNum());
                    accumulated_income_tv.setText("" + drvAccSummaryBeanList.get(i).getTotalAmount());
                    accumulated_kilometres_tv.setText("" + drvAccSummaryBeanList.get(i).getTotalKilometres());
                    list1 = drvAccSummaryBeanList.get(i).getAppDrvAccSumResp();
                    // A section becomes visible only when an entry for it arrives; it is hidden
                    // again at the start of each new result.
                    ll_one.setVisibility(View.VISIBLE);
                } else {
                    // The second section has no income label, so its total amount is not shown.
                    cumulative_order_tv_two.setText("" + drvAccSummaryBeanList.get(i).getTotalWaybillNum());
                    accumulated_kilometres_tv_two.setText("" + drvAccSummaryBeanList.get(i).getTotalKilometres());
                    list2 = drvAccSummaryBeanList.get(i).getAppDrvAccSumResp();
                    ll_two.setVisibility(View.VISIBLE);
                }

            }
            // An empty row list keeps the empty data set earlier in this method.
            if (list1.size() > 0) {
                accountSheetAdapter.setNewData(list1);
            }
            if (list2.size() > 0) {
                accountSheetAdapter2.setNewData(list2);
            }


        }


    }

    @Override
    protected int initLayout() {
        return R.layout.activity_account_sheet;
    }
}
