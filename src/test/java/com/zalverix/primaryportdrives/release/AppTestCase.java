package com.zalverix.primaryportdrives.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the stand-in backend runs in the test JVM on the port that the build put in
 * app.baseUrl (the app's server setting), back at its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    protected static Backend backend;

    @Before
    public void resetBackend() throws Exception {
        if (backend == null) {
            int port = URI.create(System.getProperty("app.baseUrl", "http://localhost:18080/")).getPort();
            backend = Backend.start(port, Paths.get("stubs/backend/seed"));
        }
        backend.reset();
        // static state that outlives a test in this JVM: subscribers of earlier tests' screens, and Butter
        // Knife's click guard, which a click at the very end of a test leaves shut (its re-enable is posted)
        java.lang.reflect.Field subscriptions = org.simple.eventbus.EventBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        ((java.util.List<?>) subscriptions.get(org.simple.eventbus.EventBus.getDefault())).clear();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets calls still on their way finish inside this test (answered by the backend and handled on the main
     * looper), so that none lands in the next test.
     */
    @After
    public void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 3_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = backend.inFlight() == 0 ? quiet + 1 : 0;
            Thread.sleep(30);
        }
    }

    /** Runs the main looper (and lets the io threads answer) until the condition holds, 10 s at most. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one started, created and resumed as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static final String PASSWORD = "abc12345";
    public static final String DRIVER = "13800000001";
    public static final String HELPER = "13900000001";

    /** Logs in on the app's own login screen (driver tab 0, helper tab 1); the screen the app opens next. */
    protected static Activity signIn(String mobile, int tab) {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        ViewPager pager = login.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, tab)).getView();
        type(page, R.id.userNameET, mobile);
        type(page, R.id.pwLoginET, PASSWORD);
        page.findViewById(R.id.btnLogin).performClick();
        Class<? extends Activity> home = tab == 0 ? NewMainActivty.class : HelperMainActivity.class;
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, home);
    }

    protected static NewMainActivty signInDriver() {
        return (NewMainActivty) signIn(DRIVER, 0);
    }

    protected static HelperMainActivity signInHelper() {
        return (HelperMainActivity) signIn(HELPER, 1);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
