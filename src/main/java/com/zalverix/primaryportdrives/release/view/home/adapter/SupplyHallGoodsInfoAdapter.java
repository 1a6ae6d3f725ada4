/*
 * Binds each goods entry of a source's details into one row of the item_goodsinfo layout, writing
 * every field as text into its own TextView. BaseQuickAdapter calls convert once per list item
 * with a holder for the inflated row. Numeric fields get unit suffixes, either fixed strings or
 * the labels UnitUtils maps from the item's unit codes.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.SourceDetailsModule;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;

import java.util.List;

public class SupplyHallGoodsInfoAdapter extends BaseQuickAdapter<SourceDetailsModule.GoodsInfoBean, SupplyHallGoodsInfoAdapter.ViewHolder> {

    public SupplyHallGoodsInfoAdapter(@Nullable List<SourceDetailsModule.GoodsInfoBean> data) {
        super(R.layout.item_goodsinfo, data);
    }

    @Override
    protected void convert(ViewHolder holder, SourceDetailsModule.GoodsInfoBean item) {

        // Box quantity reads as count, then "*", then size and type with no separator; for
        // example, 2, 40 and "A" give "2*40A".
        holder.setText(R.id.box_quantity_tv, item.getContainNum() + "*" + item.getContainSize() + item.getContainType());
        holder.setText(R.id.goodsName_tv, item.getGoodsName());
        holder.setText(R.id.cargo_type_tv, item.getGoodsTypeText() + "");
        // The weight unit comes from UnitUtils, keyed on the item's weight unit code; the same
        // pattern is used for goods count and goods value below.
        holder.setText(R.id.weight_tv, item.getWeight() + UnitUtils.getWeightUnit(item.getWeightUnit()));
        holder.setText(R.id.goodsSize_tv, item.getGoodsSize() + "方");
        holder.setText(R.id.goodsCount_tv, item.getGoodsCount() + UnitUtils.getGoodsNumUnit(item.getGoodsCountUnit()));
        holder.setText(R.id.goodsValues_tv, item.getGoodsValues() + UnitUtils.getGoodsValueUnit(item.getGoodsValuesUnit()));
        holder.setText(R.id.temperature_tv, item.getTemperature() + "℃");
        holder.setText(R.id.ventilationRate_tv, item.getVentilationRate() + "" );
        String other ="";
        // Builds a two-part label joined by "/", where each part is "-" when its source field
        // equals "-" and a fixed label otherwise; for example, hangUp "-" and plugElectric "x"
        // give "-/插电".
        other += item.getHangUp().equals("-") ? "-":"挂机";
        other += item.getPlugElectric().equals("-") ? "/-":"/插电";
        if (!TextUtils.isEmpty(other)&&other.substring(0,1).equals("/")){
            String no = item.getPlugElectric().equals("-") ? "-":"插电";
            other = no;
        }
        holder.setText(R.id.other_tv, other);
    }


    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
