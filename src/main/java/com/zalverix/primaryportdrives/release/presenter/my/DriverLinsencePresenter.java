/*
 * Drives the driver-licence verification screen. It loads saved details, uploads a licence photo,
 * submits the details as a new record or as an edit, and fetches the permitted vehicle types.
 * Gateway calls build a RequestJson for the common gateway path, while the photo goes as a
 * multipart form to the image path. Every request goes through the shared UserApi proxy, and each
 * outcome goes to a matching view callback, with fail and error sharing one. The isEdit flag on
 * the submitted body decides which server method the submission names.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.google.gson.Gson;
import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.DriverLinsenceBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.LicenseBody;
import com.zalverix.primaryportdrives.release.presenter.my.contract.DriverLinsenceContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人认证的presenter
 */

public class DriverLinsencePresenter extends JDPresenter<DriverLinsenceContract.View>
        implements DriverLinsenceContract.Presenter {
    /**
     * One API proxy is shared by all four requests.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getDriverLinsenceInfo() {
        RequestJson<RLBody> json = CommonUtils.addCommonParams("viewDriverApp");
        // Unlike the other addCommonParams calls in these presenters, this request sets the stored
        // token explicitly and attaches an empty RLBody as its data.
        json.setToken(SPUtils.getToken());
        json.setDataBody(new RLBody());
        addSubscription(mUserApi
                .getDriverLinsenceInfo("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.<DriverLinsenceBean>switchSchedulers())
                .subscribe(new NextConsumer<DriverLinsenceBean>() {
                    @Override
                    public void success(DriverLinsenceBean data) {
                        // 无数据时，可能会返回null
                        mView.getDriverLinsenceInfoSuccess(data ==null? new DriverLinsenceBean():data);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.getDriverLinsenceInfoError(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.getDriverLinsenceInfoError(errorMessage);
                    }
                }));
    }

    @Override
    public void uploadImg(String fileStr) {
        // As in the company upload, the file is only read when OkHttp writes the body, so the path
        // is not checked here.
        File file = new File(fileStr);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The fileName form field carries the fixed label driverLinsence; apart from this label,
        // the request matches the company image upload.
        MultipartBody.Part filename = MultipartBody.Part.createFormData("fileName", "driverLinsence");
        addSubscription(mUserApi
                .uploadImage("/imgproxy/zhys-img-service/img",body,filename)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // Results go to the view's avatar callbacks, which this contract uses for
                        // the licence photo.
                        mView.uploadAvatarSuccess(data);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.uploadAvatarFail(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.uploadAvatarFail(errorMessage);
                    }
                }));
    }

    @Override
    public void idendifyID(LicenseBody body) {
        // body must not be null, because isEdit is read before anything is sent. For example,
        // isEdit true names the request editDriverApp and false names it addDriverApp; in both
        // cases the same body is the data.
        RequestJson<LicenseBody> json = new CommonUtils<LicenseBody>()
                .geneRequestParams(body.isEdit()?"editDriverApp": "addDriverApp");
        json.setDataBody(body);
        addSubscription(mUserApi
                .commitDriverInfo("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.<Boolean>switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // The Boolean reply is dropped, and reaching success is all the view is
                        // told.
                        mView.identifyIDSuccess();
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.identifyIDFail(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.identifyIDFail(errorMessage);
                    }
                }));
    }

    @Override
    public void getCarType() {
        RequestJson<RLBody> json = CommonUtils.addCommonParams("listSystemConfig");
        RLBody body = new RLBody();
        // This type key selects the vehicle-type list and also matches the BaseData getter parsed
        // in success.
        body.setType("selector_vehicle_permittedVehicleTypeEnum");
        json.setDataBody(body);
        addSubscription(mUserApi.getType("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        Gson gson = new Gson();
                        // The selected list is parsed from BaseData into a CommentTypeBean array,
                        // the same way the company-type lookup does it.
                        CommentTypeBean[] datas = gson.fromJson(
                                data.getSelector_vehicle_permittedVehicleTypeEnum(), CommentTypeBean[].class);
                        mView.getCarTypeSuccess(datas);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.getCarTypeError(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.getCarTypeError(errorMessage);
                    }
                }));
    }
}
