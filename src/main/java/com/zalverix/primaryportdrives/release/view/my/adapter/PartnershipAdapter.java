/*
 * Builds a two-level expandable list. Level 0 rows are group headers with a title and child count,
 * and level 1 rows are members with name, mobile and avatar. Clicking a header expands or
 * collapses its children in place, and clicking a member opens ApplyDetailsAty for that member's
 * user id. The list must hold a PartnershipBean for each type 0 entry and a PartnershipSubBean for
 * each type 1 entry, because convert casts by view type.
 */
package com.zalverix.primaryportdrives.release.view.my.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.PartnershipBean;
import com.zalverix.primaryportdrives.release.module.PartnershipSubBean;
import com.zalverix.primaryportdrives.release.tools.GlideUtils;
import com.zalverix.primaryportdrives.release.view.my.activity.ApplyDetailsAty;

import java.util.List;

public class PartnershipAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public PartnershipAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expanable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expanable_lv1);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatch uses the holder's view type and each branch casts the item, so a type that does
        // not match its class throws ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:{
                PartnershipBean partnershipBean = (PartnershipBean) item;
                helper.setText(R.id.tvTitle, partnershipBean.getTitle())
                        .setText(R.id.tvCount,"("+partnershipBean.getSubCount()+")");
                // The listener is replaced on each bind, so it always captures the bean currently
                // shown in this row.
                helper.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens, not at bind time, because
                    // expanding or collapsing earlier groups shifts where this header sits.
                    int pos = helper.getAdapterPosition();
                    if (partnershipBean.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }

                });

            }break;
            case TYPE_LEVEL_1:{
                PartnershipSubBean partnershipSubBean = (PartnershipSubBean) item;
                helper.setText(R.id.tvTitleSub, partnershipSubBean.getName()).setText(R.id.tvWxPhone,"("+partnershipSubBean.getMobile()+")");
                ImageView imageView = helper.itemView.findViewById(R.id.ivHeader);
                GlideUtils.loadImgErrorAndAnim(mContext,partnershipSubBean.getHeadPic(),imageView,R.mipmap.ic_default);
                helper.itemView.setOnClickListener(v -> {
                    // Both flags are always sent as true from this list, together with the
                    // member's user id.
                    Intent intent = new Intent(mContext, ApplyDetailsAty.class);
                    intent.putExtra("isApply", true);
                    intent.putExtra("isCompany", true);
                    intent.putExtra("id", partnershipSubBean.getUserId());
                    mContext.startActivity(intent);
                });
            }break;
        }
    }
}
