/*
 * Checks the route screen. The start and end addresses are each chosen by searching on the address
 * screen, and then the navigation button hands the route to the external map app if its package is
 * installed. pickPlace plays the system's part for one choice: it builds the search screen from
 * the intent the choice started, types the words and taps the first result. It then delivers the
 * search screen's result back to the route screen under the given request code.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Route to an address: nothing in the app starts this screen, so it is started by its own intent. */
public class ChooseAddressActivityTest extends AppTestCase {

    @Test
    public void startAndEndSearchedThenTheRouteHandedToTheMapApp() {
        signInDriver();
        ActivityController<ChooseAddressActivity> screen = Robolectric.buildActivity(ChooseAddressActivity.class).setup();
        ChooseAddressActivity choose = screen.get();
        // Clicking the start item starts the search screen, and pickPlace reads that started
        // intent, so it must run right after the click.
        choose.itStart.performClick();
        pickPlace(choose, "码头", ChooseAddressActivity.KEY_CHOOSE_ADDR_SREQ);
        choose.itEnd.performClick();
        pickPlace(choose, "啤酒", ChooseAddressActivity.KEY_CHOOSE_ADDR_EREQ);
        // The chosen names are read after a pause and resume cycle of the screen.
        screen.pause().resume();
        assertEquals("青岛港前湾集装箱码头", choose.itStart.getMiddleTextValue());
        assertEquals("青岛啤酒二厂", choose.itEnd.getMiddleTextValue());

        choose.btDaoHang.performClick();
        // With the map app's package absent, the button only shows a toast.
        assertEquals("没有安装高德地图客户端", latestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package under that name makes the next click start the route intent.
        shadowOf(choose.getPackageManager()).installPackage(amap);
        shadowOf(Looper.getMainLooper()).idle(); // Butter Knife takes one click per frame
        choose.btDaoHang.performClick();
        Intent route = shadowOf(choose).getNextStartedActivity();
        // The route starts at the chosen start place, 36.0105 and 120.2101, and its name is
        // URL-encoded in the query.
        assertTrue(route.getDataString().startsWith("androidamap://route?sourceApplication=softname&slat=36.0105&slon=120.2101&sname=" + Uri.encode("青岛港前湾集装箱码头")));
    }

    /** Searches on the address screen the choice opened and hands the first place back, as the system would. */
    private static void pickPlace(ChooseAddressActivity choose, String words, int request) {
        Intent open = shadowOf(choose).getNextStartedActivity();
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class, open).setup().get();
        ((TextView) search.findViewById(R.id.serchaddr)).setText(words);
        RecyclerView places = search.findViewById(R.id.rvSearch);
        // The wait holds until results exist and the first row is laid out, since the tap needs a
        // bound view.
        waitFor("places", () -> places.getAdapter().getItemCount() > 0 && row(places, 0) != null);
        tap(places, 0);
        assertTrue(search.isFinishing());
        // The result code and intent set by the finished search screen are passed back for the
        // original request.
        shadowOf(choose).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }
}
