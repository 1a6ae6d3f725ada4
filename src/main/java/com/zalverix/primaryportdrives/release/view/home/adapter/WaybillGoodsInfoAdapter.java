/*
 * Binds one row of the fixed item_goodsinfo2 layout for each GoodsInfoBean, writing every field as
 * text. Temperature gets ℃, size gets 方, and weight, count and value get the unit suffix UnitUtils
 * returns for the item's unit code.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;

import java.util.List;

public class WaybillGoodsInfoAdapter extends BaseQuickAdapter<TransportationDetailsModule.GoodsInfoBean, WaybillGoodsInfoAdapter.ViewHolder> {


    public WaybillGoodsInfoAdapter(@Nullable List<TransportationDetailsModule.GoodsInfoBean> data) {
        super(R.layout.item_goodsinfo2, data);
    }

    @Override
    protected void convert(WaybillGoodsInfoAdapter.ViewHolder viewHolder, TransportationDetailsModule.GoodsInfoBean item) {

        viewHolder.setText(R.id.goodsName_tv, item.getGoodsName());
        // The empty-string prefix turns the value into a String, so a null type text appears as
        // "null".
        viewHolder.setText(R.id.goodsType_tv, ""+item.getGoodsTypeText());
        viewHolder.setText(R.id.temperature_tv, item.getTemperature()+"℃");
        viewHolder.setText(R.id.ventilationRate_tv, item.getVentilationRate());
        viewHolder.setText(R.id.weight_tv, item.getWeight()+ UnitUtils.getWeightUnit(item.getWeightUnit()));
        viewHolder.setText(R.id.goodsSize_tv, item.getGoodsSize()+ "方");
        viewHolder.setText(R.id.goodsCount_tv, item.getGoodsCount()+UnitUtils.getGoodsNumUnit(item.getGoodsCountUnit()));
        viewHolder.setText(R.id.goodsValues_tv, item.getGoodsValues()+UnitUtils.getGoodsValueUnit(item.getGoodsValuesUnit()));

        // Joins the two flags with a slash, with "-" marking an absent one: both set gives 挂机/插电,
        // and hang-up "-" with plug set gives -/插电.
        String other ="";
        other+=item.getHangUp().equals("-")?"-":"挂机";
        other+=item.getPlugElectric().equals("-")?"/-":"/插电";
        if (!TextUtils.isEmpty(other) && other.substring(0,1).equals("/")){
            other=item.getPlugElectric().equals("-")?"-":"插电";
        }

        viewHolder.setText(R.id.other_tv, other);
    }

    public class ViewHolder extends BaseViewHolder{

        public ViewHolder(View view) {
            super(view);
        }
    }
}
