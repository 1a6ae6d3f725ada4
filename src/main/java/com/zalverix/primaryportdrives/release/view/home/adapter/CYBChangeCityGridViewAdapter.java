/*
 * Fills each grid cell with one city-name string, read from the list given to the constructor.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;

import java.util.List;

public class CYBChangeCityGridViewAdapter extends BaseQuickAdapter<String,CYBChangeCityGridViewAdapter.ViewHolder> {

    /**
     * Holds the same list object that was passed to the constructor, not a copy.
     */
    private List<String> list;

    public CYBChangeCityGridViewAdapter(@Nullable List<String> data) {
        super(R.layout.item_gridview_cyb_change_city, data);
        this.list = data;
    }

    @Override
    protected void convert(ViewHolder holder, String item) {
        // The text is looked up by adapter position in the constructor list, not taken from item.
        // It matches only while that list and the adapter's data stay the same list.
        int position = holder.getAdapterPosition();
        holder.setText(R.id.item_gridview_cyb_change_city_tv,list.get(position));
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
