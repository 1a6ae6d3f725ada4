package com.zalverix.primaryportdrives.release.view.identify;

import static com.zalverix.primaryportdrives.release.view.my.fragment.MyFragmentKotlinTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.my.activity.MyVehicleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J55: a vehicle is added from "my vehicles": tractor and trailer licences, then submitted without insurance. */
public class AddCarActivityTest extends AppTestCase {

    @Test
    public void vehicleWithItsTractorAndTrailerIsSubmitted() throws IOException {
        gallery();
        NewMainActivty main = signInDriver();
        meTab(main).findViewById(R.id.itOwnCar).performClick();
        MyVehicleActivity vehicles = next(main, MyVehicleActivity.class);
        vehicles.findViewById(R.id.rightMenuLL).performClick();
        AddCarActivity add = next(vehicles, AddCarActivity.class);
        click(add, R.id.btnSubmit);
        assertEquals("请完善牵引车证件信息", latestToast());

        click(add, R.id.llQY);
        TractorLicenseActivity tractor = next(add, TractorLicenseActivity.class);
        click(tractor, R.id.ivDriverPic);
        pickPhoto(tractor);
        waitFor("licence uploaded", () -> tractor.findViewById(R.id.lDriverPic).getVisibility() == View.GONE);
        View t = tractor.getWindow().getDecorView();
        type(t, R.id.etPlateNum, "B88888");
        type(t, R.id.etBrandModel, "解放J6P");
        type(t, R.id.etVinNo, "LFWSRXSJ1J1E00088");
        type(t, R.id.etEngineNo, "CA6DM2088");
        type(t, R.id.etCarType, "重型半挂牵引车");
        type(t, R.id.etOwner, "张建国");
        click(tractor, R.id.startTime);
        pickDate(tractor, 2018, 3, 1);
        click(tractor, R.id.endTime);
        pickDate(tractor, 2028, 3, 1);
        click(tractor, R.id.ivOperate);
        pickPhoto(tractor);
        waitFor("transport licence uploaded", () -> tractor.findViewById(R.id.llOpetate).getVisibility() == View.GONE);
        click(tractor, R.id.btnSubmit);
        waitFor("tractor done", () -> "完善成功".equals(((TextView) add.findViewById(R.id.tvTractor)).getText().toString()));

        click(add, R.id.llGC);
        TrailerActivity trailer = next(add, TrailerActivity.class);
        click(trailer, R.id.ivDriverPic);
        pickPhoto(trailer);
        waitFor("licence uploaded", () -> trailer.findViewById(R.id.lDriverPic).getVisibility() == View.GONE);
        View tr = trailer.getWindow().getDecorView();
        type(tr, R.id.etPlateNum, "B8888");
        click(trailer, R.id.operateIV);
        pickPhoto(trailer);
        waitFor("transport licence uploaded", () -> trailer.findViewById(R.id.operateLL).getVisibility() == View.GONE);
        click(trailer, R.id.btnSubmit);
        waitFor("trailer done", () -> "鲁B8888挂".equals(((TextView) add.findViewById(R.id.tvTrailer)).getText().toString()));

        click(add, R.id.btnSubmit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 放弃上传
        waitFor("submitted", () -> "认证资料已提交，请等待审核".equals(latestToast()) && add.isFinishing());
        JsonObject car = backend.state.find("vehicles", "plateNumber", "鲁B88888");
        assertEquals(10, car.get("ownerAuthStatus").getAsInt());
        assertEquals("鲁B8888挂", car.get("trailerPlateNumber").getAsString());
        assertEquals("LFWSRXSJ1J1E00088", car.getAsJsonObject("tractor").get("vinNo").getAsString());
        assertEquals(4, backend.state.table("vehicles").size());
    }

    // ---- helpers for the identification and vehicle screens ----

    /** Clicks a view; the looper then runs once, as Butter Knife takes one click per frame. */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's pictures (one JPEG, as the media provider lists it) and the storage and camera permissions. */
    public static void gallery() throws IOException {
        Gallery.image = new File(app().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.image)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the picture picker the screen opened: the gallery's picture is tapped. */
    public static void pickPhoto(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        find(picker.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Sets the date on the time picker the screen shows (tag "all") and confirms it. */
    public static void pickDate(FragmentActivity screen, int year, int month, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("all")).getDialog().getWindow().getDecorView();
        find(picker, DatePicker.class).updateDate(year, month - 1, day);
        clickText(picker, "确定");
    }

    /** Picks the option at an index on the option picker dialog shown last. */
    public static void pickOption(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class).setValue(index);
        clickText(picker, "确定");
    }

    public static void clickText(View root, String text) {
        TextView view = findText(root, text);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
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
