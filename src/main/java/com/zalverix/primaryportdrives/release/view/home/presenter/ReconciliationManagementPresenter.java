package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.ReconciliationManagementModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.request.PublicBody;
import com.zalverix.primaryportdrives.release.module.request.ReconciliationManagementBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.ReconciliationManagementContract;

/**
 * Presenter for the driver's paged cost list and for marking a cost entry complete. View calls are
 * null-guarded because the view may detach before a response arrives.
 */
public class ReconciliationManagementPresenter extends JDPresenter<ReconciliationManagementContract.View>
        implements ReconciliationManagementContract.Presenter {
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    @Override
    public void getCostList(String driverUserId, Integer[] costStatusList, String paymentUserName, String ladingNo, String startAddress, String endAddress, int page, boolean showLoading) {
        // Loading is shown when requested and a view is attached, and each callback below hides it again.
        if (showLoading && mView != null) mView.showLoading();
        RequestJson requestJson = new CommonUtils().geneRequestParams("getPageDriverWaybillCostApp");
        ReconciliationManagementBody body = new ReconciliationManagementBody();
        body.setDriverUserId(driverUserId);
        // The status array is sent as given; nothing here filters null or empty arrays.
        body.setCostStatusList(costStatusList);
        body.setPaymentUserName(paymentUserName);
        body.setLadingNo(ladingNo);
        body.setStartAddress(startAddress);
        body.setEndAddress(endAddress);
        PageData pageData = new PageData();
        // Page size is fixed at 10, so each request asks for at most ten records of the given
        // page.
        pageData.setPageSize(10);
        pageData.setPage(page);
        body.setPageData(pageData);
        requestJson.setDataBody(body);
        addSubscription(homeApi.getCostList("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<PageData<ReconciliationManagementModule>>switchSchedulers()).subscribe(new NextConsumer<PageData<ReconciliationManagementModule>>() {
                    @Override
                    public void success(PageData<ReconciliationManagementModule> sourcePageData) {
                        if (mView != null) {
                            mView.disLoading();
                            // The whole page object goes to the view, not just its rows.
                            mView.success(sourcePageData);
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        if (mView != null) {
                            // fail reports the message before hiding loading, while the error
                            // consumer below hides loading first. Keep this in mind if the view's
                            // error handling depends on loading state.
                            mView.error(msg);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(msg);
                        }
                    }
                }));
    }

    @Override
    public void costCompleteEntry(int v_id) {
        if (mView != null) mView.showLoading();
        RequestJson requestJson = new CommonUtils().geneRequestParams("updateCostCompletedApp");
        PublicBody body = new PublicBody();
        // The numeric id is sent as a string, so 42 becomes "42".
        body.setId("" + v_id);
        requestJson.setDataBody(body);
        addSubscription(homeApi.costCompleteEntry("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<Object>switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object obj) {
                        if (mView != null) {
                            mView.disLoading();
                            // The response body is ignored. Any response that reaches success
                            // counts as completion.
                            mView.costCompleteEntrySuccess();
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        if (mView != null) {
                            mView.error(msg);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(msg);
                        }
                    }
                }));
    }
}
