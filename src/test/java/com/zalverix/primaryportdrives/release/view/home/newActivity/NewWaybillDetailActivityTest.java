/*
 * Covers the waybill detail screen. It opens from the list and shows a header and sections, and
 * with no waybill in transit it shows a dialog that closes the screen. It also covers punching the
 * next node, refusing a punch for an abnormal waybill, adding, replacing and deleting node photos,
 * and applying for completion. nodes(), photos() and pick() are shared by these tests. pick()
 * answers the photo picker the screen started for result with a temporary file wrapped as
 * LocalMedia.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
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

public class NewWaybillDetailActivityTest extends AppTestCase {

    @Before
    public void before() {
        // Runs before each test, so the device helper is in place before the detail is opened or a
        // location is punched.
        device();
    }

    /** From the list to the detail: header, sections; no waybill in transit answers 10090006. */
    @Test
    public void detailFromTheList() {
        NewMainActivty main = signInDriver();
        main.findViewById(R.id.my_waybill_ll).performClick();
        NewMyWaybillActivity list = next(main, NewMyWaybillActivity.class);
        NewMyWaybillAdapter all = waybillTab(list, AllWaybillFragment.class);
        waitFor("list", () -> all.getData().size() == 9);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        NewWaybillDetailActivity d = next(list, NewWaybillDetailActivity.class);
        // The detail is loaded once the bottom button shows the next step.
        waitFor("detail", () -> "到厂确认".equals(text(d, R.id.bottom_right_tv)));
        assertEquals("提箱", text(d, R.id.status_tv));
        assertEquals("运单号:wb0001", text(d, R.id.waybillUuid_tv));
        assertEquals("青岛海丰国际物流", text(d, R.id.authorizeName_tv));
        assertEquals("异常终止", text(d, R.id.rightTV));
        RecyclerView sections = d.findViewById(R.id.myRecyclerView);
        // The detail list holds seven rows, written as one plus six.
        assertEquals(1 + 6, sections.getAdapter().getItemCount());

        // the waybill in transit asked for when there is none: the app's dialog, which closes the screen
        for (String uuid : new String[]{"wb0001", "wb0006", "wb0009"}) backend.state.find("waybills", "waybillUuid", uuid).addProperty("status", 8);
        // Built with no extras, the screen looks for the waybill in transit instead of a given
        // one.
        NewWaybillDetailActivity none = Robolectric.buildActivity(NewWaybillDetailActivity.class).setup().get();
        waitFor("dialog", () -> none.findViewById(R.id.tv_content) != null);
        assertEquals("暂无承运中的运单", text(none, R.id.tv_content));
        none.findViewById(R.id.tv_confirm).performClick();
        // Confirming the dialog finishes the screen.
        assertTrue(none.isFinishing());
    }

    /** Punching the next node (到厂) from where the truck is; an abnormal waybill may not punch. */
    @Test
    public void punchTheNextNode() {
        signInDriver();
        NewWaybillDetailActivity d = openWaybill("wb0001", "到厂确认");
        d.findViewById(R.id.bottom_right_tv).performClick();
        d.findViewById(R.id.tv_cancel).performClick(); // "打卡": punch without going back for photos
        waitFor("punched", () -> "到厂".equals(text(d, R.id.status_tv)));
        assertEquals("装卸开始确认", text(d, R.id.bottom_right_tv));
        JsonObject w = driverWaybill("wb0001");
        // The punch moves wb0001 to status 3, shown as 到厂.
        assertEquals(3, w.get("status").getAsInt());
        // statusRecord entry 4 is the node just punched, now marked with isDot 1.
        assertEquals(1, w.getAsJsonArray("statusRecord").get(4).getAsJsonObject().get("isDot").getAsInt());
        JsonObject point = backend.state.table("carTraces").get(backend.state.table("carTraces").size() - 1);
        // The last car trace carries the latitude sent with the punch.
        assertEquals(36.07, point.get("lat").getAsDouble(), 1e-6);

        NewWaybillDetailActivity abnormal = openWaybill("wb0009", "装卸货完成确认");
        abnormal.findViewById(R.id.bottom_right_tv).performClick();
        // wb0009 is abnormal, so the punch is refused with a toast.
        assertEquals("订单异常,禁止打点", latestToast());
        // The refused punch leaves the status at 4.
        assertEquals(4, driverWaybill("wb0009").get("status").getAsInt());
    }

    /** A photo added to the 提箱 node goes up to the image service and onto the node; a closed node refuses. */
    @Test
    public void uploadNodePhotos() throws Exception {
        signInDriver();
        NewWaybillDetailActivity d = openWaybill("wb0001", "到厂确认");
        RecyclerView nodes = nodes(d); // 到厂, 提箱, 接单
        // Row 2 is a closed node, which refuses new photos.
        row(nodes, 2).findViewById(R.id.select_image).performClick();
        assertEquals("当前节点不可再上传凭证", latestToast());
        row(nodes, 1).findViewById(R.id.select_image).performClick();
        // The node's photo picker is started with request code 188.
        pick(d, 188);
        // The 提箱 row grows from one photo to two once the upload lands.
        waitFor("photo on the node", () -> photos(nodes, 1) == 2);
        // Row 1 on screen matches statusRecord entry 5; the record order differs from the row
        // order.
        JsonObject node = driverWaybill("wb0001").getAsJsonArray("statusRecord").get(5).getAsJsonObject();
        assertEquals(2, node.getAsJsonArray("pictureInfo").size());
        assertTrue(node.getAsJsonArray("pictureInfo").get(1).getAsJsonObject().get("fileUrl").getAsString().startsWith(backend.baseUrl() + "files/"));
    }

    /** A node photo opened large, replaced with a new picture, then deleted. */
    @Test
    public void replaceAndDeleteANodePhoto() throws Exception {
        signInDriver();
        NewWaybillDetailActivity d = openWaybill("wb0001", "到厂确认");
        RecyclerView nodes = nodes(d);
        ((RecyclerView) row(nodes, 1).findViewById(R.id.image_recyclerview)).getChildAt(0).performClick();
        NewShowBigImageActivity big = next(d, NewShowBigImageActivity.class);
        big.findViewById(R.id.updateImage).performClick();
        // The big-image screen starts its own picker, so pick() is pointed at it.
        pick(big, 188);
        JsonObject node = driverWaybill("wb0001").getAsJsonArray("statusRecord").get(5).getAsJsonObject();
        // The first photo counts as replaced once its URL points at the backend.
        waitFor("replaced", () -> node.getAsJsonArray("pictureInfo").get(0).getAsJsonObject().get("fileUrl").getAsString().startsWith(backend.baseUrl()));
        big.findViewById(R.id.delImage).performClick();
        waitFor("deleted", big::isFinishing);
        // Deleting removes the only photo left on the node and closes the big-image screen.
        assertEquals(0, node.getAsJsonArray("pictureInfo").size());
        assertEquals(0, photos(nodes, 1));
    }

    /** A delivered waybill applies for completion and shows 运输完成申请中. */
    @Test
    public void applyForCompletion() {
        signInDriver();
        NewWaybillDetailActivity d = openWaybill("wb0002", "评价");
        // A delivered waybill offers 申请完成 on rightTV.
        assertEquals("申请完成", text(d, R.id.rightTV));
        d.findViewById(R.id.rightTV).performClick();
        waitFor("applied", () -> "运输完成申请中".equals(text(d, R.id.status_tv)));
        // Applying for completion sets status 12.
        assertEquals(12, driverWaybill("wb0002").get("status").getAsInt());
    }

    static RecyclerView nodes(Activity d) {
        // The node list is ordered newest first, as the tests' row indexes show.
        return d.findViewById(R.id.transport_node_recyclerview);
    }

    static int photos(RecyclerView nodes, int row) {
        RecyclerView images = row(nodes, row).findViewById(R.id.image_recyclerview);
        // A hidden image list counts as zero photos, which is how an empty node shows.
        return images.getVisibility() == android.view.View.VISIBLE ? images.getAdapter().getItemCount() : 0;
    }

    /** Answers the picker the screen opened with one new picture, as the picker would. */
    static void pick(Activity screen, int requestCode) throws Exception {
        // The intent the screen started for a result is taken, and its request code must match the
        // one expected.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        File file = File.createTempFile("node", ".jpg");
        // A few bytes are written so the file is not empty when the screen uploads it.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia(file.getPath());
        media.setCompressed(true);
        // The media is marked compressed, with its compress path set to the same file.
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The list goes back under the picture_selector_result extra with RESULT_OK, as the screen
        // expects from the picker.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("picture_selector_result", picked));
    }
}
