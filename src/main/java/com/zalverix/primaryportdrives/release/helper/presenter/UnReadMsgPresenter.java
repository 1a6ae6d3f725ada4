package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

/**
 * Fetches the signed-in user's unread message count for the helper main screen's badge.
 */
public class UnReadMsgPresenter extends BasePresenter<UnReadMsgView> {

    /**
     * Asks "messageCount" with an empty body. No loading dialog: the badge refreshes quietly. A
     * failure is only toasted and the badge keeps its last count.
     */
    public void queryUnReadMsgCount() {
        RequestJson<NoDataBody> requestJson = new RequestJson<>();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("messageCount");
        requestJson.setDataBody(new NoDataBody());

        addSubscription(JDHttp.createApi(HomeApi.class).getUnReadMsgCount("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<Integer>switchSchedulers())
                .subscribe(new NextConsumer<Integer>() {
                    @Override
                    public void success(Integer count) {
                        // A null count is shown as none.
                        getView().showUnReadMsgCount(count == null ? 0 : count);
                    }

                    @Override
                    public void fail(String message) {
                        ToastUtils.showShort(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        ToastUtils.showShort(e);
                    }
                }));
    }
}
