// Part of the stand-in backend (see Backend.java): the operations of one area of the app.
package backend;

import com.google.gson.JsonPrimitive;

final class MessageOps {

    private MessageOps() {
    }

    static void register(Backend b) {
        b.op("messageCount", Backend.Auth.USER, c -> new JsonPrimitive(
                c.state().where("messages", m -> c.userUuid().equals(m.get("userUuid").getAsString())
                        && !(m.has("read") && m.get("read").getAsBoolean())).size()));
    }
}
