/*
 * Walks a vehicle from my vehicles into the add screen, fills the tractor and trailer licence
 * screens in turn, and submits without insurance. Submitting first, with nothing filled in, is
 * refused with a toast. Each licence screen reports back through a summary text on the add screen,
 * and the test waits for that text before moving on. The final submit stores a vehicle whose plate
 * gains the 鲁 prefix and whose trailer plate also gains 挂, bringing the backend to four vehicles.
 */
package com.zalverix.primaryportdrives.release.view.identify;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.my.activity.MyVehicleActivity;

import java.io.IOException;

import org.junit.Test;

/** A vehicle is added from "my vehicles": tractor and trailer licences, then submitted without insurance. */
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
        // An uploaded photo hides its placeholder layout, which is what the wait checks.
        waitFor("licence uploaded", () -> tractor.findViewById(R.id.lDriverPic).getVisibility() == View.GONE);
        View t = tractor.getWindow().getDecorView();
        // The plate is typed without the province prefix; it is stored as 鲁B88888.
        type(t, R.id.etPlateNum, "B88888");
        type(t, R.id.etBrandModel, "解放J6P");
        type(t, R.id.etVinNo, "LFWSRXSJ1J1E00088");
        type(t, R.id.etEngineNo, "CA6DM2088");
        type(t, R.id.etCarType, "重型半挂牵引车");
        type(t, R.id.etOwner, "张建国");
        click(tractor, R.id.startTime);
        // pickDate takes year, month and day; the validity runs ten years from start to end.
        pickDate(tractor, 2018, 3, 1);
        click(tractor, R.id.endTime);
        pickDate(tractor, 2028, 3, 1);
        click(tractor, R.id.ivOperate);
        pickPhoto(tractor);
        waitFor("transport licence uploaded", () -> tractor.findViewById(R.id.llOpetate).getVisibility() == View.GONE);
        click(tractor, R.id.btnSubmit);
        // Back on the add screen, the tractor row reads 完善成功 once the licence has been accepted.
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
        // The trailer row shows the full trailer plate, both prefixed and suffixed.
        waitFor("trailer done", () -> "鲁B8888挂".equals(((TextView) add.findViewById(R.id.tvTrailer)).getText().toString()));

        click(add, R.id.btnSubmit);
        answer(DialogInterface.BUTTON_NEGATIVE); // 放弃上传
        waitFor("submitted", () -> "认证资料已提交，请等待审核".equals(latestToast()) && add.isFinishing());
        JsonObject car = backend.state.find("vehicles", "plateNumber", "鲁B88888");
        // The stored vehicle keeps ownerAuthStatus 10, the trailer plate and the tractor VIN, and
        // the table grows to four.
        assertEquals(10, car.get("ownerAuthStatus").getAsInt());
        assertEquals("鲁B8888挂", car.get("trailerPlateNumber").getAsString());
        assertEquals("LFWSRXSJ1J1E00088", car.getAsJsonObject("tractor").get("vinNo").getAsString());
        assertEquals(4, backend.state.table("vehicles").size());
    }
}
