/*
 * Binds a waybill's attachment rows, switching layouts by enclosure type. Type 1 shows a name with
 * a download action. Type 2 shows a cost line with its amount, a voucher thumbnail and edit
 * controls chosen by operationStatus. Each click goes to the ImageClickListener when one is set.
 * The adapter never changes its data itself, so hosts update the list and then call refreshItem or
 * addData to redraw.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.tools.ImageLoader;

import java.util.List;

public class WaybillAccessoriesAdapter extends BaseQuickAdapter<TransportationDetailsModule.EnclosureInfoAppBean, WaybillAccessoriesAdapter.ViewHolder> {
    private int isCostEntryCompleted;


    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Null until setImageClickListener is called; every click handler checks it, so taps before
     * then do nothing.
     */
    public ImageClickListener imageClickListener;

    public void setIsCostEntryCompleted(int isCostEntryCompleted) {
        this.isCostEntryCompleted = isCostEntryCompleted;
    }

    public WaybillAccessoriesAdapter(@Nullable List<TransportationDetailsModule.EnclosureInfoAppBean> data) {
        super(R.layout.item_waybill_accessories, data);

    }


    /**
     * Redraws only the row at position, for when its bean has been changed in place.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void addData(TransportationDetailsModule.EnclosureInfoAppBean data) {
        notifyItemInserted(getData().size() - 1);
    }

    @Override
    protected void convert(final ViewHolder helper, final TransportationDetailsModule.EnclosureInfoAppBean item) {
        // Enclosure types other than 1 and 2 match neither branch, so a recycled holder keeps the
        // views of its previous item.
        if (item.getEnclosureType() == 1) {//1为交货单，2为费用明细
            helper.getView(R.id.download_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageClickListener != null) {
                        imageClickListener.downloadFile(item.getVoucher());
                    }
                }
            });

            // Showing one_ll and hiding two_ll is what switches the row to the download layout.
            helper.getView(R.id.one_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.two_ll).setVisibility(View.GONE);
            helper.setText(R.id.one_name_tv, item.getEnclosureName());
        } else if (item.getEnclosureType() == 2) {
            helper.getView(R.id.one_ll).setVisibility(View.GONE);
            helper.getView(R.id.two_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.name_tv, item.getEnclosureName());
            // An empty or null cost clears the amount, so no value is left over from a recycled
            // row. Otherwise a cost such as "12.5" shows as "12.5元".
            if (!TextUtils.isEmpty(item.getCost())) {
                helper.setText(R.id.money_tv, item.getCost() + "元");
            } else {
                helper.setText(R.id.money_tv, "");
            }
            // operationStatus 1 shows delete and edit, 0 shows no action, and any other value
            // shows only the confirm label. Each branch sets all three views, so none carry over
            // from a recycled row.
            if (item.getOperationStatus() == 1) {
                helper.getView(R.id.del_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.del_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null) {

                            // The position is read at tap time, not bind time, so it matches the
                            // row's current place.
                            imageClickListener.delCost(item.getId(), helper.getAdapterPosition());
                        }

                    }
                });

                helper.getView(R.id.update_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.update_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null) {
                            imageClickListener.updateCostDetail(item);
                        }
                    }
                });
                helper.getView(R.id.cost_confrim_tv).setVisibility(View.GONE);
            } else if (item.getOperationStatus() == 0) {
                helper.getView(R.id.del_tv).setVisibility(View.GONE);
                helper.getView(R.id.update_tv).setVisibility(View.GONE);
                helper.getView(R.id.cost_confrim_tv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.cost_confrim_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.del_tv).setVisibility(View.GONE);
                helper.getView(R.id.update_tv).setVisibility(View.GONE);
            }
            // The thumbnail and its enlarge tap appear only when a voucher URL exists.
            if (!TextUtils.isEmpty(item.getVoucher())) {
                helper.getView(R.id.right_image).setVisibility(View.VISIBLE);
                helper.getView(R.id.right_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null) {

                            imageClickListener.seeBigImage(item.getVoucher());
                        }
                    }
                });
            } else {
                helper.getView(R.id.right_image).setVisibility(View.GONE);
            }
            // The load is requested whether or not the image was hidden above, with
            // R.mipmap.img_error passed as the last argument.
            ImageLoader.loadBitmap(MainApplication.Companion.getContext(), item.getVoucher(), ((ImageView) helper.getView(R.id.right_image)), R.mipmap.img_error);
        }
    }

    /**
     * Host callbacks: enlarge a voucher, delete a cost by id and current position, edit a whole
     * cost bean, and download a type-1 file by its voucher URL.
     */
    public interface ImageClickListener {
        void seeBigImage(String imageList);

        void delCost(int voucherId, int posiaion);


        void updateCostDetail(TransportationDetailsModule.EnclosureInfoAppBean enclosureInfoAppBean);


        void downloadFile(String fileUrl);
    }

    /**
     * Adds no fields; views are fetched by id through the base holder's getView and setText.
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);


        }
    }

}
