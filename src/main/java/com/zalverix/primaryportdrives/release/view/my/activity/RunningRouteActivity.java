/*
 * Screen backed by RunningPresenter that inflates activity_running_route and holds the addRoute
 * LinearLayout. A click on that layout is routed to addRouteEvent by
 * RunningRouteActivity_ViewBinding.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.presenter.my.RunningPresenter;
import com.zalverix.primaryportdrives.release.presenter.my.contract.RunningContract;

public class RunningRouteActivity extends BaseMVPActivity<RunningPresenter> implements RunningContract.View {
    @BindView(R.id.addRoute)
    LinearLayout addRouteLL;

    @Override
    protected void initPresenter() {
        mPresenter = new RunningPresenter();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_running_route;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.addRoute})
    public void addRouteEvent(View view) {
    }
}
