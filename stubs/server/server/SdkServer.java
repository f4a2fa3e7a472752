/*
 * Plain stand-in for the SDK's server: the sign-in, billing and activity back end that
 * com.zalrator.game talks to (net/HttpUrls, request/Api, gmstore/biz/Biz, frame/UserConnectManage).
 * A JDK HttpServer on 127.0.0.1, started in the same JVM by the launcher and by tests. Accounts,
 * tokens, SMS codes (printed, so a user can type one), real-name and play time, sub-accounts, roles,
 * orders and each activity's state live in memory, starting from stubs/server/sdk_server_data.json.
 * Each answer is computed from the request and that state. An order stays unpaid until a test calls
 * markPaid. Icons are small solid-colour PNGs drawn here. Each request is printed as "server: ...".
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class SdkServer {
    private static final String DATA = "stubs/server/sdk_server_data.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Matched by prefix (longest wins): some callers glue the query straight onto the path. */
    private static final String[] ROUTES = {"/v1/game/init", "/v1/user/channelLogin", "/v1/game/upRole",
            "/v1/stat/goErr", "/v1/order/createOrder", "/v1/game/orderGift", "/v1/order/checkOrder",
            "/v1/user/login", "/v1/user/reg", "/v1/user/mobileLogin", "/v1/user/sendSms", "/v1/user/updatePasswd",
            "/v1/user/resetPasswd", "/v1/user/authRealName", "/v1/user/checkFcm", "/v1/game/getSdkRuntimeConf",
            "/v1/game/setRoleInfo", "/v1/game/subLogin", "/v1/game/subRegist", "/v1/game/subReName",
            "/v1/game/timeactinfo", "/v1/game/sponsoractinfo", "/v1/game/receiveFreeGift", "/v1/game/receiveGift",
            "/v1/game/sourceActList", "/v1/game/sourceActInfo", "/v1/game/receiveSourceGift",
            "/v1/game/welfareTurntableActInfo", "/v1/game/welfareTurntablePlay", "/v1/game/superTurntableActInfo",
            "/v1/game/superTurntablePlay", "/v1/game/reveiveSuperCumulativeReward", "/v1/game/privilegeActList",
            "/v1/game/receivePrivilegeGift", "/v1/game/purchaseLimitActList", "/v1/game/popupactivity",
            "/v1/game/popupactivityonlinetimedisplay", "/v1/game/infinitepayactivity",
            "/v1/game/infinitepayactivityonlinetime", "/v1/game/infinitepayactivitycumulativeamount",
            "/v1/game/addinfinitepayactivityclick", "/v1/game/addallinfinitepayactivityclick",
            "/v1/game/useinfinitepayactivityclick"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject data;
    private final JsonObject conf;
    private final long started = System.currentTimeMillis() / 1000;
    private final Random random = new Random();
    private final Map<String, Acct> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();  // token -> uid
    private final Map<String, String> devices = new HashMap<>(); // uuid of the query -> uid last signed in
    private final Map<String, long[]> sms = new HashMap<>();     // mobile -> {code, expiry seconds}
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Integer, LinkedList<String>> wins = new HashMap<>();
    private final Map<String, byte[]> icons = new HashMap<>();
    private final Acct guest = new Acct();
    private int nextUid = 10001, nextSub = 20001, orderSeq;
    private String lastOrder;

    /** One account and everything the server keeps for it; n holds the counters of the activities. */
    static class Acct {
        String uid = "0", username = "", passwd = "", nickname = "", mobile = "", idNum, name, day;
        JsonArray subs = new JsonArray();
        JsonObject role;
        Map<String, Integer> n = new HashMap<>();
        double paid;
        int online;
        long playedMs, beat;

        int n(String key) {
            return n.getOrDefault(key, 0);
        }

        void add(String key, int d) {
            n.put(key, n(key) + d);
        }
    }

    /** A request: the fields of the body (form or JSON) and of the query string. */
    static class Req {
        final Map<String, String> q, b;

        Req(Map<String, String> q, Map<String, String> b) {
            this.q = q;
            this.b = b;
        }

        String p(String k) {
            String v = b.containsKey(k) ? b.get(k) : q.get(k);
            return v == null ? "" : v.trim();
        }

        double d(String k) {
            try {
                return Double.parseDouble(p(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) d(k);
        }
    }

    private SdkServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(DATA), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        conf = data.getAsJsonObject("conf");
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Acct a = new Acct();
            a.uid = s(o, "uid");
            a.username = s(o, "username");
            a.passwd = s(o, "passwd");
            a.nickname = s(o, "nickname");
            a.mobile = s(o, "mobile");
            a.idNum = o.has("idNum") ? s(o, "idNum") : null;
            a.name = o.has("name") ? s(o, "name") : null;
            if (o.has("subs")) {
                a.subs = o.getAsJsonArray("subs").deepCopy();
            }
            for (JsonElement sub : a.subs) {
                nextSub = Math.max(nextSub, Integer.parseInt(s(sub.getAsJsonObject(), "sUserId")) + 1);
            }
            nextUid = Math.max(nextUid, Integer.parseInt(a.uid) + 1);
            accounts.put(a.uid, a);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "sdk-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        System.out.println("server: listening on " + base + " with " + accounts.size() + " accounts from " + DATA);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static SdkServer start(int port) {
        try {
            return new SdkServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String url() {
        return base;
    }

    /** Test-only: the payment of this order arrived. False if unknown or already paid. */
    public synchronized boolean markPaid(String orderid) {
        JsonObject o = orders.get(orderid);
        if (o == null || o.get("status").getAsInt() == 1) {
            return false;
        }
        o.addProperty("status", 1);
        Acct a = accounts.getOrDefault(s(o, "uid"), guest);
        a.paid += o.get("amount").getAsDouble();
        a.add("bought:" + s(o, "activityid"), 1);
        a.add("bought:" + s(o, "activityid") + ":" + s(o, "goods_id"), 1);
        System.out.println("server: order " + orderid + " paid (" + s(o, "amount") + ")");
        return true;
    }

    public synchronized String lastOrderId() {
        return lastOrder;
    }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        long[] c = sms.get(mobile);
        return c == null ? null : String.format("%06d", c[0]);
    }

    /** The role last reported for this account (upRole or setRoleInfo fields as sent), or null. */
    public synchronized JsonObject role(String uid) {
        Acct a = accounts.get(uid);
        return a == null || a.role == null ? null : a.role.deepCopy();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (raw.startsWith("/icon/")) {
                send(ex, 200, "image/png", icon(raw.substring(6).replace(".png", "")));
                return;
            }
            if (raw.startsWith("/privacy")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>" + s(conf, "appname")
                        + " 隐私政策</h3><p>本地测试服务器。</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (ex.getRequestURI().getRawQuery() != null) {
                raw += "?" + ex.getRequestURI().getRawQuery();
            }
            String route = null;
            for (String r : ROUTES) {
                if (raw.startsWith(r) && (route == null || r.length() > route.length())) {
                    route = r;
                }
            }
            String rest = route == null ? "" : raw.substring(route.length());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Req req = new Req(form(rest.startsWith("?") ? rest.substring(1) : rest),
                    body.startsWith("{") ? json(body) : form(body));
            JsonObject out;
            synchronized (this) {
                out = route == null ? res(404, "unknown path") : answer(route, req);
            }
            Map<String, String> shown = new LinkedHashMap<>(req.b);
            shown.replaceAll((k, v) -> k.contains("passwd") ? "***" : v);
            String line = "server: " + (route == null ? raw : route) + " " + shown + (req.q.containsKey("uid")
                    ? " uid=" + req.q.get("uid") : "") + " -> " + out.get("code") + " " + s(out, "msg");
            System.out.println(line.length() > 400 ? line.substring(0, 400) + "..." : line);
            send(ex, route == null ? 404 : 200, "application/json; charset=utf-8",
                    GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static Map<String, String> json(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(s).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return m;
    }

    private JsonObject answer(String route, Req r) {
        Acct a = user(r);
        Acct u = a == null ? guest : a;
        switch (route) {
            case "/v1/game/init": {
                JsonObject d = new JsonObject();
                d.addProperty("gameid", r.p("gameid"));
                d.addProperty("appname", s(conf, "appname"));
                d.addProperty("gameName", s(conf, "appname"));
                d.addProperty("time", String.valueOf(now()));
                d.addProperty("platformId", r.p("chl"));
                d.addProperty("privacy_url", base + "/privacy");
                d.add("enable_activity", conf.get("enable_activity"));
                d.add("enable_source", conf.get("enable_source"));
                return res(1, "ok", d);
            }
            case "/v1/game/getSdkRuntimeConf": {
                JsonObject d = new JsonObject();
                d.addProperty("timestamp", now());
                for (String k : new String[]{"heartbeat_frequency", "anti_indulgence", "visible_float", "real_name",
                        "teenageTips", "customer_tips", "enable_activity", "enable_source"}) {
                    d.add(k, conf.get(k));
                }
                d.addProperty("visible_float_url", "");
                JsonObject o = res(15, "ok", d);
                o.addProperty("a", "getSdkRuntimeConf");
                return o;
            }
            case "/v1/user/login": {
                Acct f = find(r.p("username"));
                if (f == null) {
                    return res(1001, "账号不存在");
                }
                return f.passwd.equals(r.p("passwd")) ? session(f, r, "登录成功") : res(1005, "密码错误");
            }
            case "/v1/user/channelLogin": {
                Acct f = accounts.get(tokens.get(r.p("chl_token")));
                String id = r.p("chl_uid");
                if (f == null || !(id.equals(f.uid) || id.equals(f.username) || id.equals(f.mobile))) {
                    return res(1011, "登录已失效，请重新登录");
                }
                devices.put(r.p("uuid"), f.uid);
                return res(1, "登录成功", userData(f, r.p("chl_token"), r));
            }
            case "/v1/user/sendSms": {
                String m = r.p("mobile");
                if (!m.matches("1\\d{10}")) {
                    return res(1002, "手机号格式不正确", null);
                }
                if (r.i("type") == 1 && find(m) != null) {
                    return res(1000, "该手机号已注册", null);
                }
                if (r.i("type") != 1 && find(m) == null) {
                    return res(1001, "该手机号未注册", null);
                }
                long code = random.nextInt(1000000);
                sms.put(m, new long[]{code, now() + 300});
                System.out.println("server: SMS code for " + m + ": " + String.format("%06d", code));
                return res(20, "验证码已发送", null);
            }
            case "/v1/user/reg":
            case "/v1/user/mobileLogin": {
                boolean mobile = route.endsWith("mobileLogin");
                String m = r.p(mobile ? "mobile" : "username");
                if (m.isEmpty() || find(m) != null) {
                    return res(1000, m.isEmpty() ? "请输入账号" : "该账号已注册");
                }
                if (r.p("passwd").length() < 6) {
                    return res(1004, "密码至少6位");
                }
                if (mobile && !smsOk(m, r.p("code"))) {
                    return res(1012, "验证码错误或已过期");
                }
                Acct f = new Acct();
                f.uid = String.valueOf(nextUid++);
                f.username = m;
                f.mobile = mobile ? m : "";
                f.passwd = r.p("passwd");
                f.nickname = "玩家" + f.uid;
                accounts.put(f.uid, f);
                return session(f, r, "注册成功");
            }
            case "/v1/user/resetPasswd": {
                Acct f = find(r.p("mobile"));
                if (f == null) {
                    return res(1001, "该手机号未注册");
                }
                if (r.p("passwd").length() < 6) {
                    return res(1004, "密码至少6位");
                }
                if (!smsOk(f.mobile, r.p("code"))) {
                    return res(1012, "验证码错误或已过期");
                }
                f.passwd = r.p("passwd");
                tokens.values().removeIf(f.uid::equals);
                return res(1, "密码已重置，请重新登录");
            }
            case "/v1/user/updatePasswd":
                if (a == null) {
                    return res(1011, "请先登录");
                }
                if (!a.passwd.equals(r.p("oldpasswd"))) {
                    return res(1005, "原密码错误");
                }
                if (r.p("passwd").length() < 6) {
                    return res(1004, "密码至少6位");
                }
                a.passwd = r.p("passwd");
                return res(1, "密码修改成功");
            case "/v1/user/authRealName": {
                if (a == null) {
                    return res(1011, "请先登录");
                }
                String id = r.p("idNum").toUpperCase();
                if (birth(id) == null) {
                    return res(1006, "身份证号码不正确");
                }
                if (r.p("name").length() < 2) {
                    return res(1007, "请输入真实姓名");
                }
                a.idNum = id;
                a.name = r.p("name");
                JsonObject d = new JsonObject();
                d.addProperty("isreal", 1);
                d.addProperty("isadult", adult(a));
                return res(1, "实名认证成功", d);
            }
            case "/v1/user/checkFcm": {
                if (a == null) {
                    return res(1011, "请先登录", null);
                }
                long t = System.currentTimeMillis();
                if (!LocalDate.now().toString().equals(a.day)) {
                    a.day = LocalDate.now().toString();
                    a.playedMs = 0;
                    a.beat = 0;
                }
                if (a.beat > 0) { // time since the last report, at most two heartbeats
                    a.playedMs += Math.min(t - a.beat, 2000L * conf.get("heartbeat_frequency").getAsInt());
                }
                a.beat = "logout".equals(r.p("status")) ? 0 : t;
                JsonObject d = new JsonObject();
                // code as the app's reminder reads it: 0 five minutes left (the first report under
                // them), 1 less than five, 2 time used up, 3 no reminder
                if (adult(a) == 1) {
                    d.addProperty("indulge", -1); // no limit
                    return res(3, "", d);
                }
                long left = Math.max(0, conf.get("minor_minutes").getAsInt() * 60L - a.playedMs / 1000);
                d.addProperty("indulge", left); // seconds of play left today
                return left > 300 ? res(3, "今日剩余游戏时间" + (left + 59) / 60 + "分钟", d)
                        : left > 300 - conf.get("heartbeat_frequency").getAsInt() ? res(0, "剩余游戏时间5分钟", d)
                        : left > 0 ? res(1, "今日剩余游戏时间不足5分钟", d)
                        : res(2, "您今天游戏的时间已用完，请尽快下线", d);
            }
            case "/v1/game/upRole":
            case "/v1/game/setRoleInfo": {
                boolean up = route.equals("/v1/game/upRole");
                Acct f = up ? a : owner(r.p("userName"));
                f = f != null ? f : up ? accounts.get(r.p("chl_uid")) : a;
                if (f == null) {
                    return res(1011, "请先登录");
                }
                if (r.p(up ? "role_id" : "roleId").isEmpty()) {
                    return res(1000, "角色信息不完整");
                }
                f.role = GSON.toJsonTree(r.b).getAsJsonObject();
                return res(1, "角色信息已上报");
            }
            case "/v1/stat/goErr":
                return res(1, "ok");
            case "/v1/game/subLogin": {
                Acct f = owner(r.p("sUserId"));
                if (f == null) {
                    return res(1000, "小号不存在");
                }
                JsonObject d = new JsonObject();
                d.addProperty("logintime", now());
                d.addProperty("sign", md5(r.p("sUserId") + ":" + now() + ":" + f.uid));
                return res(15, "登录成功", d);
            }
            case "/v1/game/subRegist": {
                Acct f = find(r.p("username"));
                f = f != null ? f : accounts.get(r.p("username"));
                if (f == null) {
                    return res(1000, "账号不存在");
                }
                if (r.p("subNickName").isEmpty() || f.subs.size() >= 10) {
                    return res(1000, f.subs.size() >= 10 ? "小号数量已达上限" : "请输入小号昵称");
                }
                JsonObject sub = new JsonObject();
                sub.addProperty("sUserId", String.valueOf(nextSub++));
                sub.addProperty("nickName", r.p("subNickName"));
                f.subs.add(sub);
                JsonObject d = new JsonObject();
                d.add("sUserId", sub.get("sUserId"));
                return res(15, "小号创建成功", d);
            }
            case "/v1/game/subReName": {
                Acct f = owner(r.p("sUserId"));
                if (f == null || r.p("subNickName").isEmpty()) {
                    return res(1000, f == null ? "小号不存在" : "请输入小号昵称");
                }
                for (JsonElement e : f.subs) {
                    if (s(e.getAsJsonObject(), "sUserId").equals(r.p("sUserId"))) {
                        e.getAsJsonObject().addProperty("nickName", r.p("subNickName"));
                    }
                }
                return res(15, "修改成功");
            }
            case "/v1/order/createOrder":
            case "/v1/game/orderGift":
                return order(route.endsWith("orderGift"), a != null ? a : accounts.get(r.p("chl_uid")), r);
            case "/v1/order/checkOrder": {
                JsonObject o = orders.get(r.p("orderid"));
                if (o == null) {
                    return res(1000, "订单不存在");
                }
                boolean paid = o.get("status").getAsInt() == 1;
                JsonObject d = new JsonObject();
                d.addProperty("paymentId", 1);
                d.add("orderid", o.get("orderid"));
                d.add("status", o.get("status"));
                d.addProperty("orderDescr", paid ? "已支付" : "未支付");
                d.add("Sdkorderid", o.get("orderid"));
                return res(paid ? 1 : 1000, paid ? "支付成功" : "订单未支付", d);
            }
            case "/v1/game/receiveFreeGift": {
                JsonObject f = data.getAsJsonObject("free").getAsJsonObject(r.p("acttype"));
                if (f == null || u.n("free:" + r.p("acttype")) > 0) {
                    return res(f == null ? 1031 : 1000, f == null ? "暂无免费礼包" : "免费礼包已领取");
                }
                u.add("free:" + r.p("acttype"), 1);
                return res(1, "领取成功", gift(s(f, "title"), f.getAsJsonArray("goods"), null, u));
            }
            case "/v1/game/timeactinfo":
            case "/v1/game/sponsoractinfo": {
                JsonObject ac = current(route.endsWith("timeactinfo") ? 1 : 2);
                if (ac == null) {
                    return res(1031, "暂无活动");
                }
                JsonObject d = new JsonObject();
                d.addProperty("activityid", id(ac));
                d.addProperty("title", s(ac, "title"));
                d.addProperty("intro", s(ac, "intro"));
                d.addProperty("endtime", end(ac));
                d.addProperty("hasgift", hasFree(type(ac), u));
                d.addProperty("isbuy", u.n("bought:" + id(ac)) > 0 ? 1 : 0);
                d.add("price", root(ac).get("price"));
                d.add("rootlist", list(ac.getAsJsonArray("root"), ac, u));
                d.add("sublist", list(ac.getAsJsonArray("sub"), ac, u));
                return res(1, "ok", d);
            }
            case "/v1/game/receiveGift":
            case "/v1/game/receiveSourceGift":
            case "/v1/game/receivePrivilegeGift": {
                JsonObject ac = act(r.i("activityid"));
                int t = route.contains("Source") ? 5 : route.contains("Privilege") ? 13 : 2;
                if (ac == null || type(ac) != t) {
                    return res(1031, "活动不存在");
                }
                if (u.n("bought:" + id(ac)) == 0 && id(ac, "is_free") == 0) {
                    return res(1000, "请先购买");
                }
                if (u.n("recv:" + id(ac)) > 0) {
                    return res(1000, "已领取");
                }
                u.add("recv:" + id(ac), 1);
                if (ac.has("feeds")) {
                    JsonObject f = ac.getAsJsonObject("feeds");
                    u.add("draws:" + id(f, "wheel"), id(f, "num"));
                }
                JsonObject d = gift(s(ac, "title"), ac.getAsJsonArray("root"), ac, u);
                d.get("goodslist").getAsJsonArray().addAll(list(ac.getAsJsonArray("sub"), ac, u));
                StringBuilder title = new StringBuilder("获得");
                for (JsonElement g : d.getAsJsonArray("goodslist")) {
                    title.append(' ').append(s(g.getAsJsonObject(), "goodsname")).append('*')
                            .append(s(g.getAsJsonObject(), "goodsnum"));
                }
                if (t == 13) {
                    d.addProperty("title", title.toString());
                }
                return res(1, "领取成功", d);
            }
            case "/v1/game/sourceActList":
            case "/v1/game/privilegeActList": {
                boolean src = route.endsWith("sourceActList");
                JsonArray l = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("activities")) {
                    JsonObject ac = e.getAsJsonObject();
                    if (type(ac) == (src ? 5 : 13) && end(ac) > now()) {
                        JsonObject row = new JsonObject();
                        row.addProperty("activity_id", id(ac));
                        row.addProperty("title", s(ac, "title"));
                        row.add("price", root(ac).get("price"));
                        if (src) {
                            row.addProperty("logo", base + "/icon/" + s(ac, "logo") + ".png");
                        } else {
                            row.add("activity_info", info(ac, u));
                        }
                        l.add(row);
                    }
                }
                JsonObject d = new JsonObject();
                d.add("list", l);
                return res(1, "ok", d);
            }
            case "/v1/game/sourceActInfo": {
                JsonObject ac = act(r.i("activity_id"));
                return ac == null || type(ac) != 5 ? res(1031, "活动不存在") : res(1, "ok", info(ac, u));
            }
            case "/v1/game/welfareTurntableActInfo":
            case "/v1/game/superTurntableActInfo": {
                JsonObject ac = current(route.contains("welfare") ? 4 : 12);
                if (ac == null) {
                    return res(1031, "暂无活动");
                }
                JsonObject d = new JsonObject();
                d.addProperty("activity_id", id(ac));
                d.addProperty("turntable_num", draws(ac, u));
                JsonArray props = new JsonArray();
                for (JsonElement p : ac.getAsJsonArray("prizes")) {
                    props.add(prize(p.getAsJsonObject()));
                }
                d.add("prop_list", props);
                JsonArray wl = new JsonArray();
                for (String w : wins.getOrDefault(id(ac), new LinkedList<>())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", w);
                    wl.add(o);
                }
                d.add("win_list", wl);
                if (type(ac) == 12) {
                    JsonArray ts = ac.getAsJsonArray("targets");
                    int claimed = u.n("targets:" + id(ac)), played = u.n("played:" + id(ac));
                    int target = id(ts.get(Math.min(claimed, ts.size() - 1)).getAsJsonObject(), "val");
                    d.addProperty("current_target_num", target);
                    d.addProperty("total_played_num", played);
                    d.addProperty("has_cumulative_reward", claimed < ts.size() && played >= target ? 1 : 0);
                }
                return res(1, "ok", d);
            }
            case "/v1/game/welfareTurntablePlay":
            case "/v1/game/superTurntablePlay": {
                JsonObject ac = act(r.i("activity_id"));
                if (ac == null || type(ac) != (route.contains("welfare") ? 4 : 12)) {
                    return res(1031, "活动不存在");
                }
                int times = Math.max(1, r.i("play_num"));
                if (draws(ac, u) < times) {
                    return res(1000, "抽奖次数不足");
                }
                u.add("played:" + id(ac), times);
                JsonArray got = new JsonArray();
                LinkedList<String> wl = wins.computeIfAbsent(id(ac), k -> new LinkedList<>());
                for (int k = 0; k < times; k++) {
                    JsonObject p = draw(ac.getAsJsonArray("prizes"));
                    got.add(prize(p));
                    wl.addFirst("恭喜" + (u.nickname.isEmpty() ? "玩家" : u.nickname) + "抽中" + s(p, "name") + "*"
                            + s(p, "num"));
                    if (wl.size() > 10) {
                        wl.removeLast();
                    }
                }
                JsonObject d = new JsonObject();
                d.add("goodslist", got);
                return res(1, "抽奖成功", d);
            }
            case "/v1/game/reveiveSuperCumulativeReward": {
                JsonObject ac = act(r.i("activity_id"));
                if (ac == null || type(ac) != 12) {
                    return res(1031, "活动不存在");
                }
                JsonArray ts = ac.getAsJsonArray("targets");
                int claimed = u.n("targets:" + id(ac));
                if (claimed >= ts.size() || u.n("played:" + id(ac)) < id(ts.get(claimed).getAsJsonObject(), "val")) {
                    return res(1000, "暂无可领取的累计奖励");
                }
                u.add("targets:" + id(ac), 1);
                JsonArray got = new JsonArray();
                for (JsonElement g : ts.get(claimed).getAsJsonObject().getAsJsonArray("goods")) {
                    got.add(prize(g.getAsJsonObject()));
                }
                JsonObject d = new JsonObject();
                d.add("goodslist", got);
                return res(1, "领取成功", d);
            }
            case "/v1/game/purchaseLimitActList": {
                JsonArray l = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("activities")) {
                    JsonObject ac = e.getAsJsonObject();
                    JsonObject g = type(ac) == 10 ? root(ac) : null;
                    if (g != null && end(ac) > now() && u.n("bought:" + id(ac)) == 0) {
                        JsonObject row = new JsonObject();
                        row.addProperty("activity_id", id(ac));
                        row.addProperty("headtitle", s(ac, "title"));
                        row.addProperty("endtime", end(ac));
                        row.add("price", g.get("price"));
                        row.add("root_goods_id", g.get("id"));
                        row.add("root_goods_name", g.get("name"));
                        row.add("root_goods_num", g.get("num"));
                        row.addProperty("root_goods_desc", s(ac, "intro"));
                        row.add("goods_list", list(ac.getAsJsonArray("sub"), ac, u));
                        l.add(row);
                    }
                }
                JsonObject x = data.getAsJsonObject("xglb"), d = new JsonObject();
                d.add("name", x.get("name"));
                d.add("intro", x.get("intro"));
                d.addProperty("is_receive", 1 - hasFree(10, u));
                d.add("activity_list", l);
                return l.size() == 0 ? res(1031, "暂无活动", d) : res(1, "ok", d);
            }
            case "/v1/game/popupactivityonlinetimedisplay":
            case "/v1/game/popupactivity": {
                JsonObject p = data.getAsJsonObject("popup");
                JsonObject d = new JsonObject();
                if (route.endsWith("display")) {
                    JsonArray l = new JsonArray();
                    for (JsonElement m : p.getAsJsonArray("minutes")) {
                        JsonObject o = new JsonObject();
                        o.add("val", m);
                        o.addProperty("display", u.n("popup:" + m.getAsInt()) > 0 ? 1 : 0);
                        l.add(o);
                    }
                    d.addProperty("display", 0);
                    d.add("onlinetime", l);
                    return res(1, "ok", d);
                }
                int val = r.i("condition_onilne_time");
                boolean show = p.getAsJsonArray("minutes").contains(new JsonPrimitive(val))
                        && r.i("online_time") >= val * 60;
                if (show) {
                    u.add("popup:" + val, 1);
                }
                JsonArray l = new JsonArray();
                for (JsonElement g : p.getAsJsonArray("goods")) {
                    if (show) {
                        l.add(prize(g.getAsJsonObject()));
                    }
                }
                d.addProperty("activity_id", show ? id(p) : 0);
                d.add("goodslist", l);
                return res(1, "ok", d);
            }
            default:
                return infinite(route, r, u);
        }
    }

    /** The infinite-pay (wxdc) activity: rounds won by online time and recharges, spent on the grid. */
    private JsonObject infinite(String route, Req r, Acct u) {
        JsonObject ac = current(11);
        if (ac == null) {
            return res(1031, "暂无活动");
        }
        String id = String.valueOf(id(ac));
        JsonArray show = ac.getAsJsonArray("show");
        if (!u.n.containsKey("lit:" + id)) {
            u.n.put("lit:" + id, random.nextInt(show.size()));
        }
        JsonObject d = new JsonObject();
        switch (route) {
            case "/v1/game/infinitepayactivity": {
                JsonArray l = new JsonArray();
                for (int k = 0; k < show.size(); k++) {
                    JsonObject o = show.get(k).getAsJsonObject().deepCopy();
                    o.addProperty("click", k == u.n("lit:" + id) ? 1 : 0);
                    l.add(o);
                }
                d.addProperty("hasgift", hasFree(11, u));
                d.add("show", l);
                d.add("max_click", ac.get("max_click"));
                d.addProperty("click_num", rounds(ac, u));
                d.addProperty("activity_id", id(ac));
                return res(1, "ok", d);
            }
            case "/v1/game/infinitepayactivityonlinetime":
                u.online = Math.max(u.online, r.i("online_time"));
                d.add("online_time", steps(ac, "online", u));
                return res(1, "ok", d);
            case "/v1/game/infinitepayactivitycumulativeamount":
                d.addProperty("sum_amount", (int) u.paid);
                d.add("cumulative_amount", steps(ac, "cumulative", u));
                return res(1, "ok", d);
            case "/v1/game/addinfinitepayactivityclick":
            case "/v1/game/addallinfinitepayactivityclick": {
                boolean all = route.contains("addall"), cum = r.b.containsKey("cumulative_amount");
                String kind = cum ? "cumulative" : "online";
                int v = r.i(cum ? "cumulative_amount" : "online_time");
                if (all && !cum) {
                    u.online = Math.max(u.online, v);
                }
                int won = 0;
                for (JsonElement e : steps(ac, kind, u)) {
                    JsonObject st = e.getAsJsonObject();
                    if (id(st, "click") == 0 && (all || id(st, "val") == v)) {
                        u.add("claimed:" + kind + ":" + id(st, "val"), 1);
                        u.add("gain:" + id, id(st, "num"));
                        won += id(st, "num");
                    }
                }
                d.addProperty("click_num", rounds(ac, u));
                return won > 0 ? res(1, "领取成功", d) : res(1000, "暂无可领取的次数", d);
            }
            case "/v1/game/useinfinitepayactivityclick": {
                if (rounds(ac, u) <= 0) {
                    d.addProperty("display_goods_num", 0);
                    return res(1000, "剩余次数不足", d);
                }
                JsonObject tile = show.get(u.n("lit:" + id)).getAsJsonObject();
                int hits = Math.min(Math.max(r.i("click_num"), 0), id(ac, "max_click"));
                int got = id(tile, "id") == r.i("click_id") ? id(tile, "price") * hits : 0;
                u.add("used:" + id, 1);
                u.n.put("lit:" + id, random.nextInt(show.size()));
                d.addProperty("display_goods_num", got);
                return res(1, "获得" + got + "元", d);
            }
            default:
                return res(404, "unknown path");
        }
    }

    private JsonArray steps(JsonObject ac, String kind, Acct u) {
        JsonArray l = new JsonArray();
        int have = kind.equals("online") ? u.online : (int) u.paid;
        for (JsonElement e : ac.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int val = id(o, "val");
            o.addProperty("click", u.n("claimed:" + kind + ":" + val) > 0 ? 1 : have >= val ? 0 : 2);
            l.add(o);
        }
        return l;
    }

    private int rounds(JsonObject ac, Acct u) {
        return id(ac, "rounds") + u.n("gain:" + id(ac)) - u.n("used:" + id(ac));
    }

    private JsonObject order(boolean gift, Acct a, Req r) {
        if (a == null) {
            return res(1011, "请先登录");
        }
        if (r.d("amount") <= 0) {
            return res(1000, "订单金额不正确");
        }
        JsonObject ac = act(r.i("activityid"));
        if (gift) {
            if (ac == null || end(ac) <= now()) {
                return res(1031, "活动不存在或已结束");
            }
            JsonObject g = null;
            for (JsonElement e : ac.getAsJsonArray("root")) {
                g = id(e.getAsJsonObject(), "id") == r.i("goods_id") ? e.getAsJsonObject() : g;
            }
            if (g == null) {
                return res(1000, "商品不存在");
            }
            if (a.n("bought:" + id(ac) + ":" + id(g, "id")) > 0) {
                return res(1000, "该礼包已购买");
            }
        }
        JsonObject o = GSON.toJsonTree(r.b).getAsJsonObject();
        String id = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++orderSeq);
        o.addProperty("orderid", id);
        o.addProperty("uid", a.uid);
        o.addProperty("gameid", r.q.getOrDefault("gameid", ""));
        o.addProperty("chl", r.q.getOrDefault("chl", ""));
        o.addProperty("activityid", gift ? id(ac) : 0);
        o.addProperty("amount", r.d("amount"));
        o.addProperty("goods_num", Math.max(1, r.i("goods_num")));
        o.addProperty("is_free", r.i("is_free"));
        o.addProperty("notify_url", base + "/v1/order/notify");
        o.addProperty("ext", "");
        o.addProperty("payinfo", "out_trade_no=" + id + "&total_amount=" + r.p("amount") + "&subject="
                + r.p("goods_name"));
        o.addProperty("status", 0);
        orders.put(id, o);
        lastOrder = id;
        return res(1, "下单成功", o);
    }

    private JsonObject session(Acct a, Req r, String msg) {
        String token = md5(a.uid + ":" + random.nextLong() + ":" + System.nanoTime());
        tokens.put(token, a.uid);
        devices.put(r.p("uuid"), a.uid);
        return res(1, msg, userData(a, token, r));
    }

    private JsonObject userData(Acct a, String token, Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("uid", a.uid);
        d.addProperty("username", a.username);
        d.addProperty("nickname", a.nickname);
        d.addProperty("token", token);
        d.addProperty("time", now());
        d.addProperty("sign", md5(a.uid + ":" + token));
        d.addProperty("gender", "0");
        d.addProperty("isreal", a.idNum == null ? 0 : 1);
        d.addProperty("isadult", adult(a));
        d.addProperty("chl_uid", a.uid);
        d.addProperty("chl_code", r.q.getOrDefault("chl", ""));
        d.add("main_sub", a.subs.deepCopy());
        return d;
    }

    /** The signed-in account: by the token in the query, else the last sign-in from this device. */
    private Acct user(Req r) {
        String uid = tokens.get(r.q.getOrDefault("token", ""));
        return accounts.get(uid != null ? uid : devices.get(r.q.getOrDefault("uuid", "")));
    }

    private Acct find(String name) {
        for (Acct a : accounts.values()) {
            if (!name.isEmpty() && (name.equals(a.username) || name.equals(a.mobile))) {
                return a;
            }
        }
        return null;
    }

    private Acct owner(String sUserId) {
        for (Acct a : accounts.values()) {
            for (JsonElement e : a.subs) {
                if (s(e.getAsJsonObject(), "sUserId").equals(sUserId)) {
                    return a;
                }
            }
        }
        return accounts.get(sUserId);
    }

    private boolean smsOk(String mobile, String code) {
        long[] c = sms.get(mobile);
        boolean ok = c != null && c[1] >= now() && String.format("%06d", c[0]).equals(code);
        if (ok) {
            c[1] = 0; // used
        }
        return ok;
    }

    private static LocalDate birth(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return null;
        }
        try {
            LocalDate d = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return d.isAfter(LocalDate.now()) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int adult(Acct a) {
        LocalDate b = birth(a.idNum);
        return b != null && Period.between(b, LocalDate.now()).getYears() >= 18 ? 1 : 0;
    }

    private JsonObject act(int id) {
        for (JsonElement e : data.getAsJsonArray("activities")) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The running activity of this type, or null. */
    private JsonObject current(int type) {
        for (JsonElement e : data.getAsJsonArray("activities")) {
            if (type(e.getAsJsonObject()) == type && end(e.getAsJsonObject()) > now()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private long end(JsonObject ac) {
        return started + 86400L * (ac.has("days") ? ac.get("days").getAsInt() : 30);
    }

    private int draws(JsonObject ac, Acct u) {
        return id(ac, "draws") + u.n("draws:" + id(ac)) - u.n("played:" + id(ac));
    }

    private int hasFree(int type, Acct u) {
        return data.getAsJsonObject("free").has(String.valueOf(type)) && u.n("free:" + type) == 0 ? 1 : 0;
    }

    private JsonObject draw(JsonArray prizes) {
        double total = 0;
        for (JsonElement p : prizes) {
            total += p.getAsJsonObject().get("probability").getAsDouble();
        }
        double x = random.nextDouble() * total;
        for (JsonElement p : prizes) {
            x -= p.getAsJsonObject().get("probability").getAsDouble();
            if (x < 0) {
                return p.getAsJsonObject();
            }
        }
        return prizes.get(prizes.size() - 1).getAsJsonObject();
    }

    /** sourceActInfo's data, also the activity_info of a privilege row. */
    private JsonObject info(JsonObject ac, Acct u) {
        JsonObject d = new JsonObject();
        d.addProperty("activity_id", id(ac));
        d.addProperty("activity_intro", s(ac, "intro"));
        d.addProperty("is_buy", u.n("bought:" + id(ac)) > 0 || id(ac, "is_free") == 1 ? 1 : 0); // a free pack is active
        d.addProperty("is_receive", u.n("recv:" + id(ac)) > 0 ? 1 : 0);
        d.addProperty("is_free", id(ac, "is_free"));
        d.addProperty("count_down_start", started);
        d.addProperty("count_down_minute", 0);
        d.addProperty("end_time", end(ac));
        d.addProperty("turntable_num", ac.has("feeds") ? id(ac.getAsJsonObject("feeds"), "num") : 0);
        d.add("rootlist", list(ac.getAsJsonArray("root"), ac, u));
        d.add("sublist", list(ac.getAsJsonArray("sub"), ac, u));
        return d;
    }

    private JsonObject gift(String title, JsonArray goods, JsonObject ac, Acct u) {
        JsonObject d = new JsonObject();
        d.addProperty("title", title);
        d.add("goodslist", list(goods, ac, u));
        return d;
    }

    private JsonObject root(JsonObject ac) {
        return ac.getAsJsonArray("root").get(0).getAsJsonObject();
    }

    /** Goods as the store lists show them; isbuy/isreceive from the account's state. */
    private JsonArray list(JsonArray goods, JsonObject ac, Acct u) {
        JsonArray l = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject(), o = new JsonObject();
            int act = ac == null ? 0 : id(ac);
            boolean bought = u.n("bought:" + act + ":" + id(g, "id")) > 0;
            o.add("goodsid", g.get("id"));
            o.addProperty("cpgoodsid", s(g, "id"));
            o.add("goodsname", g.get("name"));
            o.add("goodsnum", g.get("num"));
            o.add("fixnum", g.get("num"));
            o.add("title", g.get("name"));
            o.addProperty("icon", base + "/icon/" + s(g, "icon") + ".png");
            o.add("price", g.has("price") ? g.get("price") : new JsonPrimitive(0));
            o.addProperty("parentid", id(g, "parent"));
            o.addProperty("acttype", ac == null ? 0 : type(ac));
            o.addProperty("isbuy", bought ? 1 : 0);
            o.addProperty("isreceive", ac == null || (type(ac) == 1 ? bought : u.n("recv:" + act) > 0) ? 1 : 0);
            l.add(o);
        }
        return l;
    }

    /** A prize as the wheels and popups show it. */
    private JsonObject prize(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("goods_id", p.get("id"));
        o.add("goods_name", p.get("name"));
        o.add("goods_num", p.get("num"));
        o.addProperty("icon", base + "/icon/" + s(p, "icon") + ".png");
        o.add("probability", p.has("probability") ? p.get("probability") : new JsonPrimitive(0));
        o.addProperty("valuable", id(p, "valuable"));
        return o;
    }

    private synchronized byte[] icon(String name) throws IOException {
        byte[] png = icons.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.9f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            icons.put(name, png = out.toByteArray());
        }
        return png;
    }

    private static JsonObject res(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("time", String.valueOf(now()));
        return o;
    }

    private static JsonObject res(int code, String msg, JsonElement data) {
        JsonObject o = res(code, msg);
        o.add("data", data);
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int id(JsonObject o) {
        return id(o, "id");
    }

    private static int id(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    private static int type(JsonObject ac) {
        return id(ac, "type");
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
