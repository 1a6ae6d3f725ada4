/*
 * Checks that the GPS report service collects positions and sends them to the backend in batches
 * of five. The service is bound directly and fed by a location client whose listener forwards each
 * position to setCurLocation. Every position comes from the last known GPS location planted in the
 * shadow location manager. Four positions must leave the report endpoint uncalled, and the fifth
 * must store five reports for the signed-in driver.
 */
package com.zalverix.primaryportdrives.release.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Nothing in the app starts the GPS report service, so it is bound by its own intent. */
public class UpdLocationServiceTest extends AppTestCase {

    @Test
    public void everyFifthFixSendsTheBatch() {
        signInDriver();
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.07);
        fix.setLongitude(120.38);
        // Every startLocation below reports this same position, latitude 36.07 and longitude
        // 120.38.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Intent intent = new Intent(app(), UpdLocationService.class);
        // onBind returns the service's binder, and getService gives back the created service so
        // the test can call it directly.
        UpdLocationService service = ((UpdLocationService.UpdLocationBinder)
                Robolectric.buildService(UpdLocationService.class, intent).create().get().onBind(intent)).getService();
        AMapLocationClient gps = new AMapLocationClient(app());
        // The listener passes longitude first and then latitude, matching setCurLocation's
        // parameter order.
        gps.setLocationListener(l -> service.setCurLocation(l.getLongitude(), l.getLatitude()));
        for (int i = 0; i < 4; i++) {
            gps.startLocation();
            // Idling the main looper delivers each position to the listener before the next start,
            // so exactly four are queued here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After four positions nothing has been sent yet.
        assertFalse(backend.calls().contains("receiverGPSInfo"));

        gps.startLocation();
        // The fifth position triggers the upload, and all five queued positions arrive as separate
        // rows.
        waitFor("batch reported", () -> backend.state.table("gpsReports").size() == 5);
        JsonObject first = backend.state.table("gpsReports").get(0);
        // Each report carries the signed-in driver's id, d0000001.
        assertEquals("d0000001", first.get("userUuid").getAsString());
        assertEquals(36.07, first.get("lat").getAsDouble(), 1e-9);
        assertEquals(120.38, first.get("lng").getAsDouble(), 1e-9);
    }
}
