/*
 * Drives dispatch of a received waybill from tab 1 of the helper's main screen. It opens row 2's
 * details and checks that the dispatch button validates the container count before the vehicle. It
 * then picks the second vehicle in TransSelectAty and follows the contract link. A first confirm
 * asking for 3 containers is refused because only 2 remain. Confirming 2 creates one selfWaybill
 * with status 1 carrying both containers, and the fully dispatched row leaves the list, which goes
 * from 4 rows to 3.
 */
package com.zalverix.primaryportdrives.release.helper.gs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;
import com.zalverix.primaryportdrives.release.view.find.WebViewActivity;

import java.util.List;

import org.junit.Test;

/** Open a received waybill, choose a vehicle and the container count, agree to the contract, dispatch. */
public class GSDetailsAtyTest extends AppTestCase {

    @Test
    public void dispatchAVehicle() {
        HelperMainActivity main = signInHelper();
        // Tab 1 must list 4 received waybills before the test proceeds.
        RecyclerView list = listWith(showTab(main, 1), 4);
        tap(row(list, 2).findViewById(R.id.btnAgree));
        GSDetailsAty details = next(main, GSDetailsAty.class);
        View screen = details.getWindow().getDecorView();
        waitFor("containers left", () -> "剩余：橡胶轮胎 2*20'GP".equals(text(screen, R.id.tvSumGoodsInfo)));
        waitFor("lading number", () -> "提单号：MSCU7788990011".equals(text(screen, R.id.tvLadingNum)));

        details.findViewById(R.id.tvDispatch).performClick();
        // Asserted without waiting, so this check is made before any request. An empty count is
        // reported before a missing vehicle.
        assertEquals("请输入司机承运箱量", latestToast());
        ((TextView) details.findViewById(R.id.etContainNum)).setText("3");
        details.findViewById(R.id.tvDispatch).performClick();
        // With a count entered, the next failing check is the vehicle.
        assertEquals("请选择运力", latestToast());

        details.findViewById(R.id.tvTransSelect).performClick();
        TransSelectAty select = next(details, TransSelectAty.class);
        RecyclerView vehicles = select.findViewById(R.id.refreshView);
        waitFor("vehicles", () -> rows(vehicles) == 4);
        tap(row(vehicles, 1).findViewById(R.id.tvPlate));
        // Tapping a plate both sends the choice back and closes the picker, and the plate then
        // shows on the details screen.
        assertTrue(select.isFinishing());
        assertEquals("鲁B23456", text(screen, R.id.tvPlateNumSelect));

        details.findViewById(R.id.tvDispatch).performClick();
        TextView contract = dialogView().findViewById(R.id.tvAgreement);
        ((Spanned) contract.getText()).getSpans(0, contract.length(), ClickableSpan.class)[0].onClick(contract);
        // The first ClickableSpan in the agreement text opens WebViewActivity. Its URL ends with
        // this waybill's uuid.
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("uuid=JZX20240502001"));
        // The confirm still sends 3 containers against 2 left, so the backend refuses and names
        // the remaining count.
        dialogView().findViewById(R.id.confirm).performClick();
        waitFor("refused", () -> "剩余箱量不足，当前剩余2箱".equals(latestToast()));

        ((TextView) details.findViewById(R.id.etContainNum)).setText("2");
        // After the refusal a new dialog is needed, so dispatch is pressed again with the count
        // lowered to 2.
        details.findViewById(R.id.tvDispatch).performClick();
        dialogView().findViewById(R.id.confirm).performClick();
        waitFor("dispatched", () -> "指派成功".equals(latestToast()));
        assertTrue(details.isFinishing());
        // Only status-1 selfWaybills of this delivery are counted, so exactly one dispatch must
        // have been made.
        List<JsonObject> made = backend.state.where("selfWaybills", s -> s.get("deliveryUuid").getAsString().equals("JZX20240502001")
                && s.get("waybillStatus").getAsInt() == 1);
        assertEquals(1, made.size());
        assertEquals("鲁B23456", made.get(0).get("carNo").getAsString());
        // Both remaining containers go to the one truck, in this order.
        assertEquals("[\"CSNU2000001\",\"CSNU2000002\"]", made.get(0).get("containers").toString());
        waitFor("fully dispatched row removed", () -> rows(list) == 3);
    }
}
