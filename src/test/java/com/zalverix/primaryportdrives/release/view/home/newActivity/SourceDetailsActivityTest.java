/*
 * Takes one assigned goods source from the supply hall through its detail screen. It checks the
 * header fields, then the phone button, which starts a dial intent once CALL_PHONE is granted. It
 * then checks the accept button with its confirm and result dialogs. Waybills in transit are
 * finished first, since the hall turns an acceptance back while one is open. After the result
 * dialog is dismissed, the detail closes, the hall's assigned list drops from two rows to one, and
 * the waybill behind gs3002 carries waybillSource 3 and the 接单 status text.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.home.frgament.AssignmentOfGoodsFragment;

import org.junit.Test;

public class SourceDetailsActivityTest extends AppTestCase {

    @Test
    public void assignedGoodsSeenInDetailCalledAndAccepted() {
        finishWaybillsInTransit();
        SupplyHallActivity hall = openHall(signInDriver());
        RecyclerView list = hallList(hall, AssignmentOfGoodsFragment.class);
        waitFor("assigned goods", () -> rows(list) == 2);
        row(list, 0).performClick();
        SourceDetailsActivity details = next(hall, SourceDetailsActivity.class);
        // The lading number is polled because the detail fills in after it opens.
        waitFor("details", () -> "HR2602002".equals(text(details.getWindow().getDecorView(), R.id.ladingNo_tv)));
        assertEquals("海尔国际物流", details.upstreamNameTv.getText().toString());
        assertEquals("出口", details.transportDirection_tv.getText().toString());
        assertEquals("接受", details.bottom_right_tv.getText().toString());

        // Permission is granted before the tap; the test then expects a dial intent carrying the
        // driver-facing number.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.phone_image.performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000031", dial.getDataString());

        shadowOf(Looper.getMainLooper()).idle(); // Butter Knife takes one click per frame
        details.bottom_right_tv.performClick();
        assertEquals("确定接单?", dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming leads to a second dialog whose message begins 您已承运此订单; its negative button
        // closes both that dialog and the detail.
        waitFor("accepted", () -> dialogMessage().startsWith("您已承运此订单"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(details.isFinishing());
        assertEquals(1, rows(list));
        // The goods source names the waybill created for it, and the waybill is looked up by that
        // uuid.
        JsonObject waybill = backend.state.find("waybills", "waybillUuid", goodsSource("gs3002").get("waybillUuid").getAsString());
        assertEquals(3, waybill.get("waybillSource").getAsInt());
        assertEquals("接单", waybill.get("statusText").getAsString());
    }
}
