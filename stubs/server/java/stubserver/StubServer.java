// Stand-in for the app's backend server (not in the repository): an in-memory HTTP server on 127.0.0.1, seeded from stubserver/seed.json.
package stubserver;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routing, the {code, msg, data} envelope, login (uptoken header), the request sign and the state.
 * Sign rule: every /api/ request except appInfo, updateApk and the pay notification carries header sign = md5(":" + secret + ":"),
 * where secret is the app's serverSecret, or "" for a client that has not fetched appInfo yet.
 * Endpoints are in AppApi (public app data), UserApi (login and the user's data) and PayApi (coins, orders, pay).
 */
public class StubServer {

    /** Handles one request: returns data for the envelope, or throws {@link #refuse}. */
    interface Api {
        Object call(Req r);
    }

    /** One request: params (query, and a JSON or form body), the logged-in user (or null), the app, the envelope msg. */
    static class Req {
        JSONObject params = new JSONObject();
        JSONObject user;
        JSONObject app;
        String base;
        String msg = "ok";

        String str(String key) {
            return StrUtil.trimToEmpty(params.getStr(key));
        }

        /** A seed path like "/game/img/a.png" as a full url of this server. */
        String abs(String url) {
            return url != null && url.startsWith("/") ? base + url : url;
        }
    }

    static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    static Refusal refuse(String msg) {
        return new Refusal(msg);
    }

    private static final JSONConfig OUT = JSONConfig.create().setIgnoreNullValue(false);

    final JSONObject seed;
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> pendingCodes = new HashMap<>();
    final Map<String, String> smsInbox = new HashMap<>();
    final List<JSONObject> ledger = new ArrayList<>();
    final List<JSONObject> applies = new ArrayList<>();
    final List<JSONObject> addresses = new ArrayList<>();
    final List<JSONObject> orders = new ArrayList<>();
    final List<JSONObject> goodsOrders = new ArrayList<>();
    final Map<String, JSONObject> pays = new HashMap<>();
    /** What each unpaid pay record does once it is paid (PayApi). */
    final Map<String, Runnable> onPaid = new HashMap<>();
    String lastTrade;
    final Set<String> transIds = new HashSet<>();
    private final Set<String> signs = new HashSet<>();
    private final Map<String, Object[]> routes = new HashMap<>();
    private final HttpServer http;
    private long seq = 100000;

    private StubServer(int port) throws IOException {
        seed = JSONUtil.parseObj(IoUtil.readUtf8(resource("stubserver/seed.json")));
        signs.add(SecureUtil.md5("::"));
        for (JSONObject app : seed.getJSONArray("apps").jsonIter()) {
            signs.add(SecureUtil.md5(":" + app.getStr("serverSecret") + ":"));
        }
        for (JSONObject u : seed.getJSONArray("users").jsonIter()) {
            seq = Math.max(seq, u.getLong("userId"));
            addUser(u);
        }
        AppApi.register(this);
        UserApi.register(this);
        PayApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8194;
        start(port);
        System.out.println("Stub server on http://127.0.0.1:" + port);
    }

    /** The SMS inbox of the stand-in: the last code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return smsInbox.get(phone);
    }

    /** The pay services' side of the stand-in: the out_trade_no of the last order info handed to Alipay or WeChat. */
    public synchronized String lastTrade() {
        return lastTrade;
    }

    void route(String path, boolean login, Api api) {
        routes.put(path, new Object[]{login, api});
    }

    // ---- state helpers used by the Api classes ----

    String nextId() {
        return String.valueOf(++seq);
    }

    JSONObject addUser(JSONObject given) {
        JSONObject u = new JSONObject();
        u.set("userId", given.containsKey("userId") ? given.getStr("userId") : nextId())
                .set("phone", given.getStr("phone", ""))
                .set("openId", given.getStr("openId", ""))
                .set("nickName", given.getStr("nickName", ""))
                .set("avatar", given.getStr("avatar", "/game/img/avatar.png"))
                .set("userType", given.getStr("userType", "0"))
                .set("parentId", "")
                .set("invId", given.getStr("invId", RandomUtil.randomString("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6)))
                .set("userCoin", given.getLong("userCoin", 0L))
                .set("delFlag", given.getInt("delFlag", 0))
                .set("signature", "").set("realName", "").set("aliAccount", "")
                .set("areaId", "").set("channel", "")
                .set("createTime", DateUtil.now());
        users.put(u.getStr("userId"), u);
        return u;
    }

    /** Marks the pay record paid and does what waited for it. */
    void paid(JSONObject pay) {
        pay.set("status", "1");
        Runnable action = onPaid.remove(pay.getStr("id"));
        if (action != null) {
            action.run();
        }
    }

    JSONObject findUser(String key, String value) {
        for (JSONObject u : users.values()) {
            if (value.equals(u.getStr(key))) {
                return u;
            }
        }
        return null;
    }

    /** Issues a new uptoken for the user: {userId, uptoken}. */
    JSONObject login(JSONObject user) {
        String token = "ut-" + RandomUtil.randomString(32);
        tokens.put(token, user.getStr("userId"));
        return new JSONObject().set("userId", user.getStr("userId")).set("uptoken", token);
    }

    /**
     * Changes the user's coins (0.0001 yuan each) and records the change for the voucher list, where num is
     * the signed change in vouchers (coins x 0.0001, four places, as MoneyActivity shows the balance).
     */
    void addCoin(JSONObject user, long coins, String title) {
        user.set("userCoin", user.getLong("userCoin") + coins);
        String num = BigDecimal.valueOf(coins, 4).toPlainString();
        ledger.add(new JSONObject().set("userId", user.getStr("userId")).set("title", title)
                .set("num", (coins > 0 ? "+" : "") + num).set("createTime", DateUtil.now()));
    }

    /** The shop whose owner phone is the user's phone, or null. */
    JSONObject shopOf(JSONObject user) {
        for (JSONObject shop : seed.getJSONArray("shops").jsonIter()) {
            if (StrUtil.isNotBlank(user.getStr("phone")) && user.getStr("phone").equals(shop.getStr("phone"))) {
                return shop;
            }
        }
        return null;
    }

    /** The user's items of a list (those with its userId), newest first, with only the given keys. */
    static JSONArray mine(List<JSONObject> all, JSONObject user, String... keys) {
        JSONArray out = new JSONArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getStr("userId").equals(user.getStr("userId"))) {
                out.add(pick(all.get(i), keys));
            }
        }
        return out;
    }

    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            out.set(key, src.get(key));
        }
        return out;
    }

    static JSONObject list(JSONArray items) {
        return new JSONObject().set("list", items);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.equals("/game") || path.startsWith("/game/")) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
            if (path.startsWith("/api/upApps/updateApk/")) {
                send(ex, 200, "application/json;charset=utf-8", AppApi.update(this, r, path.substring(22)).toString());
                return;
            }
            Object[] route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json;charset=utf-8", envelope(404, "接口不存在", null));
                return;
            }
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                r.params.putAll(cn.hutool.http.HttpUtil.decodeParamMap(query, StandardCharsets.UTF_8));
            }
            String body = IoUtil.read(ex.getRequestBody(), StandardCharsets.UTF_8);
            if (JSONUtil.isTypeJSONObject(body)) {
                r.params.putAll(JSONUtil.parseObj(body));
            } else if (!body.isEmpty()) {
                r.params.putAll(cn.hutool.http.HttpUtil.decodeParamMap(body, StandardCharsets.UTF_8));
            }
            String answer;
            synchronized (this) {
                answer = answer(ex, path, route, r);
            }
            send(ex, 200, "application/json;charset=utf-8", answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", envelope(500, "服务器错误", null));
        }
    }

    private String answer(HttpExchange ex, String path, Object[] route, Req r) {
        String appId = StrUtil.nullToEmpty(ex.getRequestHeaders().getFirst("appId"));
        r.app = seed.getJSONArray("apps").getJSONObject(0);
        for (JSONObject app : seed.getJSONArray("apps").jsonIter()) {
            if (app.getStr("appId").equals(appId)) {
                r.app = app;
            }
        }
        if (!path.equals("/api/upApps/appInfo") && !path.equals("/api/pay/notify") && !signs.contains(ex.getRequestHeaders().getFirst("sign"))) {
            return envelope(500, "签名错误", null);
        }
        String userId = tokens.get(StrUtil.nullToEmpty(ex.getRequestHeaders().getFirst("uptoken")));
        r.user = userId == null ? null : users.get(userId);
        if ((Boolean) route[0] && r.user == null) {
            return envelope(401, "请先登录", null);
        }
        try {
            Object data = ((Api) route[1]).call(r);
            return envelope(200, r.msg, data);
        } catch (Refusal e) {
            return envelope(500, e.getMessage(), null);
        }
    }

    private static String envelope(int code, String msg, Object data) {
        return new JSONObject(OUT).set("code", code).set("msg", msg).set("data", data).toString();
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.length() <= 6 ? "index.html" : path.substring(6);
        InputStream in = name.contains("..") ? null : resource("stubserver/www/" + name);
        if (in == null) {
            send(ex, 404, "text/plain;charset=utf-8", "not found");
            return;
        }
        String ext = StrUtil.subAfter(name, ".", true).toLowerCase();
        Map<String, String> types = new HashMap<>();
        types.put("html", "text/html;charset=utf-8");
        types.put("js", "application/javascript;charset=utf-8");
        types.put("css", "text/css;charset=utf-8");
        types.put("json", "application/json;charset=utf-8");
        types.put("png", "image/png");
        types.put("jpg", "image/jpeg");
        types.put("svg", "image/svg+xml");
        byte[] bytes = IoUtil.readBytes(in);
        ex.getResponseHeaders().set("Content-Type", types.getOrDefault(ext, "application/octet-stream"));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static InputStream resource(String name) {
        return StubServer.class.getClassLoader().getResourceAsStream(name);
    }
}
