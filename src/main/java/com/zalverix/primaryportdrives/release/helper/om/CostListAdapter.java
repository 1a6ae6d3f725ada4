/*
 * Binds CostBean records to item_cost_list rows with labelled waybill, dates, container info and
 * plate number, a check icon driven by status, and start and end regions ordered by transport
 * direction. Taps on llCheck go to the adapter's child-click listener, so the screen that owns the
 * list handles selection.
 */
package com.zalverix.primaryportdrives.release.helper.om;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.CostBean;
import com.zalverix.primaryportdrives.release.tools.DateUtils;

import java.util.List;

public class CostListAdapter extends BaseQuickAdapter<CostBean, BaseViewHolder> {
    public CostListAdapter(@Nullable List<CostBean> data) { super(R.layout.item_cost_list, data); }

    @Override
    protected void convert(BaseViewHolder holder, CostBean item) {
        holder.setText(R.id.tvOrderNum,"运单号："+item.getWaybillUuid())
                .setText(R.id.arrivePortDate,"最早提箱时间："+DateUtils.longToNYR(item.getArrivePortDate()))
                .setText(R.id.planArriveTime,"指定到厂时间："+DateUtils.longToNYR(item.getPlanArriveTime()))
                .setText(R.id.text3,"箱型箱量："+item.getGoodsInfo())
                .setText(R.id.tvCarNum,"车牌号："+item.getCarNo())
                .addOnClickListener(R.id.llCheck);
        // Direction id 1 takes the inbound branch; any other value, including 0, takes the
        // outbound branch.
        boolean isInbound = item.getTransportDirectionId()==1;
        boolean isCheck = item.getStatus()==1;
        // Status 1 shows the checked icon, and any other status shows the unchecked one.
        holder.setImageResource(R.id.ivCheck, isCheck ? R.mipmap.ic_agreement_yes : R.mipmap.ic_agreement_no);
        //入仓
        if (isInbound) {
            // Inbound here runs from factory to site, the reverse of the order the
            // ReceiveOrderBean adapters in this package use for id 1.
            holder.setText(R.id.startAddress, item.getFactoryAddressRegion())
                    .setText(R.id.endAddress, item.getSiteAddressRegion());
        } else { //出仓
            holder.setText(R.id.startAddress, item.getSiteAddressRegion())
                    .setText(R.id.endAddress, item.getFactoryAddressRegion());
        }
    }
}
