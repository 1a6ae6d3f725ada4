/*
 * Binds each reconsideration or arbitration record into one row. The record type chooses both a
 * heading and a label through two private lookups, each shown with a trailing colon; the creation
 * time is formatted as year/month/day hour:minute; and the reason text is shown unchanged.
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

public class NewReconsiderationOfReconciliationAdapter extends BaseQuickAdapter<ReconsiderRecordInfoModule, NewReconsiderationOfReconciliationAdapter.ViewHolder> {
    public NewReconsiderationOfReconciliationAdapter(@Nullable List<ReconsiderRecordInfoModule> data) {
        super(R.layout.item_reconsideration_of_reconciliation, data);
    }

    @Override
    protected void convert(ViewHolder helper, ReconsiderRecordInfoModule item) {
        // For a type outside 0 to 2, both lookups return an empty string, so the heading and the
        // label show only ":".
        helper.setText(R.id.title_tv, returnTypeStringTitle(item.getRecordType()) + ":");
        helper.setText(R.id.tv1,returnTypeString(item.getRecordType()) +":");
        helper.setText(R.id.time_tv, MyDateUtils.formatTimeInMillis(item.getCreateTime(), "yyyy/MM/dd HH:mm"));
        helper.setText(R.id.content_tv, item.getRecordReason());
    }

    /**
     * 记录类型：0复议  1仲裁 2平台仲裁
     */
    private String returnTypeString(int type) {
        // For type 2, the content is labelled as the platform's arbitration result rather than as
        // a reason.
        if (type == 0) {
            return "复议原因";
        }
        if (type == 1) {
            return "仲裁原因";
        }
        if (type == 2) {
            return "平台仲裁结果";
        }
        return "";
    }
    /**
     * Uses the same codes as returnTypeString; for example, type 1 shows "货方申请仲裁:" once convert
     * appends the colon.
     */
    private String returnTypeStringTitle(int type) {
        if (type == 0) {
            return "货方申请复议";
        }
        if (type == 1) {
            return "货方申请仲裁";
        }
        if (type == 2) {
            return "平台参与仲裁";
        }
        return "";
    }
    /**
     * Adds nothing to BaseViewHolder apart from being the holder type named by the adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
