/*
 * Covers signing in on the login screen. The driver and the helper sign in through signInDriver()
 * and signInHelper(), and QQ and WeChat sign-in are driven by feeding each SDK's success answer to
 * the app by hand. The refusals for a wrong password, a wrong role and a malformed form are
 * checked too. Session state is read back from SPUtils, UserBasicInfo and the local account table
 * queried through DBUtils, and backend.calls() shows which requests were made.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.BaseUiListener;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.dao.DBUtils;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginAtyTest extends AppTestCase {

    @Test
    public void driverLogsInAndIsRemembered() {
        signInDriver();
        waitFor("visitor token", () -> !SPUtils.getVisitorToken().isEmpty()); // the login screen registers the device
        assertNotNull(backend.state.find("devices", "token", SPUtils.getVisitorToken()));
        // A driver session is logged in but not marked as a helper; the helper test below expects
        // both flags to be true.
        assertTrue(SPUtils.isLogin());
        assertFalse(SPUtils.isHelper());
        assertEquals(DRIVER, UserBasicInfo.getCurrentUser().getMobile());
        assertTrue(backend.calls().contains("login"));
        // The local account row is waited for rather than read at once, and it must hold PASSWORD
        // as typed.
        waitFor("remembered account", () -> DBUtils.queryByMobile(DRIVER) != null);
        assertEquals(PASSWORD, DBUtils.queryByMobile(DRIVER).getPassword());
    }

    @Test
    public void helperLogsInOnTheHelperTab() {
        signInHelper();
        assertTrue(SPUtils.isLogin());
        assertTrue(SPUtils.isHelper());
    }

    /** WeChat and QQ sign in the account they are bound to; one bound to no account is refused. */
    @Test
    public void weChatAndQqSignInTheAccountTheyAreBoundTo() throws Exception {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        login.findViewById(R.id.qq_login_tv).performClick();
        // Without the QQ app installed, the click only toasts; the answer built below then reaches
        // the app through a BaseUiListener, with openid qq-9.
        waitFor("QQ refusal", () -> "QQ授权失败：QQ未安装".equals(latestToast()));
        // what the QQ app answers once the user allows the sign-in
        new BaseUiListener().onComplete(new JSONObject("{\"ret\":0,\"openid\":\"qq-9\",\"access_token\":\"qq-9\"}"));
        waitFor("QQ login", () -> backend.calls().contains("QQLogin"));
        quiet();
        // Openid qq-9 is bound to no account, so after the QQLogin call the session stays logged
        // out and no activity is started.
        assertFalse(SPUtils.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.findViewById(R.id.wx_login_tv).performClick();
        // The WeChat click likewise only toasts, read at once; the WXEntryActivity built next
        // carries errCode 0 and the code wx-d0000001, which signs in the driver.
        assertEquals("您还未安装微信", latestToast());
        // what WeChat answers once the user allows the sign-in
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app(), WXEntryActivity.class)
                .putExtra("errCode", 0).putExtra("code", "wx-d0000001")).setup();
        // peekNextStartedActivity leaves the intent queued, so next() can still take the main
        // activity once it has been started.
        waitFor("WeChat login", () -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, NewMainActivty.class);
        assertEquals(DRIVER, UserBasicInfo.getCurrentUser().getMobile());
        // The saved token must resolve on the backend to the driver's user row.
        assertEquals(DRIVER, backend.state.userByToken(SPUtils.getToken()).get("mobile").getAsString());
    }

    @Test
    public void wrongPasswordAndWrongRoleAreRefused() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        // On page 0, the driver's wrong password gets a password refusal, and the helper's correct
        // credentials are then refused for the role.
        View page = loginPage(login, 0);
        type(page, R.id.userNameET, DRIVER);
        type(page, R.id.pwLoginET, "wrong123");
        page.findViewById(R.id.btnLogin).performClick();
        waitFor("refusal", () -> "密码错误".equals(latestToast()));

        type(page, R.id.userNameET, HELPER);
        type(page, R.id.pwLoginET, PASSWORD);
        page.findViewById(R.id.btnLogin).performClick();
        waitFor("refusal", () -> "该账号不是司机账号".equals(latestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void formIsCheckedBeforeAnythingIsSent() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        View page = loginPage(login, 0);
        // A seven-digit number fails the phone check, and a three-character password fails the
        // six-character minimum. Both toasts are read with no wait and no login call is made, so
        // both checks run on the device.
        type(page, R.id.userNameET, "1380000");
        type(page, R.id.pwLoginET, PASSWORD);
        page.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入正确手机号", latestToast());
        type(page, R.id.userNameET, DRIVER);
        type(page, R.id.pwLoginET, "abc");
        page.findViewById(R.id.btnLogin).performClick();
        assertEquals("密码长度不能小于6位", latestToast());
        assertFalse(backend.calls().contains("login"));
    }
}
