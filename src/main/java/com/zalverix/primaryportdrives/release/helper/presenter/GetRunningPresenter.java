/*
 * Fetches positions of own cars, optionally only running ones, and gives the RunningCarResponse or
 * a failure message to a GetRunningPosition view. getRunningList shows loading and builds an
 * OwnCarBody with carrier type "1". When isForest is true, the body also gets running status "1".
 * It sends the body as listOwnCarPosition with version "2.0" and subscribes to
 * HelperApi.getRunningList. Each callback hides loading first.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.RunningCarResponse;
import com.zalverix.primaryportdrives.release.helper.module.body.OwnCarBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class GetRunningPresenter extends BasePresenter<GetRunningPosition> {

    public void getRunningList(boolean isForest){
        getView().showLoading();
        RequestJson<OwnCarBody> body = new RequestJson<>();
        body.setToken(SPUtils.getToken());
        body.setVersion("2.0");
        body.setMethod("listOwnCarPosition");
        OwnCarBody carBody = new OwnCarBody();

        // Only true sets runningStatus; for example, true sends runningStatus "1", while false
        // leaves the field unset on the new body.
        if (isForest){
            carBody.setRunningStatus("1");
        }

        carBody.setCarrierType("1"); // 只要自有车
        body.setDataBody(carBody);
        addSubscription(JDHttp.createApi(HelperApi.class).getRunningList("/gapi/commonGateway/api/",body)
                .compose(JDTransformer.<RunningCarResponse>switchSchedulers()).subscribe(new NextConsumer<RunningCarResponse>() {
            @Override
            public void success(RunningCarResponse result) {
                getView().hideLoading();
                getView().getRunningListSuccess(result);
            }

            @Override
            public void fail(String message) {
                getView().hideLoading();
                getView().getRunningListFail(message);
            }
        },new ErrorConsumer() {
            @Override
            public void error(String message) {
                getView().hideLoading();
                getView().getRunningListFail(message);
            }
        }));
    }

}
