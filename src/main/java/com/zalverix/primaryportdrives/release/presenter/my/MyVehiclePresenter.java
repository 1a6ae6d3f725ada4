/*
 * Loads the user's cars page by page and switches which car is current. getCarList nests a
 * PageData with a fixed page size inside the RLBody and returns the whole BasePageData, so the
 * view gets the paging wrapper along with the cars. switchCarStatus sends the chosen car's uuid
 * under changeCarStatus. Both post to the same gateway path through one UserApi and report back
 * through success and failure callbacks on the view.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.MyCarBean;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyVehicleContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

/**
 * 我的 → 车辆 → 数据处理
 */
public class MyVehiclePresenter extends JDPresenter<MyVehicleContract.View>
        implements MyVehicleContract.Presenter {

    /**
     * Shared by both requests; created when the presenter is constructed.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getCarList(int page) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("listCarApp");
        RLBody rlBody = new RLBody();
        PageData pageData = new PageData();
        // Paging goes into a nested PageData object here rather than straight onto RLBody, as the
        // insurance list does.
        pageData.setPage(page);
        // The page size is fixed at 10; callers choose only the page number, so successive pages
        // each ask for ten items.
        pageData.setPageSize(10);
        rlBody.setPageData(pageData);
        requestJson.setDataBody(rlBody);
        this.addSubscription(
                mUserApi.getCarList("/gapi/commonGateway/api/",requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<BasePageData<MyCarBean>>() {
                            @Override
                            public void success(BasePageData<MyCarBean> data) {
                                // The full BasePageData is passed on, not just the list, so the
                                // view can read paging details itself.
                                mView.getCarListSuccess(data);
                            }

                            @Override
                            public void fail(String errMsg) {
                                // Fail and error both end in getCarListFail with the message text.
                                mView.getCarListFail(errMsg);
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String errMsg) {
                                mView.getCarListFail(errMsg);
                            }
                        }));

    }

    @Override
    public void switchCarStatus(String currentUuid, String newCarUuid) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("changeCarStatus");
        RLBody rlBody = new RLBody();
        // The body carries newCarUuid as the car to switch to.
        rlBody.setNewCarUuid(newCarUuid);
        requestJson.setDataBody(rlBody);
        this.addSubscription(
                mUserApi.switchCarStatus("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // The view is told only that the switch succeeded; the returned Boolean is
                        // not forwarded.
                        mView.switchCarStatusSuccess();
                    }

                    @Override
                    public void fail(String errMsg) {
                        // Fail and error share switchCarStatusFail.
                        mView.switchCarStatusFail(errMsg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errMsg) {
                        mView.switchCarStatusFail(errMsg);
                    }
                })
        );
    }
}
