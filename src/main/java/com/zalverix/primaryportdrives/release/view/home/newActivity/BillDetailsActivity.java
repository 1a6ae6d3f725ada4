/*
 * Shows one bill's details. initData reads the bill id from the launching Intent and asks the
 * presenter for that bill. The presenter answers through success, which fills the bound text
 * views, or through error, which shows a short toast. The start and end addresses are each split
 * into a city part and an area part.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.widget.TextView;

import butterknife.BindView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.BillDetailsModule;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.BillDetailsContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.BillDetailsPresenter;

/**
 * 账单详情
 */
public class BillDetailsActivity extends BaseMVPActivity<BillDetailsPresenter> implements BillDetailsContract.View {

    @BindView(R.id.ladingNoTv)
    TextView ladingNoTv;
    @BindView(R.id.transportDateTv)
    TextView transportDateTv;
    @BindView(R.id.insurancePremiumTv)
    TextView insurancePremiumTv;
    @BindView(R.id.totalOtherChargesTv)
    TextView totalOtherChargesTv;
    @BindView(R.id.totalFreightChargeTv)
    TextView totalFreightChargeTv;

    @BindView(R.id.totalAmountTv)
    TextView totalAmountTv;
    @BindView(R.id.waybillUuidTv)
    TextView waybillUuidTv;
    @BindView(R.id.containerInfoTv)
    TextView containerInfoTv;

    @BindView(R.id.start_city_tv)
    TextView start_city_tv;
    @BindView(R.id.start_area_tv)
    TextView start_area_tv;
    @BindView(R.id.end_city_tv)
    TextView end_city_tv;
    @BindView(R.id.end_area_tv)
    TextView end_area_tv;
    /**
     * Bill id from the "id" Intent extra; it is 0 when the extra is absent.
     */
    private int id;

    @Override
    protected void initPresenter() {
        mPresenter = new BillDetailsPresenter();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        // Needs mPresenter from initPresenter and the bound views before success can fill them.
        // The id is sent as a decimal string, so 42 becomes "42".
        mPresenter.getBillDetail(id + "");

    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void success(BillDetailsModule module) {
        ladingNoTv.setText(module.getLadingNo());
        transportDateTv.setText(module.getTransportDate());
        // The insurance premium is shown with a leading minus sign, and the other and freight
        // charges below with a plus sign, so a premium of 30 reads "-30".
        insurancePremiumTv.setText("-" + module.getInsurancePremium());//保险费
        totalOtherChargesTv.setText("+" + module.getTotalOtherCharges());
        totalFreightChargeTv.setText("+" + module.getTotalFreightCharge());//运费
        totalAmountTv.setText("￥" + module.getTotalAmount());
        waybillUuidTv.setText(module.getWaybillUuid());//委托单号
        containerInfoTv.setText(module.getContainerInfo());//集装箱
        // Addresses are split on "-". "CityA-AreaB" gives city "CityA" and area "AreaB", "CityA"
        // alone gives an empty area, and any parts after the second are not shown.
        String[] split_start = module.getStartAddress().split("-");
        String[] split_end = module.getEndAddress().split("-");
        start_city_tv.setText(split_start[0] + "");
        start_area_tv.setText(split_start.length > 1 ? split_start[1] : "");
        end_city_tv.setText(split_end[0] + "");
        end_area_tv.setText(split_end.length > 1 ? split_end[1] : "");
    }


}
