/*
 * Checks the helper's self-operated waybill screen against the backend's data: each stage tab's
 * list shows the expected waybills, and the filter screen narrows the transport stage by plate.
 * Both tests sign in as helper first. The filter test keeps one reference to the transport list
 * and waits on that same list after each confirm. It also checks that the entered plate is still
 * shown when the filter is reopened.
 */
package com.zalverix.primaryportdrives.release.helper.om;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;

import org.junit.Test;

/** The self-operated waybills by stage, and the filter. */
public class OMFragmentTest extends AppTestCase {

    @Test
    public void waybillsByStage() {
        HelperMainActivity main = signInHelper();
        // Stage 0 is read for its first row's order number, and stages 1, 2 and 3 are checked the
        // same way below.
        assertEquals("YD20240504001", text(row(stage(main, 0, 1), 0), R.id.tvOrderNum));
        RecyclerView transport = stage(main, 1, 2);
        assertEquals("YD20240503003", text(row(transport, 0), R.id.tvOrderNum));
        assertEquals("鲁B12345", text(row(transport, 1), R.id.carNo));
        RecyclerView history = stage(main, 2, 1);
        assertEquals("已完成", text(row(history, 0), R.id.tvStatus));
        assertEquals("￥1600.00", text(row(history, 0), R.id.tvPrice));
        // In stage 3 the order number carries its label prefix, unlike the bare number in the
        // first stages.
        assertEquals("运单号：YD20240502001", text(row(stage(main, 3, 1), 0), R.id.tvOrderNum));
    }

    @Test
    public void filterByPlate() {
        HelperMainActivity main = signInHelper();
        RecyclerView transport = stage(main, 1, 2);
        // The filter is opened from tab 2's right-hand title text. The transport list kept from
        // before is reused, so the wait below watches the list the filter refreshes.
        showTab(main, 2).findViewById(R.id.rightTV).performClick();
        OMFilterAty filter = next(main, OMFilterAty.class);
        ((TextView) filter.findViewById(R.id.etPlateNum)).setText("B12345");
        filter.findViewById(R.id.btnConfirm).performClick();
        // Plate B12345 matches only one of the two transport waybills, so the list drops from 2
        // rows to 1.
        waitFor("filtered", () -> rows(transport) == 1);
        assertEquals("YD20240503001", text(row(transport, 0), R.id.tvOrderNum));

        showTab(main, 2).findViewById(R.id.rightTV).performClick();
        filter = next(main, OMFilterAty.class);
        // Reopening the filter shows the plate entered before, so the filter keeps its last input
        // between openings.
        assertEquals("B12345", text(filter.getWindow().getDecorView(), R.id.etPlateNum));
        filter.findViewById(R.id.btnReset).performClick();
        // Reset and then confirm clears the plate, and the list returns to both waybills.
        filter.findViewById(R.id.btnConfirm).performClick();
        waitFor("all again", () -> rows(transport) == 2);
    }
}
