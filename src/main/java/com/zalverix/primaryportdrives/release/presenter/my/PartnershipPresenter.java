/*
 * Loads alliance data for the view: the driver's company info and an application count. Both
 * methods build the request with geneRequestParams on a new CommonUtils instance, rather than the
 * static addCommonParams used by the other presenters, then attach an empty RLBody. Each request
 * is posted to the gateway through one UserApi created in the constructor. Every callback checks
 * mView for null first, so a response that arrives while mView is null is dropped without effect.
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
import com.zalverix.primaryportdrives.release.module.PartnershipData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.PartnershipContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

/**
 * 联盟
 */
public class PartnershipPresenter extends JDPresenter<PartnershipContract.View>
        implements PartnershipContract.Presenter {

    /**
     * Assigned once in the constructor; it is not final, but nothing in this class reassigns it.
     */
    private UserApi mApi;
    public PartnershipPresenter() {
        mApi = JDHttp.createApi(UserApi.class);
    }

    @Override
    public void getData() {
        // A raw RequestJson, so setDataBody takes the RLBody without a type parameter. The
        // operation name is driverCompany.
        RequestJson requestJson = new CommonUtils().geneRequestParams("driverCompany");
        RLBody rlBody = new RLBody();
        requestJson.setDataBody(rlBody);
        this.addSubscription(
                mApi.getDriverCompany("/gapi/commonGateway/api/",requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<PartnershipData>() {
                            @Override
                            public void success(PartnershipData account) {
                                if (mView != null){
                                    // The PartnershipData is forwarded unchanged.
                                    mView.getDataSuccess(account);
                                }
                            }

                            @Override
                            public void fail(String errMsg) {
                                if (mView != null){
                                    // Fail and error both report through getDataFail.
                                    mView.getDataFail(errMsg);
                                }
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String errMsg) {
                                if (mView != null){
                                    mView.getDataFail(errMsg);
                                }
                            }
                        }));
    }

    @Override
    public void getApplyCount() {

        // Same setup as getData, with the operation name applyCountForApp and the getApplyCount
        // API method.
        RequestJson requestJson = new CommonUtils().geneRequestParams("applyCountForApp");
        RLBody rlBody = new RLBody();
        requestJson.setDataBody(rlBody);
        this.addSubscription(
                mApi.getApplyCount("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<PartnershipData>() {
                    @Override
                    public void success(PartnershipData data) {
                        if (mView != null){
                            // The count comes back in the same PartnershipData type that getData
                            // uses, so the view reads it from that model.
                            mView.getApplyCountSuccess(data);
                        }
                    }

                    @Override
                    public void fail(String errMsg) {
                        if (mView != null){
                            // Fail and error both report through getApplyCountFail with the
                            // message text.
                            mView.getApplyCountFail(errMsg);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errMsg) {
                        if (mView != null){
                            mView.getApplyCountFail(errMsg);
                        }
                    }
                }));
    }
}
