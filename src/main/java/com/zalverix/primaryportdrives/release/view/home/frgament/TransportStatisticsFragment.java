/*
 * Shows transport statistics and earnings in five text views. init, and any "refresh_home" event
 * carrying "1", make two separate presenter calls. Each answer fills its own views through
 * waybillTransportStatisticsSuccess or getDriverEarningsSuccess, and a failure of either call only
 * shows a toast.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.widget.TextView;

import butterknife.BindView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.fragment.BaseMVPFragment;
import com.zalverix.primaryportdrives.release.module.DriverEarningsModule;
import com.zalverix.primaryportdrives.release.module.WaybillTransportStatisticsModule;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.TransportStatisticsContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.TransportStatisticsPresenter;

import java.math.BigDecimal;

import org.simple.eventbus.Subscriber;

/**
 * ClassName:TransportStatisticsFragment
 * Descriptiion: 运输统计
 **/
public class TransportStatisticsFragment extends BaseMVPFragment<TransportStatisticsPresenter> implements TransportStatisticsContract.View {

    @BindView(R.id.singular_tv)
    TextView singular_tv;
    @BindView(R.id.total_revenue_tv)
    TextView total_revenue_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.mileage_tv)
    TextView mileage_tv;
    @BindView(R.id.total_connection_number_cl_tv)
    TextView total_connection_number_cl_tv;

    @Override
    protected int initLayout() {
        return R.layout.fragment_transport_statistics;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TransportStatisticsPresenter();
    }


    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
    }

    @Override
    protected void init() {
        mPresenter.waybillTransportStatistics();
        mPresenter.getDriverEarnings();
    }

    @Override
    public void error(String message) {
        ToastUtils.showShort( message);
    }

    @Override
    public void waybillTransportStatisticsSuccess(WaybillTransportStatisticsModule data) {
        singular_tv.setText(data.getMonthlyWaybillNumTotal()+"");
        // Divides the total distance by 1000 and truncates it to two decimals, e.g. 12345 becomes
        // 12.34 and 999 becomes 0.99.
        BigDecimal divide = new BigDecimal(data.getTotalDistance()).divide(new BigDecimal(1000),2,BigDecimal.ROUND_DOWN);
        mileage_tv.setText(divide+"");
        total_connection_number_cl_tv.setText(data.getWaybillNumTotal()+"");
    }

    /**
     * Monthly earnings go to total_revenue_tv and total earnings to money_tv, shown as their
     * string form with no extra formatting.
     */
    @Override
    public void getDriverEarningsSuccess(DriverEarningsModule data) {
        total_revenue_tv.setText(data.getMonthEarnings()+"");
        money_tv.setText(data.getTotalEarnings()+"");
    }


    /**
     * Requests both sets of statistics again only when the payload is "1"; any other payload is
     * ignored.
     */
    @Subscriber(tag = "refresh_home")
    public void refreshHome(String type) {
        if (type.equals("1")) {
            mPresenter.waybillTransportStatistics();
            mPresenter.getDriverEarnings();
        }
    }
}
