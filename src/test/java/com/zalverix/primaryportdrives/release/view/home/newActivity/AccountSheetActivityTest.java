package com.zalverix.primaryportdrives.release.view.home.newActivity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;

import org.junit.Before;
import org.junit.Test;

/** The account book over a chosen period, its bills, and one bill. */
public class AccountSheetActivityTest extends AppTestCase {

    @Before
    public void before() {
        device();
    }

    /** Totals of the delivered waybills from 2024-11-01 on, by customer; an end before the start is refused; a period without bills shows no totals. */
    @Test
    public void accountBookForAPeriod() {
        AccountSheetActivity a = open();
        assertEquals("5338.00", text(a, R.id.accumulated_income_tv));
        assertEquals("4", text(a, R.id.cumulative_order_tv));
        assertEquals("1", text(a, R.id.cumulative_order_tv_two));
        RecyclerView customers = a.findViewById(R.id.recyclerView);
        assertEquals(3, customers.getAdapter().getItemCount());
        assertEquals("2单", ((android.widget.TextView) row(customers, 2).findViewById(R.id.number_tv)).getText().toString());

        a.findViewById(R.id.end_time_ll).performClick();
        a.onDateSet(null, MyDateUtils.getStringToDate("2024-10-01", "yyyy-MM-dd"));
        assertEquals("结束时间必须大于结束时间", latestToast());

        int calls = backend.calls().size();
        click(a, R.id.start_time_ll);
        a.onDateSet(null, System.currentTimeMillis()); // from today on: no bills
        waitFor("empty period", () -> backend.calls().size() > calls);
        quiet();
        assertEquals(View.GONE, a.findViewById(R.id.ll_one).getVisibility());
        assertEquals("", text(a, R.id.accumulated_income_tv));
    }

    /** One customer's bills, then a bill: freight, other costs, premium and total. */
    @Test
    public void billsOfACustomer() {
        AccountSheetActivity a = open();
        tap(a.findViewById(R.id.recyclerView), 2); // 中远海运物流, 2 waybills
        BillListActivity list = next(a, BillListActivity.class);
        RecyclerView bills = list.findViewById(R.id.recyclerView);
        waitFor("bills", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) bills.getAdapter()).getData().size() == 2);
        assertEquals("wb0004", ((android.widget.TextView) row(bills, 0).findViewById(R.id.bill_num_tv)).getText().toString());
        String listed = ((android.widget.TextView) row(bills, 0).findViewById(R.id.time_tv)).getText().toString();
        tap(bills, 0);
        BillDetailsActivity bill = next(list, BillDetailsActivity.class);
        waitFor("bill", () -> "￥1238.00".equals(text(bill, R.id.totalAmountTv)));
        assertEquals("+1100.00", text(bill, R.id.totalFreightChargeTv));
        assertEquals("+150.00", text(bill, R.id.totalOtherChargesTv));
        assertEquals("-12.00", text(bill, R.id.insurancePremiumTv));
        assertEquals(listed, "运输时间:" + text(bill, R.id.transportDateTv)); // the date as the list shows it
        assertEquals("即墨区", text(bill, R.id.start_area_tv)); // an export: from the factory to the yard
    }

    private AccountSheetActivity open() {
        NewMainActivty main = signInDriver();
        main.findViewById(R.id.accountSheet_ll).performClick();
        AccountSheetActivity a = next(main, AccountSheetActivity.class);
        waitFor("summary", () -> backend.calls().contains("getDriverAccountSummaryApp"));
        quiet(); // the call is answered and handled
        a.findViewById(R.id.start_time_ll).performClick();
        a.onDateSet(null, MyDateUtils.getStringToDate("2024-11-01", "yyyy-MM-dd")); // as the date picker answers
        waitFor("period", () -> a.findViewById(R.id.ll_one).getVisibility() == View.VISIBLE);
        return a;
    }
}
