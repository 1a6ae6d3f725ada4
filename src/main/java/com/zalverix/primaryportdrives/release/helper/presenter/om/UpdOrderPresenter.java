/*
 * Sends a waybill status change, optionally with container numbers, and reports the outcome to the
 * UpdOrderView. updOrderStatus shows loading and builds an UpdOrderBody with the uuid and the new
 * status. It wraps that body in a RequestJson with the stored token, version "2.0" and method
 * "updateAppWaybillStatus", and posts it through OrderApi. Each callback hides loading first, then
 * calls updSuccess or updFail.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.OrderApi;
import com.zalverix.primaryportdrives.release.helper.module.body.UpdOrderBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.util.List;

public class UpdOrderPresenter extends BasePresenter<UpdOrderView> {


    /**
     * 修改订单状态
     *
     * @param uuid    订单 uuid
     * @param status  新状态
     * @param caseNum 箱号列表，为空时不提交
     */
    public void updOrderStatus(String uuid, int status, List<String> caseNum) {

        getView().showLoading();
        // RequestJson is used as a raw type here, so no type argument is checked when setDataBody
        // receives the UpdOrderBody.
        RequestJson request = new RequestJson<>();
        request.setToken(SPUtils.getToken());
        request.setVersion("2.0");
        request.setMethod("updateAppWaybillStatus");

        UpdOrderBody body = new UpdOrderBody();
        body.setUuid(uuid);
        // caseNum must not be null, since size() is called on it. An empty list leaves the
        // container list unset on the body, while a list of, say, two numbers is attached as
        // given.
        if(caseNum.size()>0){
            body.setContainerNoList(caseNum);
        }
        body.setWaybillStatus(status);

        request.setDataBody(body);

        addSubscription(JDHttp.createApi(OrderApi.class).updateOrderStatus("/gapi/commonGateway/api/", request)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                               @Override
                               public void success(BaseData data) {
                                   getView().hideLoading();
                                   getView().updSuccess();
                               }

                               @Override
                               public void fail(String msg) {
                                   getView().hideLoading();
                                   getView().updFail(msg);
                               }
                           },
                        new ErrorConsumer() {
                            @Override
                            public void error(String error) {
                                getView().hideLoading();
                                getView().updFail(error);
                            }
                        }
                ));

    }
}
