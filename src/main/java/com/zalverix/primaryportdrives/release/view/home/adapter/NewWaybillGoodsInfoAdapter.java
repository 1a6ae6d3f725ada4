/*
 * Binds each goods entry of a waybill detail into one fixed row layout, turning raw fields into
 * display text with units from UnitUtils and fixed suffixes such as 方 and ℃. There is no click
 * handling and no state beyond the data list.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.WayBillGoodsInfoEntity;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;

import java.util.List;

/**
 * 运单详情货物信息
 */
public class NewWaybillGoodsInfoAdapter extends BaseQuickAdapter<WayBillGoodsInfoEntity, NewWaybillGoodsInfoAdapter.ViewHolder> {

    private List<WayBillGoodsInfoEntity> mdatas;

    public NewWaybillGoodsInfoAdapter(@Nullable List<WayBillGoodsInfoEntity> data) {
        super(R.layout.children_item_transaction_order_information, data);
        this.mdatas = data;
    }

    @Override
    protected void convert(ViewHolder helper, WayBillGoodsInfoEntity item) {
        //绑定数据
        //箱量信息
        String box_quantity = item.getContainNum() + "*" + item.getContainSize()
                + item.getContainType();
        // Count, size and type are joined with no separator after the size, so 2, "40" and "HC"
        // give "2*40HC".
        helper.setText(R.id.box_quantity_tv, box_quantity);
        //货物名称
        helper.setText(R.id.goodsName_tv, item.getGoodsName());
        //货物种类
        helper.setText(R.id.cargo_type_tv, item.getGoodsTypeText() + "");
        //重量
        helper.setText(R.id.weight_tv, item.getWeight() + UnitUtils.getWeightUnit(item.getWeightUnit()));
        //尺码
        helper.setText(R.id.goodsSize_tv, item.getGoodsSize() + "方");
        //件数
        helper.setText(R.id.goodsCount_tv, item.getGoodsCount() +
                UnitUtils.getGoodsNumUnit(item.getGoodsCountUnit()));
        //货值
        helper.setText(R.id.goodsValues_tv, item.getGoodsValues() +
                 UnitUtils.getGoodsValueUnit(item.getGoodsValuesUnit()));
        //温度
        helper.setText(R.id.temperature_tv, item.getTemperature() + "℃");
        //通风量
        helper.setText(R.id.ventilationRate_tv, item.getVentilationRate() + "");
        //其他属性
        String other = "";
        // The other-attributes text has two parts split by "/": getHangUp() of "-" gives "-", any
        // other value "挂机", then getPlugElectric() adds "/-" or "/插电", so "-" and a non-"-" value
        // give "-/插电". Both getters must return non-null, since equals is called on them.
        if (item.getHangUp().equals("-")){
            other = "-";
        }else{
            other = "挂机";
        }

        if (item.getPlugElectric().equals("-")){
            other += "/-";
        }else {
            other += "/插电";
        }

        if (!TextUtils.isEmpty(other)){
            if (other.substring(0, 1).equals("/")){
                if (item.getPlugElectric().equals("-")){
                    other = "-";
                }else {
                    other = "插电";
                }
            }
        }
        helper.setText(R.id.other_tv, other);

    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

}
