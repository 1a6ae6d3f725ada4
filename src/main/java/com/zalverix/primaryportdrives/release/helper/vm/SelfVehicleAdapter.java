/*
 * Binds each vehicle entry to an item_self_vehicle row showing plate, model with axle count, and
 * load weight in kilograms. The carrierType field, 1 by default and changed through
 * setCarrierType, chooses whether a row shows a clickable location section or the owner's name
 * instead.
 */
package com.zalverix.primaryportdrives.release.helper.vm;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.VMCarSubBean;

import java.util.List;

public class SelfVehicleAdapter extends BaseQuickAdapter<VMCarSubBean, BaseViewHolder> {

    /**
     * Read on every bind, so rows already on screen keep their old mode until they are bound
     * again.
     */
    private int carrierType = 1;

    public SelfVehicleAdapter(@Nullable List<VMCarSubBean> data) {
        super(R.layout.item_self_vehicle, data);

    }

    public void setCarrierType(int carrierType) {
        this.carrierType = carrierType;
    }

    @Override
    protected void convert(BaseViewHolder helper, VMCarSubBean item) {

        // For example, model text "X" with axle count 3 shows as "X3轴", and weight 5000 shows as
        // "车辆载重：5000kg".
        helper.setText(R.id.tvPlateNumber,item.getPlateNumber())
                .setText(R.id.tvCarModule,item.getCarModuleText()+item.getAxleCount()+"轴")
                .setText(R.id.tvLoadWeight,"车辆载重："+item.getLoadWeight()+"kg");

        if (carrierType==1){

            // In this library setGone(id, true) makes the view visible, so the location block
            // shows and its clicks go to the adapter's child-click listener.
            helper.setGone(R.id.llLocation,true).addOnClickListener(R.id.llLocation);

        }else {

            helper.setGone(R.id.llLocation,false).setGone(R.id.llOwner,true).setText(R.id.tvOwnerName,item.getOwnerName());

        }
    }
}
