/*
 * Binds ReceiveOrderBean records to item_order_history rows with the same waybill, date, driver,
 * operator, route, port and site fields as OMCancelAdapter. It takes the status text from the item
 * and shows the price only when SPUtils.isViewFreight() allows it. Status 8 gets the textQuit
 * colour, and with carrier balance status 1 also a clickable cost entry.
 */
package com.zalverix.primaryportdrives.release.helper.om;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.baselib.util.DateUtils;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.UIKitUtils;

import java.util.List;

public class TMHistoryAdapter extends BaseQuickAdapter<ReceiveOrderBean, BaseViewHolder> {
    public TMHistoryAdapter(@Nullable List<ReceiveOrderBean> data) { super(R.layout.item_order_history, data); }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveOrderBean item) {
        helper.setText(R.id.tvOrderNum,"运单号："+item.getWaybillUuid());
        helper.setText(R.id.arrivePortDate,"最早提箱时间："+DateUtils.longToNYR(item.getArrivePortDate()))
                .setText(R.id.planArriveTime,"指定到场时间："+DateUtils.longToNYR(item.getPlanArriveTime()));
        helper.setText(R.id.forwarderName, item.getDriverName())
                .setText(R.id.carNo, item.getCarNo())
                .setText(R.id.mobile, item.getDispatchOperator()+"\n（操作员）");
        boolean isInput = item.getTransportDirectionId()==1;
        helper.setImageResource(R.id.imageView, isInput ? R.mipmap.ic_import_helper : R.mipmap.ic_export_helper);
        if (isInput) {
            helper.setText(R.id.startAddress, item.getSiteAddressRegion())
                    .setText(R.id.endAddress, item.getFactoryAddressRegion());
        } else {
            helper.setText(R.id.startAddress, item.getFactoryAddressRegion())
                    .setText(R.id.endAddress, item.getSiteAddressRegion());
        }
        helper.setText(R.id.tvPort,item.getPortName())
                .setText(R.id.tvSite,item.getSiteName());
        helper.setText(R.id.createTime, DateUtils.longToNYR(item.getCreateTime()));
        // When freight viewing is allowed, the price is prefixed with the yuan sign, so a payPrice
        // of 350 shows ￥350. Otherwise the placeholder is shown and the price block is hidden.
        if (SPUtils.isViewFreight()) {
            helper.setText(R.id.tvPrice,"￥"+item.getPayPrice());
        } else {
            helper.setGone(R.id.emptyView,true)
                    .setGone(R.id.llPrice,false);
        }
        helper.setText(R.id.tvStatus, item.getWaybillStatusText())
                .setTextColor(R.id.tvStatus,(item.getWaybillStatus() == 8) ? UIKitUtils.getColor(mContext,R.color.textQuit) :UIKitUtils.getColor(mContext,R.color.color_66));
        // The entry is hidden first on every bind so recycled holders start from a known state;
        // the check below is the only path that shows it.
        helper.setGone(R.id.costEntry,false);
        // The cost entry needs both status 8 and carrier balance status 1; for example, status 8
        // with balance 0 keeps it hidden.
        if (item.getWaybillStatus() == 8) {
            if (item.getCarrierBalanceStatus() == 1){
                helper.setGone(R.id.costEntry,true)
                        .addOnClickListener(R.id.costEntry);
            }
        }
    }
}
