/*
 * Opens the user agreement from the first page of a freshly built login screen, with no sign-in,
 * and checks that its web view loaded the same service-list URL the about-us contract row uses.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AgreementAtyTest extends AppTestCase {

    @Test
    public void userAgreementOpensFromLogin() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        // Page index 0 is the page that carries the agreement link.
        loginPage(login, 0).findViewById(R.id.userAgreement).performClick();
        AgreementAty agreement = opened(AgreementAty.class);
        WebView web = agreement.findViewById(R.id.webView);
        assertEquals("https://www.company.example/serviceList.html", shadowOf(web).getLastLoadedUrl());
    }
}
