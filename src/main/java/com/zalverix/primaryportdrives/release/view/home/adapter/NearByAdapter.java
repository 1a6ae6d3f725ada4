/*
 * Binds each ApplicationModule to an item_near_by tile that shows its name and an icon picked from
 * a fixed table by the item's id.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.ApplicationModule;

import java.util.List;

public class NearByAdapter extends BaseQuickAdapter<ApplicationModule, BaseViewHolder> {

    /**
     * Twelve icons indexed by ApplicationModule.getId(). Ids must be 0 to 11; any other id makes
     * convert throw ArrayIndexOutOfBoundsException.
     */
    private int[] resId = {R.mipmap.ic_nb_gas_station, R.mipmap.ic_nb_hotel, R.mipmap.ic_nb_bank,
            R.mipmap.ic_nb_spark, R.mipmap.ic_nb_entertainment, R.mipmap.ic_nb_repair,
            R.mipmap.ic_nb_highway, R.mipmap.ic_nb_toilet, R.mipmap.ic_nb_lottery,
            R.mipmap.ic_nb_recharge, R.mipmap.ic_nb_weather, R.mipmap.ic_nb_more};

    public NearByAdapter(@Nullable List<ApplicationModule> data) {
        super(R.layout.item_near_by, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationModule item) {
        helper.setImageResource(R.id.ivAppIcon, resId[item.getId()])
                .setText(R.id.tvName, item.getAppName());
    }
}
