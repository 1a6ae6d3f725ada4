/*
 * Exercises the abnormal-termination screens against the test backend: a driver files a reason and
 * photo, agrees to a shipper's request, sends their own request to arbitration, and revokes their
 * own request. Each test signs the driver in, opens a waybill detail and clicks through to the
 * next screen with next(). It then checks both the screen and the rows the app changed in
 * backend.state. The detail activity stays open across each flow, so its refreshed labels can be
 * checked after the child screen finishes.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Abnormal termination of a waybill, asked for, answered and taken back. */
public class AbnormalTerminationActivityTest extends AppTestCase {

    /**
     * Runs before each test, so the device and gallery helpers are in place before any screen is
     * opened and before a photo is picked.
     */
    @Before
    public void before() {
        device();
        gallery();
    }

    /** Reason and photo sent; the waybill is then abnormal; a second request is refused. */
    @Test
    public void applyForTermination() throws Exception {
        signInDriver();
        // The second argument matches the bottom_right_tv label that detailFromTheList reads for
        // wb0001.
        NewWaybillDetailActivity d = openWaybill("wb0001", "到厂确认");
        d.findViewById(R.id.rightTV).performClick();
        SubmitAbnormalTerminationActivity s = next(d, SubmitAbnormalTerminationActivity.class);
        s.findViewById(R.id.upload_pictures_image).performClick();
        pickPhoto(s);
        // The photo field holds the local file until the upload answers, so a value starting with
        // the backend base URL means the upload has finished.
        waitFor("photo uploaded", () -> photo(s).startsWith(backend.baseUrl()));
        type(s.getWindow().getDecorView(), R.id.remake_et, "车辆故障，无法继续运输");
        s.findViewById(R.id.submit_btn).performClick();
        waitFor("submitted", s::isFinishing);
        JsonObject w = driverWaybill("wb0001");
        assertEquals(1, w.get("isAbnormal").getAsInt());
        // The last row of exceptionTerminations is the one this submit just added.
        JsonObject t = backend.state.table("exceptionTerminations").get(backend.state.table("exceptionTerminations").size() - 1);
        assertEquals("车辆故障，无法继续运输", t.get("remarks").getAsString());
        assertTrue(t.get("url").getAsString().startsWith(backend.baseUrl() + "files/"));
        // After the submit screen finishes, the detail hides its rightTV entry once the waybill is
        // abnormal.
        waitFor("detail shows the abnormal icon", () -> d.findViewById(R.id.rightTV).getVisibility() != View.VISIBLE);

        // The screen is built directly with the waybillUuid extra because the detail no longer
        // shows the button that opens it.
        SubmitAbnormalTerminationActivity again = Robolectric.buildActivity(SubmitAbnormalTerminationActivity.class,
                new Intent(app(), SubmitAbnormalTerminationActivity.class).putExtra("waybillUuid", "wb0001")).setup().get();
        // Nothing is filled in, yet the expected toast is the pending-request refusal rather than
        // a missing-input message.
        again.findViewById(R.id.submit_btn).performClick();
        waitFor("refused", () -> "该运单已有异常申请在处理中".equals(latestToast()));
    }

    /** The shipper's request agreed (the waybill ends 异常终止); one's own request sent to the platform. */
    @Test
    public void answerOrArbitrate() {
        signInDriver();
        NewWaybillDetailActivity d = openWaybill("wb0006", "卸箱确认");
        // rightMenuLL, not rightTV, opens the screen that answers an existing request.
        d.findViewById(R.id.rightMenuLL).performClick();
        AbnormalTerminationActivity a = next(d, AbnormalTerminationActivity.class);
        waitFor("request", () -> "工厂停产，货物无法装卸".equals(text(a, R.id.remake_tv)));
        // A request from the other side shows bottom_btn_ll, while the driver's own request shows
        // bottom_two_btn_ll.
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_btn_ll).getVisibility());
        a.findViewById(R.id.image_view).performClick();
        ShowBigImgeActivity photo = next(a, ShowBigImgeActivity.class);
        // The title "1/1" means the request carries exactly one photo.
        assertEquals("1/1", ((com.zalverix.primaryportdrives.release.widget.JDTitleBar) photo.findViewById(R.id.jbtitlebar)).getTitle());
        click(a, R.id.agreeToTerminate_btn);
        waitFor("agreed", a::isFinishing);
        // Agreement sets status 11, which the detail shows as 异常终止.
        assertEquals(11, driverWaybill("wb0006").get("status").getAsInt());
        waitFor("detail", () -> "异常终止".equals(text(d, R.id.status_tv)));

        // With driverType "2", wb0009 is opened as the driver's own request, which offers revoke
        // and arbitration.
        Intent own = new Intent(app(), AbnormalTerminationActivity.class).putExtra("waybillUuid", "wb0009").putExtra("driverType", "2");
        AbnormalTerminationActivity b = Robolectric.buildActivity(AbnormalTerminationActivity.class, own).setup().get();
        waitFor("own request", () -> b.findViewById(R.id.bottom_two_btn_ll).getVisibility() == View.VISIBLE);
        b.findViewById(R.id.application_for_arbitration_btn).performClick();
        // Arbitration asks for confirmation in a popup, and its right_tv confirms.
        PopupWindow confirm = shadowOf((Application) app()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.right_tv).performClick();
        waitFor("arbitration", () -> b.findViewById(R.id.arbitration_btn).getVisibility() == View.VISIBLE);
        // Sending to arbitration leaves wb0009 at status 9.
        assertEquals(9, driverWaybill("wb0009").get("status").getAsInt());
    }

    /** One's own open request taken back; the waybill may punch again. */
    @Test
    public void revokeOwnRequest() {
        signInDriver();
        NewWaybillDetailActivity d = openWaybill("wb0009", "装卸货完成确认");
        d.findViewById(R.id.rightMenuLL).performClick();
        AbnormalTerminationActivity a = next(d, AbnormalTerminationActivity.class);
        waitFor("own request", () -> a.findViewById(R.id.bottom_two_btn_ll).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.revoke_btn).performClick();
        waitFor("revoked", a::isFinishing);
        // Revoking clears isAbnormal back to 0 on the backend row.
        assertEquals(0, driverWaybill("wb0009").get("isAbnormal").getAsInt());
        // The detail's rightTV again offers 异常终止, so a new request can be made.
        waitFor("detail", () -> "异常终止".equals(text(d, R.id.rightTV)));
    }

    /** The photo the screen will send: its local file until the upload answers with the stored URL. */
    private static String photo(SubmitAbnormalTerminationActivity s) {
        try {
            // The field is private, so it is read through reflection.
            java.lang.reflect.Field f = SubmitAbnormalTerminationActivity.class.getDeclaredField("mSelectedPhotoUrl");
            f.setAccessible(true);
            // String.valueOf turns an unset field into "null", so the startsWith check fails
            // instead of throwing.
            return String.valueOf(f.get(s));
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field surfaces as a test failure, not as an error.
            throw new AssertionError(e);
        }
    }
}
