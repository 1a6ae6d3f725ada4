/*
 * Binds each TransBean to an item_trans row that lists a driver and vehicle, and loads the head
 * picture through GlideUtils. Taps on the phone and location areas go to the adapter's item-child
 * click listener, which the owner sets.
 */
package com.zalverix.primaryportdrives.release.helper.gs;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.TransBean;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;

import java.util.List;

public class TransAdapter extends BaseQuickAdapter<TransBean, BaseViewHolder> {


    public TransAdapter(@Nullable List<TransBean> data) {
        super(R.layout.item_trans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransBean item) {
        // The axle count is appended directly after the model text, so "X" with 6 axles shows
        // "X6轴", and the load weight gets the 载重： prefix and 吨 suffix. The location area is
        // visible only when queryType is 1. The selector background is used only while showFilter
        // is true.
        helper.setText(R.id.tvName, item.getDriverName()).setText(R.id.tvDriverType, item.getDriverTypeName())
                .setText(R.id.tvPlate, item.getPlateNumber())
                .setText(R.id.tvCarModule, item.getCarModuleText() + item.getAxleCount() + "轴")
                .setText(R.id.tvLoadWeight,"载重：" + item.getLoadWeight() + "吨")
                .setGone(R.id.llLocation, item.getQueryType() == 1)
                .setBackgroundRes(R.id.ll, item.isShowFilter() ? R.drawable.view_selector : R.drawable.white)
                .addOnClickListener(R.id.llPhone)
                .addOnClickListener(R.id.llLocation)
                ;
        ImageView imageView = helper.itemView.findViewById(R.id.image);
        GlideUtils.loadImageView(mContext, item.getHeadPic(),imageView);
    }

}
