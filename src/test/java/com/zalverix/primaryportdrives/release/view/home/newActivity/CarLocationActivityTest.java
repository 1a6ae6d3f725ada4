/*
 * Opens the track screen of finished waybill wb0004 and reads the drawn AMap overlays through the
 * MapView. The overlays checked are one polyline of seven points and two markers. It also checks
 * the status, duration and mileage labels.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Before;
import org.junit.Test;

/** The truck's track of a finished waybill drawn on the map, with its mileage and time. */
public class CarLocationActivityTest extends AppTestCase {

    @Before
    public void before() {
        device();
    }

    @Test
    public void trackOnTheMap() {
        signInDriver();
        // The second argument matches the bottom-right label of a finished, rated waybill.
        NewWaybillDetailActivity d = openWaybill("wb0004", "查看评价");
        d.findViewById(R.id.seeCarLocation_cl).performClick();
        CarLocationActivity c = next(d, CarLocationActivity.class);
        AMap map = ((MapView) c.findViewById(R.id.mapView)).getMap();
        // The track is drawn only after the backend answers, so the test waits for a polyline.
        waitFor("track", () -> !map.getPolylines().isEmpty());
        assertEquals(7, map.getPolylines().get(0).getOptions().getPoints().size());
        assertEquals(2, map.getMarkers().size());
        assertEquals("运输完成", text(c, R.id.status_tv));
        // Duration is shown in hours and minutes, even when the minutes are zero.
        assertEquals("36小时0分钟", text(c, R.id.time_tv));
        assertEquals("78.46km", text(c, R.id.mileage_tv));
    }
}
