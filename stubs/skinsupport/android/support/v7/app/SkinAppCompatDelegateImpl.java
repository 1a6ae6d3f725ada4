// Stand-in for Android-skin-support's SkinAppCompatDelegateImpl, which no registry here serves: hands each
// activity one plain AppCompatDelegate (skinning is done by SkinCompatManager and the view helpers).
package android.support.v7.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SkinAppCompatDelegateImpl {
    /**
     * Delegates are held strongly until the removal posted after onActivityDestroyed runs, whereas
     * the library keeps them in a WeakHashMap.
     */
    private static final Map<Activity, AppCompatDelegate> DELEGATES = new HashMap<>();
    private static boolean cleanupRegistered;

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = DELEGATES.get(activity);
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            DELEGATES.put(activity, delegate);
            registerCleanup(activity.getApplication());
        }
        return delegate;
    }

    /** Forgets an activity's delegate once its onDestroy (which still uses the delegate) has finished. */
    private static void registerCleanup(Application application) {
        if (cleanupRegistered || application == null) {
            return;
        }
        cleanupRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(final Activity activity) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        DELEGATES.remove(activity);
                    }
                });
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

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
        });
    }
}
