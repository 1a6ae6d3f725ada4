/*
 * Binds each OrderModule to an item_home_ row of the order list. convert splits the factory and
 * site region strings into city and country parts. It fills the origin and destination views from
 * one pair or the other according to the import/export flag, formats the amount through
 * getTotalAmount, and shows or hides sections by consign and waybill type. Clicks on the
 * tvGoOrder, tvReject, orderITouch, orderWithout and takeOrder children are registered with
 * BaseQuickAdapter, which passes them to its item-child click listener.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.OrderModule;
import com.zalverix.primaryportdrives.release.tools.DateUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<OrderModule, BaseViewHolder> {
    /**
     * Rewritten at the start of each convert call from the item's enum, where 1 means import, so
     * it holds only the value of the row bound last.
     */
    private boolean isImportOrExport;
    private int orderType = -1;

    public HomeAdapter(@Nullable List<OrderModule> data) {
        super(R.layout.item_home_, data);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModule item) {
        // A null entry binds nothing, so the row keeps whatever it showed before.
        if(item == null) {
            return;
        }
        isImportOrExport = item.getImportOrExportEnum() == 1 ? true : false; // 1进口

        helper.addOnClickListener(R.id.tvGoOrder);
        helper.addOnClickListener(R.id.tvReject);
        helper.setGone(R.id.tvReject,item.isGrab() ? false :true);
        String DesCity = "";
        String DesCountry = "";
        String OriginCity = "";
        String OriginCountry = "";
        // Splitting on "-" works the same way here and for the site region below. "X-Y-Z" gives
        // city Y and country Z, "X-Y" gives X and Y, and text without "-" becomes the whole city.
        // Four or more parts match no branch, so both parts stay empty and later show 暂无.
        if(item.getFactoryAddressRegion() != null) {
            String[] DesPosition = item.getFactoryAddressRegion().split("-");

            if (DesPosition.length == 1) {
                DesCity = item.getFactoryAddressRegion();
            } else if (DesPosition.length == 2) {
                DesCity = DesPosition[0];
                DesCountry = DesPosition[1];
            } else if (DesPosition.length == 3) {
                DesCity = DesPosition[1];
                DesCountry = DesPosition[2];
            }
        }

        if(item.getSiteAddressRegion() != null) {
            String[] OriginPosition = item.getSiteAddressRegion().split("-");
            if (OriginPosition.length == 1) {
                OriginCity = item.getSiteAddressRegion();
            } else if (OriginPosition.length == 2) {
                OriginCity = OriginPosition[0];
                OriginCountry = OriginPosition[1];
            } else if (OriginPosition.length == 3) {
                OriginCity = OriginPosition[1];
                OriginCountry = OriginPosition[2];
            }
        }
        String totalAmount = getTotalAmount(item.getTotalAmount());


        // For imports the origin views take the factory parts and the destination views the site
        // parts; exports use the reverse. Any empty part shows 暂无. Example: an import with factory
        // "X-Y-Z" and site "P" shows origin Y and Z, and destination P and 暂无.
        helper.setText(R.id.uuid, item.getUuid())
                .setText(R.id.cityOrigin, isImportOrExport?(DesCity.equals("")?"暂无":DesCity):(OriginCity.equals("")?"暂无":OriginCity))
                .setText(R.id.countryOrigin, isImportOrExport?(DesCountry.equals("")?"暂无":DesCountry):(OriginCountry.equals("")?"暂无":OriginCountry))
                .setText(R.id.desCity, isImportOrExport?(OriginCity.equals("")?"暂无":OriginCity):(DesCity.equals("")?"暂无":DesCity))
                .setText(R.id.desCountry, isImportOrExport?(OriginCountry.equals("")?"暂无":OriginCountry):(DesCountry.equals("")?"暂无":DesCountry))
                .setText(R.id.totalAmount, totalAmount)
                .setText(R.id.appointArriveTime, DateUtils.longToNYRHM(item.getAppointArriveTime()))
                .setText(R.id.goodsInfo, item.getGoodsInfo())
                .setText(R.id.totalWeight, item.getTotalWeight())
                .setText(R.id.portName, item.getPortName())
                .setText(R.id.siteName, item.getSiteName())
                .setGone(R.id.tvReject, !item.isGrab())
                .setGone(R.id.tvFinishTime, false);

        // In BaseViewHolder, setGone with false hides the view. The amount row is hidden for
        // consign type 2 and shown otherwise, and the factory name row below is hidden only for
        // type 4.
        if (item.getConsignType() == 2){
            helper.setGone(R.id.llAmount, false);
        }else {
            helper.setGone(R.id.llAmount, true);
        }

        if (item.getConsignType() == 4){
            helper.setGone(R.id.factoryNameLL,false)
                    .setText(R.id.factoryName,StringUtils.isEmpty(item.getFactoryName())?"":item.getFactoryName());
        }else {
            helper.setGone(R.id.factoryNameLL,true)
                    .setText(R.id.factoryName,StringUtils.isEmpty(item.getFactoryName())?"":item.getFactoryName());
        }

        // The creation time and the current time are both formatted with DateUtils.longToNYR. When
        // the two strings match, the row shows the elapsed seconds through
        // StringUtils.getTimeChinese; otherwise it shows the formatted creation time.
        long time = item.getcT();
        long curr = System.currentTimeMillis();
        String cTime = DateUtils.longToNYR(time);
        String currentTime = DateUtils.longToNYR(curr);

        if (cTime.equals(currentTime)) {
            helper.setText(R.id.tvHour, StringUtils.getTimeChinese((curr - time) / 1000));
        } else {
            helper.setText(R.id.tvHour, DateUtils.longToNYR(time));
        }


        helper.addOnClickListener(R.id.orderITouch).addOnClickListener(R.id.orderWithout).addOnClickListener(R.id.takeOrder);

        helper.setImageResource(R.id.ivIE, item.getImportOrExportEnum() == 1 ? R.mipmap.ic_home_import : R.mipmap.ic_home_export);
        // Consign types 1 and 2 each get their own badge. Any other type clears the image, so a
        // reused row shows no badge.
        if(item.getConsignType()  == 1) {

            helper.setImageResource(R.id.ivWB, R.mipmap.ic_wb_goods);
        }else if(item.getConsignType()  == 2) {
            helper.setImageResource(R.id.ivWB, R.mipmap.ic_wb_vehicle);
        }else {
            helper.setImageDrawable(R.id.ivWB, null);
        }
        // The total-count row is hidden for waybill type 1 and shown for every other type.
        helper.setGone(R.id.totalCountLL, item.getWaybillType()!=1);
        helper.setText(R.id.tvCompany, StringUtils.isEmpty(item.getForwarderUserName())?"暂无":item.getForwarderUserName());
    }

    /**
     * Returns "￥" plus the amount rounded half-up to two places, or "￥0.00" when
     * StringUtils.isEmpty rejects the text. Example: "3.5" gives "￥3.50". Text that is not a
     * number makes Float.parseFloat throw NumberFormatException, and convert does not catch it.
     */
    private String getTotalAmount(String totalAmount) {
        String pre = "￥";
        String suffix = "0.00";
        if(!StringUtils.isEmpty(totalAmount)) {
                float balance = Float.parseFloat(totalAmount);
                // The BigDecimal takes the exact binary value of the float, so the rounding works
                // on that value rather than on the decimal text.
                BigDecimal b = new BigDecimal(balance);
                b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
                DecimalFormat format = new DecimalFormat("0.00");
                suffix = format.format(b.doubleValue());

        }
        suffix = pre + suffix;
        return suffix;
    }
}
