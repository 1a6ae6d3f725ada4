/*
 * Sends a new maintenance date for one car to the gateway under editCarMaintenanceDate and tells
 * the view whether it worked. updateBaoYangTime carries the car uuid and the date as a long
 * millisecond value, and hands back either the response as text or an error message.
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
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyMaintainContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

/**
 * 我的 → 保养 → 数据处理
 */
public class MyMaintainPresenter extends JDPresenter<MyMaintainContract.View>
        implements MyMaintainContract.Presenter {

    /**
     * One UserApi per presenter, created at construction.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void updateBaoYangTime(String uuid, long timeMillis) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("editCarMaintenanceDate");
        RLBody rlBody = new RLBody();
        rlBody.setUuid(uuid);
        // The long is sent unchanged; no conversion to a date string or time-zone adjustment
        // happens here.
        rlBody.setMaintenanceDate(timeMillis);
        requestJson.setDataBody(rlBody);
        // The request goes through the UserApi method named updateIns, with editCarMaintenanceDate
        // as the operation name.
        this.addSubscription(
                mUserApi.updateIns("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object data) {
                        // The response object is turned into text with toString before the view
                        // receives it.
                        mView.updateBaoYangTimeSuccess(data.toString());
                    }

                    @Override
                    public void fail(String errMsg) {
                        // Fail and error share updateBaoYangTimeError, so the view gets only the
                        // message.
                        mView.updateBaoYangTimeError(errMsg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errMsg) {
                        mView.updateBaoYangTimeError(errMsg);
                    }
                })
        );
    }
}
