// Part of the stand-in backend (see Backend.java): the server's data, as tables of JSON records loaded from
// seed/<table>.json, plus the sessions (user and visitor tokens) handed out since the start.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class State {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> userTokens = new HashMap<>();
    private final Set<String> visitorTokens = new HashSet<>();
    private final Set<String> endedTokens = new HashSet<>();
    private long ids = 1000;

    synchronized void load(Path seedDir) throws IOException {
        tables.clear();
        userTokens.clear();
        visitorTokens.clear();
        endedTokens.clear();
        ids = 1000;
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(seedDir, "*.json")) {
            for (Path p : dir) {
                String name = p.getFileName().toString().replace(".json", "");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonArray()) {
                    rows.add(e.getAsJsonObject());
                }
                tables.put(name, rows);
            }
        }
    }

    /** The rows of a table (created empty when the seed has none); changes are kept. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (test.test(row)) out.add(row);
        return out;
    }

    public synchronized long newId() {
        return ++ids;
    }

    public String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Logs the user in: a new token for the record's uuid. */
    public synchronized String openSession(JsonObject user) {
        String token = "u-" + newUuid();
        userTokens.put(token, user.get("uuid").getAsString());
        return token;
    }

    /** Ends a session (log out, or the server expiring it): its token is then refused as expired. */
    public synchronized void closeSession(String token) {
        if (userTokens.remove(token) != null) endedTokens.add(token);
    }

    /** Whether this server ever handed out the token (a token it never issued is invalid, not expired). */
    public synchronized boolean issued(String token) {
        return userTokens.containsKey(token) || visitorTokens.contains(token) || endedTokens.contains(token);
    }

    public synchronized String registerVisitor() {
        String token = "v-" + newUuid();
        visitorTokens.add(token);
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        String uuid = token == null ? null : userTokens.get(token);
        return uuid == null ? null : find("users", "uuid", uuid);
    }

    /** One page of rows as the app's PageData: list, page, pageSize, totalPage, totalSize. */
    public static JsonObject page(List<JsonObject> rows, JsonObject pageData) {
        int page = 1, size = 10;
        if (pageData != null) {
            if (pageData.has("page") && !pageData.get("page").isJsonNull()) page = Math.max(1, pageData.get("page").getAsInt());
            if (pageData.has("pageSize") && !pageData.get("pageSize").isJsonNull()) size = Math.max(1, pageData.get("pageSize").getAsInt());
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("page", page);
        out.addProperty("pageSize", size);
        out.addProperty("totalSize", rows.size());
        out.addProperty("totalPage", (rows.size() + size - 1) / size);
        return out;
    }
}
