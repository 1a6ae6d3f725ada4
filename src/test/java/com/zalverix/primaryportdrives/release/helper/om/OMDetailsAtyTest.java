/*
 * Tests the waybill details screen reached from the helper's stage lists. Each press of the status
 * button moves the waybill one step and updates its selfWaybills row, and only the matching row of
 * the 运输中 list held by OMTransAdapter follows. Before pickup, containers can be swapped from a
 * dialog. A done waybill opens its route, and a running one opens the truck's live position, both
 * on an AMap map. The open helper taps a row's order number and returns the OMDetailsAty it
 * starts.
 */
package com.zalverix.primaryportdrives.release.helper.om;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean;
import com.zalverix.primaryportdrives.release.helper.vm.SingleCarLocationAty;

import org.junit.Test;

import java.util.List;

/** A waybill in detail and its status; its containers; its route and the truck's live location. */
public class OMDetailsAtyTest extends AppTestCase {

    @Test
    public void statusGoesOneStepOnAndOnlyItsOwnRowFollows() {
        HelperMainActivity main = signInHelper();
        RecyclerView running = stage(main, 1, 2);
        // The adapter's data list is kept and read again after the details screens act, so any
        // change they make to those beans shows up in it.
        List<ReceiveOrderBean> rows = ((OMTransAdapter) running.getAdapter()).getData();
        // Snapshot of every row's uuid and status, compared once the pending waybill has moved on.
        String before = statuses(rows);

        OMDetailsAty pending = open(main, stage(main, 0, 1), 0);
        waitFor("pending details", () -> "<操作员：李调度> 确认接单".equals(text(pending, R.id.btnStatus)));
        pending.findViewById(R.id.btnStatus).performClick();
        // One press moves the pending waybill from confirming the order to finishing pickup, which
        // is status 2.
        waitFor("taken", () -> "<操作员：李调度> 提箱完成".equals(text(pending, R.id.btnStatus)));
        assertEquals(2, waybill("YD20240504001").get("waybillStatus").getAsInt());
        // Guards against the generic error toast showing even though the label changed.
        assertNotEquals("未知错误", latestToast());
        assertEquals(before, statuses(rows)); // a 待接单 position is no row of the 运输中 list
        // Closed before another details screen is opened from the running list.
        pending.finish();

        OMDetailsAty details = open(main, stage(main, 1, 2), 1);
        waitFor("details", () -> "<操作员：李调度> 到达厂家".equals(text(details.getWindow().getDecorView(), R.id.btnStatus)));
        assertEquals("MSKU3000001 ", text(details.getWindow().getDecorView(), R.id.tvContainerNo));
        details.findViewById(R.id.btnStatus).performClick();
        // Row 1 of the running list (YD20240503001) goes from arrival at the factory to starting
        // loading, which is status 4, and its route grows to 3 points.
        waitFor("next step", () -> "<操作员：李调度> 开始装/卸".equals(text(details.getWindow().getDecorView(), R.id.btnStatus)));
        assertEquals(4, waybill("YD20240503001").get("waybillStatus").getAsInt());
        assertEquals(3, waybill("YD20240503001").getAsJsonArray("route").size());
        // Only that row's bean changes; row 0 stays at 2.
        assertEquals(4, rows.get(1).getWaybillStatus());
        assertEquals(2, rows.get(0).getWaybillStatus());
    }

    @Test
    public void containersAreChangedThenPickedUp() {
        HelperMainActivity main = signInHelper();
        OMDetailsAty details = open(main, stage(main, 1, 2), 0);
        View screen = details.getWindow().getDecorView();
        waitFor("details", () -> "<操作员：李调度> 提箱完成".equals(text(screen, R.id.btnStatus)));
        quiet(); // the free container numbers, asked for beside the details
        // While a pickup is pending, the press first offers a container-change dialog listing the
        // one free container.
        details.findViewById(R.id.btnStatus).performClick();
        RecyclerView free = dialogView().findViewById(R.id.recyclerView);
        waitFor("free containers", () -> free.getChildCount() == 1);
        assertEquals("MSKU3000004", text(free.getChildAt(0), R.id.tvTitle));
        dialogView().findViewById(R.id.tvModify).performClick();
        // Pressing modify with nothing selected only shows a toast.
        assertEquals("请选择箱号", latestToast());
        tap(free.getChildAt(0));
        dialogView().findViewById(R.id.tvModify).performClick();
        waitFor("changed", () -> "箱号修改成功".equals(latestToast()));
        // The chosen container replaces the waybill's containers in the backend.
        assertEquals("[\"MSKU3000004\"]", waybill("YD20240503003").get("containers").toString());
        // Confirming the follow-up alert finishes the pickup: the screen shows the new container,
        // and the status becomes 3.
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor("picked up", () -> "MSKU3000004 ".equals(text(screen, R.id.tvContainerNo)));
        assertEquals(3, waybill("YD20240503003").get("waybillStatus").getAsInt());
    }

    @Test
    public void routeOfADoneWaybillLiveLocationOfARunningOne() {
        HelperMainActivity main = signInHelper();
        OMDetailsAty done = open(main, stage(main, 2, 1), 0);
        // A done waybill's check button offers its driven route.
        waitFor("details", () -> "查看行驶路径".equals(text(done.getWindow().getDecorView(), R.id.tvCheck)));
        done.findViewById(R.id.tvCheck).performClick();
        HistoryRouteAty route = next(done, HistoryRouteAty.class);
        AMap map = ((MapView) route.findViewById(R.id.mapView)).getMap();
        waitFor("route", () -> map.getPolylines().size() == 1);
        // The route is drawn as one polyline of 6 points, with 61km and 7 h 0 min shown beside it.
        assertEquals(6, map.getPolylines().get(0).getOptions().getPoints().size());
        assertEquals("鲁B23456", text(route.getWindow().getDecorView(), R.id.tvPlateNumber));
        assertEquals("61km", text(route.getWindow().getDecorView(), R.id.tvMileage));
        assertEquals("7小时0分钟", text(route.getWindow().getDecorView(), R.id.tvDuration));

        OMDetailsAty running = open(main, stage(main, 1, 2), 1);
        waitFor("details", () -> !text(running, R.id.tvPlateNum).isEmpty()); // the button's own text shows from the start
        assertEquals("查看车辆位置", text(running, R.id.tvCheck));
        running.findViewById(R.id.tvCheck).performClick();
        SingleCarLocationAty truck = next(running, SingleCarLocationAty.class);
        AMap live = ((MapView) truck.findViewById(R.id.mapView)).getMap();
        waitFor("truck", () -> live.getMarkers().size() == 1);
        // The camera is centred on the truck's reported longitude, compared within 1e-9.
        assertEquals(120.2005, live.getCameraTarget().longitude, 1e-9);
    }

    /** Opens a row of a stage list. */
    static OMDetailsAty open(HelperMainActivity main, RecyclerView list, int position) {
        // Tapping the order number of the row opens its details screen.
        tap(row(list, position).findViewById(R.id.tvOrderNum));
        return next(main, OMDetailsAty.class);
    }

    /** Each row's waybill and status, as the 运输中 list holds them. */
    static String statuses(List<ReceiveOrderBean> rows) {
        // Each row adds "uuid status text;". For example, a row A with status 2 and text T gives
        // "A 2 T;", so any change to any row changes the string.
        StringBuilder out = new StringBuilder();
        for (ReceiveOrderBean row : rows) out.append(row.getWaybillUuid()).append(' ').append(row.getWaybillStatus()).append(' ').append(row.getWaybillStatusText()).append(';');
        return out.toString();
    }

    static JsonObject waybill(String uuid) {
        // Looks up the waybill by its waybillUuid in the backend's selfWaybills table.
        return backend.state.find("selfWaybills", "waybillUuid", uuid);
    }
}
