/*
 * Signs in, builds the settings screen directly and checks that its feedback and change-password
 * entries open their screens. It then logs out and expects the login screen, the old token no
 * longer known to the backend and an empty saved token.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** SettingActivity is started by nothing in the app: run by its own intent. */
public class SettingActivityTest extends AppTestCase {

    @Test
    public void settingsOpenFeedbackAndPasswordAndLogOut() {
        signInDriver();
        // Read before logout so the backend can be asked afterwards whether this token was
        // revoked.
        String token = SPUtils.getToken();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.itFeedback));
        opened(FeedBackActivity.class);
        click(settings.findViewById(R.id.itModify));
        opened(ModifyPwdActivity.class);
        click(settings.findViewById(R.id.logout));
        waitFor("logged out", () -> "退出成功".equals(latestToast()));
        opened(LoginAty.class);
        assertNull(backend.state.userByToken(token));
        assertEquals("", SPUtils.getToken());
    }
}
