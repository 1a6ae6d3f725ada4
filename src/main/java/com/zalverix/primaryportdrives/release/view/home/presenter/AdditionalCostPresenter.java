/*
 * Backs the additional-cost screen: loading the selectable cost names, uploading an image, and
 * creating or updating a cost entry. getCostType goes through HelperApi and the other calls
 * through HomeApi. Gateway calls wrap a typed body in a RequestJson named after the operation,
 * while the upload sends multipart parts to an image proxy path. Results return to the view
 * through separate callbacks, and the methods share only the two API proxies and mView.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.helper.module.CostNameListBean;
import com.zalverix.primaryportdrives.release.helper.module.body.CostNameListBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.CostModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.request.CreateDetailCostBody;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.AdditionalCostContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AdditionalCostPresenter extends JDPresenter<AdditionalCostContract.View> implements AdditionalCostContract.Presenter {

    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);
    /**
     * Separate proxy needed because the cost-name lookup is declared on HelperApi, not on HomeApi.
     */
    private HelperApi helperApi = JDHttp.createApi(HelperApi.class);

    @Override
    public void getCostType() {
        if(mView != null)
            mView.showLoading();
        RequestJson requestJson = new CommonUtils<CostNameListBody>()
                .geneRequestParams("getCostNameListForInput");
        CostNameListBody body = new CostNameListBody();
        // Cost category 1 and a single page of size 100 are fixed, so only the first 100 names of
        // that category are ever requested; a 101st entry would not reach the view.
        body.setCostCategory(1);
        PageData pageData = new PageData();
        pageData.setPage(1);
        pageData.setPageSize(100);
        body.setPageData(pageData);
        requestJson.setDataBody(body);
        addSubscription(
                helperApi.getCostNameListForInput("/gapi/commonGateway/api/", requestJson)
                        .compose(JDTransformer.<BasePageData<CostNameListBean>>switchSchedulers())
                        .subscribe(new NextConsumer<BasePageData<CostNameListBean>>() {
                            @Override
                            public void success(BasePageData<CostNameListBean> data) {
                                if(mView != null){
                                    mView.disLoading();
                                    // Only the list inside the page wrapper is passed on; the
                                    // wrapper's other fields are dropped here.
                                    mView.getCostTypeSuccess(data.getList());
                                }
                            }

                            // Both failure routes call getCostTypeFail instead of error, so a
                            // failed lookup reaches the view through its own callback rather than
                            // the general error one.
                            @Override
                            public void fail(String message) {
                                if(mView != null){
                                    mView.disLoading();
                                    mView.getCostTypeFail(message);
                                }
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                if(mView != null){
                                    mView.disLoading();
                                    mView.getCostTypeFail(message);
                                }
                            }
                        })
        );
    }

    @Override
    public void uploadImg(String filePath) {
        // This upload never shows or hides loading; none of its callbacks touch the indicator, so
        // the view handles any progress display itself.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        //获RequestBody文件上传
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // A fixed fileName form field accompanies the file part; the request shape and image proxy
        // path match the upload in the abnormal-termination presenter.
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("fileName", "userHead");
        addSubscription(
                homeApi.uploadImg("/imgproxy/zhys-img-service/avatar", part, part1)
                        .compose(JDTransformer.<BaseData>switchSchedulers())
                        .subscribe(new NextConsumer<BaseData>() {
                            // The reply is handed straight to the view as BaseData; nothing from
                            // it is stored in this presenter.
                            @Override
                            public void success(BaseData data) {
                                if(mView != null)
                                    mView.uploadImageSuccess(data);
                            }

                            @Override
                            public void fail(String message) {
                                if(mView != null)
                                    mView.error(message);
                            }
                        },new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                if(mView != null)
                                    mView.error(message);
                            }
                        })
        );
    }

    @Override
    public void createDetailCost(int waybillAssignType, String costName, String costId, String amount, String deliveryUuid, String waybillUuid, String voucher, String remark, int isInvoicing) {
        if(mView != null)
            mView.showLoading();
        RequestJson requestJson = new CommonUtils<CreateDetailCostBody>()
                .geneRequestParams("createDetailCostApp");
        // Every argument is copied into the body as received; amount and voucher are strings, so
        // no number parsing or formatting happens here, and isInvoicing is sent as an int.
        CreateDetailCostBody body = new CreateDetailCostBody();
        body.setWaybillAssignType(waybillAssignType);
        body.setCostName(costName);
        body.setCostId(costId);
        body.setAmount(amount);
        body.setDeliveryUuid(deliveryUuid);
        body.setWaybillUuid(waybillUuid);
        body.setRemark(remark);
        body.setVoucher(voucher);
        body.setIsInvoicing(isInvoicing);
        requestJson.setDataBody(body);
        // Loading is cleared on success and on both failure paths, always before the view is told
        // the outcome.
        addSubscription(
                homeApi.createDetailCost("/gapi/commonGateway/api/",requestJson)
                        .compose(JDTransformer.<CostModule>switchSchedulers())
                        .subscribe(new NextConsumer<CostModule>() {
                            @Override
                            public void success(CostModule costModule) {
                                if(mView != null){
                                    mView.disLoading();
                                    mView.success(costModule);
                                }
                            }

                            @Override
                            public void fail(String message) {
                                if(mView != null){
                                    mView.disLoading();
                                    mView.error(message);
                                }
                            }
                        },new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                if(mView != null){
                                    mView.disLoading();
                                    mView.error(message);
                                }
                            }
                        })
        );
    }

    @Override
    public void updateDetailCost(int id,String costId, String costName, String amount, String voucher, String remark, int isInvoicing, String action) {
        if(mView != null)
            mView.showLoading();
        // The operation name comes from the caller's action argument instead of a constant, so
        // this one method serves whichever update operation the caller names.
        RequestJson requestJson = new CommonUtils<CreateDetailCostBody>()
                .geneRequestParams(action);
        CreateDetailCostBody body = new CreateDetailCostBody();
        // The body is keyed by id, and waybillAssignType, deliveryUuid and waybillUuid stay unset,
        // unlike in createDetailCost.
        body.setId(id);
        body.setCostName(costName);
        body.setCostId(costId);
        body.setAmount(amount);
        body.setRemark(remark);
        body.setVoucher(voucher);
        body.setIsInvoicing(isInvoicing);
        requestJson.setDataBody(body);
        // Updates also go through homeApi.createDetailCost; the reply is parsed as CostModule and
        // reaches the same success callback as a create.
        addSubscription(
                homeApi.createDetailCost("/gapi/commonGateway/api/",requestJson)
                        .compose(JDTransformer.<CostModule>switchSchedulers())
                        .subscribe(new NextConsumer<CostModule>() {
                            @Override
                            public void success(CostModule costModule) {
                                if(mView != null){
                                    mView.disLoading();
                                    mView.success(costModule);
                                }
                            }

                            @Override
                            public void fail(String message) {
                                if(mView != null){
                                    mView.disLoading();
                                    mView.error(message);
                                }
                            }
                        },new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                if(mView != null){
                                    mView.disLoading();
                                    mView.error(message);
                                }
                            }
                        })
        );
    }
}
