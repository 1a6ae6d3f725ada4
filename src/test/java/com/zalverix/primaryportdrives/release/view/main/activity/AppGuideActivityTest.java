/*
 * Covers the launcher's three ways out. On a first run it shows the guide pager. When a version is
 * saved but no one is signed in, it shows the splash, then login. When someone is signed in, it
 * shows the splash, then that role's main screen. The saved version code decides between guide and
 * splash: finishing the guide saves it, and the later-run tests save it themselves. splash drains
 * pending started activities before building the launcher, so the class name it returns belongs to
 * this run.
 */
package com.zalverix.primaryportdrives.release.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppGuideActivityTest extends AppTestCase {

    @Test
    public void firstRunShowsTheGuideWhoseLastPageOpensLoginAndSavesTheVersion() {
        AppGuideActivity a = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        View guide = a.findViewById(R.id.vpGuide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ivFiring).getVisibility());

        ViewPager pager = find((ViewGroup) guide, ViewPager.class);
        View experience = guide.findViewById(R.id.btnExperience);
        assertEquals(View.GONE, experience.getVisibility());
        // The experience button is expected only on the last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Idling the main looper lets the page change settle before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, experience.getVisibility());

        experience.performClick();
        next(a, LoginAty.class);
        assertTrue(a.isFinishing());
        // Leaving the guide stores the app's own version code, which later runs compare against.
        assertEquals(SystemUtils.getAppVersionCode(), SPUtils.getAppVersionCode());
    }

    @Test
    public void laterRunLoggedOutShowsTheSplashForASecondThenLogin() {
        SPUtils.saveVersionCode(SystemUtils.getAppVersionCode());
        // The start time is taken before setup, so the test can check that at least one second
        // passed before login opened.
        long start = SystemClock.uptimeMillis();
        AppGuideActivity a = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.vpGuide).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivFiring).getVisibility());

        // the host plays the launch animation through; login opens when it ends, a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(a, LoginAty.class);
        assertTrue(SystemClock.uptimeMillis() - start >= 1000);
        assertTrue(a.isFinishing());
    }

    @Test
    public void laterRunLoggedInOpensTheMainScreenOfTheRole() {
        // The driver's sign-in leads to NewMainActivty and the helper's to HelperMainActivity.
        signInDriver();
        assertEquals(NewMainActivty.class.getName(), splash());
        signInHelper();
        assertEquals(HelperMainActivity.class.getName(), splash());
    }

    /** Runs the launcher after the guide was seen; the screen it opens once the splash has played. */
    static String splash() {
        // Saving the current version makes the launcher skip the guide.
        SPUtils.saveVersionCode(SystemUtils.getAppVersionCode());
        while (shadowOf((Application) app()).getNextStartedActivity() != null) ;
        AppGuideActivity a = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        // One second of main looper time plays the splash out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        // The launcher's own next started activity names the screen it opened.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
