// Stands in for the app's server (every path of http.ApiService) and its image/file host:
// an in-process HTTP server on 127.0.0.1 whose in-memory store starts from /backend/seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.IMServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Every API path is a POST with a JSON body (the upload is multipart, part "file"); status 1 means
 * success. User-scoped calls find the user by the body's token, else by the "token" header, and
 * answer status 0 with tips when it is unknown. GET serves /img/<name>.png (a generated one-colour
 * image), /video/<name>.mp4?x-oss-process=video/snapshot (its cover, generated the same way),
 * /upload/<file> (stored uploads) and /page/<news|activities>/<id>.html (article pages).
 */
public class Backend {
    private static final List<String> SCOPED = Arrays.asList("api/user/checkToken", "api/user/getData",
            "api/user/updateData", "api/user/addAddress", "api/user/updateAddress", "api/user/getAddressList",
            "api/user/setDefaultAddress", "api/user/delAddress", "api/user/getOrderList", "api/Mod_Cert/getList",
            "api/Mod_Voucher/exchange", "api/user/getRtcList", "api/room/getAllowUserList",
            "tencent/rtc/setRoomLive", "tencent/rtc/join");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    private static String baseUrl;
    private static JSONObject seed;
    private static final Map<String, JSONObject> users = new HashMap<>();   // token -> user
    private static final List<JSONObject> orders = new ArrayList<>();
    private static final List<JSONObject> addresses = new ArrayList<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static int seq;

    /**
     * Starts once per JVM/classloader on a free port, sets the system property mh.base_url and
     * returns it.
     */
    public static synchronized String start() {
        return start(0);
    }

    private static synchronized String start(int port) {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            String text = new String(Backend.class.getResourceAsStream("/backend/seed.json").readAllBytes(),
                    StandardCharsets.UTF_8);
            seed = JSON.parseObject(text.replace("{host}/", url));
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            // the dispatcher thread inherits daemon from its starter, so a test JVM can still exit
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = url;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("mh.base_url", baseUrl);
        return baseUrl;
    }

    /**
     * Runs alone on the port given as the argument, or on a free port.
     */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    /**
     * A copy of the user holding this token, or null.
     */
    public static synchronized JSONObject user(String token) {
        JSONObject u = users.get(token);
        return u == null ? null : copy(u);
    }

    public static synchronized boolean isPaid(String orderNum) {
        JSONObject o = order(orderNum);
        return o != null && o.getIntValue("pay_status") == 1;
    }

    /**
     * WeChat's payment notice: id is the order_num or the prepayid handed out by wxPay (a pay
     * client only sees the PayReq). False when the order is unknown or already paid.
     */
    public static synchronized boolean markPaid(String id) {
        JSONObject o = order(id);
        for (JSONObject x : orders) {
            if (o == null && id != null && id.equals(x.getString("prepay_id"))) {
                o = x;
            }
        }
        if (o == null || o.getIntValue("pay_status") == 1) {
            return false;
        }
        o.put("pay_status", 1);
        o.put("pay_time", now());
        o.put("update_time", now());
        o.put("wx_order_num", "4200" + hex(12));
        return true;
    }

    /**
     * Publishes a release: getVer of app_type 200 then serves this version, name and message
     * (seeded: "1.0", "版本 1.0", "当前版本").
     */
    public static synchronized void setVersion(String version, String name, String msg) {
        for (JSONObject v : list("versions")) {
            if (v.getIntValue("app_type") == 200) {
                v.fluentPut("version", version).fluentPut("name", name).fluentPut("msg", msg);
            }
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                String query = ex.getRequestURI().getQuery();
                synchronized (Backend.class) {
                    out = uploads.get(path);
                    type = URLConnection.guessContentTypeFromName(path);
                    if (path.startsWith("img/") || path.startsWith("video/") && query != null
                            && query.contains("video/snapshot")) {
                        out = png(path.substring(path.indexOf('/') + 1));
                        type = "image/png";
                    } else if (path.startsWith("page/")) {
                        out = html(path);
                        type = "text/html; charset=utf-8";
                    }
                }
            } else {
                byte[] body = ex.getRequestBody().readAllBytes();
                synchronized (Backend.class) {
                    JSONObject reply = path.equals("command/Upload/Upload")
                            ? upload(ex.getRequestHeaders().getFirst("Content-Type"), body)
                            : api(path, body.length == 0 ? new JSONObject()
                            : JSON.parseObject(new String(body, StandardCharsets.UTF_8)),
                            ex.getRequestHeaders().getFirst("token"));
                    out = reply == null ? null
                            : JSON.toJSONBytes(reply, SerializerFeature.DisableCircularReferenceDetect);
                }
            }
            if (out == null) {
                code = 404;
                out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            }
        } catch (RuntimeException e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JSONObject api(String path, JSONObject req, String headerToken) {
        String token = req.getString("token");
        if (token == null || token.isEmpty()) {
            token = headerToken;
        }
        JSONObject user = token == null ? null : users.get(token);
        switch (path) {
            case "api/app/getType":
                return ok(cities());
            case "verify/Wei_Xin_Verify/getTUser":
            case "api/Wx_User/getUser":
                return login(req.getString("code"));
            case "api/goods/getList":
                List<JSONObject> goods = new ArrayList<>();
                for (JSONObject g : list("goods")) {
                    // is_new 1: new goods only; 0: no filter
                    if (typeMatch(g, req.getJSONArray("type"))
                            && (req.getIntValue("is_new") != 1 || g.getIntValue("is_new") == 1)) {
                        goods.add(goodsOut(g));
                    }
                }
                return ok(page(goods, req));
            case "api/goods/getGoods":
                JSONObject g = goods(req.getIntValue("goods_id"));
                if (g == null) {
                    return fail("商品不存在");
                }
                g.put("view", g.getIntValue("view") + 1);
                return ok(goodsOut(g));
            case "api/app/getList":
                // the search text comes under "type"; it matches an organisation's name or city
                String text = req.getString("type") == null ? "" : req.getString("type");
                List<JSONObject> orgs = new ArrayList<>();
                for (JSONObject a : list("apps")) {
                    JSONArray cities = a.getJSONArray("type");
                    if (!cities.isEmpty() && (a.getString("name").contains(text) || cities.contains(text))) {
                        orgs.add(a);
                    }
                }
                return ok(page(orgs, req));
            case "api/app/getApp":
                JSONObject app = find("apps", "channel", req.getString("channel"));
                return app == null ? new JSONObject() : app;
            case "api/ac20200422/getList":
                List<JSONObject> teachers = new ArrayList<>();
                for (JSONObject t : list("teachers")) {
                    if (t.getIntValue("goods_id") == req.getIntValue("goods_id")) {
                        JSONObject o = copy(t);
                        JSONObject attr = new JSONObject();
                        for (String k : new String[]{"name", "phone", "company", "city", "id_num", "sex", "photo"}) {
                            attr.put(k, t.get(k));
                        }
                        o.put("attr", attr);
                        teachers.add(o);
                    }
                }
                return ok(page(teachers, req));
            case "api/Goods_Allow/getAllowList":
                List<JSONObject> acts = new ArrayList<>();
                for (JSONObject a : list("activities")) {
                    if (a.getString("channel").equals(req.getString("channel"))) {
                        acts.add(a);
                    }
                }
                return ok(acts);
            case "api/Mod_Photo_Live/getData":
                JSONObject r = find("reviews", "id", req.getIntValue("id"));
                if (r == null) {
                    return fail("回顾不存在").fluentPut("data",
                            new JSONObject().fluentPut("img_list", new JSONArray()).fluentPut("video_list", new JSONArray()));
                }
                r = copy(r);
                r.put("img_list", page(r.getJSONArray("img_list"), req).get("data"));
                return ok(r);
            case "api/Mod_Photo_Live/getList":
                return ok(page(list("reviews"), req));
            case "api/Mod_Paper/getList":
                return ok(page(list("papers"), req));
            case "api/banner/index":
                List<JSONObject> banners = new ArrayList<>();
                for (JSONObject b : list("banners")) {
                    if (b.getString("p_code").equals(req.getString("p_code")) && b.getIntValue("is_enable") == 1) {
                        banners.add(b);
                    }
                }
                return ok(page(banners, req));
            case "api/news/index":
                // is_hot 1: hot only; 0: no filter. text matches the title. Newest first
                String words = req.getString("text") == null ? "" : req.getString("text");
                List<JSONObject> news = new ArrayList<>();
                for (JSONObject n : list("news")) {
                    if (n.getString("name").contains(words)
                            && (req.getIntValue("is_hot") != 1 || n.getIntValue("is_hot") == 1)) {
                        news.add(n);
                    }
                }
                news.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
                return ok(page(news, req));
            case "api/Mod_Announcement/getNew":
                JSONObject ver = null;
                for (JSONObject v : list("versions")) {
                    if (v.getIntValue("app_type") == req.getIntValue("app_type")) {
                        ver = v;
                    }
                }
                return ver == null ? fail("暂无版本信息") : ok(ver);
            case "order/Order/createOrder":
                return createOrder(req, user);
            case "pay/Wei_Xin/jsPay":
                return wxPay(order(req.getString("order_num")));
            case "order/Order/checkPay":
                JSONObject paying = order(req.getString("order_num"));
                if (paying == null) {
                    return fail("订单不存在");
                }
                return paying.getIntValue("pay_status") == 1
                        ? new JSONObject().fluentPut("status", 1).fluentPut("tips", "支付成功") : fail("订单未支付");
            case "api/Order/getData":
                JSONObject o = order(req.getString("order_num"));
                if (o == null) {
                    return fail("订单不存在").fluentPut("data", new JSONObject().fluentPut("goods", new JSONObject()
                            .fluentPut("type", new JSONArray()).fluentPut("type_list", new JSONArray())
                            .fluentPut("tag", new JSONArray())));
                }
                return ok(copy(o).fluentPut("goods", goodsOut(goods(o.getIntValue("goods_id")))));
        }
        if (!SCOPED.contains(path)) {
            return null;
        }
        if (user == null) {   // callers of the address list read data without checking status
            JSONObject r = fail("登录已失效，请重新登录");
            return path.equals("api/user/getAddressList") ? r.fluentPut("data", new JSONArray()) : r;
        }
        return userApi(path, req, user);
    }

    private static JSONObject userApi(String path, JSONObject req, JSONObject user) {
        int uid = user.getIntValue("id");
        switch (path) {
            case "api/user/checkToken":
                return new JSONObject().fluentPut("status", 1).fluentPut("tips", "登录有效");
            case "api/user/getData":
                return ok(user);
            case "api/user/updateData":
                for (String k : new String[]{"nick_name", "id_num", "phone", "avatar", "sex", "age"}) {
                    if (req.containsKey(k)) {
                        user.put(k, req.get(k));
                    }
                }
                user.put("update_time", now());
                return done("修改成功");
            case "api/user/addAddress":
                List<JSONObject> mine = addresses(uid);
                JSONObject a = new JSONObject();
                a.put("id", ++seq);
                a.put("u_id", uid);
                a.put("is_default", mine.isEmpty() ? 1 : 0);   // the first address is the default
                a.put("create_time", now());
                return saveAddress(a, req, true);
            case "api/user/updateAddress":
                a = address(uid, req.getIntValue("address_id"));
                return a == null ? fail("地址不存在") : saveAddress(a, req, false);
            case "api/user/getAddressList":
                mine = addresses(uid);
                if (req.getIntValue("is_default") == 1) {
                    mine.removeIf(x -> x.getIntValue("is_default") != 1);
                }
                return ok(mine);
            case "api/user/setDefaultAddress":
                a = address(uid, req.getIntValue("address_id"));
                if (a == null) {
                    return fail("地址不存在");
                }
                for (JSONObject x : addresses(uid)) {
                    x.put("is_default", x == a ? 1 : 0);
                }
                return done("设置成功");
            case "api/user/delAddress":
                a = address(uid, req.getIntValue("address_id"));
                if (a == null) {
                    return fail("地址不存在");
                }
                addresses.remove(a);
                mine = addresses(uid);
                if (a.getIntValue("is_default") == 1 && !mine.isEmpty()) {
                    mine.get(0).put("is_default", 1);
                }
                return done("删除成功");
            case "api/user/getOrderList":
                return ok(page(myOrders(user, req), req));
            case "api/Mod_Cert/getList":
                // the certificates of the goods the user holds (paid or free)
                List<JSONObject> certs = new ArrayList<>();
                for (JSONObject c : list("certificates")) {
                    JSONObject g = goods(c.getIntValue("goods_id"));
                    if (holds(user, g)) {
                        certs.add(copy(c).fluentPut("goods", new JSONObject().fluentPut("id", g.get("id"))
                                .fluentPut("name", g.get("name")).fluentPut("img", g.get("img"))
                                .fluentPut("short_des", g.get("short_des"))));
                    }
                }
                return ok(page(certs, req));
            case "api/Mod_Voucher/exchange":
                JSONObject v = find("vouchers", "code", req.getString("code"));
                if (v == null || v.containsKey("used_by")) {
                    return fail("兑换码无效或已使用");
                }
                v.put("used_by", uid);
                JSONObject o = newOrder(goods(v.getIntValue("goods_id")), 1, user, new JSONObject(), 0);
                o.put("pay_price", "0.00");
                markPaid(o.getString("order_num"));
                return done("兑换成功");
            case "api/user/getRtcList":
                List<JSONObject> rooms = new ArrayList<>();
                for (JSONObject r : list("rooms")) {
                    if (mayEnter(user, r)) {
                        rooms.add(new JSONObject().fluentPut("id", r.get("id")).fluentPut("user_id", "" + uid)
                                .fluentPut("room_id", r.getString("id")).fluentPut("user_type", userType(user, r))
                                .fluentPut("temp_id", user.getString("im_id")).fluentPut("create_time", r.get("create_time"))
                                .fluentPut("room", copy(r).fluentPut("group_id", r.getString("id"))
                                        .fluentPut("start_time", time(r.getLongValue("start_time")))
                                        .fluentPut("end_time", time(r.getLongValue("end_time")))));
                    }
                }
                return ok(page(rooms, req));
            case "api/room/getAllowUserList":
                JSONObject room = find("rooms", "id", req.getIntValue("room_id"));
                if (room == null || !mayEnter(user, room)) {
                    return fail("您没有该直播间的权限");
                }
                List<JSONObject> allowed = new ArrayList<>();
                for (JSONObject u : users.values()) {
                    if (mayEnter(u, room)) {
                        allowed.add(new JSONObject().fluentPut("id", u.get("id")).fluentPut("nick_name", u.get("nick_name"))
                                .fluentPut("type", userType(u, room)).fluentPut("avatar", u.get("avatar")));
                    }
                }
                return ok(allowed);
            default:   // tencent/rtc/join and tencent/rtc/setRoomLive (the latter for the host only)
                room = find("rooms", "id", req.getIntValue("room_id"));
                if (room == null || !mayEnter(user, room)) {
                    return fail("您没有进入该直播间的权限");
                }
                if (path.endsWith("setRoomLive") && userType(user, room) != 400) {
                    return fail("只有房主可以开播");
                }
                JSONObject c = seed.getJSONObject("config");
                IMServer.importAccount(user.getString("im_id"), user.getString("nick_name"));
                return ok(new JSONObject().fluentPut("appID", c.getIntValue("im_app_id"))
                        .fluentPut("group_id", room.getString("id")).fluentPut("room_id", room.getIntValue("id"))
                        .fluentPut("room_name", room.get("name")).fluentPut("temp_id", user.getString("im_id"))
                        .fluentPut("userSig", userSig(user.getString("im_id"))).fluentPut("user_type", userType(user, room)));
        }
    }

    /**
     * The same code gives the same user; a new code makes a user with a random token and openid.
     */
    private static JSONObject login(String code) {
        if (code == null || code.isEmpty()) {
            return fail("缺少code");
        }
        JSONObject u = null;
        for (JSONObject x : users.values()) {
            // Here a code can be reused and always finds the user it first made, while WeChat
            // accepts each login code for one exchange only.
            if (code.equals(x.getString("code"))) {
                u = x;
            }
        }
        if (u == null) {
            int id = users.size() + 1;
            u = new JSONObject();
            u.put("id", id);
            u.put("code", code);
            u.put("user_name", "wx" + (10000 + id));
            u.put("nick_name", "微信用户" + id);
            u.put("phone", "");
            u.put("International_code", "86");
            u.put("id_num", "");
            u.put("openid", "o" + hex(14));
            u.put("token", hex(16));
            u.put("im_id", "mh_u" + id);
            u.put("sex", 0);
            u.put("age", "");
            u.put("app_id", 11);
            u.put("is_ban", 0);
            u.put("type", 1);
            u.put("avatar", baseUrl + "img/avatar-" + id + ".png");
            u.put("create_time", now());
            u.put("update_time", now());
            users.put(u.getString("token"), u);
        }
        return ok(new JSONObject().fluentPut("id", u.getString("id")).fluentPut("u_id", u.get("id"))
                .fluentPut("openid", u.get("openid")).fluentPut("nickname", u.get("nick_name"))
                .fluentPut("head_img_url", u.get("avatar")).fluentPut("sex", u.get("sex"))
                .fluentPut("token", u.get("token")).fluentPut("create_time", u.get("create_time"))
                .fluentPut("update_time", u.get("update_time")));
    }

    private static JSONObject createOrder(JSONObject req, JSONObject user) {
        JSONObject g = goods(req.getIntValue("goods_id"));
        int quantity = req.getIntValue("quantity");
        if (g == null) {
            return fail("商品不存在");
        }
        if (quantity < 1) {
            return fail("购买数量有误");
        }
        if (g.getIntValue("is_stock") == 1 && payTotal(g) + quantity > g.getIntValue("stock")) {
            return fail("库存不足");
        }
        JSONObject shipping = req.getJSONObject("shipping") == null ? new JSONObject() : req.getJSONObject("shipping");
        JSONObject o = newOrder(g, quantity, user, shipping, req.getIntValue("app_id"));
        o.put("mark", req.getString("mark"));
        return ok(o.getString("order_num")).fluentPut("payed", 0);
    }

    /**
     * A new unpaid order; with no token, user is null and the order belongs to nobody.
     */
    private static JSONObject newOrder(JSONObject g, int quantity, JSONObject user, JSONObject shipping, int appId) {
        JSONObject o = new JSONObject();
        o.put("id", orders.size() + 1);
        o.put("order_num", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", ++seq));
        o.put("user_id", user == null ? 0 : user.getIntValue("id"));
        o.put("user_name", user == null ? "" : user.getString("nick_name"));
        o.put("goods_id", g.get("id"));
        o.put("goods_name", g.get("name"));
        o.put("goods_price", g.get("price"));
        o.put("goods_type", g.getJSONArray("type").getString(0));
        o.put("quantity", quantity);
        o.put("pay_price", String.format("%.2f", Double.parseDouble(g.getString("price")) * quantity));
        o.put("app_id", appId);
        for (String k : new String[]{"name", "phone", "province", "city", "area", "address"}) {
            o.put("shipping_" + k, shipping.getString(k));
        }
        o.put("pay_status", 0);
        o.put("write_off", 0);
        o.put("ship_status", 0);
        o.put("create_time", now());
        o.put("update_time", now());
        orders.add(o);
        return o;
    }

    private static JSONObject wxPay(JSONObject o) {
        if (o == null || o.getIntValue("pay_status") == 1) {
            return fail(o == null ? "订单不存在" : "订单已支付").fluentPut("data", new JSONObject());
        }
        if (o.getString("prepay_id") == null) {
            o.put("prepay_id", "wx" + hex(14));
        }
        JSONObject c = seed.getJSONObject("config");
        String nonce = hex(16);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat APP pay sign: parameters sorted by name, then the key, MD5 in upper case
        String sign = md5("appid=" + c.getString("wx_app_id") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + c.getString("wx_partner_id") + "&prepayid=" + o.getString("prepay_id") + "&timestamp=" + time
                + "&key=" + c.getString("pay_key")).toUpperCase();
        return ok(new JSONObject().fluentPut("prepayid", o.getString("prepay_id")).fluentPut("package", "Sign=WXPay")
                .fluentPut("nonce_str", nonce).fluentPut("timestamp", time).fluentPut("sign", sign)).fluentPut("tips", "ok");
    }

    /**
     * My orders / my classes: the user's orders, filtered by pay_status and type, newest first. With
     * is_free 1 it adds the free goods (price 0) of those types, which every user holds: one row
     * each, with an empty order_num.
     */
    private static List<JSONObject> myOrders(JSONObject user, JSONObject req) {
        JSONArray types = req.getJSONArray("type");
        List<JSONObject> list = new ArrayList<>();
        List<Integer> listed = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject o = orders.get(i);
            JSONObject g = goods(o.getIntValue("goods_id"));
            if (o.getIntValue("user_id") == user.getIntValue("id") && typeMatch(g, types)
                    && (!req.containsKey("pay_status") || o.getIntValue("pay_status") == req.getIntValue("pay_status"))) {
                list.add(orderItem(o, g));
                listed.add(g.getIntValue("id"));
            }
        }
        if (req.getIntValue("is_free") == 1) {
            for (JSONObject g : list("goods")) {
                if (free(g) && typeMatch(g, types) && !listed.contains(g.getIntValue("id"))) {
                    list.add(orderItem(new JSONObject().fluentPut("order_num", "").fluentPut("quantity", 1)
                            .fluentPut("pay_price", "0.00").fluentPut("goods_type", g.getJSONArray("type").getString(0))
                            .fluentPut("create_time", g.get("create_time")).fluentPut("pay_status", 1), g));
                }
            }
        }
        return list;
    }

    private static JSONObject orderItem(JSONObject o, JSONObject g) {
        JSONObject item = new JSONObject();
        for (String k : new String[]{"order_num", "quantity", "pay_price", "goods_type", "create_time", "pay_status", "write_off"}) {
            item.put(k, o.get(k));
        }
        return item.fluentPut("goods_id", g.get("id")).fluentPut("goods", goodsOut(g));
    }

    /**
     * Goods as served: type_list from the type ids, pay_total = the seed's base + paid quantities,
     * and for live courses (type_list_attr id 28, type_attr.id = room id) the room's name, times
     * and is_live (0 not started, 1 live, 2 ended).
     */
    private static JSONObject goodsOut(JSONObject g) {
        JSONObject out = copy(g);
        JSONArray typeList = new JSONArray();
        for (Object t : g.getJSONArray("type")) {
            typeList.add(copy(seed.getJSONObject("types").getJSONObject(t.toString())).fluentPut("id", Integer.valueOf(t.toString())));
        }
        out.put("type_list", typeList);
        out.put("pay_total", payTotal(g));
        for (Object x : out.getJSONArray("type_list_attr")) {
            JSONObject attr = ((JSONObject) x).getJSONObject("type_attr");
            JSONObject room = ((JSONObject) x).getIntValue("id") == 28 ? find("rooms", "id", attr.getIntValue("id")) : null;
            if (room != null) {
                long now = System.currentTimeMillis() / 1000;
                attr.put("name", room.get("name"));
                attr.put("img", room.get("img"));
                attr.put("des", room.get("des"));
                attr.put("start_time", room.get("start_time"));
                attr.put("end_time", room.get("end_time"));
                attr.put("is_live", now < room.getLongValue("start_time") ? 0 : now < room.getLongValue("end_time") ? 1 : 2);
            }
        }
        return out;
    }

    private static int payTotal(JSONObject g) {
        int total = g.getIntValue("pay_total");
        for (JSONObject o : orders) {
            if (o.getIntValue("goods_id") == g.getIntValue("id") && o.getIntValue("pay_status") == 1) {
                total += o.getIntValue("quantity");
            }
        }
        return total;
    }

    private static boolean free(JSONObject g) {
        return Double.parseDouble(g.getString("price")) == 0;
    }

    /**
     * Free goods are held by everyone; other goods need a paid order of this user.
     */
    private static boolean holds(JSONObject user, JSONObject g) {
        if (g == null) {
            return false;
        }
        if (free(g)) {
            return true;
        }
        for (JSONObject o : orders) {
            if (o.getIntValue("user_id") == user.getIntValue("id") && o.getIntValue("goods_id") == g.getIntValue("id")
                    && o.getIntValue("pay_status") == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * A user may enter an enabled room as its host (define_user) or by holding a live course of it.
     */
    private static boolean mayEnter(JSONObject user, JSONObject room) {
        if (room.getIntValue("is_enable") != 1) {
            return false;
        }
        if (userType(user, room) == 400) {
            return true;
        }
        for (JSONObject g : list("goods")) {
            for (Object x : g.getJSONArray("type_list_attr")) {
                JSONObject a = (JSONObject) x;
                if (a.getIntValue("id") == 28 && a.getJSONObject("type_attr").getIntValue("id") == room.getIntValue("id")
                        && holds(user, g)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 400 host (teacher), 200 student, as the IM group roles.
     */
    private static int userType(JSONObject user, JSONObject room) {
        return room.getIntValue("define_user") == user.getIntValue("id") ? 400 : 200;
    }

    /**
     * Tencent UserSig in the TLS 2.0 layout: HmacSHA256 with im_key over identifier, sdkappid,
     * time and expire, written as JSON with those fields, deflated, base64 with + / = as * - _.
     */
    private static String userSig(String identifier) {
        JSONObject c = seed.getJSONObject("config");
        long time = System.currentTimeMillis() / 1000;
        long expire = 180L * 86400;
        String content = "TLS.identifier:" + identifier + "\nTLS.sdkappid:" + c.getIntValue("im_app_id")
                + "\nTLS.time:" + time + "\nTLS.expire:" + expire + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(c.getString("im_key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String json = new JSONObject(true).fluentPut("TLS.ver", "2.0").fluentPut("TLS.identifier", identifier)
                    .fluentPut("TLS.sdkappid", c.getIntValue("im_app_id")).fluentPut("TLS.expire", expire)
                    .fluentPut("TLS.time", time).fluentPut("TLS.sig",
                            Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8))))
                    .toJSONString();
            Deflater deflater = new Deflater();
            deflater.setInput(json.getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            byte[] buf = new byte[2048];
            int n = deflater.deflate(buf);
            deflater.end();
            return Base64.getEncoder().encodeToString(Arrays.copyOf(buf, n))
                    .replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject saveAddress(JSONObject a, JSONObject req, boolean isNew) {
        String[] keys = {"name", "phone", "province", "city", "area", "address"};
        for (String k : keys) {
            String v = req.containsKey(k) ? req.getString(k) : a.getString(k);
            if (v == null || v.isEmpty()) {
                return fail("请完善地址信息");
            }
        }
        for (String k : keys) {
            if (req.containsKey(k)) {
                a.put(k, req.getString(k));
            }
        }
        a.put("update_time", now());
        if (isNew) {
            addresses.add(a);
        }
        return ok(a);
    }

    /**
     * The user's addresses, the default first (the address screen takes the first as the default).
     */
    private static List<JSONObject> addresses(int uid) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject a : addresses) {
            if (a.getIntValue("u_id") == uid) {
                mine.add(a.getIntValue("is_default") == 1 ? 0 : mine.size(), a);
            }
        }
        return mine;
    }

    private static JSONObject address(int uid, int id) {
        for (JSONObject a : addresses(uid)) {
            if (a.getIntValue("id") == id) {
                return a;
            }
        }
        return null;
    }

    /**
     * Organisations (apps whose type lists cities) grouped by city, in seed order.
     */
    private static List<JSONObject> cities() {
        Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
        for (JSONObject a : list("apps")) {
            for (Object city : a.getJSONArray("type")) {
                groups.computeIfAbsent(city.toString(), k -> new JSONObject().fluentPut("type", k)
                        .fluentPut("list", new JSONArray())).getJSONArray("list").add(a);
            }
        }
        return new ArrayList<>(groups.values());
    }

    private static JSONObject upload(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return fail("请选择文件");
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte, so the bytes come back unchanged
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                continue;
            }
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String name = m.find() ? m.group(1) : "";
            String key = "upload/" + (uploads.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "");
            uploads.put(key, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return ok(baseUrl + key).fluentPut("tips", "上传成功");
        }
        return fail("请选择文件");
    }

    /**
     * A placeholder of one colour whose hue comes from the name, so different names differ.
     */
    private static byte[] png(String name) {
        int w = 240, h = 160;
        int rgb = Color.HSBtoRGB(((name.hashCode() * 0x9E3779B9) >>> 16) / 65536f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * /page/news/3.html or /page/activities/1.html, made from the record; a news view counts one.
     */
    private static byte[] html(String path) {
        String[] p = path.split("/");
        JSONObject r = p.length == 3 && (p[1].equals("news") || p[1].equals("activities")) ? find(p[1], "id", Integer.parseInt(p[2].replace(".html", ""))) : null;
        if (r == null) {
            return null;
        }
        if (r.containsKey("view")) {
            r.put("view", r.getIntValue("view") + 1);
        }
        String text = r.getString(r.containsKey("wx_des") ? "wx_des" : "des");
        return ("<html><head><meta charset=\"utf-8\"><title>" + r.getString("name") + "</title></head><body><h3>"
                + r.getString("name") + "</h3><img src=\"" + r.getString("img") + "\" width=\"100%\"><p>" + text
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static JSONObject page(List<?> all, JSONObject req) {
        int current = Math.max(1, req.getIntValue("current_page"));
        int per = req.getIntValue("per_page") > 0 ? req.getIntValue("per_page") : 10;
        int from = Math.min(all.size(), (current - 1) * per), to = Math.min(all.size(), from + per);
        return new JSONObject().fluentPut("current_page", current).fluentPut("data", new ArrayList<>(all.subList(from, to)))
                .fluentPut("has_more", to < all.size()).fluentPut("per_page", per);
    }

    private static boolean typeMatch(JSONObject g, JSONArray types) {
        if (types == null || types.isEmpty()) {
            return true;
        }
        for (Object t : g.getJSONArray("type")) {
            for (Object want : types) {
                if (t.toString().equals(want.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JSONObject order(String orderNum) {
        return orderNum == null || orderNum.isEmpty() ? null : findIn(orders, "order_num", orderNum);
    }

    private static JSONObject goods(int id) {
        return find("goods", "id", id);
    }

    private static JSONObject find(String key, String field, Object value) {
        return findIn(list(key), field, value);
    }

    private static JSONObject findIn(List<JSONObject> list, String field, Object value) {
        for (JSONObject o : list) {
            if (value != null && String.valueOf(value).equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    private static List<JSONObject> list(String key) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : seed.getJSONArray(key)) {
            list.add((JSONObject) o);
        }
        return list;
    }

    private static JSONObject ok(Object data) {
        return new JSONObject().fluentPut("status", 1).fluentPut("data", data);
    }

    private static JSONObject done(String tips) {
        return new JSONObject().fluentPut("status", 1).fluentPut("tips", tips);
    }

    private static JSONObject fail(String tips) {
        return new JSONObject().fluentPut("status", 0).fluentPut("tips", tips);
    }

    private static JSONObject copy(JSONObject o) {
        return JSON.parseObject(JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String time(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()).format(TIME);
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
