/*
 * Asks the gateway, under method "getNotTakenContainerNo", for container numbers tied to the
 * waybill with the given uuid, and passes the CaseNumResponse to the SearchCaseNumView.
 * searchCaseNum shows loading and builds an OperateOrderBody carrying the uuid. It sends that body
 * inside a RequestJson with the stored token and version "2.0" through HelperApi. Each callback
 * hides loading before reporting success or failure.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse;
import com.zalverix.primaryportdrives.release.helper.module.body.OperateOrderBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class SearchCaseNumPresenter extends BasePresenter<SearchCaseNumView> {


    public void searchCaseNum(String uuid) {
        getView().showLoading();

        RequestJson<OperateOrderBody> request = new RequestJson<>();
        request.setToken(SPUtils.getToken());
        request.setVersion("2.0");
        request.setMethod("getNotTakenContainerNo");

        OperateOrderBody body = new OperateOrderBody();
        // Only the uuid is set on the body; no paging data is attached, unlike the list
        // presenters.
        body.setUuid(uuid);

        request.setDataBody(body);

        addSubscription(JDHttp.createApi(HelperApi.class).searchCaseNum("/gapi/commonGateway/api/",request)
        .compose(JDTransformer.switchSchedulers())
        .subscribe(new NextConsumer<CaseNumResponse>() {
            @Override
            public void success(CaseNumResponse data) {
                getView().hideLoading();
                // The response is forwarded unchanged, and messages from both fail and error reach
                // searchCaseNumFail.
                getView().searchCaseNumSuccess(data);
            }

            @Override
            public void fail(String msg) {
                getView().hideLoading();
                getView().searchCaseNumFail(msg);
            }
        }, new ErrorConsumer() {
            @Override
            public void error(String error) {
                getView().hideLoading();
                getView().searchCaseNumFail(error);
            }
        }));
    }
}
