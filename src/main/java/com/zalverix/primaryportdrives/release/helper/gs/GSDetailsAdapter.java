/*
 * Shows the sections of an order detail screen, choosing one of five layouts for each item from
 * its item type. Whatever the type, only the tvType text is filled.
 */
package com.zalverix.primaryportdrives.release.helper.gs;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.OrderDetailsBean;

import java.util.List;

public class GSDetailsAdapter extends BaseMultiItemQuickAdapter<OrderDetailsBean, BaseViewHolder> {

    private int contentHeight;


    public GSDetailsAdapter(List<OrderDetailsBean> list) {
        super(list);
        // Each OrderDetailsBean's item type picks one of these five layouts, so a new section kind
        // needs its own addItemType entry here.
        addItemType(0, R.layout.item_type_lading);
        addItemType(1, R.layout.item_type_goods_info);
        addItemType(2, R.layout.item_type_attention);
        addItemType(3, R.layout.item_type_order_info);
        addItemType(4, R.layout.item_type_my);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean item) {
        helper.setText(R.id.tvType,item.getTypeText());

    }


    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }
}
