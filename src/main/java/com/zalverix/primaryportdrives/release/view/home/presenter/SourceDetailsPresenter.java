package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.SourceDetailsModule;
import com.zalverix.primaryportdrives.release.module.request.PublicBody;
import com.zalverix.primaryportdrives.release.module.request.SourceDetailsBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.SourceDetailsContract;

import java.util.HashMap;

/**
 * Presenter for one source's details and the accept, refuse and grab actions on it. The three
 * actions match those in SupplyHallPresenter, with the same operation names, so a change to one
 * usually belongs in both. View calls are null-guarded because the view may detach mid-request.
 */
public class SourceDetailsPresenter extends JDPresenter<SourceDetailsContract.View>
        implements SourceDetailsContract.Presenter {
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);
    private HashMap<String, String> map;

    @Override
    public void selectSourceDetails(String dispatchingUuid) {
        // Only selectSourceDetails shows loading itself. The three actions below never call
        // showLoading, yet every one of their callbacks calls disLoading.
        if (mView != null) mView.showLoading();
        RequestJson requestJson = new CommonUtils().geneRequestParams("selectAppDriverSourceDetails");
        SourceDetailsBody body = new SourceDetailsBody();
        body.setDispatchingUuid(dispatchingUuid);
        requestJson.setDataBody(body);
        // This uses the same gateway path as every other call. The operation name set above
        // decides what the backend does with the body.
        addSubscription(homeApi.selectSourceDetails("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<SourceDetailsModule>switchSchedulers())
                .subscribe(new NextConsumer<SourceDetailsModule>() {
                    @Override
                    public void success(SourceDetailsModule sourceDetailsModule) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.success(sourceDetailsModule);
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
    public void receipt(String id) {
        // The id is sent under acceptWaybillOrder. This method shows no loading indicator.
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
                            // message. False only hides loading, and the view gets neither a
                            // success nor an error call.
                            if ((Boolean) result) {
                                mView.receiptSuccess("成功");
                            }
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        if (mView != null) {
                            // fail reports the message before hiding loading, while the error
                            // consumer below hides loading first.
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
        // The id is sent under refuseDispatching.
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
        // The id is sent under grabWaybillOrder.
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
                            // As in receipt, only a true result reaches grabSheetSuccess.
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
