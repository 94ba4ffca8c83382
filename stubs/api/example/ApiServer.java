// A small working replacement of the app's backend (http://api.example/), which cannot be had here.
// It serves every endpoint of the app on the JDK's HTTP server at 127.0.0.1 on a free port, keeps all
// data in memory (seeded from seed.json beside this file) and answers its image URLs with placeholder PNGs.
package api.example;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * 接口服务的本地替身
 */
public class ApiServer {

    private static final int PER_PAGE = 6;
    private static final String DEFAULT_PASSWORD = md5("PLACEHOLDER_DEFAULT_PASSWORD");
    private static final String[] STATUS = {"已取消", "待付款", "待发货", "已发货", "退款中"};
    private static ApiServer instance;

    /** One endpoint: gets the request, returns the envelope (or throws Fail). */
    private interface Api {
        JSONObject call(Req r);
    }

    /** A refused request: becomes {"code":1,"msg":message}. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** Params of one call (query string, form or multipart fields), its files and its token's user. */
    private static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JSONObject user;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String key, String msg) {
            ApiServer.need(!s(key).isEmpty(), msg);
            return s(key);
        }
    }

    private final String base;
    private final JSONObject seed;
    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> authed = new HashSet<>();
    private final Map<String, JSONObject> goods = new LinkedHashMap<>();
    private final Map<String, JSONObject> brands = new LinkedHashMap<>();
    private final Map<String, JSONObject> vendors = new HashMap<>();
    private final Map<String, JSONObject> subs = new LinkedHashMap<>();
    private final Map<String, JSONObject> themes = new LinkedHashMap<>();
    private final Map<String, JSONObject> colls = new LinkedHashMap<>();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> openids = new HashMap<>();
    private final Map<String, JSONObject> devices = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> wearTurns = new HashMap<>();
    private final JSONArray comments;
    private final List<JSONObject> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 1000;

    /**
     * Starts the server once per JVM, points the app's settings at it and returns its base URL.
     */
    public static synchronized String start() {
        if (instance == null) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                ApiServer server = new ApiServer("http://127.0.0.1:" + http.getAddress().getPort() + "/");
                http.createContext("/", server::serve);
                http.setExecutor(Executors.newCachedThreadPool(job -> {
                    Thread t = new Thread(job, "api-example");
                    t.setDaemon(true);
                    return t;
                }));
                // The dispatcher thread inherits the daemon flag of the thread that starts it.
                Thread starter = new Thread(http::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                instance = server;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("api server did not start", e);
            }
            System.setProperty("galmelix.api", instance.base);
            System.setProperty("galmelix.upload", instance.base + "picture/upload");
        }
        return instance.base;
    }

    /** The last SMS code issued for a phone, or null. */
    public static synchronized String smsCode(String phone) {
        if (instance == null) {
            return null;
        }
        synchronized (instance) {
            return instance.codes.get(phone);
        }
    }

    /** The device registered under a push token (its fields, and the phone of the user bound to it), or null. */
    public static synchronized JSONObject device(String token) {
        if (instance == null) {
            return null;
        }
        synchronized (instance) {
            return instance.devices.get(token);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("api server at " + start());
        Thread.currentThread().join();
    }

    private ApiServer(String base) throws IOException {
        this.base = base;
        try (InputStream in = ApiServer.class.getResourceAsStream("/api/example/seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("\"img/", "\"" + base + "img/").replace("\"page/", "\"" + base + "page/");
            seed = JSON.parseObject(text, Feature.OrderedField);
        }
        index("vendors", vendors);
        index("brands", brands);
        index("goods", goods);
        index("themes", themes);
        index("collocations", colls);
        for (Object c : seed.getJSONArray("categories")) {
            for (Object sub : ((JSONObject) c).getJSONArray("subs")) {
                subs.put(((JSONObject) sub).getString("id"), (JSONObject) sub);
            }
        }
        comments = seed.getJSONArray("comments");
        for (Object o : seed.getJSONArray("users")) {
            loadUser((JSONObject) o);
        }
        routes();
    }

    private void index(String key, Map<String, JSONObject> into) {
        for (Object o : seed.getJSONArray(key)) {
            into.put(((JSONObject) o).getString("id"), (JSONObject) o);
        }
    }

    /** Turns a seeded user into the stored form: id sets, numbered rows, built orders. */
    private void loadUser(JSONObject u) {
        users.put(u.getString("phone"), u);
        for (String key : new String[]{"liked", "focus", "favorites"}) {
            u.put(key, new LinkedHashSet<>(u.getJSONArray(key).toJavaList(String.class)));
        }
        for (Object a : u.getJSONArray("addresses")) {
            ((JSONObject) a).put("id", ++seq);
            ((JSONObject) a).put("create_time", now());
        }
        for (Object n : u.getJSONArray("notices")) {
            ((JSONObject) n).put("uuid", "n" + ++seq);
        }
        for (Object c : u.getJSONArray("coupons")) {
            ((JSONObject) c).put("id", ++seq);
        }
        JSONArray seeded = u.getJSONArray("orders");
        u.put("orders", new JSONArray());
        for (Object o : seeded) {
            JSONObject s = (JSONObject) o;
            JSONObject order = makeOrder(u, quote(s.getString("goods_id"), s.getString("attrs"), s.getString("num"), false),
                    u.getJSONArray("addresses").getJSONObject(0), null);
            order.put("create_time", s.getString("create_time"));
            setType(order, s.getIntValue("type"));
            if (s.containsKey("logistics")) {
                order.put("logistics", s.getJSONArray("logistics"));
            }
            u.getJSONArray("orders").add(order);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                send(ex, "image/png", png(path));
            } else if (path.startsWith("upload/") && upload(path) != null) {
                send(ex, "image/jpeg", upload(path));
            } else if (path.startsWith("page/")) {
                // Every page/ path answers 200 with a bare HTML page whose only content is the
                // path's name as a heading. Goods and share links therefore always load, but they
                // show none of the content a real page would.
                send(ex, "text/html; charset=utf-8", ("<html><body><h3>" + path.substring(5)
                        + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Req r = read(ex);
                JSONObject out;
                synchronized (this) {
                    out = dispatch(path, r);
                }
                send(ex, "application/json; charset=utf-8", JSON.toJSONString(out,
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8", "{\"code\":500,\"msg\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string, then the body: form-urlencoded or multipart/form-data. */
    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher m = name.matcher(head < 0 ? "" : part.substring(0, head));
                if (!m.find()) {
                    continue;
                }
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) {
                    r.files.put(m.group(1), bytes);
                } else {
                    r.p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private JSONObject dispatch(String path, Req r) {
        Api api = apis.get(path);
        if (api == null) {
            return fail(404, "未知接口: " + path);
        }
        r.user = userByToken(r.s("token"));
        if (authed.contains(path) && r.user == null) {
            return fail(401, "请先登录");
        }
        try {
            return api.call(r);
        } catch (Fail f) {
            return fail(1, f.getMessage());
        }
    }

    private static JSONObject ok(String msg, Object data) {
        JSONObject out = new JSONObject(true);
        out.put("code", 0);
        out.put("msg", msg);
        if (data != null) {
            out.put("data", data);
        }
        return out;
    }

    private static JSONObject fail(int code, String msg) {
        JSONObject out = new JSONObject(true);
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    private static void need(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(msg);
        }
    }

    /** Puts one page of rows under key, with _meta; without a page param all rows are returned. */
    private static JSONObject page(JSONObject data, String key, List<?> rows, Req r) {
        int per = r.s("page").isEmpty() ? Math.max(1, rows.size()) : PER_PAGE;
        int pages = Math.max(1, (rows.size() + per - 1) / per);
        int page = Math.max(1, r.i("page", 1));
        int from = Math.min((page - 1) * per, rows.size());
        data.put(key, new ArrayList<>(rows.subList(from, Math.min(from + per, rows.size()))));
        data.put("_meta", obj("totalCount", rows.size(), "pageCount", pages, "currentPage", page, "perPage", per));
        return data;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private void on(String path, boolean auth, Api api) {
        apis.put(path, api);
        if (auth) {
            authed.add(path);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        on("article/protocol", false, r -> {
            String html = seed.getJSONObject("protocols").getString(r.s("type"));
            need(html != null, "没有该协议");
            return ok("获取成功", obj("content", html));
        });
        on("device/add", false, r -> {
            JSONObject d = devices.computeIfAbsent(r.need("device_token", "缺少设备标识"), k -> new JSONObject(true));
            for (String key : new String[]{"device_token", "imei", "device_name", "version"}) {
                d.put(key, r.s(key));
            }
            return ok("设备已登记", null);
        });
        on("device/bind", true, r -> {
            JSONObject d = devices.get(r.s("device_token"));
            need(d != null, "设备未登记");
            d.put("phone", r.user.getString("phone"));
            return ok("设备已绑定", null);
        });
        on("feedback/add", false, r -> {
            feedback.add(obj("content", r.need("content", "请填写反馈内容"), "contact", r.s("contact"),
                    "phone", r.user == null ? "" : r.user.getString("phone"), "time", now()));
            return ok("感谢您的反馈", null);
        });
        on("notice", false, r -> {
            JSONArray list = new JSONArray();
            if (r.user != null) {
                for (Object n : r.user.getJSONArray("notices")) {
                    list.add(new JSONObject(new LinkedHashMap<>((JSONObject) n)));
                    ((JSONObject) n).put("is_read", 1);
                }
            }
            return ok("获取成功", list);
        });
        on("notice/new", true, r -> {
            int count = 0;
            for (Object n : r.user.getJSONArray("notices")) {
                count += ((JSONObject) n).getIntValue("is_read") == 0 ? 1 : 0;
            }
            return ok("获取成功", obj("count", count));
        });
        on("picture/upload", false, r -> {
            byte[] img = r.files.get("img_file");
            need(img != null && img.length > 0, "请选择图片");
            String name = "upload/" + ++seq + ".jpg";
            uploads.put(name, img);
            return ok("上传成功", obj("img_url", base + name));
        });
        on("sms/send", false, r -> {
            String phone = r.need("phone", "请输入手机号");
            need(!"1".equals(r.s("type")) || !users.containsKey(phone), "该手机号已注册");
            String code = String.valueOf(100000 + random.nextInt(900000));
            codes.put(phone, code);
            // Nothing here sends a text message: the code is only printed to standard output and
            // kept in codes, where smsCode can read it back. A backend that replies that the code
            // was sent would deliver it to the phone.
            System.out.println("sms code for " + phone + ": " + code);
            return ok("验证码已发送", obj("phone", phone));
        });
        on("sms/verify", false, r -> {
            checkCode(r);
            return ok("验证成功", null);
        });
        userRoutes();
        addressRoutes();
        orderRoutes();
        catalogueRoutes();
        collocationRoutes();
    }

    private void userRoutes() {
        on("v1/user/login", false, r -> {
            JSONObject u = users.get(r.need("phone", "请输入手机号"));
            need(u != null, "账号不存在");
            need(u.getString("password").equals(r.s("password")), "密码错误");
            return ok("登录成功", userView(u));
        });
        on("v1/user/register", false, r -> {
            String phone = r.need("phone", "请输入手机号");
            need(!users.containsKey(phone), "该手机号已注册");
            checkCode(r);
            newUser(phone, r.need("password", "请输入密码"), 0);
            codes.remove(phone);
            return ok("注册成功", null);
        });
        on("v1/user/resetpwd", false, r -> {
            String password = r.need("password", "请输入新密码");
            JSONObject u;
            if (!r.s("scode").isEmpty()) {
                u = users.get(r.s("phone"));
                need(u != null, "账号不存在");
                checkCode(r);
                codes.remove(r.s("phone"));
            } else {
                u = r.user;
                need(u != null, "请先登录");
                need(u.getString("password").equals(r.s("password_old")), "原密码错误");
            }
            u.put("password", password);
            u.put("is_new", 0);
            return ok("密码修改成功", null);
        });
        on("v1/user/info", true, r -> ok("获取成功", userView(r.user)));
        on("v1/user/patch", true, r -> {
            int changed = 0;
            for (String key : new String[]{"gender", "birthday", "username", "headimg"}) {
                if (!r.s(key).isEmpty()) {
                    r.user.put(key, r.s(key));
                    changed++;
                }
            }
            need(changed > 0, "没有要修改的内容");
            return ok("修改成功", null);
        });
        on("v1/openid/login", false, r -> {
            JSONObject u = users.get(openids.get(openidKey(r)));
            return u == null ? ok("请绑定手机号", null) : ok("登录成功", userView(u));
        });
        on("v1/openid/bind", false, r -> {
            String phone = r.need("phone", "请输入手机号");
            String key = openidKey(r);
            checkCode(r);
            JSONObject u = users.get(phone);
            if (u == null) {
                u = newUser(phone, DEFAULT_PASSWORD, 1);
            }
            openids.put(key, phone);
            codes.remove(phone);
            return ok("绑定成功", userView(u));
        });
        on("v1/identity/add", true, r -> {
            JSONObject id = r.user.getJSONObject("identity");
            if (id == null) {
                id = new JSONObject(true);
                r.user.put("identity", id);
            }
            id.put("name", r.need("name", "请填写真实姓名"));
            id.put("id_number", r.need("id_number", "请填写身份证号"));
            for (String key : new String[]{"id_front", "id_back"}) {
                if (!r.s(key).isEmpty()) {
                    id.put(key, r.s(key));
                }
            }
            id.put("statusDes", "审核中");
            return ok("提交成功，等待审核", null);
        });
        on("v1/identity/info", true, r -> {
            JSONObject id = r.user.getJSONObject("identity");
            need(id != null, "尚未提交清关信息");
            return ok("获取成功", id);
        });
        on("v1/coupon/index", true, r -> ok("获取成功", r.user.getJSONArray("coupons")));
        on("v1/coupon/use", true, r -> {
            BigDecimal total = money(r.s("total"));
            JSONArray list = new JSONArray();
            for (Object o : r.user.getJSONArray("coupons")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("status") == 0 && total.compareTo(new BigDecimal(c.getIntValue("lowpayment"))) >= 0) {
                    list.add(c);
                }
            }
            return ok("获取成功", list);
        });
    }

    private void addressRoutes() {
        on("v1/address/info", true, r -> {
            JSONArray list = new JSONArray();
            JSONArray rows = r.user.getJSONArray("addresses");
            JSONObject id = r.user.getJSONObject("identity");
            for (int i = 0; i < rows.size(); i++) {
                JSONObject a = new JSONObject(new LinkedHashMap<>(rows.getJSONObject(i)));
                a.put("pos", i);
                a.put("id_card", id == null ? "" : id.getString("id_number"));
                list.add(a);
            }
            return ok("获取成功", list);
        });
        on("v1/address/add", true, r -> {
            JSONArray rows = r.user.getJSONArray("addresses");
            JSONObject a = obj("id", ++seq, "name", r.need("name", "请填写收货人"), "phone", r.need("phone", "请填写手机号"),
                    "province", r.need("province", "请选择省市"), "city", r.s("city"), "district", r.s("district"),
                    "addr", r.need("addr", "请填写详细地址"), "postcode", r.s("postcode"),
                    "is_default", rows.isEmpty() ? 1 : 0, "create_time", now());
            rows.add(a);
            return ok("地址已添加", null);
        });
        on("v1/address/patch", true, r -> {
            JSONObject a = address(r);
            if ("1".equals(r.s("is_default"))) {
                for (Object o : r.user.getJSONArray("addresses")) {
                    ((JSONObject) o).put("is_default", o == a ? 1 : 0);
                }
                return ok("已设为默认地址", null);
            }
            for (String key : new String[]{"name", "phone", "addr", "postcode", "province", "city", "district"}) {
                if (!r.s(key).isEmpty()) {
                    a.put(key, r.s(key));
                }
            }
            return ok("地址已修改", null);
        });
        on("v1/address/remove", true, r -> {
            JSONArray rows = r.user.getJSONArray("addresses");
            JSONObject a = address(r);
            rows.remove(a);
            if (a.getIntValue("is_default") == 1 && !rows.isEmpty()) {
                rows.getJSONObject(0).put("is_default", 1);
            }
            return ok("地址已删除", null);
        });
    }

    private void orderRoutes() {
        on("v1/goods/amount", false, r -> {
            JSONObject g = goods(r.s("id"));
            JSONObject sku = sku(g, r.s("attrs"));
            BigDecimal unit = money(sku != null ? sku.getString("price") : g.getString("price"));
            return ok("获取成功", obj("price", text(unit.multiply(new BigDecimal(Math.max(1, r.i("num", 1)))))));
        });
        on("v1/order/confirmorder", false, r -> ok("获取成功", quote(r.s("id"), r.s("attrs"), r.s("num"), true)));
        on("v1/order/create", true, r -> {
            JSONObject q = quote(r.s("goods_id"), r.s("attrs"), r.s("num"), true);
            JSONObject addr = null;
            for (Object a : r.user.getJSONArray("addresses")) {
                addr = r.s("address").equals(((JSONObject) a).getString("id")) ? (JSONObject) a : addr;
            }
            need(addr != null, "请选择收货地址");
            JSONObject coupon = null;
            if (r.i("coupon_id", 0) != 0) {
                for (Object c : r.user.getJSONArray("coupons")) {
                    coupon = r.s("coupon_id").equals(((JSONObject) c).getString("id")) ? (JSONObject) c : coupon;
                }
                need(coupon != null && coupon.getIntValue("status") == 0
                        && money(q.getString("total")).compareTo(new BigDecimal(coupon.getIntValue("lowpayment"))) >= 0, "优惠券不可用");
                coupon.put("status", 1);
            }
            JSONObject order = makeOrder(r.user, q, addr, coupon);
            JSONObject g = goods.get(order.getString("goods_id"));
            g.put("number", g.getIntValue("number") - order.getIntValue("num"));
            r.user.getJSONArray("orders").add(0, order);
            return ok("下单成功", obj("order_no", order.get("order_no"),
                    "callback_alipay_url", order.get("callback_alipay_url"), "callback_wxpay_url", order.get("callback_wxpay_url")));
        });
        on("v1/order/index", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : r.user.getJSONArray("orders")) {
                JSONObject order = new JSONObject(new LinkedHashMap<>((JSONObject) o));
                if (r.s("type").isEmpty()) {
                    order.remove("logistics");
                    rows.add(order);
                } else if (order.getIntValue("type") == r.i("type", -1)) {
                    JSONArray steps = order.getJSONArray("logistics");
                    order.put("logistics", steps.isEmpty() ? null : steps.get(0));
                    rows.add(order);
                }
            }
            return r.s("type").isEmpty() ? ok("获取成功", rows) : ok("获取成功", page(new JSONObject(true), "list", rows, r));
        });
        on("v1/order/view", true, r -> ok("获取成功", order(r.user, r.s("order_no"))));
        on("v1/order/off", true, r -> {
            JSONObject order = order(r.user, r.s("id"));
            need(order.getIntValue("type") == 1, "该订单不能取消");
            setType(order, 0);
            JSONObject g = goods.get(order.getString("goods_id"));
            g.put("number", g.getIntValue("number") + order.getIntValue("num"));
            JSONObject used = order.getJSONObject("coupon");
            for (Object c : r.user.getJSONArray("coupons")) {
                if (used != null && used.getIntValue("coupon_id") == ((JSONObject) c).getIntValue("id")) {
                    ((JSONObject) c).put("status", 0);
                }
            }
            return ok("订单已取消", null);
        });
    }

    private void catalogueRoutes() {
        on("v1/goods/index", false, r -> {
            JSONArray list = new JSONArray();
            goods.values().forEach(g -> list.add(goodsRow(g)));
            return ok("获取成功", list);
        });
        on("v1/goods/view", false, r -> ok("获取成功", goodsDetail(goods(r.s("id")))));
        on("v1/favorite/info", true, r -> {
            JSONArray list = new JSONArray();
            for (String id : set(r.user, "favorites")) {
                list.add(goodsRow(goods.get(id)));
            }
            return ok("获取成功", list);
        });
        on("v1/favorite/add", true, r -> {
            set(r.user, "favorites").add(goods(r.s("gid")).getString("id"));
            return ok("收藏成功", null);
        });
        on("v1/favorite/remove", true, r -> {
            set(r.user, "favorites").remove(r.s("gid"));
            return ok("已取消收藏", null);
        });
        on("v2/category/index", false, r -> ok("获取成功", categories()));
        on("v2/category/view", false, r -> {
            JSONObject sub = subs.get(r.s("id"));
            need(sub != null, "没有该分类");
            List<JSONObject> cards = new ArrayList<>();
            for (JSONObject g : goods.values()) {
                if (g.getString("category_id").equals(sub.getString("id"))) {
                    cards.add(card(g));
                }
            }
            return ok("获取成功", page(obj("title", sub.get("title"), "cover", sub.get("cover")), "goods", cards, r));
        });
        on("v3/brand/all", false, r -> {
            List<String> ids = new ArrayList<>(brands.keySet());
            if (!r.s("id").isEmpty()) {
                ids.clear();
                for (Object b : hotSection(r.s("id")).getJSONArray("brands")) {
                    ids.add(((JSONObject) b).getString("brand_id"));
                }
            }
            Map<String, JSONArray> sections = new TreeMap<>();
            for (String id : ids) {
                String name = brands.get(id).getString("name");
                char c = Character.toUpperCase(name.charAt(0));
                String key = c >= 'A' && c <= 'Z' ? String.valueOf(c) : Character.isDigit(c) ? "#" : "";
                sections.computeIfAbsent(key, k -> new JSONArray()).add(obj("id", id, "name", name));
            }
            return ok("获取成功", JSON.toJSONString(sections));
        });
        on("v3/brand/hot", false, r -> ok("获取成功", obj("list", seed.getJSONArray("hot_brands"))));
        on("v3/brand/view", false, r -> {
            JSONObject b = brands.get(r.s("id"));
            need(b != null, "没有该品牌");
            List<JSONObject> cards = new ArrayList<>();
            for (JSONObject g : goods.values()) {
                if (g.getString("brand_id").equals(b.getString("id"))) {
                    cards.add(card(g));
                }
            }
            return ok("获取成功", page(obj("name", b.get("name"), "logo", b.get("logo"), "intro", b.get("intro"),
                    "description", b.get("description")), "goods", cards, r));
        });
        on("v3/find/index", false, r -> {
            JSONObject hot = seed.getJSONArray("hot_brands").getJSONObject(0);
            JSONArray themeList = new JSONArray();
            for (Object o : seed.getJSONArray("theme_groups")) {
                JSONArray cells = new JSONArray();
                for (JSONObject t : themes.values()) {
                    if (t.getIntValue("group") == ((JSONObject) o).getIntValue("id")) {
                        cells.add(obj("id", t.get("id"), "avatar", t.get("avatar"), "title", t.get("title")));
                    }
                }
                themeList.add(obj("name", ((JSONObject) o).get("name"), "data", cells));
            }
            return ok("获取成功", obj("hot_brand", obj("id", hot.get("id"), "banner", hot.get("banner"), "brands", hot.get("brands")),
                    "category", categories(), "theme_list", themeList, "thematic", seed.getJSONArray("thematic")));
        });
        on("v3/search/hot", false, r -> ok("获取成功", seed.getJSONArray("hot_words")));
        on("v3/search/index", false, r -> {
            String s = r.s("s").toLowerCase();
            List<JSONObject> cards = new ArrayList<>();
            for (JSONObject g : goods.values()) {
                String brand = brands.get(g.getString("brand_id")).getString("name");
                if (g.getString("name").toLowerCase().contains(s) || brand.toLowerCase().contains(s)) {
                    cards.add(card(g));
                }
            }
            return ok(cards.isEmpty() ? "没有找到相关商品" : "获取成功", page(new JSONObject(true), "list", cards, r));
        });
        on("v3/special/view", false, r -> {
            JSONObject special = null;
            for (Object o : seed.getJSONArray("specials")) {
                special = r.s("id").equals(((JSONObject) o).getString("id")) ? (JSONObject) o : special;
            }
            need(special != null, "专题不存在");
            JSONArray sections = new JSONArray();
            for (Object o : special.getJSONArray("sections")) {
                JSONObject sec = (JSONObject) o;
                JSONArray rows = new JSONArray();
                for (Object x : sec.getJSONArray("goods")) {
                    JSONObject g = goods.get(((JSONObject) x).getString("id"));
                    rows.add(obj("id", g.get("id"), "cover", g.get("cover"), "brand_name", brandName(g),
                            "name", g.get("name"), "price", g.get("price"), "discount", ((JSONObject) x).get("discount")));
                }
                sections.add(obj("images", sec.get("images"), "intro", sec.get("intro"), "goods", rows));
            }
            return ok("获取成功", sections);
        });
    }

    private void collocationRoutes() {
        on("v3/home/index", false, r -> {
            List<JSONObject> rows = new ArrayList<>();
            colls.values().forEach(c -> rows.add(obj("data", coll(c, r.user))));
            JSONObject data = page(new JSONObject(true), "list", rows, r);
            if (r.i("page", 1) == 1) {
                data.put("top", seed.getJSONArray("top"));
            }
            return ok("获取成功", data);
        });
        on("v2/collocation/view", false, r -> ok("获取成功", collDetail(coll(r.s("id")), r.user)));
        on("v2/comment/index", false, r -> {
            String id = coll(r.s("id")).getString("id");
            JSONArray list = new JSONArray();
            for (Object o : comments) {
                if (((JSONObject) o).getString("collocation_id").equals(id)) {
                    list.add(o);
                }
            }
            return ok("获取成功", obj("list", list));
        });
        on("v2/comment/create", true, r -> {
            String id = coll(r.s("collocation_id")).getString("id");
            comments.add(obj("collocation_id", id, "username", r.user.get("username"), "headimg", r.user.get("headimg"),
                    "time", now().substring(0, 16), "content", r.need("content", "请输入评论内容")));
            return ok("评论成功", null);
        });
        on("v2/favorite/create", true, r -> {
            String id = coll(r.s("collocation_id")).getString("id");
            Set<String> liked = set(r.user, "liked");
            boolean state = liked.add(id) || !liked.remove(id);
            return ok(state ? "已喜欢" : "已取消喜欢", obj("is_favorite", state));
        });
        on("v2/favorite/my", true, r -> {
            JSONArray list = new JSONArray();
            for (String id : set(r.user, "liked")) {
                JSONObject c = colls.get(id);
                list.add(obj("id", c.get("id"), "theme_id", c.get("theme_id"), "intro", c.get("intro"), "cover", c.get("cover")));
            }
            return ok("获取成功", obj("list", list));
        });
        on("v2/focus/create", true, r -> {
            String id = theme(r.s("theme_id")).getString("id");
            Set<String> focus = set(r.user, "focus");
            boolean state = focus.add(id) || !focus.remove(id);
            return ok(state ? "关注成功" : "已取消关注", null);
        });
        on("v2/focus/index", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : colls.values()) {
                if (set(r.user, "focus").contains(c.getString("theme_id"))) {
                    rows.add(coll(c, r.user));
                }
            }
            return ok("获取成功", page(new JSONObject(true), "list", rows, r));
        });
        on("v2/focus/my", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (String id : set(r.user, "focus")) {
                JSONObject t = themes.get(id);
                rows.add(obj("id", t.get("id"), "avatar", t.get("avatar"), "title", t.get("title")));
            }
            return ok("获取成功", page(new JSONObject(true), "list", rows, r));
        });
        on("v2/theme/index", false, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : themes.values()) {
                if (t.getString("group").equals(r.s("id"))) {
                    JSONArray list = new JSONArray();
                    themeColls(t).forEach(c -> list.add(obj("id", c.get("id"), "cover", c.get("cover"))));
                    rows.add(obj("id", t.get("id"), "title", t.get("title"), "avatar", t.get("avatar"),
                            "is_focus", focused(r.user, t), "collocations", list));
                }
            }
            return ok("获取成功", page(new JSONObject(true), "list", rows, r));
        });
        on("v2/theme/view", false, r -> {
            JSONObject t = theme(r.s("id"));
            List<JSONObject> rows = new ArrayList<>();
            themeColls(t).forEach(c -> rows.add(obj("id", c.get("id"), "intro", c.get("intro"), "cover", c.get("cover"))));
            int fans = t.getIntValue("focus");
            for (JSONObject u : users.values()) {
                fans += focused(u, t) ? 1 : 0;
            }
            return ok("获取成功", page(obj("id", t.get("id"), "title", t.get("title"), "intro", t.get("intro"),
                    "avatar", t.get("avatar"), "background", t.get("background"), "collocation_num_str", rows.size() + "套搭配",
                    "focusStr", fans + "人关注", "is_focus", focused(r.user, t)), "collocations", rows, r));
        });
        on("v2/wear/index", false, r -> {
            String[] s = (r.s("s") + ",").split(",");
            List<JSONObject> both = new ArrayList<>();
            List<JSONObject> either = new ArrayList<>();
            for (JSONObject c : colls.values()) {
                boolean scene = c.getString("scene").equals(s[0]);
                boolean style = s.length > 1 && c.getString("style").equals(s[1]);
                (scene && style ? both : scene || style ? either : new ArrayList<JSONObject>()).add(c);
            }
            List<JSONObject> pick = !both.isEmpty() ? both : !either.isEmpty() ? either : new ArrayList<>(colls.values());
            int turn = wearTurns.merge(r.s("s"), 1, Integer::sum) - 1;
            JSONObject c = coll(pick.get(turn % pick.size()), r.user);
            JSONObject t = themes.get(pick.get(turn % pick.size()).getString("theme_id"));
            c.put("theme", obj("id", t.get("id"), "avatar", t.get("avatar"), "title", t.get("title"), "intro", t.get("intro")));
            return ok("获取成功", c);
        });
    }

    // ---------------------------------------------------------------- accounts

    private JSONObject userByToken(String token) {
        for (JSONObject u : users.values()) {
            if (!token.isEmpty() && token.equals(u.getString("token"))) {
                return u;
            }
        }
        return null;
    }

    private JSONObject newUser(String phone, String password, int isNew) {
        JSONObject u = obj("phone", phone, "password", password, "token", md5(phone + System.nanoTime() + random.nextInt()),
                "username", phone, "headimg", base + "img/avatar_" + phone + ".png", "gender", "1", "birthday", "",
                "is_new", isNew, "addresses", new JSONArray(), "notices", new JSONArray(), "coupons", new JSONArray(),
                "orders", new JSONArray(), "liked", new LinkedHashSet<String>(), "focus", new LinkedHashSet<String>(),
                "favorites", new LinkedHashSet<String>());
        u.getJSONArray("notices").add(obj("uuid", "n" + ++seq, "msg", seed.get("welcome_notice"), "is_read", 0, "create_time", now()));
        for (Object o : seed.getJSONArray("new_user_coupons")) {
            JSONObject c = new JSONObject(new LinkedHashMap<>((JSONObject) o));
            c.put("id", ++seq);
            c.put("status", 0);
            u.getJSONArray("coupons").add(c);
        }
        users.put(phone, u);
        return u;
    }

    private static JSONObject userView(JSONObject u) {
        return obj("token", u.get("token"), "username", u.get("username"), "headimg", u.get("headimg"),
                "gender", u.get("gender"), "birthday", u.get("birthday"), "is_new", u.get("is_new"), "phone", u.get("phone"));
    }

    /** Checks phone + scode against the last code issued; does not consume it. */
    private void checkCode(Req r) {
        String code = codes.get(r.need("phone", "请输入手机号"));
        need(code != null && code.equals(r.s("scode")), "验证码错误");
    }

    private static String openidKey(Req r) {
        String id = r.s("openid").isEmpty() ? r.s("code") : r.s("openid");
        need(!id.isEmpty(), "第三方登录失败");
        return r.s("type") + ":" + id;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> set(JSONObject user, String key) {
        return user == null ? new HashSet<>() : (Set<String>) user.get(key);
    }

    private JSONObject address(Req r) {
        JSONArray rows = r.user.getJSONArray("addresses");
        int pos = r.i("pos", -1);
        need(pos >= 0 && pos < rows.size(), "地址不存在");
        return rows.getJSONObject(pos);
    }

    // ---------------------------------------------------------------- orders

    /** Prices one purchase: unit price of the chosen combination times num, plus freights and tax. */
    private JSONObject quote(String id, String attrs, String numText, boolean checkStock) {
        JSONObject g = goods(id);
        int num;
        try {
            num = Integer.parseInt(numText.trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        need(num > 0, "请选择购买数量");
        need(!checkStock || g.getIntValue("number") >= num, "库存不足");
        JSONObject sku = sku(g, attrs);
        need(sku != null, "请选择商品规格");
        BigDecimal unit = money(sku.getString("price"));
        BigDecimal show = unit.multiply(new BigDecimal(num));
        BigDecimal total = show.add(money(g.getString("vendor_freight"))).add(money(g.getString("ocean_freight")))
                .add(money(g.getString("consume_tax")));
        return obj("num", String.valueOf(num), "attrs", attrs, "price", text(unit), "show_price", text(show),
                "vendor_freight", g.getString("vendor_freight"), "total", text(total),
                "goods", obj("id", g.get("id"), "name", g.get("name"), "cover", g.get("cover"), "consume_tax", g.get("consume_tax"),
                        "market_price", g.get("market_price"), "ocean_freight", g.get("ocean_freight"), "weight", g.get("weight"),
                        "number", g.get("number")));
    }

    private JSONObject makeOrder(JSONObject user, JSONObject q, JSONObject addr, JSONObject coupon) {
        JSONObject g = q.getJSONObject("goods");
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ++seq;
        JSONObject order = new JSONObject(new LinkedHashMap<>(q));
        order.putAll(obj("order_no", no, "goods_id", g.getString("id"), "freight", g.get("ocean_freight"),
                "consume_tax", g.get("consume_tax"), "weight", g.get("weight"), "create_time", now(),
                "callback_alipay_url", base + "pay/alipay?order_no=" + no, "callback_wxpay_url", base + "pay/wxpay?order_no=" + no,
                "logistics", new JSONArray(), "coupon", null));
        int pos = user.getJSONArray("addresses").indexOf(addr);
        JSONObject a = new JSONObject(new LinkedHashMap<>(addr));
        a.put("pos", pos);
        a.put("uuid", user.get("phone"));
        order.put("address", a);
        JSONObject id = user.getJSONObject("identity");
        order.put("clearance", obj("id_card", id == null ? "" : id.getString("id_number")));
        if (coupon != null) {
            BigDecimal total = money(q.getString("total")).subtract(new BigDecimal(coupon.getIntValue("price")));
            order.put("total", text(total.max(BigDecimal.ZERO)));
            long valid = 0;
            try {
                valid = new SimpleDateFormat("yyyy-MM-dd").parse(coupon.getString("valid")).getTime() / 1000;
            } catch (Exception ignored) {
                // an unreadable date leaves valid at 0
            }
            long time = System.currentTimeMillis() / 1000;
            order.put("coupon", obj("id", ++seq, "coupon_id", coupon.get("id"), "uuid", user.get("phone"), "price", coupon.get("price"),
                    "lowpayment", coupon.get("lowpayment"), "status", 1, "valid", valid, "create_time", time, "update_time", time));
        }
        setType(order, 1);
        return order;
    }

    /** Type 0 cancelled, 1 unpaid, 2 paid, 3 shipped, 4 refunding; status text and flags follow it. */
    private static void setType(JSONObject order, int type) {
        order.put("type", type);
        order.put("status", STATUS[type]);
        order.put("is_pay", type >= 2 ? "1" : "0");
        order.put("is_close", type == 1 ? "1" : "0");
    }

    private static JSONObject order(JSONObject user, String no) {
        for (Object o : user.getJSONArray("orders")) {
            if (((JSONObject) o).getString("order_no").equals(no)) {
                return (JSONObject) o;
            }
        }
        throw new Fail("订单不存在");
    }

    // ---------------------------------------------------------------- catalogue views

    private JSONObject goods(String id) {
        JSONObject g = goods.get(id);
        need(g != null, "商品不存在");
        return g;
    }

    private JSONObject coll(String id) {
        JSONObject c = colls.get(id);
        need(c != null, "搭配不存在");
        return c;
    }

    private JSONObject theme(String id) {
        JSONObject t = themes.get(id);
        need(t != null, "主题不存在");
        return t;
    }

    private JSONObject hotSection(String id) {
        for (Object o : seed.getJSONArray("hot_brands")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new Fail("没有该品牌分区");
    }

    /** The SKU whose "a,b,c" text equals attrs, or null. */
    private static JSONObject sku(JSONObject g, String attrs) {
        for (Object o : g.getJSONArray("skus")) {
            if (((JSONObject) o).getString("attr").equals(attrs)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private String brandName(JSONObject g) {
        return brands.get(g.getString("brand_id")).getString("name");
    }

    private static JSONObject card(JSONObject g) {
        return obj("id", g.get("id"), "name", g.get("name"), "cover", g.get("cover"), "price", g.get("price"));
    }

    private JSONObject goodsRow(JSONObject g) {
        return obj("id", g.get("id"), "name", g.get("name"), "intro", g.get("intro"), "price", g.get("price"),
                "market_price", g.get("market_price"), "discount", g.get("discount"), "number", g.get("number"),
                "attachments", g.get("attachments"), "vendor", vendors.get(g.getString("vendor_id")));
    }

    private JSONObject goodsDetail(JSONObject g) {
        JSONObject b = brands.get(g.getString("brand_id"));
        BigDecimal low = null;
        for (Object o : g.getJSONArray("skus")) {
            BigDecimal p = money(((JSONObject) o).getString("price"));
            low = low == null || p.compareTo(low) < 0 ? p : low;
        }
        JSONObject d = new JSONObject(new LinkedHashMap<>(g));
        d.remove("skus");
        d.putAll(obj("description", "<p>" + g.get("intro") + "</p>" + b.get("description"),
                "url", base + "page/goods_" + g.get("id") + ".html", "share_url", base + "page/share_" + g.get("id") + ".html",
                "sku_price", low == null ? g.get("price") : text(low), "hasDiscount", money(g.getString("discount")).compareTo(BigDecimal.TEN) < 0,
                "remain", g.getIntValue("number") > 0, "attrs_price", g.get("skus"),
                "sku_covers", JSON.toJSONString(g.get("sku_covers")),
                "brand", obj("name", b.get("name"), "intro", b.get("intro"), "description", b.get("description"), "logo", b.get("logo")),
                "vendor", vendors.get(g.getString("vendor_id"))));
        return d;
    }

    private JSONArray categories() {
        JSONArray list = new JSONArray();
        for (Object o : seed.getJSONArray("categories")) {
            JSONArray cells = new JSONArray();
            for (Object s : ((JSONObject) o).getJSONArray("subs")) {
                cells.add(obj("id", ((JSONObject) s).getString("id"), "avatar", ((JSONObject) s).get("avatar"), "title", ((JSONObject) s).get("title")));
            }
            list.add(obj("name", ((JSONObject) o).get("name"), "data", cells));
        }
        return list;
    }

    private List<JSONObject> themeColls(JSONObject t) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : colls.values()) {
            if (c.getString("theme_id").equals(t.getString("id"))) {
                rows.add(c);
            }
        }
        return rows;
    }

    private static boolean focused(JSONObject user, JSONObject t) {
        return set(user, "focus").contains(t.getString("id"));
    }

    /** Likes of a collocation: the seeded count plus the users who like it now, and their avatars. */
    private JSONObject likes(JSONObject c) {
        JSONArray avatars = new JSONArray(new ArrayList<>(c.getJSONArray("likers")));
        int num = c.getIntValue("favorite");
        for (JSONObject u : users.values()) {
            if (set(u, "liked").contains(c.getString("id"))) {
                num++;
                avatars.add(u.get("headimg"));
            }
        }
        return obj("num", num, "list", avatars);
    }

    /** Feed card of a collocation, with the user's flags. */
    private JSONObject coll(JSONObject c, JSONObject user) {
        JSONObject t = themes.get(c.getString("theme_id"));
        JSONArray rows = new JSONArray();
        for (Object id : c.getJSONArray("goods")) {
            JSONObject g = goods.get(String.valueOf(id));
            rows.add(obj("id", g.get("id"), "cover", g.get("cover"), "brand_name", brandName(g), "price", g.get("price")));
        }
        return obj("id", c.get("id"), "cover", c.get("cover"), "intro", c.get("intro"), "favorite", likes(c).get("num"),
                "is_favorite", set(user, "liked").contains(c.getString("id")), "is_focus", focused(user, t),
                "theme", obj("id", t.get("id"), "avatar", t.get("avatar"), "title", t.get("title")), "goods", rows);
    }

    private JSONObject collDetail(JSONObject c, JSONObject user) {
        JSONObject t = themes.get(c.getString("theme_id"));
        JSONArray rows = new JSONArray();
        for (Object id : c.getJSONArray("goods")) {
            JSONObject g = goods.get(String.valueOf(id));
            JSONArray attrs = new JSONArray(new ArrayList<>(g.getJSONArray("attrs")));
            JSONArray combos = new JSONArray();
            g.getJSONArray("skus").forEach(s -> combos.add(((JSONObject) s).get("attr")));
            attrs.add(combos);
            rows.add(obj("id", g.get("id"), "name", g.get("name"), "cover", g.get("cover"), "brand_name", brandName(g),
                    "price", g.get("price"), "market_price", g.get("market_price"), "number", g.get("number"),
                    "sku_covers", JSON.toJSONString(g.get("sku_covers")), "attrs", attrs));
        }
        return obj("id", c.get("id"), "intro", c.get("intro"), "cover", c.get("cover"), "is_focus", focused(user, t),
                "is_favorite", set(user, "liked").contains(c.getString("id")),
                "theme", obj("id", t.get("id"), "title", t.get("title"), "avatar", t.get("avatar"), "intro", t.get("intro")),
                "favorite", likes(c), "attachments", c.get("attachments"), "goods", rows);
    }

    // ---------------------------------------------------------------- helpers

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 96x96 PNG of one colour taken from the name, so that different pictures differ. */
    static byte[] png(String name) throws IOException {
        int size = 96;
        int h = name.hashCode();
        byte[] rgb = {(byte) (60 + (h & 0x9f)), (byte) (60 + ((h >> 8) & 0x9f)), (byte) (60 + ((h >> 16) & 0x9f))};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
