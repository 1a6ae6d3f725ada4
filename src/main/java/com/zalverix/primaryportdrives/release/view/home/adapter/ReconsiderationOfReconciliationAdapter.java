/*
 * Shows the reconsideration and arbitration records of a settlement, one row per record. Each row
 * has a title and a reason label, both chosen from the record type, the creation time formatted
 * from its timestamp, and the reason text. Record types 0, 1 and 2 each have their own title and
 * label.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.ReconsiderRecordInfoModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;

import java.util.List;

public class ReconsiderationOfReconciliationAdapter extends BaseQuickAdapter<ReconsiderRecordInfoModule, ReconsiderationOfReconciliationAdapter.ViewHolder> {

    public ReconsiderationOfReconciliationAdapter(@Nullable List<ReconsiderRecordInfoModule> data) {
        super(R.layout.item_reconsideration_of_reconciliation, data);

    }

    @Override
    protected void convert(ViewHolder helper, ReconsiderRecordInfoModule item) {
        //绑定数据
        helper.setText(R.id.title_tv, returnTypeStringTitle(item.getRecordType()) + ":");
        // An unknown record type gives empty strings from both helpers, so the title and the label
        // show only ":".
        helper.setText(R.id.tv1, returnTypeString(item.getRecordType()) + ":");
        helper.setText(R.id.time_tv, MyDateUtils.timestampToDate(item.getCreateTime(), "yyyy/MM/dd HH:mm"));
        helper.setText(R.id.content_tv, item.getRecordReason());
    }

    /**
     * 返回记录类型对应的原因名称：0复议原因，1仲裁原因，2平台仲裁结果
     */
    private String returnTypeString(int type) {
        String s = "";
        if (type == 0) {
            s = "复议原因";
        } else if (type == 1) {
            s = "仲裁原因";
        } else if (type == 2) {
            s = "平台仲裁结果";
        }
        return s;
    }

    /**
     * Uses the same type codes as returnTypeString but gives the row title: 0 is 货方申请复议, 1 is
     * 货方申请仲裁, 2 is 平台参与仲裁 and any other type an empty string.
     */
    private String returnTypeStringTitle(int type) {
        String s = "";
        if (type == 0) {
            s = "货方申请复议";
        } else if (type == 1) {
            s = "货方申请仲裁";
        } else if (type == 2) {
            s = "平台参与仲裁";
        }
        return s;
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
