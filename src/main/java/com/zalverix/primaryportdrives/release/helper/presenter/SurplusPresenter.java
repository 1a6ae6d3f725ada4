/*
 * Asks the getLeftContainer gateway method for left-container data for one train number and hands
 * the SurplusResponse or a failure message to a SurplusView. getSurplus shows loading, builds a
 * SurplusBody, and sends it with the stored token and version "2.0" through HelperApi.getSurplus.
 * It hides loading in each callback before reporting.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.SurplusResponse;
import com.zalverix.primaryportdrives.release.helper.module.body.SurplusBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class SurplusPresenter extends BasePresenter<SurplusView> {

    public void getSurplus(String trainNumber){
        getView().showLoading();
        RequestJson<SurplusBody> body = new RequestJson<>();
        body.setToken(SPUtils.getToken());
        body.setVersion("2.0");
        body.setMethod("getLeftContainer");
        SurplusBody surplusBody = new SurplusBody();
        // trainNumber is set as the body's uuid, unchanged and unchecked.
        surplusBody.setUuid(trainNumber);
        body.setDataBody(surplusBody);
        addSubscription(JDHttp.createApi(HelperApi.class).getSurplus("/gapi/commonGateway/api/",body)
                .compose(JDTransformer.<SurplusResponse>switchSchedulers()).subscribe(new NextConsumer<SurplusResponse>() {
                    @Override
                    public void success(SurplusResponse result) {
                        getView().hideLoading();
                        // The whole SurplusResponse is passed to the view without unwrapping.
                        getView().getSurplusSuccess(result);
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().getSurplusFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        getView().hideLoading();
                        getView().getSurplusFail(message);
                    }
                }));

    }

}
