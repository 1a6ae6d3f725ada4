/*
 * Checks the nearby-services screen: a tile that is not open yet only shows a toast and starts
 * nothing, while the bank tile opens a details page whose web view loads an around-me search built
 * from the device location.
 */
package com.zalverix.primaryportdrives.release.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Nearby services: nothing in the app starts this screen, so it is started by its own intent. */
public class NearByActivityTest extends AppTestCase {

    @Test
    public void nearbyBanksAroundTheLocationAndTilesNotOpenYet() {
        device();
        signInDriver();
        NearByActivity nearBy = Robolectric.buildActivity(NearByActivity.class).setup().get();
        RecyclerView tiles = nearBy.findViewById(R.id.rvNearBy);
        // Tile 9 is one that is not open yet.
        tap(tiles, 9);
        assertEquals("敬请开放", latestToast());
        assertNull(shadowOf(nearBy).getNextStartedActivity());

        // Tile 2 is the bank tile.
        tap(tiles, 2);
        NearByDetailsActivity page = next(nearBy, NearByDetailsActivity.class);
        WebView web = page.findViewById(R.id.webView);
        waitFor("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The URL puts longitude before latitude, 120.38,36.07, followed by the bank tile's
        // keywords.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.amap.com/around/?locations=120.38,36.07&keywords=银行,ATM"));
    }
}
