/*
 * Checks the driver's cost entries on a waybill detail: adding one that needs a voucher photo,
 * changing its amount, and deleting one after confirmation. It also checks that a finished waybill
 * offers no delete. Both tests reach the cost rows through costs(), which digs the nested list out
 * of one section row of the detail. After each change the waybillCosts table in backend.state is
 * compared with what the detail shows.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The driver's additional costs on a waybill. */
public class AddOrUpdateitionalCostActivityTest extends AppTestCase {

    @Before
    public void before() {
        // The cost form picks its voucher through the gallery, so both helpers run before each
        // test.
        device();
        gallery();
    }

    /** A cost with its voucher photo added (refused without the photo), then its amount changed. */
    @Test
    public void addThenEditACost() throws Exception {
        signInDriver();
        NewWaybillDetailActivity d = openWaybill("wb0001", "到厂确认");
        d.findViewById(R.id.bottom_left_tv).performClick();
        AddOrUpdateitionalCostActivity a = next(d, AddOrUpdateitionalCostActivity.class);
        // The cost names come from this call, and the picker opened next offers only what that
        // answer held.
        waitFor("cost names", () -> backend.calls().contains("getCostNameListForInput"));
        quiet(); // the call is answered and handled
        a.findViewById(R.id.costNameTv).performClick();
        // Option index 1 is chosen; per the comment it needs a voucher, so submitting without one
        // is refused.
        pickOption(1); // 洗箱费: needs a voucher
        assertEquals("洗箱费", text(a, R.id.costNameTv));
        // "150.5" is stored and shown with two decimals, as 150.50.
        type(a.getWindow().getDecorView(), R.id.price_et, "150.5");
        click(a, R.id.submit_btn);
        assertEquals("请选择发票图片", latestToast());
        click(a, R.id.select_photo_iv);
        pickPhoto(a);
        // del_iv only becomes visible once the voucher has uploaded.
        waitFor("voucher uploaded", () -> a.findViewById(R.id.del_iv).getVisibility() == View.VISIBLE);
        click(a, R.id.submit_btn);
        waitFor("added", a::isFinishing);
        List<JsonObject> costs = backend.state.where("waybillCosts", c -> "wb0001".equals(c.get("waybillUuid").getAsString()));
        // The newest wb0001 cost is the one just added.
        JsonObject added = costs.get(costs.size() - 1);
        assertEquals("洗箱费", added.get("enclosureName").getAsString());
        assertEquals("150.50", added.get("cost").getAsString());
        // Row 0 is the seeded cost, so the new one is row 1.
        View addedRow = row(costs(d), 1);
        assertEquals("150.50元", ((android.widget.TextView) addedRow.findViewById(R.id.money_tv)).getText().toString());

        addedRow.findViewById(R.id.update_tv).performClick();
        AddOrUpdateitionalCostActivity edit = next(d, AddOrUpdateitionalCostActivity.class);
        type(edit.getWindow().getDecorView(), R.id.price_et, "180");
        click(edit, R.id.submit_btn);
        waitFor("changed", edit::isFinishing);
        // The same JsonObject now reads 180.00, so the edit changed the existing row instead of
        // adding one.
        assertEquals("180.00", added.get("cost").getAsString());
        assertEquals("180.00元", ((android.widget.TextView) row(costs(d), 1).findViewById(R.id.money_tv)).getText().toString());
    }

    /** A cost deleted after confirming; once cost entry is finished there is no delete. */
    @Test
    public void deleteACost() {
        signInDriver();
        NewWaybillDetailActivity d = openWaybill("wb0001", "到厂确认");
        // Delete opens a confirmation on the detail, and tv_confirm accepts it.
        row(costs(d), 0).findViewById(R.id.del_tv).performClick();
        d.findViewById(R.id.tv_confirm).performClick();
        waitFor("deleted", () -> costs(d).getAdapter().getItemCount() == 0);
        // Cost id 101 is the seeded row that was shown at index 0.
        assertNull(backend.state.find("waybillCosts", "id", "101"));

        // wb0004 is a finished waybill with cost entry closed.
        NewWaybillDetailActivity done = openWaybill("wb0004", "查看评价");
        assertEquals(View.GONE, row(costs(done), 0).findViewById(R.id.del_tv).getVisibility());
    }

    /** The cost rows of the detail's 运单附件 section. */
    static RecyclerView costs(NewWaybillDetailActivity d) {
        // Section row 4 of the detail is the 运单附件 section holding the cost list.
        return row(d.findViewById(R.id.myRecyclerView), 4).findViewById(R.id.waybill_accessories_recyclerview);
    }
}
