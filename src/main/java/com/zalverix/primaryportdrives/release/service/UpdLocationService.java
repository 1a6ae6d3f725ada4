/*
 * Collects driver coordinates handed in by a bound client and uploads them in batches of five. A
 * client binds, gets the service through UpdLocationBinder, optionally registers an
 * UpdLocationListener, then calls setCurLocation for each fix. Every fifth call moves the buffered
 * points into the upload list. It then starts a Timer that posts the receiverGPSInfo request on
 * the main thread at once and again every 30 seconds. Any response, whether success, server
 * failure or stream error, cancels and clears the timer, so a batch repeats only while no response
 * has arrived.
 */
package com.zalverix.primaryportdrives.release.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.LocationModule;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 上传司机经纬度Service
 *
 */
public class UpdLocationService extends Service {

    /**
     * Null until the first full batch and again after each response. A cancelled Timer cannot take
     * new tasks, so the next batch creates a fresh one.
     */
    private Timer fTimer;

    private HomeApi homeApi;

    /**
     * locationModules holds the last full batch of five, which the timer task sends.
     */
    private List<LocationModule> locationModules;
    /**
     * Buffers incoming fixes until five are collected.
     */
    private List<LocationModule> locationModulesCopy;

    /**
     * Every upload subscription is appended here. getDisposables hands this list to the caller.
     */
    private List<Disposable> disposables;


    /**
     * The current repeating task, replaced whenever a new batch is scheduled.
     */
    private UpdLocationTimerTask timerTask;

    private UpdLocationListener updLocationListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onBind, so these exist before a client can call setCurLocation.
        disposables = new ArrayList<>();
        locationModules = new ArrayList<>();
        locationModulesCopy = new ArrayList<>();
        homeApi = JDHttp.createApi(HomeApi.class);
    }

    @Override
    public void onDestroy() {
        // fTimer may still be null if no batch ever filled.
        if (fTimer != null) {
            fTimer.cancel();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new UpdLocationBinder();
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // Stops repeating uploads before handing off to Context.unbindService.
        if (fTimer != null) {
            fTimer.cancel();
        }
        super.unbindService(conn);
    }

    public List<Disposable> getDisposables() {
        return disposables;
    }

    /**
     * 设置当前存入的经纬度
     *
     * @param lng
     * @param lat
     */
    public void setCurLocation(double lng, double lat) {
        // Coordinates are stored as their double string forms, with the current wall-clock time in
        // milliseconds.
        LocationModule locationModule = new LocationModule();
        long curTime = System.currentTimeMillis();
        locationModule.setLng("" + lng);
        locationModule.setLat("" + lat);
        locationModule.setTime(curTime);
        locationModulesCopy.add(locationModule);
        // Example: after fixes A to E the buffer size is 5, so A to E replace locationModules and
        // the buffer empties. The sixth fix then starts the next batch. The buffer is reset at
        // exactly five, so it never grows past five.
        if (locationModulesCopy.size() == 5) {
            Log.e("locationModulesCopy", "" + locationModulesCopy);
            locationModules.clear();
            locationModules.addAll(locationModulesCopy);
            locationModulesCopy.clear();
            // The listener hears updLoation before the upload is scheduled.
            if (updLocationListener != null) {
                updLocationListener.updLoation();
            }
            updLocation();
        }
    }

    private void updLocation() {
        if (fTimer == null) {
            fTimer = new Timer();
        }
        // Any task from an earlier batch is cancelled, so one task at most repeats on the timer.
        // The new task fires at once (delay 0) and then every 30000 ms until a response cancels
        // the timer.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new UpdLocationTimerTask();
        fTimer.schedule(timerTask, 0, 30000);
    }

    private class UpdLocationTimerTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask.run executes on the Timer's own thread. Posting to the main Looper moves
            // request building and subscription onto the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("receiverGPSInfo");
                    RLBody rlBody = new RLBody();
                    // The body takes the locationModules list as it is when this runs, which is
                    // the latest full batch.
                    rlBody.setList(locationModules);
                    requestJson.setDataBody(rlBody);
                    disposables.add(homeApi.updLocation("/gapi/commonGateway/api/", requestJson)
                            .compose(JDTransformer.<Boolean>switchSchedulers())
                            .subscribe(new NextConsumer<Boolean>() {
                                @Override
                                public void success(Boolean respond) {
                                    LogUtils.i("经纬度上传成功");
                                    // Clearing both timer and task stops the repeats and lets the
                                    // next full batch build a new Timer. Only then is the listener
                                    // told.
                                    if (fTimer != null) {
                                        fTimer.cancel();
                                        fTimer = null;
                                    }
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                        timerTask = null;
                                    }
                                    if (updLocationListener != null) {
                                        updLocationListener.updLocationCompleted();
                                    }
                                }

                                @Override
                                public void fail(String message) {
                                    // A server-reported failure stops the repeats just as success
                                    // does, but reports upLocationError.
                                    LogUtils.i("经纬度上传失败: " + message);
                                    if (fTimer != null) {
                                        fTimer.cancel();
                                        fTimer = null;
                                    }
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                        timerTask = null;
                                    }
                                    if (updLocationListener != null) {
                                        updLocationListener.upLocationError();
                                    }
                                }
                            }, new ErrorConsumer() {
                                @Override
                                public void error(String message) {
                                    // Stream errors also stop the repeats and report
                                    // upLocationError.
                                    LogUtils.i("经纬度失败: " + message);
                                    if (fTimer != null) {
                                        fTimer.cancel();
                                        fTimer = null;
                                    }
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                        timerTask = null;
                                    }
                                    if (updLocationListener != null) {
                                        updLocationListener.upLocationError();
                                    }
                                }
                            }));
                }
            });
        }
    }

    /**
     * A local binder that returns the service itself, so the bound client calls its methods
     * directly.
     */
    public class UpdLocationBinder extends Binder {
        public UpdLocationService getService() {
            return UpdLocationService.this;
        }
    }

    /**
     * updLoation fires when a batch of five is ready, updLocationCompleted after a successful
     * upload, and upLocationError after a failure or an error.
     */
    public interface UpdLocationListener {
        void updLoation();

        void updLocationCompleted();

        void upLocationError();
    }

    /**
     * Holds a single listener, so a new one replaces the old. Every call is null-checked, so
     * passing null turns off the callbacks.
     */
    public void setUpdLocationListener(UpdLocationListener updLocationListener) {
        this.updLocationListener = updLocationListener;
    }
}
