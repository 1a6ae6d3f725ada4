/*
 * Drives the company-verification screen: loading saved company details, uploading an image,
 * submitting the details, and fetching the list of company types. Each of the four methods builds
 * a request, sends it through the shared UserApi proxy, registers the subscription with
 * addSubscription, and hands the result to the view through mView. Gateway calls wrap a body in a
 * RequestJson named by a method string and post it to the common gateway path. The image upload
 * instead posts a multipart form to a separate image path. No method depends on another having run
 * first; the view decides which to call and when.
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
import com.zalverix.primaryportdrives.release.module.CompanyIdentifyBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.CompanyIdentifyContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 企业认证的presenter
 */

public class CompanyIdentifyPresenter extends JDPresenter<CompanyIdentifyContract.View>
        implements CompanyIdentifyContract.Presenter {
    /**
     * One API proxy is created per presenter and shared by all four requests below.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getCompanyIdentifyInfo() {
        // addCommonParams builds an RLBody-typed request named by the given method string; this
        // method attaches no data body of its own.
        RequestJson<RLBody> json = CommonUtils.addCommonParams("getJZXAppCompanyAuthInfo");

        // Both NextConsumer.fail and ErrorConsumer.error end in getCompanyIdentifyInfoError, so
        // the view gets the same callback whether the failure was reported by the server or by
        // ErrorConsumer.
        addSubscription(mUserApi
                .getCompanyIdentifyInfo("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.<CompanyIdentifyBean>switchSchedulers())
                .subscribe(new NextConsumer<CompanyIdentifyBean>() {
                    @Override
                    public void success(CompanyIdentifyBean data) {
                        // 无数据时，可能会返回null
                        mView.getCompanyIdentifyInfoSuccess(data ==null? new CompanyIdentifyBean():data);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.getCompanyIdentifyInfoError(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.getCompanyIdentifyInfoError(errorMessage);
                    }
                }));
    }

    @Override
    public void uploadImg(String fileStr) {
        // Nothing checks the path here; the file is only opened when OkHttp writes the request
        // body, not when this method runs.
        File file = new File(fileStr);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        // The part is named "file" and keeps the original file name, while the separate fileName
        // form field carries the fixed label idCard for this screen's uploads.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MultipartBody.Part filename = MultipartBody.Part.createFormData("fileName", "idCard");
        addSubscription(mUserApi
                .uploadImage("/imgproxy/zhys-img-service/img",body,filename)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        mView.uploadImgSuccess(data);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.uploadImgFail(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.uploadImgFail(errorMessage);
                    }
                }));
    }

    @Override
    public void idendify(CompanyIdentifyBean body) {
        // A CommonUtils instance typed to CompanyIdentifyBean is used instead of addCommonParams,
        // so the caller's bean can be set as the data body directly.
        RequestJson<CompanyIdentifyBean> json = new CommonUtils<CompanyIdentifyBean>()
                .geneRequestParams("jzxAppCompanyAuth");
        json.setDataBody(body);
        // The reply is read as BaseData and passed to the view unchanged on success.
        addSubscription(mUserApi
                .idendifyForCompany("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        mView.identifySuccess(data);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.identifyFail(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.identifyFail(errorMessage);
                    }
                }));
    }

    @Override
    public void getCompanyType() {
        // listSystemConfig is a generic lookup: the type string set below selects which list the
        // server returns. The same key names the BaseData getter read in success, so the two must
        // change together.
        RequestJson<RLBody> json = CommonUtils.addCommonParams("listSystemConfig");
        RLBody body = new RLBody();
        body.setType("selector_user_companyTypeEnum");
        json.setDataBody(body);
        addSubscription(mUserApi.getType("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
            @Override
            public void success(BaseData data) {
                Gson gson = new Gson();
                // The selected list comes back as a field of BaseData and is parsed with Gson into
                // a CommentTypeBean array. A new Gson instance is built for each response.
                CommentTypeBean[] datas = gson.fromJson(
                        data.getSelector_user_companyTypeEnum(), CommentTypeBean[].class);
                mView.getCompanyTypeSuccess(datas);
            }

            @Override
            public void fail(String errorMessage) {
                // Both failure paths report through getCompanyTypeError, so the view sees no
                // difference between them.
                mView.getCompanyTypeError(errorMessage);
            }
        }, new ErrorConsumer() {
            @Override
            public void error(String errorMessage) {
                mView.getCompanyTypeError(errorMessage);
            }
        }));
    }
}
