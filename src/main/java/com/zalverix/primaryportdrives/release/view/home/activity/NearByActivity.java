/*
 * Shows a three-column grid of nearby-service entries and opens NearByDetailsActivity with a
 * keyword list for the entry tapped. addData turns the des labels into ApplicationModule items
 * whose id is the label's index. The click handler switches on that id to pick the comma-separated
 * keywords passed as the "data" extra. Ids 9 to 11 show a toast instead of opening anything.
 * onResume closes the screen whenever SPUtils reports that the user is not logged in.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseActivity;
import com.zalverix.primaryportdrives.release.module.ApplicationModule;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.NearByAdapter;
import com.zalverix.primaryportdrives.release.widget.recycler.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近服务
 */
public class NearByActivity extends BaseActivity {

    @BindView(R.id.rvNearBy)
    RecyclerView rvNearBy;
    private NearByAdapter nearByAdapter;
    /**
     * Order matters here: a label's index becomes its id, and the click switch maps ids to
     * keywords, so moving a label changes which keywords it sends.
     */
    private String des[] = {
            "附近加油站",
            "附近住宿",
            "附近银行",
            "附近园区",
            "附近休闲",
            "汽修汽配",
            "附近高速",
            "附近厕所",
            "福利彩票",
            "手机充值",
            "天气预报",
            "更多",};
    @Override
    protected int initLayout() {
        return R.layout.activity_near_by;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so a logout elsewhere closes this screen the
        // next time it resumes.
        if (!SPUtils.isLogin()){
            finish();
        }
    }

    @Override
    protected void initData() {
        // A layout manager is set only when none is present, so one already attached to the
        // RecyclerView is kept.
        if (rvNearBy.getLayoutManager() == null) {
            rvNearBy.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        }
        nearByAdapter = new NearByAdapter(addData());
        rvNearBy.setHasFixedSize(true);
        rvNearBy.setAdapter(nearByAdapter);
        int spacingInPixels = SystemUtils.dip2px(1);
        int spacingInPixelsH = SystemUtils.dip2px(1);
        rvNearBy.addItemDecoration(new SpacesItemDecoration(spacingInPixels,spacingInPixelsH, Color.parseColor("#e1e1e1")));
        rvNearBy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplicationModule applicationModule = (ApplicationModule) adapter.getData().get(position);
                // Example: tapping the tenth entry gives id 9 and only shows the toast, while the
                // first entry gives id 0 and sends its three comma-separated keywords.
                if (applicationModule.getId()!=9 && applicationModule.getId()!=10 && applicationModule.getId()!=11 ) {
                    Intent intent = new Intent(NearByActivity.this, NearByDetailsActivity.class);
                    String data="";
                    switch (applicationModule.getId()) {
                        case 0:
                            data="加油站,中石油,中石化";
                            break;
                        case 1:
                            data="招待所,旅馆,公寓,酒店";
                            break;
                        case 2:
                            data="银行,ATM";
                            break;
                        case 3:
                            data="物流园,停车场";
                            break;
                        case 4:
                            data="足疗,洗浴,KTV,棋牌";
                            break;
                        case 5:
                            data="汽修,汽配";
                            break;
                        case 6:
                            data="高速出口,收费站";
                            break;
                        case 7:
                            data="公共厕所,卫生间";
                            break;
                        case 8:
                            data="彩票";
                            break;
                    }
                    // Every id from 0 to 8 has a case, so each entry that reaches this line sends
                    // a non-empty keyword string.
                    intent.putExtra("data",data);
                    startActivity(intent);
                }else {
                    ToastUtils.showShort("敬请开放");
                }
            }
        });
    }

    /**
     * Builds one item per des label with the id set to its index; initData passes this list to
     * NearByAdapter as the grid's data.
     */
    public List<ApplicationModule> addData() {
        List<ApplicationModule> simpleUsers = new ArrayList<>();
        for (int i = 0; i < des.length; i++) {
            ApplicationModule applicationModule = new ApplicationModule();
            applicationModule.setId(i);
            applicationModule.setAppName(des[i]);
            simpleUsers.add(applicationModule);
        }
        return simpleUsers;
    }
}
