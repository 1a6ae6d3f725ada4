/*
 * Binds each WayBillExceptionInfoAppEntity to an item_abnormal_record row with a one-line summary
 * and, for records that qualify, a revoke control. Taps on that control go to the
 * RevokeBtnClickListener with the row's current adapter position.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.WayBillExceptionInfoAppEntity;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;

import java.util.List;

public class NewAbnormalRecordAdapter extends BaseQuickAdapter<WayBillExceptionInfoAppEntity,NewAbnormalRecordAdapter.ViewHolder> {
    public NewAbnormalRecordAdapter(@Nullable List<WayBillExceptionInfoAppEntity> data) {
        super(R.layout.item_abnormal_record, data);
    }

    @Override
    protected void convert(final ViewHolder helper, WayBillExceptionInfoAppEntity item) {
        // The text is the operator time formatted as yyyy/MM/dd HH:mm, then three spaces, then the
        // operator type text and the status text with no separator between them.
        helper.setText(R.id.content_tv, MyDateUtils.formatTimeInMillis(item.getOperatorTime(),"yyyy/MM/dd HH:mm")+ "   " +item.getOperatorTypeText()+ item.getStatusText() );
        // Revoke appears only when the cancelable flag is 1, the operator type is 4 and the status
        // is 3. Otherwise INVISIBLE hides it but keeps its space in the layout.
        if (item.getIsCancelable()==1&&item.getOperatorType()==4&&item.getStatus()==3){
            helper.getView(R.id.revoke_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.revoke_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (revokeBtnClickListener!=null){
                        // The position is read at tap time, so it follows any moves since binding.
                        // RecyclerView returns NO_POSITION (-1) when the row no longer has a
                        // position.
                        revokeBtnClickListener.revokeBtnClick(helper.getAdapterPosition());
                    }
                }
            });
        }else {
            helper.getView(R.id.revoke_tv).setVisibility(View.INVISIBLE);
        }
    }
    /**
     * While this is null, revoke taps are ignored.
     */
    public RevokeBtnClickListener  revokeBtnClickListener;

    public RevokeBtnClickListener getRevokeBtnClickListener() {
        return revokeBtnClickListener;
    }

    public void setRevokeBtnClickListener(RevokeBtnClickListener revokeBtnClickListener) {
        this.revokeBtnClickListener = revokeBtnClickListener;
    }

    public  interface  RevokeBtnClickListener{
        void  revokeBtnClick(int pos);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);

        }
    }
}
