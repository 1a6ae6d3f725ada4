/*
 * Fetches two home-screen figures for the driver, waybill transport statistics and driver
 * earnings, and hands each result to the attached view. Both methods follow the same path: show
 * loading, build a RequestJson for a named gateway operation with an empty NoDataBody, post it
 * through the shared homeApi to the common gateway path, and route the reply to one of three
 * callbacks. On success, loading is hidden and the typed module goes to a view callback specific
 * to the method. Both failure routes hide loading and pass the message to view.error. Neither
 * method depends on the other's result.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.DriverEarningsModule;
import com.zalverix.primaryportdrives.release.module.WaybillTransportStatisticsModule;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.TransportStatisticsContract;

public class TransportStatisticsPresenter extends JDPresenter<TransportStatisticsContract.View> implements TransportStatisticsContract.Presenter {
    /**
     * A single API proxy, created by JDHttp.createApi when the presenter is built and reused by
     * both requests.
     */
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);
    /**
     * 运输数据统计
     */
    @Override
    public void waybillTransportStatistics() {

        // The view is checked before every UI call, here and in each callback, because the
        // presenter may have no view set when the call starts or when the reply arrives.
        if (mView != null) {
            mView.showLoading();
        }
        // The endpoint path is the same for every call in these presenters, so this operation name
        // is what distinguishes the request.
        RequestJson requestJson = new CommonUtils<WaybillTransportStatisticsModule>().geneRequestParams("waybillTransportStatistics");
        // The operation takes no parameters, so an empty NoDataBody fills the data body slot.
        requestJson.setDataBody(new NoDataBody());
        addSubscription(homeApi.waybillTransportStatistics("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<WaybillTransportStatisticsModule>switchSchedulers())
                .subscribe(new NextConsumer<WaybillTransportStatisticsModule>() {
                    @Override
                    public void success(WaybillTransportStatisticsModule module) {
                        // Loading is hidden before the module is delivered, so the view callback
                        // runs with the indicator already gone.
                        if (mView != null) {
                            mView.disLoading();
                            mView.waybillTransportStatisticsSuccess(module);
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        // This is one of two failure routes. This one comes through NextConsumer
                        // and the other through ErrorConsumer. Both hide loading and show the
                        // message through error, only in opposite order.
                        if (mView != null) {
                            mView.error(msg);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }

    /**
     * 获取司机收益信息
     */
    @Override
    public void getDriverEarnings() {

        // This uses the same request pattern as waybillTransportStatistics, but for the
        // getDriverEarnings operation, with a DriverEarningsModule delivered to
        // getDriverEarningsSuccess.
        if (mView != null) {
            mView.showLoading();
        }
        RequestJson requestJson = new CommonUtils<DriverEarningsModule>().geneRequestParams("getDriverEarnings");
        requestJson.setDataBody(new NoDataBody());
        addSubscription(homeApi.getDriverEarnings("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<DriverEarningsModule>switchSchedulers())
                .subscribe(new NextConsumer<DriverEarningsModule>() {
                    @Override
                    public void success(DriverEarningsModule driverEarningsModule) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.getDriverEarningsSuccess(driverEarningsModule);
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        if (mView != null) {
                            mView.error(msg);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }

}
