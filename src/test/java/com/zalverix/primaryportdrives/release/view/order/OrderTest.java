/*
 * Tests the older order lists, detail screen and fee screen against seeded orders of the signed-in
 * driver. show attaches a list fragment over the main screen's content, rows are awaited, and taps
 * then move orders through their waybill statuses. The test checks both the row labels and the
 * waybillStatus the backend stores. A detail screen is also rebuilt for an unknown order id, and a
 * finished order's three fee lines are saved after one malformed amount is refused.
 */
package com.zalverix.primaryportdrives.release.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.order.activity.FMTActivity;
import com.zalverix.primaryportdrives.release.view.order.activity.OrderDetailsActivity;
import com.zalverix.primaryportdrives.release.view.order.fragment.TransFragment;
import com.zalverix.primaryportdrives.release.view.order.fragment.WaitSettleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The old order module. Nothing in the app hosts its three list fragments, so each test shows one in the
 * logged-in driver's main screen; the detail and fee screens are the ones the lists start.
 */
public class OrderTest extends AppTestCase {

    @Test
    public void inTransitOrderTakesItsContainersAndMovesOn() {
        NewMainActivty main = signInDriver();
        RecyclerView list = show(main, new TransFragment());
        // Two orders are in transit for this driver. The lookups below show row 0 is DD2019050001
        // and row 1 is DD2019050002.
        waitFor("orders in transit", () -> rows(list) == 2);
        View row = list.getChildAt(0);
        assertEquals("待提箱", text(row, R.id.orderStatus));
        // On an order waiting for container pickup, the status button opens a dialog listing the
        // container numbers to choose from.
        tap(row.findViewById(R.id.wbStatus));
        Dialog pick = dialogWith(R.id.tvModify);
        RecyclerView numbers = pick.findViewById(R.id.recyclerView);
        assertEquals(2, numbers.getChildCount()); // TBJU1000003 is on the other order of the lading

        pick.findViewById(R.id.tvModify).performClick();
        // Confirming with nothing ticked is refused locally.
        assertEquals("请选择箱号", latestToast());
        // Ticks the second listed number, which the stored goods below show to be TBJU1000002.
        tap(numbers.getChildAt(1));
        pick.findViewById(R.id.tvModify).performClick();
        waitFor("numbers saved", () -> "箱号修改成功".equals(latestToast()));
        // Accepts the follow-up alert so the order's status advances.
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("moved on", () -> "待到达厂家".equals(text(list.getChildAt(0), R.id.orderStatus)));
        JsonObject order = backend.state.find("orders", "uuid", "DD2019050001");
        // A stored waybillStatus of 3 goes with the 待到达厂家 label now on the row.
        assertEquals(3, order.get("waybillStatus").getAsInt());
        // The chosen number is saved as the first container of the order's first goods entry.
        assertEquals("TBJU1000002", order.getAsJsonArray("goods").get(0).getAsJsonObject()
                .getAsJsonArray("goodsContainerNoList").get(0).getAsJsonObject().get("containerNo").getAsString());
        // The row's button now offers the next step.
        assertEquals("到达厂家", text(list.getChildAt(0), R.id.wbStatus));
    }

    @Test
    public void orderDetailMovesOnAndAMissingOrderIsReported() {
        NewMainActivty main = signInDriver();
        RecyclerView list = show(main, new TransFragment());
        waitFor("orders in transit", () -> rows(list) == 2);
        tap(list.getChildAt(1));
        OrderDetailsActivity detail = next(main, OrderDetailsActivity.class);
        waitFor("detail", () -> "完成装/卸".equals(text(detail.getWindow().getDecorView(), R.id.orderStatus)));
        assertEquals("潍柴动力", text(detail.getWindow().getDecorView(), R.id.factoryName));
        assertEquals("TBJU1000003", text(detail.getWindow().getDecorView(), R.id.tvContainerNo));

        // Clicking the status label on the detail screen moves the order from 完成装/卸 to 离开厂家,
        // stored as 6.
        detail.findViewById(R.id.orderStatus).performClick();
        waitFor("moved on", () -> "离开厂家".equals(text(detail.getWindow().getDecorView(), R.id.orderStatus)));
        assertEquals(6, backend.state.find("orders", "uuid", "DD2019050002").get("waybillStatus").getAsInt());

        // Reuses the detail's own intent with uuId replaced by an id that no seeded order has. The
        // new screen must report in an alert that the waybill no longer exists.
        Robolectric.buildActivity(OrderDetailsActivity.class,
                detail.getIntent().putExtra("uuId", "DD0000000000")).setup();
        assertEquals("此运单已不存在", text(dialogWith(R.id.alertTitle).getWindow().getDecorView(), R.id.alertTitle));
    }

    @Test
    public void feesOfAFinishedOrderAreMaintained() {
        NewMainActivty main = signInDriver();
        RecyclerView list = show(main, new WaitSettleFragment());
        // One finished order awaits settlement; the costs checked below show it is DD2019040007.
        waitFor("orders to settle", () -> rows(list) == 1);
        tap(list.getChildAt(0));
        OrderDetailsActivity detail = next(main, OrderDetailsActivity.class);
        waitFor("detail", () -> "已完成".equals(text(detail.getWindow().getDecorView(), R.id.orderStatus)));
        detail.findViewById(R.id.costMaintenance).performClick();
        FMTActivity fees = next(detail, FMTActivity.class);
        ViewGroup lines = fees.findViewById(R.id.llFee);
        // The fee screen adds one row per fee line once loaded, and three are expected.
        waitFor("fee lines", () -> lines.getChildCount() == 3);

        edit(lines.getChildAt(0)).setText("1650.5");
        // 9O contains the letter O instead of a zero, so this amount is invalid and the save is
        // refused with the toll-fee message.
        edit(lines.getChildAt(1)).setText("9O");
        edit(lines.getChildAt(2)).setText("75");
        fees.findViewById(R.id.btnSave).performClick();
        waitFor("refused", () -> "过路费金额不正确".equals(latestToast()));
        // A refusal leaves the screen open, so the corrected values can be saved from it.
        assertFalse(fees.isFinishing());

        edit(lines.getChildAt(1)).setText("90");
        fees.findViewById(R.id.btnSave).performClick();
        waitFor("saved", () -> fees.isFinishing());
        JsonArray costs = backend.state.find("orders", "uuid", "DD2019040007").getAsJsonArray("costs");
        String[] amounts = {"1650.5", "90", "75"};
        for (int i = 0; i < 3; i++) {
            assertEquals(amounts[i], costs.get(i).getAsJsonObject().get("amount").getAsString());
            // The amounts keep the typed text (1650.5, not 1650.50), and each saved cost gets a
            // non-null id.
            assertFalse(costs.get(i).getAsJsonObject().get("id").isJsonNull());
        }
    }

    /** Shows a list fragment of the old order module in the driver's main screen; its list. */
    static RecyclerView show(NewMainActivty main, Fragment fragment) {
        // commitNow attaches the fragment synchronously, and idling the looper then runs its
        // posted work before the list is returned.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Every list fragment passed in must hold a RecyclerView with id recyclerView; otherwise
        // this returns null.
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Finds a fee row's amount field by its class, since no id is used for it.
     */
    static EditText edit(View root) {
        return find(root, EditText.class);
    }
}
