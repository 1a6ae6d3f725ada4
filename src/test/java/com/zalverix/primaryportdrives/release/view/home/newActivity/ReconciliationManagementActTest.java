/*
 * Opens the reconciliation screen from the main screen's entry and reads each tab's rows from the
 * RecyclerView adapter inside that tab's fragment. One test counts the rows on the all, 录入中 and
 * 仲裁中 tabs, then narrows the all tab through the popup filter by client and by lading number. The
 * other test presses the finish button on 录入中 rows and confirms. list looks a tab's fragment up by
 * class among the support fragment manager's fragments, so that tab must have been shown, and its
 * fragment added, before list or adapter is called for it.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.ReconciliationManagementModule;
import com.zalverix.primaryportdrives.release.view.home.adapter.ReconciliationAdapter;
import com.zalverix.primaryportdrives.release.view.home.frgament.AllReconciliationFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.EntryReconciliationFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.ReconsiderationReconciliationFragment;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The driver's cost sheets by reconciliation status, and finishing cost entry. */
public class ReconciliationManagementActTest extends AppTestCase {

    @Before
    public void before() {
        device();
    }

    /** All sheets, the 录入中 and 仲裁中 tabs, then the filter (a client; an unknown lading number). */
    @Test
    public void costsByStatusAndFilter() {
        ReconciliationManagementAct a = open();
        ReconciliationAdapter all = adapter(a, AllReconciliationFragment.class);
        // Nine sheets in all; of these, 录入中 holds four and 仲裁中 one.
        waitFor("all sheets", () -> all.getData().size() == 9);
        // Tab indices follow the title views: 0 is all, 1 is 录入中, 4 is 仲裁中.
        tab(a, 1);
        ReconciliationAdapter entry = adapter(a, EntryReconciliationFragment.class);
        waitFor("录入中", () -> entry.getData().size() == 4);
        // lading keeps the adapter's order, so a change in how the sheets are sorted shows up
        // here.
        assertEquals("[HF2501001, ZWY2412020, ZWY2412015, ZWY2412002]", lading(entry));
        tab(a, 4);
        ReconciliationAdapter arbitration = adapter(a, ReconsiderationReconciliationFragment.class);
        waitFor("仲裁中", () -> arbitration.getData().size() == 1);
        // The status text is expected with its leading space.
        assertEquals(" 仲裁中", ((TextView) row(list(a, ReconsiderationReconciliationFragment.class), 0).findViewById(R.id.status_tv)).getText().toString());

        tab(a, 0);
        quiet(); // the tab's own reload first, or it may land after the filtered one
        filter(a, R.id.client_et, "中外运");
        // The client filter leaves three of the nine sheets.
        waitFor("filtered", () -> all.getData().size() == 3);
        // Each filter call reopens the popup; whatever the client field still holds, no sheet
        // matches the lading number NOPE, so the list must end empty.
        filter(a, R.id.ladingNoEt, "NOPE");
        waitFor("nothing found", () -> all.getData().isEmpty());
    }

    /** A delivered waybill's costs sent for audit; one still on the road cannot be. */
    @Test
    public void finishCostEntry() {
        ReconciliationManagementAct a = open();
        tab(a, 1);
        ReconciliationAdapter entry = adapter(a, EntryReconciliationFragment.class);
        waitFor("录入中", () -> entry.getData().size() == 4);
        RecyclerView rows = list(a, EntryReconciliationFragment.class);
        row(rows, 0).findViewById(R.id.over_btn).performClick(); // wb0001 is still on the road
        // Pressing finish on a waybill still on the road must leave no confirm AlertDialog
        // showing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        row(rows, 2).findViewById(R.id.over_btn).performClick(); // wb0002, delivered
        // Confirming sends the sheet for audit, which removes it from the 录入中 tab, taking the
        // count from 4 to 3.
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("sent for audit", () -> entry.getData().size() == 3);
        // costStatus 2 and isCostEntryCompleted 1 mark wb0002 as sent, while wb0001 keeps
        // costStatus 1 because its finish was refused.
        assertEquals(2, driverWaybill("wb0002").get("costStatus").getAsInt());
        assertEquals(1, driverWaybill("wb0002").get("isCostEntryCompleted").getAsInt());
        assertEquals(1, driverWaybill("wb0001").get("costStatus").getAsInt());
    }

    /**
     * Signs in, taps the main screen's reconciliation entry and returns the activity that the tap
     * started.
     */
    private ReconciliationManagementAct open() {
        NewMainActivty main = signInDriver();
        main.findViewById(R.id.reconciliationManagement_ll).performClick();
        return next(main, ReconciliationManagementAct.class);
    }

    /**
     * Clicks the tab's title view as a user would, so the tab layout's own selection handling
     * runs.
     */
    private static void tab(ReconciliationManagementAct a, int tab) {
        ((CommonTabLayout) a.findViewById(R.id.mTabLayout)).getTitleView(tab).performClick();
    }

    /**
     * Opens the filter popup from the title bar's right text, types into one field of the latest
     * popup window and confirms with sure_tv.
     */
    private static void filter(ReconciliationManagementAct a, int field, String text) {
        a.findViewById(R.id.rightTV).performClick();
        PopupWindow popup = shadowOf((Application) app()).getLatestPopupWindow();
        type(popup.getContentView(), field, text);
        popup.getContentView().findViewById(R.id.sure_tv).performClick();
    }

    /**
     * Returns the recyclerView of the first added fragment of the given class; if there is none
     * yet, it fails with an AssertionError naming the class.
     */
    static RecyclerView list(ReconciliationManagementAct a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Casts the tab's list adapter, so a tab backed by another adapter type fails with a
     * ClassCastException.
     */
    static ReconciliationAdapter adapter(ReconciliationManagementAct a, Class<? extends Fragment> tab) {
        return (ReconciliationAdapter) list(a, tab).getAdapter();
    }

    /**
     * Joins the lading numbers in adapter order, in List.toString form, for example [A, B].
     */
    static String lading(ReconciliationAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (ReconciliationManagementModule r : adapter.getData()) out.add(r.getLadingNo());
        return out.toString();
    }
}
