// Part of the stand-in backend (see Backend.java): the supply hall, goods sources assigned to one driver or offered
// to every driver on the platform; accepting or grabbing one makes the driver's waybill (table "waybills", WaybillOps).
//
// Table "goodsSources": one record per goods source, in the shape of the detail bean module/SourceDetailsModule
// (field names = its fields), plus the fields of the waybill it becomes (port, site and factory addresses and
// contacts: WaybillOps' shape) and:
//   "driverOwnerUserId"  the driver (users.userId) an assigned source is for; platform sources have none;
//   "waybillSource"      1 assigned, 2 platform (grabbed: SourceDetailsActivity shows 抢单), 3 assigned by an own
//                        customer (no freight shown); "upstreamNoType" 1 asks with a plain 确定接单 dialog;
//   "revokeAt"           (platform) when the offer is withdrawn: listed until then, noRespRevokingTime = time left;
//   "status"             0 open, 1 taken ("waybillUuid": the waybill made of it), 2 refused by its driver;
//   "readBy"             users.uuid of the drivers it has been listed or shown to (the home tab's unread count).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class SupplyOps {

    /** Result code the app answers with "您有一笔正在承运的订单" (NextConsumer passes it on as text). */
    static final int HAS_WAYBILL_IN_TRANSIT = 10090008;

    /** Fields of a goods source that its waybill takes over unchanged. */
    private static final String[] WAYBILL_FIELDS = {"waybillSource", "authorizeUuid", "authorizeName", "ladingNo",
            "transportDirection", "port", "portArea", "wharf", "siteName", "siteAddress", "siteProvinceCity",
            "siteContacts", "siteContactsMobile", "factoryName", "factoryAddress", "factoryProvinceCity",
            "factoryContacts", "factoryContactsMobile", "contactsName", "contactsMobile", "contactsTel", "contactsQQ",
            "requirement", "totalFreight", "suitcasetTime", "arriveSiteTime", "vesselName", "voyageNum", "vesselTime",
            "cutOffDate", "documentaryOffDate", "totalDistance", "goodsInfo"};

    private SupplyOps() {
    }

    static void register(Backend b) {
        b.op("countAssignAndPlatformByDriverId", Backend.Auth.USER, c -> {
            JsonObject out = new JsonObject();
            out.addProperty("assignTotal", open(c, 1).size());
            out.addProperty("platformTotal", open(c, 2).size());
            return out;
        });
        b.op("selectAppDriverGoodsSourceListByPage", Backend.Auth.USER, c -> {
            String client = c.str("authorizeName"), lading = c.str("ladingNo");
            String start = c.str("startAddress"), end = c.str("endAddress");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : open(c, c.integer("dispatchingSource", 1))) {
                boolean imp = g.get("transportDirection").getAsInt() == 1;
                if (!WaybillOps.has(g, "authorizeName", client) || !WaybillOps.has(g, "ladingNo", lading)) continue;
                if (!from(g, imp ? "siteProvinceCity" : "factoryProvinceCity", start)) continue;
                if (!from(g, imp ? "factoryProvinceCity" : "siteProvinceCity", end)) continue;
                rows.add(g);
            }
            JsonObject page = State.page(rows, c.body.getAsJsonObject("pageData"));
            JsonArray list = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                markRead(c, e.getAsJsonObject());
                list.add(listRow(e.getAsJsonObject()));
            }
            page.add("list", list);
            return page;
        });
        b.op("selectAppDriverSourceDetails", Backend.Auth.USER, c -> {
            String uuid = c.need("dispatchingUuid", "货源不存在");
            JsonObject g = c.state().find("goodsSources", "dispatchingUuid", uuid);
            if (g == null || !visible(c, g)) throw new Backend.Fail(Backend.FAILED, "货源不存在");
            markRead(c, g);
            JsonObject d = g.deepCopy();
            d.remove("readBy");
            d.remove("driverOwnerUserId");
            d.addProperty("upstreamUuid", WaybillOps.str(g, "authorizeUuid"));
            d.addProperty("noRespRevokingTime", timeLeft(g));
            return d;
        });
        b.op("acceptWaybillOrder", Backend.Auth.USER, c -> take(c, 1));
        b.op("grabWaybillOrder", Backend.Auth.USER, c -> take(c, 2));
        b.op("refuseDispatching", Backend.Auth.USER, c -> {
            JsonObject g = source(c, 1);
            g.addProperty("status", 2);
            return new JsonPrimitive(true);
        });
    }

    /** Accept (1: an assigned source) or grab (2: a platform source): the driver's new waybill, status 接单. */
    private static JsonElement take(Backend.Call c, int kind) throws Backend.Fail {
        JsonObject g = source(c, kind);
        if (WaybillOps.inTransit(c.state(), c.userUuid()) != null) {
            throw new Backend.Fail(HAS_WAYBILL_IN_TRANSIT, "您有一笔正在承运的订单,请完成运输后再承接此单");
        }
        JsonObject w = new JsonObject();
        w.addProperty("waybillUuid", "wb" + c.state().newId());
        w.addProperty("driverUuid", c.userUuid());
        w.addProperty("driverName", WaybillOps.str(c.user, "realName"));
        w.addProperty("driverPhone", WaybillOps.str(c.user, "mobile"));
        w.addProperty("carNumber", WaybillOps.str(c.user, "carNo"));
        w.addProperty("trailerNumber", "");
        w.addProperty("driverType", 1);
        w.addProperty("containerNo", "");
        w.addProperty("contractUrl", "");
        for (String f : WAYBILL_FIELDS) w.add(f, g.get(f).deepCopy());
        // the waybill's goods read weight and size as numbers (module/WayBillGoodsInfoEntity): an unset size is left out
        for (JsonElement e : w.getAsJsonArray("goodsInfo")) {
            JsonObject goods = e.getAsJsonObject();
            goods.addProperty("weight", goods.get("weight").getAsDouble());
            if (WaybillOps.str(goods, "goodsSize").isEmpty()) goods.remove("goodsSize");
        }
        w.addProperty("isCostEntryCompleted", 0);
        w.addProperty("isAbnormal", 0);
        w.addProperty("isEvaluate", 1);
        WaybillOps.setStatus(w, 1);
        // the 接单 node is punched now; the later nodes keep their planned times
        JsonObject taken = WaybillOps.node(w, 1);
        taken.addProperty("statusUpdateTime", System.currentTimeMillis());
        c.state().table("waybills").add(w);
        g.addProperty("status", 1);
        g.addProperty("waybillUuid", WaybillOps.str(w, "waybillUuid"));
        return new JsonPrimitive(true);
    }

    /** The open source the body's id names, of the given kind (1 assigned to the caller, 2 platform), or a failure. */
    private static JsonObject source(Backend.Call c, int kind) throws Backend.Fail {
        JsonObject g = c.state().find("goodsSources", "id", c.need("id", "货源不存在"));
        if (g == null || !visible(c, g) || kind(g) != kind) throw new Backend.Fail(Backend.FAILED, "货源不存在");
        if (g.get("status").getAsInt() != 0 || timeLeft(g) < 0) throw new Backend.Fail(Backend.FAILED, "该货源已被承接或已撤销");
        return g;
    }

    /** The open sources of one kind (1 assigned to the caller, 2 platform) the caller may take, newest first. */
    static List<JsonObject> open(Backend.Call c, int kind) {
        List<JsonObject> rows = c.state().where("goodsSources", g -> visible(c, g) && kind(g) == kind
                && g.get("status").getAsInt() == 0 && timeLeft(g) >= 0);
        rows.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return rows;
    }

    static boolean unread(Backend.Call c, JsonObject g) {
        return !g.getAsJsonArray("readBy").contains(new JsonPrimitive(c.userUuid()));
    }

    private static void markRead(Backend.Call c, JsonObject g) {
        if (unread(c, g)) g.getAsJsonArray("readBy").add(c.userUuid());
    }

    private static int kind(JsonObject g) {
        return g.get("waybillSource").getAsInt() == 2 ? 2 : 1;
    }

    private static boolean visible(Backend.Call c, JsonObject g) {
        return kind(g) == 2 || WaybillOps.str(c.user, "userId").equals(WaybillOps.str(g, "driverOwnerUserId"));
    }

    /** Milliseconds until a platform offer is withdrawn (0 for sources without a deadline; negative: withdrawn). */
    private static long timeLeft(JsonObject g) {
        return g.has("revokeAt") ? g.get("revokeAt").getAsLong() - System.currentTimeMillis() : 0;
    }

    /** Whether an address ("省-市-区") lies in the filter's area (no filter: yes). */
    private static boolean from(JsonObject g, String field, String area) {
        return area == null || area.trim().isEmpty() || WaybillOps.str(g, field).startsWith(area.trim());
    }

    /** A goods source as a row of the hall's lists (module/SourceDataModule). */
    private static JsonObject listRow(JsonObject g) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"id", "dispatchingUuid", "waybillSource", "upstreamNoType", "ladingNo",
                "transportDirection", "portArea", "wharf", "siteName", "siteProvinceCity", "factoryProvinceCity",
                "totalFreight", "suitcasetTime", "arriveSiteTime"}) {
            r.add(f, g.get(f));
        }
        r.add("upstreamName", g.get("authorizeName"));
        r.add("upstreamUuid", g.get("authorizeUuid"));
        r.addProperty("noRespRevokingTime", timeLeft(g));
        JsonArray goods = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("goodsInfo")) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"containNum", "containSize", "containType", "weight", "weightUnit"}) {
                o.add(f, e.getAsJsonObject().get(f));
            }
            goods.add(o);
        }
        r.add("appDriverGoodsList", goods);
        return r;
    }
}
