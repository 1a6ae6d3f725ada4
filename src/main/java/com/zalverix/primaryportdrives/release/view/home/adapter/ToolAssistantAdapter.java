/*
 * Fills each row of the item_tool_assistant layout with a tool entry's name and icon.
 * BaseQuickAdapter calls convert once per list item with that row's holder.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.ToolAssistantModule;

import java.util.List;

public class ToolAssistantAdapter extends BaseQuickAdapter<ToolAssistantModule, ToolAssistantAdapter.ViewHolder> {

    public ToolAssistantAdapter(@Nullable List<ToolAssistantModule> data) {
        super(R.layout.item_tool_assistant, data);
    }

    @Override
    protected void convert(ViewHolder holder, ToolAssistantModule item) {
        holder.setText(R.id.name_tv, item.getName());
        // The item's icon value is used as a drawable resource id and is resolved through the
        // application-wide context from MainApplication rather than the row's own view context.
        holder.setImageDrawable(R.id.icon_image, MainApplication.Companion.getContext().getResources().getDrawable(item.getIconImage()));
    }


    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
