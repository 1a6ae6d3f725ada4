// Part of the stand-in backend (see Backend.java): the driver's wallet. Tables:
//   wallets      {userUuid, accountGuid, balance, lockedFunds, payPwd (md5 of accountGuid + password, absent until
//                 set), payPwdErrors, idChecked, payPwdTicket}: one per user, made empty on first use;
//   transactions {transactionGuid, accountGuid, direct (1 in, 2 out), amount, resultAmount, description, subject,
//                 remark, createTime}: the account flow, newest first;
//   bankCards    {userUuid, bankCardNo, bankCardTailNo, affiliatedBank, cardHolder, bankName, bankProvince, bankCity,
//                 bankDistrict, provinceCityDistrict, bankCardType}.
// Setting or resetting the payment password takes the ticket that validateMobile hands out for a right SMS code;
// resetting also needs the ID number checked first. Five wrong payment passwords in a row lock it until reset.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

/**
 * Registers wallet operations with Backend, each needing a logged-in user and working on the
 * caller's wallets row, which wallet(c) finds by userUuid or creates with zero balances. Money is
 * stored as two-decimal strings: withdraw truncates the request to two places (12.349 becomes
 * 12.34), refuses it above the balance, writes the new balance back and appends an outgoing
 * transaction whose guid it returns. Password changes follow a fixed order: validateMobile removes
 * the matching smsCodes row and stores a payPwdTicket, which ticketed removes before setPayPwd or
 * forgetPaymentPassword store AccountOps.hash keyed by accountGuid; forgetPaymentPassword also
 * needs the idChecked flag set by validateIdentityNo.
 */
final class WalletOps {

    private static final int MAX_PAY_PWD_ERRORS = 5;

    private WalletOps() {
    }

    static void register(Backend b) {
        b.op("accountBasicInfo", Backend.Auth.USER, c -> {
            JsonObject w = wallet(c);
            JsonObject out = new JsonObject();
            out.addProperty("accountGuid", w.get("accountGuid").getAsString());
            out.addProperty("balance", w.get("balance").getAsString());
            out.addProperty("lockedFunds", w.get("lockedFunds").getAsString());
            out.addProperty("isSetPayPwd", w.has("payPwd") ? 1 : 0);
            out.addProperty("isBindBankCardNo", cards(c).isEmpty() ? 0 : 1);
            return out;
        });
        b.op("pageAccountFlowApp", Backend.Auth.USER, c -> {
            String guid = account(c);
            List<JsonObject> rows = c.state().where("transactions", t -> guid.equals(t.get("accountGuid").getAsString()));
            rows.sort(Comparator.comparingLong((JsonObject t) -> t.get("createTime").getAsLong()).reversed());
            return State.page(rows, c.body.has("pageData") ? c.body.getAsJsonObject("pageData") : null);
        });
        b.op("transactionDetailsApp", Backend.Auth.USER, c -> {
            String guid = wallet(c).get("accountGuid").getAsString();
            JsonObject t = c.state().find("transactions", "transactionGuid", c.need("transactionGuid", "交易不存在"));
            if (t == null || !guid.equals(t.get("accountGuid").getAsString())) throw new Backend.Fail(Backend.NO_EXIST, "交易不存在");
            return t;
        });
        b.op("listBankCardApp", Backend.Auth.USER, c -> State.page(cards(c), c.body.has("pageData") ? c.body.getAsJsonObject("pageData") : null));
        b.op("bindBankCardApp", Backend.Auth.USER, WalletOps::bindCard);
        b.op("unbindBackCardApp", Backend.Auth.USER, c -> {
            JsonObject card = card(c, c.need("bankCardNo", "请选择银行卡"));
            c.state().table("bankCards").remove(card);
            return new JsonPrimitive(true);
        });
        b.op("createWithdrawTransaction", Backend.Auth.USER, WalletOps::withdraw);
        b.op("validatePayPwd", Backend.Auth.USER, c -> {
            checkPayPwd(c, wallet(c), c.need("paymentPassword", "请输入支付密码"));
            return new JsonPrimitive(true);
        });
        b.op("changePaymentPasswordApp", Backend.Auth.USER, c -> {
            JsonObject w = wallet(c);
            checkPayPwd(c, w, c.need("oldPaymentPassword", "请输入原支付密码"));
            w.addProperty("payPwd", hash(w, newPayPwd(c)));
            return new JsonPrimitive(true);
        });
        b.op("validateIdentityNo", Backend.Auth.USER, c -> {
            String no = c.need("identityNo", "请输入身份证号码");
            if (!c.user.has("identityNo") || !no.equalsIgnoreCase(c.user.get("identityNo").getAsString())) {
                throw new Backend.Fail(Backend.FAILED, "身份证号码与实名认证信息不一致");
            }
            wallet(c).addProperty("idChecked", true);
            return new JsonPrimitive(true);
        });
        b.op("validateMobile", Backend.Auth.USER, c -> {
            String mobile = c.need("mobile", "请输入手机号");
            JsonObject sms = c.state().find("smsCodes", "mobile", mobile);
            if (!mobile.equals(c.user.get("mobile").getAsString()) || sms == null
                    || !sms.get("code").getAsString().equals(c.str("mobileVerifNo"))) {
                throw new Backend.Fail(Backend.FAILED, "验证码错误");
            }
            c.state().table("smsCodes").remove(sms);
            String ticket = c.state().newUuid();
            wallet(c).addProperty("payPwdTicket", ticket);
            return new JsonPrimitive(ticket);
        });
        b.op("setPayPwd", Backend.Auth.USER, c -> {
            JsonObject w = ticketed(c);
            if (w.has("payPwd")) throw new Backend.Fail(Backend.FAILED, "支付密码已设置");
            w.addProperty("payPwd", hash(w, c.need("paymentPassword", "请输入支付密码")));
            return new JsonPrimitive(true);
        });
        b.op("forgetPaymentPassword", Backend.Auth.USER, c -> {
            JsonObject w = ticketed(c);
            if (!w.has("idChecked") || !w.get("idChecked").getAsBoolean()) throw new Backend.Fail(Backend.FAILED, "请先验证身份证号码");
            w.addProperty("payPwd", hash(w, c.need("paymentPassword", "请输入支付密码")));
            w.addProperty("payPwdErrors", 0);
            w.remove("idChecked");
            return new JsonPrimitive(true);
        });
    }

    /** The caller's wallet, opened empty the first time. */
    static JsonObject wallet(Backend.Call c) {
        JsonObject w = c.state().find("wallets", "userUuid", c.userUuid());
        if (w == null) {
            w = new JsonObject();
            w.addProperty("userUuid", c.userUuid());
            w.addProperty("accountGuid", c.state().newUuid());
            w.addProperty("balance", "0.00");
            w.addProperty("lockedFunds", "0.00");
            c.state().table("wallets").add(w);
        }
        return w;
    }

    /** The account the body names, which must be the caller's (an empty one means the caller's). */
    private static String account(Backend.Call c) throws Backend.Fail {
        String mine = wallet(c).get("accountGuid").getAsString();
        String asked = c.str("accountGuid");
        if (asked != null && !asked.isEmpty() && !asked.equals(mine)) throw new Backend.Fail(Backend.FAILED, "账户不存在");
        return mine;
    }

    private static List<JsonObject> cards(Backend.Call c) {
        return c.state().where("bankCards", k -> c.userUuid().equals(k.get("userUuid").getAsString()));
    }

    private static JsonObject card(Backend.Call c, String no) throws Backend.Fail {
        for (JsonObject k : cards(c)) if (k.get("bankCardNo").getAsString().equals(no)) return k;
        throw new Backend.Fail(Backend.FAILED, "银行卡不存在");
    }

    private static JsonObject bindCard(Backend.Call c) throws Backend.Fail {
        String holder = c.need("cardHolder", "请输入持卡人姓名");
        String no = c.need("bankCardNo", "请输入银行卡号");
        String realName = c.user.has("realName") ? c.user.get("realName").getAsString() : "";
        if (!holder.equals(realName)) throw new Backend.Fail(Backend.FAILED, "持卡人须与实名认证姓名一致");
        if (!no.matches("\\d{15,19}")) throw new Backend.Fail(Backend.FAILED, "请输入正确的银行卡号");
        if (c.state().find("bankCards", "bankCardNo", no) != null) throw new Backend.Fail(Backend.FAILED, "该银行卡已绑定");
        JsonObject card = new JsonObject();
        card.addProperty("userUuid", c.userUuid());
        card.addProperty("bankCardNo", no);
        card.addProperty("bankCardTailNo", no.substring(no.length() - 4));
        card.addProperty("affiliatedBank", c.need("affiliatedBank", "请选择所属银行"));
        card.addProperty("cardHolder", holder);
        for (String f : new String[]{"bankName", "bankProvince", "bankCity", "bankDistrict", "provinceCityDistrict"}) {
            card.addProperty(f, c.str(f));
        }
        card.addProperty("bankCardType", c.integer("bankCardType", 1));
        c.state().table("bankCards").add(card);
        return new JsonObject();
    }

    private static JsonPrimitive withdraw(Backend.Call c) throws Backend.Fail {
        JsonObject w = wallet(c);
        account(c);
        JsonObject card = card(c, c.need("bankCardNo", "请选择提现银行卡"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.need("totalAmount", "请输入提现金额")).setScale(2, BigDecimal.ROUND_DOWN);
        } catch (NumberFormatException e) {
            throw new Backend.Fail(Backend.FAILED, "请输入正确的提现金额");
        }
        if (amount.signum() <= 0) throw new Backend.Fail(Backend.FAILED, "提现金额须大于0");
        BigDecimal balance = new BigDecimal(w.get("balance").getAsString());
        if (amount.compareTo(balance) > 0) throw new Backend.Fail(Backend.FAILED, "余额不足");
        String left = balance.subtract(amount).setScale(2).toPlainString();
        w.addProperty("balance", left);
        JsonObject t = new JsonObject();
        String guid = c.state().newUuid();
        t.addProperty("transactionGuid", guid);
        t.addProperty("accountGuid", w.get("accountGuid").getAsString());
        t.addProperty("direct", 2);
        t.addProperty("amount", amount.toPlainString());
        t.addProperty("resultAmount", left);
        t.addProperty("description", "提现");
        t.addProperty("subject", "提现到" + card.get("affiliatedBank").getAsString() + "(" + card.get("bankCardTailNo").getAsString() + ")");
        t.addProperty("remark", "");
        t.addProperty("createTime", System.currentTimeMillis());
        c.state().table("transactions").add(t);
        return new JsonPrimitive(guid);
    }

    /** Checks the payment password, counting wrong ones; the fifth in a row locks it. */
    private static void checkPayPwd(Backend.Call c, JsonObject w, String password) throws Backend.Fail {
        if (!w.has("payPwd")) throw new Backend.Fail(Backend.FAILED, "请先设置支付密码");
        int errors = w.has("payPwdErrors") ? w.get("payPwdErrors").getAsInt() : 0;
        if (errors >= MAX_PAY_PWD_ERRORS) throw new Backend.Fail(Backend.FAILED, "支付密码已锁定，请找回支付密码");
        if (!hash(w, password).equals(w.get("payPwd").getAsString())) {
            w.addProperty("payPwdErrors", ++errors);
            if (errors >= MAX_PAY_PWD_ERRORS) throw new Backend.Fail(Backend.FAILED, "支付密码已锁定，请找回支付密码");
            throw new Backend.Fail(Backend.FAILED, "支付密码错误，还可输入" + (MAX_PAY_PWD_ERRORS - errors) + "次");
        }
        w.addProperty("payPwdErrors", 0);
    }

    private static String newPayPwd(Backend.Call c) throws Backend.Fail {
        String p = c.need("newPaymentPassword", "请输入新支付密码");
        if (!p.matches("\\d{6}")) throw new Backend.Fail(Backend.FAILED, "支付密码须为6位数字");
        return p;
    }

    /** The wallet, once the body's uuid is the ticket validateMobile handed out (used once). */
    private static JsonObject ticketed(Backend.Call c) throws Backend.Fail {
        JsonObject w = wallet(c);
        String uuid = c.str("uuid");
        if (uuid == null || !w.has("payPwdTicket") || !uuid.equals(w.get("payPwdTicket").getAsString())) {
            throw new Backend.Fail(Backend.FAILED, "请先完成短信验证");
        }
        if (!c.need("paymentPassword", "请输入支付密码").matches("\\d{6}")) throw new Backend.Fail(Backend.FAILED, "支付密码须为6位数字");
        w.remove("payPwdTicket");
        return w;
    }

    private static String hash(JsonObject w, String password) {
        return AccountOps.hash(w.get("accountGuid").getAsString(), password);
    }
}
