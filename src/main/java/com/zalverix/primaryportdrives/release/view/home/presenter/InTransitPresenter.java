/*
 * Loads the percentage figures for in-transit waybill orders and hands them to the view.
 * transportWaybillOrderPercentage takes no input: it sends an empty NoDataBody under its operation
 * name to the gateway path. The response arrives as a TransportWaybillOrderPercentageModule and is
 * passed to transportWaybillOrderPercentageSuccess. Failures from either consumer end with loading
 * dismissed and the message on the view, each guarded by a null check on mView.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.TransportWaybillOrderPercentageModule;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.InTransitContract;

/**
*  在途
 */
public class InTransitPresenter extends JDPresenter<InTransitContract.View> implements InTransitContract.Presenter {

    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    @Override
    public void transportWaybillOrderPercentage() {
        // Loading is raised only while a view is attached, matching the null checks in the
        // callbacks.
        if(mView != null){
            mView.showLoading();
        }
        RequestJson<NoDataBody> json = new CommonUtils().geneRequestParams("transportWaybillOrderPercentage");
        // An empty NoDataBody is still set, so the request carries a data body even though this
        // call has no parameters.
        json.setDataBody(new NoDataBody());
        addSubscription(homeApi.transportWaybillOrderPercentage("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<TransportWaybillOrderPercentageModule>() {
                    @Override
                    public void success(TransportWaybillOrderPercentageModule t) {
                        if(mView != null){
                            mView.disLoading();
                            // The module is passed through unchanged, and any formatting of the
                            // percentages is left to the view.
                            mView.transportWaybillOrderPercentageSuccess(t);
                        }
                    }

                    @Override
                    public void fail(String message) {
                        // This is the NextConsumer failure path: the message reaches the view
                        // before loading is dismissed.
                        if(mView != null){
                            mView.error(message);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        // This is the ErrorConsumer path, which dismisses loading first and then
                        // shows the error text.
                        if(mView != null){
                            mView.disLoading();
                            mView.error(e);
                        }
                    }
                }));

    }
}
