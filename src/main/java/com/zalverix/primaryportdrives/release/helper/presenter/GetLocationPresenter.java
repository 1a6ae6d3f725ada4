/*
 * Requests position data for a car number through the getPosition gateway method and reports the
 * CarDetailsBean or a failure message to a GetLocationView. getLocation shows loading, puts carNo
 * into a GetLocationBody, and sends it with the stored token and version "2.0". It then subscribes
 * to HelperApi.getLocation. Each callback hides loading before it reports, and the fail and error
 * consumers both end in getLocationFail.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.CarDetailsBean;
import com.zalverix.primaryportdrives.release.helper.module.GetLocationBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class GetLocationPresenter extends BasePresenter<GetLocationView> {

    public void getLocation(String carNo){
        getView().showLoading();
        RequestJson<GetLocationBody> body = new RequestJson<>();
        body.setToken(SPUtils.getToken());
        body.setVersion("2.0");
        body.setMethod("getPosition");
        GetLocationBody locationBody = new GetLocationBody();
        // carNo is passed through without a null or empty check, so the server receives whatever
        // the caller gives.
        locationBody.setCarNo(carNo);

        body.setDataBody(locationBody);
        addSubscription(JDHttp.createApi(HelperApi.class).getLocation("/gapi/commonGateway/api/",body)
                .compose(JDTransformer.<CarDetailsBean>switchSchedulers()).subscribe(new NextConsumer<CarDetailsBean>() {
                    @Override
                    public void success(CarDetailsBean result) {
                        getView().hideLoading();
                        // The whole CarDetailsBean goes to the view unchanged, unlike the history
                        // route request, which unwraps its response first.
                        getView().getLocationSuccess(result);
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().getLocationFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        getView().hideLoading();
                        getView().getLocationFail(message);
                    }
                }));
    }

}
