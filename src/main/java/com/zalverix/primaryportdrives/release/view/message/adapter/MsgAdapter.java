/*
 * Binds message-category summaries to item_message rows in a BaseQuickAdapter list. The ViewHolder
 * looks up the icon, title, time and unread-count views once per row. convert then picks the title
 * text and icon from the item type (1 to 4) and the current skin, formats the message time, and
 * shows or hides the unread badge. All of this state comes from the MsgTitleBean, so rebinding a
 * recycled row overwrites what the previous item set, except in the cases noted below.
 */
package com.zalverix.primaryportdrives.release.view.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.MsgTitleBean;
import com.zalverix.primaryportdrives.release.tools.DateUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgTitleBean, MsgAdapter.ViewHolder> {


    public MsgAdapter(@Nullable List<MsgTitleBean> data) {
        super(R.layout.item_message, data);
    }

    /**
     * Caches the row's child views found by id, so each bind sets text and images without
     * searching the view tree again.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView icon_sys;
        TextView msg_title_tv;
        TextView time_tv;

        TextView message_num_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon_sys = (ImageView) itemView.findViewById(R.id.icon_sys);
            this.msg_title_tv = (TextView) itemView.findViewById(R.id.msg_title_tv);
            this.time_tv = (TextView) itemView.findViewById(R.id.time_tv);

            this.message_num_tv = (TextView) itemView.findViewById(R.id.message_num_tv);
        }
    }

    @Override
    protected void convert(ViewHolder helper, MsgTitleBean item) {
        // A type outside 1 to 4 sets neither title nor icon, so a recycled row keeps the ones from
        // the item it showed before.
        if (item.getItemType() == 1) {//系统消息
            helper.msg_title_tv.setText("系统消息");
            // A skin value of "1" selects the _night drawable and any other value selects the
            // default one; each type below repeats the same check.
            if(SPUtils.getSkin().equals("1")){
                helper.icon_sys.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.message_system_night));
            }else{
                helper.icon_sys.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.message_system));
            }

        } else if (item.getItemType() == 2) {//公告
            helper.msg_title_tv.setText("公告");
            if(SPUtils.getSkin().equals("1")){
                helper.icon_sys.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.notice_night));
            }else{
                helper.icon_sys.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.notice));
            }
        } else if (item.getItemType() == 3) {//运单
            helper.msg_title_tv.setText("运单信息");
            if(SPUtils.getSkin().equals("1")){
                helper.icon_sys.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.waybillinformation_night));
            }else{
                helper.icon_sys.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.waybillinformation));
            }
        } else if (item.getItemType() == 4) {//紧急投诉
            helper.msg_title_tv.setText("紧急投诉");
            if(SPUtils.getSkin().equals("1")){
                helper.icon_sys.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.urgent_complaints_night));
            }else{
                helper.icon_sys.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.urgent_complaints));
            }
        }
        // A time of 0 counts as no time, and the text is cleared so that a recycled row does not
        // keep a stale date. Any other value is formatted by DateUtils.longToNYRHM.
        if (item.getMessageTime() != 0) {
            helper.time_tv.setText(DateUtils.longToNYRHM(item.getMessageTime()));
        } else {
            helper.time_tv.setText("");
        }
        // A count of 3 shows the badge with "3". Zero or a negative count hides it with GONE, so
        // it takes up no space in the row.
        if (item.getMessageCount() > 0) {//未读
            helper.message_num_tv.setVisibility(View.VISIBLE);
            helper.message_num_tv.setText(item.getMessageCount() + "");
        } else {//已读
            helper.message_num_tv.setVisibility(View.GONE);
        }

    }

}
