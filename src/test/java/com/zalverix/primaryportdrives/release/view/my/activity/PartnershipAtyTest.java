package com.zalverix.primaryportdrives.release.view.my.activity;

import static com.zalverix.primaryportdrives.release.view.my.activity.MyCenterAtyTest.find;
import static com.zalverix.primaryportdrives.release.view.my.fragment.MyFragmentKotlinTest.click;
import static com.zalverix.primaryportdrives.release.view.my.fragment.MyFragmentKotlinTest.meTab;
import static com.zalverix.primaryportdrives.release.view.my.fragment.MyFragmentKotlinTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalverix.baselib.widget.navigation.widget.MessageCircle;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;

import org.junit.Test;

public class PartnershipAtyTest extends AppTestCase {

    static PartnershipAty partnership() {
        meTab(signInDriver()).findViewById(R.id.partnership).performClick();
        PartnershipAty p = opened(PartnershipAty.class);
        waitFor("partners", () -> rows(p).getAdapter().getItemCount() == 2 && p.<MessageCircle>findViewById(R.id.messageCircle).getText() > 0);
        return p;
    }

    static RecyclerView rows(Activity a) {
        return find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    /** Rows of data in a list (not counting an empty view or a load-more footer); laid out once counted. */
    static int size(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger tap on a view inside a list (the lists take taps through their touch listeners). */
    static void tap(View view) {
        gesture(view, 0);
    }

    /** Drags a list row to the left, as to reveal its delete button. */
    static void swipeLeft(View row) {
        gesture(row, -row.getWidth() / 2);
    }

    private static void gesture(View view, int dx) {
        shadowOf(Looper.getMainLooper()).idle();
        View list = view;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        int[] at = new int[2], base = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(base);
        float x = at[0] - base[0] + view.getWidth() / 2f, y = at[1] - base[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2f, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void partnersAreListedByKindWithThePendingInvitationsCounted() {
        PartnershipAty p = partnership();
        assertEquals(1, p.<MessageCircle>findViewById(R.id.messageCircle).getText());
        RecyclerView list = rows(p);
        assertEquals("合作企业", text(list.getChildAt(0), R.id.tvTitle));
        assertEquals("(1)", text(list.getChildAt(0), R.id.tvCount));
        assertEquals("(1)", text(list.getChildAt(1), R.id.tvCount));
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
        RecyclerView list = rows(requests);
        waitFor("applications", () -> size(list) == 4);
        assertEquals("李记车队", text(list.getChildAt(0), R.id.tvUserType));
        assertEquals("同意", text(list.getChildAt(0), R.id.tvGift));
        assertEquals("对方拒绝了你的申请.", text(list.getChildAt(1), R.id.tvGift));

        tap(list.getChildAt(0).findViewById(R.id.tvGift));
        waitFor("agreed", () -> "已同意该申请".equals(text(list.getChildAt(0), R.id.tvGift)));
        assertEquals(1, backend.state.find("partnerRequests", "id", "4").get("status").getAsInt());

        swipeLeft(list.getChildAt(1));
        tap(list.getChildAt(1).findViewById(R.id.btnDelete));
        waitFor("deleted", () -> "删除成功".equals(latestToast()));
        assertEquals(3, size(list));
        assertNull(backend.state.find("partnerRequests", "id", "3"));
    }

    @Test
    public void driverSearchesACompanyAndAppliesToJoinOnce() {
        partnership().findViewById(R.id.rightTV).performClick();
        SearchCompanyAty search = opened(SearchCompanyAty.class);
        type(search.getWindow().getDecorView(), R.id.searchET, "海湾");
        click(search.findViewById(R.id.search));
        RecyclerView list = rows(search);
        waitFor("results", () -> size(list) == 1);
        assertEquals("青岛海湾集装箱运输有限公司", text(list.getChildAt(0), R.id.tvUserType));
        tap(list.getChildAt(0));
        ApplyDetailsAty details = opened(ApplyDetailsAty.class);
        waitFor("details", () -> "青岛海湾集装箱运输有限公司".equals(text(details.getWindow().getDecorView(), R.id.tvName)));
        click(details.findViewById(R.id.addToCompany));
        waitFor("applied", () -> "申请已发送".equals(latestToast()));
        assertEquals(1, backend.state.where("partnerRequests", r -> r.get("orgUuid").getAsString().equals("c0000003")
                && r.get("status").getAsInt() == 0).size());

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
        RecyclerView list = rows(requests);
        waitFor("applications", () -> size(list) == 4);
        tap(list.getChildAt(0).findViewById(R.id.tvUserType));
        ApplyDetailsAty details = opened(ApplyDetailsAty.class);
        waitFor("details", () -> details.findViewById(R.id.llOperator).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.tvRefuse));
        waitFor("refused", () -> "已拒绝".equals(latestToast()));
        assertEquals(2, backend.state.find("partnerRequests", "id", "4").get("status").getAsInt());
    }
}
