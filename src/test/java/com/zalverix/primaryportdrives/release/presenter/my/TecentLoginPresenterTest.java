package com.zalverix.primaryportdrives.release.presenter.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

import org.junit.Test;

/** No screen in the first commit uses this presenter (J6): it is driven directly, as such a screen would. */
public class TecentLoginPresenterTest extends AppTestCase {

    BaseData loggedIn;
    String refused;

    @Test
    public void weChatAndQqLogInTheAccountTheyAreBoundTo() {
        TecentLoginPresenter presenter = new TecentLoginPresenter();
        presenter.attachView(new TecentLoginView() {
            public void wxLoginSuccess(BaseData data) { loggedIn = data; }
            public void wxLoginFail(String msg) { refused = msg; }
            public void qqLoginSuccess(BaseData data) { loggedIn = data; }
            public void qqLoginFail(String msg) { refused = msg; }
            public void showLoading() { }
            public void hideLoading() { }
        });
        presenter.wxLogin("wx-d0000001");
        waitFor("WeChat login", () -> loggedIn != null);
        assertEquals(DRIVER, loggedIn.getUser().getMobile());
        assertEquals(DRIVER, backend.state.userByToken(loggedIn.getToken()).get("mobile").getAsString());

        loggedIn = null;
        presenter.qqLogin("qq-unknown");
        waitFor("QQ refusal", () -> refused != null);
        assertEquals("该QQ未绑定账号，请使用手机号登录后绑定", refused);
        assertNull(loggedIn);
    }
}
