/*
 * Binds each vehicle entry to an item_vehicle_search row with its plate number and a marker image
 * shown only when the entry reports itself selected.
 */
package com.zalverix.primaryportdrives.release.helper.vm;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.VMCarSubBean;

import java.util.List;

public class VehicleSearchAdapter extends BaseQuickAdapter<VMCarSubBean, BaseViewHolder> {

    public VehicleSearchAdapter(@Nullable List<VMCarSubBean> data) {
        super(R.layout.item_vehicle_search, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VMCarSubBean item) {



        // The selected flag is read on each bind, so after toggling it the caller must notify the
        // adapter before the marker changes.
        helper.setText(R.id.tvPlateNubmer,item.getPlateNumber())
                .setGone(R.id.imageView,item.isSelected());

    }
}
