/*
 * Checks messaging for drivers and helpers: the category list with unread counts and
 * mark-all-read, one category's message list, the urgent-feedback detail screen, and push
 * notifications opened from the tray. Tests read and change the messages table through
 * backend.state and count requested endpoints through backend.calls(). The private helpers
 * broadcast a notification-opened intent and open the driver's message tab. They also count unread
 * messages per user and type, and the tests compare those counts with what the screens show.
 */
package com.zalverix.primaryportdrives.release.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;
import com.zalverix.primaryportdrives.release.view.home.activity.MsgListAty;
import com.zalverix.primaryportdrives.release.view.home.activity.UrgentDetailsAty;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewWaybillDetailActivity;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.home.newActivity.SupplyHallActivity;

import org.junit.Test;

/** Message categories, message lists, urgent-feedback results and push notifications. */
public class MessageTest extends AppTestCase {

    @Test
    public void categoriesShowUnreadCountsAndAllCanBeMarkedRead() {
        NewMainActivty main = signInDriver();
        // The home badge shows while the driver has unread messages.
        waitFor("badge", () -> main.findViewById(R.id.msgCircle).getVisibility() == View.VISIBLE);
        RecyclerView rv = messageTab(main);
        // The third category row shows one unread message.
        assertEquals("1", text(rv.getChildAt(2), R.id.message_num_tv));

        View readAll = main.getSupportFragmentManager().findFragmentByTag("navigation_tab_1").getView().findViewById(R.id.rightTV);
        // Mark-all-read is the right-hand title text of the message tab's fragment,
        // navigation_tab_1.
        click(readAll);
        // Both the backend rows and the row's count view must change, so the list refreshes after
        // the request.
        waitFor("all read", () -> unread("d0000001", 0) == 0 && rv.getChildAt(2).findViewById(R.id.message_num_tv).getVisibility() == View.GONE);
        waitFor("badge cleared", () -> main.findViewById(R.id.msgCircle).getVisibility() == View.GONE);
        // A second tap with nothing unread sends no request, so the endpoint is counted exactly
        // once.
        click(readAll);
        assertEquals(1, backend.calls().stream().filter("changeAllReadApp"::equals).count());
    }

    @Test
    public void aListMarksItsTypeReadDeletesAndOpensTheWaybill() {
        NewMainActivty main = signInDriver();
        RecyclerView titles = messageTab(main);
        tap(titles.getChildAt(2));
        MsgListAty list = next(main, MsgListAty.class);
        RecyclerView rv = list.findViewById(R.id.refreshView);
        // Opening a category marks its type read on the server, which the test waits for along
        // with the two rows.
        waitFor("messages", () -> rows(rv) == 2 && backend.calls().contains("changeReadApp"));
        quiet(); // the call is answered and handled
        assertEquals("运单派发", text(rv.getChildAt(0), R.id.tvTitle));
        // All of the driver's type-3 messages are now read.
        assertEquals(0, unread("d0000001", 3));

        // The details link of a waybill message starts the waybill screen with that message's
        // waybill id.
        tap(rv.getChildAt(0).findViewById(R.id.rlCheckDetails));
        Intent waybill = shadowOf(list).getNextStartedActivity();
        assertEquals(NewWaybillDetailActivity.class.getName(), waybill.getComponent().getClassName());
        assertEquals("wb0001", waybill.getStringExtra("waybillUuid"));

        longPress(rv.getChildAt(1));
        AlertDialog ask = (AlertDialog) latestDialog();
        // Cancelling the delete dialog must not send a delete request.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(backend.calls().contains("deletedMessageApp"));
        longPress(rv.getChildAt(1));
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor("deleted", () -> "删除成功".equals(latestToast()));
        assertEquals(1, backend.calls().stream().filter("deletedMessageApp"::equals).count());
        // The second row is message 5, and it is gone from the messages table after the confirmed
        // delete.
        assertNull(backend.state.find("messages", "id", "5"));
    }

    @Test
    public void urgentFeedbackResultAndBackHome() {
        NewMainActivty main = signInDriver();
        // The fourth category holds urgent-feedback results.
        tap(messageTab(main).getChildAt(3));
        MsgListAty list = next(main, MsgListAty.class);
        RecyclerView rv = list.findViewById(R.id.refreshView);
        waitFor("messages", () -> rows(rv) == 1);
        assertEquals("处理结果：处理完成", text(rv.getChildAt(0), R.id.tvTitle));
        tap(rv.getChildAt(0).findViewById(R.id.rlCheckDetails));
        UrgentDetailsAty details = next(list, UrgentDetailsAty.class);
        // The result fields fill in once the detail request returns, so the test waits on the
        // handler's name.
        waitFor("result", () -> "王调度".equals(text(details.getWindow().getDecorView(), R.id.tvHandlePerson)));
        assertEquals("处理完成", text(details.getWindow().getDecorView(), R.id.tvHandleStatus));
        click(details.findViewById(R.id.backHome));
        // backHome leads to the driver's main activity.
        next(details, NewMainActivty.class);
    }

    @Test
    public void helperOpensMessagesFromTheHomeScreen() {
        HelperMainActivity home = signInHelper();
        click(home.findViewById(R.id.llMsg));
        MessageAty messages = next(home, MessageAty.class);
        RecyclerView rv = messages.findViewById(R.id.refreshView);
        // The helper's message screen lists the same four categories as the driver's tab.
        waitFor("categories", () -> rows(rv) == 4);
        tap(rv.getChildAt(3));
        MsgListAty list = next(messages, MsgListAty.class);
        RecyclerView msgs = list.findViewById(R.id.refreshView);
        waitFor("messages", () -> rows(msgs) == 1);
        tap(msgs.getChildAt(0).findViewById(R.id.rlCheckDetails));
        UrgentDetailsAty details = next(list, UrgentDetailsAty.class);
        waitFor("result", () -> !text(details, R.id.tvDesc).isEmpty()); // 正在处理 is also the layout's own text
        assertEquals("正在处理", text(details, R.id.tvHandleStatus));
    }

    @Test
    public void pushNotificationsOpenTheMessagesOrTheSupplyHall() {
        Application app = (Application) app();
        send(push("您有一条新消息", ""));
        // All started activities are drained, and none of them may be the message screen while
        // nobody is signed in.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(MessageAty.class.getName(), started.getComponent().getClassName()); // logged out: nothing opens
        }

        signInDriver();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The messageCount calls so far are counted, so the wait below sees only a refresh caused
        // by the push.
        long counts = backend.calls().stream().filter("messageCount"::equals).count();
        send(push("您有一条新消息", ""));
        assertEquals(MessageAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        waitFor("count refreshed", () -> backend.calls().stream().filter("messageCount"::equals).count() > counts);

        // A push whose extra JSON has pushType 11 opens the supply hall and passes its
        // dispatchSource on.
        send(push("新货源", "{\"pushType\":\"11\",\"dispatchSource\":\"2\"}"));
        Intent hall = shadowOf(app).getNextStartedActivity();
        assertEquals(SupplyHallActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals("2", hall.getStringExtra("dispatchSource"));
    }

    private static void send(Intent push) {
        // Idling the main looper lets the receiver run before the test checks which activities
        // started.
        app().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tap on a notification as JPush broadcasts it. */
    private static Intent push(String alert, String extra) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // Setting the package limits the broadcast to this app's receivers.
        intent.setPackage(app().getPackageName());
        intent.putExtra("cn.jpush.android.ALERT", alert);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        return intent;
    }

    /** The driver's "消息" tab, once its categories are shown. */
    private static RecyclerView messageTab(NewMainActivty main) {
        // The tab is chosen by its label, and idling lets the fragment transaction run before the
        // fragment is looked up.
        clickText(main.getWindow().getDecorView(), "消息");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = main.getSupportFragmentManager().findFragmentByTag("navigation_tab_1").getView().findViewById(R.id.recyclerView);
        // The wait holds until all four category rows are bound.
        waitFor("categories", () -> rows(rv) == 4);
        return rv;
    }

    /** The user's unread messages of one type (0: all) in the stand-in. */
    private static int unread(String user, int type) {
        // Counts the user's unread rows. Type 0 matches every type, and any other value must equal
        // messageType. For example, unread("d0000001", 3) counts the driver's unread type-3
        // messages.
        return backend.state.where("messages", m -> user.equals(m.get("userUuid").getAsString())
                && (type == 0 || m.get("messageType").getAsInt() == type) && !m.get("read").getAsBoolean()).size();
    }
}
