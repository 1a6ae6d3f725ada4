/*
 * Binds each waybill record into one list row, showing the party name, the lading number, two
 * formatted times, an import or export badge, start and end city and district, a cargo summary and
 * a button whose label depends on status and evaluation. Callers change rows through updateState,
 * updateEvaluate and removeItem, which edit the backing list returned by getData() and then notify
 * the adapter so that convert runs again for the affected rows. A tap on the button is passed to
 * the ItemListener set by the caller, with the waybill id, the position the row had when it was
 * bound and the button's current label.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.WaybillListModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;

import java.util.List;

public class NewMyWaybillAdapter extends BaseQuickAdapter<WaybillListModule, NewMyWaybillAdapter.ViewHolder> {
    /**
     * Null until setItemListener is called; the click handler checks for null, so taps do nothing
     * before a listener is set.
     */
    public ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * The list passed here becomes the backing list that getData() returns and that the update
     * methods edit in place.
     */
    public NewMyWaybillAdapter(@Nullable List<WaybillListModule> data) {
        super(R.layout.new_item_my_waybill, data);
    }

    /**
     * Maps the status code to its label: 5 and 6 are the two completed states, 4 is abnormal and 1
     * is in transit. Any other code gives an empty label. For example, status 6 stores "运输完成申请中"
     * together with the new status and isEvaluate. The position must lie inside the list, or get
     * throws IndexOutOfBoundsException.
     */
    public void updateState(int position, int status,int isEvaluate) {
        String statusText="";
            if(status==5){
                statusText="运输完成待申请";
            }else if(status==6){
                statusText="运输完成申请中";
            }else if(status==4){
                statusText="异常运单";
            }else if(status==1){
                statusText="运输中";
            }
        ((WaybillListModule) getData().get(position)).setIsEvaluate(isEvaluate);
        ((WaybillListModule) getData().get(position)).setStatusText(statusText);
        ((WaybillListModule) getData().get(position)).setStatus(status);
        // Only this row is rebound, so convert picks the button label and visibility from the new
        // status and isEvaluate.
        notifyItemChanged(position);
    }

    /**
     * Changes only the evaluation flag; the rebind switches the button between "评价" for 1 and
     * "查看评价" for 2.
     */
    public void updateEvaluate(int position,int isEvaluate) {
        ((WaybillListModule) getData().get(position)).setIsEvaluate(isEvaluate);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
        // The full refresh after the removal rebinds the visible rows, so each row's click
        // listener captures its new, shifted position.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, WaybillListModule item) {
            // Captured once at bind time and used later by the button's click handler.
            int position = helper.getAdapterPosition();
            helper.setText(R.id.upstreamNameTv, item.getAuthorizeName());
            helper.setVisible(R.id.status_tv, true);
            helper.setText(R.id.status_tv, item.getStatusText() + "");
            helper.setText(R.id.ladingNoTv, "提单号:" + item.getLadingNo());
            // The times are stored as strings of epoch milliseconds; a value that is not a number
            // makes Long.parseLong throw NumberFormatException.
            helper.setText(R.id.suitcasetTimeTv, MyDateUtils.formatTimeInMillis(Long.parseLong(item.getSuitcasetTime()), "yyyy-MM-dd HH:mm"));
            helper.setText(R.id.arriveSiteTimeTv, MyDateUtils.formatTimeInMillis(Long.parseLong(item.getArriveSiteTime()), "yyyy-MM-dd HH:mm"));
            // Direction 1 is import, which goes from the site to the factory; any other value is
            // export, which goes from the factory to the site. Each place string is split on "-",
            // with index 1 shown as the city and index 2 as the district, so
            // "Province-City-District" shows City and District.
            if (item.getTransportDirection() == 1) {
                //进口
                helper.setText(R.id.transportDirectionTv, "进口");
                helper.setBackgroundRes(R.id.transportDirectionTv, R.drawable.shape_fillet_5_56d6b3);
                //起始地
                String[] siteProvinceCity_split = item.getSiteProvinceCity().split("-");
                // A string with no dash falls back to a fixed default city and district. A string
                // with exactly two parts sets neither view, so they keep the text from the row's
                // previous binding.
                if (siteProvinceCity_split.length <= 1) {
                    helper.setText(R.id.begin_address_city_tv, "青岛市");
                    helper.setText(R.id.begin_address_area_tv, "黄岛区");
                }else{
                    if (siteProvinceCity_split.length > 2) {
                        helper.setText(R.id.begin_address_city_tv, siteProvinceCity_split[1]);
                        helper.setText(R.id.begin_address_area_tv, siteProvinceCity_split[2]);
                    }
                }
                //目的地
                String[] factoryProvinceCity_split = item.getFactoryProvinceCity().split("-");
                // The destination is written only when there are at least three parts; otherwise
                // the views keep their earlier text.
                if (factoryProvinceCity_split.length > 2) {
                    helper.setText(R.id.end_address_city_tv, factoryProvinceCity_split[1]);
                    helper.setText(R.id.end_address_area_tv, factoryProvinceCity_split[2]);
                }
            } else {
                //出口
                helper.setText(R.id.transportDirectionTv, "出口");
                helper.setBackgroundRes(R.id.transportDirectionTv, R.drawable.shape_fillet_7aadf2);
                //起始地
                String[] factoryProvinceCity_split = item.getFactoryProvinceCity().split("-");
                if (factoryProvinceCity_split.length <= 1) {
                    helper.setText(R.id.begin_address_city_tv, "青岛市");
                    helper.setText(R.id.begin_address_area_tv, "黄岛区");
                } else {
                    if (factoryProvinceCity_split.length > 2) {
                        helper.setText(R.id.begin_address_city_tv, factoryProvinceCity_split[1]);
                        helper.setText(R.id.begin_address_area_tv, factoryProvinceCity_split[2]);
                    }
                }
                //目的地
                String[] siteProvinceCity_split = item.getSiteProvinceCity().split("-");
                if (siteProvinceCity_split.length > 2) {
                    helper.setText(R.id.end_address_city_tv, siteProvinceCity_split[1]);
                    helper.setText(R.id.end_address_area_tv, siteProvinceCity_split[2]);
                }
            }
            //添加货物数
            String containData = "";
            // Each goods entry is rendered as count*size+type, then a comma, the weight and the
            // unit label from UnitUtils; entries after the first are joined with "、". For example,
            // entries (2, 40, HC, 20) and (1, 20, GP, 10) give "2*40HC,20<unit>、1*20GP,10<unit>".
            // An empty list gives an empty string.
            for (int i = 0; i < item.getAppDriverGoodsList().size(); i++) {
                if (i == 0) {
                    containData = containData + item.getAppDriverGoodsList().get(i).getContainNum()+"*"
                            + item.getAppDriverGoodsList().get(i).getContainSize()+item.getAppDriverGoodsList().get(i).getContainType()+
                            ","+item.getAppDriverGoodsList().get(i).getWeight()+UnitUtils.getWeightUnit(item.getAppDriverGoodsList().get(i).getWeightUnit());
                } else {
                    containData = containData + "、"+item.getAppDriverGoodsList().get(i).getContainNum()+"*"
                            + item.getAppDriverGoodsList().get(i).getContainSize()+ item.getAppDriverGoodsList().get(i).getContainType()+
                            ","+item.getAppDriverGoodsList().get(i).getWeight()+UnitUtils.getWeightUnit(item.getAppDriverGoodsList().get(i).getWeightUnit());
                }
            }
            helper.setText(R.id.appDriverGoods_tv, containData);
            // For statuses 3, 5, 6, 2, 4 and 8, isEvaluate 1 shows the "评价" button and 2 shows
            // "查看评价", each together with its separator views. Any other isEvaluate value leaves
            // the button's visibility as the recycled row had it. The second status tag appears
            // only for statuses 4 and 8.
            if ( item.getStatus() == 3 || item.getStatus() == 5 || item.getStatus() == 6 ) {
                if (item.getIsEvaluate() == 1) {
                    helper.setText(R.id.evaluate_btn,"评价");
                    helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left_view).setVisibility(View.VISIBLE);
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right_view).setVisibility(View.VISIBLE);
                }else if(item.getIsEvaluate() == 2) {
                    helper.setText(R.id.evaluate_btn,"查看评价");
                    helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left_view).setVisibility(View.VISIBLE);
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right_view).setVisibility(View.VISIBLE);
                }
                helper.setVisible(R.id.status_tv2, false);

            }else if (item.getStatus() == 2) {//是否已评价 1未评价 2已评价
                if (item.getIsEvaluate() == 1) {
                    helper.setText(R.id.evaluate_btn,"评价");
                    helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left_view).setVisibility(View.VISIBLE);
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right_view).setVisibility(View.VISIBLE);
                }else if(item.getIsEvaluate() == 2) {
                    helper.setText(R.id.evaluate_btn,"查看评价");
                    helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left_view).setVisibility(View.VISIBLE);
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right_view).setVisibility(View.VISIBLE);
                }
                helper.setVisible(R.id.status_tv2, false);

            } else if ((item.getStatus() == 4) || (item.getStatus() == 8)) {//异常运单
                if (item.getIsEvaluate()==1) {
                    helper.setText(R.id.evaluate_btn, "评价");
                    helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left_view).setVisibility(View.VISIBLE);
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right_view).setVisibility(View.VISIBLE);
                } else if (item.getIsEvaluate() == 2) {
                    helper.setText(R.id.evaluate_btn, "查看评价");
                    helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left_view).setVisibility(View.VISIBLE);
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right_view).setVisibility(View.VISIBLE);
                }
                helper.setVisible(R.id.status_tv2, true);
                helper.setText(R.id.status_tv2, "异常终止");

            }else if(item.getStatus() == 1){
                // For status 1 the button is removed from the layout, while the separators are set
                // to INVISIBLE so they still take up space. Status codes not handled here change
                // none of these views.
                helper.getView(R.id.evaluate_btn).setVisibility(View.GONE);
                helper.getView(R.id.left_view).setVisibility(View.INVISIBLE);
                helper.getView(R.id.line).setVisibility(View.INVISIBLE);
                helper.getView(R.id.right_view).setVisibility(View.INVISIBLE);
                helper.setVisible(R.id.status_tv2, false);
            }

        // A new listener replaces the previous one on each bind. It sends the button's current
        // text, which lets the receiver tell "evaluate" apart from "view evaluation".
        helper.evaluate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.evaluateListener(item.getWaybillUuid(), position, helper.evaluate_btn.getText().toString());
                }
            }
        });
    }

    /**
     * Looks up the evaluate button once when the holder is created, so convert can set its click
     * listener without a new lookup.
     */
    public class ViewHolder extends BaseViewHolder {
        Button evaluate_btn;

        public ViewHolder(View view) {
            super(view);
            evaluate_btn = (Button) view.findViewById(R.id.evaluate_btn);
        }
    }

    /**
     * Implemented by the caller to handle taps on the evaluate button of a row.
     */
    public interface ItemListener {
        void evaluateListener(String waybillUuid, int itemPosition, String evaluateString);
    }
}
