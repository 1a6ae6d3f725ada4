/*
 * Binds each FilterTotalBean to an item_filter_total row and marks checked entries by text color
 * and an extra image. The adapter keeps no selection state of its own, so changing the selection
 * means setting isChecked on the beans and refreshing the adapter.
 */
package com.zalverix.primaryportdrives.release.helper.gs;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.FilterTotalBean;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterTotalBean, BaseViewHolder> {



    public FilterAdapter(@Nullable List<FilterTotalBean> data) {
        super(R.layout.item_filter_total,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterTotalBean item) {
        // Checked rows use the color "#0082d7" and others "#333333". With the library's setGone,
        // the image shows only while isChecked is true and is otherwise removed from layout.
        helper.setText(R.id.tvType,item.getTypeText())
                .setTextColor(R.id.tvType,item.isChecked()?Color.parseColor("#0082d7"):Color.parseColor("#333333"))
                .setGone(R.id.image,item.isChecked());
    }


}
