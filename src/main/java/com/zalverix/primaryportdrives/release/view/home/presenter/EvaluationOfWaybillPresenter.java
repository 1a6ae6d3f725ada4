/*
 * Creates, reads and updates the comment on a waybill. evaluationOfWaybill and updateEvaluate
 * build the same WaybillCommentBody, holding the waybill id, level, label list and remarks. They
 * differ in operation name and in which view method hears about success. seeEvaluate sends a
 * WaybillCommentModule carrying only the id and returns the stored comment in the same type. All
 * three methods post to the gateway path through HomeApi and the scheduler transformer, register
 * with addSubscription, and report failures through mView.error after a null check.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.WaybillCommentModule;
import com.zalverix.primaryportdrives.release.module.request.WaybillCommentBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.EvaluationOfWaybillContract;

import java.util.List;

/*
  评价运单
 */
public class EvaluationOfWaybillPresenter extends JDPresenter<EvaluationOfWaybillContract.View> implements EvaluationOfWaybillContract.Presenter {

    /**
     * This is the shared API proxy used by all three requests in this presenter.
     */
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);


    @Override
    public void evaluationOfWaybill(String waybillUuid, int level, List<Integer> label, String remarks) {
        // The loading indicator is raised before the request is built, and only if a view is
        // attached.
        if(mView != null)
            mView.showLoading();
        RequestJson<WaybillCommentBody> json = new CommonUtils().geneRequestParams("waybillComment");
        WaybillCommentBody body = new WaybillCommentBody();
        body.setWaybillUuid(waybillUuid);
        body.setLevel(level);
        // level, label and remarks are set without range or null checks, so any validation has to
        // happen before this call.
        body.setLabel(label);
        body.setRemarks(remarks);
        json.setDataBody(body);
        addSubscription(homeApi.evaluationOfWaybill("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object object) {
                        if(mView != null){
                            mView.disLoading();
                            // The cast unboxes the payload as a Boolean, so a non-Boolean payload
                            // throws ClassCastException and a null payload throws
                            // NullPointerException.
                            boolean b = (boolean) object;
                            // When b is false, loading has already been dismissed but the view
                            // receives neither success nor error, so the screen stays as it was.
                            if(b)
                            mView.success("成功");
                        }
                    }

                    @Override
                    public void fail(String message) {
                        if(mView != null){
                            mView.error(message);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        if(mView != null){
                            mView.disLoading();
                            mView.error(e);
                        }
                    }
                }));
    }

    @Override
    public void seeEvaluate(String waybillUuid) {
        if(mView != null)
            mView.showLoading();
        // The request body here is the module type itself, with only waybillUuid set, and the
        // response is parsed into that same type.
        RequestJson<WaybillCommentModule> json = new CommonUtils().geneRequestParams("getWaybillComment");
        WaybillCommentModule module =new WaybillCommentModule();
        module.setWaybillUuid(waybillUuid);
        json.setDataBody(module);
        addSubscription(homeApi.seeEvaluate("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<WaybillCommentModule>() {
                    @Override
                    public void success(WaybillCommentModule object) {
                        if(mView != null){
                            mView.disLoading();
                            // A separate view callback is used, so the view can tell a loaded
                            // comment apart from a submitted one.
                            mView.seeEvaluateSuccess(object);
                        }
                    }

                    @Override
                    public void fail(String message) {
                        if(mView != null){
                            mView.error(message);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        if(mView != null){
                            mView.disLoading();
                            mView.error(e);
                        }
                    }
                }));
    }

    @Override
    public void updateEvaluate(String waybillUuid, int level, List<Integer> label, String remarks) {
        if(mView != null)
            mView.showLoading();
        // The body has the same shape as in evaluationOfWaybill; only the operation name differs.
        RequestJson<WaybillCommentBody> json = new CommonUtils().geneRequestParams("updateWaybillComment");
        WaybillCommentBody body = new WaybillCommentBody();
        body.setWaybillUuid(waybillUuid);
        body.setLevel(level);
        body.setLabel(label);
        body.setRemarks(remarks);
        json.setDataBody(body);
        // This goes through the same HomeApi method as evaluationOfWaybill, so the operation name
        // set above is what distinguishes an update request.
        addSubscription(homeApi.evaluationOfWaybill("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object object) {
                        if(mView != null){
                            mView.disLoading();
                            // The same Boolean unboxing applies as in evaluationOfWaybill, with
                            // the same exceptions for a null or non-Boolean payload.
                            boolean b = (boolean) object;
                            if(b){
                                // The view is told only when the payload is true; a false payload
                                // just dismisses loading.
                                mView.updateEvaluateSuccess("修改成功");

                            }
                        }
                    }

                    @Override
                    public void fail(String message) {
                        if(mView != null){
                            mView.error(message);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        if(mView != null){
                            mView.disLoading();
                            mView.error(e);
                        }
                    }
                }));
    }
}
