/*
 * Sends the logout request and reports its result to the view. Success passes the returned
 * BaseData to logoutSuccess, and both fail and error go to logoutFail.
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
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.SettingContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class SettingPresenter  extends JDPresenter<SettingContract.View> implements SettingContract.Presenter{


    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void logout() {
        // No RLBody is attached; everything this request sends comes from the envelope
        // addCommonParams builds for gateway method "logout".
        RequestJson<RLBody> loginJson = CommonUtils.addCommonParams("logout");
        // No loading state is shown or cleared around this request, so the view gets no progress
        // signal while it runs.
        addSubscription(
                mUserApi.logout("/gapi/commonGateway/api/",loginJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<BaseData>() {
                            @Override
                            public void success(BaseData baseDate) {
                                mView.logoutSuccess(baseDate);
                            }

                            @Override
                            public void fail(String msg) {
                                mView.logoutFail(msg);
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String error) {
                                mView.logoutFail(error);
                            }
                        })
        );
    }
}
