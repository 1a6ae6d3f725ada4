// Part of the stand-in backend (see Backend.java): the users' messages and the results of urgent feedbacks. Tables:
//   messages        {id, userUuid, messageType (1 system, 2 announcement, 3 waybill, 4 urgent feedback), title,
//                    content, pushTime, pushType, businessType, waybillUuid, urgentId, read}: the fields of the app's
//                    MsgListBean, plus its owner and whether it was read;
//   urgentFeedbacks {id, userUuid, feedbackContent, feedbackType, feedbackOrderNo, feedbackTakeTime, feedbackStatus
//                    (0 being handled, 1 done), feedbackDealContent, feedbackDealUserName, feedbackDealTime}.
// Unread counts are counted from the messages; an urgent message shows its feedback's current status.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

final class MessageOps {

    private MessageOps() {
    }

    static void register(Backend b) {
        b.op("messageCount", Backend.Auth.USER, c -> new JsonPrimitive(unread(mine(c, 0))));
        b.op("listMessageTitle", Backend.Auth.USER, c -> {
            JsonArray out = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                List<JsonObject> rows = mine(c, type);
                JsonObject t = new JsonObject();
                t.addProperty("messageType", type);
                t.addProperty("messageCount", unread(rows));
                t.addProperty("messageTime", rows.isEmpty() ? 0 : rows.get(0).get("pushTime").getAsLong());
                out.add(t);
            }
            return out;
        });
        b.op("listMessage", Backend.Auth.USER, c -> {
            List<JsonObject> rows = mine(c, c.integer("messageType", 0));
            for (int i = 0; i < rows.size(); i++) {
                JsonObject m = rows.get(i);
                JsonObject f = m.has("urgentId") ? c.state().find("urgentFeedbacks", "id", m.get("urgentId").getAsString()) : null;
                if (f != null) {
                    m = m.deepCopy();
                    m.addProperty("urgentStatus", f.get("feedbackStatus").getAsInt());
                    rows.set(i, m);
                }
            }
            return State.page(rows, c.body.has("pageData") ? c.body.getAsJsonObject("pageData") : null);
        });
        b.op("changeReadApp", Backend.Auth.USER, c -> markRead(mine(c, c.integer("messageType", -1))));
        b.op("changeAllReadApp", Backend.Auth.USER, c -> markRead(mine(c, 0)));
        b.op("deletedMessageApp", Backend.Auth.USER, c -> {
            String id = c.need("id", "请选择消息");
            JsonObject m = c.state().find("messages", "id", id);
            if (m == null || !c.userUuid().equals(m.get("userUuid").getAsString())) throw new Backend.Fail(Backend.NO_EXIST, "消息不存在");
            c.state().table("messages").remove(m);
            return new JsonPrimitive(true);
        });
        b.op("getFeedbackDealresult", Backend.Auth.USER, c -> {
            JsonObject f = c.state().find("urgentFeedbacks", "id", String.valueOf(c.integer("feedbackId", 0)));
            if (f == null || !c.userUuid().equals(f.get("userUuid").getAsString())) throw new Backend.Fail(Backend.NO_EXIST, "反馈不存在");
            return f;
        });
    }

    /** The caller's messages of one type (0: all), newest first. */
    private static List<JsonObject> mine(Backend.Call c, int type) {
        List<JsonObject> rows = c.state().where("messages", m -> c.userUuid().equals(m.get("userUuid").getAsString())
                && (type == 0 || m.get("messageType").getAsInt() == type));
        rows.sort(Comparator.comparingLong((JsonObject m) -> m.get("pushTime").getAsLong()).reversed());
        return rows;
    }

    private static int unread(List<JsonObject> rows) {
        return (int) rows.stream().filter(m -> !(m.has("read") && m.get("read").getAsBoolean())).count();
    }

    private static JsonPrimitive markRead(List<JsonObject> rows) {
        for (JsonObject m : rows) m.addProperty("read", true);
        return new JsonPrimitive(true);
    }
}
