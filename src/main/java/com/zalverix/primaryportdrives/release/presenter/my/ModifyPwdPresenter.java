/*
 * Submits a login password change: the old and new passwords are put in an RLBody under the
 * updatePassword method and sent through UserApi.modifyLoginPwd. The outcome is reported to the
 * view as modifyPwdSuccess or modifyPwdFail.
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
import com.zalverix.primaryportdrives.release.presenter.my.contract.ModifyPwdContact;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class ModifyPwdPresenter extends JDPresenter<ModifyPwdContact.View> implements ModifyPwdContact.Presenter {

    private UserApi userApi = JDHttp.createApi(UserApi.class);

    @Override
    public void modifyPwd(String old, String pwd) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("updatePassword");
        RLBody rlBody = new RLBody();
        // The presenter checks neither value; both strings are sent as given.
        rlBody.setOldPwd(old);
        rlBody.setNewPwd(pwd);
        requestJson.setDataBody(rlBody);
        addSubscription(userApi.modifyLoginPwd("/gapi/commonGateway/api/",requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // modifyPwdSuccess takes no arguments, so the Boolean reply is dropped.
                        mView.modifyPwdSuccess();
                    }

                    @Override
                    public void fail(String message) {
                        // Business failures and transport errors both end in modifyPwdFail with
                        // their message.
                        mView.modifyPwdFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.modifyPwdFail(message);
                    }
                }));
    }
}
