/*
 * Drives the identity card screen: it fetches the stored personal authentication info, uploads an
 * image file, and submits an IdCardBody for real-name verification, each as one gateway call whose
 * outcome goes to the attached view. Every method builds its request, wraps the UserApi observable
 * with JDTransformer.switchSchedulers, and hands the subscription to addSubscription from
 * JDPresenter. Each operation has its own pair of view callbacks. The view gets the same failure
 * callback whether NextConsumer.fail or ErrorConsumer.error reports the problem. The three methods
 * share only the UserApi instance and do not depend on each other's results.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.IDCardBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.IdCardBody;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.presenter.my.contract.IDCardContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IDCardPresenter extends JDPresenter<IDCardContract.View> implements IDCardContract.Presenter {

    /**
     * One UserApi proxy, created by JDHttp when the presenter is constructed, serves all three
     * calls.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getIdCardInfo() {
        // The request is built through a CommonUtils instance with geneRequestParams, unlike the
        // other presenters here, which call the static addCommonParams. Because the gateway path
        // is shared, the method name string is what selects the operation.
        RequestJson requestJson = new CommonUtils().geneRequestParams("getJZXAppPersonalAuthInfo");
        // A NoDataBody is set because this query takes no input beyond the common parameters.
        requestJson.setDataBody(new NoDataBody());
        addSubscription(mUserApi.getIdCardInfo("/gapi/commonGateway/api/", requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<IDCardBean>() {
                    @Override
                    public void success(IDCardBean data) {
                        // A null payload is replaced by an empty IDCardBean, so
                        // getIdCardInfoSuccess never receives null and the view can read fields
                        // without its own null check.
                        mView.getIdCardInfoSuccess(data == null ? new IDCardBean() : data);
                    }

                    @Override
                    public void fail(String message) {
                        mView.getIdCardInfoError(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.getIdCardInfoError(message);
                    }
                }));
    }

    @Override
    public void uploadImg(String filePath) {
        // The upload sends two form parts: the file itself under the field name file, keeping its
        // on-disk name, and a fixed fileName field with the value idCard.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        MultipartBody.Part fileName = MultipartBody.Part.createFormData("fileName", "idCard");
        addSubscription(mUserApi.uploadImage("/imgproxy/zhys-img-service/img", fileBody, fileName)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        // Results of the image upload are reported through the view's uploadAvatar
                        // callbacks.
                        mView.uploadAvatarSuccess(baseData);
                    }

                    @Override
                    public void fail(String message) {
                        mView.uploadAvatarFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.uploadAvatarFail(message);
                    }
                }));
    }

    @Override
    public void identifyID(IdCardBody idCardBody) {
        // The caller's IdCardBody is used as the data body exactly as given.
        RequestJson requestJson = new CommonUtils().geneRequestParams("jzxAppPersonalAuth");
        requestJson.setDataBody(idCardBody);
        addSubscription(mUserApi.identifyRealName("/gapi/commonGateway/api/", requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // The BaseData result goes to the view unchanged; unlike getIdCardInfo, a
                        // null payload is not replaced here.
                        mView.identifyIDSuccess(data);
                    }

                    @Override
                    public void fail(String message) {
                        mView.identifyIDFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.identifyIDFail(message);
                    }
                }));
    }
}
