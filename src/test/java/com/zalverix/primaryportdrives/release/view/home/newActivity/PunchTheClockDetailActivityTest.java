/*
 * Drives the punch-time screen by building it straight from an intent with a waybill uuid and
 * status 2. Each test waits until the private maxMillseconds field is non-zero, then feeds
 * candidate times through onDateSet and presses confirm. The first test checks that a time an hour
 * before the stored 提箱 record is refused with a toast while the screen stays open. It then checks
 * that a time two hours after that record is accepted, moving the waybill to status 3 and writing
 * the chosen time into the 到厂 record. The second pins the 提箱 record to 09:00 and expects a 12:30
 * punch the same day to be accepted.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/** A screen nothing starts, run by its own intent: the actual punch time, checked against the allowed window. */
public class PunchTheClockDetailActivityTest extends AppTestCase {

    @Before
    public void before() {
        device();
    }

    @Test
    public void punchAtAChosenTime() {
        // A fixed GPS fix is simulated on the location manager before sign-in and before the
        // screen is built.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.2873);
        fix.setLongitude(120.4512);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        signInDriver();
        // The waybill is opened at its 到厂确认 step first; the punch screen itself is then built from
        // its own intent.
        NewWaybillDetailActivity d = openWaybill("wb0001", "到厂确认");
        JsonObject node = driverWaybill("wb0001").getAsJsonArray("statusRecord").get(4).getAsJsonObject(); // 到厂
        // The intent carries the waybill, status 2, and the 到厂 record's stored time under
        // systemEstimatedTime.
        Intent intent = new Intent(app(), PunchTheClockDetailActivity.class).putExtra("waybillUuid", "wb0001")
                .putExtra("status", 2).putExtra("systemEstimatedTime", node.get("statusUpdateTime").getAsLong());
        PunchTheClockDetailActivity p = Robolectric.buildActivity(PunchTheClockDetailActivity.class, intent).setup().get();
        waitFor("window", () -> (long) ReflectionHelpers.getField(p, "maxMillseconds") != 0); // the screen shows none of it

        // Record 5 holds the 提箱 punch; both chosen times below are measured from it, one before
        // and one after.
        long punched = driverWaybill("wb0001").getAsJsonArray("statusRecord").get(5).getAsJsonObject().get("statusUpdateTime").getAsLong();
        p.onDateSet(null, punched - 3600000L); // before the 提箱 punch: outside the window
        p.findViewById(R.id.confirmPunchCardBtn).performClick();
        // A refusal leaves the same screen open, so the second choice below is made on this
        // instance.
        assertEquals("请选择的合理的实际打卡时间", latestToast());
        assertFalse(p.isFinishing());

        // Two hours past the 提箱 punch, that is punched plus 7,200,000 ms, which falls inside the
        // window.
        long chosen = punched + 2 * 3600000L;
        p.onDateSet(null, chosen);
        p.findViewById(R.id.confirmPunchCardBtn).performClick();
        // Acceptance is observed as the waybill status reaching 3, one step past the status 2
        // passed in the intent.
        waitFor("punched", () -> driverWaybill("wb0001").get("status").getAsInt() == 3);
        assertEquals(chosen, node.get("statusUpdateTime").getAsLong());
    }

    @Test
    public void punchAtHalfPastTwelveAfterAMorningPunch() {
        signInDriver();
        Calendar at = Calendar.getInstance();
        at.clear();
        at.set(2025, Calendar.JANUARY, 1, 9, 0); // the 提箱 punch: the window opens at 09:00
        // The 提箱 record is overwritten before the screen is built, so the window the screen loads
        // opens at 09:00.
        driverWaybill("wb0001").getAsJsonArray("statusRecord").get(5).getAsJsonObject().addProperty("statusUpdateTime", at.getTimeInMillis());
        // No systemEstimatedTime extra is passed here, unlike the first test.
        Intent intent = new Intent(app(), PunchTheClockDetailActivity.class).putExtra("waybillUuid", "wb0001").putExtra("status", 2);
        PunchTheClockDetailActivity p = Robolectric.buildActivity(PunchTheClockDetailActivity.class, intent).setup().get();
        waitFor("window", () -> (long) ReflectionHelpers.getField(p, "maxMillseconds") != 0);

        // The calendar keeps its date, so only the clock moves: 09:00 to 12:30 is 12,600,000 ms
        // after the punch.
        at.set(Calendar.HOUR_OF_DAY, 12);
        at.set(Calendar.MINUTE, 30);
        p.onDateSet(null, at.getTimeInMillis());
        p.findViewById(R.id.confirmPunchCardBtn).performClick();
        // Acceptance shows as the absence of the rejection toast together with the screen
        // finishing.
        assertNotEquals("请选择的合理的实际打卡时间", latestToast());
        assertTrue(p.isFinishing());
    }
}
