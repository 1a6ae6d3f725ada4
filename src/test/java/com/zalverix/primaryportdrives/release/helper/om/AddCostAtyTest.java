package com.zalverix.primaryportdrives.release.helper.om;

import static com.zalverix.primaryportdrives.release.helper.HelperMainActivityTest.clickText;
import static com.zalverix.primaryportdrives.release.helper.HelperMainActivityTest.find;
import static com.zalverix.primaryportdrives.release.helper.HelperMainActivityTest.row;
import static com.zalverix.primaryportdrives.release.helper.HelperMainActivityTest.rows;
import static com.zalverix.primaryportdrives.release.helper.HelperMainActivityTest.tap;
import static com.zalverix.primaryportdrives.release.helper.HelperMainActivityTest.text;
import static com.zalverix.primaryportdrives.release.helper.om.OMFragmentTest.stage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J106-J107: the waybills a cost can go to; a cost with its type, amount and invoice photo. */
public class AddCostAtyTest extends AppTestCase {

    @Test
    public void waybillsOfTheDeliveryAreChosen() {
        AddCostAty cost = addCost(signInHelper());
        CostListAty waybills = chooseWaybills(cost, 0, 2, 2);
        RecyclerView list = waybills.findViewById(R.id.refreshView);
        assertEquals("车牌号：鲁B23456", text(row(list, 1), R.id.tvCarNum));
        assertEquals("箱型箱量：1*40'HQ", text(row(list, 1), R.id.text3));
        waybills.findViewById(R.id.rightTV).performClick();
        assertTrue(waybills.isFinishing());
        assertEquals("YD20240503001 ", text(cost.getWindow().getDecorView(), R.id.tvWaybillUuid));
    }

    @Test
    public void costWithTypeAmountAndInvoice() throws Exception {
        AddCostAty cost = addCost(signInHelper());
        cost.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请添加运单号", latestToast());
        chooseWaybills(cost, 0, 2).findViewById(R.id.rightTV).performClick();
        cost.findViewById(R.id.llCost).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class).setValue(2);
        clickText(picker, "确定");
        assertEquals("过路费", text(cost.getWindow().getDecorView(), R.id.tvCost));
        ((TextView) cost.findViewById(R.id.etMoney)).setText("350");
        cost.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请上传凭证-发票", latestToast());

        pickPhoto(cost);
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor("invoice uploaded", () -> !uploading.isShowing());
        cost.findViewById(R.id.btnConfirm).performClick();
        waitFor("added", () -> "添加成功".equals(latestToast()));
        List<JsonObject> costs = backend.state.table("helperCosts");
        assertEquals(2, costs.size());
        assertEquals("YD20240503003", costs.get(1).get("waybillUuid").getAsString());
        assertEquals("过路费", costs.get(0).get("costName").getAsString());
        assertEquals("350.00", costs.get(0).get("money").getAsString());
        assertTrue(costs.get(0).get("voucher").getAsString().startsWith(backend.baseUrl() + "files/"));
    }

    /** 录入费用 on the first waybill in transport (YD20240503001). */
    private static AddCostAty addCost(HelperMainActivity main) {
        tap(row(stage(main, 1, 2), 1).findViewById(R.id.costEntry));
        return next(main, AddCostAty.class);
    }

    /** Opens the waybill list of the cost and ticks rows; the last one is ticked and unticked again when given twice. */
    private static CostListAty chooseWaybills(AddCostAty cost, int... positions) {
        cost.findViewById(R.id.ivAdd).performClick();
        CostListAty waybills = next(cost, CostListAty.class);
        RecyclerView list = rows(waybills.getWindow().getDecorView(), 3);
        for (int p : positions) tap(row(list, p).findViewById(R.id.llCheck));
        return waybills;
    }

    /** The invoice photo: picked on the picture picker the screen opens (the device holds one picture). */
    private static void pickPhoto(AddCostAty screen) throws Exception {
        Gallery.image = new File(app().getCacheDir(), "invoice.jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.image)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(R.id.ivVoucherAdd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        find(picker.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The media provider as the picker reads it: one picture. */
    public static class Gallery extends ContentProvider {
        static File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1L, image.getPath(), image.getName(), image.length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
