/*
 * Covers rating a waybill from its detail, changing that rating, and reading an older rating that
 * can no longer be changed. A second test checks that rating from the waybill list marks that row
 * as rated when the driver comes back. star() taps one star in the rating bar, and submit() taps
 * submit and accepts the confirmation dialog. Ratings are checked in the waybillComments table of
 * backend.state.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.home.adapter.NewMyWaybillAdapter;
import com.zalverix.primaryportdrives.release.view.home.frgament.waybillFragment.AllWaybillFragment;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Rating a waybill, changing the rating, and an old rating that can only be read. */
public class NewEvaluationOfWaybillActivityTest extends AppTestCase {

    @Before
    public void before() {
        device();
    }

    @Test
    public void rateThenChange() {
        signInDriver();
        NewWaybillDetailActivity d = openWaybill("wb0002", "评价");
        d.findViewById(R.id.bottom_right_tv).performClick();
        NewEvaluationOfWaybillActivity e = next(d, NewEvaluationOfWaybillActivity.class);
        // Once the levels arrive the text reads 非常好 before any star is touched, and four stars
        // change it to 好.
        waitFor("levels", () -> "非常好".equals(text(e, R.id.evaluation_content_tv)));
        star(e, 4);
        assertEquals("好", text(e, R.id.evaluation_content_tv));
        row(e.findViewById(R.id.recyclerView), 1).performClick(); // 服务热情, label 9
        type(e.getWindow().getDecorView(), R.id.remake_et, "装卸很快");
        submit(e);
        waitFor("rated", e::isFinishing);
        // find returns the rating row of wb0002, and the same object is read again after the
        // change.
        JsonObject rating = backend.state.find("waybillComments", "waybillUuid", "wb0002");
        assertEquals(4, rating.get("level").getAsInt());
        // The label is stored as a JSON array, so one chosen label prints as [9].
        assertEquals("[9]", rating.get("label").toString());
        // isEvaluate 2 marks the waybill rated, and the detail's button switches to viewing the
        // rating.
        assertEquals(2, driverWaybill("wb0002").get("isEvaluate").getAsInt());
        assertEquals("查看评价", text(d, R.id.bottom_right_tv));

        d.findViewById(R.id.bottom_right_tv).performClick();
        NewEvaluationOfWaybillActivity again = next(d, NewEvaluationOfWaybillActivity.class);
        // An existing own rating opens in edit mode, with submit labelled 修改.
        waitFor("own rating", () -> "修改".equals(text(again, R.id.submit_btn)));
        assertEquals("装卸很快", text(again, R.id.remake_et));
        star(again, 5);
        submit(again);
        waitFor("changed", again::isFinishing);
        // The same row object now reads 5, so the change updated the rating in place.
        assertEquals(5, rating.get("level").getAsInt());

        // a rating older than seven days is shown read-only
        NewEvaluationOfWaybillActivity old = Robolectric.buildActivity(NewEvaluationOfWaybillActivity.class,
                new Intent(app(), NewEvaluationOfWaybillActivity.class).putExtra("waybillUuid", "wb0004")).setup().get();
        // wb0004 carries a seeded rating whose remark is checked here.
        waitFor("old rating", () -> "货主配合很好".equals(text(old, R.id.remake_et)));
        // A read-only rating hides submit entirely.
        assertEquals(View.GONE, old.findViewById(R.id.submit_btn).getVisibility());
    }

    @Test
    public void ratingFromTheListMarksTheRowRated() {
        NewMainActivty main = signInDriver();
        main.findViewById(R.id.my_waybill_ll).performClick();
        NewMyWaybillActivity list = next(main, NewMyWaybillActivity.class);
        NewMyWaybillAdapter all = waybillTab(list, AllWaybillFragment.class);
        waitFor("list", () -> all.getData().size() == 9);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // wb0002 sits at index 2 of the list's data, which is the row tapped next.
        assertEquals("wb0002", all.getData().get(2).getWaybillUuid());
        tap(rows, 2);
        NewWaybillDetailActivity d = next(list, NewWaybillDetailActivity.class);
        waitFor("detail", () -> "评价".equals(text(d, R.id.bottom_right_tv)));
        d.findViewById(R.id.bottom_right_tv).performClick();
        NewEvaluationOfWaybillActivity e = next(d, NewEvaluationOfWaybillActivity.class);
        waitFor("levels", () -> "非常好".equals(text(e, R.id.evaluation_content_tv)));
        // Submitting without touching a star sends the level shown by default.
        submit(e);
        waitFor("rated", e::isFinishing);
        d.onBackPressed();
        // After returning, the list's own data for that row reads isEvaluate 2 and its button text
        // has changed.
        assertEquals(2, all.getData().get(2).getIsEvaluate());
        assertEquals("查看评价", text(row(rows, 2), R.id.evaluate_btn));
    }

    /**
     * Stars are counted from 1, so star(e, 4) clicks child index 3.
     */
    private static void star(NewEvaluationOfWaybillActivity e, int stars) {
        ((ViewGroup) e.findViewById(R.id.rating_bar)).getChildAt(stars - 1).performClick();
    }

    private static void submit(NewEvaluationOfWaybillActivity e) {
        e.findViewById(R.id.submit_btn).performClick();
        // Submit asks for confirmation, and the positive button accepts it.
        answer(DialogInterface.BUTTON_POSITIVE);
    }
}
