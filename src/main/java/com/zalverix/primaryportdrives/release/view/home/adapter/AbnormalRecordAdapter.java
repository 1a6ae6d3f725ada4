/*
 * Renders exception records as one text line: the formatted time, then the operator type text and
 * the status text. A revoke button appears only on rows that meet one fixed condition. A click on
 * that button passes the row's current adapter position to the listener set with
 * setRevokeBtnClickListener. If no listener is set, the click does nothing.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;

import java.util.List;

public class AbnormalRecordAdapter extends BaseQuickAdapter<TransportationDetailsModule.ExceptionInfoAppBean, AbnormalRecordAdapter.ViewHolder> {

    public RevokeBtnClickListener getRevokeBtnClickListener() {
        return revokeBtnClickListener;
    }

    public void setRevokeBtnClickListener(RevokeBtnClickListener revokeBtnClickListener) {
        this.revokeBtnClickListener = revokeBtnClickListener;
    }

    /**
     * The field is public, so it can also be assigned directly. Null means revoke clicks are
     * ignored.
     */
    public RevokeBtnClickListener revokeBtnClickListener;

    public interface RevokeBtnClickListener{
        void revokeBtnClick(int position);
    }
    public AbnormalRecordAdapter(@Nullable List<TransportationDetailsModule.ExceptionInfoAppBean> data) {
        super(R.layout.item_abnormal_record, data);
    }

    @Override
    protected void convert(ViewHolder holder, TransportationDetailsModule.ExceptionInfoAppBean item) {
        // Example: 2020/01/05 08:30, then three spaces, then the type text and the status text
        // joined with no separator.
        holder.setText(R.id.content_tv,  MyDateUtils.formatDate(item.getOperatorTime(),"yyyy/MM/dd HH:mm") +"   "+ item.getOperatorTypeText()+ item.getStatusText());
        // All three must hold: cancelable flag 1, operator type 4 and status 3. A cancelable
        // type-4 record with status 2, for example, hides the button.
        if(item.getIsCancelable() == 1 && item.getOperatorType() == 4 && item.getStatus() == 3){
            holder.getView(R.id.revoke_tv).setVisibility(View.VISIBLE);
            // The position is read when the click happens, not at bind time, so it follows later
            // moves. It can be NO_POSITION (-1) if the row has been removed.
            holder.getView(R.id.revoke_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(revokeBtnClickListener != null){
                        revokeBtnClickListener.revokeBtnClick(holder.getAdapterPosition());
                    }
                }
            });
        }else {
            // The button is hidden explicitly because recycled holders can keep VISIBLE from an
            // earlier item.
            holder.getView(R.id.revoke_tv).setVisibility(View.GONE);
        }




    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
