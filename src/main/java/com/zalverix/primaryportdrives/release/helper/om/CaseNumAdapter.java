/*
 * Binds CaseNumBean entries to item_filter_total rows, showing each entry's name and toggling a
 * marker image from its check flag.
 */
package com.zalverix.primaryportdrives.release.helper.om;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumBean;

import java.util.List;

public class CaseNumAdapter extends BaseQuickAdapter<CaseNumBean, BaseViewHolder> {

    public CaseNumAdapter(@Nullable List<CaseNumBean> data) { super(R.layout.item_filter_total, data); }

    @Override
    protected void convert(BaseViewHolder helper, CaseNumBean item) {
        // setGone shows the view when its flag is true, so the marker is visible only when isCheck
        // equals 1 and is hidden for any other value.
        helper.setText(R.id.tvTitle, item.getCaseNumName())
                .setGone(R.id.image, item.getIsCheck() == 1);
    }
}
