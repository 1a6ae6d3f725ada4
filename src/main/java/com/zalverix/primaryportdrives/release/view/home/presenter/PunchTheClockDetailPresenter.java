package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.StatusUpdateTimeRangeModule;
import com.zalverix.primaryportdrives.release.module.request.WaybillBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.PunchTheClockDetailContract;

/**
 * Presenter that loads the status update time range for one waybill and status. The view can
 * detach while a request is in flight, so every view call below is guarded by a null check.
 */
public class PunchTheClockDetailPresenter extends JDPresenter<PunchTheClockDetailContract.View>
        implements PunchTheClockDetailContract.Presenter {
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    @Override
    public void getStatusUpdateTimeRange(String waybillUuid, int status) {
        // The loading indicator shown here is hidden again on each of the three result paths
        // below.
        if (mView != null) mView.showLoading();
        RequestJson requestJson = new CommonUtils().geneRequestParams("getStatusUpdateTimeRange");
        WaybillBody body = new WaybillBody();
        body.setWaybillUuid(waybillUuid);
        body.setStatus(status);

        requestJson.setDataBody(body);
        // All calls post to the same gateway path; only the operation name given to
        // geneRequestParams and the body differ, so the two must match.
        addSubscription(homeApi.getStatusUpdateTimeRange("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<StatusUpdateTimeRangeModule>switchSchedulers())
                .subscribe(new NextConsumer<StatusUpdateTimeRangeModule>() {
                    @Override
                    public void success(StatusUpdateTimeRangeModule statusUpdateTimeRangeModule) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.getStatusUpdateTimeRangeSuccess(statusUpdateTimeRangeModule);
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
                    // This is the stream's error consumer, separate from NextConsumer's fail path.
                    // Both hide loading and pass the message to the view.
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
