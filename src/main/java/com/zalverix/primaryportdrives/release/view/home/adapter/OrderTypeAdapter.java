/*
 * Lists the order types a user can pick from, one row each with its type text, its description and
 * an icon loaded from item.getIcon() through GlideUtils.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.OrderTypeBean;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;

import java.util.List;

/**
 * 下单类型选择
 */
public class OrderTypeAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {
    public OrderTypeAdapter(@Nullable List<OrderTypeBean> data) {
        super(R.layout.item_order_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeBean item) {
        helper.setText(R.id.tvOrderType, item.getConsignTypeText())
                .setText(R.id.tvDes, item.getDescription());
        ImageView typeImg = helper.itemView.findViewById(R.id.typeImg);
        // The loader gets the adapter's mContext, the icon URL, the target view and the launcher
        // icon resource.
        GlideUtils.loadImgErrorAndAnim(mContext, item.getIcon(), typeImg, R.mipmap.ic_launcher);
    }
}
