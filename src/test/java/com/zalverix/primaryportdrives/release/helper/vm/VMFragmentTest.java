/*
 * Exercises the helper's fleet tab: the summary counts, the state tabs whose lists group vehicles
 * under a header row, plate search, and the vehicle dialog that leads to the map screen. The
 * static list helper finds a state tab's fragment among the fleet tab's child fragments. It then
 * waits until that list's header row is bound, so callers can read the header's count or click it
 * to expand the group. Expanding adds one row per vehicle below the header, which the tests detect
 * through the list's child count.
 */
package com.zalverix.primaryportdrives.release.helper.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;
import com.zalverix.primaryportdrives.release.widget.NoTransDataDialog;

import org.junit.Test;

/** Fleet counts, vehicles by state, search by plate, a vehicle's details and position. */
public class VMFragmentTest extends AppTestCase {

    @Test
    public void countsAndVehiclesByState() {
        HelperMainActivity main = signInHelper();
        View vm = vmTab(main);
        // Six vehicles in all, and the own and partner figures below (4 and 2) add up to that.
        waitFor("counts", () -> "车辆分布（6）".equals(text(vm, R.id.tvSumCar)));
        waitFor("own", () -> "4".equals(text(vm, R.id.softCarITV)) && "2".equals(text(vm, R.id.coopITV))
                && "2".equals(text(vm, R.id.tvRunningCar)));
        // Each header shows its state's total: 4 in 全部, 3 in 在线 and 1 in 离线.
        assertEquals("（4）", text(list(main, 0).getChildAt(0), R.id.tvCount));
        assertEquals("（3）", text(list(main, 1).getChildAt(0), R.id.tvCount));
        assertEquals("（1）", text(list(main, 2).getChildAt(0), R.id.tvCount));
        RecyclerView offline = list(main, 2);
        offline.getChildAt(0).performClick();
        // The offline header expands to itself plus its single vehicle, which gives 2 children.
        waitFor("expanded", () -> offline.getChildCount() == 2);
        assertEquals("鲁B34567", text(offline.getChildAt(1), R.id.tvPlateNumber));
    }

    @Test
    public void searchByPlate() {
        HelperMainActivity main = signInHelper();
        View vm = vmTab(main);
        RecyclerView all = list(main, 0);
        EditText search = vm.findViewById(R.id.searchET);
        search.setText("B23");
        // The search runs on the keyboard's search action, so the action is fired after the text
        // is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only one plate contains B23, so the 全部 header drops to (1).
        waitFor("one found", () -> "（1）".equals(text(all.getChildAt(0), R.id.tvCount)));
        all.getChildAt(0).performClick();
        waitFor("expanded", () -> all.getChildCount() == 2);
        assertEquals("鲁B23456", text(all.getChildAt(1), R.id.tvPlateNumber));
        search.setText("B99");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match the list holds one row without tvCount. This tells the empty state apart
        // from a group header.
        waitFor("none found", () -> all.getChildCount() == 1 && all.getChildAt(0).findViewById(R.id.tvCount) == null);
    }

    @Test
    public void detailsThenPositionOnTheMap() {
        HelperMainActivity main = signInHelper();
        RecyclerView all = list(main, 0);
        all.getChildAt(0).performClick();
        // Expanding the 全部 header gives the header plus its 4 vehicles, 5 children in all, and row
        // 1 is the first vehicle, 鲁B12345.
        waitFor("expanded", () -> all.getChildCount() == 5);
        all.getChildAt(1).performClick();
        View dialog = dialogView();
        assertEquals("车牌号：鲁B12345", text(dialog, R.id.tvPlateNumber));
        assertEquals("拖挂车6轴", text(dialog, R.id.tvAxleCount));
        dialog.findViewById(R.id.tvLocation).performClick();

        CheckLocationAty map = next(main, CheckLocationAty.class);
        MapView mapView = map.findViewById(R.id.mapView);
        // The map screen draws one marker for the chosen vehicle and centres the camera on its
        // latitude.
        waitFor("marker", () -> mapView.getMap().getMarkers().size() == 1);
        assertEquals(36.0056, mapView.getMap().getCameraTarget().latitude, 1e-9);
        assertEquals("52km/h", text(map.getWindow().getDecorView(), R.id.tvSpeed));
        assertEquals("在线", text(map.getWindow().getDecorView(), R.id.tvOnLineStatus));

        // the drawer lists the fleet; 鲁B34567 has sent no position yet
        openDrawer(map.findViewById(R.id.rightMenuLL), map.findViewById(R.id.drawer_layout), Gravity.END);
        RecyclerView cars = map.findViewById(R.id.refreshView);
        waitFor("drawer list", () -> cars.getChildCount() == 4);
        // Row 2 of the drawer is 鲁B34567, which has no position. A NoTransDataDialog appears and
        // the status flips to 离线, while the marker count stays at 1, so no marker is added for it.
        tap(cars.getChildAt(2));
        assertTrue(latestDialog() instanceof NoTransDataDialog);
        assertEquals("离线", text(map.getWindow().getDecorView(), R.id.tvOnLineStatus));
        assertEquals(1, mapView.getMap().getMarkers().size());
    }

    /** The list of one state tab (0 全部, 1 在线, 2 离线, 3 行驶), once its group header is shown. */
    static RecyclerView list(HelperMainActivity main, int tab) {
        Class<?>[] tabs = {VMCarFragment.class, VMOnLineFragment.class, VMOffLineFragment.class, VMRunningFragment.class};
        // The fleet tab is the fragment tagged navigation_tab_0, and its state tabs live in its
        // child fragment manager, not the activity's.
        Fragment vm = main.getSupportFragmentManager().findFragmentByTag("navigation_tab_0");
        for (Fragment f : vm.getChildFragmentManager().getFragments()) {
            // tab indexes the array above, so a value outside 0..3 throws
            // ArrayIndexOutOfBoundsException before any fragment is matched.
            if (tabs[tab].isInstance(f)) {
                RecyclerView rv = f.getView().findViewById(R.id.refreshView);
                // Waiting for tvCount in the first child makes sure the group header is bound, not
                // merely some row.
                waitFor("list " + tab, () -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tvCount) != null);
                return rv;
            }
        }
        // Reached when no child fragment of the requested class exists yet.
        throw new AssertionError("no tab " + tab);
    }
}
