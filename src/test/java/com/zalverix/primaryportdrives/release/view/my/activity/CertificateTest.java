/*
 * Exercises three identification forms started straight from intents: the identity card form
 * reached from the certificate list, the company form reached from the identification chooser, and
 * a rejected driver licence resubmitted. Each test calls gallery() before signing in, fills the
 * form, picks photos, then checks both the toast and the rows the backend stored for that account.
 * The validations are hit in order, so each missing-field toast is checked before the next field
 * is filled.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The identification screens nothing in the app starts (certificates, choose identification,
 * running route) are opened by their own intents, as a newly registered driver (the licence form
 * as the driver whose licence was rejected).
 */
public class CertificateTest extends AppTestCase {

    @Test
    public void idCardFormFromTheCertificates() throws Exception {
        gallery();
        signIn("13800000002", 0);
        CertificateActivity certificates = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        // Before identity verification, the travel row only toasts a refusal, while the driver
        // licence row starts its activity at once; getNextStartedActivity removes that intent from
        // the shadow's queue, leaving the ID card intent as the next one started.
        click(certificates, R.id.itTravel);
        assertEquals("请先进行身份认证！", latestToast());
        click(certificates, R.id.itDriver);
        assertEquals(DriverLisenceActivity.class.getName(), shadowOf(certificates).getNextStartedActivity().getComponent().getClassName());
        click(certificates, R.id.itIdCard);
        IDCardActivity id = next(certificates, IDCardActivity.class);

        // Submitting the empty form shows that the name is the first field checked.
        click(id, R.id.btnSubmit);
        assertEquals("请输入您的姓名", latestToast());
        typeIn(id, R.id.it_name, "李四");
        typeIn(id, R.id.itICard, "370202199001011237");
        // Each pair is a photo slot to tap and the placeholder layout that must be GONE once that
        // photo is uploaded, for the slots ivFace, ivReverse and ivHead in that order.
        int[][] photos = {{R.id.ivFace, R.id.add_face_LL}, {R.id.ivReverse, R.id.addReverseLL}, {R.id.ivHead, R.id.l_head}};
        for (int[] photo : photos) {
            click(id, photo[0]);
            pickPhoto(id);
            // The lambda can read photo because the enhanced-for variable is effectively final in
            // each iteration.
            waitFor("uploaded", () -> id.findViewById(photo[1]).getVisibility() == View.GONE);
        }
        click(id, R.id.btnSubmit);
        waitFor("submitted", () -> "认证资料已提交，请等待审核".equals(latestToast()) && id.isFinishing());
        // Both rows belong to the account signed in above: the user row is found by mobile, and
        // the personal auth row is found by uuid d0000002, which now holds the typed name.
        assertEquals(1, backend.state.find("users", "mobile", "13800000002").get("authStatus").getAsInt());
        assertEquals("李四", backend.state.find("personalAuths", "userUuid", "d0000002").get("realName").getAsString());
    }

    @Test
    public void companyIdentificationIsChosenAndSubmitted() throws Exception {
        gallery();
        signIn("13800000002", 0);
        IdentifyChooseActivity choose = Robolectric.buildActivity(IdentifyChooseActivity.class).setup().get();
        click(choose, R.id.tvCompany);
        ComPanyIdentifyActivity company = next(choose, ComPanyIdentifyActivity.class);
        typeIn(company, R.id.itCompanyName, "青岛立新物流有限公司");
        typeIn(company, R.id.itCode, "91370200MA3C000088");
        typeIn(company, R.id.itUserName, "李四");
        typeIn(company, R.id.itIdCard, "370202199001011237");
        typeIn(company, R.id.itRoute, "370200100088");
        click(company, R.id.itCompanyType);
        // Option index 1 is expected to be stored as companyType 4, as the assertion below checks.
        pickOption(1);
        click(company, R.id.ivYingYePic);
        pickPhoto(company);
        waitFor("licence uploaded", () -> company.findViewById(R.id.lYingyePic).getVisibility() == View.GONE);
        // With every text field filled and only the business licence photo uploaded, submitting
        // must stop at the missing road transport permit photo.
        click(company, R.id.btSubmit);
        assertEquals("请上传道路运输许可证照片", latestToast());
        click(company, R.id.ivRoutePic);
        pickPhoto(company);
        waitFor("permit uploaded", () -> company.findViewById(R.id.lRoutePic).getVisibility() == View.GONE);
        click(company, R.id.btSubmit);
        waitFor("submitted", () -> "认证信息已提交，等待审核".equals(latestToast()) && company.isFinishing());

        JsonObject auth = backend.state.find("companyAuths", "userUuid", "d0000002");
        assertEquals(4, auth.get("companyType").getAsInt()); // 个体工商户
        JsonObject user = backend.state.find("users", "mobile", "13800000002");
        // The company path sets authType 2 on the user, alongside authStatus 1, the same value the
        // ID card test expects.
        assertEquals(2, user.get("authType").getAsInt());
        assertEquals(1, user.get("authStatus").getAsInt());
    }

    @Test
    public void rejectedDriverLicenceIsResubmittedOnTheLicenceForm() throws Exception {
        gallery();
        signIn("13800000003", 0);
        // The licence form is opened with a driverType extra of 20, and the saved rejection reason
        // must load before the form is used.
        Intent intent = new Intent(app(), DriverLisenceActivity.class).putExtra("driverType", 20);
        DriverLisenceActivity licence = Robolectric.buildActivity(DriverLisenceActivity.class, intent).setup().get();
        waitFor("saved licence", () -> "审核失败原因：未上传从业资格证".equals(text(licence, R.id.tvFail)));
        quiet();
        // Submitting before a qualification photo is picked is refused with a toast that is read
        // with no wait.
        click(licence, R.id.btnSubmit);
        assertEquals("请选择道路运输从业资格证！", latestToast());
        click(licence, R.id.ivRoute);
        pickPhoto(licence);
        waitFor("uploaded", () -> !ShadowDialog.getLatestDialog().isShowing()); // the loading spinner
        click(licence, R.id.btnSubmit);
        waitFor("submitted", () -> "提交成功".equals(latestToast()) && licence.isFinishing());

        // Resubmission goes through editDriverApp, sets carAuthStatus 10 and stores the photo as a
        // URL under the backend's files/ path; the assertion message is the stored value itself.
        assertTrue(backend.calls().contains("editDriverApp"));
        assertEquals(10, backend.state.find("users", "mobile", "13800000003").get("carAuthStatus").getAsInt());
        String pic = backend.state.find("driverLicences", "userUuid", "d0000003").get("qualificationCertificatePic").getAsString();
        assertTrue(pic, pic.startsWith(backend.baseUrl() + "files/"));
    }
}
