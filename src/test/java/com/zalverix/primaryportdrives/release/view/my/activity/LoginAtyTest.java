package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.dao.DBUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginAtyTest extends AppTestCase {

    @Test
    public void driverLogsInAndIsRemembered() {
        signInDriver();
        assertTrue(SPUtils.isLogin());
        assertFalse(SPUtils.isHelper());
        assertEquals(DRIVER, UserBasicInfo.getCurrentUser().getMobile());
        assertTrue(backend.calls().contains("login"));
        waitFor("remembered account", () -> DBUtils.queryByMobile(DRIVER) != null);
        assertEquals(PASSWORD, DBUtils.queryByMobile(DRIVER).getPassword());
    }

    @Test
    public void helperLogsInOnTheHelperTab() {
        signInHelper();
        assertTrue(SPUtils.isLogin());
        assertTrue(SPUtils.isHelper());
    }

    @Test
    public void wrongPasswordAndWrongRoleAreRefused() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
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
