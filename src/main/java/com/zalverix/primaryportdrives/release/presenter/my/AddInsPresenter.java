/*
 * Manages vehicle insurance records for a screen: uploading a policy image, adding, editing and
 * deleting policies, and loading the type and company selector lists. The image upload goes as
 * multipart form data to an image-service path. Every other call builds a RequestJson with
 * addCommonParams, fills an RLBody and posts it to the common gateway. Each request switches
 * schedulers through JDTransformer, registers with addSubscription and reports to paired success
 * and fail view methods. For each request, a server failure and a transport error reach the same
 * fail method. The selector calls receive a JSON array as a string field and parse it with Gson
 * before handing it to the view.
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
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.AddInsContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddInsPresenter extends JDPresenter<AddInsContract.View> implements AddInsContract.Presenter {
    /**
     * A single UserApi proxy is shared by all six requests of this presenter.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void uploadAvatar(String filePath, String type) {

        File file = new File(filePath);
        RequestBody photoBody = RequestBody.create(
                MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "file", file.getName(), photoBody);
        // A second form field named "fileName" is sent with the fixed value "driverIns" next to
        // the "file" part. The type parameter is not used in the request.
        MultipartBody.Part token = MultipartBody.Part.createFormData("fileName", "driverIns");
        // The upload goes to the image proxy path, not to the common gateway used by the other
        // methods.
        addSubscription(mUserApi.uploadUserHeadImg("/imgproxy/zhys-img-service/img", part,token)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        mView.uploadAvatarSuccess(data);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.uploadAvatarFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.uploadAvatarFail(errorMsg);
                    }
                }));

    }

    @Override
    public void addInsurance(String num, int type, int company, long expire, String seria, String url) {
        RequestJson<RLBody> params = CommonUtils.addCommonParams("addInsurance");
        RLBody rLBody = new RLBody();
        rLBody.setPlateNumber(num);
        rLBody.setInsuranceTypeEnum(type);
        rLBody.setInsuranceCompanyTypeEnum(company);
        rLBody.setInsuranceExpiryDate(expire);
        rLBody.setPolicyNumber(seria);
        rLBody.setPolicyPic(url);
        params.setDataBody(rLBody);
        addSubscription(mUserApi.addIns("/gapi/commonGateway/api/", params)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object serveCommerceBean) {
                        // The view receives the payload's toString(), not the object itself.
                        mView.addInsSuccess(serveCommerceBean.toString());
                    }

                    @Override
                    public void fail(String msg) {
                        mView.addInsFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.addInsFail(errorMsg);
                    }
                }));
    }

    @Override
    public void updateInsurance(String id,String num, int type, int company, long expire, String seria, String url) {
        RequestJson<RLBody> params = CommonUtils.addCommonParams("editInsurance");
        RLBody rLBody = new RLBody();
        rLBody.setUuid(id);
        rLBody.setPlateNumber(num);
        rLBody.setInsuranceTypeEnum(type);
        rLBody.setInsuranceCompanyTypeEnum(company);
        rLBody.setInsuranceExpiryDate(expire);
        rLBody.setPolicyNumber(seria);
        rLBody.setPolicyPic(url);
        params.setDataBody(rLBody);
        addSubscription(mUserApi.updateIns("/gapi/commonGateway/api/", params)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object serveCommerceBean) {
                        mView.updateInsSuccess(serveCommerceBean.toString());
                    }

                    @Override
                    public void fail(String msg) {
                        mView.updateInsFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.updateInsFail(errorMsg);
                    }
                }));
    }

    @Override
    public void deleteInsurance(String id) {
        RequestJson<RLBody> params = CommonUtils.addCommonParams("deleteInsuranceList");
        // The single id is wrapped in a one-element list for the uuids field. For example, id "x"
        // is sent as ["x"].
        List<String> list = new ArrayList<>();
        list.add(id);
        RLBody rLBody = new RLBody();
        rLBody.setUuids(list);
        params.setDataBody(rLBody);
        // This goes through the same updateIns API call as an edit. The request differs only by
        // its gateway method name, deleteInsuranceList, and its body.
        addSubscription(mUserApi.updateIns("/gapi/commonGateway/api/", params)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object serveCommerceBean) {
                        mView.deleteInsSuccess(serveCommerceBean.toString());
                    }

                    @Override
                    public void fail(String msg) {
                        mView.deleteInsFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.deleteInsFail(errorMsg);
                    }
                }));
    }

    @Override
    public void getInsType() {
        RequestJson<RLBody> params = CommonUtils.addCommonParams("listSystemConfig");
        RLBody rLBody = new RLBody();
        // The type key chooses which system config list the gateway returns, and the success
        // handler reads the field of the same name.
        rLBody.setType("selector_vehicle_insuranceTypeEnum");
        params.setDataBody(rLBody);
        addSubscription(mUserApi.getType("/gapi/commonGateway/api/", params)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData commentTypeBean) {
                        Gson gson = new Gson();
                        // The response field holds a JSON array as a string, parsed into
                        // CommentTypeBean[]. Gson returns null for a null string, so a missing
                        // field reaches the view as null.
                        CommentTypeBean[] list = gson.fromJson(commentTypeBean.getSelector_vehicle_insuranceTypeEnum(), CommentTypeBean[].class);
                        mView.getInsTypeSuccess(list);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.getInsTypeError(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.getInsTypeError(errorMsg);
                    }
                }));
    }

    @Override
    public void getInsCompany() {
        RequestJson<RLBody> params = CommonUtils.addCommonParams("listSystemConfig");
        RLBody rLBody = new RLBody();
        // This is the same listSystemConfig request as getInsType, differing only in the config
        // key.
        rLBody.setType("selector_vehicle_insuranceCompanyEnum");
        params.setDataBody(rLBody);
        addSubscription(mUserApi.getType("/gapi/commonGateway/api/", params)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData commentTypeBean) {
                        Gson gson = new Gson();
                        // The company list is read from the getter
                        // getSelector_vehicle_nsuranceCompanyEnum, which is a different getter
                        // from the one named by the key above.
                        CommentTypeBean[] list = gson.fromJson(commentTypeBean.getSelector_vehicle_nsuranceCompanyEnum(), CommentTypeBean[].class);
                        mView.getInsCompanySuccess(list);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.getInsCompanyError(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.getInsCompanyError(errorMsg);
                    }
                }));
    }

}
