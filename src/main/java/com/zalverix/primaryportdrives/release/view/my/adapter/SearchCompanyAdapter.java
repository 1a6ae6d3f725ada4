/*
 * Shows company search results with company name, mobile in parentheses and an avatar that falls
 * back to the default icon when loading fails. No child clicks are registered here.
 */
package com.zalverix.primaryportdrives.release.view.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.PartnershipSubBean;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;

import java.util.List;

public class SearchCompanyAdapter extends BaseQuickAdapter<PartnershipSubBean,BaseViewHolder> {


    public SearchCompanyAdapter( @Nullable List<PartnershipSubBean> data) {
        super(R.layout.item_search, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PartnershipSubBean item) {
        // The mobile is joined into the text directly, so a null value shows as "(null)".
        helper.setText(R.id.tvUserType, item.getCompanyName()).setText(R.id.tvWxPhone,"("+item.getMobile()+")");
        ImageView imageView = helper.itemView.findViewById(R.id.headIcn);
        GlideUtils.loadImgErrorAndAnim(mContext,item.getHeadPic(),imageView,R.mipmap.ic_default);
    }
}
