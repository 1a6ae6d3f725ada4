/*
 * Tests cost entry for a waybill in transport. From a stage list of the helper's main screen,
 * AddCostAty is opened. Waybills of the same delivery are ticked in CostListAty, and each tap
 * toggles a row. A cost with its type, amount and uploaded invoice photo is then saved into the
 * helperCosts table. The second test also checks the save's validation order: waybill, then
 * invoice.
 */
package com.zalverix.primaryportdrives.release.helper.om;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The waybills a cost can go to; a cost with its type, amount and invoice photo. */
public class AddCostAtyTest extends AppTestCase {

    @Test
    public void waybillsOfTheDeliveryAreChosen() {
        AddCostAty cost = addCost(signInHelper());
        // Rows 0 and 2 are ticked and row 2 is unticked again, which leaves only YD20240503001
        // chosen.
        CostListAty waybills = chooseWaybills(cost, 0, 2, 2);
        RecyclerView list = waybills.findViewById(R.id.refreshView);
        assertEquals("车牌号：鲁B23456", text(row(list, 1), R.id.tvCarNum));
        assertEquals("箱型箱量：1*40'HQ", text(row(list, 1), R.id.text3));
        waybills.findViewById(R.id.rightTV).performClick();
        assertTrue(waybills.isFinishing());
        // The chosen uuid is shown followed by a space.
        assertEquals("YD20240503001 ", text(cost.getWindow().getDecorView(), R.id.tvWaybillUuid));
    }

    @Test
    public void costWithTypeAmountAndInvoice() throws Exception {
        AddCostAty cost = addCost(signInHelper());
        cost.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请添加运单号", latestToast());
        // The first pass ticks row 1 and is confirmed. The list is then opened again, and rows 0
        // and 2 are ticked.
        chooseWaybills(cost, 1).findViewById(R.id.rightTV).performClick();
        chooseWaybills(cost, 0, 2).findViewById(R.id.rightTV).performClick();
        cost.findViewById(R.id.llCost).performClick();
        // Option 2 of the cost-type picker is 过路费.
        pickOption(2);
        assertEquals("过路费", text(cost.getWindow().getDecorView(), R.id.tvCost));
        ((TextView) cost.findViewById(R.id.etMoney)).setText("350");
        cost.findViewById(R.id.btnConfirm).performClick();
        // With waybill, type and amount set, the only check left is the invoice photo.
        assertEquals("请上传凭证-发票", latestToast());

        pickInvoice(cost);
        // The upload dialog is captured right after the pick, and confirm waits until it closes,
        // so the voucher URL is known.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor("invoice uploaded", () -> !uploading.isShowing());
        cost.findViewById(R.id.btnConfirm).performClick();
        waitFor("added", () -> "添加成功".equals(latestToast()));
        List<JsonObject> costs = backend.state.table("helperCosts");
        // Two entries are expected. The second is for YD20240503003. The first carries the type,
        // the amount formatted to two decimals ("350" becomes "350.00") and a voucher under the
        // backend's files/ path.
        assertEquals(2, costs.size());
        assertEquals("YD20240503003", costs.get(1).get("waybillUuid").getAsString());
        assertEquals("过路费", costs.get(0).get("costName").getAsString());
        assertEquals("350.00", costs.get(0).get("money").getAsString());
        assertTrue(costs.get(0).get("voucher").getAsString().startsWith(backend.baseUrl() + "files/"));
    }

    /** 录入费用 on the first waybill in transport (YD20240503001). */
    private static AddCostAty addCost(HelperMainActivity main) {
        // Row 1 of the in-transport list is YD20240503001, and its cost button opens the cost
        // screen.
        tap(row(stage(main, 1, 2), 1).findViewById(R.id.costEntry));
        return next(main, AddCostAty.class);
    }

    /** Opens the waybill list of the cost and ticks rows; the last one is ticked and unticked again when given twice. */
    private static CostListAty chooseWaybills(AddCostAty cost, int... positions) {
        cost.findViewById(R.id.ivAdd).performClick();
        CostListAty waybills = next(cost, CostListAty.class);
        // The delivery is expected to offer 3 waybills.
        RecyclerView list = listWith(waybills.getWindow().getDecorView(), 3);
        // Each tap toggles its row, so a position given twice ends unticked.
        for (int p : positions) tap(row(list, p).findViewById(R.id.llCheck));
        return waybills;
    }

    /** The invoice photo: picked on the picture picker the screen opens (the device holds one picture). */
    private static void pickInvoice(AddCostAty screen) {
        // The picture source is prepared before the click, so the picker the screen opens finds
        // the one picture.
        gallery();
        screen.findViewById(R.id.ivVoucherAdd).performClick();
        pickPhoto(screen);
    }
}
