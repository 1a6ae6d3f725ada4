/*
 * Exercises the received-waybill tab of the helper main screen. The status popup narrows four rows
 * to one pending row and back again. The filter popup refuses one date pair, and the
 * forwarder-name filter leaves two rows. Accept and refuse each pass through a dialog that can be
 * cancelled without any call reaching the backend. Popups are read through Robolectric's latest
 * popup window, dates through a picker fragment tagged "all", and results in the receivedWaybills
 * table.
 */
package com.zalverix.primaryportdrives.release.helper.gs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Received waybills by dispatch status and filter; accept one; refuse one. */
public class GSFragmentTest extends AppTestCase {

    @Test
    public void receivedWaybillsByStatusAndFilter() {
        HelperMainActivity main = signInHelper();
        View gs = showTab(main, 1);
        RecyclerView list = listWith(gs, 4);
        // The unfiltered list is expected with DD20240504001 as its first row.
        assertEquals("DD20240504001", text(row(list, 0), R.id.tvOrderNum));
        assertEquals("1*GP", text(row(list, 0), R.id.tvContain));

        gs.findViewById(R.id.totalLL).performClick();
        RecyclerView statuses = popup().findViewById(R.id.rvList);
        // The popup lists 5 statuses. Index 1 leaves a single pending row, and index 0 brings back
        // all 4.
        waitFor("statuses", () -> statuses.getChildCount() == 5);
        tap(statuses.getChildAt(1));
        listWith(gs, 1);
        assertEquals("待确认", text(gs, R.id.tvStatus));
        assertEquals("DD20240501001", text(row(list, 0), R.id.tvOrderNum));
        gs.findViewById(R.id.totalLL).performClick();
        // The status list found on the first opening is tapped again after the popup is reopened.
        tap(statuses.getChildAt(0));
        listWith(gs, 4);

        gs.findViewById(R.id.filterLL).performClick();
        View filter = popup();
        // The end of one range (10 May) and the start of the other (5 May) are set so that confirm
        // is refused with the date-order toast.
        pick(main, filter.findViewById(R.id.endArrive), 2024, 5, 10);
        pick(main, filter.findViewById(R.id.startPlan), 2024, 5, 5);
        filter.findViewById(R.id.tvConfirm).performClick();
        assertEquals("最早提箱时间的结束时间不能早于指定到厂时间的开始时间，请重新选择", latestToast());
        // Reset clears the dates, so the name filter alone applies and yields two rows.
        filter.findViewById(R.id.tvReset).performClick();
        ((EditText) filter.findViewById(R.id.forwardName)).setText("山东海运");
        filter.findViewById(R.id.tvConfirm).performClick();
        listWith(gs, 2);
        assertEquals("DD20240504001", text(row(list, 0), R.id.tvOrderNum));
        assertEquals("DD20240502001", text(row(list, 1), R.id.tvOrderNum));
    }

    @Test
    public void acceptOne() {
        HelperMainActivity main = signInHelper();
        RecyclerView list = listWith(showTab(main, 1), 4);
        tap(row(list, 3).findViewById(R.id.btnAccept));
        // The first dialog is cancelled and the second agreed, so the count below proves the
        // cancel sent nothing.
        dialogView().findViewById(R.id.tvCancel).performClick();
        tap(row(list, 3).findViewById(R.id.btnAccept));
        dialogView().findViewById(R.id.tvAgree).performClick();
        waitFor("accepted", () -> "同意承运成功".equals(latestToast()));
        assertEquals(1, backend.calls().stream().filter("acceptWaybill"::equals).count());
        assertEquals(1, waybill("JZX20240501001").get("dispatchStatus").getAsInt());
        // The accepted row stays in the list and now shows its dispatch part.
        waitFor("row offers dispatching", () -> row(list, 3).findViewById(R.id.llAgree).getVisibility() == View.VISIBLE);
    }

    @Test
    public void refuseOne() {
        HelperMainActivity main = signInHelper();
        RecyclerView list = listWith(showTab(main, 1), 4);
        tap(row(list, 3).findViewById(R.id.btnRefuse));
        dialogView().findViewById(R.id.tvCancel).performClick();
        // Cancelling the refuse dialog must send no refusal.
        assertFalse(backend.calls().contains("refuseDispatchWaybill"));
        tap(row(list, 3).findViewById(R.id.btnRefuse));
        dialogView().findViewById(R.id.tvRefuse).performClick();
        waitFor("refused", () -> "拒绝承运成功".equals(latestToast()));
        // A refused waybill leaves the list, going from 4 rows to 3, and is flagged refused in the
        // backend.
        waitFor("row removed", () -> rows(list) == 3);
        assertTrue(waybill("JZX20240501001").get("refused").getAsBoolean());
    }

    static JsonObject waybill(String uuid) {
        // Looks up a received waybill in the backend's state by its waybillUuid.
        return backend.state.find("receivedWaybills", "waybillUuid", uuid);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks a day in the date picker that a date label opens. */
    private static void pick(HelperMainActivity main, View label, int year, int month, int day) {
        // Clicks the label, then chooses the day, then waits until the picker fragment tagged
        // "all" is gone, so the next pick does not meet a dialog that is still open.
        label.performClick();
        pickDate(main, year, month, day);
        waitFor("picked", () -> main.getSupportFragmentManager().findFragmentByTag("all") == null);
    }
}
