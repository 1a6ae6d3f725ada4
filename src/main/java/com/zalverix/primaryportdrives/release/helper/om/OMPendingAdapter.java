/*
 * Binds ReceiveOrderBean records to item_trans_manager rows, the layout OMTransAdapter also uses.
 * Each row shows creation time, the bare waybill id, labelled dates, driver contact, the delivery
 * forwarder, and a direction icon with its route. No status image is set, and the cost entry is
 * hidden on every row.
 */
package com.zalverix.primaryportdrives.release.helper.om;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.baselib.util.DateUtils;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean;

import java.util.List;

public class OMPendingAdapter extends BaseQuickAdapter<ReceiveOrderBean, BaseViewHolder> {
    public OMPendingAdapter(@Nullable List<ReceiveOrderBean> data) { super(R.layout.item_trans_manager, data); }

    @Override
    protected void convert(BaseViewHolder holder, ReceiveOrderBean item) {
        holder.setText(R.id.createTime, DateUtils.longToNYR(item.getCreateTime()))
                .setText(R.id.tvOrderNum, item.getWaybillUuid());
        holder.setText(R.id.arrivePortDate,"最早提箱时间："+DateUtils.longToNYR(item.getArrivePortDate()))
                .setText(R.id.planArriveTime,"指定到场时间："+DateUtils.longToNYR(item.getPlanArriveTime()));
        holder.setText(R.id.forwarderName,item.getDriverName())
                .setText(R.id.carNo,item.getCarNo())
                .setText(R.id.mobile,item.getMobile());
        holder.setText(R.id.typeName,item.getDeliveryForwarderName());
        // Direction id 1 selects the import icon with site as start and factory as end; other
        // values reverse both.
        boolean isInput = item.getTransportDirectionId()==1;
        holder.setImageResource(R.id.imageView, isInput ? R.mipmap.ic_import_helper : R.mipmap.ic_export_helper);
        //入仓
        if (isInput) {
            holder.setText(R.id.startAddress, item.getSiteAddressRegion())
                    .setText(R.id.endAddress, item.getFactoryAddressRegion());
        } else { //出仓
            holder.setText(R.id.startAddress, item.getFactoryAddressRegion())
                    .setText(R.id.endAddress, item.getSiteAddressRegion());
        }
        // Hiding the entry on every bind keeps it gone for all pending rows, whatever the layout's
        // default visibility is.
        holder.setGone(R.id.costEntry,false);
    }
}
