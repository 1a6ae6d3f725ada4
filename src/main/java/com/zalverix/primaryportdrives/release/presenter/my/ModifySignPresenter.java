/*
 * Updates the user's personal signature: the text is put in an RLBody under the personalSignature
 * method and posted through UserApi.modifySign. The view is then told modifySignSuccess or
 * modifySignFail.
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
import com.zalverix.primaryportdrives.release.presenter.my.contract.ModifySignContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class ModifySignPresenter extends JDPresenter<ModifySignContract.View> implements ModifySignContract.Presenter {

    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void modifySign(String sign) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("personalSignature");
        RLBody rlBody = new RLBody();
        // The text is sent as given; an empty or null string is not filtered here.
        rlBody.setPersonalSignature(sign);
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.modifySign("/gapi/commonGateway/api/", requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // The BaseData reply is discarded, so the view only learns that the call
                        // succeeded; the presenter holds no copy of the new text.
                        mView.modifySignSuccess();
                    }

                    @Override
                    public void fail(String message) {
                        // fail and error both carry a message to modifySignFail, giving the view a
                        // single failure path.
                        mView.modifySignFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.modifySignFail(message);
                    }
                }));
    }
}
