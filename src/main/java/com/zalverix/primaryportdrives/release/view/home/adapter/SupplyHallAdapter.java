package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.SourceDataModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.UnitUtils;

import java.util.List;

/**
 * Lists supply orders. The type passed in sets the mode. A type of 1 shows the refuse and accept
 * buttons. Any other value shows the grab button and a countdown.
 */
public class SupplyHallAdapter extends BaseQuickAdapter<SourceDataModule, SupplyHallAdapter.ViewHolder> {

    private int type;
    public ButtonClickListener buttonClickListener;
    private List<SourceDataModule> mdatas;
    //倒计时timer
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();


    public SupplyHallAdapter(@Nullable List<SourceDataModule> data, int type) {
        super(R.layout.item_source_of_supply, data);
        this.type = type;
        mdatas = data;
    }

    /**
     * 按钮接口
     */
    public interface ButtonClickListener {
        void refuseButtonListener(int position, SourceDataModule item);

        void acceptButtonListener(int position, SourceDataModule item);

        void grabSheetButtonListener(int position, SourceDataModule item);
    }

    /**
     * 按钮接口赋值函数
     */
    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * 删除item
     */
    public void removeData(int position) {
        // Takes the adapter's own list so that mdatas and the displayed data are the same list
        // when the row is removed.
        mdatas = this.getData();
        mdatas.remove(position);
        notifyItemRemoved(position);
        // The full refresh rebinds every row after the removal.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, SourceDataModule item) {
        holder.setText(R.id.upstreamNameTv, item.getUpstreamName());//货主名称
        holder.setText(R.id.ladingNoTv, "提单号:" + item.getLadingNo());//提单号
        if (item.getTransportDirection() == 1) {
            //transportDirection-出入口;1-进口;2-出口
            holder.setText(R.id.transportDirectionTv, "进口");
            holder.setBackgroundRes(R.id.transportDirectionTv, R.drawable.shape_fillet_5_56d6b3);
            // Addresses are split on "-", with index 1 as city and index 2 as area. The labels are
            // filled only when there are three or more parts, apart from the default pair below.
            // For import, the start comes from the site and the end from the factory.
            String[] siteProvinceCities = item.getSiteProvinceCity().split("-");//起运地城市
            if (siteProvinceCities.length<=1){
                holder.setText(R.id.begin_address_city_tv, "青岛市");
                holder.setText(R.id.begin_address_area_tv, "黄岛区");
            }else if (siteProvinceCities.length > 2) {
                holder.setText(R.id.begin_address_city_tv, siteProvinceCities[1]);
                holder.setText(R.id.begin_address_area_tv, siteProvinceCities[2]);//起运地地区
            }
            String[] factoryProvinceCities = item.getFactoryProvinceCity().split("-");//目的地城市
            if (factoryProvinceCities.length > 2) {
                holder.setText(R.id.end_address_city_tv, factoryProvinceCities[1]);
                holder.setText(R.id.end_address_area_tv, factoryProvinceCities[2]);//目的地地区
            }
        } else {//出口
            holder.setText(R.id.transportDirectionTv, "出口");
            holder.setBackgroundRes(R.id.transportDirectionTv, R.drawable.shape_fillet_7aadf2);
            // For export the roles swap: the factory is the start and the site is the destination.
            String[] factoryProvinceCities = item.getFactoryProvinceCity().split("-");//起运地城市
            if (factoryProvinceCities.length <= 1){
                holder.setText(R.id.begin_address_city_tv, "青岛市");
                holder.setText(R.id.begin_address_area_tv, "黄岛区");
            }else if (factoryProvinceCities.length > 2) {
                holder.setText(R.id.begin_address_city_tv, factoryProvinceCities[1]);
                holder.setText(R.id.begin_address_area_tv, factoryProvinceCities[2]);//起运地地区
            }
            String[] siteProvinceCities = item.getSiteProvinceCity().split("-");//目的地城市
            if (siteProvinceCities.length > 2) {
                holder.setText(R.id.end_address_city_tv, siteProvinceCities[1]);
                holder.setText(R.id.end_address_area_tv, siteProvinceCities[2]);//目的地地区
            }
        }
        holder.setText(R.id.suitcasetTimeTv, MyDateUtils.formatDate(item.getSuitcasetTime(), "yyyy-MM-dd HH:mm"));//装箱时间
        holder.setText(R.id.arriveSiteTimeTv, MyDateUtils.formatDate(item.getArriveSiteTime(), "yyyy-MM-dd HH:mm"));//到场时间
        //货物信息
        String containInfo = "";
        // Each goods entry reads count*size type,weight unit. For example, 2, "40", "GP" and 20
        // give "2*40GP,20" followed by the unit. Entries are joined with "、", and an empty list
        // leaves the text blank.
        for (int i = 0; i < item.getAppDriverGoodsList().size(); i++) {
            if (i == 0) {
                containInfo += item.getAppDriverGoodsList().get(i).getContainNum() + "*" + item.getAppDriverGoodsList().get(i).getContainSize() +
                        item.getAppDriverGoodsList().get(i).getContainType() + "," + item.getAppDriverGoodsList().get(i).getWeight() +
                        UnitUtils.getWeightUnit(item.getAppDriverGoodsList().get(i).getWeightUnit());
            } else {
                containInfo += "、" + item.getAppDriverGoodsList().get(i).getContainNum() + "*" + item.getAppDriverGoodsList().get(i).getContainSize() +
                        item.getAppDriverGoodsList().get(i).getContainType() + "," + item.getAppDriverGoodsList().get(i).getWeight() +
                        UnitUtils.getWeightUnit(item.getAppDriverGoodsList().get(i).getWeightUnit());
            }
        }
        holder.setText(R.id.appDriverGoods_tv, containInfo);//集装箱信息&货物吨数

        final TextView freightTv = (TextView) holder.getView(R.id.freight_tv);//货主预估运费
        TextView totalFreightTv = (TextView) holder.getView(R.id.totalFreightTv);//货主预估运费
        // In mode 1, both freight views are hidden when upstreamNoType is 1. Other modes only set
        // the amount and leave visibility as it is.
        if (type == 1){
            //上游单据类型
            if (item.getUpstreamNoType() == 1){
                freightTv.setVisibility(View.GONE);
                totalFreightTv.setVisibility(View.GONE);
            }else {
                freightTv.setVisibility(View.VISIBLE);
                totalFreightTv.setVisibility(View.VISIBLE);
                holder.setText(R.id.totalFreightTv, "￥" + item.getTotalFreight());
            }
        }else {
            holder.setText(R.id.totalFreightTv, "￥" + item.getTotalFreight());
        }



        if (type == 1) {
            holder.setVisible(R.id.refuse_btn, true);
            holder.setVisible(R.id.accept_btn, true);
            holder.setVisible(R.id.grab_sheet_btn, false);

            holder.getView(R.id.noRespRevokingTimeLL).setVisibility(View.GONE);
            //拒绝
            holder.getView(R.id.refuse_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonClickListener != null) {
                        // The position is read at click time, so it follows later removals. The
                        // item is the one bound here. Clicks do nothing until a listener is set.
                        buttonClickListener.refuseButtonListener(holder.getAdapterPosition(), item);
                    }
                }
            });
            //接单
            holder.getView(R.id.accept_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonClickListener != null) {
                        buttonClickListener.acceptButtonListener(holder.getAdapterPosition(), item);
                    }
                }
            });
        } else {
            holder.setVisible(R.id.refuse_btn, false);
            holder.setVisible(R.id.accept_btn, false);
            holder.setVisible(R.id.grab_sheet_btn, true);
            //抢单
            holder.getView(R.id.grab_sheet_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonClickListener != null) {
                        buttonClickListener.grabSheetButtonListener(holder.getAdapterPosition(), item);
                    }
                }
            });
            //倒计时
            holder.getView(R.id.noRespRevokingTimeLL).setVisibility(View.VISIBLE);
            long time = item.getNoRespRevokingTime();
            // Holders are recycled, so the timer from the previous binding is cancelled before a
            // new one starts.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            if (time > 0) {
                // time is the remaining milliseconds, and a tick comes every second.
                holder.countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long l) {
                        long ss = 1000;
                        long mi = ss * 60;
                        long hh = mi * 60;
                        long dd = hh * 24;
                        // Splits the remainder into days and h:m:s. For example, 90061000 ms gives
                        // "1天 01:01:01".
                        long day = l / dd;
                        long hour = (l - day * dd) / hh;
                        long minute = (l - day * dd - hour * hh) / mi;
                        long second = (l - day * dd - hour * hh - minute * mi) / ss;
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(day + "").append("天 ").append(addZeroPrefix((int) hour)).append(":").append(addZeroPrefix((int) minute)).append(":").append(addZeroPrefix((int) second));
                        String value = stringBuffer.toString();
                        holder.count_down_tv.setText(value);
                    }

                    @Override
                    public void onFinish() {
                        holder.count_down_tv.setText("0天 00:00:00");
                    }
                }.start();
                // Keyed by the text view's hash, so each holder has one entry and a rebind
                // replaces the earlier timer.
                countDownMap.put(holder.count_down_tv.hashCode(), holder.countDownTimer);
            }else {
                // With no time left, zero is shown directly and no timer is started.
                String value ="0天 00:00:00";
                holder.count_down_tv.setText(value);
            }


        }


    }

    public class ViewHolder extends BaseViewHolder {

        public CountDownTimer countDownTimer;
        public TextView count_down_tv;

        public ViewHolder(View view) {
            super(view);
            // The countdown view is looked up once here and reused on every tick.
            count_down_tv = view.findViewById(R.id.count_down_tv);
        }
    }

    /**
     * Pads to two digits: 5 gives "05", 12 gives "12".
     */
    public static String addZeroPrefix(int digital) {
        String digi = "";
        if (digital < 10) {
            digi = "0" + digital;
        } else {
            digi = digital + "";
        }

        return digi;
    }


    /**
     * Timers keep running and writing to their views until cancelled, so call this when the list
     * is torn down.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int len = countDownMap.size();
        for (int i = 0; i < len; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer countDownTimer = countDownMap.get(key);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

    }
}
