/*
 * Builds the request envelopes the app sends to its gateway and runs device registration.
 * addCommonParams and geneRequestParams each return a fresh RequestJson carrying method, version
 * and a stored token. addCommonParams picks the visitor token when isHttpForVisitor finds the
 * method in ConstantConfig.VISITOR_METHOD. registerDevice takes the envelope from regDevice and
 * posts it through the per-instance userApi. On success it opens the login page; failures and
 * errors only show a toast.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.os.Build;
import android.support.annotation.Keep;
import android.util.Log;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.ActivityManager;
import com.zalverix.primaryportdrives.release.config.AppConfig;
import com.zalverix.primaryportdrives.release.config.ConstantConfig;
import com.zalverix.primaryportdrives.release.helper.module.TokenBean;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.DeviceRegist;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;

/**
 * T is only used as the body type of geneRequestParams; the static helpers ignore it.
 */
@Keep
public class CommonUtils<T> {

    /**
     * Created when each CommonUtils instance is constructed, so every new CommonUtils() calls
     * JDHttp.createApi again.
     */
    private UserApi userApi = JDHttp.createApi(UserApi.class);

    public static RequestJson<RLBody> addCommonParams(String method){
        RequestJson<RLBody> requestJson = new RequestJson<>();
        RLBody body;
        requestJson.setMethod(method);
        requestJson.setChannel("集装箱");
        requestJson.setP(2);
        requestJson.setVersion("2.0");
        if (isHttpForVisitor(method)){
            requestJson.setToken(SPUtils.getVisitorToken());
        }else {
            requestJson.setToken(SPUtils.getToken());
        }
        // The returned envelope always holds a new, empty RLBody.
        body = new RLBody();
        requestJson.setDataBody(body);
        return requestJson;
    }

    /**
     * 是否为游客请求的接口
     */
    public static boolean isHttpForVisitor(String method){
        // Linear scan over VISITOR_METHOD with exact, case-sensitive equals. A null method throws
        // NullPointerException at the equals call, and an empty array yields false.
        boolean isVisitor = false;
        for (int j = 0; j < ConstantConfig.VISITOR_METHOD.length; j++) {
            if (method.equals(ConstantConfig.VISITOR_METHOD[j])){
                isVisitor = true;
                break;
            }
        }
        return isVisitor;
    }


    /**
     * Unlike addCommonParams, it sets no channel, no p and no body, and it always uses the user
     * token, even for visitor methods.
     */
    public RequestJson<T> geneRequestParams(String method){
        RequestJson<T> requestJson = new RequestJson<>();
        requestJson.setMethod(method);
        requestJson.setVersion("2.0");
        requestJson.setToken(SPUtils.getToken());
        return requestJson;
    }

    public void registerDevice(){
        RequestJson<DeviceRegist> body = regDevice();
        // success fires once the gateway returns a TokenBean; this method does not read or store
        // tokenBean before opening the login page.
        userApi.getVisitorToken("/gapi/commonGateway/api/",body).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<TokenBean>() {
            @Override
            public void success(TokenBean tokenBean) {
                ActivityManager.getInstance().startLoginPage();
            }

            @Override
            public void fail(String message) {
                ToastUtils.showShort(message);
            }
        }, new ErrorConsumer() {
            @Override
            public void error(String message) {
                ToastUtils.showShort(message);
            }
        });
    }


    //设备注册
    public static RequestJson<DeviceRegist> regDevice() {
        RequestJson<DeviceRegist> json = new RequestJson<>();
        json.setMethod("deviceReg");
        DeviceRegist d = new DeviceRegist();
        d.setChannel("测试");
        d.setCver(SystemUtils.getAppVersionCode() + "");
        //获取唯一标识
        d.setMid(SystemUtils.getSingleIMEI(MainApplication.Companion.getContext()));
        d.setMemo(Build.MANUFACTURER);
        d.setCanal(Build.MODEL);
        d.setOs("android");
        d.setP(2);
        d.setUserSource(AppConfig.USER_SOURCE);
        json.setDataBody(d);
        Log.d("regDevice", json.toString());
        return json;
    }

}
