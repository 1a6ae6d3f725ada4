/*
 * Binds each application record to a row showing mobile, name, a status text in the record's own
 * colour, and a head image that falls back to the default icon. The status and the company flag
 * decide whether the swipe menu can delete the row and which child views report clicks to the
 * adapter's child-click listener. The hosting screen therefore has to handle clicks on btnDelete
 * and tvGift.
 */
package com.zalverix.primaryportdrives.release.view.my.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.ApplyBean;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;
import com.zalverix.primaryportdrives.release.widget.SwipeDeleteMenu;

import java.util.List;

public class ApplyListAdapter extends BaseQuickAdapter<ApplyBean,BaseViewHolder> {
    public ApplyListAdapter(@Nullable List<ApplyBean> data) {
        super(R.layout.item_apply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyBean item) {
        helper
                .setText(R.id.tvWxPhone, item.getMobile())
                .setText(R.id.tvUserType, item.getName())
                .setText(R.id.tvGift,item.getStatusText())
                .setTextColor(R.id.tvGift,item.getColor())
        ;
        ImageView imageView = helper.itemView.findViewById(R.id.headIcn);
        GlideUtils.loadImgErrorAndAnim(mContext,item.getHeadPic(),imageView,R.mipmap.ic_default);
        TextView judgeTv = helper.itemView.findViewById(R.id.tvGift);
        SwipeDeleteMenu swipeDeleteMenu = helper.itemView.findViewById(R.id.swipeMenu);
        // Rows are recycled, so the delete state is set on both branches. Otherwise a row reused
        // from a deletable record would keep its old setting.
        if(item.getStatus()==0) swipeDeleteMenu.setDeleteEnabled(false);
        else {
            swipeDeleteMenu.setDeleteEnabled(true);
            helper.addOnClickListener(R.id.btnDelete);
        }
        // The status is kept as the view's tag, so it can be read from the view passed to a click
        // callback.
        judgeTv.setTag(item.getStatus());
        // Company records always get a transparent background. Only a non-company record with
        // status 0 gets the blue background, a tvGift click and no delete; for example, not
        // company with status 0 gives a blue, clickable, undeletable row.
        if(item.isCompany()){
            judgeTv.setBackgroundColor(Color.TRANSPARENT);
        }else{
            if(item.getStatus()==0){
                judgeTv.setBackgroundColor(Color.parseColor("#0082d7"));
                swipeDeleteMenu.setDeleteEnabled(false);
                helper.addOnClickListener(R.id.tvGift);
            }else{
                judgeTv.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }
}
