// Part of the stand-in backend (see Backend.java): the helper (dispatcher) side: the company's fleet, the waybills
// the company receives and dispatches to its vehicles, the self-operated waybills that dispatching makes, their
// containers, routes and costs. Everything is scoped to the helper's company (users.companyUuid; the profile is
// the companies record with that uuid).
//
// Tables (seed/<name>.json):
//   fleetCars         one vehicle: uuid, companyUuid, plateNumber, carrierType (1 own, 2 partner), ownerName,
//                     ownerUserId (the driver's uuid), driverName, driverPhone, driverType(Text), headPic,
//                     carModule(Text) (1 整车, 2 拖挂车), axleCount, loadWeight, onlineStatus (1/0), runningStatus
//                     (1 driving, 0 parked) and its last fix: lat, lon (strings, "" when none), address,
//                     directionText, speed, time.
//   receivedWaybills  a waybill received from a forwarder, in the shape of the app's OrderDetailsBean (ladingInfo,
//                     portInfo, factoryInfo, goodsInfo with each goods' containNum and goodsContainerNoList, ...)
//                     plus companyUuid, transportDirectionId (1 import, 2 export) and dispatchStatus: 0 待确认,
//                     1 accepted; "refused" true once refused. The dispatch status shown (0 待确认, 1 未派车,
//                     2 部分派车, 3 派车完成) is computed from the containers left (see dispatchStatus).
//   selfWaybills      one truck's part of a received waybill (made by addDispatchWaybill): waybillUuid,
//                     deliveryUuid (the received waybill), companyUuid, goodsId, containNum, containers (numbers),
//                     driverUuid, driverName, mobile, carNo, dispatchOperator, createTime, startTime, endTime, route
//                     ([{lat, lon, time}], the truck's fix at each status change) and waybillStatus:
//                       1 待接单  2 待提箱  3 待到达厂家  4 待开始装卸  5 待完成装/卸  6 待离开厂家  7 待返港卸箱
//                       8 已完成  9 已结算  10 已取消
//                     (the app's tabs: 1, 2-7, 8-9, 10); waybillOptStatus = waybillStatus and waybillOptStatusText
//                     names the step to status + 1 (the names of ReceiveOrderBean.getOptStatusText).
//   helperCostTypes   {id, costName};  helperCosts: one cost of one self waybill (addCostDetailApp).
// Containers left of a goods = its containNum minus those of the goods' self waybills not cancelled.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HelperOps {

    static final String[] STATUS_TEXT = {"", "待接单", "待提箱", "待到达厂家", "待开始装卸", "待完成装/卸", "待离开厂家",
            "待返港卸箱", "已完成", "已结算", "已取消"};
    static final String[] STEP_TEXT = {"", "确认接单", "提箱完成", "到达厂家", "开始装/卸", "完成装/卸", "离开厂家", "场站卸箱"};
    private static final String[] DISPATCH_TEXT = {"待确认", "未派车", "部分派车", "派车完成"};

    private HelperOps() {
    }

    static void register(Backend b) {
        b.op("viewCompanyInfoForAppDispatch", Backend.Auth.USER, c -> {
            JsonObject info = company(c).deepCopy();
            info.addProperty("employeePushSwitch", intOf(c.user, "employeePushSwitch", 1));
            info.addProperty("qqIsBound", c.user.has("qqOpenId") ? 1 : 0);
            info.addProperty("wechatIsBound", c.user.has("wechatOpenId") ? 1 : 0);
            return info;
        });
        b.op("changeEmployeePushSwitch", Backend.Auth.USER, c -> {
            int on = c.integer("pushSwitch", -1);
            if (on != 0 && on != 1) throw new Backend.Fail(Backend.FAILED, "推送开关参数错误");
            c.user.addProperty("employeePushSwitch", on);
            return new JsonPrimitive(true);
        });

        // ---- fleet ----
        b.op("dispatchCarCount", Backend.Auth.USER, c -> {
            List<JsonObject> cars = cars(c);
            JsonObject out = new JsonObject();
            out.addProperty("ownerCarCount", cars.stream().filter(x -> intOf(x, "carrierType", 1) == 1).count());
            out.addProperty("fleetCarCount", cars.stream().filter(x -> intOf(x, "carrierType", 1) == 2).count());
            out.addProperty("runCarCount", cars.stream().filter(x -> intOf(x, "runningStatus", 0) == 1).count());
            return out;
        });
        b.op("dispatchCarList", Backend.Auth.USER, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject car : cars(c)) {
                if (matches(car, "carrierType", c.str("carrierType")) && matches(car, "onlineStatus", c.str("onlineStatus"))
                        && matches(car, "runningStatus", c.str("runningStatus")) && contains(car, "plateNumber", c.str("plateNumber"))) {
                    list.add(car);
                }
            }
            return result(list);
        });
        b.op("listCarInfo", Backend.Auth.USER, c -> {
            int module = c.integer("carModule", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject car : cars(c)) {
                if (matches(car, "carrierType", c.str("queryType")) && contains(car, "driverName", c.str("name"))
                        && contains(car, "plateNumber", c.str("plateNumber")) && contains(car, "driverPhone", c.str("mobile"))
                        && (module == 0 || intOf(car, "carModule", 0) == module)) {
                    rows.add(car);
                }
            }
            return State.page(rows, c.body.getAsJsonObject("pageData"));
        });
        b.op("getPosition", Backend.Auth.USER, c -> {
            JsonObject car = car(c, c.need("carNo", "请选择车辆"));
            JsonObject out = new JsonObject();
            for (String f : new String[]{"lat", "lon", "address", "directionText", "speed", "time", "onlineStatus"}) out.add(f, car.get(f));
            out.addProperty("carNo", str(car, "plateNumber"));
            out.addProperty("carPhone", str(car, "driverPhone"));
            out.addProperty("onlineStatusText", intOf(car, "onlineStatus", 0) == 1 ? "在线" : "离线");
            return out;
        });
        b.op("listOwnCarPosition", Backend.Auth.USER, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject car : cars(c)) {
                if (!str(car, "lat").isEmpty() && matches(car, "carrierType", c.str("carrierType"))
                        && matches(car, "runningStatus", c.str("runningStatus"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("carNo", str(car, "plateNumber"));
                    for (String f : new String[]{"lat", "lon", "time"}) p.add(f, car.get(f));
                    list.add(p);
                }
            }
            return result(list);
        });

        // ---- received waybills: list, accept, refuse, containers left, dispatch ----
        b.op("listReceiveWaybillJzx", Backend.Auth.USER, c -> {
            int status = c.integer("dispatchStatus", -1);
            JsonObject arrive = c.body.has("arrivePortDateRange") ? c.body.getAsJsonObject("arrivePortDateRange") : null;
            JsonObject plan = c.body.has("planArriveTimeRange") ? c.body.getAsJsonObject("planArriveTimeRange") : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : received(c)) {
                JsonObject row = receivedRow(c, w);
                if ((status == -1 || row.get("dispatchStatus").getAsInt() == status)
                        && contains(row, "forwarderName", c.str("forwardName")) && contains(row, "ladingNo", c.str("ladingNo"))
                        && contains(row, "orderUuid", c.str("orderUuid")) && contains(row, "waybillUuid", c.str("waybillUuid"))
                        && within(row.get("arrivePortDate").getAsLong(), arrive) && within(row.get("planArriveTime").getAsLong(), plan)) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject w) -> w.get("createTime").getAsLong()).reversed());
            return result(State.page(rows, c.body.getAsJsonObject("pageData")));
        });
        b.op("acceptWaybill", Backend.Auth.USER, c -> {
            JsonObject w = receivedWaybill(c, c.need("uuid", "请选择运单"));
            if (intOf(w, "dispatchStatus", 0) != 0) throw new Backend.Fail(Backend.FAILED, "该运单已同意承运");
            w.addProperty("dispatchStatus", 1);
            return null;
        });
        shared(b, "refuseDispatchWaybill", "receivedWaybills", c -> {
            JsonObject w = receivedWaybill(c, c.need("uuid", "请选择运单"));
            if (intOf(w, "dispatchStatus", 0) != 0) throw new Backend.Fail(Backend.FAILED, "该运单已同意承运，不能拒绝");
            w.addProperty("refused", true);
            return null;
        });
        b.op("getLeftContainer", Backend.Auth.USER, c -> {
            JsonObject w = receivedWaybill(c, c.need("uuid", "请选择运单"));
            JsonArray left = new JsonArray();
            StringBuilder text = new StringBuilder();
            for (JsonElement e : w.getAsJsonArray("goodsInfo")) {
                JsonObject g = e.getAsJsonObject();
                int n = left(c, w, g);
                if (n == 0) continue;
                JsonObject copy = g.deepCopy();
                copy.addProperty("containNum", n);
                left.add(copy);
                text.append(text.length() == 0 ? "" : "，").append(str(g, "goodsName")).append(" ").append(n).append("*")
                        .append(str(g, "containSize")).append("'").append(str(g, "containType"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("deliveryUuid", str(w, "waybillUuid"));
            out.add("importOrExport", w.get("transportDirectionId"));
            out.add("importOrExportText", w.get("importOrExportText"));
            out.addProperty("leftGoodsInfo", text.length() == 0 ? "已全部派车" : "剩余：" + text);
            out.add("leftGoods", left);
            return result(out);
        });
        b.op("addDispatchWaybill", Backend.Auth.USER, HelperOps::dispatch);

        // ---- waybill detail (received or self-operated) ----
        b.op("getWaybillJzx", Backend.Auth.USER, c -> {
            String uuid = c.need("uuid", "请选择运单");
            JsonObject self = selfWaybill(c, uuid, false);
            return result(self != null ? selfDetail(c, self) : receivedDetail(c, receivedWaybill(c, uuid)));
        });

        // ---- self-operated waybills: list, status, containers, route ----
        b.op("listWaybillJzx", Backend.Auth.USER, c -> {
            JsonObject range = c.body.has("statusRange") ? c.body.getAsJsonObject("statusRange") : new JsonObject();
            int min = intOf(range, "min", 1), max = intOf(range, "max", 10);
            List<JsonObject> rows = new ArrayList<>();
            String company = companyUuid(c);
            for (JsonObject s : c.state().where("selfWaybills", s -> str(s, "companyUuid").equals(company))) {
                int st = intOf(s, "waybillStatus", 1);
                JsonObject row = selfRow(c, s);
                if (st >= min && st <= max && contains(row, "waybillUuid", c.str("waybillUuid"))
                        && contains(row, "deliveryForwarderName", c.str("deliveryForwarderName")) && contains(row, "ladingNo", c.str("ladingNo"))
                        && contains(row, "orderUuid", c.str("orderUuid")) && contains(row, "carNo", c.str("carNo"))) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject w) -> w.get("createTime").getAsLong()).reversed());
            return result(State.page(rows, c.body.getAsJsonObject("pageData")));
        });
        shared(b, "updateAppWaybillStatus", "selfWaybills", c -> {
            JsonObject s = selfWaybill(c, c.need("uuid", "请选择运单"), true);
            int now = intOf(s, "waybillStatus", 1), to = c.integer("waybillStatus", 0);
            if (now >= 8) throw new Backend.Fail(Backend.FAILED, "运单已" + STATUS_TEXT[now] + "，不能更新状态");
            if (to != now + 1) throw new Backend.Fail(Backend.FAILED, "运单状态已变更，请刷新后重试");
            if (c.body.has("containerNoList") && c.body.getAsJsonArray("containerNoList").size() > 0) setContainers(c, s);
            if (to == 3 && s.getAsJsonArray("containers").size() == 0) throw new Backend.Fail(Backend.FAILED, "请先确认箱号");
            s.addProperty("waybillStatus", to);
            long time = System.currentTimeMillis();
            if (to == 2) s.addProperty("startTime", time);
            if (to == 8) s.addProperty("endTime", time);
            JsonObject car = c.state().find("fleetCars", "plateNumber", str(s, "carNo"));
            if (car != null && !str(car, "lat").isEmpty()) {
                JsonObject p = new JsonObject();
                p.add("lat", car.get("lat"));
                p.add("lon", car.get("lon"));
                p.addProperty("time", time);
                if (!s.has("route")) s.add("route", new JsonArray());
                s.getAsJsonArray("route").add(p);
            }
            return null;
        });
        shared(b, "getNotTakenContainerNo", "selfWaybills", c -> {
            JsonObject s = selfWaybill(c, c.need("uuid", "请选择运单"), true);
            JsonArray list = new JsonArray();
            for (String no : free(c, s)) list.add(no);
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        shared(b, "changeWaybillContainerNo", "selfWaybills", c -> {
            JsonObject s = selfWaybill(c, c.need("uuid", "请选择运单"), true);
            if (intOf(s, "waybillStatus", 1) > 2) throw new Backend.Fail(Backend.FAILED, "已提箱，不能修改箱号");
            setContainers(c, s);
            return null;
        });
        b.op("getWaybillVehicleRoute", Backend.Auth.USER, c -> {
            JsonObject s = selfWaybill(c, c.need("waybillUuid", "请选择运单"), true);
            JsonArray route = s.has("route") ? s.getAsJsonArray("route") : new JsonArray();
            double km = 0;
            for (int i = 1; i < route.size(); i++) km += distance(route.get(i - 1).getAsJsonObject(), route.get(i).getAsJsonObject());
            long start = s.has("startTime") ? s.get("startTime").getAsLong() : 0;
            long end = s.has("endTime") ? s.get("endTime").getAsLong() : System.currentTimeMillis();
            JsonObject out = new JsonObject();
            out.addProperty("plateNumber", str(s, "carNo"));
            out.addProperty("mileage", Math.round(km));
            out.addProperty("duration", start == 0 ? 0 : (end - start) / 1000);
            out.add("route", route);
            return result(out);
        });

        // ---- costs ----
        b.op("getPageCostType", Backend.Auth.USER, c -> {
            JsonObject out = new JsonObject();
            out.add("costTypeList", State.page(c.state().table("helperCostTypes"), c.body.getAsJsonObject("pageConditionInfo")));
            return out;
        });
        b.op("listCostWaybill", Backend.Auth.USER, c -> {
            JsonObject s = selfWaybill(c, c.need("waybillUuid", "请选择运单"), true);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : c.state().where("selfWaybills", o -> str(o, "deliveryUuid").equals(str(s, "deliveryUuid")))) {
                int st = intOf(o, "waybillStatus", 1);
                if (st < 2 || st > 8) continue;
                JsonObject row = selfRow(c, o);
                JsonObject bean = new JsonObject();
                for (String f : new String[]{"waybillUuid", "deliveryUuid", "carNo", "driverName", "siteAddressRegion",
                        "factoryAddressRegion", "arrivePortDate", "planArriveTime", "createTime", "transportDirectionId"}) {
                    bean.add(f, row.get(f));
                }
                JsonObject g = row.getAsJsonArray("goodsInfoResponse").get(0).getAsJsonObject();
                bean.addProperty("goodsInfo", g.get("containNum").getAsInt() + "*" + str(g, "containSize") + "'" + str(g, "containType"));
                rows.add(bean);
            }
            return result(State.page(rows, c.body.getAsJsonObject("pageData")));
        });
        b.op("addCostDetailApp", Backend.Auth.USER, c -> {
            JsonArray uuids = c.body.has("waybillUuidList") ? c.body.getAsJsonArray("waybillUuidList") : new JsonArray();
            if (uuids.size() == 0) throw new Backend.Fail(Backend.FAILED, "请添加运单号");
            JsonObject type = c.state().find("helperCostTypes", "id", String.valueOf(c.integer("costId", -1)));
            if (type == null) throw new Backend.Fail(Backend.FAILED, "请选择费用名称");
            double money;
            try {
                money = Double.parseDouble(c.need("money", "请输入金额"));
            } catch (NumberFormatException e) {
                money = -1;
            }
            if (money <= 0) throw new Backend.Fail(Backend.FAILED, "金额格式不正确");
            String voucher = c.need("voucher", "请上传凭证-发票");
            List<JsonObject> targets = new ArrayList<>();
            for (JsonElement u : uuids) {
                JsonObject s = selfWaybill(c, u.getAsString(), true);
                int st = intOf(s, "waybillStatus", 1);
                if (st < 2 || st > 8) throw new Backend.Fail(Backend.FAILED, "运单" + u.getAsString() + STATUS_TEXT[st] + "，不能录入费用");
                targets.add(s);
            }
            for (JsonObject s : targets) {
                JsonObject cost = new JsonObject();
                cost.addProperty("id", c.state().newId());
                cost.addProperty("waybillUuid", str(s, "waybillUuid"));
                cost.addProperty("deliveryUuid", str(s, "deliveryUuid"));
                cost.add("costId", type.get("id"));
                cost.add("costName", type.get("costName"));
                cost.addProperty("money", String.format("%.2f", money));
                cost.addProperty("voucher", voucher);
                cost.addProperty("remark", c.str("remark") == null ? "" : c.str("remark"));
                cost.addProperty("userUuid", c.userUuid());
                cost.addProperty("createTime", System.currentTimeMillis());
                c.state().table("helperCosts").add(cost);
            }
            return null;
        });
    }

    /** Registers an operation that other areas' screens send too: calls about another area's records go on to it. */
    private static void shared(Backend b, String method, String table, Backend.Handler mine) {
        Backend.Handler other = b.handler(method);
        b.op(method, Backend.Auth.USER, c -> other == null || c.state().find(table, "waybillUuid", c.str("uuid")) != null
                ? mine.handle(c) : other.handle(c));
    }

    private static JsonElement dispatch(Backend.Call c) throws Backend.Fail {
        JsonObject w = receivedWaybill(c, c.need("waybillUuid", "请选择运单"));
        if (intOf(w, "dispatchStatus", 0) == 0) throw new Backend.Fail(Backend.FAILED, "请先同意承运");
        JsonObject car = car(c, c.need("carNo", "请选择运力"));
        JsonArray goods = c.body.has("goodsInfo") ? c.body.getAsJsonArray("goodsInfo") : new JsonArray();
        if (goods.size() == 0) throw new Backend.Fail(Backend.FAILED, "请选择货物");
        JsonObject asked = goods.get(0).getAsJsonObject();
        JsonObject g = null;
        for (JsonElement e : w.getAsJsonArray("goodsInfo")) {
            if (e.getAsJsonObject().get("id").getAsInt() == intOf(asked, "id", -1)) g = e.getAsJsonObject();
        }
        if (g == null) throw new Backend.Fail(Backend.FAILED, "货物不存在");
        int n = intOf(asked, "containNum", 0), left = left(c, w, g);
        if (n <= 0) throw new Backend.Fail(Backend.FAILED, "请输入司机承运箱量");
        if (n > left) throw new Backend.Fail(Backend.FAILED, "剩余箱量不足，当前剩余" + left + "箱");
        JsonObject s = new JsonObject();
        s.addProperty("waybillUuid", "YD" + c.state().newId());
        s.addProperty("deliveryUuid", str(w, "waybillUuid"));
        s.addProperty("companyUuid", companyUuid(c));
        s.add("goodsId", g.get("id"));
        s.addProperty("containNum", n);
        s.addProperty("driverUuid", str(car, "ownerUserId"));
        s.addProperty("driverName", str(car, "driverName"));
        s.addProperty("mobile", str(car, "driverPhone"));
        s.addProperty("carNo", str(car, "plateNumber"));
        s.addProperty("dispatchOperator", str(c.user, "realName"));
        s.addProperty("createTime", System.currentTimeMillis());
        s.addProperty("waybillStatus", 1);
        s.add("route", new JsonArray());
        s.add("containers", new JsonArray());
        for (String no : free(c, s)) if (s.getAsJsonArray("containers").size() < n) s.getAsJsonArray("containers").add(no);
        c.state().table("selfWaybills").add(s);
        return null;
    }

    // ---- records of the caller's company ----

    static String companyUuid(Backend.Call c) throws Backend.Fail {
        String uuid = str(c.user, "companyUuid");
        if (uuid.isEmpty()) throw new Backend.Fail(Backend.NO_EXIST, "您还未加入公司");
        return uuid;
    }

    private static JsonObject company(Backend.Call c) throws Backend.Fail {
        JsonObject company = c.state().find("companies", "uuid", companyUuid(c));
        if (company == null) throw new Backend.Fail(Backend.NO_EXIST, "公司信息不存在");
        return company;
    }

    private static List<JsonObject> cars(Backend.Call c) throws Backend.Fail {
        String company = companyUuid(c);
        return c.state().where("fleetCars", x -> str(x, "companyUuid").equals(company));
    }

    private static JsonObject car(Backend.Call c, String plate) throws Backend.Fail {
        for (JsonObject car : cars(c)) if (str(car, "plateNumber").equals(plate)) return car;
        throw new Backend.Fail(Backend.NO_EXIST, "未找到车辆" + plate);
    }

    private static List<JsonObject> received(Backend.Call c) throws Backend.Fail {
        String company = companyUuid(c);
        return c.state().where("receivedWaybills", w -> str(w, "companyUuid").equals(company) && !(w.has("refused") && w.get("refused").getAsBoolean()));
    }

    private static JsonObject receivedWaybill(Backend.Call c, String uuid) throws Backend.Fail {
        for (JsonObject w : received(c)) if (str(w, "waybillUuid").equals(uuid)) return w;
        throw new Backend.Fail(Backend.NO_EXIST, "运单不存在");
    }

    private static JsonObject selfWaybill(Backend.Call c, String uuid, boolean need) throws Backend.Fail {
        JsonObject s = c.state().find("selfWaybills", "waybillUuid", uuid);
        if (s != null && str(s, "companyUuid").equals(companyUuid(c))) return s;
        if (need) throw new Backend.Fail(Backend.NO_EXIST, "运单不存在");
        return null;
    }

    /** The goods of a received waybill that a self waybill carries. */
    private static JsonObject goodsOf(Backend.Call c, JsonObject s) throws Backend.Fail {
        JsonObject w = c.state().find("receivedWaybills", "waybillUuid", str(s, "deliveryUuid"));
        for (JsonElement e : w.getAsJsonArray("goodsInfo")) {
            if (e.getAsJsonObject().get("id").getAsInt() == s.get("goodsId").getAsInt()) return e.getAsJsonObject();
        }
        throw new Backend.Fail(Backend.NO_EXIST, "货物不存在");
    }

    /** The self waybills (not cancelled) that carry a goods of a received waybill. */
    private static List<JsonObject> trucks(Backend.Call c, String deliveryUuid, int goodsId) {
        return c.state().where("selfWaybills", s -> str(s, "deliveryUuid").equals(deliveryUuid)
                && s.get("goodsId").getAsInt() == goodsId && intOf(s, "waybillStatus", 1) != 10);
    }

    private static int left(Backend.Call c, JsonObject w, JsonObject g) {
        int n = intOf(g, "containNum", 0);
        for (JsonObject s : trucks(c, str(w, "waybillUuid"), g.get("id").getAsInt())) n -= intOf(s, "containNum", 0);
        return Math.max(0, n);
    }

    /** 0 待确认; once accepted: 1 未派车, 2 部分派车, 3 派车完成, from the containers left. */
    private static int dispatchStatus(Backend.Call c, JsonObject w) {
        if (intOf(w, "dispatchStatus", 0) == 0) return 0;
        int total = 0, left = 0;
        for (JsonElement e : w.getAsJsonArray("goodsInfo")) {
            total += intOf(e.getAsJsonObject(), "containNum", 0);
            left += left(c, w, e.getAsJsonObject());
        }
        return left == 0 ? 3 : left == total ? 1 : 2;
    }

    /** The container numbers of a self waybill's goods that no other truck has taken. */
    private static List<String> free(Backend.Call c, JsonObject s) throws Backend.Fail {
        List<String> taken = new ArrayList<>();
        for (JsonObject o : trucks(c, str(s, "deliveryUuid"), s.get("goodsId").getAsInt())) {
            if (o != s) for (JsonElement e : o.getAsJsonArray("containers")) taken.add(e.getAsString());
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : goodsOf(c, s).getAsJsonArray("goodsContainerNoList")) {
            String no = str(e.getAsJsonObject(), "containerNo");
            if (!taken.contains(no) && !has(s.getAsJsonArray("containers"), no)) out.add(no);
        }
        return out;
    }

    /** The chosen container numbers first, then the truck's others, up to its container count. */
    private static void setContainers(Backend.Call c, JsonObject s) throws Backend.Fail {
        JsonArray chosen = c.body.has("containerNoList") && c.body.get("containerNoList").isJsonArray()
                ? c.body.getAsJsonArray("containerNoList") : new JsonArray();
        int n = intOf(s, "containNum", 1);
        if (chosen.size() == 0) throw new Backend.Fail(Backend.FAILED, "请选择箱号");
        if (chosen.size() > n) throw new Backend.Fail(Backend.FAILED, "最多选择" + n + "个箱号");
        List<String> free = free(c, s);
        JsonArray out = new JsonArray();
        for (JsonElement e : chosen) {
            if (!free.contains(e.getAsString()) && !has(s.getAsJsonArray("containers"), e.getAsString())) {
                throw new Backend.Fail(Backend.FAILED, "箱号" + e.getAsString() + "不可用");
            }
            out.add(e.getAsString());
        }
        for (JsonElement e : s.getAsJsonArray("containers")) if (out.size() < n && !out.contains(e)) out.add(e);
        s.add("containers", out);
    }

    // ---- what the app reads ----

    /** A received waybill as a ReceiveOrderBean row (list fields taken from its lading, factory and goods). */
    private static JsonObject receivedRow(Backend.Call c, JsonObject w) {
        JsonObject lading = w.getAsJsonObject("ladingInfo"), factory = w.getAsJsonObject("factoryInfo");
        JsonObject row = new JsonObject();
        for (String f : new String[]{"waybillUuid", "orderUuid", "createTime", "transportDirectionId", "carrierBalanceStatus",
                "carrierBalanceStatusText", "forwarderName", "deliveryForwarderName"}) {
            row.add(f, w.get(f));
        }
        for (String f : new String[]{"ladingNo", "arrivePortDate", "siteName", "siteAddressRegion", "portName", "vesselNameCh", "voyageNum"}) {
            row.add(f, lading.get(f));
        }
        row.add("planArriveTime", factory.get("planArriveTime"));
        row.add("factoryName", factory.get("factoryName"));
        row.add("factoryAddressRegion", factory.get("addressRegion"));
        int status = dispatchStatus(c, w);
        row.addProperty("dispatchStatus", status);
        row.addProperty("dispatchStatusText", DISPATCH_TEXT[status]);
        JsonArray goods = new JsonArray();
        for (JsonElement e : w.getAsJsonArray("goodsInfo")) {
            JsonObject g = new JsonObject();
            for (String f : new String[]{"goodsName", "containNum", "containSize", "containType", "unitPrice"}) g.add(f, e.getAsJsonObject().get(f));
            goods.add(g);
        }
        row.add("goodsInfoResponse", goods);
        return row;
    }

    private static JsonObject receivedDetail(Backend.Call c, JsonObject w) {
        JsonObject d = w.deepCopy();
        d.remove("companyUuid");
        d.remove("refused");
        d.addProperty("dispatchStatus", String.valueOf(dispatchStatus(c, w)));
        d.addProperty("sumGoodsInfo", sumGoods(w.getAsJsonArray("goodsInfo")));
        return d;
    }

    /** A self waybill as a ReceiveOrderBean row: its received waybill's row with the truck's fields. */
    private static JsonObject selfRow(Backend.Call c, JsonObject s) throws Backend.Fail {
        JsonObject w = c.state().find("receivedWaybills", "waybillUuid", str(s, "deliveryUuid"));
        JsonObject row = receivedRow(c, w);
        JsonObject g = goodsOf(c, s);
        int st = intOf(s, "waybillStatus", 1);
        row.add("deliveryUuid", s.get("deliveryUuid"));
        for (String f : new String[]{"waybillUuid", "driverName", "mobile", "carNo", "dispatchOperator", "createTime"}) row.add(f, s.get(f));
        row.addProperty("waybillStatus", st);
        row.addProperty("waybillStatusText", STATUS_TEXT[st]);
        row.addProperty("waybillOptStatus", st);
        row.addProperty("waybillOptStatusText", st < STEP_TEXT.length ? STEP_TEXT[st] : "");
        row.addProperty("carrierBalanceStatus", st == 9 ? 2 : 1);
        row.addProperty("carrierBalanceStatusText", st == 9 ? "已结算" : "待结算");
        row.addProperty("payPrice", String.format("%.2f", Double.parseDouble(str(g, "unitPrice")) * intOf(s, "containNum", 0)));
        JsonObject goods = row.getAsJsonArray("goodsInfoResponse").get(0).getAsJsonObject();
        goods.add("goodsName", g.get("goodsName"));
        goods.add("containSize", g.get("containSize"));
        goods.add("containType", g.get("containType"));
        goods.add("containNum", s.get("containNum"));
        return row;
    }

    private static JsonObject selfDetail(Backend.Call c, JsonObject s) throws Backend.Fail {
        JsonObject d = receivedDetail(c, c.state().find("receivedWaybills", "waybillUuid", str(s, "deliveryUuid")));
        JsonObject row = selfRow(c, s);
        for (String f : new String[]{"waybillUuid", "deliveryUuid", "driverName", "mobile", "carNo", "dispatchOperator", "createTime",
                "waybillStatus", "waybillStatusText", "waybillOptStatus", "waybillOptStatusText", "carrierBalanceStatus",
                "carrierBalanceStatusText", "payPrice"}) {
            d.add(f, row.get(f));
        }
        d.addProperty("driverUuid", str(s, "driverUuid"));
        JsonObject g = goodsOf(c, s).deepCopy();
        g.add("containNum", s.get("containNum"));
        JsonArray numbers = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("containers")) {
            JsonObject no = new JsonObject();
            no.add("containerNo", e);
            numbers.add(no);
        }
        g.add("goodsContainerNoList", numbers);
        JsonArray goods = new JsonArray();
        goods.add(g);
        d.add("goodsInfo", goods);
        d.addProperty("sumGoodsInfo", sumGoods(goods));
        return d;
    }

    private static String sumGoods(JsonArray goods) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            b.append(b.length() == 0 ? "" : "，").append(intOf(g, "containNum", 0)).append("*").append(str(g, "containSize"))
                    .append("'").append(str(g, "containType"));
        }
        return b.toString();
    }

    // ---- small helpers ----

    private static JsonObject result(JsonElement data) {
        JsonObject out = new JsonObject();
        out.add("result", data);
        return out;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int intOf(JsonObject o, String field, int def) {
        String v = str(o, field);
        return v.isEmpty() ? def : Integer.parseInt(v);
    }

    /** An empty filter value matches every record. */
    private static boolean matches(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || str(o, field).equals(value);
    }

    private static boolean contains(JsonObject o, String field, String value) {
        return value == null || value.trim().isEmpty() || str(o, field).contains(value.trim());
    }

    private static boolean has(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** A {start, end} range of times; 0 leaves that bound open. */
    private static boolean within(long time, JsonObject range) {
        long start = range == null ? 0 : range.get("start").getAsLong(), end = range == null ? 0 : range.get("end").getAsLong();
        return (start == 0 || time >= start) && (end == 0 || time <= end);
    }

    /** Kilometres between two fixes (haversine). */
    private static double distance(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(a.get("lat").getAsDouble()), la2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLa = la2 - la1, dLo = Math.toRadians(b.get("lon").getAsDouble() - a.get("lon").getAsDouble());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
