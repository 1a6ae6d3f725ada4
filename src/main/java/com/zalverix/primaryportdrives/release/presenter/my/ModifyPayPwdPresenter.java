/*
 * Sends the two payment password requests: checking the current payment password, and replacing it
 * with a new one. Each builds a RequestJson with addCommonParams and an RLBody holding only the
 * relevant password fields, then subscribes through addSubscription. changePayPd sends the old
 * password in its own body and uses no state from validatePayPd, so the presenter does not enforce
 * calling them in sequence.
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
import com.zalverix.primaryportdrives.release.presenter.my.contract.ModifyPayPwdContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class ModifyPayPwdPresenter extends JDPresenter<ModifyPayPwdContract.View> implements ModifyPayPwdContract.Presenter {


    private UserApi mUserApi = JDHttp.createApi(UserApi.class);
    
    @Override
    public void validatePayPd(String currentPayWord) {
        // The method name validatePayPwd selects the gateway operation; the path is the same for
        // both calls.
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("validatePayPwd");
        RLBody rlBody = new RLBody();
        rlBody.setPaymentPassword(currentPayWord);
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.validatePayPd("/gapi/commonGateway/api/", requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // The Boolean payload is not read: any success from NextConsumer is
                        // reported with an empty message string.
                        mView.validatePayPdSuccess("");
                    }

                    @Override
                    public void fail(String message) {
                        mView.validatePayPdError(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.validatePayPdError(message);
                    }
                }));
    }

    @Override
    public void changePayPd(String currentPayWord, String newPayWord) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("changePaymentPasswordApp");
        RLBody rlBody = new RLBody();
        // Old and new passwords go in separate fields, set through setOldPaymentPassword and
        // setNewPaymentPassword rather than the setPaymentPassword used by validation.
        rlBody.setOldPaymentPassword(currentPayWord);
        rlBody.setNewPaymentPassword(newPayWord);
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.changePayPd("/gapi/commonGateway/api/", requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // As with validation, the Boolean result is ignored and an empty string is
                        // passed.
                        mView.changePayPdSuccess("");
                    }

                    @Override
                    public void fail(String message) {
                        mView.changePayPdError(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.changePayPdError(message);
                    }
                }));
    }
}
