/*
 * Submits user feedback, made of a numeric type and a text message, as one gateway request. The
 * typed CommonUtils builder wraps a FeedBackModule as the data body, and the shared UserApi proxy
 * sends it. The outcome reaches the view through feedBackSuccess or feedBackFail.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.FeedBackModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.FeedBackContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

/**
 * 意见反馈的presenter
 */

public class FeedBackPresenter extends JDPresenter<FeedBackContract.View>
        implements FeedBackContract.Presenter {
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void feedBack(int type, String msg) {
        // geneRequestParams is used instead of addCommonParams so that a FeedBackModule, not an
        // RLBody, can be the data body.
        RequestJson<FeedBackModule> json = new CommonUtils<FeedBackModule>()
                .geneRequestParams("addFeedback");
        FeedBackModule module = new FeedBackModule();
        module.setFeedbackType(type);
        module.setFeedbackContent(msg);
        json.setDataBody(module);
        // The reply is subscribed as Object because its content is never read.
        addSubscription(mUserApi
                .feedback("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.<Object>switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object data) {
                        // 成功不会有返回值
                        mView.feedBackSuccess(new BaseData());
                    }

                    @Override
                    public void fail(String errorMessage) {
                        // Both fail and error report through feedBackFail with the message they
                        // receive.
                        mView.feedBackFail(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.feedBackFail(errorMessage);
                    }
                }));
    }
}
