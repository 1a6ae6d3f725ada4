/*
 * Interprets each decoded BaseResponse before subclasses see it. The outer success flag is checked
 * first, then the inner result's flags in a fixed order. Success delivers the data, and a
 * not-exist result is delivered as data flagged with setNoExit. A token exception shows a toast
 * and opens the login page, while an invalid token shows a toast and re-registers the device.
 * Codes 10090008 and 10090006 fail with the code as text, and anything else fails with the result
 * message. Every outer failure fails with the outer message.
 */
package com.zalverix.primaryportdrives.release.http.consumer;

import android.util.Log;

import com.zalverix.primaryportdrives.release.base.ActivityManager;
import com.zalverix.primaryportdrives.release.base.bean.BaseResponse;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import io.reactivex.functions.Consumer;

public abstract class NextConsumer<T> implements Consumer<BaseResponse<T>>, ISubNextConsumer<T> {

    @Override
    public void accept(BaseResponse<T> tBaseResponse) throws Exception {

        if (tBaseResponse.isSuccess()) {

            if (tBaseResponse.getResult().isSuccess()) {
                //业务成功
                Log.e("测试","测试1");
                Log.e("测试","测试4"+tBaseResponse.getResult().isTokenException());
                success(tBaseResponse.getResult().getData());

            } else if (tBaseResponse.getResult().isNoExist()){
                // This branch depends on the data being a BaseData, so it only works when T is
                // BaseData or a subtype.
                BaseData baseData = (BaseData) tBaseResponse.getResult().getData();
                baseData.setNoExit(true);
                success((T) baseData);
            } else if (tBaseResponse.getResult().isTokenException()) {   //token异常，需要退到登录页面

                Log.e("测试","测试2");
                ToastUtils.showShort("为了您的账号安全，请重新登录");
                ActivityManager.getInstance().startLoginPage();

            } else if (tBaseResponse.getResult().isTokenInvoid()) {   //token无效，重新注册设备

                Log.e("测试","测试3");
                ToastUtils.showShort("为了您的账号安全，请重新登录");
                new CommonUtils<>().registerDevice();

            }else if (tBaseResponse.getResult().getCode()==10090008 || tBaseResponse.getResult().getCode()==10090006){

                fail(tBaseResponse.getResult().getCode()+"");

            } else {
                //业务失败
                fail(tBaseResponse.getResult().getMsg());
            }
        } else if (tBaseResponse.isNo_Auth() || tBaseResponse.isNO_PERMISSION() || tBaseResponse.isNO_CONFIG()) {

            fail(tBaseResponse.getMsg());
        } else if (tBaseResponse.isNO_LOGIN()) {     //登录地方错误消息提示

            fail(tBaseResponse.getMsg());
        } else {

            fail(tBaseResponse.getMsg());
        }
    }
}
