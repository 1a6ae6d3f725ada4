/*
 * Backs a waybill list screen: fetching one page of waybills for a status, changing a waybill's
 * status, and reading or changing container numbers. Each method builds a RequestJson, posts it to
 * the common gateway path and reports the result through the view. The fail and error routes of a
 * request end in the same view method. The status and container-number methods build their
 * requests the same way as the methods of the same names in OrderDetailsPresenter.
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
import com.zalverix.primaryportdrives.release.module.OrderModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.OrderListBody;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.response.OrderResponse;
import com.zalverix.primaryportdrives.release.presenter.order.contract.TransContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.util.List;

public class TransPresenter extends JDPresenter<TransContract.View> implements TransContract.Presenter {
    /**
     * Shared by the list and status calls; the container-number calls create their own HelperApi.
     */
    private OrderApi mOrderApi = JDHttp.createApi(OrderApi.class);

    @Override
    public void getOrderList(int page, int state) {
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("listAppWaybill");

        OrderListBody body = new OrderListBody();
        // PageData is used raw here to carry the paging input; the typed list comes back as
        // OrderResponse<OrderModule>.
        PageData pageData = new PageData<OrderModule>();
        pageData.setPage(page);
        // Page size is fixed at 10, so page is the only paging input the caller controls; for
        // example, getOrderList(3, s) asks for page 3 with pageSize 10.
        pageData.setPageSize(10);
        body.setPageData(pageData);

        // state is sent as the body's status, next to the paging data.
        body.setStatus(state);

        requestJson.setDataBody(body);
        addSubscription(mOrderApi.getWBList("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<OrderResponse<OrderModule>>(){
                    @Override
                    public void success(OrderResponse<OrderModule> response) {
                        // The whole OrderResponse goes to the view; no paging state is kept in the
                        // presenter.
                        mView.getOrderListSuccess(response);
                    }
                    // Both this fail route and ErrorConsumer.error end in getOrderListFail, so the
                    // view has one failure path for the list.
                    @Override
                    public void fail(String error) {
                        mView.getOrderListFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        mView.getOrderListFail(e);
                    }
                }));
    }

    /**
     * Token, version "2.0" and method are set by hand instead of through geneRequestParams.
     */
    @Override
    public void updateOrderStatus(String uuid, int state, List<String> caseNumList) {
        RequestJson requestJson = new RequestJson();
        // The token is read from SPUtils on each call, so the request uses whatever token is
        // stored at that moment.
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("updateAppWaybillStatus");

        UpdOrderBody updOrderBody = new UpdOrderBody();
        updOrderBody.setUuid(uuid);
        // caseNumList must be non-null because size() is called on it; only a non-empty list is
        // set as containerNoList, and an empty one leaves that field unset.
        if(caseNumList.size() > 0) updOrderBody.setContainerNoList(caseNumList);
        updOrderBody.setWaybillStatus(state);

        requestJson.setDataBody(updOrderBody);

        addSubscription(mOrderApi.updateOrderStatus("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>(){
                    @Override
                    public void success(BaseData baseData) {
                        // The BaseData is not read; success carries no data to the view.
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

        // HelperApi is created anew on each call, and the view is reached through getView() rather
        // than mView.
        addSubscription(JDHttp.createApi(HelperApi.class).searchCaseNum("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<CaseNumResponse>() {
                    @Override
                    public void success(CaseNumResponse caseNumResponse) {
                        // The response is forwarded whole.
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
        // No size check here: even an empty list is set on the body, unlike updateOrderStatus.
        modifyCaseNumBody.setContainerNoList(caseNumList);

        requestJson.setDataBody(modifyCaseNumBody);

        // The response is typed as Object; only success or failure reaches the view.
        addSubscription(JDHttp.createApi(HelperApi.class).modifyCaseNum("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object response) {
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
