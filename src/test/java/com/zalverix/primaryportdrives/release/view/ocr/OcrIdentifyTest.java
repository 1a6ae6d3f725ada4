/*
 * Covers two identification flows in which photos are picked from the gallery and uploaded while
 * text fields are typed. In one, a new driver submits a name, ID number and three ID photos. In
 * the other, a driver whose licence was rejected adds the missing qualification certificate and
 * resubmits. Both start from the profile tab of a seeded user, check the on-device refusal when
 * data is missing, and then check the rows the backend stored.
 */
package com.zalverix.primaryportdrives.release.view.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalverix.baselib.widget.LoadingView;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.my.activity.IDCardActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.MyCenterAty;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Real name (IDCardActivity) and driver licence on the OCR screen (recognition is unavailable: fields are typed). */
public class OcrIdentifyTest extends AppTestCase {

    @Test
    public void newDriverSubmitsTheIdCard() throws Exception {
        // Prepared before signing in, because both flows later pick photos with pickPhoto.
        gallery();
        NewMainActivty main = (NewMainActivty) signIn("13800000002", 0);
        meTab(main).findViewById(R.id.btGoIdentify).performClick();
        IDCardActivity id = next(main, IDCardActivity.class);
        click(id, R.id.btnSubmit);
        // Submitting the empty form is refused on the device, and the name prompt is the first
        // check it meets.
        assertEquals("请输入您的姓名", latestToast());

        // Each pair holds an image to click and the add placeholder that hides once that photo has
        // uploaded: front, reverse and head photos in turn.
        int[][] photos = {{R.id.ivFace, R.id.add_face_LL}, {R.id.ivReverse, R.id.addReverseLL}, {R.id.ivHead, R.id.l_head}};
        for (int[] photo : photos) {
            click(id, photo[0]);
            pickPhoto(id);
            // Each upload is awaited before the next click, which keeps the three picks in order.
            waitFor("uploaded", () -> id.findViewById(photo[1]).getVisibility() == View.GONE);
        }
        typeIn(id, R.id.it_name, "李四");
        typeIn(id, R.id.itICard, "370202199001011237");
        click(id, R.id.btnSubmit);
        // The toast and the screen finishing must both be seen, showing that the submit's answer
        // arrived and the screen closed.
        waitFor("submitted", () -> "认证资料已提交，请等待审核".equals(latestToast()) && id.isFinishing());

        JsonObject user = backend.state.find("users", "mobile", "13800000002");
        // authStatus becomes 1 on submission; a fresh registration in RegisterAtyTest has 0.
        assertEquals(1, user.get("authStatus").getAsInt());
        assertEquals("370202199001011237", backend.state.find("personalAuths", "userUuid", "d0000002").get("identityNo").getAsString());
        // The cached current user must be updated as well as the backend row.
        assertEquals(1, UserBasicInfo.getCurrentUser().getAuthStatus());
    }

    @Test
    public void rejectedDriverLicenceIsCompletedAndResubmitted() throws Exception {
        gallery();
        NewMainActivty main = (NewMainActivty) signIn("13800000003", 0);
        meTab(main).findViewById(R.id.llMyCenter).performClick();
        MyCenterAty center = next(main, MyCenterAty.class);
        center.findViewById(R.id.lDriver).performClick();
        DriverLisenseAty_OCR licence = next(center, DriverLisenseAty_OCR.class);
        // The saved licence loads asynchronously, and car type A2 on screen shows that it has
        // arrived.
        waitFor("saved licence", () -> "A2".equals(((JDTextImageView) licence.findViewById(R.id.itCarType)).getMiddleTextValue()));
        waitFor("reason", () -> "审核失败原因：未上传从业资格证".equals(((TextView) licence.findViewById(R.id.tvFail)).getText().toString()));
        // Both answers (saved licence, car types) dismiss the loading, so the car type picker shows that the second is in.
        waitFor("car types", () -> {
            licence.findViewById(R.id.itCarType).performClick();
            // Every poll taps the car type again. The condition holds only once a dialog other
            // than the loading spinner is showing, that is, once the picker has opened.
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && !(ShadowDialog.getLatestDialog() instanceof LoadingView);
        });
        // The option at index 2 appears as B1 on screen and is stored as permittedVehicleType 3,
        // as asserted below.
        pickOption(2);
        assertEquals("B1", ((JDTextImageView) licence.findViewById(R.id.itCarType)).getMiddleTextValue());

        click(licence, R.id.btnSubmit);
        // The qualification certificate photo is still missing, so the submit is refused locally.
        assertEquals("请选择道路运输从业资格证！", latestToast());
        quiet(); // any screen's answer dismisses the one loading spinner: only the upload's may be left
        click(licence, R.id.ivRoute);
        pickPhoto(licence);
        waitFor("uploaded", () -> !ShadowDialog.getLatestDialog().isShowing()); // the loading spinner
        click(licence, R.id.btnSubmit);
        waitFor("submitted", () -> "认证资料提交成功，请等待审核".equals(latestToast()));

        assertTrue(backend.calls().contains("editDriverApp"));
        assertEquals(10, backend.state.find("users", "mobile", "13800000003").get("carAuthStatus").getAsInt());
        assertEquals(3, backend.state.find("driverLicences", "userUuid", "d0000003").get("permittedVehicleType").getAsInt());
        String pic = backend.state.find("driverLicences", "userUuid", "d0000003").get("qualificationCertificatePic").getAsString();
        // The stored picture URL must lie under the backend's files path, which shows the uploaded
        // file's URL was the one submitted. The message argument prints the value if the check
        // fails.
        assertTrue(pic, pic.startsWith(backend.baseUrl() + "files/"));
    }
}
