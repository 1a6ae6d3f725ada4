/*
 * Sends a waybill uuid and a list of container numbers to the gateway under the method name
 * "changeWaybillContainerNo" and reports the result to the ModifyCaseNumView. modifyCaseNum shows
 * loading, then packs both values into a ModifyCaseNumBody. That body goes inside a RequestJson
 * with the stored token and version "2.0", posted through HelperApi. Each callback hides loading
 * before calling modifyCaseNumSuccess or modifyCaseNumFail.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.body.ModifyCaseNumBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.util.List;

public class ModifyCaseNumPresenter extends BasePresenter<ModifyCaseNumView> {

    public void modifyCaseNum(String uuid, List<String> caseList) {
        getView().showLoading();

        RequestJson<ModifyCaseNumBody> requestJson = new RequestJson<>();

        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("changeWaybillContainerNo");

        ModifyCaseNumBody body = new ModifyCaseNumBody();
        body.setUuid(uuid);
        // The list is handed over as given, so an empty or null list reaches the body unchanged;
        // unlike updOrderStatus, there is no size check here.
        body.setContainerNoList(caseList);

        requestJson.setDataBody(body);

        addSubscription(JDHttp.createApi(HelperApi.class).modifyCaseNum("/gapi/commonGateway/api/",requestJson)
        .compose(JDTransformer.switchSchedulers()).subscribe(new NextConsumer<Object>() {
            @Override
            public void success(Object data) {
                getView().hideLoading();
                getView().modifyCaseNumSuccess();
            }

            @Override
            public void fail(String msg) {
                getView().hideLoading();
                getView().modifyCaseNumFail(msg);
            }
        }, new ErrorConsumer() {
            @Override
            public void error(String error) {
                getView().hideLoading();
                getView().modifyCaseNumFail(error);
            }
        }));
    }
}
