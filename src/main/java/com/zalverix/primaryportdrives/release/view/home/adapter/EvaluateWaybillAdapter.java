/*
 * Shows comment labels as selectable chips. Each chip's text color and background depend on
 * whether its isChoice is 1 and on the current skin. A click on a chip is passed to the listener
 * set with setOnItemClickListener, together with the view, the item and its current position.
 * updateItem stores a new isChoice and redraws the whole list, so what is shown as selected comes
 * only from the items' isChoice fields.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.WaybillCommentModule;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.util.List;

public class EvaluateWaybillAdapter extends BaseQuickAdapter<WaybillCommentModule.LevelInfoBean.CommentLabelListBean, EvaluateWaybillAdapter.ViewHolder> {

    /**
     * Uses the adapter's own interface declared below. Null means chip clicks are ignored.
     */
    private OnItemClickListener onItemClickListener = null;

    public EvaluateWaybillAdapter(@Nullable List<WaybillCommentModule.LevelInfoBean.CommentLabelListBean> data) {
        super(R.layout.item_evaluate, data);
    }

    /**
     * 自定义点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(EvaluateWaybillAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, WaybillCommentModule.LevelInfoBean.CommentLabelListBean item, int position);
    }

    /**
     * An out-of-range position, such as -1 from a removed row, leaves the data unchanged, but
     * notifyDataSetChanged still runs. Any other value, for example 0 or 1, is stored as given.
     */
    public void updateItem(int position, int isChoice) {
        if (position >= 0 && position < getData().size()) {
            getData().get(position).setIsChoice(isChoice);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, WaybillCommentModule.LevelInfoBean.CommentLabelListBean item) {
        // Only 1 counts as selected; any other isChoice value gets the unselected style. For
        // example, isChoice 0 with skin "1" uses color_ff909ca8_night with
        // bg_bg_line_909ca8_night.
        if (item.getIsChoice() == 1) {
            if (SPUtils.getSkin().equals("1")) {
                // Colors are resolved through the application context from MainApplication, not
                // through the holder's view.
                holder.setTextColor(R.id.name_tv, MainApplication.Companion.getContext().getResources().getColor(R.color.color_2F60A3));
                holder.setBackgroundRes(R.id.name_tv, R.drawable.bg_bg_line_2f60a3);
            } else {
                holder.setTextColor(R.id.name_tv, MainApplication.Companion.getContext().getResources().getColor(R.color.color_57ADF8));
                holder.setBackgroundRes(R.id.name_tv, R.drawable.bg_bg_line_57adf8);
            }
        } else {
            if (SPUtils.getSkin().equals("1")) {
                holder.setTextColor(R.id.name_tv, MainApplication.Companion.getContext().getResources().getColor(R.color.color_ff909ca8_night));
                holder.setBackgroundRes(R.id.name_tv, R.drawable.bg_bg_line_909ca8_night);
            } else {
                holder.setTextColor(R.id.name_tv, MainApplication.Companion.getContext().getResources().getColor(R.color.color_ff909ca8));
                holder.setBackgroundRes(R.id.name_tv, R.drawable.bg_bg_line_909ca8);
            }
        }
        holder.setText(R.id.name_tv, item.getCommentLabelText());
        // The listener is replaced on each bind. It captures the item from this bind, but reads
        // the position only when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(view, item, holder.getAdapterPosition());
            }
        });

    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
