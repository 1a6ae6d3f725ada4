// Part of the stand-in backend (see Backend.java): the driver's waybills (list, detail, transport nodes and their
// photos, completion, abnormal termination, additional costs, rating, vehicle track, punch time window).
//
// Table "waybills": one record per driver waybill, in the shape of the app's detail bean
// module/TransportationDetailsEntity (field names = its fields) plus "driverUuid" (the driver's users.uuid).
// The list rows (module/WaybillListModule) are computed from it (see listRow). Costs, abnormal terminations and
// their history, ratings and track points are kept in their own tables and joined into the detail on the way out.
//
// waybill "status" (the transport status, the app's InTransitFragment names them):
//   1 接单  2 提箱  3 到厂  4 装卸开始  5 装卸货完成  6 卸箱       (in transit: the driver punches status + 1)
//   7 运输完成待申请 (punched 送达)   12 运输完成申请中 (after applyTransportationCompleted)   8 运输完成
//   9 仲裁中   10 异常   11 异常终止
// "isAbnormal" 1 while an abnormal-termination request is open (punching is refused); "isEvaluate" 1 not rated,
// 2 rated; "isCostEntryCompleted" 1 once the driver finished cost entry; "costSheetId" and "costStatus" are the
// waybill's cost sheet (reconciliation, see BillOps); "totalDistance" the planned route in metres (HomeOps);
// "insurancePremium" is taken off its bill (optional).
// "statusRecord": the timeline nodes 7..1, newest first (the detail screen reads them so), each with its planned
// or punched time, isDot 1 once punched, and its photos (nodes 2, 5, 6). It may be left out of a new record: it
// is made on first read from suitcasetTime, nodes up to the current status counted as punched.
// waybillSource: 1 平台货源 (grabbed), 2 指派货源 (assigned), 3 自有 (own customer: no reconsideration records).
// The list bean's status (WaybillListModule.status, what NewMyWaybillAdapter shows) is a group code:
//   1 运输中 (1-6)  5 运输完成待申请 (7)  6 运输完成申请中 (12)  3 运输完成 (8)  4 异常运单 (9, 10, isAbnormal)
//   8 异常终止 (11);  the list query's status: 0 all, 2 待确认 (groups 5, 6), 3 运输完成, 4 异常 (groups 4, 8).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Registers waybill operations with Backend; most look the record up through waybill(c, uuid),
 * which fails unless driverUuid is the caller, and change it in place in the shared State tables.
 * nodes(w) builds the statusRecord timeline from suitcasetTime and NODE_HOURS on first use, so
 * node, punch, picture and detail then share one array. punch advances status by exactly one step,
 * refused while isAbnormal is 1, stamps that node and may add a carTraces point that
 * getCarTraceByWaybill and driven sum with distance. Terminations pass through openTermination,
 * close and record, which keep isAbnormal and exceptionRecords in step.
 */
final class WaybillOps {

    static final String[] STATUS_TEXT = {"", "接单", "提箱", "到厂", "装卸开始", "装卸货完成", "卸箱",
            "运输完成待申请", "运输完成", "仲裁中", "异常", "异常终止", "运输完成申请中"};
    /** Node names of the transport timeline (statuses 1..7). */
    static final String[] NODE_TEXT = {"", "接单", "提箱", "到厂", "装卸开始", "装卸货完成", "卸箱", "送达"};
    /** Hours after suitcasetTime at which each node is planned. */
    private static final int[] NODE_HOURS = {0, -24, 0, 3, 4, 6, 10, 12};
    /** Voucher type of uploadDocumentsInfoListApp -> the node it belongs to (1 提箱, 2 装卸货完成, 3 卸箱). */
    private static final int[] VOUCHER_NODE = {0, 2, 5, 6};
    static final int NO_WAYBILL_IN_TRANSIT = 10090006;
    /** What an action answers (the app's presenters cast it to boolean). */
    static final JsonPrimitive DONE = new JsonPrimitive(true);

    private WaybillOps() {
    }

    static void register(Backend b) {
        b.op("getWaybillListApp", Backend.Auth.USER, c -> {
            int query = c.integer("status", 0);
            String shipper = c.str("authorizeName"), lading = c.str("ladingNo");
            String start = c.str("startAddress"), end = c.str("endAddress");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : mine(c)) {
                int group = listStatus(w);
                if (query == 2 && group != 5 && group != 6 || query == 3 && group != 3 || query == 4 && group != 4 && group != 8) continue;
                if (!has(w, "authorizeName", shipper) || !has(w, "ladingNo", lading)) continue;
                boolean imp = w.get("transportDirection").getAsInt() == 1;
                if (!has(w, imp ? "siteProvinceCity" : "factoryProvinceCity", start)) continue;
                if (!has(w, imp ? "factoryProvinceCity" : "siteProvinceCity", end)) continue;
                rows.add(listRow(w));
            }
            return State.page(rows, c.body.getAsJsonObject("pageData"));
        });
        b.op("getWaybillInfoApp", Backend.Auth.USER, c -> {
            String uuid = c.str("waybillUuid");
            if (uuid == null || uuid.isEmpty()) {
                JsonObject w = inTransit(c.state(), c.userUuid());
                if (w == null) throw new Backend.Fail(NO_WAYBILL_IN_TRANSIT, "暂无承运中的运单");
                return detail(c.state(), w);
            }
            return detail(c.state(), waybill(c, uuid));
        });
        b.op("getReconsiderRecordInfo", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("uuid", "运单号不能为空"));
            JsonArray out = new JsonArray();
            for (JsonObject r : c.state().where("reconsiderRecords", r -> str(r, "waybillUuid").equals(str(w, "waybillUuid")))) out.add(r);
            return out;
        });
        b.op("updateWaybillTransportStatus", Backend.Auth.USER, WaybillOps::punch);
        b.op("uploadDocumentsInfoListApp", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            int type = c.integer("status", 0);
            if (type < 1 || type > 3) throw new Backend.Fail(Backend.FAILED, "凭证类型错误");
            JsonObject node = node(w, VOUCHER_NODE[type]);
            JsonArray urls = c.body.has("pictureInfo") ? c.body.getAsJsonArray("pictureInfo") : new JsonArray();
            if (urls.size() == 0) throw new Backend.Fail(Backend.FAILED, "请选择凭证图片");
            if (urls.size() > 5) throw new Backend.Fail(Backend.FAILED, "每个节点最多上传5张凭证");
            JsonArray old = node.getAsJsonArray("pictureInfo"), now = new JsonArray();
            for (JsonElement e : urls) {
                String url = str(e.getAsJsonObject(), "fileUrl");
                JsonObject pic = null;
                for (JsonElement o : old) if (url.equals(str(o.getAsJsonObject(), "fileUrl"))) pic = o.getAsJsonObject();
                if (pic == null) {
                    pic = new JsonObject();
                    pic.addProperty("fileId", c.state().newId());
                    pic.addProperty("fileUrl", url);
                }
                now.add(pic);
            }
            node.add("pictureInfo", now);
            JsonObject out = new JsonObject();
            out.add("pictureInfo", now.deepCopy());
            return out;
        });
        b.op("updateDocumentsInfoApp", Backend.Auth.USER, c -> {
            JsonObject pic = picture(c, c.need("id", "凭证不存在"));
            pic.addProperty("fileUrl", c.need("url", "请选择图片"));
            return DONE;
        });
        b.op("deleteDocumentsInfoApp", Backend.Auth.USER, c -> {
            String id = c.need("id", "凭证不存在");
            JsonObject pic = picture(c, id);
            for (JsonObject w : mine(c)) {
                for (JsonElement n : nodes(w)) n.getAsJsonObject().getAsJsonArray("pictureInfo").remove(pic);
            }
            return DONE;
        });
        b.op("applyTransportationCompleted", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            if (w.get("status").getAsInt() != 7) throw new Backend.Fail(Backend.FAILED, "运单尚未送达，不能申请完成");
            if (w.get("isAbnormal").getAsInt() == 1) throw new Backend.Fail(Backend.FAILED, "运单异常处理中，不能申请完成");
            setStatus(w, 12);
            return DONE;
        });
        registerFollowUps(b);
    }

    /** Abnormal termination, costs, rating, track and the punch time window (issue #7). */
    private static void registerFollowUps(Backend b) {
        b.op("applyExceptionTermination", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            JsonObject open = openTermination(c.state(), w);
            if (c.integer("status", 1) == 2) {
                if (open == null || open.get("applicantType").getAsInt() != DRIVER || open.get("arbitration").getAsInt() == 1) {
                    throw new Backend.Fail(Backend.FAILED, "没有可撤销的异常申请");
                }
                close(c.state(), w, open, "revoked", 2);
                return DONE;
            }
            int st = w.get("status").getAsInt();
            if (st < 1 || st > 6) throw new Backend.Fail(Backend.FAILED, "当前运单状态不能申请异常终止");
            if (open != null) throw new Backend.Fail(Backend.FAILED, "该运单已有异常申请在处理中");
            JsonObject t = new JsonObject();
            t.addProperty("id", "et" + c.state().newId());
            t.addProperty("waybillUuid", str(w, "waybillUuid"));
            t.addProperty("applicantType", DRIVER);
            t.addProperty("url", c.str("url") == null ? "" : c.str("url"));
            t.addProperty("remarks", c.str("remarks") == null ? "" : c.str("remarks"));
            t.addProperty("state", "open");
            t.addProperty("arbitration", 0);
            t.addProperty("createTime", System.currentTimeMillis());
            c.state().table("exceptionTerminations").add(t);
            w.addProperty("isAbnormal", 1);
            record(c.state(), w, DRIVER, 3).addProperty("isCancelable", 1);
            return DONE;
        });
        b.op("getExceptionTermination", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            JsonObject t = null;
            for (JsonObject r : c.state().where("exceptionTerminations", r -> str(r, "waybillUuid").equals(str(w, "waybillUuid")))) t = r;
            if (t == null) throw new Backend.Fail(Backend.FAILED, "该运单没有异常申请");
            boolean open = "open".equals(str(t, "state")), arbitration = t.get("arbitration").getAsInt() == 1;
            JsonObject out = new JsonObject();
            for (String f : new String[]{"id", "url", "remarks"}) out.add(f, t.get(f));
            out.addProperty("isArbitrable", arbitration ? 0 : 1);
            out.addProperty("isOneself", t.get("applicantType").getAsInt() == DRIVER ? 1 : 0);
            out.addProperty("isAvailable", open && !arbitration ? 1 : 0);
            return out;
        });
        b.op("updateExceptionTerminationStatus", Backend.Auth.USER, c -> {
            JsonObject t = termination(c);
            if (t.get("applicantType").getAsInt() == DRIVER) throw new Backend.Fail(Backend.FAILED, "不能处理自己提交的申请");
            JsonObject w = c.state().find("waybills", "waybillUuid", str(t, "waybillUuid"));
            int answer = c.integer("status", 0);
            if (answer != 1 && answer != 2) throw new Backend.Fail(Backend.FAILED, "请选择同意或拒绝");
            close(c.state(), w, t, answer == 1 ? "agreed" : "refused", answer == 1 ? 1 : 4);
            if (answer == 1) setStatus(w, 11);
            return DONE;
        });
        b.op("applyArbitration", Backend.Auth.USER, c -> {
            JsonObject t = termination(c);
            if (t.get("arbitration").getAsInt() == 1) throw new Backend.Fail(Backend.FAILED, "已申请平台仲裁，请等待处理");
            JsonObject w = c.state().find("waybills", "waybillUuid", str(t, "waybillUuid"));
            t.addProperty("arbitration", 1);
            for (JsonObject r : c.state().where("exceptionRecords", r -> str(r, "waybillUuid").equals(str(w, "waybillUuid")))) r.addProperty("isCancelable", 0);
            record(c.state(), w, DRIVER, 5);
            setStatus(w, 9);
            return DONE;
        });
        b.op("getCostNameListForInput", Backend.Auth.USER, c -> {
            int category = c.integer("costCategory", 1);
            return State.page(c.state().where("costNames", r -> r.get("costCategory").getAsInt() == category), c.body.getAsJsonObject("pageData"));
        });
        b.op("createDetailCostApp", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            JsonObject cost = new JsonObject();
            cost.addProperty("id", c.state().newId());
            cost.addProperty("waybillUuid", str(w, "waybillUuid"));
            cost.addProperty("enclosureType", 2);
            cost.addProperty("submitStatus", 1);
            fillCost(c, w, cost);
            c.state().table("waybillCosts").add(cost);
            return costModule(cost);
        });
        Backend.Handler edit = c -> {
            JsonObject cost = c.state().find("waybillCosts", "id", c.need("id", "费用不存在"));
            if (cost == null) throw new Backend.Fail(Backend.FAILED, "费用不存在");
            fillCost(c, waybill(c, str(cost, "waybillUuid")), cost);
            return costModule(cost);
        };
        b.op("modifiedDetailCostSingle", Backend.Auth.USER, edit);
        b.op("modifiedDetailCostCollaborate", Backend.Auth.USER, edit);
        b.op("deleteDriverDetailCostApp", Backend.Auth.USER, c -> {
            JsonObject cost = c.state().find("waybillCosts", "id", c.need("id", "费用不存在"));
            if (cost == null) throw new Backend.Fail(Backend.FAILED, "费用不存在");
            entryOpen(waybill(c, str(cost, "waybillUuid")));
            c.state().table("waybillCosts").remove(cost);
            return DONE;
        });
        b.op("getWaybillComment", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            JsonObject mine = c.state().find("waybillComments", "waybillUuid", str(w, "waybillUuid"));
            JsonObject out = new JsonObject();
            out.addProperty("waybillUuid", str(w, "waybillUuid"));
            out.addProperty("level", mine == null ? 0 : mine.get("level").getAsInt());
            out.addProperty("remarks", mine == null ? "" : str(mine, "remarks"));
            // a rating may be changed for 7 days after it was given
            out.addProperty("isAvailable", mine == null || System.currentTimeMillis() - mine.get("createTime").getAsLong() < 7 * 86400000L ? 1 : 0);
            JsonArray levels = new JsonArray();
            for (JsonObject lv : c.state().table("commentLevels")) {
                JsonObject l = lv.deepCopy();
                for (JsonElement e : l.getAsJsonArray("commentLabelList")) {
                    boolean chosen = mine != null && mine.get("level").getAsInt() == l.get("commentLevel").getAsInt()
                            && mine.getAsJsonArray("label").contains(e.getAsJsonObject().get("commentLabel"));
                    e.getAsJsonObject().addProperty("isChoice", chosen ? 1 : 0);
                }
                levels.add(l);
            }
            out.add("levelInfo", levels);
            return out;
        });
        b.op("waybillComment", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            if (c.state().find("waybillComments", "waybillUuid", str(w, "waybillUuid")) != null) throw new Backend.Fail(Backend.FAILED, "该运单已评价");
            JsonObject r = new JsonObject();
            r.addProperty("waybillUuid", str(w, "waybillUuid"));
            r.addProperty("createTime", System.currentTimeMillis());
            rate(c, r);
            c.state().table("waybillComments").add(r);
            w.addProperty("isEvaluate", 2);
            return DONE;
        });
        b.op("updateWaybillComment", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            JsonObject r = c.state().find("waybillComments", "waybillUuid", str(w, "waybillUuid"));
            if (r == null) throw new Backend.Fail(Backend.FAILED, "该运单尚未评价");
            if (System.currentTimeMillis() - r.get("createTime").getAsLong() >= 7 * 86400000L) throw new Backend.Fail(Backend.FAILED, "评价已超过7天，不能修改");
            rate(c, r);
            return DONE;
        });
        b.op("getCarTraceByWaybill", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            List<JsonObject> points = c.state().where("carTraces", p -> str(p, "waybillUuid").equals(str(w, "waybillUuid")));
            points.sort(Comparator.comparingLong(p -> p.get("time").getAsLong()));
            JsonArray route = new JsonArray();
            double meters = 0;
            for (int i = 0; i < points.size(); i++) {
                JsonObject p = points.get(i), r = new JsonObject();
                r.addProperty("lat", str(p, "lat"));
                r.addProperty("lng", str(p, "lng"));
                route.add(r);
                if (i > 0) meters += distance(points.get(i - 1), p);
            }
            JsonObject out = new JsonObject();
            out.add("route", route);
            out.addProperty("mileage", Math.round(meters));
            boolean any = !points.isEmpty();
            JsonObject first = any ? points.get(0) : null, last = any ? points.get(points.size() - 1) : null;
            out.addProperty("duration", any ? (last.get("time").getAsLong() - first.get("time").getAsLong()) / 1000 : 0);
            out.addProperty("startLocationLat", any ? str(first, "lat") : "");
            out.addProperty("startLocationLng", any ? str(first, "lng") : "");
            out.addProperty("targetLocationLat", any ? str(last, "lat") : "");
            out.addProperty("targetLocationLng", any ? str(last, "lng") : "");
            return out;
        });
        b.op("getStatusUpdateTimeRange", Backend.Auth.USER, c -> {
            JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
            int status = c.integer("status", 0), now = w.get("status").getAsInt();
            if (now < 1 || now > 6 || status != now + 1) throw new Backend.Fail(Backend.FAILED, "运单状态已变化，请刷新后再试");
            // from the last punch up to this moment
            JsonObject out = new JsonObject();
            out.addProperty("startTime", node(w, now).get("statusUpdateTime").getAsLong());
            out.addProperty("endTime", System.currentTimeMillis());
            return out;
        });
    }

    static final int DRIVER = 4;
    private static final String[] RECORD_TEXT = {"", "同意异常终止", "撤销异常申请", "申请异常终止", "拒绝异常终止", "申请平台仲裁"};

    /** A waybill's open abnormal-termination request, or null. */
    private static JsonObject openTermination(State s, JsonObject w) {
        for (JsonObject t : s.where("exceptionTerminations", t -> str(t, "waybillUuid").equals(str(w, "waybillUuid")))) {
            if ("open".equals(str(t, "state"))) return t;
        }
        return null;
    }

    /** The open request named by the body's id, on one of the caller's waybills. */
    private static JsonObject termination(Backend.Call c) throws Backend.Fail {
        JsonObject t = c.state().find("exceptionTerminations", "id", c.need("id", "异常申请不存在"));
        if (t == null) throw new Backend.Fail(Backend.FAILED, "异常申请不存在");
        waybill(c, str(t, "waybillUuid"));
        if (!"open".equals(str(t, "state"))) throw new Backend.Fail(Backend.FAILED, "该异常申请已处理");
        return t;
    }

    /** Ends a request: the waybill goes on (or stops, see the callers) and the history says who did what. */
    private static void close(State s, JsonObject w, JsonObject t, String state, int recordStatus) {
        t.addProperty("state", state);
        w.addProperty("isAbnormal", 0);
        for (JsonObject r : s.where("exceptionRecords", r -> str(r, "waybillUuid").equals(str(w, "waybillUuid")))) r.addProperty("isCancelable", 0);
        record(s, w, DRIVER, recordStatus);
    }

    /** One line of a waybill's abnormal history (module/WayBillExceptionInfoAppEntity). */
    private static JsonObject record(State s, JsonObject w, int operatorType, int status) {
        JsonObject r = new JsonObject();
        r.addProperty("waybillUuid", str(w, "waybillUuid"));
        r.addProperty("operatorTime", System.currentTimeMillis());
        r.addProperty("operatorType", operatorType);
        r.addProperty("operatorTypeText", operatorType == DRIVER ? "司机" : "货主");
        r.addProperty("status", status);
        r.addProperty("statusText", RECORD_TEXT[status]);
        r.addProperty("isCancelable", 0);
        s.table("exceptionRecords").add(r);
        return r;
    }

    private static void entryOpen(JsonObject w) throws Backend.Fail {
        if (w.get("isCostEntryCompleted").getAsInt() == 1) throw new Backend.Fail(Backend.FAILED, "费用已完成录入，不能再修改");
    }

    /** A cost's fields from the body, checked. */
    private static void fillCost(Backend.Call c, JsonObject w, JsonObject cost) throws Backend.Fail {
        entryOpen(w);
        JsonObject name = c.state().find("costNames", "id", c.need("costId", "请选择费用名称"));
        if (name == null) throw new Backend.Fail(Backend.FAILED, "请选择费用名称");
        String amount = c.need("amount", "请输入发票金额");
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) throw new Backend.Fail(Backend.FAILED, "请输入正确的金额");
        cost.addProperty("enclosureName", str(name, "costName"));
        cost.addProperty("costId", name.get("id").getAsInt());
        cost.addProperty("subCostCategory", name.get("subCostCategory").getAsInt());
        cost.addProperty("cost", String.format("%.2f", Double.parseDouble(amount)));
        cost.addProperty("voucher", c.str("voucher") == null ? "" : c.str("voucher"));
        cost.addProperty("remark", c.str("remark") == null ? "" : c.str("remark"));
        cost.addProperty("isInvoicing", c.integer("isInvoicing", 0));
    }

    /** A cost as the cost screens read it back (module/CostModule). */
    private static JsonObject costModule(JsonObject cost) {
        JsonObject m = new JsonObject();
        m.add("id", cost.get("id"));
        m.addProperty("amount", str(cost, "cost"));
        m.addProperty("costName", str(cost, "enclosureName"));
        m.addProperty("voucher", str(cost, "voucher"));
        m.addProperty("costId", str(cost, "costId"));
        m.add("subCostCategory", cost.get("subCostCategory"));
        m.addProperty("isInvoicing", str(cost, "isInvoicing"));
        return m;
    }

    /** A rating's level, labels (of that level only) and remarks from the body. */
    private static void rate(Backend.Call c, JsonObject r) throws Backend.Fail {
        int level = c.integer("level", 0);
        JsonObject lv = c.state().find("commentLevels", "commentLevel", String.valueOf(level));
        if (lv == null) throw new Backend.Fail(Backend.FAILED, "请选择评价等级");
        JsonArray labels = new JsonArray();
        JsonArray asked = c.body.has("label") && c.body.get("label").isJsonArray() ? c.body.getAsJsonArray("label") : new JsonArray();
        for (JsonElement e : lv.getAsJsonArray("commentLabelList")) {
            if (asked.contains(e.getAsJsonObject().get("commentLabel"))) labels.add(e.getAsJsonObject().get("commentLabel"));
        }
        r.addProperty("level", level);
        r.add("label", labels);
        r.addProperty("remarks", c.str("remarks") == null ? "" : c.str("remarks"));
    }

    /** Metres driven on a waybill: the length of its track. */
    static double driven(State s, JsonObject w) {
        List<JsonObject> points = s.where("carTraces", p -> str(p, "waybillUuid").equals(str(w, "waybillUuid")));
        points.sort(Comparator.comparingLong(p -> p.get("time").getAsLong()));
        double metres = 0;
        for (int i = 1; i < points.size(); i++) metres += distance(points.get(i - 1), points.get(i));
        return metres;
    }

    /** Metres between two track points (haversine). */
    static double distance(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(a.get("lat").getAsDouble()), la2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLa = la2 - la1, dLo = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The transport status + 1, punched at the caller's place (kept as a track point) and time. */
    private static JsonElement punch(Backend.Call c) throws Backend.Fail {
        JsonObject w = waybill(c, c.need("waybillUuid", "运单号不能为空"));
        int status = c.integer("status", 0), now = w.get("status").getAsInt();
        if (w.get("isAbnormal").getAsInt() == 1) throw new Backend.Fail(Backend.FAILED, "订单异常,禁止打点");
        if (now < 1 || now > 6 || status != now + 1) throw new Backend.Fail(Backend.FAILED, "运单状态已变化，请刷新后再试");
        String time = c.str("updateTime");
        long at = time == null || time.isEmpty() ? System.currentTimeMillis() : Long.parseLong(time);
        JsonObject node = node(w, status);
        node.addProperty("isLate", at > node.get("statusUpdateTime").getAsLong() ? 1 : 0);
        node.addProperty("statusUpdateTime", at);
        node.addProperty("isDot", 1);
        setStatus(w, status);
        if (c.str("lat") != null && c.str("lng") != null) {
            JsonObject p = new JsonObject();
            p.addProperty("waybillUuid", str(w, "waybillUuid"));
            p.addProperty("lat", Double.parseDouble(c.str("lat")));
            p.addProperty("lng", Double.parseDouble(c.str("lng")));
            p.addProperty("time", at);
            p.addProperty("status", status);
            c.state().table("carTraces").add(p);
        }
        return DONE;
    }

    static void setStatus(JsonObject w, int status) {
        w.addProperty("status", status);
        w.addProperty("statusText", STATUS_TEXT[status]);
    }

    /** The caller's waybills, newest first. */
    static List<JsonObject> mine(Backend.Call c) {
        List<JsonObject> rows = c.state().where("waybills", w -> c.userUuid().equals(str(w, "driverUuid")));
        rows.sort(Comparator.comparingLong((JsonObject w) -> w.get("suitcasetTime").getAsLong()).reversed());
        return rows;
    }

    /** One of the caller's waybills, or a failure the app shows. */
    static JsonObject waybill(Backend.Call c, String uuid) throws Backend.Fail {
        JsonObject w = c.state().find("waybills", "waybillUuid", uuid);
        if (w == null || !c.userUuid().equals(str(w, "driverUuid"))) throw new Backend.Fail(Backend.FAILED, "运单不存在");
        return w;
    }

    /** The driver's waybill in transit (status 1..6), the latest one if several, or null. */
    static JsonObject inTransit(State s, String driverUuid) {
        JsonObject found = null;
        for (JsonObject w : s.where("waybills", w -> driverUuid.equals(str(w, "driverUuid")))) {
            int st = w.get("status").getAsInt();
            if (st >= 1 && st <= 6 && (found == null || w.get("suitcasetTime").getAsLong() > found.get("suitcasetTime").getAsLong())) found = w;
        }
        return found;
    }

    /** The list bean's group code (see the top of this file). */
    static int listStatus(JsonObject w) {
        int s = w.get("status").getAsInt();
        if (s == 11) return 8;
        if (s == 9 || s == 10 || w.get("isAbnormal").getAsInt() == 1) return 4;
        if (s == 7) return 5;
        if (s == 12) return 6;
        if (s == 8) return 3;
        return 1;
    }

    private static final String[] GROUP_TEXT = {"", "运输中", "待确认", "运输完成", "异常运单", "运输完成待申请", "运输完成申请中", "", "异常终止"};

    /** A waybill as a row of the list (module/WaybillListModule). */
    static JsonObject listRow(JsonObject w) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"waybillUuid", "waybillSource", "authorizeName", "ladingNo", "isEvaluate", "transportDirection",
                "siteName", "siteAddress", "siteProvinceCity", "factoryName", "factoryAddress", "factoryProvinceCity",
                "suitcasetTime", "arriveSiteTime", "port", "portArea", "wharf", "totalFreight"}) {
            r.add(f, w.get(f));
        }
        int group = listStatus(w);
        r.addProperty("status", group);
        r.addProperty("statusText", GROUP_TEXT[group]);
        JsonArray goods = new JsonArray();
        for (JsonElement e : w.getAsJsonArray("goodsInfo")) {
            JsonObject g = e.getAsJsonObject(), o = new JsonObject();
            for (String f : new String[]{"containSize", "containNum", "containType", "weight", "weightUnit"}) o.addProperty(f, str(g, f));
            goods.add(o);
        }
        r.add("appDriverGoodsList", goods);
        return r;
    }

    /** A waybill as the detail screen reads it: the record with its nodes, costs and abnormal records. */
    static JsonObject detail(State s, JsonObject w) {
        nodes(w);
        JsonObject d = w.deepCopy();
        String uuid = str(w, "waybillUuid");
        JsonArray costs = new JsonArray();
        for (JsonObject cost : s.where("waybillCosts", r -> uuid.equals(str(r, "waybillUuid")))) {
            JsonObject e = cost.deepCopy();
            // the driver may change or delete a cost until cost entry is finished
            e.addProperty("operationStatus", w.get("isCostEntryCompleted").getAsInt() == 1 ? 0 : 1);
            costs.add(e);
        }
        d.add("enclosureInfoApp", costs);
        JsonArray records = new JsonArray();
        for (JsonObject r : s.where("exceptionRecords", r -> uuid.equals(str(r, "waybillUuid")))) records.add(r);
        d.add("exceptionInfoApp", records);
        return d;
    }

    /** The transport nodes 7..1 of a waybill, made from its plan the first time they are asked for. */
    static JsonArray nodes(JsonObject w) {
        if (!w.has("statusRecord")) {
            JsonArray nodes = new JsonArray();
            long t0 = w.get("suitcasetTime").getAsLong();
            int now = w.get("status").getAsInt();
            int done = now == 8 || now == 12 ? 7 : now;
            for (int i = 7; i >= 1; i--) {
                JsonObject n = new JsonObject();
                n.addProperty("waybillUuid", str(w, "waybillUuid"));
                n.addProperty("status", i);
                n.addProperty("statusText", NODE_TEXT[i]);
                n.addProperty("statusUpdateTime", t0 + NODE_HOURS[i] * 3600000L);
                n.addProperty("isDot", i <= done ? 1 : 0);
                n.addProperty("isLate", 0);
                n.add("pictureInfo", new JsonArray());
                nodes.add(n);
            }
            w.add("statusRecord", nodes);
        }
        return w.getAsJsonArray("statusRecord");
    }

    static JsonObject node(JsonObject w, int status) {
        for (JsonElement n : nodes(w)) if (n.getAsJsonObject().get("status").getAsInt() == status) return n.getAsJsonObject();
        throw new IllegalStateException("no node " + status);
    }

    /** One of the caller's node photos by its fileId. */
    private static JsonObject picture(Backend.Call c, String id) throws Backend.Fail {
        for (JsonObject w : mine(c)) {
            for (JsonElement n : nodes(w)) {
                for (JsonElement p : n.getAsJsonObject().getAsJsonArray("pictureInfo")) {
                    if (id.equals(str(p.getAsJsonObject(), "fileId"))) return p.getAsJsonObject();
                }
            }
        }
        throw new Backend.Fail(Backend.FAILED, "凭证不存在");
    }

    /** Whether a record's field contains the filter text (no filter: yes). */
    static boolean has(JsonObject r, String field, String filter) {
        return filter == null || filter.trim().isEmpty() || str(r, field).contains(filter.trim());
    }

    static String str(JsonObject r, String field) {
        JsonElement e = r.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
