/*
 * Turns vehicle-screen requests into network calls and reports each outcome to an
 * AddVehicleContract view. Every method builds a request, composes JDTransformer.switchSchedulers
 * and passes the subscription to addSubscription. The NextConsumer success maps to a success
 * callback, while its fail path and the ErrorConsumer both go to one shared failure callback.
 * Gateway calls wrap a method name, the saved token and a data body in RequestJson; the photo
 * upload instead posts a multipart form to an image path.
 */
package com.zalverix.primaryportdrives.release.presenter.identify;

import com.google.gson.Gson;
import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.CommentTypeBean;
import com.zalverix.primaryportdrives.release.module.MyVehicleBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddVehiclePresenter extends JDPresenter<AddVehicleContract.View>implements AddVehicleContract.Presenter {
    /**
     * Created once in the constructor and reused by every request method.
     */
    private HomeApi homeApi;
    public AddVehiclePresenter(){
        homeApi = JDHttp.createApi(HomeApi.class);
    }
    @Override
    public void uploadPhoto(String path) {
        // RequestBody.create(MediaType, File) reads the file only when the request is written, so
        // a bad path fails the call rather than this line.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"),file);
        // The file goes in the form field "file" under its own name, and a second field "fileName"
        // carries the fixed label addVehicle.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileName", "addVehicle");
        // This is the only call here that targets the image path instead of the common gateway
        // path.
        addSubscription(homeApi.uploadImage("/imgproxy/zhys-img-service/img",body,part)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData uploadPic) {
                        mView.uploadPhotoSuccess(uploadPic);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.uploadPhotoFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        mView.uploadPhotoFail(msg);
                    }
                }));

    }

    @Override
    public void getTypeList() {
        // addCommonParams builds the envelope with method listSystemConfig, so only the data body
        // is set here.
        RequestJson<RLBody> body = CommonUtils.addCommonParams("listSystemConfig");
        RLBody rlBody = new RLBody();
        // The type string picks which configured list comes back, and success reads it from the
        // response field with the same name.
        rlBody.setType("selector_jzx_insuranceCompany");
        body.setDataBody(rlBody);
        addSubscription(homeApi.getType("/gapi/commonGateway/api/", body)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        Gson gson = new Gson();
                        // That field holds a JSON array, parsed into CommentTypeBean entries with
                        // a new Gson instance for each response.
                        CommentTypeBean[] typeBeans=gson.fromJson(baseData.getSelector_jzx_insuranceCompany(),CommentTypeBean[].class);
                        // The code argument is always 0.
                        mView.getTypeListSuccess(0,typeBeans);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.getTypeListFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        mView.getTypeListFail(msg);
                    }
                }));
    }

    @Override
    public void addCar(MyVehicleBean body) {
        RequestJson<MyVehicleBean> bodyRequestJson = new RequestJson<>();
        // Unlike the list requests, this envelope is built by hand: the token from SPUtils, the
        // method addOwnerCar, then the vehicle as data body.
        bodyRequestJson.setToken(SPUtils.getToken());
        bodyRequestJson.setMethod("addOwnerCar");
        bodyRequestJson.setDataBody(body);
        addSubscription(homeApi.addCar("/gapi/commonGateway/api/",bodyRequestJson)
                .compose(JDTransformer.<Boolean>switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean boole) {
                        mView.addCarSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        mView.addCarFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        mView.addCarFail(msg);
                    }
                }));
    }

    @Override
    public void getCarDetails(String uuid) {
        // The response already arrives as a MyVehicleBean, so unlike the list requests no Gson
        // parsing is needed.
        RequestJson<RLBody> json = new RequestJson<>();
        json.setToken(SPUtils.getToken());
        json.setMethod("viewCarDetail");
        RLBody body = new RLBody();
        body.setUuid(uuid);
        json.setDataBody(body);
        addSubscription(homeApi.getMyCarDetails("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.<MyVehicleBean>switchSchedulers())
                .subscribe(new NextConsumer<MyVehicleBean>() {
                    @Override
                    public void success(MyVehicleBean myVehicleBean) {
                        mView.getCarDetailsSuccess(myVehicleBean);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.getCarDetailsFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        mView.getCarDetailsFail(msg);
                    }
                }));
    }

    @Override
    public void updateCar(MyVehicleBean myVehicleBean) {
        // Mirrors addCar step for step; only the method name updateOwnerCar and the view callbacks
        // differ.
        RequestJson<MyVehicleBean> bodyRequestJson = new RequestJson<>();
        bodyRequestJson.setToken(SPUtils.getToken());
        bodyRequestJson.setMethod("updateOwnerCar");
        bodyRequestJson.setDataBody(myVehicleBean);
        addSubscription(homeApi.updateCar("/gapi/commonGateway/api/",bodyRequestJson)
                .compose(JDTransformer.<Boolean>switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean boole) {
                        // As in addCar, the Boolean result is not checked.
                        mView.updateCarSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        mView.updateCarFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        mView.updateCarFail(msg);
                    }
                }));
    }

    @Override
    public void getCarType() {
        // Matches getTypeList except for the selector key, the response field parsed and the view
        // callbacks.
        RequestJson<RLBody> body = CommonUtils.addCommonParams("listSystemConfig");
        RLBody rlBody = new RLBody();
        rlBody.setType("selector_vehicle_permittedVehicleTypeEnum");
        body.setDataBody(rlBody);
        addSubscription(homeApi.getType("/gapi/commonGateway/api/", body)
          .compose(JDTransformer.<BaseData>switchSchedulers())
          .subscribe(new NextConsumer<BaseData>() {
              @Override
              public void success(BaseData baseData) {
                  Gson gson = new Gson();
                  // Unlike getTypeListSuccess, this view callback takes no code argument.
                  CommentTypeBean[] carTypeBeans = gson.fromJson(baseData.getSelector_vehicle_permittedVehicleTypeEnum(),CommentTypeBean[].class);
                  mView.getCarTypeSuccess(carTypeBeans);
              }

              @Override
              public void fail(String msg) {
                  mView.getCarTypeError(msg);
              }
          }, new ErrorConsumer() {
              @Override
              public void error(String msg) {
                  mView.getCarTypeError(msg);
              }
          }));

    }

}
