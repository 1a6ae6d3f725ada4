// Part of the stand-in backend (see Backend.java): the old order module (view/order: the in transit / waiting
// settlement / settled lists, the order detail, container numbers, fee maintenance) and the GPS reports of
// service/UpdLocationService.
//
// Table "orders": one driver order: uuid, driverUuid, waybillStatus, the detail fields of the app's
// module/WayBillDetails (ladingNo, importOrExportEnum, waybillType, totalAmount, factoryAddressRegion,
// siteAddressRegion, portName, wharfName, siteName, forwarderUserName, operator, operatorMobile, times,
// factoryInfo, files ...) plus
//   goods            [{id, containNum, containSizeText, containTypeText, weight, goodsContainerNoList:[{containerNo}]}]
//                    (the detail's goodsInfo; the list row's goodsInfo is a summary text of it)
//   ladingContainers the container numbers of the lading: those not on another order of the lading are "not taken"
//   costs            the fee lines [{id, costName, amount}]; a line without id has not been saved yet
// waybillStatus (= waybillOptStatus; the app sends status + 1 to move on):
//   1 待接单  2 待提箱  3 待到达厂家  4 待开始装卸  5 待完成装/卸  6 待离开厂家  7 待返港卸箱  8 已完成(待结算)  9 已结算
// The list query's status: 1 in transit (1-7), 2 waiting settlement (8), 3 settled (9).
// Table "gpsReports": {userUuid, lat, lng, time}, one row per reported fix.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class OrderOps {

    static final String[] STATUS_TEXT = {"", "待接单", "待提箱", "待到达厂家", "待开始装卸", "待完成装/卸", "待离开厂家",
            "待返港卸箱", "已完成", "已结算"};
    /** The button of a status: the step that moves the order on. */
    static final String[] STEP_TEXT = {"", "确认接单", "提箱完成", "到达厂家", "开始装/卸", "完成装/卸", "离开厂家", "场站卸箱"};

    private OrderOps() {
    }

    static void register(Backend b) {
        b.op("listAppWaybill", Backend.Auth.USER, c -> {
            int query = c.integer("status", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : c.state().where("orders", o -> c.userUuid().equals(o.get("driverUuid").getAsString()))) {
                int st = o.get("waybillStatus").getAsInt();
                if (query == 1 ? st <= 7 : query == 2 ? st == 8 : st == 9) rows.add(listRow(o));
            }
            JsonObject out = new JsonObject();
            out.add("result", State.page(rows, c.body.getAsJsonObject("pageData")));
            return out;
        });
        b.op("getAppWaybill", Backend.Auth.USER, c -> {
            JsonObject out = new JsonObject();
            out.add("result", detail(order(c)));
            return out;
        });
        b.op("updateAppWaybillStatus", Backend.Auth.USER, c -> {
            JsonObject o = order(c);
            int now = o.get("waybillStatus").getAsInt(), to = c.integer("waybillStatus", 0);
            if (now >= 8) throw new Backend.Fail(Backend.FAILED, "运单" + STATUS_TEXT[now] + "，不能更新状态");
            if (to != now + 1) throw new Backend.Fail(Backend.FAILED, "运单状态已变更，请刷新后重试");
            if (c.body.has("containerNoList")) setContainers(c, o);
            if (to == 3 && containers(o).isEmpty()) throw new Backend.Fail(Backend.FAILED, "请先确认箱号");
            o.addProperty("waybillStatus", to);
            return new JsonObject();
        });
        b.op("getNotTakenContainerNo", Backend.Auth.USER, c -> {
            JsonArray list = new JsonArray();
            for (String no : notTaken(c, order(c))) list.add(no);
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        b.op("changeWaybillContainerNo", Backend.Auth.USER, c -> {
            JsonObject o = order(c);
            if (o.get("waybillStatus").getAsInt() > 2) throw new Backend.Fail(Backend.FAILED, "已提箱，不能修改箱号");
            setContainers(c, o);
            return new JsonObject();
        });
        b.op("listAppWaybillCost", Backend.Auth.USER, c -> {
            JsonObject out = new JsonObject();
            out.add("costDetailList", order(c).getAsJsonArray("costs"));
            return out;
        });
        b.op("addWaybillCost", Backend.Auth.USER, c -> saveCosts(c, true));
        b.op("changeWaybillCost", Backend.Auth.USER, c -> saveCosts(c, false));
        b.op("receiverGPSInfo", Backend.Auth.USER, c -> {
            JsonArray fixes = c.body.has("list") && c.body.get("list").isJsonArray() ? c.body.getAsJsonArray("list") : new JsonArray();
            if (fixes.size() == 0) throw new Backend.Fail(Backend.FAILED, "没有定位数据");
            for (JsonElement e : fixes) {
                JsonObject f = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("userUuid", c.userUuid());
                row.addProperty("lat", Double.parseDouble(f.get("lat").getAsString()));
                row.addProperty("lng", Double.parseDouble(f.get("lng").getAsString()));
                row.add("time", f.get("time"));
                c.state().table("gpsReports").add(row);
            }
            return new JsonPrimitive(true);
        });
    }

    /** The caller's order named by the body's uuid; a missing one is answered "no exist". */
    private static JsonObject order(Backend.Call c) throws Backend.Fail {
        JsonObject o = c.state().find("orders", "uuid", c.need("uuid", "请选择运单"));
        if (o == null || !c.userUuid().equals(o.get("driverUuid").getAsString())) {
            throw new Backend.Fail(Backend.NO_EXIST, "运单不存在");
        }
        return o;
    }

    private static JsonObject firstGoods(JsonObject o) {
        return o.getAsJsonArray("goods").get(0).getAsJsonObject();
    }

    private static int containNum(JsonObject o) {
        int n = 0;
        for (JsonElement g : o.getAsJsonArray("goods")) n += g.getAsJsonObject().get("containNum").getAsInt();
        return n;
    }

    private static List<String> containers(JsonObject o) {
        List<String> out = new ArrayList<>();
        for (JsonElement g : o.getAsJsonArray("goods")) {
            for (JsonElement no : g.getAsJsonObject().getAsJsonArray("goodsContainerNoList")) {
                out.add(no.getAsJsonObject().get("containerNo").getAsString());
            }
        }
        return out;
    }

    /** The lading's numbers that no other order of the lading holds. */
    private static List<String> notTaken(Backend.Call c, JsonObject o) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("ladingContainers")) out.add(e.getAsString());
        for (JsonObject other : c.state().where("orders", x -> x != o && x.get("ladingNo").equals(o.get("ladingNo")))) {
            out.removeAll(containers(other));
        }
        return out;
    }

    private static void setContainers(Backend.Call c, JsonObject o) throws Backend.Fail {
        JsonArray asked = c.body.has("containerNoList") && c.body.get("containerNoList").isJsonArray()
                ? c.body.getAsJsonArray("containerNoList") : new JsonArray();
        if (asked.size() == 0) throw new Backend.Fail(Backend.FAILED, "请选择箱号");
        if (asked.size() > containNum(o)) throw new Backend.Fail(Backend.FAILED, "箱号数量不能超过箱量" + containNum(o));
        List<String> free = notTaken(c, o);
        JsonArray list = new JsonArray();
        for (JsonElement e : asked) {
            if (!free.contains(e.getAsString())) throw new Backend.Fail(Backend.FAILED, "箱号" + e.getAsString() + "已被占用");
            JsonObject no = new JsonObject();
            no.add("containerNo", e);
            list.add(no);
        }
        firstGoods(o).add("goodsContainerNoList", list);
    }

    /** add: every line is new (none saved yet); change: every line is a saved one, named by its id. */
    private static JsonElement saveCosts(Backend.Call c, boolean add) throws Backend.Fail {
        JsonObject o = order(c);
        if (o.get("waybillStatus").getAsInt() < 8) throw new Backend.Fail(Backend.FAILED, "运单未完成，不能维护费用");
        if (o.get("waybillStatus").getAsInt() == 9) throw new Backend.Fail(Backend.FAILED, "运单已结算，不能修改费用");
        JsonArray lines = c.body.has("costDetailEditList") ? c.body.getAsJsonArray("costDetailEditList") : new JsonArray();
        if (lines.size() == 0) throw new Backend.Fail(Backend.FAILED, "请填写费用");
        List<JsonObject> toSave = new ArrayList<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String name = str(line, "costName"), id = str(line, "id"), amount = str(line, "amount");
            JsonObject saved = null;
            for (JsonElement s : o.getAsJsonArray("costs")) {
                JsonObject cost = s.getAsJsonObject();
                if (add ? str(cost, "costName").equals(name) : str(cost, "id").equals(id)) saved = cost;
            }
            if (saved == null) throw new Backend.Fail(Backend.FAILED, "费用项" + (add ? name : id) + "不存在");
            if (add == !str(saved, "id").isEmpty()) throw new Backend.Fail(Backend.FAILED, add ? "费用已保存，请刷新" : "费用未保存");
            try {
                if (!amount.isEmpty() && new BigDecimal(amount).signum() < 0) throw new NumberFormatException();
            } catch (NumberFormatException x) {
                throw new Backend.Fail(Backend.FAILED, saved.get("costName").getAsString() + "金额不正确");
            }
            toSave.add(saved);
        }
        // Every line is checked before any is saved, so that a refused save changes nothing.
        for (int i = 0; i < lines.size(); i++) {
            JsonObject saved = toSave.get(i);
            if (add) saved.addProperty("id", String.valueOf(c.state().newId()));
            saved.addProperty("amount", str(lines.get(i).getAsJsonObject(), "amount"));
        }
        return new JsonObject();
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The list bean (module/OrderModule) of an order. */
    private static JsonObject listRow(JsonObject o) {
        JsonObject row = o.deepCopy();
        int st = o.get("waybillStatus").getAsInt();
        row.remove("goods");
        row.remove("costs");
        row.addProperty("waybillOptStatus", st);
        row.addProperty("waybillStatusText", STATUS_TEXT[st]);
        row.addProperty("waybillOptStatusText", st <= 7 ? STEP_TEXT[st] : STATUS_TEXT[st]);
        row.addProperty("statusText", STATUS_TEXT[st]);
        row.addProperty("totalContainerNum", containNum(o));
        JsonObject g = firstGoods(o);
        row.addProperty("goodsInfo", containNum(o) + "*" + g.get("containSizeText").getAsString() + g.get("containTypeText").getAsString());
        row.addProperty("totalWeight", "约" + g.get("weight").getAsString() + "吨");
        return row;
    }

    /** The detail bean (module/WayBillDetails) of an order. */
    private static JsonObject detail(JsonObject o) {
        JsonObject d = o.deepCopy();
        int st = o.get("waybillStatus").getAsInt();
        d.add("goodsInfo", d.remove("goods"));
        d.remove("costs");
        d.addProperty("waybillOptStatus", st);
        d.addProperty("waybillStatusText", STATUS_TEXT[st]);
        d.addProperty("waybillOptStatusText", st <= 7 ? STEP_TEXT[st] : STATUS_TEXT[st]);
        d.addProperty("statusText", STATUS_TEXT[st]);
        return d;
    }
}
