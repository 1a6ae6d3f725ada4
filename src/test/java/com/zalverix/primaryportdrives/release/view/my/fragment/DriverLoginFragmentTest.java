/*
 * Logs in through the driver login form hosted in a plain activity. A seven-digit number is
 * refused on the device and no login call reaches the backend. The seeded driver's number then
 * logs in, and the test checks the current user, the token's owner in the backend, that the host
 * finishes and starts the main screen, and that the helper flag is off.
 */
package com.zalverix.primaryportdrives.release.view.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DriverLoginFragmentTest extends AppTestCase {

    /** Nothing hosts this form: it is shown in a bare activity, as a host would add it. */
    @Test
    public void driverFormChecksTheNumberThenLogsIn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DriverLoginFragment form = new DriverLoginFragment();
        // commitNow attaches the fragment synchronously, so getView returns the form's view on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        View page = form.getView();
        type(page, R.id.userNameET, "1380000");
        type(page, R.id.pwLoginET, PASSWORD);
        page.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入正确手机号", latestToast());
        // The backend's call log shows that the number is checked locally, before any request is
        // sent.
        assertFalse(backend.calls().contains("login"));

        type(page, R.id.userNameET, DRIVER);
        page.findViewById(R.id.btnLogin).performClick();
        waitFor("login", () -> "登录成功".equals(latestToast()));
        assertEquals(DRIVER, UserBasicInfo.getCurrentUser().getMobile());
        assertEquals(DRIVER, backend.state.userByToken(SPUtils.getToken()).get("mobile").getAsString());
        assertTrue(host.isFinishing());
        // The host's shadow records the intent it started, and that intent's component must name
        // the main screen.
        assertEquals(NewMainActivty.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // A driver login must leave the helper flag unset.
        assertFalse(SPUtils.isHelper());
    }
}
