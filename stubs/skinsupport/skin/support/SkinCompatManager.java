// Stand-in for Android-skin-support's SkinCompatManager (skin.support), which no registry here serves: a
// small working replacement written from this app's callers. A skin "s" maps resource x to x_s when it exists.
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatManager {
    private static final String PREFS = "skin_support_prefs";
    private static final String KEY_NAME = "skin-name";
    private static final String KEY_STRATEGY = "skin-strategy";
    private static SkinCompatManager sInstance;

    private final Application application;
    /**
     * Registered inflaters are only stored and never read, so no layout widget is swapped for a
     * skinnable one as the library's inflater factory does; only views that themselves implement
     * SkinCompatSupportable follow the skin.
     */
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private boolean skinStatusBarColorEnable;
    private boolean skinWindowBackgroundEnable;
    private String skinName = "";
    private final Map<Integer, Integer> resIdCache = new HashMap<>();
    /** The skin each live activity was last skinned with. */
    private final Map<Activity, String> appliedSkin = new WeakHashMap<>();
    private final Set<Activity> resumed = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    private SkinCompatManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                appliedSkin.put(activity, skinName);
                if (!skinName.isEmpty()) {
                    applyWindow(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed.add(activity);
                if (!skinName.equals(appliedSkin.get(activity))) {
                    applySkin(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed.remove(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                resumed.remove(activity);
                appliedSkin.remove(activity);
            }
        });
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null || sInstance.application != application) {
            sInstance = new SkinCompatManager(application);
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SkinCompatManager.withoutActivity(application) was not called");
        }
        return sInstance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        skinStatusBarColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        skinWindowBackgroundEnable = enable;
        return this;
    }

    /** Restores the skin saved by the last loadSkin(name, strategy), if any. */
    public void loadSkin() {
        SharedPreferences prefs = prefs();
        String name = prefs.getString(KEY_NAME, "");
        if (!name.isEmpty()) {
            loadSkin(name, prefs.getInt(KEY_STRATEGY, 0));
        }
    }

    /** Makes {@code name} the current skin (resources x -> x_name), saves it and reskins resumed activities. */
    public void loadSkin(String name, int strategy) {
        // The strategy is only saved and read back, and every skin resolves as the suffix form
        // x_name; the library picks its loader by strategy, for example a skin package from
        // assets, and loads it in a background task.
        prefs().edit().putString(KEY_NAME, name).putInt(KEY_STRATEGY, strategy).apply();
        changeSkin(name == null ? "" : name);
    }

    public void restoreDefaultTheme() {
        prefs().edit().remove(KEY_NAME).remove(KEY_STRATEGY).apply();
        changeSkin("");
    }

    /** The id {@code resId} maps to under the current skin: x_skin when that entry exists, else resId. */
    public static int getSkinResId(Resources res, int resId) {
        SkinCompatManager manager = sInstance;
        if (manager == null || manager.skinName.isEmpty() || resId == 0) {
            return resId;
        }
        Integer cached = manager.resIdCache.get(resId);
        if (cached != null) {
            return cached;
        }
        int target = resId;
        try {
            int found = res.getIdentifier(res.getResourceEntryName(resId) + "_" + manager.skinName,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            if (found != 0) target = found;
        } catch (Resources.NotFoundException ignored) {
        }
        manager.resIdCache.put(resId, target);
        return target;
    }

    private SharedPreferences prefs() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void changeSkin(String name) {
        skinName = name;
        resIdCache.clear();
        for (Activity activity : new ArrayList<>(resumed)) {
            applySkin(activity);
        }
    }

    private void applySkin(Activity activity) {
        appliedSkin.put(activity, skinName);
        applyWindow(activity);
        applyViews(activity.getWindow().getDecorView());
    }

    private void applyWindow(Activity activity) {
        Resources res = activity.getResources();
        if (skinWindowBackgroundEnable) {
            int id = themeResId(activity, android.R.attr.windowBackground);
            if (id != 0) {
                try {
                    activity.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, getSkinResId(res, id)));
                } catch (Resources.NotFoundException ignored) {
                }
            }
        }
        if (skinStatusBarColorEnable && Build.VERSION.SDK_INT >= 21) {
            int id = themeResId(activity, res.getIdentifier("colorPrimaryDark", "attr", activity.getPackageName()));
            if (id != 0) {
                try {
                    activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, getSkinResId(res, id)));
                } catch (Resources.NotFoundException ignored) {
                }
            }
        }
    }

    private static int themeResId(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId;
        }
        return 0;
    }

    /**
     * Reskins by walking the activity's decor view tree, so views outside that window are not
     * reached; the library instead updates the views its inflater recorded for each activity.
     */
    private static void applyViews(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyViews(group.getChildAt(i));
            }
        }
    }
}
