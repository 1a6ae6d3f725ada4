package com.zalverix.primaryportdrives.release.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: Activity 管理
 * <p>
 * Keeps the activities that are alive (added when created, removed when destroyed, by the
 * app's activity lifecycle callbacks) so one screen can be closed from elsewhere, and ends the
 * session by returning to the login page.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every live activity of the given class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Ends the session: the stored user and token are cleared and the login page is opened as
     * the only screen of a new task, so every other screen closes and back leaves the app.
     */
    public void startLoginPage() {
        UserBasicInfo.logout();
        SPUtils.saveToken("");
        Context context = MainApplication.Companion.getContext();
        Intent intent = new Intent(context, LoginAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
