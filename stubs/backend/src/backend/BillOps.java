// Part of the stand-in backend (see Backend.java): reconciliation of the driver's waybill costs, the account book and
// the bills, all computed from the waybills (WaybillOps) and their costs (table "waybillCosts").
//
// Each waybill is one cost sheet: "costSheetId" (its number in these screens; given on first use when missing) and
// "costStatus": 1 录入中, 2 审核中, 3 已完结, 4 录入中 (again, after reconsideration), 5 审核中 (again), 6 仲裁中.
// Finishing cost entry moves 1 -> 2 and 4 -> 5 and sets the waybill's isCostEntryCompleted (costs are then fixed).
// A bill is a waybill whose transport has ended (status 7, 8, 11, 12), dated by suitcasetTime: freight plus the
// other costs less the waybill's "insurancePremium" (0 when it has none).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BillOps {

    private BillOps() {
    }

    static void register(Backend b) {
        b.op("getPageDriverWaybillCostApp", Backend.Auth.USER, c -> {
            JsonArray wanted = c.body.has("costStatusList") && c.body.get("costStatusList").isJsonArray()
                    ? c.body.getAsJsonArray("costStatusList") : new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : WaybillOps.mine(c)) {
                sheet(c.state(), w);
                if (wanted.size() > 0 && !wanted.contains(w.get("costStatus"))) continue;
                JsonObject r = costRow(c.state(), w);
                if (WaybillOps.has(r, "paymentUserName", c.str("paymentUserName")) && WaybillOps.has(r, "ladingNo", c.str("ladingNo"))
                        && WaybillOps.has(r, "startAddress", c.str("startAddress")) && WaybillOps.has(r, "endAddress", c.str("endAddress"))) {
                    rows.add(r);
                }
            }
            return State.page(rows, c.body.getAsJsonObject("pageData"));
        });
        b.op("updateCostCompletedApp", Backend.Auth.USER, c -> {
            JsonObject w = bySheet(c);
            int status = w.get("costStatus").getAsInt();
            if (status != 1 && status != 4) throw new Backend.Fail(Backend.FAILED, "该运单费用已完成录入");
            if (transportStatus(w) == 0) throw new Backend.Fail(Backend.FAILED, "运输尚未完成，不能完成录入");
            w.addProperty("costStatus", status + 1);
            w.addProperty("isCostEntryCompleted", 1);
            return WaybillOps.DONE;
        });
        b.op("getDriverAccountSummaryApp", Backend.Auth.USER, c -> {
            // two groups: platform and assigned waybills (1, 2), own customers' (3); in each, one row per customer
            Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject w : bills(c)) groups.computeIfAbsent(source(w) == 3 ? 3 : 1, k -> new ArrayList<>()).add(w);
            JsonArray summary = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
                BigDecimal amount = BigDecimal.ZERO;
                double metres = 0;
                Map<String, JsonObject> customers = new LinkedHashMap<>();
                for (JsonObject w : g.getValue()) {
                    amount = amount.add(total(c.state(), w));
                    metres += WaybillOps.driven(c.state(), w);
                    String key = WaybillOps.str(w, "authorizeUuid") + "/" + source(w);
                    JsonObject row = customers.get(key);
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("assignUserId", WaybillOps.str(w, "authorizeUuid"));
                        row.addProperty("assignUserName", WaybillOps.str(w, "authorizeName"));
                        row.addProperty("waybillAssignType", source(w));
                        row.addProperty("totalWaybillNum", "0");
                        customers.put(key, row);
                    }
                    row.addProperty("totalWaybillNum", String.valueOf(row.get("totalWaybillNum").getAsInt() + 1));
                }
                JsonObject s = new JsonObject();
                s.addProperty("waybillAssignType", g.getKey());
                s.addProperty("totalWaybillNum", String.valueOf(g.getValue().size()));
                s.addProperty("totalAmount", money(amount));
                s.addProperty("totalKilometres", money(BigDecimal.valueOf(metres / 1000)));
                JsonArray rows = new JsonArray();
                customers.values().forEach(rows::add);
                s.add("appDrvAccSumResp", rows);
                summary.add(s);
            }
            JsonObject out = new JsonObject();
            out.add("drvAccSummary", summary);
            return out;
        });
        b.op("getPageDriverAccountApp", Backend.Auth.USER, c -> {
            int type = c.integer("waybillAssignType", 0);
            String customer = c.str("assignUserId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : bills(c)) {
                if (type != 0 && source(w) != type) continue;
                if (customer != null && !customer.isEmpty() && !customer.equals(WaybillOps.str(w, "authorizeUuid"))) continue;
                JsonObject d = bill(c.state(), w), r = new JsonObject();
                for (String f : new String[]{"id", "waybillUuid", "ladingNo", "transportDate", "startAddress", "endAddress"}) r.add(f, d.get(f));
                r.addProperty("waybillAssignType", source(w));
                r.addProperty("transportStatus", w.get("status").getAsInt() == 11 ? 2 : 1);
                r.add("amount", d.get("totalAmount"));
                rows.add(r);
            }
            return State.page(rows, c.body.getAsJsonObject("pageData"));
        });
        b.op("getDriverAccountDetailApp", Backend.Auth.USER, c -> {
            JsonObject w = bySheet(c);
            if (!ended(w)) throw new Backend.Fail(Backend.FAILED, "账单不存在");
            JsonObject d = bill(c.state(), w);
            // the detail shows transportDate as it comes (module/BillDetailsModule): the date text of the bill list
            d.addProperty("transportDate", new SimpleDateFormat("MM-dd HH:mm").format(new Date(w.get("suitcasetTime").getAsLong())));
            return d;
        });
    }

    /** The waybill's cost sheet fields, given on first use to a waybill that has none. */
    static void sheet(State s, JsonObject w) {
        if (!w.has("costSheetId")) w.addProperty("costSheetId", s.newId());
        if (!w.has("costStatus")) w.addProperty("costStatus", w.get("isCostEntryCompleted").getAsInt() == 1 ? 2 : 1);
    }

    /** The caller's waybill whose sheet is the body's id. */
    private static JsonObject bySheet(Backend.Call c) throws Backend.Fail {
        String id = c.need("id", "记录不存在");
        for (JsonObject w : WaybillOps.mine(c)) {
            sheet(c.state(), w);
            if (id.equals(WaybillOps.str(w, "costSheetId"))) return w;
        }
        throw new Backend.Fail(Backend.FAILED, "记录不存在");
    }

    /** 1 once the truck's part is done (delivered, completed or ended abnormally), else 0. */
    private static int transportStatus(JsonObject w) {
        return ended(w) ? 1 : 0;
    }

    private static boolean ended(JsonObject w) {
        int s = w.get("status").getAsInt();
        return s == 7 || s == 8 || s == 11 || s == 12;
    }

    private static int source(JsonObject w) {
        return w.get("waybillSource").getAsInt();
    }

    /** The caller's bills dated within the body's transportDateRange (its end day included). */
    private static List<JsonObject> bills(Backend.Call c) {
        JsonObject range = c.body.has("transportDateRange") && c.body.get("transportDateRange").isJsonObject()
                ? c.body.getAsJsonObject("transportDateRange") : new JsonObject();
        long start = range.has("start") ? range.get("start").getAsLong() : 0;
        long end = range.has("end") && range.get("end").getAsLong() > 0 ? range.get("end").getAsLong() + 86400000L : Long.MAX_VALUE;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : WaybillOps.mine(c)) {
            long t = w.get("suitcasetTime").getAsLong();
            if (ended(w) && t >= start && t < end) {
                sheet(c.state(), w);
                out.add(w);
            }
        }
        return out;
    }

    /** A waybill as a row of the reconciliation list (module/ReconciliationManagementModule). */
    private static JsonObject costRow(State s, JsonObject w) {
        JsonObject r = new JsonObject();
        r.add("id", w.get("costSheetId"));
        r.add("costStatus", w.get("costStatus"));
        r.addProperty("transportStatus", transportStatus(w));
        for (String f : new String[]{"waybillUuid", "ladingNo", "siteName", "transportDirection", "portArea", "wharf", "arriveSiteTime"}) r.add(f, w.get(f));
        r.add("deliveryUuid", w.get("waybillUuid"));
        r.add("suitcaseTime", w.get("suitcasetTime"));
        r.add("paymentUserName", w.get("authorizeName"));
        r.add("waybillAssignType", w.get("waybillSource"));
        boolean imp = w.get("transportDirection").getAsInt() == 1;
        r.addProperty("startAddress", WaybillOps.str(w, imp ? "siteProvinceCity" : "factoryProvinceCity"));
        r.addProperty("endAddress", WaybillOps.str(w, imp ? "factoryProvinceCity" : "siteProvinceCity"));
        r.addProperty("receiptTotalAmount", money(freight(w).add(costs(s, w))));
        r.addProperty("containerInfo", containers(w));
        r.add("weightInfo", w.get("goodsInfo").deepCopy());
        return r;
    }

    /** A bill (module/BillDetailsModule); addresses as city-district. */
    private static JsonObject bill(State s, JsonObject w) {
        boolean imp = w.get("transportDirection").getAsInt() == 1;
        JsonObject d = new JsonObject();
        d.add("id", w.get("costSheetId"));
        d.add("waybillUuid", w.get("waybillUuid"));
        d.add("ladingNo", w.get("ladingNo"));
        d.addProperty("transportDate", WaybillOps.str(w, "suitcasetTime"));
        d.addProperty("startAddress", cityArea(WaybillOps.str(w, imp ? "siteProvinceCity" : "factoryProvinceCity")));
        d.addProperty("endAddress", cityArea(WaybillOps.str(w, imp ? "factoryProvinceCity" : "siteProvinceCity")));
        d.addProperty("containerInfo", containers(w));
        d.addProperty("totalFreightCharge", money(freight(w)));
        d.addProperty("totalOtherCharges", money(costs(s, w)));
        d.addProperty("insurancePremium", money(premium(w)));
        d.addProperty("totalAmount", money(total(s, w)));
        return d;
    }

    private static BigDecimal total(State s, JsonObject w) {
        return freight(w).add(costs(s, w)).subtract(premium(w));
    }

    private static BigDecimal freight(JsonObject w) {
        String f = WaybillOps.str(w, "totalFreight");
        return f.isEmpty() ? BigDecimal.ZERO : new BigDecimal(f);
    }

    private static BigDecimal premium(JsonObject w) {
        String p = WaybillOps.str(w, "insurancePremium");
        return p.isEmpty() ? BigDecimal.ZERO : new BigDecimal(p);
    }

    /** The sum of the waybill's additional costs. */
    private static BigDecimal costs(State s, JsonObject w) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject cost : s.where("waybillCosts", r -> WaybillOps.str(r, "waybillUuid").equals(WaybillOps.str(w, "waybillUuid")))) {
            sum = sum.add(new BigDecimal(WaybillOps.str(cost, "cost")));
        }
        return sum;
    }

    /** e.g. "1*40GP、2*20GP". */
    private static String containers(JsonObject w) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : w.getAsJsonArray("goodsInfo")) {
            JsonObject g = e.getAsJsonObject();
            if (out.length() > 0) out.append("、");
            out.append(WaybillOps.str(g, "containNum")).append('*').append(WaybillOps.str(g, "containSize")).append(WaybillOps.str(g, "containType"));
        }
        return out.toString();
    }

    private static String cityArea(String provinceCityArea) {
        String[] p = provinceCityArea.split("-");
        return p.length >= 3 ? p[1] + "-" + p[2] : provinceCityArea;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
