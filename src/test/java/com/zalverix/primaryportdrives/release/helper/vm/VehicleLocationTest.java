/*
 * Checks the helper's vehicle-location screens reached from the fleet tab: the own-vehicle list
 * and its map toggle, the partner list, the running-vehicle map and one vehicle's location. The
 * own and partner lists open the same activity class from different entries of the fleet tab. Map
 * checks read markers from the AMap behind each screen's MapView. backend.calls() shows which
 * endpoints a screen requested.
 */
package com.zalverix.primaryportdrives.release.helper.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;

import org.junit.Test;

/** Own / partner vehicles as a list or on the map, all running vehicles, one vehicle's location. */
public class VehicleLocationTest extends AppTestCase {

    @Test
    public void ownVehiclesAsListOrMapPartnersAsList() {
        HelperMainActivity main = signInHelper();
        vmTab(main).findViewById(R.id.llSelf).performClick();
        SelfVehicleAty own = next(main, SelfVehicleAty.class);
        RecyclerView list = own.findViewById(R.id.refreshView);
        // Four own vehicles are listed, but the map below shows only 3 markers, so one of them has
        // no position to draw.
        waitFor("own vehicles", () -> list.getChildCount() == 4);
        assertEquals("鲁B12345", text(list.getChildAt(0), R.id.tvPlateNumber));
        own.findViewById(R.id.rightMenuLL).performClick();
        waitFor("map shown", () -> own.findViewById(R.id.mapView) != null);
        AMap map = ((MapView) own.findViewById(R.id.mapView)).getMap();
        waitFor("positions", () -> map.getMarkers().size() == 3);
        assertTrue(backend.calls().contains("listOwnCarPosition"));
        // The call count before toggling marks where to start looking. This way the earlier
        // position request cannot satisfy the wait below.
        int calls = backend.calls().size();
        // Toggling back to the list and again to the map must request the positions anew.
        click(own, R.id.rightMenuLL);
        click(own, R.id.rightMenuLL);
        waitFor("positions again", () -> backend.calls().subList(calls, backend.calls().size()).contains("listOwnCarPosition"));
        // After everything settles the map still has 3 markers, so redrawing does not add them
        // twice.
        quiet();
        assertEquals(3, map.getMarkers().size());

        vmTab(main).findViewById(R.id.llCoop).performClick();
        SelfVehicleAty partners = next(main, SelfVehicleAty.class);
        RecyclerView coop = partners.findViewById(R.id.refreshView);
        waitFor("partner vehicles", () -> coop.getChildCount() == 2);
        assertEquals("青岛顺达物流有限公司", text(coop.getChildAt(0), R.id.tvOwnerName));
        // Partner rows hide their location link, so only own vehicles offer a position from the
        // list.
        assertEquals(View.GONE, coop.getChildAt(0).findViewById(R.id.llLocation).getVisibility());
    }

    @Test
    public void runningVehiclesOnTheMap() {
        HelperMainActivity main = signInHelper();
        vmTab(main).findViewById(R.id.llRunning).performClick();
        RunningCarAty running = next(main, RunningCarAty.class);
        AMap map = ((MapView) running.findViewById(R.id.mapView)).getMap();
        waitFor("running vehicles", () -> map.getMarkers().size() == 2);
        // The markers follow the order of the running vehicles: the first at 36.0056, the second
        // at 35.97.
        assertEquals(36.0056, map.getMarkers().get(0).getOptions().getPosition().latitude, 1e-9);
        assertEquals(35.97, map.getMarkers().get(1).getOptions().getPosition().latitude, 1e-9);
    }

    @Test
    public void oneVehiclesLocation() {
        HelperMainActivity main = signInHelper();
        vmTab(main).findViewById(R.id.llSelf).performClick();
        SelfVehicleAty own = next(main, SelfVehicleAty.class);
        RecyclerView list = own.findViewById(R.id.refreshView);
        waitFor("own vehicles", () -> list.getChildCount() == 4);
        // Row 3 is the fourth own vehicle, 鲁B45678, and its location link opens the single-vehicle
        // map.
        tap(list.getChildAt(3).findViewById(R.id.llLocation));
        Activity single = next(own, SingleCarLocationAty.class);
        AMap map = ((MapView) single.findViewById(R.id.mapView)).getMap();
        waitFor("marker", () -> map.getMarkers().size() == 1);
        // The camera centres on that vehicle's latitude, 35.97, the same as the second running
        // vehicle.
        assertEquals(35.97, map.getCameraTarget().latitude, 1e-9);
        assertEquals("鲁B45678", text(single.getWindow().getDecorView(), R.id.tvPlateNum));
        assertEquals("45km/h", text(single.getWindow().getDecorView(), R.id.tvSpeed));
    }
}
