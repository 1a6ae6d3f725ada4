/*
 * Shows a waybill's attachments in one list with two row layouts: type 1 rows hold a file name and
 * a download button, and type 2 rows hold an expense name, amount, voucher image and actions that
 * depend on the item's operation status. Taps are not handled here but passed to a single
 * ImageClickListener. The listener is checked for null at tap time, so the host may set it after
 * rows are bound. The host changes the list itself and then calls refreshItem, addData or
 * removeData to tell the RecyclerView what changed.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.WayBillEnclosureInfoAppEntity;
import com.zalverix.primaryportdrives.release.tools.ImageLoaderUtil;

import java.util.List;

public class NewWaybillAccessoriesAdapter extends BaseMultiItemQuickAdapter<WayBillEnclosureInfoAppEntity, NewWaybillAccessoriesAdapter.ViewHolder> {

    public ImageClickListener imageClickListener;

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Registers one layout per item type; each row's type is the one its entity reports, so 1 gets
     * the file layout and 2 the expense layout.
     */
    public NewWaybillAccessoriesAdapter(@Nullable List<WayBillEnclosureInfoAppEntity> data) {
        super(data);
        addItemType(1 , R.layout.item_waybill_accessories_file);
        addItemType(2 , R.layout.item_waybill_accessories_expense_category);
    }

    public void refreshItem(int pos){
        notifyItemChanged(pos);
    }

    public void addData(WayBillEnclosureInfoAppEntity itemVoucherBean) {
        // Signals an insertion at the last index of getData() only and never reads the passed
        // item, so the caller must append it to the list first; with five items in the list this
        // notifies position 4.
        notifyItemInserted(getData().size() - 1);
    }

    //删除item中的Data并刷新
    public void removeData(int pos) {
        // The item leaves the backing list before the notifications, so the RecyclerView sees a
        // count one smaller; the full refresh that follows rebinds every remaining row.
        getData().remove(pos);
        notifyItemRemoved(pos);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder helper, WayBillEnclosureInfoAppEntity item) {
        // Only types 1 and 2 bind anything; a row of another type is left as inflated.
        int type = helper.getItemViewType();
        switch (type){
            case 1:
                //文件下载
                helper.getView(R.id.download_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null){
                            imageClickListener.downloadFile(item.getVoucher());
                        }
                    }
                });
                //文件名称
                helper.setText(R.id.file_name_tv , item.getEnclosureName());
                break;
                //其他费用显示
                case 2:
                //名称
                    helper.setText(R.id.name_tv , item.getEnclosureName());
                //金额
                if (!TextUtils.isEmpty(item.getCost())){
                    // A cost of "120" shows as "120元"; an empty cost writes an empty string so a
                    // recycled row does not keep an old amount.
                    helper.setText(R.id.money_tv , item.getCost() + "元");
                }else {
                    helper.setText(R.id.money_tv , "");
                }
                //按操作状态显示删除、修改和确认按钮
                if (item.getOperationStatus() == 1){
                    // Status 1 shows delete and update, status 0 hides all three actions, and any
                    // other value shows only the confirm label; each branch sets all three views
                    // because recycled rows keep the visibility of the item bound before.
                    helper.getView(R.id.del_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.del_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (imageClickListener != null){
                                // The position is read when the button is tapped, not when the row
                                // is bound, so it still matches after rows above are removed and
                                // can be passed to removeData.
                                imageClickListener.delCost(item.getId(), helper.getAdapterPosition());
                            }
                        }
                    });
                    helper.getView(R.id.update_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.update_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (imageClickListener != null){
                                imageClickListener.updateCostDetail(item);
                            }
                        }
                    });
                    helper.getView(R.id.cost_confrim_tv).setVisibility(View.GONE);
                }else if (item.getOperationStatus() == 0){
                    helper.getView(R.id.del_tv).setVisibility(View.GONE);
                    helper.getView(R.id.update_tv).setVisibility(View.GONE);
                    helper.getView(R.id.cost_confrim_tv).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.cost_confrim_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.del_tv).setVisibility(View.GONE);
                    helper.getView(R.id.update_tv).setVisibility(View.GONE);
                }
                //验证url地址
                if (!TextUtils.isEmpty(item.getVoucher())){
                    // The image only responds to taps when a voucher URL exists; without one the
                    // view is hidden.
                    helper.getView(R.id.right_image).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (imageClickListener != null){
                                imageClickListener.seeBigImage(item.getVoucher());
                            }
                        }
                    });

                }else {
                    helper.getView(R.id.right_image).setVisibility(View.GONE);
                }
                //图片显示
                ImageLoaderUtil imageLoaderUtil = ImageLoaderUtil.getInstance();
                imageLoaderUtil.loadImage(MainApplication.Companion.getContext(), item.getVoucher(),
                        (ImageView) helper.getView(R.id.right_image));
                break;
        }
    }

    /**
     * 内部图片点击响应事件
     */
    public interface ImageClickListener{
        void seeBigImage(String url);

        void downloadFile(String url);

        /**
         * id is the expense item's id and pos its adapter position at the moment of the tap.
         */
        void delCost(int id , int pos);

        void updateCostDetail(WayBillEnclosureInfoAppEntity appEntity);
    }

    /**
     * Adds nothing to BaseViewHolder; it only names the holder type the adapter is declared with.
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
