/*
 * Exercises the supply hall's two tabs, assigned goods and platform goods, against the backend
 * state. Assigned goods are refused, then accepted; an acceptance is turned back while a waybill
 * is in transit, and the tab title's bracketed count follows the row count. Platform goods are
 * grabbed only once the contract agreement is in force, after which the home screen's in-transit
 * card shows the new waybill. They are also filtered through a popup that combines a province,
 * city and district picker with a client field. pick clicks list items by exact text and drives
 * that picker.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.find.WebViewActivity;
import com.zalverix.primaryportdrives.release.view.home.frgament.AssignmentOfGoodsFragment;
import com.zalverix.primaryportdrives.release.view.home.frgament.PlatformSourcingFragment;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import org.junit.Test;

public class SupplyHallActivityTest extends AppTestCase {

    @Test
    public void assignedGoodsRefusedAndAccepted() {
        NewMainActivty main = signInDriver();
        SupplyHallActivity hall = openHall(main);
        RecyclerView list = hallList(hall, AssignmentOfGoodsFragment.class);
        waitFor("assigned goods", () -> rows(list) == 2);
        // The title shows the assigned row count in brackets: 2 here, then 1 and 0 below.
        assertEquals("指派货源(2)", hall.commonTabLayout.getTitleView(0).getText().toString());
        assertEquals("海尔国际物流", text(row(list, 0), R.id.upstreamNameTv));

        row(list, 0).findViewById(R.id.refuse_btn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("refused", () -> rows(list) == 1);
        assertEquals("指派货源(1)", hall.commonTabLayout.getTitleView(0).getText().toString());
        // A refused source is stored with status 2.
        assertEquals(2, goodsSource("gs3002").get("status").getAsInt());

        // a waybill still in transit: the app shows why it can't take another
        row(list, 0).findViewById(R.id.accept_btn).performClick();
        // Accept first opens a custom dialog, and its confirm button sends the request.
        latestDialog().findViewById(R.id.confirm).performClick();
        waitFor("refusal", () -> dialogMessage().startsWith("您有一笔正在承运的订单"));
        answer(DialogInterface.BUTTON_NEGATIVE);

        // With transit finished, the same remaining row is accepted.
        finishWaybillsInTransit();
        row(list, 0).findViewById(R.id.accept_btn).performClick();
        latestDialog().findViewById(R.id.confirm).performClick();
        waitFor("accepted", () -> dialogMessage().startsWith("您已承运此订单"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The accepted row leaves the list, so the count falls to zero.
        assertEquals(0, rows(list));
        assertEquals("指派货源(0)", hall.commonTabLayout.getTitleView(0).getText().toString());
        // The source points at its waybill, which now belongs to the signed-in driver, with the
        // source's lading number and status 1.
        JsonObject waybill = backend.state.find("waybills", "waybillUuid", goodsSource("gs3001").get("waybillUuid").getAsString());
        assertEquals("d0000001", waybill.get("driverUuid").getAsString());
        assertEquals("HF2602001", waybill.get("ladingNo").getAsString());
        assertEquals(1, waybill.get("status").getAsInt());
    }

    @Test
    public void platformGoodsGrabbedWhenNothingIsInTransit() {
        // Finished before sign-in, so the home screen's in-transit card starts empty.
        finishWaybillsInTransit();
        NewMainActivty main = signInDriver();
        // The in-transit card is the first child fragment of the main screen's first fragment; its
        // view is held so the test can read it again after the grab.
        View inTransit = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView();
        waitFor("nothing in transit", () -> inTransit.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        inTransit.findViewById(R.id.go_receipt_btn).performClick();
        SupplyHallActivity hall = next(main, SupplyHallActivity.class);
        hall.commonTabLayout.getTitleView(1).performClick();
        RecyclerView list = hallList(hall, PlatformSourcingFragment.class);
        waitFor("platform goods", () -> rows(list) == 2);
        assertEquals("提单号:HF2602005", text(row(list, 0), R.id.ladingNoTv));

        row(list, 0).findViewById(R.id.grab_sheet_btn).performClick();
        // The contract span in the confirm dialog opens a web page for gs3005, the first row.
        Dialog confirm = latestDialog();
        TextView contract = confirm.findViewById(R.id.tvAgreement);
        ((Spanned) contract.getText()).getSpans(0, contract.length(), ClickableSpan.class)[0].onClick(contract);
        WebViewActivity page = next(hall, WebViewActivity.class);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("&uuid=gs3005"));
        // After one click on agreeLL the confirm is refused with a toast; after a second it goes
        // through, so each click flips the agreement.
        confirm.findViewById(R.id.agreeLL).performClick();
        confirm.findViewById(R.id.confirm).performClick();
        assertEquals("请同意《货物运输委托合同》", latestToast());
        confirm.findViewById(R.id.agreeLL).performClick();
        confirm.findViewById(R.id.confirm).performClick();
        waitFor("grabbed", () -> dialogMessage().startsWith("您已承运此订单"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The platform count drops from 2 to 1, and the source is stored with status 1.
        assertEquals("平台货源(1)", hall.commonTabLayout.getTitleView(1).getText().toString());
        assertEquals(1, goodsSource("gs3005").get("status").getAsInt());

        // The held in-transit view now shows the new waybill, with 提箱 as the next node and a
        // two-line start address.
        waitFor("home shows it in transit", () -> inTransit.findViewById(R.id.have_data_ll).getVisibility() == View.VISIBLE);
        assertEquals("下一节点：提箱", text(inTransit, R.id.nextStatus_tv));
        assertEquals("青岛市\n胶州市", text(inTransit, R.id.start_tv));
        inTransit.findViewById(R.id.see_detail_tv).performClick();
        NewWaybillDetailActivity detail = next(main, NewWaybillDetailActivity.class);
        String uuid = goodsSource("gs3005").get("waybillUuid").getAsString();
        // The detail's waybill text must name the uuid that the grab wrote on gs3005.
        waitFor("the new waybill's detail", () -> ("运单号:" + uuid).equals(text(detail, R.id.waybillUuid_tv)));
    }

    @Test
    public void platformGoodsFilteredByStartAddressAndClient() {
        SupplyHallActivity hall = openHall(signInDriver());
        hall.commonTabLayout.getTitleView(1).performClick();
        RecyclerView list = hallList(hall, PlatformSourcingFragment.class);
        waitFor("platform goods", () -> rows(list) == 2);

        // The filter popup is read as the latest popup window after the title bar's right text is
        // tapped.
        hall.titleBar.findViewById(R.id.rightTV).performClick();
        View filter = shadowOf((Application) app()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.start_address_ll).performClick();
        View picker = dialogView();
        ListView places = find(picker, ListView.class);
        // Each pick replaces the list's items: first the province, then the city.
        pick(places, "山东省");
        pick(places, "青岛市");
        // Confirming at city level is refused with a toast, so a district must be picked first.
        withText(picker, "确定").performClick();
        assertEquals("地址还没有选完整哦", latestToast());
        pick(places, "黄岛区");
        withText(picker, "确定").performClick();
        assertEquals("黄岛区", text(filter, R.id.start_point_area_tv));
        type(filter, R.id.client_et, "中外运");
        filter.findViewById(R.id.sure_tv).performClick();
        // District and client together leave one of the two rows.
        waitFor("filtered", () -> rows(list) == 1);
        assertEquals("提单号:ZWY2602004", text(row(list, 0), R.id.ladingNoTv));
        assertEquals("平台货源(1)", hall.commonTabLayout.getTitleView(1).getText().toString());
    }

    /**
     * Scans the items and clicks each one equal to name, passing its position as the id; the count
     * is read on every pass, since a click can replace the items. If nothing matches, nothing is
     * clicked.
     */
    static void pick(ListView places, String name) {
        for (int i = 0; i < places.getAdapter().getCount(); i++) {
            if (name.equals(places.getAdapter().getItem(i))) places.performItemClick(null, i, i);
        }
    }
}
