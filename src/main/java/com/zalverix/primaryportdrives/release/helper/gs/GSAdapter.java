/*
 * Renders each ReceiveOrderBean as an item_goods_source card. The card shows order and lading
 * numbers, two formatted dates, start and end locations built from dash-separated region strings,
 * the first goods entry, party names and a button bar chosen by dispatch status.
 * transportDirectionId decides whether the factory region or the site region becomes the start.
 * Taps are not handled here: addOnClickListener only registers child views, so the adapter's
 * item-child click listener, set by the owner, receives them.
 */
package com.zalverix.primaryportdrives.release.helper.gs;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.baselib.util.DateUtils;
import com.zalverix.baselib.util.StringUtils;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean;

import java.util.List;

public class GSAdapter extends BaseQuickAdapter<ReceiveOrderBean, BaseViewHolder> {


    public GSAdapter(@Nullable List<ReceiveOrderBean> data) {
        super(R.layout.item_goods_source, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveOrderBean item) {
        // Only a direction id of exactly 1 puts the factory region at the start and uses the
        // import icon. Any other value, 0 included, swaps the two regions and uses the export
        // icon.
        boolean isUp = item.getTransportDirectionId() == 1;

        helper.setText(R.id.tvOrderNum, item.getOrderUuid())
                .setText(R.id.tvLading, item.getLadingNo())
                .setText(R.id.arrivePortDate, "最早提箱时间：" + DateUtils.longToNYR(item.getArrivePortDate()))
                .setText(R.id.planArriveTime, "指定到场时间：" + DateUtils.longToNYR(item.getPlanArriveTime()));

        // Factory parts default to "--", so an absent or unsplit factory region still shows a
        // placeholder. The site parts below default to empty strings instead.
        String FP = "--";
        String FC = "--";
        String FD = "--";

        String SP = "";
        String SC = "";
        String SD = "";

        if (!StringUtils.isEmpty(item.getFactoryAddressRegion())) {
            // Splits on "-". "A-B-C" gives FP=A, FC=B and FD=C, while "A-B" leaves FD at "--".
            // Four or more pieces match no branch, so all three defaults remain.
            String[] split = item.getFactoryAddressRegion().split("-");
            if (split.length == 1) {
                FP = split[0];
            } else if (split.length == 2) {
                FP = split[0];
                FC = split[1];
            } else if (split.length == 3) {
                FP = split[0];
                FC = split[1];
                FD = split[2];
            }
        }


        if (!StringUtils.isEmpty(item.getSiteAddressRegion())) {
            String[] split = item.getSiteAddressRegion().split("-");
            if (split.length == 1) {
                SP = split[0];
            } else if (split.length == 2) {
                SP = split[0];
                SC = split[1];
            } else if (split.length == 3) {
                SP = split[0];
                SC = split[1];
                SD = split[2];
            }
        }

        if (isUp) {

            // Province and city are joined with "-" unless both are empty, in which case " _ " is
            // used. For example, when isEmpty reports the site region empty, the end shows " _ "
            // with an empty district.
            if (!StringUtils.isEmpty(FP) || !StringUtils.isEmpty(FC)) {
                helper.setText(R.id.startPC, FP + "-" + FC)
                        .setText(R.id.startD, FD);
            } else {
                helper.setText(R.id.startPC, FP + " _ " + FC)
                        .setText(R.id.startD, FD);

            }
            if (!StringUtils.isEmpty(SP) || !StringUtils.isEmpty(SC)) {
                helper.setText(R.id.endPC, SP + "-" + SC)
                        .setText(R.id.endd, SD);
            } else {
                helper.setText(R.id.endPC, SP + " _ " + SC)
                        .setText(R.id.endd, SD);

            }


        } else {
            // The same joining rule applies with the roles swapped: the site region fills the
            // start views and the factory region fills the end views.
            if (!StringUtils.isEmpty(SP) || !StringUtils.isEmpty(SC)) {
                helper.setText(R.id.startPC, SP + "-" + SC)
                        .setText(R.id.startD, SD);
            } else {
                helper.setText(R.id.startPC, SP + " _ " + SC)
                        .setText(R.id.startD, SD);

            }


            if (!StringUtils.isEmpty(FP) || !StringUtils.isEmpty(FC)) {
                helper.setText(R.id.endPC, FP + "-" + FC)
                        .setText(R.id.endd, FD);
            } else {
                helper.setText(R.id.endPC, FP + " _ " + FC)
                        .setText(R.id.endd, FD);

            }
        }


        helper.setImageResource(R.id.imageView, isUp ? R.mipmap.ic_import_helper : R.mipmap.ic_export_helper);

        // Only the first goods entry is shown. With a null or empty list, or a null first entry,
        // tvContain is cleared.
        if (item.getGoodsInfoResponse() != null && !item.getGoodsInfoResponse().isEmpty() && item.getGoodsInfoResponse().get(0) != null) {
            helper
                    .setText(R.id.tvContain, item.getGoodsInfoResponse().get(0).getContainNum() + "*" + item.getGoodsInfoResponse().get(0).getContainType());
        } else {
            helper.setText(R.id.tvContain, "");
        }
        helper.setText(R.id.tvCarrierBalanceStatusText, item.getCarrierBalanceStatusText());

        helper
                .setText(R.id.tvPort, item.getPortName())
                .setText(R.id.tvSite, item.getSiteName());

        helper
                .setText(R.id.forwarderName, item.getForwarderName())
                .setText(R.id.createTime, DateUtils.longToNYRHM(item.getCreateTime()));


        // Status 0 shows llCarriage with btnRefuse and btnAccept taps, statuses 1 and 2 show
        // llAgree with btnAgree, and status 3 shows only emptyView. Each of these branches sets
        // all three views, because a recycled row otherwise keeps the visibility of the item it
        // last displayed.
        if (item.getDispatchStatus() == 0) {
            helper.setGone(R.id.llAgree, false)
                    .setGone(R.id.llCarriage, true)
                    .setGone(R.id.emptyView, false);

            helper.addOnClickListener(R.id.btnRefuse)
                    .addOnClickListener(R.id.btnAccept);

        }
        if (item.getDispatchStatus() == 1 || item.getDispatchStatus() == 2) {
            helper.setGone(R.id.llAgree, true)
                    .setGone(R.id.llCarriage, false)
                    .setGone(R.id.emptyView, false);
            helper.addOnClickListener(R.id.btnAgree);

        }

        if (item.getDispatchStatus() == 3) {
            helper.setGone(R.id.llAgree, false)
                    .setGone(R.id.llCarriage, false)
                    .setGone(R.id.emptyView, true);
        }
    }
}
