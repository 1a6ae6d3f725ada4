/*
 * Exercises the profile tab of the main screen for signed-in drivers. It covers the name and
 * masked phone of an identified driver against the identify prompt shown to a new one, the push
 * switch saved to the backend, and the night-mode switch stored in both preference helpers and
 * repainting the rows. It also covers the customer-service dialer once calling is permitted, and
 * logging out. Each test signs in first and reaches the tab's views through meTab.
 */
package com.zalverix.primaryportdrives.release.view.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.my.activity.IDCardActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty;

import org.junit.Test;


public class MyFragmentKotlinTest extends AppTestCase {

    @Test
    public void profileShowsNameAndIdentificationOrAsksToIdentify() {
        View me = meTab(signInDriver());
        assertEquals("张建国", ((TextView) me.findViewById(R.id.userName)).getText().toString());
        // The phone keeps its first three and last four digits and shows stars in place of the
        // middle four.
        assertEquals("138****0001", ((TextView) me.findViewById(R.id.tvPhoneNum)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.btGoIdentify).getVisibility());
        assertTrue(me.findViewById(R.id.llMyCenter).isEnabled());

        // Removes every activity started so far, so the second sign-in's starts are not mixed with
        // the first. The loop body is empty because each getNextStartedActivity call removes one
        // intent.
        while (shadowOf((Application) app()).getNextStartedActivity() != null) { } // e.g. the home tab's permission request
        // This seeded user has not identified, so the identify button shows and the profile-centre
        // row is disabled.
        View fresh = meTab((NewMainActivty) signIn("13800000002", 0));
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.btGoIdentify).getVisibility());
        assertFalse(fresh.findViewById(R.id.llMyCenter).isEnabled());
        fresh.findViewById(R.id.itWallet).performClick();
        // For an unidentified driver, opening the wallet shows this dialog instead, and its
        // confirm button must start the ID card screen.
        dialogWith(R.id.confirm).findViewById(R.id.confirm).performClick(); // "去认证"
        started(IDCardActivity.class);
    }

    @Test
    public void pushSwitchIsSavedOnTheServer() {
        View me = meTab(signInDriver());
        Switch push = me.findViewById(R.id.stPush);
        assertTrue(push.isChecked());
        push.performClick();
        waitFor("switch saved", () -> "修改成功".equals(latestToast()));
        // Turning the switch off is stored as 0 on the user's row.
        assertEquals(0, backend.state.find("users", "mobile", DRIVER).get("pushSwitch").getAsInt());
    }

    @Test
    public void nightModeIsAppliedAndRemembered() {
        View me = meTab(signInDriver());
        SwitchView night = me.findViewById(R.id.v_switch);
        night.performClick();
        assertEquals("1", SPUtils.getSkin());
        // The skin is written to both the app's and the base library's SPUtils. The row
        // backgrounds asserted here show 1 giving the dark colour and 0 giving white.
        assertEquals("1", com.zalverix.baselib.util.SPUtils.getSkin());
        assertEquals(me.getResources().getColor(R.color.color_232237), background(me, R.id.itWallet));
        night.performClick();
        assertEquals("0", SPUtils.getSkin());
        assertEquals(me.getResources().getColor(R.color.white), background(me, R.id.itWallet));
    }

    /**
     * Reads a view's background colour. It expects a plain ColorDrawable and throws
     * ClassCastException for any other background.
     */
    static int background(View root, int id) {
        return ((ColorDrawable) root.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void customerServiceOpensTheDialerOnceCallingIsAllowed() {
        NewMainActivty main = signInDriver();
        View me = meTab(main);
        // The permission is granted before the tap, so a dial intent is expected without a
        // permission step.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        me.findViewById(R.id.keFu).performClick();
        // Runs the tasks posted to the main looper so that the click's started activity is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:000-0000-0000", dial.getDataString());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        NewMainActivty main = signInDriver();
        // Kept so the backend can be checked for this token after logout.
        String token = SPUtils.getToken();
        meTab(main).findViewById(R.id.btnQuit).performClick();
        waitFor("logout", () -> "退出成功".equals(latestToast()));
        opened(LoginAty.class);
        assertNull(backend.state.userByToken(token));
        assertEquals("", SPUtils.getToken());
    }
}
