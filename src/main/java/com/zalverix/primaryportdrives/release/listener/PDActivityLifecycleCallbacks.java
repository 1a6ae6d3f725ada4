package com.zalverix.primaryportdrives.release.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalverix.primaryportdrives.release.base.ActivityManager;

/**
 * Registered by MainApplication: keeps base.ActivityManager's list of live activities, adding
 * each activity when it is created and removing it when it is destroyed.
 */
public class PDActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityManager.getInstance().removeActivity(activity);
    }

    // The other lifecycle steps do not change which activities are alive.

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
