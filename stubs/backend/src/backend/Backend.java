// Stand-in for the app's server, which can't be had here: a small working replacement on the JDK's HTTP
// server and Gson, listening on this machine. Every call is a POST of a RequestJson to /gapi/commonGateway/api/
// naming its operation in "method"; the answer is BaseResponse{code,msg,result:ResponseData{code,msg,data}},
// computed from the state (loaded from seed/*.json, then changed by the calls). Image uploads are multipart posts
// to /imgproxy/zhys-img-service/img and /avatar; the files are kept and served back by GET /files/<name>.
// It also answers the AMap web service's place search (GET /v3/place/text, see HomeOps), which the app reaches
// through its setting AppConfig.AMAP_WEB_API, and its live weather (GET /v3/weather/weatherInfo, see HomeOps),
// which the AMap stand-in's WeatherSearch asks at the same address (the setting "amap.webApi").
// Run alone: java -cp <test classpath> backend.Backend [port] [seed dir]   (defaults 18080, stubs/backend/seed)
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {

    public static final String GATEWAY = "/gapi/commonGateway/api/";
    public static final String UPLOAD = "/imgproxy/zhys-img-service/";

    /** Result codes inside ResponseData (see the app's base.bean.ResponseData); 460: a token this server never issued. */
    public static final int OK = 200, NO_EXIST = 404, TOKEN_EXPIRED = 401, FAILED = 500, TOKEN_INVALID = 460;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Path seedDir;
    private final Map<String, Op> ops = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final AtomicInteger inFlight = new AtomicInteger();
    public final State state = new State();

    private Backend(int port, Path seedDir) throws IOException {
        this.seedDir = seedDir;
        reset();
        AccountOps.register(this);
        HomeOps.register(this);
        SupplyOps.register(this);
        WaybillOps.register(this);
        OrderOps.register(this);
        BillOps.register(this);
        IdentityOps.register(this);
        WalletOps.register(this);
        MessageOps.register(this);
        HelperOps.register(this);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public static Backend start(int port, Path seedDir) throws IOException {
        return new Backend(port, seedDir);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed");
        Backend b = start(port, seed);
        System.out.println("stand-in backend on " + b.baseUrl() + " (seed " + seed.toAbsolutePath() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed: state, sessions and uploaded files. */
    public synchronized void reset() throws IOException {
        state.load(seedDir);
        files.clear();
        calls.clear();
    }

    /** Requests being answered right now. */
    public int inFlight() {
        return inFlight.get();
    }

    /** Operation names received so far, in order (the app's calls as the server saw them). */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Registers an operation; auth says which token it needs. */
    void op(String method, Auth auth, Handler handler) {
        ops.put(method, new Op(auth, handler));
    }

    /** The handler registered so far under a method (null if none), for an area whose screens share the name. */
    Handler handler(String method) {
        Op op = ops.get(method);
        return op == null ? null : op.handler;
    }

    /** NONE: any caller (device and account calls made before login); USER: a logged-in user's token. */
    enum Auth { NONE, USER }

    interface Handler {
        JsonElement handle(Call call) throws Fail;
    }

    static final class Op {
        final Auth auth;
        final Handler handler;

        Op(Auth auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request as an operation sees it. */
    public final class Call {
        public final String method;
        public final String token;
        public final JsonObject body;
        /** The logged-in user's record, or null for visitor calls. */
        public final JsonObject user;

        Call(String method, String token, JsonObject body, JsonObject user) {
            this.method = method;
            this.token = token;
            this.body = body;
            this.user = user;
        }

        public State state() {
            return state;
        }

        String str(String field) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String need(String field, String message) throws Fail {
            String v = str(field);
            if (v == null || v.trim().isEmpty()) throw new Fail(FAILED, message);
            return v.trim();
        }

        int integer(String field, int def) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsInt();
        }

        String userUuid() {
            return user == null ? null : user.get("uuid").getAsString();
        }

        String baseUrl() {
            return Backend.this.baseUrl();
        }
    }

    /** A business failure: answered with this result code and message. */
    public static final class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && path.startsWith(GATEWAY)) {
                send(ex, 200, "application/json", gateway(readAll(ex.getRequestBody())).getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod()) && path.startsWith(UPLOAD)) {
                send(ex, 200, "application/json", upload(ex, path.substring(UPLOAD.length())).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod()) && path.equals(HomeOps.PLACE_SEARCH)) {
                String found;
                synchronized (this) {
                    found = GSON.toJson(HomeOps.placeSearch(state, ex.getRequestURI().getRawQuery()));
                }
                send(ex, 200, "application/json", found.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod()) && path.equals(HomeOps.WEATHER)) {
                String live;
                synchronized (this) {
                    live = GSON.toJson(HomeOps.weather(state, ex.getRequestURI().getRawQuery()));
                }
                send(ex, 200, "application/json", live.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, 200, "image/*", files.get(path.substring(7)));
            } else {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private String gateway(String text) {
        JsonObject req = JsonParser.parseString(text).getAsJsonObject();
        String method = req.has("method") && !req.get("method").isJsonNull() ? req.get("method").getAsString() : "";
        String token = req.has("token") && !req.get("token").isJsonNull() ? req.get("token").getAsString() : null;
        JsonObject body = req.has("dataBody") && req.get("dataBody").isJsonObject() ? req.getAsJsonObject("dataBody") : new JsonObject();
        calls.add(method);
        Op op = ops.get(method);
        if (op == null) return answer(FAILED, "未知的操作: " + method, JsonNull.INSTANCE);
        synchronized (this) {
            JsonObject user = state.userByToken(token);
            if (op.auth == Auth.USER && user == null) {
                if (token != null && !token.isEmpty() && !state.issued(token)) return answer(TOKEN_INVALID, "设备未注册", JsonNull.INSTANCE);
                return answer(TOKEN_EXPIRED, "登录已失效，请重新登录", JsonNull.INSTANCE);
            }
            try {
                JsonElement data = op.handler.handle(new Call(method, token, body, user));
                return answer(OK, "操作成功", data == null ? JsonNull.INSTANCE : data);
            } catch (Fail f) {
                // the app reads a "no exist" answer's data as a BaseData and flags it (NextConsumer)
                return answer(f.code, f.getMessage(), f.code == NO_EXIST ? new JsonObject() : JsonNull.INSTANCE);
            }
        }
    }

    private static String answer(int resultCode, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", resultCode);
        result.addProperty("msg", msg);
        result.add("data", data);
        JsonObject resp = new JsonObject();
        resp.addProperty("code", 200);
        resp.addProperty("msg", "success");
        resp.add("result", result);
        return GSON.toJson(resp);
    }

    /** Multipart upload: keeps the "file" part and answers its URL (imagUrl for img, avatarUrl for avatar). */
    private String upload(HttpExchange ex, String kind) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return answer(FAILED, "不是文件上传", JsonNull.INSTANCE);
        byte[] body = readBytes(ex.getRequestBody());
        Multipart.Part file = Multipart.parse(body, type.substring(b + 9)).get("file");
        if (file == null || file.data.length == 0) return answer(FAILED, "没有收到文件", JsonNull.INSTANCE);
        String name = state.newId() + "-" + (file.filename == null ? "upload.jpg" : file.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, file.data);
        JsonObject data = new JsonObject();
        data.addProperty(kind.startsWith("avatar") ? "avatarUrl" : "imagUrl", baseUrl() + "files/" + name);
        return answer(OK, "上传成功", data);
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") || type.startsWith("text") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
