/*
 * Resets a password from the login screen's forgotten-password link. An unregistered number is
 * refused a code, the driver's number gets one, and the code read back from the backend is typed
 * with a matching new password.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPwdAtyTest extends AppTestCase {

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        loginPage(login, 0).findViewById(R.id.forgetPwTV).performClick();
        ForgetPwdAty forget = opened(ForgetPwdAty.class);
        View form = forget.getWindow().getDecorView();
        type(form, R.id.phoneET, "13800000077");
        forget.findViewById(R.id.getCodeTV).performClick();
        waitFor("unknown number", () -> "该手机号未注册".equals(latestToast()));

        type(form, R.id.phoneET, DRIVER);
        forget.findViewById(R.id.getCodeTV).performClick();
        waitFor("code sent", () -> "验证码已发送，请注意查收".equals(latestToast()));
        // smsCode(DRIVER) supplies the code the backend issued for the driver, so the reset
        // succeeds.
        type(form, R.id.codeET, smsCode(DRIVER));
        type(form, R.id.pwET, "found123");
        type(form, R.id.pwConfirmET, "found123");
        forget.findViewById(R.id.btnConfirm).performClick();
        waitFor("reset", () -> "找回成功".equals(latestToast()));
        assertTrue(forget.isFinishing());
        // The stored password is the MD5 of the mobile and the password joined, DRIVER followed by
        // found123, not of the password alone.
        assertEquals(MD5Utils.MD5Encode(DRIVER + "found123"), backend.state.find("users", "mobile", DRIVER).get("password").getAsString());
    }
}
