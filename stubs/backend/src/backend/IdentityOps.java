// Part of the stand-in backend (see Backend.java): identification (real name, driver licence, company) and the
// driver's vehicles, their insurance policies and maintenance date, plus the selector lists (listSystemConfig).
//
// Tables (field names = the app's beans):
//   personalAuths  {userUuid, realName, identityNo, identityFrontPic, identityBackPic, personalRealPhoto, ethnic, sex,
//                  nativePlace, validityStartTime, validityEndTime, remark}                       (module/IDCardBean)
//   driverLicences {uuid, userUuid, permittedVehicleType, licenseExpiryDate, firstLicenseDate, licenseFrontPic,
//                  licenseBackPic, address, qualificationNumber, qualificationCertificatePic, remark}
//   companyAuths   {userUuid, name, companyType, licenseNo, licensePic, legalPerson, legalPersonIdentityNo,
//                  roadPermitNo, roadPermitPic}                                           (module/CompanyIdentifyBean)
//   vehicles       {uuid, userUuid, ownerAuthStatus, usagePermission (2 bound: takes orders, 1 may use, 0 none),
//                  ownerType, maintenanceDate, auditRejectReason and module/MyVehicleBean's fields (tractor, trailer,
//                  carInsurance ...)}
//   insurances     {uuid, userUuid, plateNumber, insuranceTypeEnum, insuranceCompanyTypeEnum, insuranceExpiryDate
//                  (ms, as text), policyNumber, policyPic}                               (module/MyInsuranceListBean)
//   systemConfig   {type, key, value}: the selector lists the app asks for by type
// A submission puts the user's status "in review": users.authStatus 1 (real name and company; 2 passed,
// 3 failed), users.carAuthStatus 10 (driver licence; 15 passed, 20 failed), vehicles.ownerAuthStatus 10 (and
// users.ownerAuthStatus, same codes). Reviews are made outside the app (the seed holds passed records).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class IdentityOps {

    /**
     * Matches only the layout of a resident identity number: 15 digits, or 17 digits followed by a
     * digit or X. A lowercase x also passes, because callers upper-case the input first. The check
     * character, which the national standard computes from the first 17 digits, is not verified.
     */
    private static final String ID_NO = "\\d{15}|\\d{17}[\\dX]";
    private static final String[] AUTH_TEXT = {"未认证", "认证中", "已认证", "认证失败"};

    private IdentityOps() {
    }

    static void register(Backend b) {
        b.op("listSystemConfig", Backend.Auth.USER, c -> {
            String type = c.need("type", "请指定类型");
            JsonArray list = new JsonArray();
            for (JsonObject row : c.state().where("systemConfig", r -> type.equals(r.get("type").getAsString()))) {
                JsonObject item = new JsonObject();
                item.add("key", row.get("key"));
                item.add("value", row.get("value"));
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty(type, list.toString()); // the app parses the list out of a string
            // the insurance companies are read back under this spelling (BaseData.getSelector_vehicle_nsuranceCompanyEnum)
            if (type.equals("selector_vehicle_insuranceCompanyEnum")) out.addProperty("selector_vehicle_nsuranceCompanyEnum", list.toString());
            return out;
        });

        // ---- real name ----
        b.op("getJZXAppPersonalAuthInfo", Backend.Auth.USER, c -> orNull(c.state().find("personalAuths", "userUuid", c.userUuid())));
        b.op("jzxAppPersonalAuth", Backend.Auth.USER, c -> {
            int status = intOf(c.user, "authStatus", 0);
            if (status == 1 || status == 2) throw new Backend.Fail(Backend.FAILED, "实名认证" + AUTH_TEXT[status] + "，不能重复提交");
            String name = c.need("realName", "请输入您的姓名"), no = c.need("identityNo", "请输入身份证号").toUpperCase();
            if (!no.matches(ID_NO)) throw new Backend.Fail(Backend.FAILED, "请输入正确的身份证号");
            c.need("identityFrontPic", "请上传身份证人像面照片");
            c.need("identityBackPic", "请上传身份证国徽面照片");
            c.need("personalRealPhoto", "请上传手持身份证照片");
            for (JsonObject other : c.state().where("personalAuths", r -> no.equals(r.get("identityNo").getAsString()))) {
                if (!c.userUuid().equals(other.get("userUuid").getAsString())) throw new Backend.Fail(Backend.FAILED, "该身份证号已被认证");
            }
            JsonObject auth = mine(c, "personalAuths");
            copy(c.body, auth, "identityFrontPic", "identityBackPic", "personalRealPhoto", "ethnic", "sex", "nativePlace",
                    "validityStartTime", "validityEndTime");
            auth.addProperty("realName", name);
            auth.addProperty("identityNo", no);
            auth.addProperty("remark", "");
            c.user.addProperty("realName", name);
            c.user.addProperty("identityNo", no);
            return review(c.user, "authStatus", 1, AUTH_TEXT[1]);
        });

        // ---- driver licence ----
        b.op("viewDriverApp", Backend.Auth.USER, c -> {
            JsonObject lic = c.state().find("driverLicences", "userUuid", c.userUuid());
            if (lic == null) return JsonNull.INSTANCE;
            JsonObject out = lic.deepCopy();
            out.addProperty("permittedVehicleTypeText", label(c, "selector_vehicle_permittedVehicleTypeEnum", lic.get("permittedVehicleType")));
            out.addProperty("name", OrderOps.str(c.user, "realName"));
            out.addProperty("idNumber", OrderOps.str(c.user, "identityNo"));
            return out;
        });
        b.op("addDriverApp", Backend.Auth.USER, c -> driverLicence(c, false));
        b.op("editDriverApp", Backend.Auth.USER, c -> driverLicence(c, true));

        // ---- company ----
        b.op("getJZXAppCompanyAuthInfo", Backend.Auth.USER, c -> {
            JsonObject auth = c.state().find("companyAuths", "userUuid", c.userUuid());
            if (auth == null) return JsonNull.INSTANCE;
            JsonObject out = auth.deepCopy();
            out.addProperty("companyTypeText", label(c, "selector_user_companyTypeEnum", auth.get("companyType")));
            out.add("authStatus", c.user.get("authStatus"));
            return out;
        });
        b.op("jzxAppCompanyAuth", Backend.Auth.USER, c -> {
            if (intOf(c.user, "authStatus", 0) == 1) throw new Backend.Fail(Backend.FAILED, "认证资料审核中，不能重复提交");
            String name = c.need("name", "请输入企业名称");
            c.need("licenseNo", "请输入社会信用代码");
            c.need("legalPerson", "请输入法人姓名");
            if (!c.need("legalPersonIdentityNo", "请输入法人身份证号").toUpperCase().matches(ID_NO)) {
                throw new Backend.Fail(Backend.FAILED, "请输入正确的身份证号");
            }
            c.need("licensePic", "请上传营业执照号照片");
            c.need("roadPermitPic", "请上传道路运输许可证照片");
            if (label(c, "selector_user_companyTypeEnum", c.body.get("companyType")).isEmpty()) {
                throw new Backend.Fail(Backend.FAILED, "请选择企业类型");
            }
            copy(c.body, mine(c, "companyAuths"), "name", "companyType", "licenseNo", "licensePic", "legalPerson",
                    "legalPersonIdentityNo", "roadPermitNo", "roadPermitPic");
            c.user.addProperty("authType", 2);
            c.user.addProperty("companyName", name);
            return review(c.user, "authStatus", 1, AUTH_TEXT[1]);
        });

        // ---- vehicles ----
        b.op("listCarApp", Backend.Auth.USER, c -> State.page(c.state().where("vehicles", v -> isMine(c, v)), c.body.getAsJsonObject("pageData")));
        b.op("changeCarStatus", Backend.Auth.USER, c -> {
            JsonObject car = vehicle(c, c.need("newCarUuid", "请选择车辆"));
            if (intOf(car, "ownerAuthStatus", 0) != 15) throw new Backend.Fail(Backend.FAILED, "车辆未通过认证，不能绑定");
            if (intOf(car, "usagePermission", 0) == 2) throw new Backend.Fail(Backend.FAILED, "该车辆已绑定接单");
            for (JsonObject v : c.state().where("vehicles", v -> isMine(c, v) && intOf(v, "usagePermission", 0) == 2)) {
                v.addProperty("usagePermission", 1);
            }
            car.addProperty("usagePermission", 2);
            c.user.add("carNo", car.get("plateNumber"));
            return new JsonPrimitive(true);
        });
        b.op("viewCarDetail", Backend.Auth.USER, c -> vehicle(c, c.need("uuid", "请选择车辆")));
        b.op("addOwnerCar", Backend.Auth.USER, IdentityOps::saveCar);
        b.op("editCarMaintenanceDate", Backend.Auth.USER, c -> {
            JsonObject car = vehicle(c, c.need("uuid", "请选择车辆"));
            long date = c.body.has("maintenanceDate") ? c.body.get("maintenanceDate").getAsLong() : 0;
            if (date <= 0) throw new Backend.Fail(Backend.FAILED, "请选择保养日期");
            car.addProperty("maintenanceDate", date);
            return new JsonPrimitive(true);
        });

        // ---- insurance policies ----
        b.op("insuranceList", Backend.Auth.USER, c -> {
            String plate = c.str("plateNumber");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ins : c.state().where("insurances", i -> isMine(c, i) && (plate == null || plate.equals(i.get("plateNumber").getAsString())))) {
                JsonObject row = ins.deepCopy();
                row.addProperty("insuranceTypeText", label(c, "selector_vehicle_insuranceTypeEnum", ins.get("insuranceTypeEnum")));
                row.addProperty("insuranceCompanyTypeText", label(c, "selector_vehicle_insuranceCompanyEnum", ins.get("insuranceCompanyTypeEnum")));
                rows.add(row);
            }
            JsonObject paging = new JsonObject();
            paging.addProperty("page", c.integer("page", 1));
            paging.addProperty("pageSize", c.integer("pageSize", 10));
            JsonObject out = new JsonObject();
            out.add("pageData", State.page(rows, paging));
            return out;
        });
        b.op("addInsurance", Backend.Auth.USER, c -> saveInsurance(c, null));
        b.op("editInsurance", Backend.Auth.USER, c -> saveInsurance(c, insurance(c, c.need("uuid", "请选择保单"))));
        b.op("deleteInsuranceList", Backend.Auth.USER, c -> {
            JsonArray uuids = c.body.has("uuids") ? c.body.getAsJsonArray("uuids") : new JsonArray();
            if (uuids.size() == 0) throw new Backend.Fail(Backend.FAILED, "请选择保单");
            for (JsonElement u : uuids) c.state().table("insurances").remove(insurance(c, u.getAsString()));
            return new JsonPrimitive(true);
        });
    }

    private static JsonElement driverLicence(Backend.Call c, boolean edit) throws Backend.Fail {
        JsonObject lic = c.state().find("driverLicences", "userUuid", c.userUuid());
        int status = intOf(c.user, "carAuthStatus", 0);
        if (status == 10 || status == 15) throw new Backend.Fail(Backend.FAILED, status == 10 ? "司机认证审核中" : "司机认证已通过");
        if (edit && (lic == null || !lic.get("uuid").getAsString().equals(c.str("uuid")))) throw new Backend.Fail(Backend.FAILED, "认证资料不存在");
        if (!edit && lic != null) throw new Backend.Fail(Backend.FAILED, "已提交过司机认证，请修改后重新提交");
        c.need("licenseFrontPic", "请选择驾驶证主页照！");
        c.need("licenseBackPic", "请选择驾驶证副页照！");
        if (label(c, "selector_vehicle_permittedVehicleTypeEnum", c.body.get("permittedVehicleType")).isEmpty()) {
            throw new Backend.Fail(Backend.FAILED, "请选择准驾车型！");
        }
        c.need("qualificationCertificatePic", "请选择道路运输从业资格证！");
        // The older form (DriverLisenceActivity) sends neither the address nor the first licence date (0).
        long first = c.body.has("firstLicenseDate") ? c.body.get("firstLicenseDate").getAsLong() : 0;
        long expiry = c.body.has("licenseExpiryDate") ? c.body.get("licenseExpiryDate").getAsLong() : 0;
        if (expiry <= 0 || (first > 0 && expiry <= first)) throw new Backend.Fail(Backend.FAILED, "有效期不能小于初次领证日期");
        if (first <= 0) c.body.remove("firstLicenseDate");
        if (lic == null) lic = newRow(c, "driverLicences");
        copy(c.body, lic, "permittedVehicleType", "licenseExpiryDate", "firstLicenseDate", "licenseFrontPic", "licenseBackPic",
                "address", "qualificationNumber", "qualificationCertificatePic");
        lic.addProperty("remark", "");
        review(c.user, "carAuthStatus", 10, "认证中");
        return new JsonPrimitive(true);
    }

    /** addOwnerCar: a new vehicle, or (with the uuid of one not passed or in review) its resubmission. */
    private static JsonElement saveCar(Backend.Call c) throws Backend.Fail {
        JsonObject tractor = c.body.has("tractor") ? c.body.getAsJsonObject("tractor") : null;
        JsonObject trailer = c.body.has("trailer") ? c.body.getAsJsonObject("trailer") : null;
        if (tractor == null) throw new Backend.Fail(Backend.FAILED, "请完善牵引车证件信息");
        if (trailer == null) throw new Backend.Fail(Backend.FAILED, "请完善挂车信息");
        String plate = OrderOps.str(tractor, "plateNumber");
        if (plate.isEmpty()) throw new Backend.Fail(Backend.FAILED, "请输入车牌号");
        String uuid = c.str("uuid");
        JsonObject car = uuid == null ? null : vehicle(c, uuid);
        if (car != null && intOf(car, "ownerAuthStatus", 0) != 20) throw new Backend.Fail(Backend.FAILED, "车辆认证中或已认证，不能修改");
        for (JsonObject v : c.state().where("vehicles", v -> plate.equals(v.get("plateNumber").getAsString()))) {
            if (v != car) throw new Backend.Fail(Backend.FAILED, "车牌号" + plate + "已被添加");
        }
        if (intOf(c.body, "customsSupervision", 2) == 1) c.need("customsLicencePic", "请上传海关监管车辆协议照");
        if (car == null) {
            car = newRow(c, "vehicles");
            car.addProperty("ownerType", 0);
            car.addProperty("usagePermission", 0);
        }
        copy(c.body, car, "carModule", "axleCount", "weight", "loadWeight", "driverCarPic", "customsSupervision",
                "customsLicencePic", "yungangtongRegister", "tractor", "trailer", "carInsurance");
        car.addProperty("plateNumber", plate);
        car.add("trailerPlateNumber", trailer.get("trailerPlateNumber"));
        car.add("ownerName", tractor.get("ownerName"));
        int module = intOf(c.body, "carModule", 0);
        car.addProperty("carModuleText", module == 1 ? "单桥" : module == 2 ? "双桥" : "");
        car.addProperty("auditRejectReason", "");
        review(car, "ownerAuthStatus", 10, "认证中");
        if (intOf(c.user, "ownerAuthStatus", 0) != 15) review(c.user, "ownerAuthStatus", 10, "认证中");
        return new JsonPrimitive(true);
    }

    private static JsonElement saveInsurance(Backend.Call c, JsonObject ins) throws Backend.Fail {
        String plate = c.need("plateNumber", "请选择车辆");
        if (c.state().where("vehicles", v -> isMine(c, v) && plate.equals(v.get("plateNumber").getAsString())).isEmpty()) {
            throw new Backend.Fail(Backend.FAILED, "车辆" + plate + "不存在");
        }
        if (label(c, "selector_vehicle_insuranceTypeEnum", c.body.get("insuranceTypeEnum")).isEmpty()) throw new Backend.Fail(Backend.FAILED, "请选择保险种类！");
        if (label(c, "selector_vehicle_insuranceCompanyEnum", c.body.get("insuranceCompanyTypeEnum")).isEmpty()) throw new Backend.Fail(Backend.FAILED, "请选择保险公司！");
        long expiry = c.body.has("insuranceExpiryDate") ? c.body.get("insuranceExpiryDate").getAsLong() : 0;
        if (expiry <= 0) throw new Backend.Fail(Backend.FAILED, "请选择时间！");
        String policy = c.need("policyNumber", "请输入车辆保单号！");
        c.need("policyPic", "请选择上传图片！");
        for (JsonObject other : c.state().where("insurances", i -> policy.equals(i.get("policyNumber").getAsString()))) {
            if (other != ins) throw new Backend.Fail(Backend.FAILED, "保单号" + policy + "已存在");
        }
        if (ins == null) ins = newRow(c, "insurances");
        copy(c.body, ins, "plateNumber", "insuranceTypeEnum", "insuranceCompanyTypeEnum", "policyNumber", "policyPic");
        ins.addProperty("insuranceExpiryDate", String.valueOf(expiry));
        return new JsonPrimitive(true);
    }

    private static boolean isMine(Backend.Call c, JsonObject row) {
        return c.userUuid().equals(row.get("userUuid").getAsString());
    }

    private static JsonObject vehicle(Backend.Call c, String uuid) throws Backend.Fail {
        JsonObject car = c.state().find("vehicles", "uuid", uuid);
        if (car == null || !isMine(c, car)) throw new Backend.Fail(Backend.FAILED, "车辆不存在");
        return car;
    }

    private static JsonObject insurance(Backend.Call c, String uuid) throws Backend.Fail {
        JsonObject ins = c.state().find("insurances", "uuid", uuid);
        if (ins == null || !isMine(c, ins)) throw new Backend.Fail(Backend.FAILED, "保单不存在");
        return ins;
    }

    /** The caller's record of a one-per-user table, made when missing. */
    private static JsonObject mine(Backend.Call c, String table) {
        JsonObject row = c.state().find(table, "userUuid", c.userUuid());
        return row != null ? row : newRow(c, table);
    }

    /** A new record of the caller's in a table, with its own uuid. */
    private static JsonObject newRow(Backend.Call c, String table) {
        JsonObject row = new JsonObject();
        row.addProperty("uuid", c.state().newUuid());
        row.addProperty("userUuid", c.userUuid());
        c.state().table(table).add(row);
        return row;
    }

    /** Puts a status field (and its text) in review; the answer the app reads as BaseData. */
    private static JsonObject review(JsonObject record, String field, int status, String text) {
        record.addProperty(field, status);
        record.addProperty(field + "Text", text);
        JsonObject out = new JsonObject();
        out.addProperty(field, status);
        out.addProperty(field + "Text", text);
        return out;
    }

    /** The label of a key in a selector list, "" when the key is not in it. */
    private static String label(Backend.Call c, String type, JsonElement key) {
        if (key == null || key.isJsonNull()) return "";
        for (JsonObject row : c.state().where("systemConfig", r -> type.equals(r.get("type").getAsString()))) {
            if (row.get("key").getAsString().equals(key.getAsString())) return row.get("value").getAsString();
        }
        return "";
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f)) to.add(f, from.get(f));
        }
    }

    private static int intOf(JsonObject o, String field, int def) {
        String v = OrderOps.str(o, field);
        return v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static JsonElement orNull(JsonObject row) {
        return row == null ? JsonNull.INSTANCE : row;
    }
}
