/*
 * Shows one row per assigned-user summary. Each row has an icon picked by assignment type and
 * current skin, the user name, and the total waybill count followed by "单".
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.AccountSheetBean;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.util.List;

public class AccountSheetAdapter extends BaseQuickAdapter<AccountSheetBean.DrvAccSummaryBean.AppDrvAccSumRespBean, AccountSheetAdapter.ViewHolder> {

    public AccountSheetAdapter(@Nullable List<AccountSheetBean.DrvAccSummaryBean.AppDrvAccSumRespBean> data) {
        super(R.layout.item_account_sheet, data);
    }

    @Override
    protected void convert(ViewHolder holder, AccountSheetBean.DrvAccSummaryBean.AppDrvAccSumRespBean item) {
        // Type 1 and type 2 have their own icons, and every other value, including 0, falls
        // through to the third pair. Skin "1" picks the night drawable. For example, type 2 with
        // skin "1" gives img_ping_night, and type 5 with skin "0" gives img_che.
        if (item.getWaybillAssignType() == 1) {
            if(SPUtils.getSkin().equals("1")){
                holder.setImageResource(R.id.icon_iv,R.drawable.img_huo_night);
            }else{
                holder.setImageResource(R.id.icon_iv,R.drawable.img_huo);
            }
        } else if (item.getWaybillAssignType() == 2) {
            if(SPUtils.getSkin().equals("1")){
                holder.setImageResource(R.id.icon_iv,R.drawable.img_ping_night);
            }else{
                holder.setImageResource(R.id.icon_iv,R.drawable.img_ping);
            }
        } else {
            if(SPUtils.getSkin().equals("1")){
                holder.setImageResource(R.id.icon_iv,R.drawable.img_che_night);
            }else{
                holder.setImageResource(R.id.icon_iv,R.drawable.img_che);
            }
        }
        holder.setText(R.id.name_tv, item.getAssignUserName());
        // The count is joined to the suffix as text, so 12 shows as "12单".
        holder.setText(R.id.number_tv,item.getTotalWaybillNum()+"单");
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
