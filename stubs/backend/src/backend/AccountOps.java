// Part of the stand-in backend (see Backend.java): devices, log in / out, registration, SMS codes and passwords.
// Passwords are kept as md5(mobile + password); SMS codes are stored in the "smsCodes" table (no SMS gateway here).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

final class AccountOps {

    private static final Random RANDOM = new Random();

    private AccountOps() {
    }

    static void register(Backend b) {
        b.op("deviceReg", Backend.Auth.NONE, c -> {
            JsonObject out = new JsonObject();
            out.addProperty("token", c.state().registerVisitor());
            return out;
        });
        b.op("deviceUpdate", Backend.Auth.NONE, c -> new JsonObject());
        b.op("login", Backend.Auth.NONE, AccountOps::login);
        b.op("logout", Backend.Auth.USER, c -> {
            c.state().closeSession(c.token);
            return new JsonObject();
        });
        b.op("regSendMobileVerifno", Backend.Auth.NONE, c -> {
            String mobile = c.need("mobile", "请输入手机号");
            if (c.state().find("users", "mobile", mobile) != null) throw new Backend.Fail(Backend.FAILED, "该手机号已注册");
            return sendCode(c, mobile, "reg");
        });
        b.op("sendMobileVerifno", Backend.Auth.NONE, c -> {
            String mobile = c.need("mobile", "请输入手机号");
            String type = c.str("verifyType") == null ? "" : c.str("verifyType");
            // changing the bound phone sends the code to the new number; every other use needs a known account
            if (c.user == null && c.state().find("users", "mobile", mobile) == null) {
                throw new Backend.Fail(Backend.FAILED, "该手机号未注册");
            }
            return sendCode(c, mobile, type);
        });
        b.op("userReg", Backend.Auth.NONE, c -> {
            String mobile = c.need("mobile", "请输入手机号");
            checkCode(c, mobile, c.str("mobileVerifNo"));
            if (c.state().find("users", "mobile", mobile) != null) throw new Backend.Fail(Backend.FAILED, "该手机号已注册");
            JsonObject user = new JsonObject();
            user.addProperty("uuid", c.state().newUuid());
            user.addProperty("userId", String.valueOf(c.state().newId()));
            user.addProperty("mobile", mobile);
            user.addProperty("userName", mobile);
            user.addProperty("userType", 1);
            user.addProperty("authType", 1);
            user.addProperty("authStatus", 0);
            user.addProperty("authStatusText", "未认证");
            user.addProperty("password", hash(mobile, c.need("password", "请输入密码")));
            c.state().table("users").add(user);
            return new JsonObject();
        });
        b.op("userResetPassword", Backend.Auth.NONE, c -> {
            String mobile = c.need("mobile", "请输入手机号");
            JsonObject user = c.state().find("users", "mobile", mobile);
            if (user == null) throw new Backend.Fail(Backend.FAILED, "该手机号未注册");
            checkCode(c, mobile, c.str("mobileVerifNo"));
            user.addProperty("password", hash(mobile, c.need("password", "请输入新密码")));
            return new JsonObject();
        });
        b.op("updatePassword", Backend.Auth.USER, c -> {
            String mobile = c.user.get("mobile").getAsString();
            if (!hash(mobile, c.need("oldPwd", "请输入原密码")).equals(c.user.get("password").getAsString())) {
                throw new Backend.Fail(Backend.FAILED, "原密码错误");
            }
            c.user.addProperty("password", hash(mobile, c.need("newPwd", "请输入新密码")));
            return new JsonPrimitive(true);
        });
        b.op("checkPassword", Backend.Auth.USER, c -> {
            String mobile = c.user.get("mobile").getAsString();
            if (!hash(mobile, c.need("password", "请输入密码")).equals(c.user.get("password").getAsString())) {
                throw new Backend.Fail(Backend.FAILED, "密码错误");
            }
            return new JsonPrimitive(true);
        });
        b.op("checkClientUpdate", Backend.Auth.NONE, c -> {
            // appName 1 = driver app; the newest release of that app against the version the caller runs
            String app = c.str("appName") == null ? "1" : c.str("appName");
            JsonObject latest = c.state().find("appVersions", "appName", app);
            JsonObject version = new JsonObject();
            if (latest != null) {
                version = latest.deepCopy();
                version.addProperty("upgrade", newer(latest.get("latestVersion").getAsString(), c.str("version")) ? 1 : 0);
            } else {
                version.addProperty("upgrade", 0);
            }
            JsonObject out = new JsonObject();
            out.add("data", version);
            return out;
        });
        b.op("changeMobile", Backend.Auth.USER, c -> {
            String mobile = c.need("mobile", "请输入新手机号");
            if (c.state().find("users", "mobile", mobile) != null) throw new Backend.Fail(Backend.FAILED, "该手机号已被使用");
            checkCode(c, mobile, c.str("validateCode"));
            // the password is kept as md5(mobile + password), so it moves to the new number by its plain form
            String old = c.user.get("mobile").getAsString();
            String plain = c.str("password");
            if (plain == null || !hash(old, plain).equals(c.user.get("password").getAsString())) {
                throw new Backend.Fail(Backend.FAILED, "密码错误");
            }
            c.user.addProperty("mobile", mobile);
            c.user.addProperty("password", hash(mobile, plain));
            return new JsonPrimitive(true);
        });
    }

    private static JsonObject login(Backend.Call c) throws Backend.Fail {
        String mobile = c.need("userName", "请输入手机号");
        JsonObject user = c.state().find("users", "mobile", mobile);
        if (user == null) throw new Backend.Fail(Backend.FAILED, "账号不存在");
        if (!hash(mobile, c.need("password", "请输入密码")).equals(user.get("password").getAsString())) {
            throw new Backend.Fail(Backend.FAILED, "密码错误");
        }
        int type = c.integer("userType", 1);
        if (user.get("userType").getAsInt() != type) {
            throw new Backend.Fail(Backend.FAILED, type == 3 ? "该账号不是业务员账号" : "该账号不是司机账号");
        }
        JsonObject out = new JsonObject();
        out.addProperty("token", c.state().openSession(user));
        out.add("user", publicUser(user));
        return out;
    }

    /** The user's record as the app sees it (no password). */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonObject sendCode(Backend.Call c, String mobile, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = c.state().find("smsCodes", "mobile", mobile);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            c.state().table("smsCodes").add(row);
        }
        row.addProperty("code", code);
        row.addProperty("type", type);
        System.out.println("stand-in backend: SMS code for " + mobile + " is " + code);
        return new JsonObject();
    }

    private static void checkCode(Backend.Call c, String mobile, String code) throws Backend.Fail {
        JsonObject row = c.state().find("smsCodes", "mobile", mobile);
        if (code == null || row == null || !row.get("code").getAsString().equals(code)) {
            throw new Backend.Fail(Backend.FAILED, "验证码错误");
        }
        c.state().table("smsCodes").remove(row);
    }

    /** Whether dotted version a is newer than b (a missing b counts as older). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    static String hash(String mobile, String password) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((mobile + password).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
