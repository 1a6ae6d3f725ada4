/*
 * Drives a signed-in driver from the profile tab into the wallet, then records five failed
 * pay-password tries on that driver's wallet in the backend state. Entering the seeded pay
 * password on the modify screen must then raise the freeze reminder dialog, and its confirm button
 * must open the set-password screen in its forgot-password mode.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.wallet.MyWalletActivity;
import com.zalverix.primaryportdrives.release.widget.ShowMorePop;

import org.junit.Test;

/** The reminder shown when the payment password is locked (the identify reminders are in RegisterAtyTest, MyFragmentKotlinTest). */
public class PayPwdFrozenTest extends AppTestCase {

    @Test
    public void aLockedPayPasswordOffersToResetIt() {
        meTab(signInDriver()).findViewById(R.id.itWallet).performClick();
        MyWalletActivity wallet = opened(MyWalletActivity.class);
        // The balance is awaited so the wallet has finished loading before its backend row is
        // changed underneath it.
        waitFor("wallet", () -> "1250.00".equals(((TextView) wallet.findViewById(R.id.tvMoney)).getText().toString()));
        backend.state.find("wallets", "userUuid", "d0000001").addProperty("payPwdErrors", 5); // five wrong tries before
        click(wallet.findViewById(R.id.rightMenuLL));
        // The "more" popup is reached through ShowMorePop's static accessor after the menu button
        // has opened it.
        ShowMorePop.getShowMorePopup(wallet).getContentView().findViewById(R.id.modifyLL).performClick();
        ModifyPayPwdActivity modify = opened(ModifyPayPwdActivity.class);
        type(modify.getWindow().getDecorView(), R.id.payET, "258369");
        Dialog frozen = dialogWith(R.id.tvIdentifyType);
        assertEquals("冻结提醒", ((TextView) frozen.findViewById(R.id.tvIdentifyType)).getText().toString());
        frozen.findViewById(R.id.confirm).performClick();
        // Only the presence of the FORGET_PD extra is checked, not its value; it marks the reset
        // flow rather than setting a first password.
        assertTrue(opened(SetPayPwdActivity.class).getIntent().hasExtra("FORGET_PD"));
    }
}
