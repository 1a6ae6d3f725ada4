/*
 * Shows settlement records with payer, cost status, lading number, pickup and arrival times,
 * direction, start and end city and district, and a summary of container and weight entries. Two
 * buttons per row report taps to an ItemListener with the row position and record. The bar holding
 * these buttons is shown or hidden by cost status. The host changes records through refreshItem,
 * which stores a new cost status and rebinds that row, and removeData, which drops a row and
 * rebinds the rest. The finish button's background depends on transport status, assign type and
 * the skin value from SPUtils.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.ReconciliationManagementModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;

import java.util.List;

/**
 * 结算管理的适配器
 */
public class ReconciliationAdapter extends BaseQuickAdapter<ReconciliationManagementModule, ReconciliationAdapter.ViewHolder> {
    public ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ReconciliationAdapter(@Nullable List<ReconciliationManagementModule> data) {
        super(R.layout.item_reconciliation, data);
    }

    //删除item中的Data并刷新
    public void removeData(int pos) {
        // The full refresh after the removal matters because convert captures position at bind
        // time; without it, rows below the removed one would report old positions to ItemListener.
        getData().remove(pos);
        notifyItemRemoved(pos);
        notifyDataSetChanged();
    }

    /**
     * The status is written into the model before notifyItemChanged, so convert recomputes the
     * status text and the button bar from it; setting 3, for example, shows 已完结 and hides the bar.
     */
    public void refreshItem(int pos , int status){
        getData().get(pos).setCostStatus(status);
        notifyItemChanged(pos);
    }

    @Override
    protected void convert(ViewHolder helper, ReconciliationManagementModule item) {
        //获取ViewHolder的位置
        int position = helper.getAdapterPosition();

        //绑定数据
        helper.setText(R.id.upstreamNameTv, item.getPaymentUserName());//付款方名称
        // Made visible on every bind; the status text and its color come from retrunStatusText.
        helper.setVisible(R.id.status_tv , true);
        helper.setText(R.id.status_tv, "" + retrunStatusText(item.getCostStatus(), (TextView) helper.getView(R.id.status_tv)));//费用状态
        helper.setText(R.id.ladingNoTv, "提单号:" + item.getLadingNo());//提单号
        helper.setText(R.id.suitcasetTimeTv, MyDateUtils.formatDate(item.getSuitcaseTime(), "yyyy-MM-dd HH:mm"));//托柜时间
        helper.setText(R.id.arriveSiteTimeTv, MyDateUtils.formatDate(item.getArriveSiteTime(), "yyyy-MM-dd HH:mm"));//到场时间
        // Direction 1 is labelled 进口 with its own drawable; any other value, 0 included, is
        // labelled 出口.
        if (item.getTransportDirection() == 1) {
            helper.setText(R.id.transportDirectionTv, "进口");
            helper.setBackgroundRes(R.id.transportDirectionTv, R.drawable.shape_fillet_5_56d6b3);
        } else {
            helper.setText(R.id.transportDirectionTv, "出口");
            helper.setBackgroundRes(R.id.transportDirectionTv, R.drawable.shape_fillet_7aadf2);
        }
        // The address is split on "-" as province-city-district, e.g. "山东省-青岛市-黄岛区" gives city 青岛市
        // and district 黄岛区. One part falls back to 青岛市/黄岛区; exactly two parts clears both views.
        // getStartAddress() must not be null.
        String[] startArray = item.getStartAddress().split("-");
        if (startArray.length <= 1) {
            helper.setText(R.id.begin_address_city_tv, "青岛市");//起运地市
            helper.setText(R.id.begin_address_area_tv, "黄岛区");//起运地区
        } else if (startArray.length > 2) {
            helper.setText(R.id.begin_address_city_tv, startArray[1]);//起运地市
            helper.setText(R.id.begin_address_area_tv, startArray[2]);//起运地区

        } else {
            helper.setText(R.id.begin_address_city_tv, "");//起运地市
            helper.setText(R.id.begin_address_area_tv, "");//起运地区
        }
        // No fallback here: fewer than three parts clears the destination views.
        String[] endArray = item.getEndAddress().split("-");
        if (endArray.length > 2) {
            helper.setText(R.id.end_address_city_tv, endArray[1]);//目的地市
            helper.setText(R.id.end_address_area_tv, endArray[2]);//目的地区
        } else {
            helper.setText(R.id.end_address_city_tv, "");//目的地市
            helper.setText(R.id.end_address_area_tv, "");//目的地区
        }

        // Each weight entry becomes count*size type,weight unit, joined with 、, so two entries
        // give "1*40HC,20<unit>、2*20GP,10<unit>"; an empty list leaves the text empty, and
        // getWeightInfo() must not be null.
        String appDriverGoods = "";
        for (int i = 0; i < item.getWeightInfo().size(); i++) {
            if (i == 0) {
                appDriverGoods += item.getWeightInfo().get(i).getContainNum() + "*" + item.getWeightInfo().get(i).getContainSize()
                        + item.getWeightInfo().get(i).getContainType() + "," + item.getWeightInfo().get(i).getWeight() + UnitUtils.getWeightUnit(item.getWeightInfo().get(i).getWeightUnit());
            } else {
                appDriverGoods += "、" + item.getWeightInfo().get(i).getContainNum() + "*" + item.getWeightInfo().get(i).getContainSize()
                        + item.getWeightInfo().get(i).getContainType() + "," + item.getWeightInfo().get(i).getWeight() + UnitUtils.getWeightUnit(item.getWeightInfo().get(i).getWeightUnit());
            }
        }
        helper.setText(R.id.appDriverGoods_tv, appDriverGoods);//显示货物信息

        // Statuses 2, 5, 3 and 6 hide the divider and the button bar; 1, 4 and any other value
        // show them.
        if (item.getCostStatus() == 2 || item.getCostStatus() == 5 || item.getCostStatus() == 3 || item.getCostStatus() == 6){
            helper.getView(R.id.xian_ll).setVisibility(View.GONE);
            helper.getView(R.id.bottom_rl).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.xian_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.bottom_rl).setVisibility(View.VISIBLE);
        }
        //按运输状态和派单类型设置完结按钮背景
        if (item.getTransportStatus() == 0) {
            // In all four branches a stored skin of "1" picks the _night drawable; transport
            // status 0, or otherwise assign type 3, gets the dcdcdc background and every other
            // case gets 57adf8.
            if (SPUtils.getSkin().equals("1")) {
                helper.over_btn.setBackground(MainApplication.Companion.getContext().getResources()
                        .getDrawable(R.drawable.shape_fillet_dcdcdc_night));
            } else {
                helper.over_btn.setBackground(MainApplication.Companion.getContext().getResources()
                        .getDrawable(R.drawable.shape_fillet_dcdcdc));
            }

        } else {
            if (item.getWaybillAssignType() == 3) {
                if (SPUtils.getSkin().equals("1")) {
                    helper.over_btn.setBackground(MainApplication.Companion.getContext().getResources()
                            .getDrawable(R.drawable.shape_fillet_dcdcdc_night));
                } else {
                    helper.over_btn.setBackground(MainApplication.Companion.getContext().getResources()
                            .getDrawable(R.drawable.shape_fillet_dcdcdc));
                }

            } else {
                if (SPUtils.getSkin().equals("1")) {
                    helper.over_btn.setBackground(MainApplication.Companion.getContext().getResources()
                            .getDrawable(R.drawable.shape_fillet_57adf8_night));
                } else {
                    helper.over_btn.setBackground(MainApplication.Companion.getContext().getResources()
                            .getDrawable(R.drawable.shape_fillet_57adf8));
                }

            }
        }
        // Both listeners pass the position captured at bind time, which stays current because
        // removeData rebinds all rows after a removal.
        helper.cost_entry_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null){
                    itemListener.costEntryListener(position , item);
                }
            }
        });

        helper.over_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null){
                    itemListener.costOverListener(position , item);
                }
            }
        });
    }

    /**
     * 根据费用状态返回状态文字，并设置文字颜色
     */
    private String retrunStatusText(int status, TextView textView) {
        // Statuses 1 and 4 give a single space and leave the color alone; 2 and 5 give 审核中, 3
        // gives 已完结 and 6 gives 仲裁中, each with a leading space and its own color; any other status
        // gives an empty string.
        String statusText = "";
        if (status == 1 || status == 4) {
            statusText = " ";
        } else if (status == 2 || status == 5) {
            textView.setTextColor(MainApplication.Companion.getContext().getResources().getColor(R.color.color_56D6B3));
            statusText = " 审核中";
        } else if (status == 3) {
            textView.setTextColor(MainApplication.Companion.getContext().getResources().getColor(R.color.text99));
            statusText = " 已完结";
        } else if (status == 6) {
            textView.setTextColor(MainApplication.Companion.getContext().getResources().getColor(R.color.color_F74A46));
            statusText = " 仲裁中";
        }
        return statusText;
    }

    /**
     * 内部布局点击事件响应
     */
    public interface ItemListener{

        /**
         * pos is the row position captured when the row was last bound.
         */
        void costEntryListener(int pos , ReconciliationManagementModule item);

        void costOverListener(int pos , ReconciliationManagementModule item);
    }

    /**
     * Finds the views once when the holder is created, so convert uses over_btn and cost_entry_tv
     * directly on every bind.
     */
    public class ViewHolder extends BaseViewHolder {
        Button over_btn;
        TextView status_tv;
        TextView cost_entry_tv;
        public ViewHolder(View view) {
            super(view);
            status_tv = view.findViewById(R.id.status_tv);
            cost_entry_tv = view.findViewById(R.id.cost_entry_tv);
            over_btn = view.findViewById(R.id.over_btn);
        }
    }
}
