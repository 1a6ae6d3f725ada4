/*
 * Drives the waybill detail screen: loading a waybill, changing its status, accepting or refusing
 * it, and reading or changing its container numbers. Every call builds a RequestJson for the
 * common gateway path, subscribes to the matching API call and sends the outcome to the view; the
 * fail and error routes of each call end in the same view method. Two request styles appear: some
 * methods get their RequestJson from CommonUtils.geneRequestParams, others set token, version
 * "2.0" and method by hand. The container-number calls go through a HelperApi made per call, the
 * rest through the shared OrderApi field.
 */
package com.zalverix.primaryportdrives.release.presenter.order;

import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.api.OrderApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse;
import com.zalverix.primaryportdrives.release.helper.module.body.ModifyCaseNumBody;
import com.zalverix.primaryportdrives.release.helper.module.body.OperateOrderBody;
import com.zalverix.primaryportdrives.release.helper.module.body.UpdOrderBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.OrderListBody;
import com.zalverix.primaryportdrives.release.presenter.order.contract.OrderDetailsContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.util.List;

public class OrderDetailsPresenter extends JDPresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {
    /**
     * One OrderApi held for the presenter's life; the HelperApi calls below do not use it.
     */
    private OrderApi mOrderApi = JDHttp.createApi(OrderApi.class);
    @Override
    public void getWBDetails(String uuid) {
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("getAppWaybill");

        OrderListBody body = new OrderListBody();
        body.setUuid(uuid);

        requestJson.setDataBody(body);

        addSubscription(mOrderApi.getWBDetails("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>(){
                    @Override
                    public void success(BaseData baseData) {
                        // A successful answer can still flag the waybill as not existing; isNoExit
                        // separates that case, so the view gets wbNoExit rather than
                        // getWBDetailsSuccess.
                        if(baseData.isNoExit()){
                            mView.wbNoExit();
                        }else{
                            // Only the result part of BaseData is passed on, not the wrapper.
                            mView.getWBDetailsSuccess(baseData.getResult());
                        }
                    }

                    @Override
                    public void fail(String error) {
                        mView.getWBDetailsFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        mView.getWBDetailsFail(e);
                    }
                }));
    }

    /**
     * Builds its RequestJson by hand, with the token from SPUtils, version "2.0" and the method
     * name, rather than through geneRequestParams.
     */
    @Override
    public void updateOrderStatus(String uuid, int state, List<String> caseNumList) {
        RequestJson requestJson = new RequestJson();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("updateAppWaybillStatus");

        UpdOrderBody updOrderBody = new UpdOrderBody();
        updOrderBody.setUuid(uuid);
        // caseNumList must not be null, since size() is called on it. Only a non-empty list is
        // set: two numbers go out as containerNoList, while an empty list leaves that field unset
        // on the body.
        if(caseNumList.size() > 0) updOrderBody.setContainerNoList(caseNumList);
        // state is sent unchanged as the waybill status.
        updOrderBody.setWaybillStatus(state);

        requestJson.setDataBody(updOrderBody);

        addSubscription(mOrderApi.updateOrderStatus("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>(){
                    @Override
                    public void success(BaseData baseData) {
                        // The response body is not read; the view only learns the update went
                        // through.
                        mView.updateOrderStatusSuccess();
                    }

                    @Override
                    public void fail(String error) {
                        mView.updateOrderStatusFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        mView.updateOrderStatusFail(e);
                    }
                }));
    }

    /**
     * Two inputs: state picks the gateway operation, and status is sent as accType.
     */
    @Override
    public void updDelistStatus(String uuid, int status, int state) {
        // Only state == 1 selects getAppDispatchWaybill; any other value, for example 0 or 2,
        // selects getAppCompeteWaybill.
        String action = state == 1 ? "getAppDispatchWaybill" : "getAppCompeteWaybill";
        RequestJson requestJson = new CommonUtils<>().geneRequestParams(action);

        OrderListBody body = new OrderListBody();
        body.setUuid(uuid);
        body.setAccType(status);

        requestJson.setDataBody(body);
        // Both operations go through the same getDispatchWB API call; only the method name in the
        // request differs.
        addSubscription(mOrderApi.getDispatchWB("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>(){
                    @Override
                    public void success(BaseData baseData) {
                        mView.updDelistStatusSuccess();
                    }

                    @Override
                    public void fail(String error) {
                        mView.updDelistStatusFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        mView.updDelistStatusFail(e);
                    }
                }));
    }

    @Override
    public void refuseOrder(String uuid) {
        // The body carries only the uuid.
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("refuseDispatchWaybill");

        OrderListBody body = new OrderListBody();
        body.setUuid(uuid);

        requestJson.setDataBody(body);
        // The response is typed as Object and never read.
        addSubscription(mOrderApi.refuseOrder("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>(){
                    @Override
                    public void success(Object response) {
                        // An empty string is passed as the success message, so the view gets no
                        // text from the server here.
                        mView.refuseOrderSuccess("");
                    }

                    @Override
                    public void fail(String error) {
                        mView.refuseOrderFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        mView.refuseOrderFail(e);
                    }
                }));
    }


    /** 获取未拣货的柜号 */
    @Override
    public void searchCaseNum(String uuid) {
        RequestJson requestJson = new RequestJson();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("getNotTakenContainerNo");

        OperateOrderBody body = new OperateOrderBody();
        body.setUuid(uuid);
        requestJson.setDataBody(body);

        // A new HelperApi is created on each call instead of being kept in a field like mOrderApi,
        // and callbacks go through getView() rather than mView.
        addSubscription(JDHttp.createApi(HelperApi.class).searchCaseNum("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<CaseNumResponse>() {
                    @Override
                    public void success(CaseNumResponse caseNumResponse) {
                        // The whole CaseNumResponse goes to the view unchanged.
                        getView().searchCaseNumSuccess(caseNumResponse);
                    }

                    @Override
                    public void fail(String error) {
                        getView().searchCaseNumFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().searchCaseNumFail(e);
                    }
                }));
    }

    /** 修改工单柜号 */
    @Override
    public void modifyCaseNum(String uuid, List<String> caseNumList) {
        RequestJson requestJson = new RequestJson();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("changeWaybillContainerNo");

        ModifyCaseNumBody modifyCaseNumBody = new ModifyCaseNumBody();
        modifyCaseNumBody.setUuid(uuid);
        // The list is set as given, with no size check unlike updateOrderStatus, so an empty list
        // is set on the body as it is.
        modifyCaseNumBody.setContainerNoList(caseNumList);

        requestJson.setDataBody(modifyCaseNumBody);

        addSubscription(JDHttp.createApi(HelperApi.class).modifyCaseNum("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object response) {
                        // Nothing from the response reaches the view.
                        getView().modifyCaseNumSuccess();
                    }

                    @Override
                    public void fail(String error) {
                        getView().modifyCaseNumFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().modifyCaseNumFail(e);
                    }
                }));
    }
}
