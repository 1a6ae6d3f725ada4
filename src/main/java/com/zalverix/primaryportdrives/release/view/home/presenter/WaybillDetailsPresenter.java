/*
 * Serves the waybill details screen. It loads a waybill, or the one in transit when no id is
 * given. It also uploads voucher images, changes transport status, applies for exception
 * termination or transport completion, deletes a cost item, and reads abnormal and reconsideration
 * records. Every method builds a RequestJson through CommonUtils.geneRequestParams with an
 * operation name, fills a body, posts it through the one homeApi proxy to the same gateway path,
 * and reports back to the view. Success hides loading and calls an operation-specific view method,
 * while both failure routes hide loading and pass the message to view.error.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import android.text.TextUtils;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.ReconsiderRecordInfoModule;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsEntity;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.module.UploadVoucherModule;
import com.zalverix.primaryportdrives.release.module.request.AbnormalTerminationBody;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.module.request.OperationTransportDocumentsBody;
import com.zalverix.primaryportdrives.release.module.request.PublicBody;
import com.zalverix.primaryportdrives.release.module.request.WaybillBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.WaybillDetailsContract;

import java.util.ArrayList;
import java.util.List;

public class WaybillDetailsPresenter extends JDPresenter<WaybillDetailsContract.View> implements WaybillDetailsContract.Presenter {

    /**
     * This is the single proxy used by every request in this presenter, created once when the
     * presenter is constructed.
     */
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);


    /**
     * Loading is shown before the id is checked, so whichever branch runs, its callbacks are what
     * hide the indicator again.
     */
    @Override
    public void getWaybillDetails(String waybillUuId) {
        if (mView != null) {
            mView.showLoading();
        }
        // TextUtils.isEmpty is true for both null and "", so either value sends the request
        // without a body. Any non-empty id, such as "abc", takes the else branch with a
        // WaybillBody.
        if (TextUtils.isEmpty(waybillUuId)) {
            // 无运单号时获取运输中的运单
            RequestJson requestJson = new CommonUtils<TransportationDetailsEntity>().geneRequestParams("getWaybillInfoApp");
            requestJson.setDataBody(new NoDataBody());
            // Both branches name the same operation, getWaybillInfoApp. They differ only in the
            // API method (inTransportationDetail here, getWaybillDetails below) and in whether a
            // waybill id is sent.
            addSubscription(homeApi.inTransportationDetail("/gapi/commonGateway/api/", requestJson)
                    .compose(JDTransformer.<TransportationDetailsEntity>switchSchedulers())
                    .subscribe(new NextConsumer<TransportationDetailsEntity>() {
                        @Override
                        public void success(TransportationDetailsEntity response) {
                            // Both branches deliver to the same view method, success, so the
                            // callback alone does not tell the view which lookup answered.
                            if (mView != null) {
                                mView.disLoading();
                                mView.success(response);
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
                        // The failure callbacks here and in every other method mirror one another:
                        // either route ends with loading hidden and the message passed to
                        // view.error.
                        @Override
                        public void error(String error) {
                            if (mView != null) {
                                mView.disLoading();
                                mView.error(error);
                            }
                        }
                    }));
        } else {
            RequestJson requestJson = new CommonUtils<TransportationDetailsEntity>().geneRequestParams("getWaybillInfoApp");
            WaybillBody body = new WaybillBody();
            // The waybill id is the only field set on the body for this lookup.
            body.setWaybillUuid(waybillUuId);
            requestJson.setDataBody(body);
            addSubscription(homeApi.getWaybillDetails("/gapi/commonGateway/api/", requestJson)
                    .compose(JDTransformer.<TransportationDetailsEntity>switchSchedulers())
                    .subscribe(new NextConsumer<TransportationDetailsEntity>() {
                        @Override
                        public void success(TransportationDetailsEntity response) {
                            if (mView != null) {
                                mView.disLoading();
                                mView.success(response);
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
                        @Override
                        public void error(String error) {
                            if (mView != null) {
                                mView.disLoading();
                                mView.error(error);
                            }
                        }
                    }));
        }
    }


    /**
     * 上传运输凭证
     * @param waybillUuId
     * @param status
     * @param urlList
     */
    @Override
    public void uploadVoucher(String waybillUuId, int status, List<String> urlList) {
        // A null list is reported to the view as an error and no request is sent. An empty list
        // passes this check and is sent with an empty picture list.
        if (urlList == null){
            mView.error("图片为空");
            mView.disLoading();
            return;
        }
        // The waybill id and status are copied onto the body unchanged for the
        // uploadDocumentsInfoListApp operation.
        RequestJson requestJson = new CommonUtils<UploadVoucherModule>().geneRequestParams("uploadDocumentsInfoListApp");
        OperationTransportDocumentsBody body = new OperationTransportDocumentsBody();
        body.setWaybillUuid(waybillUuId);
        body.setStatus(status);

        // Each URL becomes one PictureInfoBean in the same order, with only fileUrl set. For
        // example, ["u1","u2"] yields two beans, u1 then u2.
        List<OperationTransportDocumentsBody.PictureInfoBean> list = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            OperationTransportDocumentsBody.PictureInfoBean bean = new OperationTransportDocumentsBody.PictureInfoBean();
            bean.setFileUrl(urlList.get(i));
            list.add(bean);
        }
        body.setPictureInfo(list);
        requestJson.setDataBody(body);
        addSubscription(homeApi.uploadTransportDocuments("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<UploadVoucherModule>switchSchedulers())
                .subscribe(new NextConsumer<UploadVoucherModule>() {
                    @Override
                    public void success(UploadVoucherModule response) {
                        if (mView != null) {
                            mView.disLoading();
                            // The UploadVoucherModule reply is passed to the view as received.
                            mView.uploadVoucherSuccess(response);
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
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }

    @Override
    public void updateWaybillTransportStatus(String waybillUuid, String status, String lat, String lng, String updateTime) {
        if (mView != null) {
            mView.showLoading();
        }
        // The diamond leaves CommonUtils untyped here because the reply is handled as a plain
        // Object.
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("updateWaybillTransportStatus");
        WaybillBody body = new WaybillBody();
        body.setWaybillUuid(waybillUuid);
        // Status arrives as text and is parsed to an int, so "3" becomes 3. Text that is not a
        // decimal integer makes Integer.parseInt throw NumberFormatException before any request is
        // built further.
        body.setStatus(Integer.parseInt(status));
        // Latitude, longitude and update time are passed through as strings without parsing or
        // range checks.
        body.setLat(lat);
        body.setLng(lng);
        body.setUpdateTime(updateTime);
        requestJson.setDataBody(body);
        addSubscription(homeApi.updateWaybillTransportStatus("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<Object>switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object response) {
                        if (mView != null) {
                            mView.disLoading();
                            // The reply is unboxed as a boolean. Only true leads to
                            // updateStatusSuccess; false just hides loading with no further view
                            // call.
                            boolean success = (boolean) response;
                            if (success)
                                mView.updateStatusSuccess("更新成功");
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
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));

    }

    /**
     * 异常终止
     *
     * @param waybillUuid
     * @param operatorType
     * @param status
     * @param url
     * @param remark
     */
    @Override
    public void revoke(String waybillUuid, int operatorType, int status, String url, String remark) {
        if (mView != null) {
            mView.showLoading();
        }
        // The applyExceptionTermination body carries the waybill id, operator type, status, one
        // image url and the remark text, all copied unchanged.
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("applyExceptionTermination");
        AbnormalTerminationBody body = new AbnormalTerminationBody();
        body.setWaybillUuid(waybillUuid);
        body.setOperatorType(operatorType);
        body.setStatus(status);
        body.setUrl(url);
        body.setRemarks(remark);
        requestJson.setDataBody(body);
        addSubscription(homeApi.submitAbnormalTermination("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<Object>switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object response) {
                        if (mView != null) {
                            mView.disLoading();
                            // The reply content is not inspected: any success delivers the same
                            // fixed message to revokeSuccess.
                            mView.revokeSuccess("成功");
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
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }

    /**
     * 获取异常记录
     *
     * @param waybillUuId
     */
    @Override
    public void getAbnormalRecord(String waybillUuId) {
        if (mView != null) {
            mView.showLoading();
        }
        // The waybill id goes into the body's waybillUuid field, the same field the detail lookups
        // use.
        RequestJson requestJson = new CommonUtils<TransportationDetailsModule.ExceptionInfoAppBean>().geneRequestParams("getAbnormalRecord");
        WaybillBody body = new WaybillBody();
        body.setWaybillUuid(waybillUuId);
        requestJson.setDataBody(body);
        addSubscription(homeApi.getAbnormalRecord("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<List<TransportationDetailsModule.ExceptionInfoAppBean>>switchSchedulers())
                .subscribe(new NextConsumer<List<TransportationDetailsModule.ExceptionInfoAppBean>>() {
                    @Override
                    public void success(List<TransportationDetailsModule.ExceptionInfoAppBean> response) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.getAbnormalRecordSuccess(response);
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
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }

    /**
     * 删除费用信息
     *
     * @param id
     */
    @Override
    public void delCostItem(int id) {
        if (mView != null) {
            mView.showLoading();
        }
        // This is the deleteDriverDetailCostApp operation, which identifies the cost item by id
        // alone.
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("deleteDriverDetailCostApp");
        PublicBody body = new PublicBody();
        // PublicBody takes the id as text, so the int is turned into its decimal string; 42
        // becomes "42".
        body.setId(id + "");
        requestJson.setDataBody(body);
        addSubscription(homeApi.delCostItem("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<Object>switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object response) {
                        if (mView != null) {
                            mView.disLoading();
                            // Like the other action calls, success sends a fixed message and
                            // ignores the reply content.
                            mView.delCostItemSuccess("成功");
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
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }


    /**
     * 运输完毕
     *
     * @param waybillUuid 运单UUID
     * @param type        操作终端
     */
    @Override
    public void applyTransportationCompleted(String waybillUuid, int type) {
        if (mView != null) {
            mView.showLoading();
        }
        RequestJson requestJson = new CommonUtils<>().geneRequestParams("applyTransportationCompleted");
        WaybillBody body = new WaybillBody();
        body.setWaybillUuid(waybillUuid);
        // The terminal type is stored as operatorType with no range check here; only the waybill
        // id and this type are set.
        body.setOperatorType(type);
        requestJson.setDataBody(body);
        addSubscription(homeApi.applyTransportationCompleted("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<Object>switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object response) {
                        if (mView != null) {
                            mView.disLoading();
                            // Success delivers a fixed message to
                            // applyTransportationCompletedSuccess whatever the reply holds.
                            mView.applyTransportationCompletedSuccess("成功");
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
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }

    /**
     * 获取复议记录
     *
     * @param uuid
     */
    @Override
    public void getReconsiderRecordInfo(String uuid) {
        if (mView != null) {
            mView.showLoading();
        }
        RequestJson requestJson = new CommonUtils<ReconsiderRecordInfoModule>().geneRequestParams("getReconsiderRecordInfo");
        WaybillBody body = new WaybillBody();
        // Unlike the other lookups, the value goes into the body's uuid field rather than
        // waybillUuid.
        body.setUuid(uuid);
        requestJson.setDataBody(body);
        addSubscription(homeApi.getReconsiderRecordInfo("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<List<ReconsiderRecordInfoModule>>switchSchedulers())
                .subscribe(new NextConsumer<List<ReconsiderRecordInfoModule>>() {
                    @Override
                    public void success(List<ReconsiderRecordInfoModule> response) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.getReconsiderRecordInfoSuccess(response);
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
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }

    /**
     * 刷新运单详情
     *
     * @param uuid
     */
    @Override
    public void updateWaybillDetail(String uuid) {
        if (mView != null) {
            mView.showLoading();
        }
        // This sends the same getWaybillInfoApp request as the non-empty branch of
        // getWaybillDetails, but has no empty-id fallback: a null or empty uuid is still set on
        // the body and sent.
        RequestJson requestJson = new CommonUtils<TransportationDetailsEntity>().geneRequestParams("getWaybillInfoApp");
        WaybillBody body = new WaybillBody();
        body.setWaybillUuid(uuid);
        requestJson.setDataBody(body);
        addSubscription(homeApi.getWaybillDetails("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<TransportationDetailsEntity>switchSchedulers())
                .subscribe(new NextConsumer<TransportationDetailsEntity>() {
                    @Override
                    public void success(TransportationDetailsEntity response) {
                        if (mView != null) {
                            mView.disLoading();
                            // The only difference from getWaybillDetails with a non-empty id is
                            // that the result goes to updateWaybillDetailSuccess instead of
                            // success.
                            mView.updateWaybillDetailSuccess(response);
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
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }

    /**
     * 获取异常记录列表
     *
     * @param uuid
     */
    @Override
    public void getAbnormalRecordList(String uuid) {
        if (mView != null) {
            mView.showLoading();
        }
        // Although this is meant to load abnormal records, it fetches the full waybill detail
        // through getWaybillInfoApp, exactly as updateWaybillDetail does.
        RequestJson requestJson = new CommonUtils<TransportationDetailsEntity>().geneRequestParams("getWaybillInfoApp");
        WaybillBody body = new WaybillBody();
        body.setWaybillUuid(uuid);
        requestJson.setDataBody(body);
        addSubscription(homeApi.getWaybillDetails("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<TransportationDetailsEntity>switchSchedulers())
                .subscribe(new NextConsumer<TransportationDetailsEntity>() {
                    @Override
                    public void success(TransportationDetailsEntity response) {
                        if (mView != null) {
                            mView.disLoading();
                            // The whole TransportationDetailsEntity is delivered to
                            // getAbnormalRecordListSuccess; no records are extracted here.
                            mView.getAbnormalRecordListSuccess(response);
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
                    @Override
                    public void error(String error) {
                        if (mView != null) {
                            mView.disLoading();
                            mView.error(error);
                        }
                    }
                }));
    }
}
