package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.SourceDataModule;
import com.zalverix.primaryportdrives.release.module.SourceOfSupplyNumberModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.request.PublicBody;
import com.zalverix.primaryportdrives.release.module.request.SupplyHallBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.SupplyHallContract;

import java.util.HashMap;

/**
 * Presenter for the supply hall. It handles the per-source counts, the paged source list, and the
 * accept, refuse and grab actions. The actions match SourceDetailsPresenter's, with the same
 * operation names, so keep the two in step. Every view call is null-guarded because the view may
 * detach before a response arrives.
 */
public class SupplyHallPresenter extends JDPresenter<SupplyHallContract.View>
        implements SupplyHallContract.Presenter {
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);
    private HashMap<String, String> map;

    @Override
    public void getSourceOfSupplyNumber(String userId) {
        // The count request always shows loading when a view is attached, and each callback below
        // hides it.
        if (mView != null) mView.showLoading();
        RequestJson requestJson = new CommonUtils().geneRequestParams("countAssignAndPlatformByDriverId");
        SupplyHallBody dataBody = new SupplyHallBody();
        // The given userId is sent as the driver owner user id.
        dataBody.setDriverOwnerUserId(userId);
        requestJson.setDataBody(dataBody);

        addSubscription(homeApi.getSourceOfSupplyNumber("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<SourceOfSupplyNumberModule>switchSchedulers())
                .subscribe(new NextConsumer<SourceOfSupplyNumberModule>() {
                    @Override
                    public void success(SourceOfSupplyNumberModule sourceOfSupplyNumberModule) {
                        if (mView != null) {
                            mView.disLoading();
                            // The count result goes to success, while the paged list uses
                            // getSourceDataSuccess. The view tells the two responses apart by
                            // method.
                            mView.success(sourceOfSupplyNumberModule);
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

    @Override
    public void getSourceData(String sourceOfSuppplyInformationEntity, int source, String authorizeName, String ladingNo, String startAddress, String endAddress, int page, boolean showLoading) {
        // Loading is shown only when showLoading is true, yet every callback below calls
        // disLoading regardless.
        if (showLoading && mView != null) mView.showLoading();
        RequestJson requestJson = new CommonUtils().geneRequestParams("selectAppDriverGoodsSourceListByPage");
        SupplyHallBody body = new SupplyHallBody();
        // sourceOfSuppplyInformationEntity is sent as the driver owner user id, the same field
        // that getSourceOfSupplyNumber fills from userId.
        body.setDriverOwnerUserId(sourceOfSuppplyInformationEntity);
        // source goes into the body as dispatchingSource. The remaining filters are passed through
        // unchanged, including null values.
        body.setDispatchingSource(source);
        body.setAuthorizeName(authorizeName);
        body.setLadingNo(ladingNo);
        body.setStartAddress(startAddress);
        body.setEndAddress(endAddress);
        PageData pageData = new PageData();
        pageData.setPage(page);
        // Page size is fixed at 10, as in the cost list, so a page holds at most ten records.
        pageData.setPageSize(10);
        body.setPageData(pageData);
        requestJson.setDataBody(body);
        addSubscription(homeApi.getSourceData("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<PageData<SourceDataModule>>switchSchedulers())
                .subscribe(new NextConsumer<PageData<SourceDataModule>>() {
                    @Override
                    public void success(PageData<SourceDataModule> sourcePageData) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.getSourceDataSuccess(sourcePageData);
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        // fail reports the message before hiding loading, while the error consumer
                        // below hides loading first.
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

    @Override
    public void receipt(String id) {
        // The id is sent under acceptWaybillOrder. This method never calls showLoading, but its
        // callbacks still call disLoading.
        RequestJson requestJson = new CommonUtils().geneRequestParams("acceptWaybillOrder");
        PublicBody body = new PublicBody();
        body.setId(id);
        requestJson.setDataBody(body);
        addSubscription(homeApi.receipt("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<Object>switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object result) {
                        if (mView != null) {
                            mView.disLoading();
                            // The result must be a Boolean. True reports success with a fixed
                            // message. False only hides loading, with no success or error call to
                            // the view.
                            if ((Boolean) result) {
                                mView.receiptSuccess("成功");
                            }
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

    @Override
    public void refuse(String id) {
        // The id is sent under refuseDispatching. As with receipt, no loading indicator is shown
        // first.
        RequestJson requestJson = new CommonUtils().geneRequestParams("refuseDispatching");
        PublicBody body = new PublicBody();
        body.setId(id);
        requestJson.setDataBody(body);
        addSubscription(homeApi.refuse("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<Object>switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object result) {
                        if (mView != null) {
                            mView.disLoading();
                            // As in receipt, false leads only to disLoading, and a result that is
                            // not a Boolean fails the cast.
                            if ((Boolean) result) {
                                mView.refuseSuccess("成功");
                            }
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

    @Override
    public void grabSheet(String id) {
        // The id is sent under grabWaybillOrder. As with receipt, no loading indicator is shown
        // first.
        RequestJson requestJson = new CommonUtils().geneRequestParams("grabWaybillOrder");
        PublicBody body = new PublicBody();
        body.setId(id);
        requestJson.setDataBody(body);
        addSubscription(homeApi.grabSheet("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<Object>switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object result) {
                        if (mView != null) {
                            mView.disLoading();
                            // Only a true result reaches grabSheetSuccess. False leaves the view
                            // with just the hidden loading indicator.
                            if ((Boolean) result) {
                                mView.grabSheetSuccess("成功");
                            }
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
