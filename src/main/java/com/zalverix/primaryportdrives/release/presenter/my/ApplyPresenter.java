/*
 * Handles fleet join applications: a paged list, accept, refuse, details, delete and create.
 * Unlike the other presenters, it builds params with an instance call, new
 * CommonUtils<T>().geneRequestParams(method), typed to the body class. The filled body is posted
 * to the common gateway through UserApi. Every request switches schedulers, registers with
 * addSubscription and routes both server failures and transport errors to the same view fail
 * method. Most calls parse the string id as an Integer before building the body. getApplyDetails
 * keeps it as a uuid when isfleet is true, and createApply always keeps it as a uuid.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.ApplyBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.request.SearchBody;
import com.zalverix.primaryportdrives.release.presenter.my.contract.ApplyContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class ApplyPresenter extends JDPresenter<ApplyContract.View> implements ApplyContract.Presenter {

    /**
     * This UserApi proxy is shared by all six requests of the presenter.
     */
    private UserApi mApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getApplyList(int page) {
        // The type argument fixes the data body type, here RLBody, so setDataBody below accepts
        // it.
        RequestJson<RLBody> paramsBody = new CommonUtils<RLBody>().geneRequestParams("pageApplyFleetForApp");
        RLBody rl = new RLBody();
        PageData pageData = new PageData();
        pageData.setPage(page);
        // Only the page number comes from the caller, and the page size is fixed at 10.
        pageData.setPageSize(10);
        rl.setPageData(pageData);
        paramsBody.setDataBody(rl);
        addSubscription(mApi.getApplyList("/gapi/commonGateway/api/", paramsBody)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<PageData<ApplyBean>>() {
                    @Override
                    public void success(PageData<ApplyBean> data) {
                        // The whole PageData wrapper goes to the view, so paging details stay with
                        // the caller.
                        mView.getApplyListSuccess(data);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.getApplyListFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.getApplyListFail(errorMsg);
                    }
                }));
    }

    @Override
    public void agreeApply(String id) {
        RequestJson<RLBody> paramsBody = new CommonUtils<RLBody>().geneRequestParams("acceptApplyDealFleet");
        RLBody rl = new RLBody();
        // Integer.valueOf turns "12" into 12 but throws NumberFormatException for non-numeric or
        // null input. In that case the exception reaches the caller, no request is sent and the
        // view is not notified.
        rl.setId(Integer.valueOf(id));
        paramsBody.setDataBody(rl);
        addSubscription(mApi.agreeApply("/gapi/commonGateway/api/", paramsBody)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // The Boolean payload is not inspected, so any successful reply counts as
                        // accepted.
                        mView.agreeApplySuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        mView.agreeApplyFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.agreeApplyFail(errorMsg);
                    }
                }));
    }

    @Override
    public void refuseApply(String id) {
        // This mirrors agreeApply with the method name refuseApplyDealFleet and the same
        // integer-id parsing.
        RequestJson<RLBody> paramsBody = new CommonUtils<RLBody>().geneRequestParams("refuseApplyDealFleet");
        RLBody rl = new RLBody();
        rl.setId(Integer.valueOf(id));
        paramsBody.setDataBody(rl);
        addSubscription(mApi.refuseApply("/gapi/commonGateway/api/", paramsBody)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // As with accept, the Boolean result is ignored.
                        mView.refuseApplySuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        mView.refuseApplyFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.refuseApplyFail(errorMsg);
                    }
                }));
    }

    @Override
    public void getApplyDetails(String id, boolean isfleet) {
        // isfleet picks both the gateway method and the id form. true sends getFleetInfo with the
        // id as a uuid string. false sends getApplyFleetInfo with the id parsed to an Integer,
        // which throws on non-numeric input.
        RequestJson<SearchBody> paramsBody = new CommonUtils<SearchBody>().geneRequestParams(isfleet ? "getFleetInfo" : "getApplyFleetInfo");
        SearchBody body = new SearchBody();
        if (isfleet) {
            body.setUuid(id);
        } else {
            body.setId(Integer.valueOf(id));
        }
        paramsBody.setDataBody(body);
        // Both variants deserialize into ApplyBean, so the view uses one success path either way.
        addSubscription(mApi.getApplyDetails("/gapi/commonGateway/api/", paramsBody)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<ApplyBean>() {
                    @Override
                    public void success(ApplyBean data) {
                        mView.getApplyDetailsSuccess(data);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.getApplyDetailsFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.getApplyDetailsFail(errorMsg);
                    }
                }));
    }

    @Override
    public void delete(String id) {
        // Deletion also parses the id as an Integer, so the same NumberFormatException case
        // applies.
        RequestJson<RLBody> paramsBody = new CommonUtils<RLBody>().geneRequestParams("deleteApplyDealFleet");
        RLBody rl = new RLBody();
        rl.setId(Integer.valueOf(id));
        paramsBody.setDataBody(rl);
        addSubscription(mApi.deleteApply("/gapi/commonGateway/api/", paramsBody)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        mView.deleteSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        mView.deleteFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.deleteFail(errorMsg);
                    }
                }));
    }

    @Override
    public void createApply(String uuid) {
        // createApply takes a uuid string unparsed, unlike accept, refuse and delete.
        RequestJson<RLBody> paramsBody = new CommonUtils<RLBody>().geneRequestParams("createApplyDealFleetForApp");
        RLBody rl = new RLBody();
        rl.setUuid(uuid);
        paramsBody.setDataBody(rl);
        addSubscription(mApi.createApply("/gapi/commonGateway/api/", paramsBody)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        mView.createApplySuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        mView.createApplyFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.createApplyFail(errorMsg);
                    }
                }));
    }


}
