// Part of the stand-in backend (see Backend.java): the driver's home tab, computed from the supply hall's goods
// sources (SupplyOps) and the driver's waybills (WaybillOps): unread goods sources, the waybill in transit with its
// progress, and the transport statistics and earnings.
// A waybill's "totalDistance" is its planned route in metres (taken over from its goods source); the distance
// driven is the length of its track (table "carTraces": a point each time a node is punched).
// Also the AMap web service's place search (GET /v3/place/text, served by Backend), over the table "places" (in the
// shape of AMap's pois: name, pname, cityname, adname, address, location "lng,lat"), and its live weather
// (GET /v3/weather/weatherInfo, served by Backend) over the table "weathers" (a city's name and its weather).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HomeOps {

    static final String PLACE_SEARCH = "/v3/place/text";
    static final String WEATHER = "/v3/weather/weatherInfo";

    private HomeOps() {
    }

    static void register(Backend b) {
        b.op("countGoodsHallNotReadedByDriverId", Backend.Auth.USER, c -> {
            int unread = 0;
            for (int kind = 1; kind <= 2; kind++) {
                for (JsonObject g : SupplyOps.open(c, kind)) if (SupplyOps.unread(c, g)) unread++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalNotReadedNum", unread);
            return out;
        });
        b.op("transportWaybillOrderPercentage", Backend.Auth.USER, c -> {
            JsonObject w = WaybillOps.inTransit(c.state(), c.userUuid());
            if (w == null) throw new Backend.Fail(WaybillOps.NO_WAYBILL_IN_TRANSIT, "暂无承运中的运单");
            int status = w.get("status").getAsInt();
            boolean imp = w.get("transportDirection").getAsInt() == 1;
            JsonObject out = new JsonObject();
            out.addProperty("waybillUUid", WaybillOps.str(w, "waybillUuid"));
            out.addProperty("realStatus", status);
            out.addProperty("currentStatus", status);
            // an open abnormal-termination request stops the nodes: shown as 异常
            out.addProperty("nextStatus", w.get("isAbnormal").getAsInt() == 1 ? 10 : status + 1);
            out.addProperty("endStatus", 7);
            out.addProperty("startAddress", WaybillOps.str(w, imp ? "siteProvinceCity" : "factoryProvinceCity"));
            out.addProperty("endAddress", WaybillOps.str(w, imp ? "factoryProvinceCity" : "siteProvinceCity"));
            out.addProperty("totalDistance", WaybillOps.str(w, "totalDistance"));
            out.addProperty("drivingDistance", String.valueOf(driven(c.state(), w)));
            return out;
        });
        b.op("waybillTransportStatistics", Backend.Auth.USER, c -> {
            int month = 0;
            long metres = 0;
            List<JsonObject> mine = WaybillOps.mine(c);
            for (JsonObject w : mine) {
                if (thisMonth(WaybillOps.node(w, 1))) month++;
                metres += driven(c.state(), w);
            }
            JsonObject out = new JsonObject();
            out.addProperty("monthlyWaybillNumTotal", month);
            out.addProperty("waybillNumTotal", mine.size());
            out.addProperty("totalDistance", String.valueOf(metres));
            return out;
        });
        b.op("getDriverEarnings", Backend.Auth.USER, c -> {
            BigDecimal month = BigDecimal.ZERO, total = BigDecimal.ZERO;
            for (JsonObject w : WaybillOps.mine(c)) {
                String freight = WaybillOps.str(w, "totalFreight");
                if (w.get("status").getAsInt() != 8 || freight.isEmpty()) continue;
                total = total.add(new BigDecimal(freight));
                if (thisMonth(WaybillOps.node(w, 7))) month = month.add(new BigDecimal(freight));
            }
            JsonObject out = new JsonObject();
            out.addProperty("monthEarnings", month.setScale(2).toPlainString());
            out.addProperty("totalEarnings", total.setScale(2).toPlainString());
            return out;
        });
    }

    /** AMap's answer to a place search: the places whose name or address holds every keyword, one page of them. */
    static JsonObject placeSearch(State s, String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> q = query(rawQuery);
        String[] words = q.getOrDefault("keywords", "").trim().split("\\s+");
        List<JsonObject> found = s.where("places", p -> {
            String text = WaybillOps.str(p, "name") + WaybillOps.str(p, "cityname") + WaybillOps.str(p, "adname") + WaybillOps.str(p, "address");
            for (String w : words) if (w.isEmpty() || !text.contains(w)) return false;
            return true;
        });
        int size = Integer.parseInt(q.getOrDefault("offset", "20")), page = Integer.parseInt(q.getOrDefault("page", "1"));
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) pois.add(found.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("count", String.valueOf(found.size()));
        out.add("pois", pois);
        return out;
    }

    /** AMap's answer to a live weather query: the city's row of "weathers"; a city not there is AMap's INVALID_PARAMS. */
    static JsonObject weather(State s, String rawQuery) throws UnsupportedEncodingException {
        JsonObject live = s.find("weathers", "city", query(rawQuery).getOrDefault("city", ""));
        JsonObject out = new JsonObject();
        out.addProperty("status", live == null ? "0" : "1");
        if (live == null) {
            out.addProperty("infocode", "20000");
        } else {
            JsonArray lives = new JsonArray();
            lives.add(live);
            out.add("lives", lives);
        }
        return out;
    }

    /** A GET's query parameters, decoded. */
    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** Whether a transport node was reached in the current month. */
    private static boolean thisMonth(JsonObject node) {
        Instant at = Instant.ofEpochMilli(node.get("statusUpdateTime").getAsLong());
        return YearMonth.from(at.atZone(ZoneId.systemDefault())).equals(YearMonth.now());
    }

    /** Metres driven on a waybill: the length of the line through its track points, in time order. */
    private static long driven(State s, JsonObject w) {
        String uuid = WaybillOps.str(w, "waybillUuid");
        List<JsonObject> points = s.where("carTraces", p -> uuid.equals(WaybillOps.str(p, "waybillUuid")));
        points.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
        double metres = 0;
        for (int i = 1; i < points.size(); i++) metres += WaybillOps.distance(points.get(i - 1), points.get(i));
        return Math.round(metres);
    }
}
