/*
 * Drives the about-us screen from a signed-in driver's me tab. One test follows the contract and
 * company rows to their web pages and checks the URL each web view loaded. The other runs the
 * version check twice, editing the backend's release record in between, so the first check finds
 * nothing newer than the 4.0 shown and the second offers 4.1 for download.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

import org.junit.Test;

public class AboutUsActivityTest extends AppTestCase {

    /**
     * Signs in through signInDriver() and returns the AboutUsActivity that the about-us row opens;
     * each test calls it once.
     */
    static AboutUsActivity aboutUs() {
        meTab(signInDriver()).findViewById(R.id.itAboutUs).performClick();
        return opened(AboutUsActivity.class);
    }

    @Test
    public void contractAndCompanyIntroductionOpen() {
        AboutUsActivity about = aboutUs();
        assertEquals("当前版本4.0", ((JDTextImageView) about.findViewById(R.id.itUpdate)).getMiddleTextValue());
        click(about.findViewById(R.id.itContract));
        WebView contract = opened(ContractActivity.class).findViewById(R.id.webView);
        assertEquals("https://www.company.example/serviceList.html", shadowOf(contract).getLastLoadedUrl());
        click(about.findViewById(R.id.itAboutCompany));
        WebView company = opened(AboutCompanyActivity.class).findViewById(R.id.webView);
        assertEquals("https://www.company.example/aboutBZH.html", shadowOf(company).getLastLoadedUrl());
    }

    @Test
    public void versionCheckOffersANewerReleaseForDownload() {
        AboutUsActivity about = aboutUs();
        click(about.findViewById(R.id.itUpdate));
        waitFor("up to date", () -> "已是最新版本".equals(latestToast()));

        // The appVersions row found by appName "1" is edited in place, and the second check relies
        // on these edits reaching the backend's answer, with 4.1 above the installed 4.0.
        JsonObject release = backend.state.find("appVersions", "appName", "1");
        release.addProperty("latestVersion", "4.1");
        release.addProperty("memo", "新增运单导航");
        release.addProperty("downloadUrl", backend.baseUrl() + "files/driver-4.1.apk");
        click(about.findViewById(R.id.itUpdate));
        Dialog offer = dialogWith(R.id.tvMemo);
        assertEquals("新增运单导航", ((TextView) offer.findViewById(R.id.tvMemo)).getText().toString());
        // Confirming the offer is expected to start an ACTION_VIEW intent whose data is the
        // downloadUrl set above, read back through the activity's shadow.
        offer.findViewById(R.id.confirm).performClick();
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(backend.baseUrl() + "files/driver-4.1.apk", download.getDataString());
    }
}
