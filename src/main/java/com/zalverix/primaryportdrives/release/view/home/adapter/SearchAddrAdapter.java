/*
 * Lists address search results, with the item's name as title and a detail line built from four
 * optional parts. The constructor passes no list, so the data reaches the adapter later.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.SearchAddrBean;

public class SearchAddrAdapter extends BaseQuickAdapter<SearchAddrBean, BaseViewHolder> {
    public SearchAddrAdapter() {
        super(R.layout.item_search_addr);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAddrBean item) {
        // getPname, getCityname, getAdname and getAddress are joined in that order with no
        // separators, and a null part adds nothing.
        helper.setText(R.id.tvTile, item.getName())
                .setText(R.id.tvDetail, (item.getPname() != null ? item.getPname() : "")
                        + (item.getCityname() != null ? item.getCityname() : "")
                        + (item.getAdname() != null ? item.getAdname() : "")
                        + (item.getAddress() != null ? item.getAddress().toString() : ""));
    }
}
