/*
 * Shows one transaction by combining the list item passed in the launch intent with details
 * fetched by the presenter. initData reads the TradeBean extra and requests details by its
 * transaction guid. tradeDetailSuccess then fills the text views: amount, use, number and balance
 * come from that item, and subject, remark and time come from the fetched bean.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.module.TradeBean;
import com.zalverix.primaryportdrives.release.module.TradeDetailBean;
import com.zalverix.primaryportdrives.release.presenter.my.TradeDetailsPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.TradeDetailsContract;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述：个人中心 交易明细
 */
public class TradeDetailsActivity extends BaseMVPActivity<TradeDetailsPresenter> implements TradeDetailsContract.View {


    @BindView(R.id.tvJinE)
    TextView tvMoney;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvYuE)
    TextView tvYue;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.tvJiaoYiNum)
    TextView tvJiaoYiNum;
    @BindView(R.id.tvNote)
    TextView tvNote;
    private TradeBean beans;

    @Override
    protected void initData() {
        // Needs the "tradeBean" extra; the bean is kept in a field because the success callback
        // reads most of its values from it.
        beans = (TradeBean) getIntent().getSerializableExtra("tradeBean");
        mPresenter.tradeDetail(beans.getTransactionGuid());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TradeDetailsPresenter();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_trade_details;
    }


    @Override
    public void tradeDetailSuccess(TradeDetailBean bean) {
        disLoading();
        // A null reply is replaced by an empty bean so the getters below still run; the amount,
        // use, number and balance rows come from the intent's bean either way.
        if (bean == null) bean = new TradeDetailBean();
        // Direction 1 gets a plus sign and any other value a minus: direct 1 with amount 20 shows
        // "+20".
        tvMoney.setText((beans.getDirect()==1?"+":"-")+beans.getAmount());
        tvType.setText(bean.getSubject());
        tvUse.setText(beans.getDescription());
        tvJiaoYiNum.setText(beans.getTransactionGuid());
        tvNote.setText(StringUtils.getString(bean.getRemark(), "暂无"));
        // createTime is read as milliseconds since the epoch and shown in the device's default
        // time zone; for example, 0 shows as 1970-01-01 00:00:00 under UTC.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(bean.getCreateTime())));
        tvYue.setText(beans.getResultAmount());
    }

    @Override
    public void tradeDetailFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }
}
