package com.zalverix.primaryportdrives.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zalverix.baselib.widget.LoadingView;
import com.zalverix.baselib.widget.navigation.widget.BaseTab;
import com.zalverix.primaryportdrives.release.helper.HelperMainActivity;
import com.zalverix.primaryportdrives.release.helper.om.OMCancelFragment;
import com.zalverix.primaryportdrives.release.helper.om.POrderFragment;
import com.zalverix.primaryportdrives.release.helper.om.TCompleteFragment;
import com.zalverix.primaryportdrives.release.helper.om.TManagerFragment;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.NewMyWaybillAdapter;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewMyWaybillActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewWaybillDetailActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.SupplyHallActivity;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.my.activity.LoginAty;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the stand-in backend runs in the test JVM on the port that the build put in
 * app.baseUrl (the app's server setting), back at its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    protected static Backend backend;

    @Before
    public void resetBackend() throws Exception {
        if (backend == null) {
            int port = URI.create(System.getProperty("app.baseUrl", "http://localhost:18080/")).getPort();
            backend = Backend.start(port, Paths.get("stubs/backend/seed"));
        }
        backend.reset();
        // static state that outlives a test in this JVM: subscribers of earlier tests' screens, and Butter
        // Knife's click guard, which a click at the very end of a test leaves shut (its re-enable is posted)
        java.lang.reflect.Field subscriptions = org.simple.eventbus.EventBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        ((java.util.List<?>) subscriptions.get(org.simple.eventbus.EventBus.getDefault())).clear();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the preferences the app keeps in static fields: each test starts as a fresh install, with its own
        for (Class<?> prefs : new Class<?>[]{SPUtils.class, com.zalverix.baselib.util.SPUtils.class}) {
            java.lang.reflect.Field cached = prefs.getDeclaredField("sharedPreferences");
            cached.setAccessible(true);
            cached.set(null, null);
        }
    }

    /** Lets calls still on their way finish inside this test, so that none lands in the next test. */
    @After
    public void settle() {
        quiet();
    }

    /** Lets the calls on their way be answered by the backend and handled on the main looper, 3 s at most. */
    protected static void quiet() {
        long end = System.currentTimeMillis() + 3_000;
        for (int calm = 0; calm < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            calm = backend.inFlight() == 0 ? calm + 1 : 0;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper (and lets the io threads answer) until the condition holds, 20 s at most. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one started, created and resumed as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static final String PASSWORD = "abc12345";
    public static final String DRIVER = "13800000001";
    public static final String HELPER = "13900000001";

    /** Logs in on the app's own login screen (driver tab 0, helper tab 1); the screen the app opens next. */
    protected static Activity signIn(String mobile, int tab) {
        ActivityController<LoginAty> screen = Robolectric.buildActivity(LoginAty.class).setup();
        LoginAty login = screen.get();
        quiet(); // the visitor token the screen asks for, before the user types
        View page = loginPage(login, tab);
        type(page, R.id.userNameET, mobile);
        type(page, R.id.pwLoginET, PASSWORD);
        page.findViewById(R.id.btnLogin).performClick();
        Class<? extends Activity> home = tab == 0 ? NewMainActivty.class : HelperMainActivity.class;
        waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity next = next(login, home);
        screen.pause().stop().destroy(); // finished: the system destroys it, and it stops listening for events
        return next;
    }

    protected static NewMainActivty signInDriver() {
        return (NewMainActivty) signIn(DRIVER, 0);
    }

    protected static HelperMainActivity signInHelper() {
        return (HelperMainActivity) signIn(HELPER, 1);
    }

    /** One page (0 driver, 1 helper) of the login screen, shown. */
    protected static View loginPage(LoginAty login, int tab) {
        ViewPager pager = login.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, tab)).getView();
        assertNotNull(page);
        return page;
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Types into the edit field of a labelled row (JDTextImageView). */
    protected static void typeIn(Activity screen, int id, String text) {
        ((JDTextImageView) screen.findViewById(id)).getRightEditView().setText(text);
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The SMS code the stand-in last sent to this number. */
    protected static String smsCode(String mobile) {
        return backend.state.find("smsCodes", "mobile", mobile).get("code").getAsString();
    }

    // ---- views ------------------------------------------------------------------------------------

    /** The text a view shows (null when there is no such view). */
    protected static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** The text a view of the screen shows (null when there is no such view). */
    protected static String text(Activity screen, int id) {
        TextView v = screen.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** The first view of this type in a view tree, the root included. */
    protected static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first text view in a view tree that shows exactly this text. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A click once earlier ones have settled, then the main looper runs (Butter Knife takes one click per frame). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click on a view of the screen, as click(View). */
    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Clicks the view showing this text, or its clickable parent (e.g. a bottom-navigation tab); picker buttons have no ids. */
    protected static void clickText(View root, String text) {
        TextView v = withText(root, text);
        assertNotNull("no view shows " + text, v);
        click(v.hasOnClickListeners() ? v : (View) v.getParent());
    }

    // ---- lists ------------------------------------------------------------------------------------

    /** The data rows a list holds (not its empty view or load-more footer), counted once the main looper has run. */
    protected static int rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** A list's row, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's tap on a list row or a view in it, as BRVAH's touch listener needs (the rows take no performClick). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // not a double tap with the previous one
        touch(view, 0, 0);
    }

    /** A finger's tap on the row of a list at this position. */
    protected static void tap(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** A long press on a list row or a view in it. */
    protected static void longPress(View view) {
        touch(view, 0, 1000);
    }

    /** Drags a list row sideways by dx pixels (negative: to the left), as to reveal its swipe menu. */
    protected static void swipe(View row, int dx) {
        shadowOf(Looper.getMainLooper()).idle();
        touch(row, dx, 0);
    }

    private static void touch(View view, int dx, long heldMillis) {
        View list = view;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        int[] at = new int[2], base = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(base);
        float x = at[0] - base[0] + view.getWidth() / 2f, y = at[1] - base[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (heldMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        if (dx != 0) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2f, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.max(60, heldMillis), MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- activities and dialogs -------------------------------------------------------------------

    /** The activity of this class the app started last, created as the system would. */
    protected static <T extends Activity> T opened(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The app's last start of this activity (other screens' starts, e.g. permission requests, are passed over). */
    protected static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf((Application) app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The dialog now showing that holds this view (other dialogs, e.g. loading, are passed over). */
    protected static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitFor("dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** The dialog shown last that is still showing, loading spinners passed over (they come and go on their own). */
    protected static Dialog latestDialog() {
        Dialog[] found = new Dialog[1];
        waitFor("dialog", () -> {
            found[0] = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !(d instanceof LoadingView)) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** The view tree of the dialog shown last. */
    protected static View dialogView() {
        return latestDialog().getWindow().getDecorView();
    }

    /** The message of the alert dialog shown last ("" when it has none). */
    protected static String dialogMessage() {
        TextView m = latestDialog().findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the alert dialog shown last. */
    protected static void answer(int button) {
        Dialog d = latestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(button) : ((android.app.AlertDialog) d).getButton(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a drawer as the user's tap does and runs the frames of its slide until it is open. */
    protected static void openDrawer(View button, DrawerLayout drawer, int gravity) {
        button.performClick();
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(gravity); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    // ---- the device and the pickers ---------------------------------------------------------------

    /** The location, storage and camera permissions the app asks for, granted. */
    protected static void grantPermissions() {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The phone as the driver's screens need it: permissions granted and a location fix in Qingdao. */
    protected static void device() {
        grantPermissions();
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.07);
        fix.setLongitude(120.38);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(lm).simulateLocation(fix);
    }

    /** The device's pictures (one JPEG, as the media provider lists it) and the storage and camera permissions. */
    protected static void gallery() {
        Gallery.image = new File(app().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.image)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the picture picker (PictureSelector stand-in) the screen opened: the gallery's picture is tapped. */
    protected static void pickPhoto(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        find(picker.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Sets the date on the date picker (TimePickerDialog stand-in, tag "all") the screen shows and confirms it. */
    protected static void pickDate(FragmentActivity screen, int year, int month, int day) {
        waitFor("date picker", () -> screen.getSupportFragmentManager().findFragmentByTag("all") != null);
        View picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("all")).getDialog().getWindow().getDecorView();
        find(picker, DatePicker.class).updateDate(year, month - 1, day);
        clickText(picker, "确定");
    }

    /** Picks the option at this index on the option picker (OptionsPickerView stand-in) shown last and confirms it. */
    protected static void pickOption(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        View picker = dialogView();
        find(picker, NumberPicker.class).setValue(index);
        clickText(picker, "确定");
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

    // ---- the driver's screens ---------------------------------------------------------------------

    /** Taps the "我的" tab of the driver's main screen; its page once the profile has loaded. */
    protected static View meTab(NewMainActivty main) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigation)).getChildAt(2);
        int calls = backend.calls().size();
        tabs.getChildAt(2).performClick();
        waitFor("profile", () -> backend.calls().subList(calls, backend.calls().size()).contains("getUserInformation")
                && ((TextView) main.findViewById(R.id.tvPhoneNum)).length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("navigation_tab_2").getView();
    }

    /** The supply hall, opened from the driver's home tab. */
    protected static SupplyHallActivity openHall(NewMainActivty main) {
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        home.findViewById(R.id.supplyHall_ll).performClick();
        return next(main, SupplyHallActivity.class);
    }

    /** The list of one tab (its fragment class) of the supply hall. */
    protected static RecyclerView hallList(SupplyHallActivity hall, Class<? extends Fragment> tab) {
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    /** A goods source in the stand-in, by its dispatching id. */
    protected static JsonObject goodsSource(String dispatchingUuid) {
        return backend.state.find("goodsSources", "dispatchingUuid", dispatchingUuid);
    }

    /** The driver delivers every waybill in transit (the stand-in refuses a new one while one is on the road). */
    protected static void finishWaybillsInTransit() {
        for (JsonObject w : backend.state.where("waybills", w -> w.get("status").getAsInt() <= 6)) {
            w.addProperty("status", 8);
        }
    }

    /** A driver's waybill in the stand-in. */
    protected static JsonObject driverWaybill(String uuid) {
        return backend.state.find("waybills", "waybillUuid", uuid);
    }

    /** The driver's waybill detail screen, opened by its intent, once its bottom button reads the given text. */
    protected static NewWaybillDetailActivity openWaybill(String uuid, String button) {
        Intent intent = new Intent(app(), NewWaybillDetailActivity.class).putExtra("waybillUuid", uuid);
        NewWaybillDetailActivity d = Robolectric.buildActivity(NewWaybillDetailActivity.class, intent).setup().get();
        waitFor(uuid, () -> button.equals(text(d, R.id.bottom_right_tv)));
        return d;
    }

    /** The adapter of one tab (its fragment class) of the driver's waybill list. */
    protected static NewMyWaybillAdapter waybillTab(NewMyWaybillActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return (NewMyWaybillAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter();
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    // ---- the helper's screens ---------------------------------------------------------------------

    /** Taps a tab of the helper's bottom navigation (0 车辆管理, 1 派车管理, 2 运单管理); the root view of its page. */
    protected static View showTab(HelperMainActivity main, int index) {
        tabOf(main.findViewById(R.id.navigation), index).performClick();
        String tag = "navigation_tab_" + index;
        waitFor("tab " + index, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static View tabOf(View v, int index) {
        if (v instanceof BaseTab && ((BaseTab) v).getTabIndex() == index) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View tab = tabOf(((ViewGroup) v).getChildAt(i), index);
            if (tab != null) return tab;
        }
        return null;
    }

    /** The list of a helper page, once it shows the given number of waybill rows. */
    protected static RecyclerView listWith(View page, int count) {
        RecyclerView list = page.findViewById(R.id.refreshView);
        waitFor(count + " rows", () -> rows(list) == count
                && list.getChildAt(0).findViewById(R.id.tvOrderNum) != null);
        return list;
    }

    /** One stage tab of 运单管理 (0 待接单, 1 运输中, 2 历史运单, 3 已取消), selected, once it lists the given rows. */
    protected static RecyclerView stage(HelperMainActivity main, int tab, int count) {
        View om = showTab(main, 2);
        ((TabLayout) om.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        Class<?>[] pages = {POrderFragment.class, TManagerFragment.class, TCompleteFragment.class, OMCancelFragment.class};
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("navigation_tab_2").getChildFragmentManager().getFragments()) {
            if (pages[tab].isInstance(f)) return listWith(f.getView(), count);
        }
        throw new AssertionError("no stage " + tab);
    }

    /** The helper's 车辆管理 page, once shown. */
    protected static View vmTab(HelperMainActivity main) {
        Fragment vm = main.getSupportFragmentManager().findFragmentByTag("navigation_tab_0");
        waitFor("vehicle tab", () -> vm.getView() != null);
        return vm.getView();
    }
}
