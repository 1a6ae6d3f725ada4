/*
 * Registers a new phone number from the login screen. It requests an SMS code, submits once with a
 * wrong code and once with the code the backend recorded, and then checks that the stored user is
 * unidentified and owns the token saved on the device. The identify reminder's go-browsing button
 * must then open the main screen and finish the login activity.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterAtyTest extends AppTestCase {

    /**
     * The number being registered; the backend is expected to create a user row for it.
     */
    static final String NEW = "13800000055";

    @Test
    public void driverRegistersWithAnSmsCodeThenGoesToTheMainScreen() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        loginPage(login, 0).findViewById(R.id.registerTV).performClick();
        RegisterAty register = opened(RegisterAty.class);
        View form = register.getWindow().getDecorView();
        type(form, R.id.phoneET, NEW);
        register.findViewById(R.id.getCodeTV).performClick();
        waitFor("code sent", () -> "验证码已发送，请注意查收".equals(latestToast()));
        type(form, R.id.pwRegister, "reg12345");
        // Picks a code that differs from the real one: if the recorded code is 000000 it types
        // 999999, otherwise 000000.
        type(form, R.id.codeET, smsCode(NEW).equals("000000") ? "999999" : "000000");
        register.findViewById(R.id.btnRegister).performClick();
        waitFor("wrong code", () -> "验证码错误".equals(latestToast()));

        type(form, R.id.codeET, smsCode(NEW));
        register.findViewById(R.id.btnRegister).performClick();
        waitFor("registered", () -> "注册成功".equals(latestToast()));
        JsonObject user = backend.state.find("users", "mobile", NEW);
        assertEquals(0, user.get("authStatus").getAsInt());
        // The token saved on the device must resolve in the backend to the user just created,
        // which shows that registering also signs the driver in.
        assertEquals(user.get("uuid").getAsString(), backend.state.userByToken(SPUtils.getToken()).get("uuid").getAsString());

        // the reminder to identify: "先去逛逛" opens the main screen and closes login
        dialogWith(R.id.tvGo).findViewById(R.id.tvGo).performClick();
        opened(NewMainActivty.class);
        // Checked on the login activity built at the start, the one that launched the register
        // flow.
        assertTrue(login.isFinishing());
    }
}
