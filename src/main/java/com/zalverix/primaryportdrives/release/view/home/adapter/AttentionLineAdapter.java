/*
 * Inflates item_attention_line for each string in the list but binds nothing, so every row shows
 * the layout as inflated, whatever its string is.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;

import java.util.List;

public class AttentionLineAdapter extends BaseQuickAdapter<String, AttentionLineAdapter.ViewHolder> {

    public AttentionLineAdapter(@Nullable List<String> data) {
        super(R.layout.item_attention_line, data);
    }

    @Override
    protected void convert(ViewHolder holder, String item) {


    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
