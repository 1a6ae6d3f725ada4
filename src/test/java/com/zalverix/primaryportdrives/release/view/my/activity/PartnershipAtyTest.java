/*
 * Tests the partnership screen reached from the me tab: the partner groups with a badge counting
 * pending invitations, the request list where invitations are agreed, refused or deleted, and
 * searching a company to apply to it. partnership() waits for two groups and a nonzero badge, and
 * list() and swipeLeft() find and drag rows. Agreeing stores status 1 and refusing stores status 2
 * on partnerRequests id 4, and a new application is stored with status 0.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalverix.baselib.widget.navigation.widget.MessageCircle;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Test;

public class PartnershipAtyTest extends AppTestCase {

    static PartnershipAty partnership() {
        meTab(signInDriver()).findViewById(R.id.partnership).performClick();
        PartnershipAty p = opened(PartnershipAty.class);
        // The explicit type argument on findViewById lets MessageCircle.getText() be compared with
        // 0 as a number.
        waitFor("partners", () -> list(p).getAdapter().getItemCount() == 2 && p.<MessageCircle>findViewById(R.id.messageCircle).getText() > 0);
        return p;
    }

    /** Drags a list row to the left, as to reveal its delete button. */
    static void swipeLeft(View row) {
        // The distance is half the width, negated: a row 1080 pixels wide is dragged 540 pixels
        // left, integer division rounds toward zero, and a row of width 0 gets a drag of 0.
        swipe(row, -row.getWidth() / 2);
    }

    /** The list of a screen. */
    static RecyclerView list(Activity a) {
        // Returns the RecyclerView found under the window's decor view; the tests use this on
        // screens with one list.
        return find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void partnersAreListedByKindWithThePendingInvitationsCounted() {
        PartnershipAty p = partnership();
        assertEquals(1, p.<MessageCircle>findViewById(R.id.messageCircle).getText());
        RecyclerView list = list(p);
        assertEquals("合作企业", text(list.getChildAt(0), R.id.tvTitle));
        assertEquals("(1)", text(list.getChildAt(0), R.id.tvCount));
        assertEquals("(1)", text(list.getChildAt(1), R.id.tvCount));
        // After the group header at position 0 is clicked, idling the main looper runs the queued
        // work, so position 1 holds the company row under that group.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View company = list.getChildAt(1);
        assertEquals("青岛港联运输有限公司", text(company, R.id.tvTitleSub));
        company.performClick();
        ApplyDetailsAty details = opened(ApplyDetailsAty.class);
        waitFor("details", () -> "对方已同意你的申请".equals(text(details.getWindow().getDecorView(), R.id.tvStatus)));
    }

    @Test
    public void invitationsAreAgreedAndHandledOnesDeleted() {
        click(partnership().findViewById(R.id.requestListLL));
        RequestListAty requests = opened(RequestListAty.class);
        RecyclerView list = list(requests);
        waitFor("applications", () -> rows(list) == 4);
        assertEquals("李记车队", text(list.getChildAt(0), R.id.tvUserType));
        // Row 0 still awaits an answer, so its tvGift shows the agree action; row 1 shows the
        // other side's refusal as text.
        assertEquals("同意", text(list.getChildAt(0), R.id.tvGift));
        assertEquals("对方拒绝了你的申请.", text(list.getChildAt(1), R.id.tvGift));

        tap(list.getChildAt(0).findViewById(R.id.tvGift));
        waitFor("agreed", () -> "已同意该申请".equals(text(list.getChildAt(0), R.id.tvGift)));
        // Row 0 is partnerRequests id 4, and agreeing sets its status to 1.
        assertEquals(1, backend.state.find("partnerRequests", "id", "4").get("status").getAsInt());

        // Swiping row 1 reveals its delete button; deleting leaves three rows and removes request
        // id 3 from the backend.
        swipeLeft(list.getChildAt(1));
        tap(list.getChildAt(1).findViewById(R.id.btnDelete));
        waitFor("deleted", () -> "删除成功".equals(latestToast()));
        assertEquals(3, rows(list));
        assertNull(backend.state.find("partnerRequests", "id", "3"));
    }

    @Test
    public void driverSearchesACompanyAndAppliesToJoinOnce() {
        partnership().findViewById(R.id.rightTV).performClick();
        SearchCompanyAty search = opened(SearchCompanyAty.class);
        type(search.getWindow().getDecorView(), R.id.searchET, "海湾");
        click(search.findViewById(R.id.search));
        RecyclerView list = list(search);
        waitFor("results", () -> rows(list) == 1);
        assertEquals("青岛海湾集装箱运输有限公司", text(list.getChildAt(0), R.id.tvUserType));
        tap(list.getChildAt(0));
        ApplyDetailsAty details = opened(ApplyDetailsAty.class);
        waitFor("details", () -> "青岛海湾集装箱运输有限公司".equals(text(details.getWindow().getDecorView(), R.id.tvName)));
        click(details.findViewById(R.id.addToCompany));
        waitFor("applied", () -> "申请已发送".equals(latestToast()));
        // After the first application, exactly one request for c0000003 is waiting with status 0.
        assertEquals(1, backend.state.where("partnerRequests", r -> r.get("orgUuid").getAsString().equals("c0000003")
                && r.get("status").getAsInt() == 0).size());

        // Reopening the same result and applying again is refused with the already-applied toast.
        tap(list.getChildAt(0));
        ApplyDetailsAty again = opened(ApplyDetailsAty.class);
        waitFor("details", () -> again.findViewById(R.id.addToCompany).getVisibility() == View.VISIBLE);
        click(again.findViewById(R.id.addToCompany));
        waitFor("refusal", () -> "已申请，请等待对方确认".equals(latestToast()));
    }

    @Test
    public void anInvitationIsRefusedFromItsDetails() {
        click(partnership().findViewById(R.id.requestListLL));
        RequestListAty requests = opened(RequestListAty.class);
        RecyclerView list = list(requests);
        waitFor("applications", () -> rows(list) == 4);
        // Tapping tvUserType rather than tvGift opens the details, where llOperator holds the
        // refuse action, instead of agreeing from the list.
        tap(list.getChildAt(0).findViewById(R.id.tvUserType));
        ApplyDetailsAty details = opened(ApplyDetailsAty.class);
        waitFor("details", () -> details.findViewById(R.id.llOperator).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.tvRefuse));
        waitFor("refused", () -> "已拒绝".equals(latestToast()));
        assertEquals(2, backend.state.find("partnerRequests", "id", "4").get("status").getAsInt());
    }
}
