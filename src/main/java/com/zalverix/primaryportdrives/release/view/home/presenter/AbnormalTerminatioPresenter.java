/*
 * Drives the abnormal-termination screen's server calls: fetching a waybill's termination record,
 * applying for termination, applying for arbitration, changing a termination's status, and
 * uploading an image. Each method shows loading on the view and builds an AbnormalTerminationBody
 * holding only the fields that operation uses. It wraps the body in a RequestJson named after the
 * operation and posts it through HomeApi. The subscription goes to addSubscription, and one of
 * three callbacks hides loading and reports to the view. The methods share only homeApi and mView,
 * so they may be called in any order.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.AbnormalTerminationModule;
import com.zalverix.primaryportdrives.release.module.request.AbnormalTerminationBody;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.AbnormalTerminationContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AbnormalTerminatioPresenter extends JDPresenter<AbnormalTerminationContract.View> implements AbnormalTerminationContract.Presenter {

    /**
     * One HomeApi proxy per presenter instance, created by JDHttp when the presenter is
     * constructed and used by every request in this class.
     */
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    @Override
    public void getAbnormalTermination(String waybillUuid) {
        // Guarded because mView can be null here; each response callback repeats the check, since
        // the view may also be gone by the time a reply is delivered.
        if (mView != null) mView.showLoading();
        // The operation name given to geneRequestParams, together with the HomeApi method called,
        // is what tells the gateway calls in this class apart; all of them post to the same
        // gateway path.
        RequestJson requestJson = new CommonUtils<AbnormalTerminationBody>()
                .geneRequestParams("getExceptionTermination");
        // Only the waybill UUID is set for this lookup; the other body fields keep their defaults.
        AbnormalTerminationBody abnormalTerminationBody = new AbnormalTerminationBody();
        abnormalTerminationBody.setWaybillUuid(waybillUuid);
        requestJson.setDataBody(abnormalTerminationBody);
        // Handed to the base presenter's addSubscription; the chain is composed with
        // JDTransformer.switchSchedulers before subscribing.
        addSubscription(
                homeApi.getAbnormalTermination("/gapi/commonGateway/api/", requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<AbnormalTerminationModule>() {
                            // On a normal reply, loading is cleared first and then the parsed
                            // AbnormalTerminationModule is handed to the view unchanged.
                            @Override
                            public void success(AbnormalTerminationModule module) {
                                if (mView != null) {
                                    mView.disLoading();
                                    mView.getAbnormalTerminationSuccess(module);
                                }
                            }

                            // fail comes from NextConsumer and error from the ErrorConsumer below;
                            // both end with loading hidden and the message shown, only in a
                            // different order.
                            @Override
                            public void fail(String message) {
                                if (mView != null) {
                                    mView.error(message);
                                    mView.disLoading();
                                }
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                if (mView != null) {
                                    mView.disLoading();
                                    mView.error(message);
                                }
                            }
                        }));
    }

    @Override
    public void submitAbnormalTermination(String waybillUuid, int operatorType, int status, String url, String remarks) {
        if (mView != null) mView.showLoading();
        RequestJson requestJson = new CommonUtils<AbnormalTerminationBody>()
                .geneRequestParams("applyExceptionTermination");
        // All five arguments are copied into the body as received; nothing is validated here, so
        // whether operatorType, status, url and remarks are acceptable is decided by the server.
        AbnormalTerminationBody abnormalTerminationBody = new AbnormalTerminationBody();
        abnormalTerminationBody.setWaybillUuid(waybillUuid);
        abnormalTerminationBody.setOperatorType(operatorType);
        abnormalTerminationBody.setStatus(status);
        abnormalTerminationBody.setUrl(url);
        abnormalTerminationBody.setRemarks(remarks);
        requestJson.setDataBody(abnormalTerminationBody);

        addSubscription(
                homeApi.submitAbnormalTermination("/gapi/commonGateway/api/", requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<Object>() {
                            // The reply body is typed as Object and never read; the view only
                            // receives a fixed success message string.
                            @Override
                            public void success(Object body) {
                                if (mView != null) {
                                    mView.disLoading();
                                    mView.submitAbnormalTerminationSuccess("成功");
                                }
                            }

                            @Override
                            public void fail(String message) {
                                if (mView != null) {
                                    mView.error(message);
                                    mView.disLoading();
                                }
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                if (mView != null) {
                                    mView.disLoading();
                                    mView.error(message);
                                }
                            }
                        }));
    }


    @Override
    public void uploadImg(String filePath) {
        if (mView != null) mView.showLoading();
        // The path is wrapped in a File with no existence check; OkHttp reads the file's bytes
        // only when the request body is written out.
        File file = new File(filePath);
        // The wildcard image type is sent for every file, whatever its actual format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        //获RequestBody文件上传
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // A second plain form field named fileName with a fixed value goes alongside the file
        // part, which itself carries the real file name from file.getName().
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("fileName", "userHead");
        // Posts to the image proxy path rather than the common gateway, so no RequestJson is
        // built; the reply is parsed as BaseData and passed to the view as is.
        addSubscription(
                homeApi.uploadImg("/imgproxy/zhys-img-service/avatar", part, part1)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<BaseData>() {
                            @Override
                            public void success(BaseData data) {
                                if (mView != null) {
                                    mView.disLoading();
                                    mView.uploadImageSuccess(data);
                                }
                            }

                            @Override
                            public void fail(String message) {
                                if (mView != null) {
                                    mView.error(message);
                                    mView.disLoading();
                                }
                            }
                        }, new ErrorConsumer() {
                            // Here the message is reported before loading is hidden, the same
                            // order as fail.
                            @Override
                            public void error(String message) {
                                if (mView != null) {
                                    mView.error(message);
                                    mView.disLoading();
                                }
                            }
                        }));

    }

    @Override
    public void arbitration(String id, int operatorType, String remarks) {
        if (mView != null) mView.showLoading();
        RequestJson requestJson = new CommonUtils<AbnormalTerminationBody>()
                .geneRequestParams("applyArbitration");
        // Arbitration is addressed by record id rather than waybill UUID, so waybillUuid stays
        // unset; operatorType and remarks pass through unchanged.
        AbnormalTerminationBody abnormalTerminationBody = new AbnormalTerminationBody();
        abnormalTerminationBody.setId(id);
        abnormalTerminationBody.setOperatorType(operatorType);
        abnormalTerminationBody.setRemarks(remarks);
        requestJson.setDataBody(abnormalTerminationBody);
        addSubscription(
                homeApi.arbitration("/gapi/commonGateway/api/", requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<Object>() {
                            @Override
                            public void success(Object body) {
                                // As with the submit call, the reply is ignored and the view gets
                                // a fixed success message.
                                if (mView != null) {
                                    mView.disLoading();
                                    mView.arbitrationSuccess("申请仲裁成功");
                                }
                            }

                            @Override
                            public void fail(String message) {
                                if (mView != null) {
                                    mView.error(message);
                                    mView.disLoading();
                                }
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                if (mView != null) {
                                    mView.disLoading();
                                    mView.error(message);
                                }
                            }
                        }));

    }

    @Override
    public void updateExceptionTerminationStatus(String id, int status) {
        if (mView != null) mView.showLoading();
        RequestJson requestJson = new CommonUtils<AbnormalTerminationBody>()
                .geneRequestParams("updateExceptionTerminationStatus");
        AbnormalTerminationBody abnormalTerminationBody = new AbnormalTerminationBody();
        // Only id and status are set, reusing the same body type as the other termination calls.
        abnormalTerminationBody.setId(id);
        abnormalTerminationBody.setStatus(status);
        requestJson.setDataBody(abnormalTerminationBody);
        addSubscription(
                homeApi.updateExceptionTerminationStatus("/gapi/commonGateway/api/", requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<Object>() {
                            @Override
                            public void success(Object body) {
                                if (mView != null) {
                                    mView.disLoading();
                                    // status is the method parameter captured by the anonymous
                                    // callback, not a value read from the reply, so calling with
                                    // status 2 reports 2 back to the view together with a fixed
                                    // message.
                                    mView.updateExceptionTerminationStatusSuccess("操作成功",status);
                                }
                            }

                            @Override
                            public void fail(String message) {
                                if (mView != null) {
                                    mView.error(message);
                                    mView.disLoading();
                                }
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                if (mView != null) {
                                    mView.disLoading();
                                    mView.error(message);
                                }
                            }
                        }));
    }
}
