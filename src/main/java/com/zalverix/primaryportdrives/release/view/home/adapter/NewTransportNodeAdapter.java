/*
 * Draws a vertical timeline of transport status nodes. Each row shows the node name, a dot and a
 * connecting line coloured by whether the node is confirmed, the update time, a horizontal strip
 * of voucher photos with its own NewImageListAdapter, and an add-photo button. Taps on a photo or
 * on the add button go to the ItemListener. Whether they are allowed is decided by the isDot flag
 * of the previous row, or by the row's own flag when it is the first row. refreItemImage replaces
 * a node's photo list after an upload and rebinds that row.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.PictureInfoEntity;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsEntity;
import com.zalverix.primaryportdrives.release.tools.DensityUtil;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewTransportNodeAdapter extends BaseQuickAdapter<TransportationDetailsEntity.StatusRecordBean, NewTransportNodeAdapter.ViewHolder> {

    /**
     * Overwritten each time a row with photos is bound; each row's RecyclerView keeps the instance
     * that was set on it.
     */
    private NewImageListAdapter imageListAdapter;
    private Map<Integer, List<String>> mPhotoMap = new HashMap<>();

    public NewTransportNodeAdapter(@Nullable List<TransportationDetailsEntity.StatusRecordBean> data) {
        super(R.layout.new_item_transport_node, data);
    }

    /**
     * Null until set; both click handlers check for null before calling it.
     */
    public ItemListener itemListener;
    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;

    }

    /**
     * newData is not read and the list is not changed. The caller must already have put the
     * records into the backing list; this call only redraws every row.
     */
    public void addData(List<TransportationDetailsEntity.StatusRecordBean> newData) {
        notifyDataSetChanged();
    }

    /**
     * Replaces the node's photo list and rebinds the row, which rebuilds the photo strip and shows
     * or hides the add button.
     */
    public void refreItemImage(List<PictureInfoEntity> pictureInfo, int position) {
        ((TransportationDetailsEntity.StatusRecordBean) getData().get(position)).setPictureInfo(pictureInfo);
        notifyItemChanged(position);
    }

    private int nowStatus;
    public void setNowStatus(int nowStatus){
        this.nowStatus=nowStatus;
    }
    @Override
    protected void convert(ViewHolder helper, TransportationDetailsEntity.StatusRecordBean item) {
        // Final so that the photo and add-button click handlers can use the row index as it was at
        // bind time.
        final int adapterPosition = helper.getAdapterPosition();
        helper.node_name_tv.setText(item.getStatusText());
        // Statuses 2 through 6 get the dot, line and tag styling; status 1 and any other code skip
        // it and keep whatever the recycled row showed.
        if (item.getStatus() == 6) {//6运输完成申请中
            isShowPointAndXian(helper, item);
        } else if (item.getStatus() == 5) {// 5.运输完成待申请
            isShowPointAndXian(helper, item);
        } else if (item.getStatus() == 4) {//4 异常运单
            isShowPointAndXian(helper, item);
        } else if (item.getStatus() == 3) {
            isShowPointAndXian(helper, item);
        }else if (item.getStatus() == 2) {
            isShowPointAndXian(helper, item);
        }

        // The first row hides its line and gets a height of 80 dp for status 5 or 6, otherwise 25
        // dp. Every other row uses 80 dp. Each value is passed through DensityUtil.dip2px before
        // it is set as the height.
        if (adapterPosition == 0) {//0号position隐藏连线并调整其高度
            helper.xian_view.setVisibility(View.INVISIBLE);
            if ((item.getStatus() == 6) || (item.getStatus() == 5)) {
                ViewGroup.LayoutParams layoutParams = helper.xian_view.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(MainApplication.Companion.getContext(), 80f);
                helper.xian_view.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = helper.xian_view.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(MainApplication.Companion.getContext(), 25f);
                helper.xian_view.setLayoutParams(layoutParams);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = helper.xian_view.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(MainApplication.Companion.getContext(), 80f);
            helper.xian_view.setLayoutParams(layoutParams);
        }
        // A time of 0 means no update time is recorded, so the text is cleared instead of
        // formatting epoch zero.
        if (item.getStatusUpdateTime() == 0) {
            helper.setText(R.id.time_tv, "");
        } else {
            helper.setText(R.id.time_tv, MyDateUtils.formatTimeInMillis(item.getStatusUpdateTime(), "yyyy.MM.dd HH:mm"));
        }
        //添加recyclerview
        if (item.getPictureInfo() != null && item.getPictureInfo().size() > 0) {
            helper.image_recyclerview.setVisibility(View.VISIBLE);
            helper.image_recyclerview.setHasFixedSize(true);
            LinearLayoutManager layoutManagerImage = new LinearLayoutManager(MainApplication.Companion.getContext());
            layoutManagerImage.setOrientation(LinearLayoutManager.HORIZONTAL);
            helper.image_recyclerview.setLayoutManager(layoutManagerImage);
            imageListAdapter = new NewImageListAdapter(item.getPictureInfo());
            imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                    if (itemListener != null) {
                        // For rows after the first, the previous row's isDot decides the flag: 1
                        // gives false and anything else gives true. For example, a tap in row 3
                        // when row 2 has isDot 1 passes false. Row 0 uses its own isDot instead. A
                        // position of -1 matches neither branch, so no callback is made.
                        if (adapterPosition>0&&adapterPosition<=getData().size()-1){
                            if (getData().get(adapterPosition-1).getIsDot()!=1) {//只有active标记isDot为１时不能再上传凭证
                                itemListener.seeBigImagePhoto(item.getPictureInfo(), postion, adapterPosition,true);
                            }else{
                                itemListener.seeBigImagePhoto(item.getPictureInfo(), postion, adapterPosition,false);
                            }
                        }else if (adapterPosition==0){
                            if (getData().get(adapterPosition).getIsDot() != 1) {//只有active标记isDot为１时不能再上传凭证
                                itemListener.seeBigImagePhoto(item.getPictureInfo(), postion, adapterPosition,true);
                            }else{
                                itemListener.seeBigImagePhoto(item.getPictureInfo(), postion, adapterPosition,false);
                            }
                        }
                    }
                }
            });
            helper.image_recyclerview.setAdapter(imageListAdapter);
        } else {
            helper.image_recyclerview.setVisibility(View.GONE);
        }


        // A node holds at most five photos, so the add button is hidden once five or more exist.
        if ((item.getPictureInfo() != null) && (item.getPictureInfo().size() >= 5)) {
            helper.select_image.setVisibility(View.GONE);
        } else {
            helper.select_image.setVisibility(View.VISIBLE);
        }
        // Uses the same isDot gate as viewing photos. When the gate blocks, a toast is shown;
        // otherwise selectPhoto receives the node status, the row and the current photo count,
        // which is 0 when the list is null.
        helper.select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    if (adapterPosition>0&&adapterPosition<=getData().size()-1){
                        if (getData().get(adapterPosition-1).getIsDot() != 1) {//只有active标记isDot为１时不能再上传凭证
                            itemListener.selectPhoto(item.getStatus(), adapterPosition,item.getPictureInfo()!=null?item.getPictureInfo().size():0);
                        }else{
                            ToastUtils.showShort("当前节点不可再上传凭证");
                        }
                    }else if (adapterPosition==0){
                        if (item.getIsDot() != 1) {//只有active标记isDot为１时不能再上传凭证
                            itemListener.selectPhoto(item.getStatus(), adapterPosition,item.getPictureInfo()!=null?item.getPictureInfo().size():0);
                        }else{
                            ToastUtils.showShort("当前节点不可再上传凭证");
                        }
                    }
                }
            }
        });
    }

    /**
     * seeBigImagePhoto receives the node's photos, the index of the tapped photo, the row and the
     * upload-allowed flag.
     */
    public interface ItemListener {
        void selectPhoto(int status, int position,int imgNum);

        void seeBigImagePhoto(List<PictureInfoEntity> pictureInfo, int picturePostion, int position,boolean b);
    }

    /**
     * Looks up the row's views once when the holder is created; convert and isShowPointAndXian
     * then style them through these fields.
     */
    public class ViewHolder extends BaseViewHolder {
        View xian_view;
        ImageView circle_image;
        LinearLayout voucher_picture_ll;
        TextView node_name_tv;
        RecyclerView image_recyclerview;
        ImageView select_image;


        public ViewHolder(View view) {
            super(view);
            xian_view = view.findViewById(R.id.xian_view);
            circle_image = (ImageView) view.findViewById(R.id.circle_image);
            voucher_picture_ll = (LinearLayout) view.findViewById(R.id.voucher_picture_ll);
            node_name_tv = (TextView) view.findViewById(R.id.node_name_tv);
            image_recyclerview = (RecyclerView) view.findViewById(R.id.image_recyclerview);
            select_image = (ImageView) view.findViewById(R.id.select_image);
        }
    }
    /**
     * Sets the line visible. A confirmed node (isDot 1) gets the completed icon, a green line,
     * dark time text and the "已确认" tag. Otherwise the icon depends on isLate, and the node gets a
     * grey line, light time text and the "系统预计" tag.
     */
    private void isShowPointAndXian(ViewHolder helper, TransportationDetailsEntity.StatusRecordBean item) {
        helper.xian_view.setVisibility(View.VISIBLE);
        if (item.getIsDot() == 1) {
            helper.circle_image.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.ic_ywc));
            helper.xian_view.setBackgroundColor(MainApplication.Companion.getContext().getResources().getColor(R.color.color_55D7B5));
            helper.setTextColor(R.id.time_tv, MainApplication.Companion.getContext().getResources().getColor(R.color.text33));
            helper.setText(R.id.statusTv,"已确认");
            helper.setBackgroundRes(R.id.statusTv, R.drawable.bg_56d6b3);
        } else {
            if (item.getIsLate() == 1){
                helper.circle_image.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.ic_wd));
            }else{
                helper.circle_image.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.ic_yj));
            }
            helper.xian_view.setBackgroundColor(MainApplication.Companion.getContext().getResources().getColor(R.color.color_DCDCDC));
            helper.setTextColor(R.id.time_tv, MainApplication.Companion.getContext().getResources().getColor(R.color.text99));
            helper.setText(R.id.statusTv,"系统预计");
            helper.setBackgroundRes(R.id.statusTv, R.drawable.bg_7aadf2);
        }
        if ((item.getStatus() == 2) || (item.getStatus() == 5) || (item.getStatus() == 6)) {//状态为2、5、6时才显示凭证图片区域
            helper.setVisible(R.id.voucher_picture_ll, true);
        } else {
            helper.setVisible(R.id.voucher_picture_ll, false);
        }
    }
}
