/*
 * Tests the driver's vehicle screens. The vehicle list is reached from the me tab, where one
 * vehicle at a time is bound for taking orders and a rejected one is reopened and resubmitted. The
 * insurance policy list and the maintenance date screen are each started by their own intent, with
 * a plate or a vehicle uuid. myVehicles() waits for three rows, and each test checks both the
 * screen and the backend rows after each action.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.identify.AddCarActivity;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My vehicles, a rejected vehicle resubmitted, insurance policies, maintenance date. */
public class MyVehicleTest extends AppTestCase {

    static MyVehicleActivity myVehicles() {
        NewMainActivty main = signInDriver();
        meTab(main).findViewById(R.id.itOwnCar).performClick();
        MyVehicleActivity vehicles = next(main, MyVehicleActivity.class);
        RecyclerView list = vehicles.findViewById(R.id.recyclerView);
        // Three rows are expected; the tests below use row 0 as the bound vehicle, row 1 as one
        // that can be bound, and row 2 as the rejected one.
        waitFor("vehicles", () -> rows(list) == 3);
        return vehicles;
    }

    @Test
    public void anotherPassedVehicleIsBoundToTakeOrders() {
        MyVehicleActivity vehicles = myVehicles();
        RecyclerView list = vehicles.findViewById(R.id.recyclerView);
        // Row 0 is already bound, so tapping its binder is refused.
        assertEquals("已绑定", text(list.getChildAt(0), R.id.tvBind));
        tap(list.getChildAt(0).findViewById(R.id.binder));
        waitFor("refused", () -> "该车辆已绑定接单".equals(latestToast()));

        tap(list.getChildAt(1).findViewById(R.id.binder));
        // Binding row 1 moves the bound label off row 0, whose label returns to the bind prompt;
        // vehicle v0000002 gets usagePermission 2, and the driver's carNo becomes the plate
        // asserted below.
        waitFor("bound", () -> "绑定成功".equals(latestToast()) && "已绑定".equals(text(list.getChildAt(1), R.id.tvBind)));
        assertEquals("绑定接单", text(list.getChildAt(0), R.id.tvBind));
        assertEquals(2, backend.state.find("vehicles", "uuid", "v0000002").get("usagePermission").getAsInt());
        assertEquals("鲁B67890", backend.state.find("users", "mobile", DRIVER).get("carNo").getAsString());
    }

    @Test
    public void rejectedVehicleIsResubmitted() {
        MyVehicleActivity vehicles = myVehicles();
        RecyclerView list = vehicles.findViewById(R.id.recyclerView);
        assertEquals("认证失败", text(list.getChildAt(2), R.id.tvResult));
        // Tapping the rejected row opens AddCarActivity filled with the saved plate and the
        // rejection reason.
        tap(list.getChildAt(2));
        AddCarActivity edit = next(vehicles, AddCarActivity.class);
        waitFor("details", () -> "审核失败原因：行驶证照片不清晰".equals(text(edit.getWindow().getDecorView(), R.id.tvFail)));
        assertEquals("U55555", text(edit.getWindow().getDecorView(), R.id.etPlateNum));
        click(edit, R.id.btnSubmit);
        answer(DialogInterface.BUTTON_NEGATIVE); // 放弃上传
        waitFor("resubmitted", () -> "认证资料已提交，请等待审核".equals(latestToast()));
        // The resubmitted vehicle v0000003 gets ownerAuthStatus 10.
        assertEquals(10, backend.state.find("vehicles", "uuid", "v0000003").get("ownerAuthStatus").getAsInt());
    }

    @Test
    public void insurancePoliciesAreAddedEditedAndDeleted() throws Exception {
        gallery();
        signInDriver();
        // The carNum extra selects whose policies are listed and is stored as the plate of the new
        // policy.
        MyInsuranceActivity policies = Robolectric.buildActivity(MyInsuranceActivity.class,
                new Intent(app(), MyInsuranceActivity.class).putExtra("carNum", "鲁B12345")).setup().get();
        RecyclerView list = policies.findViewById(R.id.rvBaoXian);
        waitFor("policies", () -> rows(list) == 2);

        click(policies, R.id.rightTV);
        AddInsuranceActivity add = next(policies, AddInsuranceActivity.class);
        // The add form is used only after backend.calls() holds listSystemConfig exactly twice.
        waitFor("selectors", () -> backend.calls().stream().filter("listSystemConfig"::equals).count() == 2);
        quiet(); // the call is answered and handled
        // An empty submit is refused on the insurance type first.
        click(add, R.id.btnSubmit);
        assertEquals("请选择保险种类！", latestToast());
        click(add, R.id.jvType);
        // Type option index 2 is expected to be stored as insuranceTypeEnum 3.
        pickOption(2);
        click(add, R.id.jvCompany);
        pickOption(2);
        click(add, R.id.jvTime);
        // pickDate takes a one-based month, as the maintenance test shows, so this is 30 June
        // 2030.
        pickDate(add, 2030, 6, 30);
        typeIn(add, R.id.jvCarBaoDan, "PDGA203000088");
        click(add, R.id.ivIns);
        pickPhoto(add);
        waitFor("policy photo", () -> add.findViewById(R.id.addFaceLL).getVisibility() == View.GONE);
        click(add, R.id.btnSubmit);
        waitFor("added", () -> "添加成功".equals(latestToast()) && add.isFinishing());
        JsonObject added = backend.state.find("insurances", "policyNumber", "PDGA203000088");
        assertEquals(3, added.get("insuranceTypeEnum").getAsInt());
        assertEquals("鲁B12345", added.get("plateNumber").getAsString());

        // Row 0 is policy ins0000001: tapping it reopens AddInsuranceActivity as an editor, and
        // only the policy number is changed.
        tap(list.getChildAt(0));
        AddInsuranceActivity edit = next(policies, AddInsuranceActivity.class);
        typeIn(edit, R.id.jvCarBaoDan, "PDZA201900009");
        click(edit, R.id.btnSubmit);
        waitFor("edited", () -> "修改成功".equals(latestToast()));
        assertEquals("PDZA201900009", backend.state.find("insurances", "uuid", "ins0000001").get("policyNumber").getAsString());

        // On a policy's editor, rightTV deletes the policy, whereas on the list screen it opened
        // an empty form; row 1 is ins0000002.
        tap(list.getChildAt(1));
        AddInsuranceActivity delete = next(policies, AddInsuranceActivity.class);
        click(delete, R.id.rightTV);
        waitFor("deleted", () -> "删除成功".equals(latestToast()));
        assertEquals(null, backend.state.find("insurances", "uuid", "ins0000002"));
    }

    @Test
    public void maintenanceDateIsSet() {
        signInDriver();
        Intent intent = new Intent(app(), MyMaintainActivity.class).putExtra("uuid", "v0000001");
        MyMaintainActivity maintain = Robolectric.buildActivity(MyMaintainActivity.class, intent).setup().get();
        click(maintain, R.id.tvUpdate);
        // Month 8 here is August: the stored time must equal GregorianCalendar(2030, 7, 15), whose
        // month field counts from 0, and the screen shows 2030年08月 and day 15.
        pickDate(maintain, 2030, 8, 15);
        waitFor("saved", () -> "修改成功".equals(latestToast()));
        assertEquals("2030年08月", text(maintain.getWindow().getDecorView(), R.id.tvYm));
        assertEquals("15", text(maintain.getWindow().getDecorView(), R.id.tvday));
        assertEquals(backend.state.find("vehicles", "uuid", "v0000001").get("maintenanceDate").getAsLong(),
                new java.util.GregorianCalendar(2030, 7, 15).getTimeInMillis());

        // A copy of the intent with an unknown uuid gets the vehicle-not-found refusal for the
        // same date.
        MyMaintainActivity unknown = Robolectric.buildActivity(MyMaintainActivity.class,
                new Intent(intent).putExtra("uuid", "v9999999")).setup().get();
        click(unknown, R.id.tvUpdate);
        pickDate(unknown, 2030, 8, 15);
        waitFor("refused", () -> "车辆不存在".equals(latestToast()));
    }
}
