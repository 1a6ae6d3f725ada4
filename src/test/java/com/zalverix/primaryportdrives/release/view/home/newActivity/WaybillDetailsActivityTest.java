/*
 * Signs a driver in, builds the waybill detail screen straight from an intent carrying wb0008, and
 * waits for its reconciliation list to hold two records.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The older waybill detail screen (nothing starts it; run by its own intent): its reconsideration records. */
public class WaybillDetailsActivityTest extends AppTestCase {

    @Before
    public void before() {
        device();
    }

    @Test
    public void showsReconsiderationRecords() {
        signInDriver();
        Intent intent = new Intent(app(), WaybillDetailsActivity.class).putExtra("waybillUuid", "wb0008");
        WaybillDetailsActivity d = Robolectric.buildActivity(WaybillDetailsActivity.class, intent).setup().get();
        RecyclerView records = d.findViewById(R.id.reconciliation_recyclerview);
        // The adapter's count is read on every poll, since the records arrive after setup.
        waitFor("records", () -> records.getAdapter().getItemCount() == 2);
    }
}
