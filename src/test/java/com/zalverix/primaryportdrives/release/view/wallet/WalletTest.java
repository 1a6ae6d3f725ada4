/*
 * Tests the wallet screens of the seeded driver against the backend's state. openWallet signs in,
 * opens the profile tab and builds the wallet activity itself from the intent the tab started,
 * keeping its controller so a test can pause and resume it. Screens started from the wallet are
 * reached with next and the menu helper. Results that flow back, such as the chosen card or a
 * passed pay-password check, are delivered by hand with receiveResult on the starting activity's
 * shadow. Each test then checks toasts, on-screen text and the stored wallet, card and transaction
 * rows.
 */
package com.zalverix.primaryportdrives.release.view.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.my.activity.AddBankCardActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.ChooseMyBankCardActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.ModifyPayPwdActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.MyBankCardActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.SetPayPwdActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.TradeDetailsActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.TradeListActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.WithDrawActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.WithDrawSuccessActivity;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.widget.ShowMorePop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The driver's wallet, reached from the "我的" tab. Seed: balance 1250.00, pay password 258369, two cards. */
public class WalletTest extends AppTestCase {

    /**
     * Typed wherever a screen asks for the pay password; the wrong attempts use 111222.
     */
    static final String PAY_PWD = "258369";
    /**
     * The stored payPwd of the seed wallet. Tests that change the password assert only that the
     * stored value now differs from this one.
     */
    static final String SEED_PAY_PWD_HASH = "05505289124675d3e89ff1aa80880fba";

    /**
     * Set by openWallet and used only by the withdrawal test, which pauses and resumes the wallet
     * to see the new balance.
     */
    private ActivityController<MyWalletActivity> walletController;

    @Test
    public void walletShowsBalanceFrozenAndTotal() {
        MyWalletActivity wallet = openWallet();
        assertEquals("1250.00", text(wallet, R.id.tvMoney));
        assertEquals("300.00", text(wallet, R.id.tvDonjieMoney));
        // The total is balance plus frozen: 1250.00 + 300.00 = 1550.00.
        assertEquals("1550.00", text(wallet, R.id.tvAll));
    }

    @Test
    public void tradeListWithoutTradesSaysSo() {
        MyWalletActivity wallet = openWallet();
        // The table is emptied after the wallet has loaded, so only the trade list's own request
        // finds no trades.
        backend.state.table("transactions").clear();
        click(wallet.findViewById(R.id.itADetails));
        TradeListActivity list = next(wallet, TradeListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvlist);
        // The empty state is detected by its text: the test waits until a view in the list shows
        // 暂无.
        waitFor("the empty list's note", () -> withText(rv, "暂无") != null);
    }

    @Test
    public void tradeListOpensOneTrade() {
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.itADetails));
        TradeListActivity list = next(wallet, TradeListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvlist);
        // Three trades are seeded. The first row is the 200.00 withdrawal whose detail names the
        // card ending 0122 and a balance of 1250.00.
        waitFor("trades", () -> rows(rv) == 3);
        assertEquals("-200.00", text(rv.getChildAt(0), R.id.tvShouZhi));
        tap(rv.getChildAt(0));
        TradeDetailsActivity details = next(list, TradeDetailsActivity.class);
        waitFor("details", () -> text(details, R.id.tvType).equals("提现到中国建设银行(0122)"));
        assertEquals("1250.00", text(details, R.id.tvYuE));
    }

    @Test
    public void withdrawToACardWithThePayPassword() {
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.itDeposit));
        WithDrawActivity withdraw = next(wallet, WithDrawActivity.class);
        click(withdraw.findViewById(R.id.btnWithDraw));
        // Withdrawing before a card is chosen is refused on the device.
        assertEquals("请选择提现银行卡", latestToast());

        click(withdraw.findViewById(R.id.lChooseBank));
        // The intent is peeked, not taken, so next can still find the card chooser; it is kept so
        // the chooser's result can be answered to it.
        Intent request = shadowOf(withdraw).peekNextStartedActivity();
        ChooseMyBankCardActivity choose = next(withdraw, ChooseMyBankCardActivity.class);
        RecyclerView cards = choose.findViewById(R.id.rvMyBank);
        waitFor("cards", () -> rows(cards) == 2);
        tap(cards.getChildAt(0));
        // Robolectric does not deliver results between activities by itself, so the chooser's
        // result code and intent are handed to the withdraw screen here.
        shadowOf(withdraw).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("中国建设银行(0122)", text(withdraw, R.id.tvBankName));

        type(withdraw.getWindow().getDecorView(), R.id.etBalance, "250.55");
        click(withdraw.findViewById(R.id.btnWithDraw));
        // Once the amount is accepted, the pay-password keypad appears as a dialog fragment.
        View keypad = keypad(withdraw);
        type(keypad, R.id.etPassword, "111222");
        // The keypad answers after a delay, so the clock is moved on while waiting; the wrong
        // password leaves the balance unchanged.
        waitFor("refusal", ticking(() -> "密码错误".equals(text(keypad, R.id.tvState))));
        assertEquals("1250.00", wallet().get("balance").getAsString());

        type(keypad, R.id.etPassword, PAY_PWD);
        waitFor("withdrawal", ticking(() -> shadowOf(withdraw).peekNextStartedActivity() != null));
        next(withdraw, WithDrawSuccessActivity.class);
        // 1250.00 − 250.55 = 999.45, and a fourth transaction row records the withdrawal.
        assertEquals("999.45", wallet().get("balance").getAsString());
        assertEquals(4, backend.state.table("transactions").size());
        // The wallet is expected to reload on resume, after which the total reads 999.45 + 300.00
        // = 1299.45.
        walletController.pause().resume();
        waitFor("new balance", () -> text(wallet, R.id.tvMoney).equals("999.45"));
        assertEquals("1299.45", text(wallet, R.id.tvAll));
    }

    @Test
    public void unbindACardAfterThePayPassword() {
        MyWalletActivity wallet = openWallet();
        MyBankCardActivity cards = menu(wallet, R.id.cardLL, MyBankCardActivity.class);
        RecyclerView rv = cards.findViewById(R.id.rvBank);
        waitFor("cards", () -> rows(rv) == 2);
        // Unbinding the first card asks for the pay password on ModifyPayPwdActivity first.
        tap(rv.getChildAt(0).findViewById(R.id.tvJieBang));
        Intent request = shadowOf(cards).peekNextStartedActivity();
        ModifyPayPwdActivity check = next(cards, ModifyPayPwdActivity.class);
        type(check.getWindow().getDecorView(), R.id.payET, "111222");
        // Only the prefix of the refusal toast is checked, because further text may follow it.
        waitFor("refusal", () -> latestToast() != null && latestToast().startsWith("支付密码错误"));
        type(check.getWindow().getDecorView(), R.id.payET, PAY_PWD);
        waitFor("checked", check::isFinishing);
        // Only the check screen's result code is passed back, with no data intent, and the card
        // screen then goes on to unbind.
        shadowOf(cards).receiveResult(request, shadowOf(check).getResultCode(), null);
        waitFor("unbound", () -> "解绑成功".equals(latestToast()) && rows(rv) == 1);
        assertEquals(1, backend.state.table("bankCards").size());
        // The card that remains is the 中国工商银行 one.
        assertEquals("中国工商银行", backend.state.table("bankCards").get(0).get("affiliatedBank").getAsString());
    }

    @Test
    public void addACard() {
        MyWalletActivity wallet = openWallet();
        MyBankCardActivity cards = menu(wallet, R.id.cardLL, MyBankCardActivity.class);
        click(cards.findViewById(R.id.rightTV));
        // Adding a card is gated by the same pay-password check as unbinding.
        Intent request = shadowOf(cards).peekNextStartedActivity();
        ModifyPayPwdActivity check = next(cards, ModifyPayPwdActivity.class);
        type(check.getWindow().getDecorView(), R.id.payET, PAY_PWD);
        waitFor("checked", check::isFinishing);
        shadowOf(cards).receiveResult(request, shadowOf(check).getResultCode(), null);
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        JDTextImageView number = add.findViewById(R.id.jvCardNum);
        // The holder's name is filled in by the screen, and waiting for it shows that the screen
        // has loaded.
        waitFor("holder", () -> "张建国".equals(((JDTextImageView) add.findViewById(R.id.jvUserName)).getEditValue()));
        // This number differs from the accepted one below only in its last digit, and the screen's
        // card check refuses it.
        number.getRightEditView().setText("6230580000111122228");
        click(add.findViewById(R.id.btSubmit));
        assertEquals("请输入正确的银行卡号", latestToast());

        number.getRightEditView().setText("6230580000111122227");
        click(add.findViewById(R.id.jvSelectBank));
        pick("招商银行");
        click(add.findViewById(R.id.jvSelectAddr));
        // A null entry keeps the picker's current choice and confirms it.
        pick(null);
        ((JDTextImageView) add.findViewById(R.id.jvFenHang)).setEditValue("青岛分行营业部");
        click(add.findViewById(R.id.btSubmit));
        waitFor("added", () -> "添加成功".equals(latestToast()));
        JsonObject card = backend.state.find("bankCards", "bankCardNo", "6230580000111122227");
        assertEquals("招商银行", card.get("affiliatedBank").getAsString());
        assertEquals("青岛分行营业部", card.get("bankName").getAsString());
    }

    @Test
    public void resetAForgottenPayPasswordWithIdNumberAndSmsCode() {
        MyWalletActivity wallet = openWallet();
        SetPayPwdActivity set = menu(wallet, R.id.forgetLL, SetPayPwdActivity.class);
        View root = set.getWindow().getDecorView();
        type(root, R.id.etIdCardPwd, "37020219850101123");
        click(set.findViewById(R.id.btIdCardYanZheng));
        // The first ID number has 17 characters and is refused on the device; the accepted one has
        // 18.
        assertEquals("请输入正确的身份证号码", latestToast());
        type(root, R.id.etIdCardPwd, "370202198501011239");
        click(set.findViewById(R.id.btIdCardYanZheng));
        // Passing the ID check reveals the SMS step.
        waitFor("id checked", () -> set.findViewById(R.id.lLoginYanZheng).getVisibility() == View.VISIBLE);

        smsCheck(set);
        type(root, R.id.payET, "147258");
        type(root, R.id.payEtNext, "147258");
        click(set.findViewById(R.id.btSubmit));
        waitFor("reset", () -> "支付密码修改成功".equals(latestToast()));
        // The stored value must change; what it changes to is not checked.
        assertNotEquals(SEED_PAY_PWD_HASH, wallet().get("payPwd").getAsString());
    }

    @Test
    public void setAFirstPayPasswordThenAddACard() {
        // With payPwd removed, the modify entry opens SetPayPwdActivity instead of the
        // ModifyPayPwdActivity it opens in changeThePayPassword.
        wallet().remove("payPwd");
        MyWalletActivity wallet = openWallet();
        SetPayPwdActivity set = menu(wallet, R.id.modifyLL, SetPayPwdActivity.class);
        smsCheck(set);
        type(set.getWindow().getDecorView(), R.id.payET, "147258");
        type(set.getWindow().getDecorView(), R.id.payEtNext, "147258");
        click(set.findViewById(R.id.btSubmit));
        waitFor("set", () -> "支付密码设置成功".equals(latestToast()));
        // After a first password is set, the screen goes on to adding a card.
        next(set, AddBankCardActivity.class);
        assertNotNull(wallet().get("payPwd"));
    }

    @Test
    public void changeThePayPassword() {
        MyWalletActivity wallet = openWallet();
        ModifyPayPwdActivity modify = menu(wallet, R.id.modifyLL, ModifyPayPwdActivity.class);
        View root = modify.getWindow().getDecorView();
        type(root, R.id.payET, PAY_PWD);
        // The correct old password reveals the fields for the new one.
        waitFor("old checked", () -> modify.findViewById(R.id.lSetPayPD).getVisibility() == View.VISIBLE);
        type(root, R.id.payETNew, "123456");
        // 123456 is six consecutive digits, so it is refused as soon as it is typed, before submit
        // is pressed.
        assertEquals("密码不能为连续六位或重复六位数字", latestToast());
        type(root, R.id.payETNew, "147258");
        type(root, R.id.payEtNewNext, "147258");
        click(modify.findViewById(R.id.btSubmit));
        waitFor("changed", () -> "支付密码修改成功".equals(latestToast()));
        assertNotEquals(SEED_PAY_PWD_HASH, wallet().get("payPwd").getAsString());
    }

    // ---------------------------------------------------------------------------------------------

    /** Logs in as the seed driver, opens the "我的" tab and its wallet entry. */
    private MyWalletActivity openWallet() {
        NewMainActivty main = signInDriver();
        // The tab is found by its label text.
        clickText(main.getWindow().getDecorView(), "我的");
        // Waits for the profile request and for the wallet row to get a click listener, since a
        // click before that would do nothing.
        waitFor("profile", () -> backend.calls().contains("getUserInformation") && main.findViewById(R.id.itWallet).hasOnClickListeners());
        click(main.findViewById(R.id.itWallet));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), intent.getComponent().getClassName());
        // The wallet is built from the tab's intent through Robolectric, so the test holds its
        // controller.
        walletController = Robolectric.buildActivity(MyWalletActivity.class, intent).setup();
        MyWalletActivity wallet = walletController.get();
        while (shadowOf(wallet).getNextStartedActivity() != null) ; // the home tab's permission request
        // The total leaving 0.00 shows that the account info answer has been applied.
        waitFor("balance", () -> backend.calls().contains("accountBasicInfo") && !text(wallet, R.id.tvAll).equals("0.00"));
        return wallet;
    }

    /** Opens the wallet's "more" menu and one of its items. */
    private static <T extends Activity> T menu(MyWalletActivity wallet, int item, Class<T> expected) {
        click(wallet.findViewById(R.id.rightMenuLL));
        ShowMorePop.getShowMorePopup(wallet).getContentView().findViewById(item).performClick();
        return next(wallet, expected);
    }

    /** Sends the SMS code to the driver's phone and enters it (the stand-in keeps it in smsCodes). */
    private static void smsCheck(SetPayPwdActivity set) {
        click(set.findViewById(R.id.tvGetCode));
        // The code row appearing shows the request was handled, and smsCode then reads that code
        // back.
        waitFor("code", () -> backend.state.find("smsCodes", "mobile", DRIVER) != null);
        type(set.getWindow().getDecorView(), R.id.etLoginPwd, smsCode(DRIVER));
        click(set.findViewById(R.id.btYanZheng));
        // The reset, first-set and change flows all wait for this lSetPayPD layout before new
        // passwords are typed.
        waitFor("sms checked", () -> set.findViewById(R.id.lSetPayPD).getVisibility() == View.VISIBLE);
    }

    /** The condition, checked after the screen's clock moves on (the keypad answers after a one-second delay). */
    private static BooleanSupplier ticking(BooleanSupplier condition) {
        return () -> {
            // Every poll advances the main looper by 200 ms, so a waiting loop moves the clock on
            // until the delayed answer runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        };
    }

    private static JsonObject wallet() {
        // Looks up the seed driver's wallet row, user d0000001, in the backend state.
        return backend.state.find("wallets", "userUuid", "d0000001");
    }

    private static View keypad(AppCompatActivity activity) {
        // Idling runs the dialog fragment's pending commit, so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        // Throws NullPointerException if no fragment is tagged PasswordKeypad.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PasswordKeypad")).getView();
    }

    /** Chooses in the picker dialog now showing: the named entry (or the first) and 确定. */
    private static void pick(String entry) {
        View root = dialogView();
        if (entry != null) {
            NumberPicker wheel = find(root, NumberPicker.class);
            // The wheel's value is set to the entry's index among its displayed values; an entry
            // not in the list gives an index of -1.
            wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(entry));
        }
        // 确定 is found by its text and clicked, whether or not an entry was chosen.
        clickText(root, "确定");
    }
}
