/*
 * Checks the driver's home tab: the located city and its weather, picking another city, the
 * supply-hall badge for goods sources not yet seen, the waybill-in-transit card and the transport
 * statistics. The GeocoderInQingdao shadow answers reverse geocoding with 青岛市 for any coordinates,
 * so the city lookup needs no network. The row helper walks up from a view to its list row, and
 * home finds the home fragment among the activity's fragments. The tests read its child fragment 0
 * as the in-transit card and child 1 as the statistics card.
 */
package com.zalverix.primaryportdrives.release.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.home.newActivity.CityPickerActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewWaybillDetailActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.SupplyHallActivity;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class NewHomeFragmentTest extends AppTestCase {

    /** The device's reverse geocoding (a network service): every place is in Qingdao. */
    @Implements(Geocoder.class)
    public static class GeocoderInQingdao {
        @Implementation
        protected static boolean isPresent() {
            // Geocoder.isPresent answers true, so the geocoder reports itself available.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Returns one address with only the locality set, whatever lat, lng and max are.
            Address a = new Address(Locale.CHINA);
            a.setLocality("青岛市");
            return Collections.singletonList(a);
        }
    }

    @Test
    @Config(shadows = GeocoderInQingdao.class)
    public void cityAndWeatherOfTheLocationThenAnotherCityPicked() {
        // This test calls device() before sign-in and gets a location. noLocationFixIsReported
        // grants permissions instead and gets the failure toast.
        device();
        NewMainActivty main = signInDriver();
        View home = home(main).getView();
        // The weather stored for 青岛市 is 晴.
        waitFor("weather", () -> "晴".equals(text(home, R.id.weather_tv)));
        assertEquals("青岛市", text(home, R.id.address_tv));

        home.findViewById(R.id.city_rl).performClick();
        CityPickerActivity picker = next(main, CityPickerActivity.class);
        TextView city = picker.findViewById(R.id.tv_name);
        // The first name in the picker is 北京市, and its enclosing list row is clicked.
        assertEquals("北京市", city.getText().toString());
        row(city).performClick();
        // Picking closes the picker and puts the city into the home card at once, while the
        // weather follows later.
        assertTrue(picker.isFinishing());
        assertEquals("北京市", text(home, R.id.address_tv));
        // the seed's weather there (table "weathers"): 多云
        waitFor("weather there", () -> "多云".equals(text(home, R.id.weather_tv)));
    }

    @Test
    public void noLocationFixIsReported() {
        grantPermissions();
        NewMainActivty main = signInDriver();
        waitFor("toast", () -> "定位失败，请检查应用权限！".equals(latestToast()));
        // With no location the weather text stays empty.
        assertEquals("", text(home(main).getView(), R.id.weather_tv));
    }

    @Test
    public void supplyHallBadgeCountsTheGoodsSourcesNotSeenYet() {
        NewMainActivty main = signInDriver();
        View home = home(main).getView();
        // Four goods sources are unseen by the driver at first.
        waitFor("badge", () -> "4条".equals(text(home, R.id.totalNotReadedNumTv)));

        home.findViewById(R.id.supplyHall_ll).performClick();
        ActivityController<SupplyHallActivity> hall =
                Robolectric.buildActivity(SupplyHallActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Showing both lists records a reader in the readBy array of all four sources.
        waitFor("both lists shown", () -> backend.state.where("goodsSources",
                g -> g.getAsJsonArray("readBy").size() > 0).size() == 4);
        // Closing the hall lets the home tab refresh, and the badge becomes INVISIBLE once nothing
        // is unseen.
        hall.pause().stop().destroy();
        waitFor("badge hidden", () -> home.findViewById(R.id.totalNotReadedNumTv).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void waybillInTransitWithItsProgress() {
        // Setting wb0001's status to 3 before sign-in makes it the waybill shown as on the road.
        backend.state.find("waybills", "waybillUuid", "wb0001").addProperty("status", 3);
        NewMainActivty main = signInDriver();
        View inTransit = home(main).getChildFragmentManager().getFragments().get(0).getView();
        waitFor("in transit", () -> inTransit.findViewById(R.id.have_data_ll).getVisibility() == View.VISIBLE);
        // the latest waybill on the road, wb0001: 到厂 (3), 45 km planned, its track so far 1.46 km
        assertEquals("下一节点：装卸开始", text(inTransit, R.id.nextStatus_tv));
        // Start and end show city and district on two lines.
        assertEquals("青岛市\n黄岛区", text(inTransit, R.id.start_tv));
        assertEquals("青岛市\n城阳区", text(inTransit, R.id.end_tv));
        assertEquals("已行驶1.46公里", text(inTransit, R.id.kilometres_tv));
        inTransit.findViewById(R.id.see_detail_tv).performClick();
        assertEquals(NewWaybillDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void transportStatisticsAndEarnings() {
        NewMainActivty main = signInDriver();
        View stats = home(main).getChildFragmentManager().getFragments().get(1).getView();
        // Both fields read 0 until their requests return, so waiting for both avoids reading
        // half-loaded figures.
        waitFor("statistics and earnings", () -> !"0".equals(text(stats, R.id.total_connection_number_cl_tv))
                && !"0".equals(text(stats, R.id.money_tv)));
        // 9 waybills, none taken this month; wb0004 and wb0005 delivered (1100 + 860), tracks 79.93 km
        assertEquals("0", text(stats, R.id.singular_tv));
        assertEquals("9", text(stats, R.id.total_connection_number_cl_tv));
        assertEquals("0.00", text(stats, R.id.total_revenue_tv));
        assertEquals("1960.00", text(stats, R.id.money_tv));
        assertEquals("79.93", text(stats, R.id.mileage_tv));
    }

    /** The list row a view is in. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Returns the list's direct child that contains v, or v itself when its parent is the
        // list.
        return v;
    }

    static NewHomeFragment home(NewMainActivty main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first NewHomeFragment among the activity's fragments is returned.
            if (f instanceof NewHomeFragment) return (NewHomeFragment) f;
        }
        // Thrown when no home fragment has been added.
        throw new AssertionError("home tab not shown");
    }
}
