/*
 * Binds one bill per row: the waybill id, a transport time, the start and end addresses on two
 * lines, a price, and a marker for abnormal transport status.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.BillListModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<BillListModule, BillListAdapter.ViewHolder> {

    public BillListAdapter(@Nullable List<BillListModule> data) {
        super(R.layout.item_bill_list, data);
    }

    @Override
    protected void convert(ViewHolder holder, BillListModule item) {
        holder.setText(R.id.bill_num_tv,item.getWaybillUuid());
        // The transport date is a string converted with Long.parseLong, so a null or non-numeric
        // value throws NumberFormatException during binding. The result is shown as "MM-dd HH:mm"
        // after the label.
        holder.setText(R.id.time_tv,"运输时间:"+MyDateUtils.formatDate(Long.parseLong(item.getTransportDate()),"MM-dd HH:mm"));
        // The "\n" puts the start and end addresses on separate lines within the same view.
        holder.setText(R.id.address_tv,"起点 "+item.getStartAddress()+"\n终点 "+item.getEndAddress());
        // price_tv shows the amount when it is non-empty, and is cleared otherwise.
        if(!TextUtils.isEmpty(item.getAmount())){
            // Example: an amount of "35.5" shows as "￥35.5".
            holder.setText(R.id.price_tv,"￥"+item.getAmount());

        }else{
            holder.setText(R.id.price_tv,"");
        }
        // Only status 2 shows the marker. Both branches set visibility because recycled holders
        // keep their previous state.
        if(item.getTransportStatus() ==2){
            holder.setVisible(R.id.abnormal_iv,true);
        }else{
            holder.setVisible(R.id.abnormal_iv,false);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
