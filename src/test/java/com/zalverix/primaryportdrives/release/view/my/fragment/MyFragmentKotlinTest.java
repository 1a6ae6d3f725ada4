package com.zalverix.primaryportdrives.release.view.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty;
import com.zalverix.primaryportdrives.release.view.ocr.IDCardActivity_OCR;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import skin.support.SkinCompatManager;

public class MyFragmentKotlinTest extends AppTestCase {

    /** Taps the "我的" tab of the driver's main screen; its page once the profile has loaded. */
    public static View meTab(NewMainActivty main) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(2);
        int calls = backend.calls().size();
        tabs.getChildAt(2).performClick();
        waitFor("profile", () -> backend.calls().subList(calls, backend.calls().size()).contains("getUserInformation")
                && ((TextView) main.findViewById(R.id.tvPhoneNum)).length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("navigation_tab_2").getView();
    }

    /** The activity of this class the app started last, created as the system would. */
    public static <T extends Activity> T opened(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The app's last start of this activity (other screens' starts, e.g. permission requests, are passed over). */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf((Application) app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The dialog now showing that holds this view (other screens' dialogs, e.g. loading, are passed over). */
    public static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitFor("dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps a view once earlier taps have settled (Butter Knife's click listeners take one tap per frame). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Test
    public void profileShowsNameAndIdentificationOrAsksToIdentify() {
        View me = meTab(signInDriver());
        assertEquals("张建国", ((TextView) me.findViewById(R.id.userName)).getText().toString());
        assertEquals("138****0001", ((TextView) me.findViewById(R.id.tvPhoneNum)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.btGoIdentify).getVisibility());
        assertTrue(me.findViewById(R.id.llMyCenter).isEnabled());

        while (shadowOf((Application) app()).getNextStartedActivity() != null) { } // e.g. the home tab's permission request
        View fresh = meTab((NewMainActivty) signIn("13800000002", 0));
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.btGoIdentify).getVisibility());
        assertFalse(fresh.findViewById(R.id.llMyCenter).isEnabled());
        fresh.findViewById(R.id.itWallet).performClick();
        dialogWith(R.id.confirm).findViewById(R.id.confirm).performClick(); // "去认证"
        started(IDCardActivity_OCR.class);
    }

    @Test
    public void pushSwitchIsSavedOnTheServer() {
        View me = meTab(signInDriver());
        Switch push = me.findViewById(R.id.stPush);
        assertTrue(push.isChecked());
        push.performClick();
        waitFor("switch saved", () -> "修改成功".equals(latestToast()));
        assertEquals(0, backend.state.find("users", "mobile", DRIVER).get("pushSwitch").getAsInt());
    }

    @Test
    public void nightModeIsAppliedAndRemembered() {
        View me = meTab(signInDriver());
        SwitchView night = me.findViewById(R.id.v_switch);
        night.performClick();
        assertEquals("1", SPUtils.getSkin());
        assertEquals("1", com.zalverix.baselib.util.SPUtils.getSkin());
        assertEquals(R.color.text33_night, SkinCompatManager.getSkinResId(me.getResources(), R.color.text33));
        night.performClick();
        assertEquals("0", SPUtils.getSkin());
        assertEquals(R.color.text33, SkinCompatManager.getSkinResId(me.getResources(), R.color.text33));
    }

    @Test
    public void customerServiceOpensTheDialerOnceCallingIsAllowed() {
        NewMainActivty main = signInDriver();
        View me = meTab(main);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        me.findViewById(R.id.keFu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:000-0000-0000", dial.getDataString());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        NewMainActivty main = signInDriver();
        String token = SPUtils.getToken();
        meTab(main).findViewById(R.id.btnQuit).performClick();
        waitFor("logout", () -> "退出成功".equals(latestToast()));
        opened(LoginAty.class);
        assertNull(backend.state.userByToken(token));
        assertEquals("", SPUtils.getToken());
    }
}
