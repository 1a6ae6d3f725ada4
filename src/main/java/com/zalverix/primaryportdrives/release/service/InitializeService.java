/*
 * Runs start-up work on the IntentService worker thread. start() sends an intent carrying a
 * private action string, and onHandleIntent passes that intent on to performInit. performInit
 * reports device details to the server only when a saved token is present. The upload goes through
 * UserApi as a deviceUpdate request, and its result is only logged. NextConsumer splits
 * server-level success from failure, and ErrorConsumer handles stream errors.
 */
package com.zalverix.primaryportdrives.release.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.DeviceRegist;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.LogUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;

import io.reactivex.disposables.Disposable;

/**
 * 应用启动时执行初始化操作的service
 *
 */

public class InitializeService extends IntentService {

    /**
     * Set on the intent by start() and checked again in onHandleIntent, so only intents built by
     * start() reach performInit.
     */
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.zalverix.primaryportdrivers.action_INIT";

    /**
     * Holds the subscription of the device update request.
     */
    private Disposable mDisposable = null;

    public InitializeService() {
        // The string names the worker thread that IntentService creates for onHandleIntent.
        super("InitializeService");
    }

    /**
     * 启动Service
     *
     * @param context
     */
    public static void start(Context context) {
        // An explicit intent aimed at this class. IntentService queues each start and handles the
        // intents one at a time off the main thread.
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The parameter is marked Nullable, so a null intent is skipped and does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.endsWith(action)) {
                performInit();
            }
        }
    }

    /**
     * 初始化方法：执行一些初始化操作
     */
    private void performInit() {
        // When StringUtils.isEmpty reports the stored token empty, start-up sends nothing.
        if (!StringUtils.isEmpty(SPUtils.getToken())){
            flushDevice();
        }
    }

    /**
     * 向服务器更新设备信息
     */
    private void flushDevice(){
        // Builds a RequestJson envelope with the method name deviceUpdate and the visitor token
        // from SPUtils. It carries a DeviceRegist body.
        UserApi userApi = JDHttp.createApi(UserApi.class);
        RequestJson requestJson = new RequestJson();
        requestJson.setMethod("deviceUpdate");
        requestJson.setToken(SPUtils.getVisitorToken());

        DeviceRegist deviceRegist = new DeviceRegist();

        // The body holds the version code as a string, the IMEI read through the application
        // context, and p set to 2.
        deviceRegist.setCver("" + SystemUtils.getAppVersionCode());
        deviceRegist.setMid(SystemUtils.getSingleIMEI(MainApplication.Companion.getContext()));
        deviceRegist.setP(2);
        requestJson.setDataBody(deviceRegist);
        // JDTransformer.switchSchedulers is applied before subscribing, and the returned
        // Disposable is stored in mDisposable.
        mDisposable = userApi.flushDeviceStatus("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    // Every outcome is only logged. No callback retries the request or changes
                    // stored state.
                    @Override
                    public void success(BaseData data) {
                        LogUtils.i("--- Device Upddate Success ---");
                    }
                    @Override
                    public void fail(String msg) {
                        LogUtils.i("--- Device Upddate Fail ---");
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        LogUtils.i("--- Device Upddate Fail ---");
                    }
                });
    }

}
