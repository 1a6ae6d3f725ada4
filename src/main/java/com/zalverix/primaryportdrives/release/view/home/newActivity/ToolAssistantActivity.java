/*
 * Builds a fixed menu of nine nearby-service tiles and opens a map search page for whichever tile
 * is tapped. initData fills the module list in index order, with each index from 0 to 8 getting
 * one label and icon through the switch. It then hands off to initRecyclerView, which lays the
 * list out three per row, binds it to the adapter and wires the click handler. A tap passes the
 * tile's label and its list position to ToolAssistantWebviewActivity. That activity uses the
 * position to pick a keyword group, so the order of tiles here must match the order of keyword
 * groups there.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.module.ToolAssistantModule;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.ToolAssistantAdapter;
import com.zalverix.primaryportdrives.release.widget.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ToolAssistantActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRefreshView;

    private ToolAssistantAdapter toolAssistantAdapter;
    /**
     * Filled in initData and shared with the adapter and the click handler; a tap at position p
     * reads entry p, so the list order is the order on screen.
     */
    private List<ToolAssistantModule> toolAssistantModuleList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_tool_assistant;
    }

    @Override
    protected void initData() {
        // The loop bound and the case count must agree: an index with no case would fall through
        // the switch and add a module with no name or icon.
        for (int i = 0; i < 9; i++) {
            ToolAssistantModule toolAssistantModule = new ToolAssistantModule();
            switch (i) {
                case 0:
                    toolAssistantModule.setName("附近加油站");
                    toolAssistantModule.setIconImage(R.drawable.icon_gas_station);
                    break;
                case 1:
                    toolAssistantModule.setName("附近住宿");
                    toolAssistantModule.setIconImage(R.drawable.icon_stay);
                    break;
                case 2:
                    toolAssistantModule.setName("附近银行");
                    toolAssistantModule.setIconImage(R.drawable.icon_bank);
                    break;
                case 3:
                    toolAssistantModule.setName("附近园区");
                    toolAssistantModule.setIconImage(R.drawable.icon_park);
                    break;
                case 4:
                    toolAssistantModule.setName("附近休闲");
                    toolAssistantModule.setIconImage(R.drawable.icon_leisure_time);
                    break;
                case 5:
                    toolAssistantModule.setName("附近汽配");
                    toolAssistantModule.setIconImage(R.drawable.icon_auto_parts);
                    break;
                case 6:
                    toolAssistantModule.setName("附近高速");
                    toolAssistantModule.setIconImage(R.drawable.icon_high_speed);
                    break;
                case 7:
                    toolAssistantModule.setName("附近厕所");
                    toolAssistantModule.setIconImage(R.drawable.icon_toilet);
                    break;
                case 8:
                    toolAssistantModule.setName("福利彩票");
                    toolAssistantModule.setIconImage(R.drawable.icon_lottery);
                    break;
            }
            toolAssistantModuleList.add(toolAssistantModule);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRefreshView.setHasFixedSize(true);
        // Three columns with vertical scrolling, so the nine tiles form three rows of three.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRefreshView.setLayoutManager(linearLayoutManager);
        // The adapter is created only when the field is still null, and it is built on the same
        // list instance that the click handler reads.
        if (toolAssistantAdapter == null) {
            toolAssistantAdapter = new ToolAssistantAdapter(toolAssistantModuleList);
        }
        mRefreshView.setAdapter(toolAssistantAdapter);
        //添加分割线
        int margin = SystemUtils.dip2px(0);
        mRefreshView.addItemDecoration(new SpacesItemDecoration(0, margin, Color.parseColor("#f5f5f5")));
        //列表点击事件
        mRefreshView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ToolAssistantActivity.this, ToolAssistantWebviewActivity.class);
                intent.putExtra("name", toolAssistantModuleList.get(position).getName());
                // The receiver indexes its keyword list with this value, so tapping the seventh
                // tile sends 6 and selects the seventh keyword group.
                intent.putExtra("itemPosition", position);
                startActivity(intent);
            }
        });
    }
}
