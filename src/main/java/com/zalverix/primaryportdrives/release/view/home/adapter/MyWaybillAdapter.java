/*
 * Binds each WaybillListModule to an item_my_waybill row: a direction badge, start and end city
 * and area, two formatted times, a goods summary, and an evaluate button whose label and
 * visibility depend on the status and the evaluation flag. updateState and updateEvaluate change
 * the model at a position and then call notifyItemChanged, which makes convert rebind that row
 * from the new values. Taps on the evaluate button go to the ItemListener set through
 * setItemListener, with the waybill uuid, the row position and the button's current label.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.WaybillListModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;

import java.util.List;

public class MyWaybillAdapter  extends BaseQuickAdapter<WaybillListModule, MyWaybillAdapter.ViewHolder> {
    public MyWaybillAdapter(@Nullable List<WaybillListModule> data) {
        super(R.layout.item_my_waybill, data);
    }

    /**
     * Sets status text only for statuses 5, 6 and 4; any other status stores empty text. position
     * indexes getData() directly, so it must lie within the list or List.get throws.
     */
    public void updateState(int position,int status,int isEvaluate) {
        String statusText = "";
        if(status == 5){
            statusText ="运输完成待申请";
        }else if(status == 6){
            statusText ="运输完成申请中";
        }else if (status == 4){
            statusText ="异常运单";
        }
        // All three fields are written before notifyItemChanged, so the single rebind sees the new
        // status, text and flag together.
        getData().get(position).setIsEvaluate(isEvaluate);
        getData().get(position).setStatusText(statusText);
        getData().get(position).setStatus(status);
        notifyItemChanged(position);
    }

    /**
     * Changes only the evaluation flag; convert then chooses the button label from it.
     */
    public void updateEvaluate(int position,int isEvaluate) {
        getData().get(position).setIsEvaluate(isEvaluate);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(final ViewHolder helper, final WaybillListModule item) {
        // Read at bind time; the click handler below reports this value, not the position at the
        // moment of the tap.
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.upstreamNameTv,item.getAuthorizeName());
        helper.setVisible(R.id.status_tv,true);
        helper.setText(R.id.status_tv,item.getStatusText()+"");
        helper.setText(R.id.ladingNoTv,"提单号:"+item.getLadingNo());
        // Both times are stored as strings and parsed with Long.parseLong, which throws
        // NumberFormatException for null or non-numeric text.
        helper.setText(R.id.suitcasetTimeTv,MyDateUtils.formatDate(Long.parseLong(item.getSuitcasetTime()),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.arriveSiteTimeTv,MyDateUtils.formatDate(Long.parseLong(item.getArriveSiteTime()),"yyyy-MM-dd HH:mm"));
        // Direction 1 is import, so the start views come from the site string and the end views
        // from the factory string. Any other value is export, which swaps the two sources.
        if(item.getTransportDirection() == 1){//进口
            helper.setText(R.id.transportDirectionTv,"进口");
            helper.setBackgroundRes(R.id.transportDirectionTv,R.drawable.shape_fillet_5_56d6b3);
            // With "A-B-C", B goes to the city view and C to the area view; "A-B" gives A and B.
            // One part or fewer falls back to the fixed default city and area.
            String [] splitArray =item.getSiteProvinceCity().split("-");
            if(splitArray.length<=1){
                helper.setText(R.id.begin_address_city_tv,"青岛市");
                helper.setText(R.id.begin_address_area_tv,"黄岛区");
            }else if(splitArray.length==2) {
                helper.setText(R.id.begin_address_city_tv, splitArray[0]);
                helper.setText(R.id.begin_address_area_tv, splitArray[1]);
            }else if(splitArray.length>2) {
                helper.setText(R.id.begin_address_city_tv, splitArray[1]);
                helper.setText(R.id.begin_address_area_tv, splitArray[2]);
            }

            // The destination is written only when there are at least two parts; otherwise the
            // views keep their previous text.
            String [] splitArray2 =item.getFactoryProvinceCity().split("-");
            if(splitArray2.length==2) {
                helper.setText(R.id.end_address_city_tv, splitArray2[0]);
                helper.setText(R.id.end_address_area_tv, splitArray2[1]);
            }else if(splitArray2.length>2) {
                helper.setText(R.id.end_address_city_tv, splitArray2[1]);
                helper.setText(R.id.end_address_area_tv, splitArray2[2]);
            }

        }else {
            helper.setText(R.id.transportDirectionTv,"出口");
            helper.setBackgroundRes(R.id.transportDirectionTv,R.drawable.shape_fillet_7aadf2);

            // For export the factory string fills the start views, with the same rules for parts
            // as the import branch.
            String [] splitArray =item.getFactoryProvinceCity().split("-");
            // Only a string made entirely of "-" splits to zero parts. An empty string yields one
            // part and also falls back to the default.
            if(splitArray.length<=1){
                helper.setText(R.id.begin_address_city_tv,"青岛市");
                helper.setText(R.id.begin_address_area_tv,"黄岛区");
            }else if(splitArray.length==2) {
                helper.setText(R.id.begin_address_city_tv, splitArray[0]);
                helper.setText(R.id.begin_address_area_tv, splitArray[1]);
            }else if(splitArray.length>2) {
                helper.setText(R.id.begin_address_city_tv, splitArray[1]);
                helper.setText(R.id.begin_address_area_tv, splitArray[2]);
            }

            // The site string fills the end views; as in the import branch, fewer than two parts
            // leaves them unwritten.
            String [] splitArray2 =item.getSiteProvinceCity().split("-");
            if(splitArray2.length==2) {
                helper.setText(R.id.end_address_city_tv, splitArray2[0]);
                helper.setText(R.id.end_address_area_tv, splitArray2[1]);
            }else if(splitArray2.length>2) {
                helper.setText(R.id.end_address_city_tv, splitArray2[1]);
                helper.setText(R.id.end_address_area_tv, splitArray2[2]);
            }

        }

        // Each goods entry becomes count*size plus type, a comma, then the weight and the unit
        // text from UnitUtils.getWeightUnit. Entries after the first are preceded by 、. Example:
        // entries (2, 40, HQ, 20) and (1, 20, GP, 8) give "2*40HQ,20" and its unit, then
        // "、1*20GP,8" and its unit. An empty list gives empty text.
        String appDriverGoods = "";
        for (int i = 0; i < item.getAppDriverGoodsList().size(); i++) {
            if(i ==0){
                appDriverGoods +=
                        item.getAppDriverGoodsList().get(i).getContainNum()+"*"+
                                item.getAppDriverGoodsList().get(i).getContainSize()+
                                item.getAppDriverGoodsList().get(i).getContainType()+","+
                                item.getAppDriverGoodsList().get(i).getWeight()+UnitUtils.getWeightUnit(item.getAppDriverGoodsList().get(i).getWeightUnit());
            }else {
                appDriverGoods +="、"+
                        item.getAppDriverGoodsList().get(i).getContainNum()+"*"+
                                item.getAppDriverGoodsList().get(i).getContainSize()+
                                item.getAppDriverGoodsList().get(i).getContainType()+","+
                                item.getAppDriverGoodsList().get(i).getWeight()+UnitUtils.getWeightUnit(item.getAppDriverGoodsList().get(i).getWeightUnit());
            }
        }
        helper.setText(R.id.appDriverGoods_tv,appDriverGoods);

        // Statuses 3, 5 and 6 show the button and the divider row, with the label 评价 when
        // isEvaluate is 1 and 查看评价 otherwise, and they hide the second status label.
        if(item.getStatus()==3||item.getStatus()==5||item.getStatus()==6) {
            if(item.getIsEvaluate()==1) {//可以评价
                helper.setText(R.id.evaluate_btn,"评价");
                helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                helper.getView(R.id.xian_ll).setVisibility(View.VISIBLE);
            }else { //已评价
                helper.setText(R.id.evaluate_btn,"查看评价");
                helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                helper.getView(R.id.xian_ll).setVisibility(View.VISIBLE);
            }
            helper.setVisible(R.id.status_tv2,false);
        }else if(item.getStatus()==2) {
            // Status 2 always shows 查看评价, whatever the evaluation flag.
            helper.setText(R.id.evaluate_btn, "查看评价");
            helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
            helper.getView(R.id.xian_ll).setVisibility(View.VISIBLE);
            helper.setVisible(R.id.status_tv2,false);
        }else if(item.getStatus()==4||item.getStatus()==8) {
            // For statuses 4 and 8 the label is set only for flags 1 and 2. With any other flag
            // the button keeps the label and visibility from the row last bound to this holder.
            // The second label always reads 异常终止 here.
            if(item.getIsEvaluate()==1) {//可以评价
                helper.setText(R.id.evaluate_btn,"评价");
                helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                helper.getView(R.id.xian_ll).setVisibility(View.VISIBLE);
            }else if(item.getIsEvaluate()==2) { //已评价
                helper.setText(R.id.evaluate_btn,"查看评价");
                helper.getView(R.id.evaluate_btn).setVisibility(View.VISIBLE);
                helper.getView(R.id.xian_ll).setVisibility(View.VISIBLE);
            }
            helper.setVisible(R.id.status_tv2,true);
            helper.setText(R.id.status_tv2,"异常终止");
        }else if(item.getStatus()==1) {
            // Status 1 hides the button and the divider row. Statuses outside 1 to 6 and 8 change
            // none of these views.
            helper.getView(R.id.evaluate_btn).setVisibility(View.GONE);
            helper.getView(R.id.xian_ll).setVisibility(View.GONE);
            helper.setVisible(R.id.status_tv2,false);
        }
        // Every bind replaces the previous listener. The label is passed so the receiver can tell
        // 评价 from 查看评价.
        helper.evaluate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemListener!=null){
                    itemListener.evaluateListener(item.getWaybillUuid(),position,helper.evaluate_btn.getText().toString());
                }
            }
        });
    }


    /**
     * While this is null, taps on the evaluate button are ignored.
     */
    public ItemListener itemListener;
    public void setItemListener(ItemListener itemListener){
    this.itemListener=itemListener;
    }

    public   interface ItemListener{
        void  evaluateListener(String waybillUuid,int position,String text);
    }

    /**
     * Looks up both status labels, the evaluate button and the divider row once, when the holder
     * is created. convert uses evaluate_btn directly for its listener and label.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView status_tv;
        TextView status_tv2;
        Button  evaluate_btn;
        LinearLayout   xian_ll;
        public ViewHolder(View view) {
            super(view);
            status_tv=(TextView)view.findViewById(R.id.status_tv);
            status_tv2=view.findViewById(R.id.status_tv2);
            evaluate_btn=view.findViewById(R.id.evaluate_btn);
            xian_ll=(LinearLayout)view.findViewById(R.id.xian_ll);
        }
    }
}
