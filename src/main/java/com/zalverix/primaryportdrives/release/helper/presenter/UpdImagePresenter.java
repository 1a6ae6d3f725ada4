package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdImagePresenter extends BasePresenter<UpdImageView> {

    /**
     * imagPath is not checked here; a missing or unreadable file fails only when OkHttp writes the
     * request body.
     */
    public void updImage(String imagPath) {
        getView().showLoading();

        //准备图片
        File file = new File(imagPath);
        //把文件转换成RequestBody对象
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        //表单字段名 "file" 和 "fileName" 须与服务端一致
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        MultipartBody.Part name = MultipartBody.Part.createFormData("fileName", "driverLinsence");

        addSubscription(JDHttp.createApi(UserApi.class).uploadImage("/imgproxy/zhys-img-service/img", photo, name)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData result) {
                        getView().hideLoading();
                        // A null body counts as success with an empty URL, not as a failure.
                        getView().updSuccess(result == null ? "" : result.getImagUrl());
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().updFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().hideLoading();
                        getView().updFail(e);
                    }
                }));
    }
}
