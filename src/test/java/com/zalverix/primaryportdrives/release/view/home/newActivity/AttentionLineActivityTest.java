/*
 * Opens the followed-route list from the main screen's first fragment and checks its ten seeded
 * rows. It then adds a route by accepting the area picker's start and choosing a third district
 * for the end. Finally it asks to delete the route, checking only the confirmation popup and its
 * text. The main looper is idled between clicks so that each click registers.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import org.junit.Test;

/** Followed routes: the first commit keeps them on screen only (no server call). */
public class AttentionLineActivityTest extends AppTestCase {

    @Test
    public void routeAddedWithItsStartAndEndThenDeleteAsked() {
        NewMainActivty main = signInDriver();
        // The followed-route entry lu_xian_ll sits in the first fragment of the main screen.
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lu_xian_ll).performClick();
        AttentionLineActivity lines = next(main, AttentionLineActivity.class);
        assertEquals(10, rows((RecyclerView) lines.findViewById(R.id.recyclerView)));

        lines.findViewById(R.id.add_line_cardView).performClick();
        AddOrUpdateLineActivity line = next(lines, AddOrUpdateLineActivity.class);
        line.findViewById(R.id.start_line_rl).performClick();
        // The picker's default selection is accepted as the start area.
        withText(dialogView(), "确定").performClick();
        assertEquals("山东省 青岛市 市南区", text(line.getWindow().getDecorView(), R.id.start_point_tv));

        shadowOf(Looper.getMainLooper()).idle(); // Butter Knife takes one click per frame
        line.findViewById(R.id.end_line_rl).performClick();
        Dialog picker = latestDialog();
        // The district column is the third child of the NumberPicker's parent, after province and
        // city.
        NumberPicker district = (NumberPicker) ((ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class).getParent()).getChildAt(2);
        // setValue(2) selects the third district in that column.
        district.setValue(2);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        // The expected text uses the picker's own displayed value, so no district name is written
        // into the test.
        assertEquals("山东省 青岛市 " + district.getDisplayedValues()[2], text(line.getWindow().getDecorView(), R.id.end_point_tv));

        shadowOf(Looper.getMainLooper()).idle();
        line.findViewById(R.id.del_line_tv).performClick();
        // Only the popup is checked; no answer is clicked, so nothing is deleted.
        PopupWindow ask = shadowOf((Application) app()).getLatestPopupWindow();
        assertTrue(ask.isShowing());
        assertEquals("您确定要删除此路线吗？", text(ask.getContentView(), R.id.content_tv));
    }
}
