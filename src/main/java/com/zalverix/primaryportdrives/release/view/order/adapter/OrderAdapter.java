/*
 * Binds OrderModule items to item_order rows. For each row, convert splits the factory and site
 * region strings into city and country, formats the total amount, and uses the import/export flag
 * to decide which pair is the origin and which is the destination. Missing texts show a fixed
 * placeholder. The wbStatus view is styled by whether the order is enabled and is registered for
 * child clicks.
 */
package com.zalverix.primaryportdrives.release.view.order.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.OrderModule;
import com.zalverix.primaryportdrives.release.tools.DateUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderModule, BaseViewHolder> {

    /**
     * Holds the flag of the row currently being bound; convert overwrites it on every call, so it
     * carries nothing from one row to the next.
     */
    private boolean isImportOrExport;

    public OrderAdapter(@Nullable List<OrderModule> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModule item) {

        if(item == null)
            return;
        // An enum value of 1 makes the factory the origin and the site the destination; any other
        // value swaps them in the texts below.
        isImportOrExport = item.getImportOrExportEnum() == 1;

        String factoryCity = "", factoryCountry = "", siteCity = "", siteCountry = "";
        // Regions are split on hyphens: "X" gives city X; "X-Y" gives city X and country Y;
        // "X-Y-Z" drops the first part, giving city Y and country Z; four or more parts leave both
        // empty, so the placeholder is shown.
        if (item.getFactoryAddressRegion() != null) {
            String ss[] = item.getFactoryAddressRegion().split("-");
            if (ss.length == 1) {
                factoryCity = item.getFactoryAddressRegion();
            } else if (ss.length == 2) {
                factoryCity = ss[0];
                factoryCountry = ss[1];
            } else if (ss.length == 3) {
                factoryCity = ss[1];
                factoryCountry = ss[2];
            }
        }

        if (item.getSiteAddressRegion() != null) {
            String ss[] = item.getSiteAddressRegion().split("-");
            if (ss.length == 1) {
                siteCity = item.getSiteAddressRegion();
            } else if (ss.length == 2) {
                siteCity = ss[0];
                siteCountry = ss[1];
            } else if (ss.length == 3) {
                siteCity = ss[1];
                siteCountry = ss[2];
            }
        }

        String amount;
        // A non-empty amount must parse as a decimal number, because the BigDecimal constructor
        // throws NumberFormatException on any other text.
        if (StringUtils.isEmpty(item.getTotalAmount())) {
            amount = "￥0.00";
        } else {
            BigDecimal amountD = new BigDecimal(item.getTotalAmount());
            amountD = amountD.setScale(2, BigDecimal.ROUND_HALF_UP);
            // The rounded value keeps two decimals. "12.345" shows as "￥12.35", "12.5" as
            // "￥12.50" and "3" as "￥3.00".
            amount = "￥" + amountD.toPlainString();
        }

        // With the flag equal to 1, cityOrigin shows factoryCity and desCity shows siteCity;
        // otherwise they are reversed, and each empty value falls back to the placeholder.
        helper.setText(R.id.uuid, StringUtils.isEmpty(item.getUuid()) ? "暂无" : item.getUuid())
                .setText(R.id.cityOrigin, isImportOrExport ? factoryCity.equals("") ? "暂无" : factoryCity : siteCity.equals("") ? "暂无" : siteCity)
                .setText(R.id.countryOrigin, isImportOrExport ? factoryCountry.equals("") ? "暂无" : factoryCountry : siteCountry.equals("") ? "暂无" : siteCountry)
                .setText(R.id.desCity, isImportOrExport ? siteCity.equals("") ? "暂无" : siteCity : factoryCity.equals("") ? "暂无" : factoryCity)
                .setText(R.id.desCountry, isImportOrExport ? siteCountry.equals("") ? "暂无" : siteCountry : factoryCountry.equals("") ? "暂无" : factoryCountry)
                .setText(R.id.totalAmount, amount)
                .setText(R.id.appointArriveTime, DateUtils.longToNYRHM(item.getAppointArriveTime()))
                .setText(R.id.goodsInfo, StringUtils.isEmpty(item.getGoodsInfo()) ? "暂无" : item.getGoodsInfo())
                .setText(R.id.totalWeight, item.getTotalWeight())
                .setText(R.id.orderStatus, StringUtils.isEmpty(item.getWaybillStatusText()) ? "暂无" : item.getWaybillStatusText())
                .setText(R.id.portName, StringUtils.isEmpty(item.getPortName()) ? "暂无" : item.getPortName())
                .setText(R.id.siteName, StringUtils.isEmpty(item.getSiteName()) ? "暂无" : item.getSiteName());

        // Enabled orders get the filled background with white text and the operation status text;
        // other orders show the general status text in a fixed color.
        if (item.isEnabled()) {
            helper.setBackgroundRes(R.id.wbStatus, R.drawable.bg_login_enabled)
                    .setTextColor(R.id.wbStatus, Color.parseColor("#ffffff"))
                    .setText(R.id.wbStatus, StringUtils.isEmpty(item.getWaybillOptStatusText()) ? "" : item.getWaybillOptStatusText());
        } else {
            helper.setTextColor(R.id.wbStatus, Color.parseColor("#ce0101"))
                    .setText(R.id.wbStatus, StringUtils.isEmpty(item.getStatusText()) ? "" : item.getStatusText());
        }

        // Taps on wbStatus go to the adapter's child-click listener rather than counting as an
        // item click.
        helper.addOnClickListener(R.id.wbStatus);

        helper.setImageResource(R.id.ivIE, item.getImportOrExportEnum() == 1 ? R.mipmap.ic_order_import : R.mipmap.ic_order_export)
        ;
        // The total count block is visible only for waybill type 1 and is hidden for every other
        // type.
        if (item.getWaybillType() != 1){
            helper.setGone(R.id.totalCountLL, true);
        }else {
            helper.setGone(R.id.totalCountLL, false);
        }

    }

}
