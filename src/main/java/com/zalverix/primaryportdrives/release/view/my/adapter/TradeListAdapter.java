/*
 * Lists account transactions with a description, creation date and signed amount.
 */
package com.zalverix.primaryportdrives.release.view.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.TradeBean;
import com.zalverix.primaryportdrives.release.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TradeListAdapter extends BaseQuickAdapter<TradeBean,BaseViewHolder> {

    public TradeListAdapter(@Nullable List<TradeBean> data) {
        super(R.layout.trade_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeBean item) {
        // An empty description shows as empty text, and createTime is read as epoch milliseconds
        // in the default time zone. The sign comes from direct: 1 gives "+" and any other value
        // gives "-", so amount 50 shows "+50" with direct 1 and "-50" with direct 2.
        helper.setText(R.id.tvPay, StringUtils.isEmpty(item.getDescription()) ? "":item.getDescription())
                .setText(R.id.tvTime,new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getCreateTime())))
                .setText(R.id.tvShouZhi,( item.getDirect() == 1 ? "+":"-") + item.getAmount());
    }
}
