/*
 * Checks how the app handles tokens the server rejects. A token whose session the backend has
 * closed is refused on the next request; the saved token and login flag are cleared and login
 * opens with a toast. A token the backend never issued, kept from an earlier login, goes through
 * InitializeService's device update and then the launcher. The main screen's refused calls then
 * register the device afresh, which gets an issued token, and still open login. The final wait
 * lets every refused call finish before the test ends.
 */
package com.zalverix.primaryportdrives.release.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.service.InitializeService;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewMainActivtyTest extends AppTestCase {

    @Test
    public void aRefusedTokenSendsTheDriverBackToLogin() {
        NewMainActivty main = signInDriver();
        String token = SPUtils.getToken();
        backend.state.closeSession(token); // the server ends the session (expiry)
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(2)).getChildAt(2).performClick();
        waitFor("refusal", () -> "为了您的账号安全，请重新登录".equals(latestToast()));
        opened(LoginAty.class);
        // The refusal leaves an empty token and isLogin false.
        assertEquals("", SPUtils.getToken());
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void aTokenTheServerNeverIssuedRegistersTheDeviceAgain() {
        // A fixed ANDROID_ID lets the device record be found by mid.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a0b1c2d3");
        // a driver logged in against another server: the app starts with that login kept
        UserBasicInfo driver = new UserBasicInfo();
        driver.setMobile(DRIVER);
        UserBasicInfo.setCurrentUser(driver);
        SPUtils.saveToken("u-from-elsewhere");
        SPUtils.saveVersionCode(SystemUtils.getAppVersionCode());
        // start only queues the service intent; the test takes that intent and runs the service
        // itself.
        InitializeService.start(app());
        Intent init = shadowOf((Application) app()).getNextStartedService();
        Robolectric.buildService(InitializeService.class, init).create().startCommand(0, 1);
        waitFor("device update", () -> backend.state.find("devices", "mid", "a0b1c2d3") != null);
        // The device update records the app's version code as cver.
        assertEquals(String.valueOf(SystemUtils.getAppVersionCode()), backend.state.find("devices", "mid", "a0b1c2d3").get("cver").getAsString());

        Robolectric.buildActivity(AppGuideActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The kept token counts as logged in, so the launcher opens the main screen.
        opened(NewMainActivty.class);
        waitFor("device registered", () -> backend.calls().contains("deviceReg"));
        quiet(); // the call is answered and handled
        opened(LoginAty.class);
        JsonObject device = backend.state.find("devices", "mid", "a0b1c2d3");
        // The token stored with the device is one that the backend issued.
        assertTrue(backend.state.issued(device.get("token").getAsString()));
        assertEquals("为了您的账号安全，请重新登录", latestToast());
        // each refused call of the main screen registers the device and opens login: let them all finish
        long[] seen = {-1};
        // The wait settles once the deviceReg count is unchanged across two polls 300 ms apart;
        // started activities are drained on every pass.
        waitFor("every refused call answered", () -> {
            long n = backend.calls().stream().filter("deviceReg"::equals).count();
            boolean settled = n == seen[0];
            seen[0] = n;
            while (shadowOf((Application) app()).getNextStartedActivity() != null) { }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return settled;
        });
    }
}
