package com.zalverix.primaryportdrives.release.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalverix.baselib.widget.navigation.widget.BaseTab;
import com.zalverix.baselib.widget.navigation.widget.MessageCircle;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.BaseUiListener;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J85-J89: the helper's drawer (company, push switch, QQ / WeChat binding, logout) and the unread badge. */
public class HelperMainActivityTest extends AppTestCase {

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger's tap on a list row or one of its children (the lists take taps as touch gestures). */
    public static void tap(View v) {
        View rv = v;
        while (!(rv instanceof RecyclerView)) rv = (View) rv.getParent();
        int[] at = new int[2], base = new int[2];
        v.getLocationOnScreen(at);
        rv.getLocationOnScreen(base);
        float x = at[0] - base[0] + v.getWidth() / 2f, y = at[1] - base[1] + v.getHeight() / 2f;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // not a double tap with the previous one
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a drawer as the user's tap does and runs the frames of its slide until it is open. */
    public static void openDrawer(View button, DrawerLayout drawer, int gravity) {
        button.performClick();
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(gravity); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /** Taps a tab of the bottom navigation (0 车辆管理, 1 派车管理, 2 运单管理); the root view of its page. */
    public static View showTab(HelperMainActivity main, int index) {
        tabOf(main.findViewById(R.id.navigation), index).performClick();
        String tag = "navigation_tab_" + index;
        waitFor("tab " + index, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static View tabOf(View v, int index) {
        if (v instanceof BaseTab && ((BaseTab) v).getTabIndex() == index) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View tab = tabOf(((ViewGroup) v).getChildAt(i), index);
                if (tab != null) return tab;
            }
        }
        return null;
    }

    /** The list of a page, once it shows the given number of rows. */
    public static RecyclerView rows(View page, int count) {
        RecyclerView list = page.findViewById(R.id.refreshView);
        waitFor(count + " rows", () -> size(list) == count
                && list.getChildAt(0).findViewById(R.id.tvOrderNum) != null);
        return list;
    }

    /** A list's row, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view that shows a text (the picker stand-ins' buttons have no ids). */
    public static void clickText(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), label);
        }
    }

    /** The texts a compound item (JDTextImageView) shows, joined. */
    private static String label(HelperMainActivity main, int id) {
        return texts(main.findViewById(id));
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void drawerShowsTheCompany() {
        HelperMainActivity main = signInHelper();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.ivNavigation).performClick();
        waitFor("company info", () -> "青岛港联运输有限公司".equals(text(root, R.id.tvCompanyName)));
        assertEquals("50-100辆", text(root, R.id.tvScale));
        assertEquals("青岛港", text(root, R.id.tvServicePort));
        assertEquals("李调度", text(root, R.id.tvUserName));
    }

    @Test
    public void pushSwitchTurnsOffAndOn() {
        HelperMainActivity main = signInHelper();
        Switch push = main.findViewById(R.id.stPush);
        waitFor("switch on", push::isChecked);
        push.performClick();
        waitFor("saved", () -> "修改成功".equals(latestToast()));
        assertEquals(0, backend.state.find("users", "uuid", "h0000001").get("employeePushSwitch").getAsInt());
        push.performClick();
        waitFor("saved", () -> backend.state.find("users", "uuid", "h0000001").get("employeePushSwitch").getAsInt() == 1);
    }

    @Test
    public void qqIsUnboundAndBoundAgainWeChatIsNotInstalled() throws Exception {
        HelperMainActivity main = signInHelper();
        waitFor("bound label", () -> label(main, R.id.itBindQQ).startsWith("解除绑定QQ"));
        main.findViewById(R.id.itBindQQ).performClick();
        waitFor("unbound", () -> label(main, R.id.itBindQQ).startsWith("点击绑定QQ"));
        assertFalse(backend.state.find("users", "uuid", "h0000001").has("qqOpenId"));

        main.findViewById(R.id.itBindQQ).performClick();
        waitFor("QQ stand-in", () -> "QQ授权失败：QQ未安装".equals(latestToast()));
        // what the QQ SDK hands the app's listener once the user has authorised
        new BaseUiListener().onComplete(new JSONObject("{\"access_token\":\"qq-token-1\"}"));
        waitFor("bound", () -> label(main, R.id.itBindQQ).startsWith("解除绑定QQ"));
        assertTrue(backend.state.find("users", "uuid", "h0000001").has("qqOpenId"));

        main.findViewById(R.id.itBindWX).performClick();
        assertEquals("您还未安装微信", latestToast());
        assertTrue(label(main, R.id.itBindWX).startsWith("点击绑定微信"));
    }

    @Test
    public void unreadBadgeFollowsTheMessages() {
        HelperMainActivity main = signInHelper();
        MessageCircle badge = main.findViewById(R.id.msgCircle);
        waitFor("badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText() == 2);
        backend.state.find("messages", "id", "7").addProperty("read", true);
        main.findViewById(R.id.llRefresh).performClick();
        waitFor("badge refreshed", () -> badge.getText() == 1);
    }

    @Test
    public void logoutGoesBackToLogin() {
        HelperMainActivity main = signInHelper();
        main.findViewById(R.id.quit).performClick();
        waitFor("login page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), intent.getComponent().getClassName());
        assertEquals("退出成功", latestToast());
        assertFalse(SPUtils.isLogin());
        assertTrue(backend.calls().contains("logout"));
    }
}
