// Part of the stand-in backend (see Backend.java): devices, log in / out, registration, SMS codes, passwords, the
// personal centre (profile, avatar, signature, push switch, QQ / WeChat binding), feedback and partnerships.
// Tables:
//   users           {uuid, userId, mobile, userName, realName, userType (1 driver, 3 helper), authType (0 not yet
//                    identified, 1 personal, 2 company), authStatus (real name: 0 none, 1 in review, 2 passed, 3 failed),
//                    carAuthStatus (driver licence) and ownerAuthStatus (vehicle owner): 10 in review, 15 passed,
//                    20 failed; licenseId, carNo, headPic, personalSignature, companyName, pushSwitch (1 on), qqOpenId,
//                    wechatOpenId, password}: passwords are kept as md5(mobile + password); the app is sent the
//                    statuses with their wording (*Text) and without the password and open ids;
//   smsCodes        {mobile, code, type}: the last code "sent" to a number (printed, no SMS gateway here);
//   devices         {mid, cver, os, memo, canal, token}: devices registered by deviceReg, updated by deviceUpdate;
//   appVersions     {appName (1 driver app), latestVersion, memo, forceUpdate, downloadUrl}: the newest release;
//   feedbacks       {id, userUuid, feedbackType (1 function, 2 advice, 3 other), feedbackContent, createTime};
//   companies       {uuid, ownerType (1 fleet, 2 company), name, companyName, mobile, headPic}: the companies and
//                    fleets a driver can work for (a company's uuid is its account's uuid in users);
//   partnerRequests {id, driverUuid, orgUuid, status (0 pending, 1 agreed, 2 refused), createTime}: a driver's
//                    applications to companies (the company decides, on its own side) and fleets' invitations to
//                    a driver (the driver decides); agreed ones are the driver's partners.
// The QQ / WeChat sign-in stand-ins hand out a token (or code) that is kept as the account's open id when bound.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

final class AccountOps {

    private static final Random RANDOM = new Random();

    private AccountOps() {
    }

    static void register(Backend b) {
        b.op("deviceReg", Backend.Auth.NONE, c -> {
            JsonObject device = device(c);
            device.addProperty("token", c.state().registerVisitor());
            JsonObject out = new JsonObject();
            out.addProperty("token", device.get("token").getAsString());
            return out;
        });
        b.op("deviceUpdate", Backend.Auth.NONE, c -> {
            device(c);
            return new JsonObject();
        });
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
            // verifyType 2: to an account's own number (password, payment password); none: to the new number when
            // changing the bound phone, which must not be in use
            boolean known = c.state().find("users", "mobile", mobile) != null;
            if ("2".equals(type) && !known) throw new Backend.Fail(Backend.FAILED, "该手机号未注册");
            if (!"2".equals(type) && known) throw new Backend.Fail(Backend.FAILED, "该手机号已被使用");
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
            user.addProperty("authType", 0);
            user.addProperty("authStatus", 0);
            user.addProperty("authStatusText", "未认证");
            user.addProperty("password", hash(mobile, c.need("password", "请输入密码")));
            c.state().table("users").add(user);
            return session(c, user);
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
        b.op("wechatLogin", Backend.Auth.NONE, c -> boundLogin(c, "wechatOpenId", "微信"));
        b.op("QQLogin", Backend.Auth.NONE, c -> boundLogin(c, "qqOpenId", "QQ"));
        b.op("boundQQ", Backend.Auth.USER, c -> bind(c, "qqOpenId", "QQ"));
        b.op("boundWechat", Backend.Auth.USER, c -> bind(c, "wechatOpenId", "微信"));
        b.op("cancelBound", Backend.Auth.USER, c -> {
            // loginType 0: QQ, 1: WeChat
            String field = c.integer("loginType", 0) == 1 ? "wechatOpenId" : "qqOpenId";
            if (!c.user.has(field)) throw new Backend.Fail(Backend.FAILED, field.startsWith("qq") ? "未绑定QQ" : "未绑定微信");
            c.user.remove(field);
            return new JsonObject();
        });
        b.op("getUserInformation", Backend.Auth.USER, c -> {
            JsonObject u = publicUser(c.user), out = new JsonObject();
            for (String f : new String[]{"mobile", "realName", "headPic", "carNo", "licenseId", "ownerAuthStatus", "ownerAuthStatusText"}) {
                if (u.has(f)) out.add(f, u.get(f));
            }
            out.add("userAuthType", u.get("authType"));
            out.addProperty("userAuthTypeText", u.get("authType").getAsInt() == 2 ? "企业" : "个人");
            out.add("userAuthStatus", u.get("authStatus"));
            out.add("userAuthStatusText", u.get("authStatusText"));
            out.add("driverLicenseStatus", u.get("carAuthStatus"));
            out.add("driverLicenseStatusText", u.get("carAuthStatusText"));
            out.addProperty("pushSwitch", u.has("pushSwitch") ? u.get("pushSwitch").getAsInt() : 1);
            out.addProperty("qqIsBound", c.user.has("qqOpenId") ? 1 : 0);
            out.addProperty("wechatIsBound", c.user.has("wechatOpenId") ? 1 : 0);
            return out;
        });
        b.op("updateUserInformation", Backend.Auth.USER, c -> {
            c.user.addProperty("headPic", c.need("headPic", "请上传头像"));
            return new JsonPrimitive(true);
        });
        b.op("personalSignature", Backend.Auth.USER, c -> {
            c.user.addProperty("personalSignature", c.str("personalSignature") == null ? "" : c.str("personalSignature").trim());
            return new JsonObject();
        });
        b.op("changePushSwitch", Backend.Auth.USER, c -> {
            c.user.addProperty("pushSwitch", c.integer("pushSwitch", 1) == 1 ? 1 : 0);
            return new JsonPrimitive(true);
        });
        b.op("addFeedback", Backend.Auth.USER, c -> {
            int type = c.integer("feedbackType", 0);
            if (type < 1 || type > 3) throw new Backend.Fail(Backend.FAILED, "请选择反馈类型");
            JsonObject row = new JsonObject();
            row.addProperty("id", c.state().newId());
            row.addProperty("userUuid", c.userUuid());
            row.addProperty("feedbackType", type);
            row.addProperty("feedbackContent", c.need("feedbackContent", "请输入您的反馈意见"));
            row.addProperty("createTime", System.currentTimeMillis());
            c.state().table("feedbacks").add(row);
            return null;
        });
        b.op("addUrgentFeedback", Backend.Auth.USER, c -> {
            // a row of MessageOps' urgentFeedbacks table, being handled until the platform answers it
            int type = c.integer("feedbackType", 0);
            if (type < 1 || type > 3) throw new Backend.Fail(Backend.FAILED, "请选择反馈类型");
            JsonObject row = new JsonObject();
            row.addProperty("id", c.state().newId());
            row.addProperty("userUuid", c.userUuid());
            row.addProperty("feedbackContent", c.need("feedbackContent", "请输入详细问题和建议"));
            row.addProperty("feedbackType", type);
            row.addProperty("feedbackOrderNo", c.str("feedbackOrderno") == null ? "" : c.str("feedbackOrderno").trim());
            row.addProperty("feedbackTakeTime", System.currentTimeMillis());
            row.addProperty("feedbackStatus", 0);
            row.addProperty("feedbackDealContent", "");
            row.addProperty("feedbackDealUserName", "");
            row.addProperty("feedbackDealTime", 0);
            c.state().table("urgentFeedbacks").add(row);
            return null;
        });
        registerPartners(b);
    }

    private static void registerPartners(Backend b) {
        b.op("driverCompany", Backend.Auth.USER, c -> {
            JsonArray companies = new JsonArray(), fleets = new JsonArray();
            for (JsonObject r : requests(c)) {
                JsonObject org = c.state().find("companies", "uuid", r.get("orgUuid").getAsString());
                if (r.get("status").getAsInt() == 1 && org != null) (isCompany(org) ? companies : fleets).add(member(org));
            }
            JsonObject out = new JsonObject();
            out.add("companyList", companies);
            out.add("fleetList", fleets);
            out.addProperty("companyCount", companies.size());
            out.addProperty("fleetCount", fleets.size());
            return out;
        });
        b.op("applyCountForApp", Backend.Auth.USER, c -> {
            JsonObject out = new JsonObject();
            out.addProperty("applyCount", requests(c).stream().filter(r -> awaitsDriver(c, r)).count());
            return out;
        });
        b.op("pageApplyFleetForApp", Backend.Auth.USER, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : requests(c)) rows.add(apply(r, c.state().find("companies", "uuid", r.get("orgUuid").getAsString())));
            return State.page(rows, c.body.has("pageData") ? c.body.getAsJsonObject("pageData") : null);
        });
        b.op("getApplyFleetInfo", Backend.Auth.USER, c -> {
            JsonObject r = request(c);
            return apply(r, c.state().find("companies", "uuid", r.get("orgUuid").getAsString()));
        });
        b.op("getFleetInfo", Backend.Auth.USER, c -> {
            JsonObject org = org(c);
            JsonObject latest = null;
            for (JsonObject r : requests(c)) if (latest == null && r.get("orgUuid").getAsString().equals(org.get("uuid").getAsString())) latest = r;
            return apply(latest, org);
        });
        b.op("acceptApplyDealFleet", Backend.Auth.USER, c -> decide(c, 1));
        b.op("refuseApplyDealFleet", Backend.Auth.USER, c -> decide(c, 2));
        b.op("deleteApplyDealFleet", Backend.Auth.USER, c -> {
            JsonObject r = request(c);
            if (r.get("status").getAsInt() == 0) throw new Backend.Fail(Backend.FAILED, "待处理的申请不能删除");
            c.state().table("partnerRequests").remove(r);
            return new JsonPrimitive(true);
        });
        b.op("createApplyDealFleetForApp", Backend.Auth.USER, c -> {
            JsonObject org = org(c);
            if (!isCompany(org)) throw new Backend.Fail(Backend.FAILED, "只能申请加入企业");
            for (JsonObject r : requests(c)) {
                if (!r.get("orgUuid").getAsString().equals(org.get("uuid").getAsString())) continue;
                if (r.get("status").getAsInt() == 0) throw new Backend.Fail(Backend.FAILED, "已申请，请等待对方确认");
                if (r.get("status").getAsInt() == 1) throw new Backend.Fail(Backend.FAILED, "您已加入该企业");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", c.state().newId());
            r.addProperty("driverUuid", c.userUuid());
            r.addProperty("orgUuid", org.get("uuid").getAsString());
            r.addProperty("status", 0);
            r.addProperty("createTime", System.currentTimeMillis());
            c.state().table("partnerRequests").add(r);
            return new JsonPrimitive(true);
        });
        b.op("searchDriverOrCompany", Backend.Auth.USER, c -> {
            // type 2: companies (by mobile, or by a part of the name); 1: fleets
            int type = c.integer("type", 2);
            String mobile = c.str("mobile") == null ? "" : c.str("mobile").trim();
            String name = c.str("name") == null ? "" : c.str("name").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject org : c.state().where("companies", o -> o.get("ownerType").getAsInt() == type
                    && (mobile.isEmpty() ? o.get("name").getAsString().contains(name) : o.get("mobile").getAsString().equals(mobile)))) {
                rows.add(member(org));
            }
            return State.page(rows, c.body.has("pageData") ? c.body.getAsJsonObject("pageData") : null);
        });
    }

    private static JsonObject login(Backend.Call c) throws Backend.Fail {
        String mobile = c.need("userName", "请输入手机号");
        JsonObject user = c.state().find("users", "mobile", mobile);
        if (user == null) throw new Backend.Fail(Backend.FAILED, "账号不存在");
        if (!hash(mobile, c.need("password", "请输入密码")).equals(user.get("password").getAsString())) {
            throw new Backend.Fail(Backend.FAILED, "密码错误");
        }
        // the driver app logs in with userType 1, its helper-style driver form with 2, the helper form with 3
        int type = c.integer("userType", 1);
        if (user.get("userType").getAsInt() != (type == 2 ? 1 : type)) {
            throw new Backend.Fail(Backend.FAILED, type == 3 ? "该账号不是业务员账号" : "该账号不是司机账号");
        }
        return session(c, user);
    }

    /** A new session for the user: its token and the user's record, as the app's BaseData reads them. */
    private static JsonObject session(Backend.Call c, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("token", c.state().openSession(user));
        out.add("user", publicUser(user));
        return out;
    }

    /** The user's record as the app sees it: no password or open ids, the identification statuses in words. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("qqOpenId");
        copy.remove("wechatOpenId");
        for (String f : new String[]{"authStatus", "carAuthStatus", "ownerAuthStatus"}) {
            int status = copy.has(f) ? copy.get(f).getAsInt() : 0;
            copy.addProperty(f, status);
            copy.addProperty(f + "Text", status == 1 || status == 10 ? "审核中" : status == 2 || status == 15 ? "已认证"
                    : status == 3 || status == 20 ? "认证失败" : "未认证");
        }
        return copy;
    }

    /** The device the body names (by mid), registered on first sight; its version and details updated. */
    private static JsonObject device(Backend.Call c) {
        String mid = c.str("mid") == null ? "" : c.str("mid");
        JsonObject device = c.state().find("devices", "mid", mid);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("mid", mid);
            c.state().table("devices").add(device);
        }
        for (String f : new String[]{"cver", "os", "memo", "canal"}) if (c.str(f) != null) device.addProperty(f, c.str(f));
        return device;
    }

    /** Logs in the account whose QQ / WeChat open id is the token the sign-in handed the app. */
    private static JsonObject boundLogin(Backend.Call c, String field, String what) throws Backend.Fail {
        String openId = c.need("wxcode", what + "授权失败");
        JsonObject user = c.state().find("users", field, openId);
        if (user == null) throw new Backend.Fail(Backend.FAILED, "该" + what + "未绑定账号，请使用手机号登录后绑定");
        return session(c, user);
    }

    private static JsonObject bind(Backend.Call c, String field, String what) throws Backend.Fail {
        String openId = c.need("wxcode", what + "授权失败");
        JsonObject other = c.state().find("users", field, openId);
        boolean cover = c.body.has("agreeCover") && c.body.get("agreeCover").getAsBoolean();
        if (other != null && other != c.user) {
            if (!cover) throw new Backend.Fail(Backend.FAILED, "该" + what + "已绑定其他账号");
            other.remove(field);
        }
        c.user.addProperty(field, openId);
        return new JsonObject();
    }

    /** The caller's partner requests, newest first. */
    private static List<JsonObject> requests(Backend.Call c) {
        List<JsonObject> rows = c.state().where("partnerRequests", r -> c.userUuid().equals(r.get("driverUuid").getAsString()));
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed());
        return rows;
    }

    /** The caller's request named by the body's id. */
    private static JsonObject request(Backend.Call c) throws Backend.Fail {
        String id = String.valueOf(c.integer("id", 0));
        JsonObject r = c.state().find("partnerRequests", "id", id);
        if (r == null || !c.userUuid().equals(r.get("driverUuid").getAsString())) throw new Backend.Fail(Backend.FAILED, "申请不存在");
        return r;
    }

    /** The company or fleet named by the body's uuid. */
    private static JsonObject org(Backend.Call c) throws Backend.Fail {
        JsonObject org = c.state().find("companies", "uuid", c.need("uuid", "请选择企业"));
        if (org == null) throw new Backend.Fail(Backend.FAILED, "企业不存在");
        return org;
    }

    private static boolean isCompany(JsonObject org) {
        return org.get("ownerType").getAsInt() == 2;
    }

    /** A fleet's pending invitation: the driver agrees or refuses it (a company decides on the driver's applications). */
    private static boolean awaitsDriver(Backend.Call c, JsonObject r) {
        JsonObject org = c.state().find("companies", "uuid", r.get("orgUuid").getAsString());
        return r.get("status").getAsInt() == 0 && org != null && !isCompany(org);
    }

    private static JsonPrimitive decide(Backend.Call c, int status) throws Backend.Fail {
        JsonObject r = request(c);
        if (!awaitsDriver(c, r)) throw new Backend.Fail(Backend.FAILED, r.get("status").getAsInt() == 0 ? "请等待对方确认" : "该申请已处理");
        r.addProperty("status", status);
        return new JsonPrimitive(true);
    }

    /** A company or fleet as the app's PartnershipSubBean (userId: its uuid). */
    private static JsonObject member(JsonObject org) {
        JsonObject out = new JsonObject();
        out.add("userId", org.get("uuid"));
        for (String f : new String[]{"name", "companyName", "mobile", "headPic"}) if (org.has(f)) out.add(f, org.get(f));
        return out;
    }

    /** A request (or none yet) with its company or fleet as the app's ApplyBean. */
    private static JsonObject apply(JsonObject r, JsonObject org) {
        JsonObject out = org == null ? new JsonObject() : member(org);
        out.remove("companyName");
        out.addProperty("id", r == null ? 0 : r.get("id").getAsLong());
        out.addProperty("status", r == null ? 0 : r.get("status").getAsInt());
        int type = org == null ? 1 : org.get("ownerType").getAsInt();
        out.addProperty("ownerType", type);
        out.addProperty("ownerTypeText", type == 2 ? "企业" : "车队");
        return out;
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
