/*
 * Manages voucher images: replacing a stored image's URL, deleting an image by id, and uploading a
 * local file. updateImage and delImage post an UpdateOrDelVoucherBody to the gateway path and
 * expect a boolean payload, and they report success to the view only when it is true. uploadImg
 * sends a two-part multipart request to a separate image service path and returns a BaseData.
 * Every callback checks mView before calling it, and each subscription is registered with
 * addSubscription.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.UpdateOrDelVoucherBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.OperationImageContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片操作
 */
public class OperationImagePresenter extends JDPresenter<OperationImageContract.View> implements OperationImageContract.Presenter {

    /**
     * This is the shared API proxy for the gateway calls and the image upload.
     */
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    @Override
    public void updateImage(String id, String url) {
        // The body carries the image record id and the new URL that should replace it.
        RequestJson<UpdateOrDelVoucherBody> json = new CommonUtils().geneRequestParams("updateDocumentsInfoApp");
        UpdateOrDelVoucherBody body = new UpdateOrDelVoucherBody();
        body.setId(id);
        body.setUrl(url);
        json.setDataBody(body);
        addSubscription(homeApi.updateVoucher("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object object) {
                        if(mView != null){
                            mView.disLoading();
                            // Unboxing the payload throws if it is null or not a Boolean.
                            boolean b = (boolean) object;
                            // A false payload dismisses loading and leaves the view without a
                            // success or error message.
                            if(b)
                                mView.updateImageSuccess("修改成功");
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
    public void delImage(String id) {
        if(mView != null)
            mView.showLoading();
        RequestJson<UpdateOrDelVoucherBody> json = new CommonUtils().geneRequestParams("deleteDocumentsInfoApp");
        UpdateOrDelVoucherBody body = new UpdateOrDelVoucherBody();
        // Only the id is set for a delete; the url field is left unset.
        body.setId(id);
        json.setDataBody(body);
        addSubscription(homeApi.delVoucher("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object object) {
                        if(mView != null){
                            mView.disLoading();
                            boolean b = (boolean) object;
                            // The view hears of a deletion only when the payload is true.
                            if(b)
                                mView.deletImageSuccess("删除成功");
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
    public void uploadImg(String localPath) {
        if(mView != null)
            mView.showLoading();
        // The path is not checked here; OkHttp reads the file contents only when the request body
        // is written.
        File file = new File(localPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The file travels in the form field "file", with the local file name as its filename.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The second part is a plain text field named fileName with a fixed value, sent next to
        // the file.
        MultipartBody.Part body2 =
                MultipartBody.Part.createFormData("fileName", "userHead");
        // This call goes to the image service path rather than the common gateway, with the two
        // parts passed as separate arguments.
        addSubscription(homeApi.uploadImg("/imgproxy/zhys-img-service/avatar", body,body2)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData t) {
                        // This path dismisses loading, then calls the view's result or error methods.
                        if(mView != null){
                            mView.disLoading();
                            // The BaseData result is handed to the view unchanged, so the view has
                            // to read whatever the service returned.
                            mView.uploadImageSuccess(t);
                        }
                    }

                    @Override
                    public void fail(String message) {
                        // Upload failures are shown the same way as the other calls, through
                        // mView.error, with loading dismissed.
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
