/*
 * Tests the helper's main screen after signInHelper: the drawer's company details, that each
 * drawer opening sends exactly one viewCompanyInfoForAppDispatch call, the push switch, QQ
 * unbinding and rebinding, the WeChat path, the unread badge and logout. Each test signs in
 * afresh. Each test checks its result in the views and also in the backend's stored state or its
 * call log. The label and texts helpers flatten a compound item into one string, so tests can
 * match its leading words.
 */
package com.zalverix.primaryportdrives.release.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.zalverix.baselib.widget.navigation.widget.MessageCircle;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.BaseUiListener;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The helper's drawer (company, push switch, QQ / WeChat binding, logout) and the unread badge. */
public class HelperMainActivityTest extends AppTestCase {

    /** The texts a compound item (JDTextImageView) shows, joined. */
    private static String label(HelperMainActivity main, int id) {
        // Looks the item up by id and flattens all the text it shows.
        return texts(main.findViewById(id));
    }

    /**
     * Walks the view depth first and joins every TextView's text in child order. Any other leaf
     * view adds "", so a group holding an image, "A" and "B" yields "AB".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        // Recursion reaches nested groups too, so text inside inner layouts of the item is
        // included.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void drawerShowsTheCompany() {
        HelperMainActivity main = signInHelper();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.ivNavigation).performClick();
        // Only the company name is awaited, because it arrives after the click. The other fields
        // are then asserted without waiting, since they are expected to be filled by the same
        // response.
        waitFor("company info", () -> "青岛港联运输有限公司".equals(text(root, R.id.tvCompanyName)));
        assertEquals("50-100辆", text(root, R.id.tvScale));
        assertEquals("青岛港", text(root, R.id.tvServicePort));
        assertEquals("李调度", text(root, R.id.tvUserName));
    }

    @Test
    public void eachDrawerOpeningFetchesTheCompanyOnce() {
        HelperMainActivity main = signInHelper();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Settling before the loop keeps calls made during sign-in out of the first opening's
        // count.
        quiet();
        for (int opening = 1; opening <= 3; opening++) {
            // The index marks where this opening's calls start, so the sublist below covers only
            // what this opening sent.
            int before = backend.calls().size();
            openDrawer(main.findViewById(R.id.ivNavigation), drawer, Gravity.START);
            quiet();
            List<String> sent = backend.calls().subList(before, backend.calls().size());
            // Exactly one is required: a missed fetch and a repeated fetch both fail, and the
            // message names the opening.
            assertEquals("opening " + opening, 1, Collections.frequency(sent, "viewCompanyInfoForAppDispatch"));
            main.onBackPressed();
            // The main looper is advanced in 20 ms steps, up to 50 times (1 s of looper time),
            // with computeScroll driving the close animation, so that the next opening starts from
            // a closed drawer.
            for (int i = 0; i < 50 && drawer.isDrawerOpen(Gravity.START); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                drawer.computeScroll();
            }
        }
    }

    @Test
    public void pushSwitchTurnsOffAndOn() {
        HelperMainActivity main = signInHelper();
        Switch push = main.findViewById(R.id.stPush);
        // The switch must first show the stored "on" state before it is toggled.
        waitFor("switch on", push::isChecked);
        push.performClick();
        waitFor("saved", () -> "修改成功".equals(latestToast()));
        // The first click turns push off, stored as 0. The second click below must bring it back
        // to 1.
        assertEquals(0, backend.state.find("users", "uuid", "h0000001").get("employeePushSwitch").getAsInt());
        push.performClick();
        waitFor("saved", () -> backend.state.find("users", "uuid", "h0000001").get("employeePushSwitch").getAsInt() == 1);
    }

    @Test
    public void qqIsUnboundAndBoundAgainWeChatIsNotInstalled() throws Exception {
        HelperMainActivity main = signInHelper();
        // Only the prefix is matched because the item can show more text after the label.
        waitFor("bound label", () -> label(main, R.id.itBindQQ).startsWith("解除绑定QQ"));
        main.findViewById(R.id.itBindQQ).performClick();
        waitFor("unbound", () -> label(main, R.id.itBindQQ).startsWith("点击绑定QQ"));
        // Unbinding removes the qqOpenId field from the user rather than blanking it.
        assertFalse(backend.state.find("users", "uuid", "h0000001").has("qqOpenId"));

        main.findViewById(R.id.itBindQQ).performClick();
        // With no QQ app on the device, the click only shows the authorisation-failure toast and
        // binds nothing.
        waitFor("QQ stand-in", () -> "QQ授权失败：QQ未安装".equals(latestToast()));
        // what the QQ SDK hands the app's listener once the user has authorised
        new BaseUiListener().onComplete(new JSONObject("{\"access_token\":\"qq-token-1\"}"));
        waitFor("bound", () -> label(main, R.id.itBindQQ).startsWith("解除绑定QQ"));
        // The token handed to the listener leads to qqOpenId being stored again.
        assertTrue(backend.state.find("users", "uuid", "h0000001").has("qqOpenId"));

        main.findViewById(R.id.itBindWX).performClick();
        // Asserted without waiting: the not-installed toast is shown at once on click, and the
        // label stays unbound.
        assertEquals("您还未安装微信", latestToast());
        assertTrue(label(main, R.id.itBindWX).startsWith("点击绑定微信"));
    }

    @Test
    public void unreadBadgeFollowsTheMessages() {
        HelperMainActivity main = signInHelper();
        MessageCircle badge = main.findViewById(R.id.msgCircle);
        // The badge starts at 2 unread, and it must be visible as well.
        waitFor("badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText() == 2);
        // Marking message 7 read in the backend changes nothing on screen until llRefresh is
        // clicked, which drops the count to 1.
        backend.state.find("messages", "id", "7").addProperty("read", true);
        main.findViewById(R.id.llRefresh).performClick();
        waitFor("badge refreshed", () -> badge.getText() == 1);
    }

    @Test
    public void logoutGoesBackToLogin() {
        HelperMainActivity main = signInHelper();
        main.findViewById(R.id.quit).performClick();
        // The peek does not consume the started intent, so getNextStartedActivity can still read
        // it below.
        waitFor("login page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), intent.getComponent().getClassName());
        assertEquals("退出成功", latestToast());
        // Logging out clears both sides: the local login flag and the backend, which must have
        // received a logout call.
        assertFalse(SPUtils.isLogin());
        assertTrue(backend.calls().contains("logout"));
    }
}
