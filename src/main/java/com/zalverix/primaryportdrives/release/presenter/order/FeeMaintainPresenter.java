/*
 * Sends a waybill's cost entries to the server and reads them back, through three calls that share
 * one OrderApi instance. Each method builds a RequestJson from a method name and attaches an
 * OrderListBody carrying the waybill uuid. It posts this to the common gateway path and hands the
 * resulting subscription to addSubscription. Results reach the view only through callbacks;
 * nothing is stored on the presenter between calls.
 */
package com.zalverix.primaryportdrives.release.presenter.order;

import com.zalverix.primaryportdrives.release.api.OrderApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.FeeMainModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.OrderListBody;
import com.zalverix.primaryportdrives.release.presenter.order.contract.FeeMaintainContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

import java.util.List;

public class FeeMaintainPresenter extends JDPresenter<FeeMaintainContract.View> implements FeeMaintainContract.Presenter {
    /**
     * Created once per presenter and reused by every request below.
     */
    private OrderApi orderApi = JDHttp.createApi(OrderApi.class);

    /**
     * Edit and add (below) build the same body of uuid plus cost list; only the gateway method
     * name, the OrderApi call and the view callbacks differ.
     */
    @Override
    public void editCost(String uuid, List<FeeMainModule> modules) {
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("changeWaybillCost");

        OrderListBody body = new OrderListBody();
        body.setUuid(uuid);
        body.setCostDetailEditList(modules);

        requestJson.setDataBody(body);

        // The gateway path is the same for every request in this class; the method name set inside
        // requestJson selects the server operation.
        addSubscription(orderApi.editCost("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>(){
                    @Override
                    public void success(BaseData baseData) {
                        mView.editCostSuccess();
                    }

                    // Both this fail callback and ErrorConsumer.error below lead to editCostFail,
                    // so the view handles every failure of this request in one place.
                    @Override
                    public void fail(String error) {
                        mView.editCostFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        mView.editCostFail(e);
                    }
                }));
    }

    @Override
    public void addCost(String uuid, List<FeeMainModule> modules) {
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("addWaybillCost");

        OrderListBody body = new OrderListBody();
        body.setUuid(uuid);
        body.setCostDetailEditList(modules);

        requestJson.setDataBody(body);

        addSubscription(orderApi.addCost("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    // The BaseData is discarded; the view only learns that the add succeeded.
                    @Override
                    public void success(BaseData baseData) {
                        mView.addCostSuccess();
                    }

                    @Override
                    public void fail(String error) {
                        mView.addCostFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        mView.addCostFail(e);
                    }
                }));
    }

    @Override
    public void getCostDetails(String uuid) {
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("listAppWaybillCost");

        // Only the uuid is set, so no cost list is sent when reading.
        OrderListBody body = new OrderListBody();
        body.setUuid(uuid);

        requestJson.setDataBody(body);

        addSubscription(orderApi.getCostDetails("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        // Unlike edit and add, the whole BaseData is passed on so the view can
                        // read the cost details from it.
                        mView.getCostDetailsSuccess(baseData);
                    }

                    @Override
                    public void fail(String error) {
                        mView.getCostDetailFail(error);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        mView.getCostDetailFail(e);
                    }
                }));
    }
}
