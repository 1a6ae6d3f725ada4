/*
 * Checks the driver's waybill list screen. The All tab holds nine waybills, and the third tab
 * holds the four abnormal ones in backend order. The filter popup narrows the current tab by
 * client name and empties it for an unknown lading number. Throughout, the All tab keeps its nine
 * rows. lading() turns an adapter's rows into a printed list of lading numbers, so whole lists
 * compare in one assertion.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.WaybillListModule;
import com.zalverix.primaryportdrives.release.view.home.adapter.NewMyWaybillAdapter;
import com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment.AbnormalWaybillFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment.AllWaybillFragment;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Each tab's rows are read from the adapter found by waybillTab for that fragment class.
 */
public class NewMyWaybillActivityTest extends AppTestCase {

    /** The driver's waybills by tab, then narrowed by the filter popup. */
    @Test
    public void waybillsByStatusAndFilter() {
        NewMainActivty main = signInDriver();
        main.findViewById(R.id.my_waybill_ll).performClick();
        NewMyWaybillActivity a = next(main, NewMyWaybillActivity.class);
        NewMyWaybillAdapter all = waybillTab(a, AllWaybillFragment.class);
        // Nine is the number of seeded waybills for the signed-in driver.
        waitFor("all waybills", () -> all.getData().size() == 9);
        // The row shows the lading number with the 提单号: prefix.
        assertEquals("提单号:HF2501001", ((android.widget.TextView) ((RecyclerView) a.findViewById(R.id.recyclerView))
                .getChildAt(0).findViewById(R.id.ladingNoTv)).getText().toString());

        ((CommonTabLayout) a.findViewById(R.id.mTabLayout)).getTitleView(2).performClick();
        // Tab index 2 is the abnormal tab, found through its fragment class.
        NewMyWaybillAdapter abnormal = waybillTab(a, AbnormalWaybillFragment.class);
        waitFor("abnormal waybills", () -> abnormal.getData().size() == 4);
        // The order is the order the backend returns, not sorted.
        assertEquals("[ZWY2412020, ZWY2412002, COS2410033, HF2410040]", lading(abnormal));

        // the filter popup of the current tab: a client name narrows the list, an unknown lading number empties it
        a.findViewById(R.id.rightTV).performClick();
        // Of the four abnormal waybills, two match this client name.
        type(a.getWindow().getDecorView(), R.id.client_et, "中外运");
        a.findViewById(R.id.sure_tv).performClick();
        waitFor("filtered", () -> abnormal.getData().size() == 2);
        a.findViewById(R.id.rightTV).performClick();
        type(a.getWindow().getDecorView(), R.id.ladingNoEt, "NOPE");
        a.findViewById(R.id.sure_tv).performClick();
        // An unknown lading number leaves the tab empty rather than showing all rows.
        waitFor("nothing found", () -> abnormal.getData().isEmpty());
        // Filtering touched only the current tab; the All tab still holds nine.
        assertEquals(9, all.getData().size());
    }

    static String lading(NewMyWaybillAdapter adapter) {
        List<String> out = new ArrayList<>();
        // Only the lading numbers are kept, in adapter order.
        for (WaybillListModule w : adapter.getData()) out.add(w.getLadingNo());
        return out.toString();
    }
}
