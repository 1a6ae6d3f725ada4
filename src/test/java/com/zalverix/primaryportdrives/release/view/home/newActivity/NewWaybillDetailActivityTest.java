package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.ActivityManager;
import com.zalverix.primaryportdrives.release.view.home.adapter.NewMyWaybillAdapter;
import com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment.AllWaybillFragment;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;

public class NewWaybillDetailActivityTest extends AppTestCase {

    @Before
    public void before() throws Exception {
        device();
    }

    /**
     * The phone as these screens need it: permissions granted and a location fix. Screens left open by earlier
     * tests are taken off the event bus, so this test's events reach only its own screens.
     */
    static void device() throws Exception {
        shadowOf((android.app.Application) app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.07);
        fix.setLongitude(120.38);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        java.lang.reflect.Field open = ActivityManager.class.getDeclaredField("mActivities");
        open.setAccessible(true);
        for (Object screen : (java.util.List<?>) open.get(ActivityManager.getInstance())) EventBus.getDefault().unregister(screen);
        // a click in an earlier test may have left Butter Knife's "one click at a time" switch off
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** A click after the screen has settled (Butter Knife ignores a click that follows another too closely). */
    static void tap(Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** J30: from the list to the detail: header, sections; no waybill in transit answers 10090006. */
    @Test
    public void detailFromTheList() {
        NewMainActivty main = signInDriver();
        main.findViewById(R.id.my_waybill_ll).performClick();
        NewMyWaybillActivity list = next(main, NewMyWaybillActivity.class);
        NewMyWaybillAdapter all = NewMyWaybillActivityTest.adapter(list, AllWaybillFragment.class);
        waitFor("list", () -> all.getData().size() == 9);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        NewWaybillDetailActivity d = next(list, NewWaybillDetailActivity.class);
        waitFor("detail", () -> "到厂确认".equals(text(d, R.id.bottom_right_tv)));
        assertEquals("提箱", text(d, R.id.status_tv));
        assertEquals("运单号:wb0001", text(d, R.id.waybillUuid_tv));
        assertEquals("青岛海丰国际物流", text(d, R.id.authorizeName_tv));
        assertEquals("异常终止", text(d, R.id.rightTV));
        RecyclerView sections = d.findViewById(R.id.myRecyclerView);
        assertEquals(1 + 6, sections.getAdapter().getItemCount());

        // the waybill in transit asked for when there is none: the app's dialog, which closes the screen
        for (String uuid : new String[]{"wb0001", "wb0006", "wb0009"}) backend.state.find("waybills", "waybillUuid", uuid).addProperty("status", 8);
        NewWaybillDetailActivity none = Robolectric.buildActivity(NewWaybillDetailActivity.class).setup().get();
        waitFor("dialog", () -> none.findViewById(R.id.tv_content) != null);
        assertEquals("暂无承运中的运单", text(none, R.id.tv_content));
        none.findViewById(R.id.tv_confirm).performClick();
        assertTrue(none.isFinishing());
    }

    /** J31: punching the next node (到厂) from where the truck is; an abnormal waybill may not punch. */
    @Test
    public void punchTheNextNode() {
        signInDriver();
        NewWaybillDetailActivity d = open("wb0001", "到厂确认");
        d.findViewById(R.id.bottom_right_tv).performClick();
        d.findViewById(R.id.tv_cancel).performClick(); // "打卡": punch without going back for photos
        waitFor("punched", () -> "到厂".equals(text(d, R.id.status_tv)));
        assertEquals("装卸开始确认", text(d, R.id.bottom_right_tv));
        JsonObject w = waybill("wb0001");
        assertEquals(3, w.get("status").getAsInt());
        assertEquals(1, w.getAsJsonArray("statusRecord").get(4).getAsJsonObject().get("isDot").getAsInt());
        JsonObject point = backend.state.table("carTraces").get(backend.state.table("carTraces").size() - 1);
        assertEquals(36.07, point.get("lat").getAsDouble(), 1e-6);

        NewWaybillDetailActivity abnormal = open("wb0009", "装卸货完成确认");
        abnormal.findViewById(R.id.bottom_right_tv).performClick();
        assertEquals("订单异常,禁止打点", latestToast());
        assertEquals(4, waybill("wb0009").get("status").getAsInt());
    }

    /** J32: a photo added to the 提箱 node goes up to the image service and onto the node; a closed node refuses. */
    @Test
    public void uploadNodePhotos() throws Exception {
        signInDriver();
        NewWaybillDetailActivity d = open("wb0001", "到厂确认");
        RecyclerView nodes = nodes(d); // 到厂, 提箱, 接单
        row(nodes, 2).findViewById(R.id.select_image).performClick();
        assertEquals("当前节点不可再上传凭证", latestToast());
        row(nodes, 1).findViewById(R.id.select_image).performClick();
        pick(d, 188);
        waitFor("photo on the node", () -> photos(nodes, 1) == 2);
        JsonObject node = waybill("wb0001").getAsJsonArray("statusRecord").get(5).getAsJsonObject();
        assertEquals(2, node.getAsJsonArray("pictureInfo").size());
        assertTrue(node.getAsJsonArray("pictureInfo").get(1).getAsJsonObject().get("fileUrl").getAsString().startsWith(backend.baseUrl() + "files/"));
    }

    /** J33: a node photo opened large, replaced with a new picture, then deleted. */
    @Test
    public void replaceAndDeleteANodePhoto() throws Exception {
        signInDriver();
        NewWaybillDetailActivity d = open("wb0001", "到厂确认");
        RecyclerView nodes = nodes(d);
        ((RecyclerView) row(nodes, 1).findViewById(R.id.image_recyclerview)).getChildAt(0).performClick();
        NewShowBigImageActivity big = next(d, NewShowBigImageActivity.class);
        big.findViewById(R.id.updateImage).performClick();
        pick(big, 188);
        JsonObject node = waybill("wb0001").getAsJsonArray("statusRecord").get(5).getAsJsonObject();
        waitFor("replaced", () -> node.getAsJsonArray("pictureInfo").get(0).getAsJsonObject().get("fileUrl").getAsString().startsWith(backend.baseUrl()));
        big.findViewById(R.id.delImage).performClick();
        waitFor("deleted", big::isFinishing);
        assertEquals(0, node.getAsJsonArray("pictureInfo").size());
        assertEquals(0, photos(nodes, 1));
    }

    /** J34: a delivered waybill applies for completion and shows 运输完成申请中. */
    @Test
    public void applyForCompletion() {
        signInDriver();
        NewWaybillDetailActivity d = open("wb0002", "评价");
        assertEquals("申请完成", text(d, R.id.rightTV));
        d.findViewById(R.id.rightTV).performClick();
        waitFor("applied", () -> "运输完成申请中".equals(text(d, R.id.status_tv)));
        assertEquals(12, waybill("wb0002").get("status").getAsInt());
    }

    static NewWaybillDetailActivity open(String uuid, String button) {
        Intent intent = new Intent(app(), NewWaybillDetailActivity.class).putExtra("waybillUuid", uuid);
        NewWaybillDetailActivity d = Robolectric.buildActivity(NewWaybillDetailActivity.class, intent).setup().get();
        waitFor(uuid, () -> button.equals(text(d, R.id.bottom_right_tv)));
        return d;
    }

    static RecyclerView nodes(Activity d) {
        return d.findViewById(R.id.transport_node_recyclerview);
    }

    static int photos(RecyclerView nodes, int row) {
        RecyclerView images = row(nodes, row).findViewById(R.id.image_recyclerview);
        return images.getVisibility() == android.view.View.VISIBLE ? images.getAdapter().getItemCount() : 0;
    }

    /** A row of a list, laid out tall enough that every row exists (as scrolling to it would). */
    static android.view.View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the picker the screen opened with one new picture, as the picker would. */
    static void pick(Activity screen, int requestCode) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        File file = File.createTempFile("node", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("picture_selector_result", picked));
    }

    static JsonObject waybill(String uuid) {
        return backend.state.find("waybills", "waybillUuid", uuid);
    }

    static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }
}
