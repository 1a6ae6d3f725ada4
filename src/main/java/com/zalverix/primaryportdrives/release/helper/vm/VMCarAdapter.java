/*
 * Shows an expandable two-level list of group headers (type 0) and vehicle rows (type 1), each
 * with its own layout registered in the constructor. convert casts each item by its view type, so
 * level-0 items must be VMCarBean and level-1 items VMCarSubBean. Tapping a header toggles expand
 * or collapse at its current adapter position. Tapping a vehicle row passes its bean to the
 * listener given to setOnItemClickListener, which must be set before any row is tapped.
 */
package com.zalverix.primaryportdrives.release.helper.vm;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.VMCarBean;
import com.zalverix.primaryportdrives.release.helper.module.VMCarSubBean;

import java.util.List;

public class VMCarAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type values that each item reports through getItemType; each must match a layout
     * registered in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private OnItemClickListener listener;

    public VMCarAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expanable_lv0_vm);
        addItemType(TYPE_LEVEL_1, R.layout.item_vm_car_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {

        switch (helper.getItemViewType()) {

            case TYPE_LEVEL_0:
                final VMCarBean vmCarBean = (VMCarBean) item;
                // The count is wrapped in full-width parentheses, so a group with 4 sub items
                // shows "（4）".
                helper.setText(R.id.tvTitle, vmCarBean.getTitle())
                .setText(R.id.tvCount, "（" + vmCarBean.getSubCount() + "）");

                if (vmCarBean.isExpanded()) {

                    helper.setImageResource(R.id.iv, R.mipmap.ic_next);

                } else {

                    helper.setImageResource(R.id.iv, R.mipmap.ic_next);

                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing earlier groups shifts the rows after them.
                        int pos = helper.getAdapterPosition();
                        // Reading the expanded flag when the click happens lets the same listener
                        // alternate between collapsing and expanding.
                        if (vmCarBean.isExpanded()) {
                            VMCarAdapter.this.collapse(pos);
                        } else {
                            VMCarAdapter.this.expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final VMCarSubBean vmCarSubBean = (VMCarSubBean) item;
                helper.setText(R.id.tvPlateNumber, vmCarSubBean.getPlateNumber())
                .setText(R.id.tvNumber, vmCarSubBean.getId() + "");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the bound bean itself rather than a position, so the receiver
                        // needs no lookup into the adapter's data.
                        listener.onItemClick(vmCarSubBean);
                    }
                });

                break;
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for vehicle rows only; header taps are handled inside the adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(VMCarSubBean bean);
    }
}
